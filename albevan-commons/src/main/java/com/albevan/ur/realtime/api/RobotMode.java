package com.albevan.ur.realtime.api;

/**
 * Robot modes reported by the realtime client.
 */
public enum RobotMode {
    NO_CONTROLLER,
    DISCONNECTED,
    CONFIRM_SAFETY,
    BOOTING,
    POWER_OFF,
    POWER_ON,
    IDLE,
    BACKDRIVE,
    RUNNING
}
