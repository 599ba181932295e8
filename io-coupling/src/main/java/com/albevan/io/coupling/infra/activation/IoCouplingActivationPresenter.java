/*
 * Receives its view and any error raised during activation.
 */
package com.albevan.io.coupling.infra.activation;

public interface IoCouplingActivationPresenter {
    void setView(IoCouplingActivationView ioCouplingActivationView);

    void onActivationError(Exception exception);
}
