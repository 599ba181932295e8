package com.albevan.robot;

import com.albevan.ur.realtime.api.ProgramState;
import com.albevan.ur.realtime.api.RealtimeClientListener;
import com.albevan.ur.realtime.api.RobotMode;
import com.albevan.ur.realtime.api.SafetyMode;
import com.albevan.ur.realtime.utils.RealtimeClientListenerRegistrationService;

import java.util.EnumSet;
import java.util.concurrent.Callable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Callable that wait until the robot is in the given robot modes.
 */
public class WaitForRobotMode implements Callable<Void>, RealtimeClientListener {
    private static final Logger LOGGER = LoggerFactory.getLogger(WaitForRobotMode.class);

    private static final int ROBOT_MODE_SLEEP_MS = 50;
    private final RealtimeClientListenerRegistrationService _realtimeClientListenerRegistrationService;
    private final EnumSet<RobotMode> _desiredRobotModes;
    private final int _delayAfterRobotModeMs;
    /**
     * Volatile because robotModeChanged clears it while call() polls it, possibly on different
     * threads.
     */
    private volatile boolean _waitForRobotMode;

    /**
     * Creates the task.
     *
     * @param realtimeClientListenerRegistrationService the realtime client listener registration service.
     * @param desiredRobotModes                         the desired modes.
     */
    public WaitForRobotMode(RealtimeClientListenerRegistrationService realtimeClientListenerRegistrationService,
                               EnumSet<RobotMode> desiredRobotModes) {
        this(realtimeClientListenerRegistrationService, desiredRobotModes, 0);
    }

    /**
     * Creates the task.
     *
     * @param realtimeClientListenerRegistrationService the realtime client listener registration service.
     * @param desiredRobotModes                         the desired modes.
     * @param delayAfterMs                              the delay to wait once a desired mode is reached, in ms.
     */
    public WaitForRobotMode(RealtimeClientListenerRegistrationService realtimeClientListenerRegistrationService,
                               EnumSet<RobotMode> desiredRobotModes, int delayAfterMs) {
        _realtimeClientListenerRegistrationService = realtimeClientListenerRegistrationService;
        // Copied, so later changes to the caller's set do not affect the wait. An empty set is
        // accepted, but then call() never returns.
        _desiredRobotModes = EnumSet.copyOf(desiredRobotModes);
        _delayAfterRobotModeMs = delayAfterMs;

        // Never reset, so calling a finished instance again returns after only the delay.
        _waitForRobotMode = true;
    }

    @Override
    public void robotModeChanged(RobotMode robotMode) {
        if (_desiredRobotModes.contains(robotMode)) {
            _waitForRobotMode = false;
        }
    }

    @Override
    public void safetyModeChanged(SafetyMode safetyMode) {
    }

    @Override
    public void programStateChanged(ProgramState programState) {
    }

    @Override
    public Void call() {
        // Modes reported before this registration are not seen by this instance.
        _realtimeClientListenerRegistrationService.addListener(this);

        // Wait until the robot is in the desired mode
        while (_waitForRobotMode) {
            try {
                // Polls every 50 ms with no timeout, so this blocks until a desired mode is
                // reported or the thread is interrupted.
                Thread.sleep(ROBOT_MODE_SLEEP_MS);
            } catch (InterruptedException e) {
                // Interruption ends the wait; the interrupt status is restored for the caller.
                LOGGER.error("Wait for robot sleep failed", e);
                Thread.currentThread().interrupt();
                break;
            }
        }

        // A zero or negative delay skips the extra sleep.
        if (_delayAfterRobotModeMs > 0) {
            try {
                Thread.sleep(_delayAfterRobotModeMs);
            } catch (InterruptedException ex) {
                LOGGER.error("Delay after robot mode sleep failed", ex);
                Thread.currentThread().interrupt();
            }
        }

        // Unregisters so that later mode changes no longer reach this instance.
        _realtimeClientListenerRegistrationService.removeListener(this);

        return null;
    }
}
