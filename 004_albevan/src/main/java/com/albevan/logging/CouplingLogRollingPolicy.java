package com.albevan.logging;

import ch.qos.logback.core.rolling.FixedWindowRollingPolicy;

public class CouplingLogRollingPolicy extends FixedWindowRollingPolicy {

    /**
     * Makes sure that log files are rolled over on restart
     */
    @Override
    public void start() {
        super.start();
        // Must come after super.start(), which sets up the file name patterns that rollover uses.
        rollover();
    }
}
