/*
 * Adapts RealtimeClientListener for callers that only track program state: robot mode and safety
 * mode events fall into empty bodies, and subclasses must implement programStateChanged.
 */
package com.albevan.ur.program;

import com.albevan.ur.realtime.api.ProgramState;
import com.albevan.ur.realtime.api.RealtimeClientListener;
import com.albevan.ur.realtime.api.RobotMode;
import com.albevan.ur.realtime.api.SafetyMode;

public abstract class ProgramStateListener implements RealtimeClientListener {
    @Override
    public void robotModeChanged(final RobotMode robotMode) {
    }
    @Override
    public void safetyModeChanged(final SafetyMode safetyMode) {
    }
    @Override
    public abstract void programStateChanged(final ProgramState programState);
}
