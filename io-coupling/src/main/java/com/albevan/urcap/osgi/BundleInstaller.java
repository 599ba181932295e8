package com.albevan.urcap.osgi;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * Installs and starts the OSGi bundles that the URCap carries as jar files in its own bundle,
 * under /bundles.
 */
public class BundleInstaller {

    private static final String EMBEDDED_BUNDLES_PATH = "/bundles";
    private static final String BUNDLE_FILE_PATTERN = "*.jar";

    /**
     * All bundles are installed before any is started, so one may depend on another.
     */
    public void installAndStartBundles(BundleContext context) throws Exception {
        Enumeration<URL> bundleUrls = context.getBundle().findEntries(EMBEDDED_BUNDLES_PATH, BUNDLE_FILE_PATTERN, false);
        List<Bundle> bundles = new ArrayList<>();
        // findEntries gives null when the URCap carries no bundle.
        while (bundleUrls != null && bundleUrls.hasMoreElements()) {
            URL bundleUrl = bundleUrls.nextElement();
            try (InputStream bundleStream = bundleUrl.openStream()) {
                bundles.add(context.installBundle(bundleUrl.toString(), bundleStream));
            }
        }

        for (Bundle bundle : bundles) {
            bundle.start();
        }
    }
}
