/*
 * Puts Thread.sleep behind an instance method: time is in milliseconds, and interruption
 * propagates.
 */
package com.albevan.io.coupling;

public class ThreadWrapper {

    public void sleep(final long time) throws InterruptedException {
        Thread.sleep(time);
    }
}
