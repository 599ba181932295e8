/*
 * Builds the Guice injector for the application from two modules. The constructor loads
 * config.properties through a resource loader and passes the resulting Properties to the
 * application module, then adds the executors module. createApplicationInjector turns both modules
 * into an injector. Each call creates a separate injector, with its own singletons.
 */
package com.albevan.io.coupling.infra.robot.application;

import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.albevan.io.coupling.infra.ioc.ExecutorsProviderIocModule;
import com.albevan.io.coupling.infra.ioc.application.IoCouplingApplicationIocModule;
import com.albevan.resource.properties.ResourcePropertiesLoader;

import java.io.IOException;
import java.util.HashSet;
import java.util.Properties;

public class IoCouplingApplication
{
    private static final String PROPERTIES_FILE_NAME = "config.properties";

    /**
     * A set, so the order in which modules are added carries no meaning to Guice.
     */
    private final HashSet<AbstractModule> _modules = new HashSet<>();

    public IoCouplingApplication() throws IOException
    {
        _modules.add(new IoCouplingApplicationIocModule(getProperties()));
        _modules.add(new ExecutorsProviderIocModule());
    }

    public Injector createApplicationInjector()
    {
        return Guice.createInjector(_modules);
    }

    @SuppressWarnings("WeakerAccess")
    private Properties getProperties() throws IOException
    {
        // The properties loader supplies the base path that the resource loader uses to locate the
        // file.
        ResourcePropertiesLoader resourcePropertiesLoader =
                new ResourcePropertiesLoader(new IoCouplingPropertiesLoader());

        return resourcePropertiesLoader.load(PROPERTIES_FILE_NAME);
    }
}
