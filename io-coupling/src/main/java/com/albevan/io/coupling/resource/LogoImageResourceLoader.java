/*
 * Loads the logo image from a fixed classpath image folder through a caching resource loader;
 * being a singleton, it keeps one such loader for all injections.
 */
package com.albevan.io.coupling.resource;

import gui.frame.BaseImageResourceLoaderCached;

import javax.inject.Singleton;
import javax.swing.ImageIcon;

@Singleton
public class LogoImageResourceLoader {

    private static final String IMAGE_RESOURCE_PATH = "/com/albevan/image/";

    private final BaseImageResourceLoaderCached _baseImageResourceLoaderCached;

    public LogoImageResourceLoader() {
        _baseImageResourceLoaderCached = new BaseImageResourceLoaderCached(IMAGE_RESOURCE_PATH);
    }

    public ImageIcon getAlbevanLogo() throws Exception {
        return _baseImageResourceLoaderCached.getCachedResourceImageIcon("logo.png");
    }
}
