/*
 * For installation-node injectors, routes requests for the activation presenter to the
 * installation presenter; because that class is a singleton, each request within one injector
 * yields the same presenter.
 */
package com.albevan.io.coupling.infra.ioc.installation;

import com.google.inject.AbstractModule;
import com.albevan.io.coupling.infra.activation.IoCouplingActivationPresenter;
import com.albevan.io.coupling.infra.activation.installation.UrIoCouplingActivationInstallationPresenter;

public class IoCouplingInstallationViewIocModule extends AbstractModule{

    @Override
    protected void configure() {
        bind(IoCouplingActivationPresenter.class).to(UrIoCouplingActivationInstallationPresenter.class);
    }
}
