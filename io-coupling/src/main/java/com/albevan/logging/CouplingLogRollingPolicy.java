package com.albevan.logging;

import ch.qos.logback.core.rolling.FixedWindowRollingPolicy;

import java.io.File;

public class CouplingLogRollingPolicy extends FixedWindowRollingPolicy {

    /**
     * Makes sure that log files are rolled over on restart
     */
    @Override
    public void start() {
        super.start();
        // Must come after super.start(), which sets up the file name patterns that rollover uses.
        // On the first start there is no log file yet, and rolling it over would fail the appender.
        if (new File(getActiveFileName()).exists()) {
            rollover();
        }
    }
}
