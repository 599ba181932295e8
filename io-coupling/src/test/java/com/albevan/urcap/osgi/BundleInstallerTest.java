/*
 * Starts an embedded Felix framework in a temporary storage directory and installs a generated
 * "urcap" bundle that carries another generated bundle at bundles/embedded.jar. It then runs
 * BundleInstaller on the urcap's context. The bundle helper writes a jar with a minimal OSGi
 * manifest and, optionally, one entry. The framework is stopped in finally.
 */
package com.albevan.urcap.osgi;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.apache.felix.framework.FrameworkFactory;
import org.osgi.framework.Bundle;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;
import org.junit.jupiter.api.Test;

class BundleInstallerTest {

    @Test
    void installsAndStartsTheBundlesTheUrcapCarries() throws Exception {
        Framework framework = new FrameworkFactory().newFramework(Collections.singletonMap(
                Constants.FRAMEWORK_STORAGE, Files.createTempDirectory("osgi").toString()));
        framework.start();
        try {
            Bundle urcap = framework.getBundleContext().installBundle("urcap",
                    new ByteArrayInputStream(bundle("urcap", "bundles/embedded.jar", bundle("embedded", null, null))));
            // The urcap bundle must be started, since a bundle that is not starting, active or
            // stopping has no BundleContext.
            urcap.start();

            new BundleInstaller().installAndStartBundles(urcap.getBundleContext());

            Bundle[] bundles = framework.getBundleContext().getBundles();
            // The expected three bundles are the system bundle, urcap and embedded. The test
            // expects the embedded bundle to come last, after the other two.
            assertEquals(3, bundles.length);
            assertEquals("embedded", bundles[2].getSymbolicName());
            assertEquals(Bundle.ACTIVE, bundles[2].getState());
        } finally {
            framework.stop();
        }
    }

    private static byte[] bundle(String symbolicName, String entryName, byte[] entry) throws IOException {
        Manifest manifest = new Manifest();
        manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
        // Bundle-ManifestVersion 2 marks the jar as an OSGi R4 bundle, where a symbolic name is
        // required.
        manifest.getMainAttributes().putValue(Constants.BUNDLE_MANIFESTVERSION, "2");
        manifest.getMainAttributes().putValue(Constants.BUNDLE_SYMBOLICNAME, symbolicName);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (JarOutputStream jar = new JarOutputStream(bytes, manifest)) {
            // A null entry name gives a jar with only a manifest, as used for the inner bundle.
            if (entryName != null) {
                jar.putNextEntry(new JarEntry(entryName));
                jar.write(entry);
            }
        }
        return bytes.toByteArray();
    }
}
