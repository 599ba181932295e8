package com.albevan.resource;

import java.net.URL;

/**
 * Finds resources relative to a base path.
 */
public interface ResourceLoader {
    /**
     * Returns null when the resource is not found.
     */
    URL getResourceUrl(String resource);

    String getBasePath();
}
