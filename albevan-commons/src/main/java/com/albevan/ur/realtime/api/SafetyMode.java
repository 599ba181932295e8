package com.albevan.ur.realtime.api;

/**
 * Safety modes reported by the realtime client.
 */
public enum SafetyMode {
    NORMAL,
    REDUCED,
    PROTECTIVE_STOP,
    RECOVERY,
    SAFEGUARD_STOP,
    SYSTEM_EMERGENCY_STOP,
    ROBOT_EMERGENCY_STOP,
    VIOLATION,
    FAULT
}
