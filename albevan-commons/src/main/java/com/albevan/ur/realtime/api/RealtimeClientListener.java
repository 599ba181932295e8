package com.albevan.ur.realtime.api;

/**
 * Told of each mode and state the realtime client reports.
 */
public interface RealtimeClientListener {
    void robotModeChanged(RobotMode robotMode);

    void safetyModeChanged(SafetyMode safetyMode);

    void programStateChanged(ProgramState programState);
}
