package gui.object.detection;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Singleton so the future stored on show is the same one cancelled on hide.
 */
@Singleton
public class ObjectDetectionObserver {
    private final ScheduledExecutorService _scheduledExecutorService;
    private ScheduledFuture<?> _scheduledFuture;
    private ObjectDetectionRunnable _objectDetectionRunnable;

    @Inject
    public ObjectDetectionObserver(ScheduledExecutorService scheduledExecutorService,
                                   ObjectDetectionRunnable runnable) {

        _scheduledExecutorService = scheduledExecutorService;
        _objectDetectionRunnable = runnable;
    }

    public void onVisibilityChange(boolean isVisible) {
        if (isVisible) {
            // Polls the tool inputs every 100 ms, starting at once, while visible; a poll that
            // runs already is kept, so only one is ever stopped on hide.
            if (_scheduledFuture == null || _scheduledFuture.isDone()) {
                _scheduledFuture = _scheduledExecutorService.scheduleAtFixedRate(
                        _objectDetectionRunnable, 0, 100, TimeUnit.MILLISECONDS);
            }
        } else if (_scheduledFuture != null) {
            // Passing true also interrupts a poll that is running.
            _scheduledFuture.cancel(true);
        }
    }
}
