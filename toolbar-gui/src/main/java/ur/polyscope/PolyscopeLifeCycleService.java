/*
 * Turns OSGi service events into a delayed notification that Polyscope is displayed.
 * serviceChanged compares each event's source text with a fixed value, and on a match schedules a
 * task on the injected executor that calls every registered listener after the delay (12 seconds
 * by default). Each matching event schedules its own task, so repeated matches notify listeners
 * repeatedly.
 */
package ur.polyscope;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.osgi.framework.ServiceEvent;
import org.osgi.framework.ServiceListener;

@Singleton
public class PolyscopeLifeCycleService implements ServiceListener {
    private static final String SERVICE_EVENT_WHEN_POLYSCOPE_DISPLAYED = "[com.ur.dashboardserver.InputProcessor]";

    private static final TimeUnit TIME_UNITS_BEFORE_DECREEING_POLYSCOPE_DISPLAYED = TimeUnit.SECONDS;

    private static final int DELAY_BEFORE_POLYSCOPE_IS_CONSIDERED_DISPLAYED = 12;

    private final ScheduledExecutorService _scheduledExecutorService;

    private final TimeUnit _timeUnit;

    private final long _delay;

    /**
     * Copy-on-write lets listeners be added or removed while the executor thread iterates, without
     * ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<PolyscopeLifeCycleListener> _listeners = new CopyOnWriteArrayList<PolyscopeLifeCycleListener>();

    @Inject
    PolyscopeLifeCycleService(ScheduledExecutorService scheduledExecutorService) {
        this(scheduledExecutorService, DELAY_BEFORE_POLYSCOPE_IS_CONSIDERED_DISPLAYED,
                TIME_UNITS_BEFORE_DECREEING_POLYSCOPE_DISPLAYED);
    }

    /**
     * Lets the delay and unit be chosen directly; the injected constructor passes 12 seconds.
     */
    PolyscopeLifeCycleService(ScheduledExecutorService scheduledExecutorService, long delay, TimeUnit timeUnit) {
        _scheduledExecutorService = scheduledExecutorService;
        _delay = delay;
        _timeUnit = timeUnit;
    }

    public void addListener(PolyscopeLifeCycleListener polyscopeLifeCycleListener) {
        _listeners.add(polyscopeLifeCycleListener);
    }

    public void removeListener(PolyscopeLifeCycleListener polyscopeLifeCycleListener) {
        _listeners.remove(polyscopeLifeCycleListener);
    }

    @Override
    public void serviceChanged(ServiceEvent serviceEvent) {
        if (isPolyscopeProbablyDisplayed(serviceEvent)) {
            fireOnPolyscopeProbablyDisplayedAfterDelay();
        }
    }

    private boolean isPolyscopeProbablyDisplayed(ServiceEvent serviceEvent) {
        // Exact match on the source's toString text; any other source is ignored.
        return serviceEvent.getSource().toString().equals(SERVICE_EVENT_WHEN_POLYSCOPE_DISPLAYED);
    }

    private void fireOnPolyscopeProbablyDisplayedAfterDelay() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                firePolyscopeProbablyDisplayed();
            }
        };

        // The returned future is discarded, so a scheduled notification cannot be cancelled from
        // here.
        _scheduledExecutorService.schedule(runnable, _delay, _timeUnit);
    }

    private void firePolyscopeProbablyDisplayed() {
        // Runs on the executor's thread; an exception from one listener ends the loop for that
        // round.
        for (PolyscopeLifeCycleListener listener : _listeners) {
            listener.onPolyscopeConsideredDisplayed();
        }
    }

}
