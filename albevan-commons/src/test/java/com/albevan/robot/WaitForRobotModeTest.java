/*
 * Runs WaitForRobotMode.call on another thread against a fake realtime client that only records
 * listeners in a set, then plays mode changes to those listeners. The tests check that the call
 * returns only on a desired mode and that an interrupt ends it. In both cases the listener must
 * have been removed again.
 */
package com.albevan.robot;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.albevan.ur.realtime.api.RealtimeClientListener;
import com.albevan.ur.realtime.api.RobotMode;
import com.albevan.ur.realtime.utils.RealtimeClientListenerRegistrationService;

import java.util.EnumSet;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class WaitForRobotModeTest {

    /**
     * A copy-on-write set, because the waiting thread adds and removes listeners while the test
     * thread iterates over them.
     */
    private final Set<RealtimeClientListener> listeners = new CopyOnWriteArraySet<>();
    private final RealtimeClientListenerRegistrationService realtimeClient = new RealtimeClientListenerRegistrationService() {
        @Override
        public void addListener(RealtimeClientListener listener) {
            listeners.add(listener);
        }

        @Override
        public void removeListener(RealtimeClientListener listener) {
            listeners.remove(listener);
        }
    };

    @Test
    void returnsOnceADesiredModeIsReported() throws Exception {
        CompletableFuture<Void> wait = CompletableFuture.supplyAsync(
                new WaitForRobotMode(realtimeClient, EnumSet.of(RobotMode.RUNNING, RobotMode.IDLE))::call);
        // Waits until call has registered its listener, since a mode sent earlier would reach
        // nobody.
        while (listeners.isEmpty()) {
            Thread.sleep(10);
        }

        listeners.forEach(listener -> listener.robotModeChanged(RobotMode.POWER_ON));
        // Gives the waiting thread time to react. POWER_ON is not in the desired set, so the wait
        // must still be running.
        Thread.sleep(200);
        assertFalse(wait.isDone());
        listeners.forEach(listener -> listener.robotModeChanged(RobotMode.IDLE));

        // The future holds the result of call, which is null for Void.
        assertNull(wait.get(5, TimeUnit.SECONDS));
        assertTrue(listeners.isEmpty());
    }

    @Test
    void interruptionEndsTheWait() throws Exception {
        // The method reference serves as the thread's Runnable, so call runs on that thread and
        // its result is dropped.
        Thread wait = new Thread(new WaitForRobotMode(realtimeClient, EnumSet.of(RobotMode.RUNNING))::call);
        wait.start();
        while (listeners.isEmpty()) {
            Thread.sleep(10);
        }

        // No desired mode is ever sent, so only the interrupt can end the wait.
        wait.interrupt();

        wait.join(5000);
        assertFalse(wait.isAlive());
        assertTrue(listeners.isEmpty());
    }
}
