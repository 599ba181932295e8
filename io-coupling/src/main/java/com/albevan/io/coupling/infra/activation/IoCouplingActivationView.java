/*
 * Callback for exceptions raised during activation.
 */
package com.albevan.io.coupling.infra.activation;

public interface IoCouplingActivationView {
    void onActivationError(Exception error);
}
