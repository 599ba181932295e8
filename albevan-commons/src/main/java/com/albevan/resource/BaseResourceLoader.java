package com.albevan.resource;

import com.albevan.utils.PathUtils;

import java.net.URL;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base class for a resource loader.
 */
public class BaseResourceLoader implements ResourceLoader {
    private static final Logger LOGGER = LoggerFactory.getLogger(BaseResourceLoader.class);

    private String _baseResourcePath;
    public static final String PATH_SEPARATOR = "/";

    /**
     * Creates a new instance.
     * @param basePath the base path. Relative to the current class context.
     */
    protected BaseResourceLoader(String basePath) {
        // An empty basePath throws StringIndexOutOfBoundsException here, and null throws
        // NullPointerException.
        String pathLastChar = basePath.substring(basePath.length() - 1);

        _baseResourcePath = basePath;

        // A slash is added only when missing, e.g. "img" becomes "img/" and "img/" stays.
        if (!pathLastChar.equals(PATH_SEPARATOR)) {
            _baseResourcePath += PATH_SEPARATOR;
        }
    }

    @Override
    public URL getResourceUrl(String resource) {
        try {
            // Resolved relative to this class's package unless the path starts with "/". Returns
            // null when the resource is not found.
            return getClass().getResource(getResourceFullPath(resource));
        } catch (NullPointerException ex) {
            // A NullPointerException is logged and turned into null as well.
            LOGGER.error("Error loading resource", ex);
            return null;
        }
    }

    @Override
    public String getBasePath() {
        return _baseResourcePath;
    }

    /**
     * Gets the resource full path for the given resource.
     *
     * @param resource the resource name.
     * @return the full path.
     */
    public String getResourceFullPath(String resource) {
        return PathUtils.createPath(_baseResourcePath, resource);
    }
}
