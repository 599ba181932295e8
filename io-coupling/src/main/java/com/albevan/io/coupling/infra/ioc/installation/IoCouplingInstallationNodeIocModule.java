/*
 * Makes the installation's function model available for injection by reading it from the
 * installation API provider.
 */
package com.albevan.io.coupling.infra.ioc.installation;

import com.google.inject.AbstractModule;
import com.ur.urcap.api.contribution.installation.InstallationAPIProvider;
import com.ur.urcap.api.domain.function.FunctionModel;

public class IoCouplingInstallationNodeIocModule extends AbstractModule {

    private final InstallationAPIProvider _installationApiProvider;

    public IoCouplingInstallationNodeIocModule(InstallationAPIProvider installationApiProvider) {
        _installationApiProvider = installationApiProvider;
    }

    @Override
    protected void configure() {
        // The model is fetched once, while the module is configured, and bound as an instance, so
        // every injection receives that same object.
        bind(FunctionModel.class).toInstance(_installationApiProvider.getInstallationAPI().getFunctionModel());
    }
}
