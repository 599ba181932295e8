/*
 * Creates and caches the digital output setter once the installation API provider is known. The
 * installation service calls setApiProvider when it creates the installation node. Any later get
 * builds the setter on first use from that provider's IO model and then returns the same instance.
 * Because the class is a singleton, every user within an injector shares that one setter.
 */
package com.albevan.io.coupling.infra.robot.installation;

import com.google.common.base.Preconditions;
import com.google.inject.Singleton;
import com.albevan.io.coupling.infra.robot.IoCouplingDigitalOutputSetter;
import com.albevan.io.coupling.infra.robot.program.UrIoCouplingDigitalOutputSetter;
import com.ur.urcap.api.contribution.installation.InstallationAPIProvider;

@Singleton
public class IoCouplingDigitalOutputSetterDelegate
{
    private IoCouplingDigitalOutputSetter _ioCouplingDigitalOutputSetter;
    private InstallationAPIProvider _installationApiProvider;

    public IoCouplingDigitalOutputSetter get() throws Exception
    {
        // Calling get before setApiProvider fails here with a NullPointerException.
        Preconditions.checkNotNull(_installationApiProvider);

        // Only the provider given before the first get is used; a later setApiProvider does not
        // replace the cached setter.
        if(_ioCouplingDigitalOutputSetter == null)
        {
            _ioCouplingDigitalOutputSetter = new UrIoCouplingDigitalOutputSetter(
                                            _installationApiProvider.getInstallationAPI()
                                                                    .getIOModel());
        }

        return _ioCouplingDigitalOutputSetter;
    }

    void setApiProvider(InstallationAPIProvider installationApiProvider)
    {
        _installationApiProvider = installationApiProvider;
    }
}
