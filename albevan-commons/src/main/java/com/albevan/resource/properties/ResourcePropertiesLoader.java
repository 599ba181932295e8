/*
 * Resolves a name through the injected resource loader, then loads that resource's key-value pairs
 * into a new Properties object.
 */
package com.albevan.resource.properties;

import com.albevan.resource.ResourceLoader;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

/**
 * Reads a properties resource found through a resource loader.
 */
public class ResourcePropertiesLoader {

    private final ResourceLoader _resourceLoader;

    public ResourcePropertiesLoader(ResourceLoader resourceLoader) {
        _resourceLoader = resourceLoader;
    }

    /**
     * A missing or unreadable resource throws IOException.
     */
    public Properties load(String resourceName) throws IOException {
        URL resourceUrl = _resourceLoader.getResourceUrl(resourceName);
        if (resourceUrl == null) {
            // Failing here, with the base path in the message, turns a missing resource into a
            // checked error that the caller has to handle.
            throw new IOException("Couldn't find properties resource \"" + resourceName + "\" in "
                    + _resourceLoader.getBasePath());
        }

        Properties properties = new Properties();
        // The stream is closed even when parsing fails.
        try (InputStream stream = resourceUrl.openStream()) {
            properties.load(stream);
        }
        return properties;
    }
}
