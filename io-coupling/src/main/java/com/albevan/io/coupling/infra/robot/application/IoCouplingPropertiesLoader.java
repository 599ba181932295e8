/*
 * Sets up the base resource loader with "/" as its path, so property files are looked up from the
 * root.
 */
package com.albevan.io.coupling.infra.robot.application;

import com.albevan.resource.BaseResourceLoader;

public class IoCouplingPropertiesLoader extends BaseResourceLoader
{
    private static final String PROPERTIES_PATH = "/";

    public IoCouplingPropertiesLoader()
    {
        super(PROPERTIES_PATH);
    }
}
