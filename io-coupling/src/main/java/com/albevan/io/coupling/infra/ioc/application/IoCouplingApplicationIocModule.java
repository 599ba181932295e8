/*
 * Binds application-wide settings: each entry of the given properties becomes a named string
 * constant, requests for the preamble provider are served by the script provider, and one shared
 * image loader instance is registered.
 */
package com.albevan.io.coupling.infra.ioc.application;

import com.google.inject.AbstractModule;
import com.google.inject.name.Names;
import com.albevan.templating.IoCouplingScriptProvider;
import com.albevan.templating.PreambleProvider;

import gui.frame.BaseImageResourceLoaderCached;

import java.util.Properties;

public class IoCouplingApplicationIocModule extends AbstractModule {

    private static final String IMAGE_RESOURCE_PATH = "/com/albevan/image/";

    private final Properties _properties;

    public IoCouplingApplicationIocModule(Properties properties) {
        _properties = properties;
    }

    @Override
    protected void configure() {
        Names.bindProperties(binder(), _properties);

        bind(PreambleProvider.class).to(IoCouplingScriptProvider.class);
        // Bound to a single instance, so every injection of the loader receives the same object
        // and shares its cache.
        bind(BaseImageResourceLoaderCached.class).toInstance(new BaseImageResourceLoaderCached(IMAGE_RESOURCE_PATH));
    }
}
