package com.albevan.utils;

public class PathUtils {

    private static final String PATH_SEPARATOR = "/";

    /**
     * Joins a base path and a resource name with exactly one separator between them: "/com/albevan/"
     * and "/gui/x.png" or "gui/x.png" both give "/com/albevan/gui/x.png".
     */
    public static String createPath(String basePath, String resource) {
        String base = basePath.endsWith(PATH_SEPARATOR) ? basePath.substring(0, basePath.length() - 1) : basePath;
        String name = resource.startsWith(PATH_SEPARATOR) ? resource.substring(1) : resource;
        return base + PATH_SEPARATOR + name;
    }
}
