/*
 * Pulses two digital outputs one after the other: both low, first high, both low, second high,
 * both low, with a pause between each step. The same runnable instance is reused for every
 * submission. If any step fails, both outputs are forced low and the error is passed to the
 * presenter.
 */
package com.albevan.io.coupling.infra.activation;

import com.albevan.io.coupling.ThreadWrapper;
import com.albevan.io.coupling.infra.robot.IoCouplingDigitalOutputSetter;
import com.albevan.io.coupling.infra.robot.installation.IoCouplingDigitalOutputSetterDelegate;

import javax.inject.Inject;

public class IoCouplingActivationRunnable implements Runnable {
    /**
     * Passed to ThreadWrapper.sleep; a clean run makes four pauses, so its last write comes 4 ×
     * 100 after the first.
     */
    private static final long THREAD_SLEEP_TIME = 100;
    private final IoCouplingDigitalOutputSetterDelegate _ioCouplingDigitalOutputSetterDelegate;
    private final IoCouplingActivationPresenter _presenter;
    private final ThreadWrapper _threadWrapper;

    @Inject
    public IoCouplingActivationRunnable(IoCouplingDigitalOutputSetterDelegate ioCouplingDigitalOutputSetterDelegate,
                                        IoCouplingActivationPresenter presenter,
                                        ThreadWrapper threadWrapper) {
        _ioCouplingDigitalOutputSetterDelegate = ioCouplingDigitalOutputSetterDelegate;
        _presenter = presenter;
        _threadWrapper = threadWrapper;
    }

    @Override
    public void run() {
        try {
            // The setter is fetched from the delegate on every run rather than kept in a field.
            IoCouplingDigitalOutputSetter ioCouplingDigitalOutputSetter = _ioCouplingDigitalOutputSetterDelegate.get();

            // Starting from both low makes the first pulse a rising edge even if something left an
            // output high.
            ioCouplingDigitalOutputSetter.setDigitalOutputs(false, false);
            _threadWrapper.sleep(THREAD_SLEEP_TIME);

            ioCouplingDigitalOutputSetter.setDigitalOutputs(true, false);
            _threadWrapper.sleep(THREAD_SLEEP_TIME);
            ioCouplingDigitalOutputSetter.setDigitalOutputs(false, false);
            _threadWrapper.sleep(THREAD_SLEEP_TIME);

            ioCouplingDigitalOutputSetter.setDigitalOutputs(false, true);
            _threadWrapper.sleep(THREAD_SLEEP_TIME);
            ioCouplingDigitalOutputSetter.setDigitalOutputs(false, false);
        } catch (Exception exception) {
            // Any failure, including an interrupted sleep, stops the sequence at once, and both
            // outputs are set low again so none is left high.
            try {
                // Fetches the setter again because the failure may have come from the first get
                // itself; if the reset also fails, that error is attached as suppressed so the
                // presenter sees both.
                _ioCouplingDigitalOutputSetterDelegate.get().setDigitalOutputs(false, false);
            } catch (Exception resetException) {
                exception.addSuppressed(resetException);
            }
            // Runs on the executor's thread, not on the Swing event thread.
            _presenter.onActivationError(exception);
        }
    }
}
