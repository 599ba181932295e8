/*
 * On each action event, hands the injected activation sequence to the executor instead of running
 * it on the caller's thread, so the Swing event thread does not block during the pulses. The
 * Future returned by submit is dropped; errors are handled inside the runnable itself.
 */
package com.albevan.io.coupling.infra.activation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public class IoCouplingActivationActionListener implements ActionListener {
    private final IoCouplingActivationRunnable _ioCouplingActivationRunnable;
    private final ExecutorService _singleThreadExecutor;

    @Inject
    public IoCouplingActivationActionListener(IoCouplingActivationRunnable ioCouplingActivationRunnable,
                                              ExecutorService singleThreadExecutor) {
        _ioCouplingActivationRunnable = ioCouplingActivationRunnable;
        _singleThreadExecutor = singleThreadExecutor;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        _singleThreadExecutor.submit(_ioCouplingActivationRunnable);
    }
}
