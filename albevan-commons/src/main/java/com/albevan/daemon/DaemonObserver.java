package com.albevan.daemon;

import com.ur.urcap.api.contribution.DaemonContribution;

/**
 * Told the outcome of each asynchronous daemon start or stop.
 */
public interface DaemonObserver {
    void stateChanged(int returnCode, DaemonContribution.State state);
}
