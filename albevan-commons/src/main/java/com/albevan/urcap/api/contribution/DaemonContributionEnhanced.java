package com.albevan.urcap.api.contribution;

import com.albevan.daemon.DaemonObserver;
import com.ur.urcap.api.contribution.DaemonContribution;

/**
 * A daemon whose start and stop report a return code, and that can be started or stopped without
 * waiting, its observers being told the outcome.
 */
public interface DaemonContributionEnhanced extends DaemonContribution {
    int getReturnCode();

    void startAsync();

    void stopAsync();

    void addObserver(DaemonObserver observer);

    void deleteObservers();

    void removeObserver(DaemonObserver observer);
}
