/*
 * Drives ObjectDetectionObserver with a counting runnable on a real scheduled executor, checking
 * that a hide before any show throws nothing and that one hide after two shows leaves no poll
 * running.
 */
package gui.object.detection;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

class ObjectDetectionObserverTest {

    @Test
    void hidingBeforeAnyShowIsNoErrorAndOneHideStopsTheOnlyPoll() throws Exception {
        AtomicInteger polls = new AtomicInteger();
        ScheduledExecutorService executor = Executors.newScheduledThreadPool(2);
        // The runnable only counts its runs and gets null arguments, so the test watches
        // scheduling alone, never any detection.
        ObjectDetectionObserver observer = new ObjectDetectionObserver(executor, new ObjectDetectionRunnable(null, null) {
            @Override
            public void run() {
                polls.incrementAndGet();
            }
        });

        observer.onVisibilityChange(false);
        observer.onVisibilityChange(true);
        observer.onVisibilityChange(true);
        observer.onVisibilityChange(false);

        // The first wait lets a poll already under way finish before the count is taken; over the
        // next 300 ms the count must not move, which fails if any scheduled poll outlived the
        // hide.
        Thread.sleep(100);
        int pollsOnceHidden = polls.get();
        Thread.sleep(300);
        assertEquals(pollsOnceHidden, polls.get());
        executor.shutdownNow();
    }
}
