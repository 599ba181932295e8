/*
 * A ResourceBundle.Control that loads properties bundles through a UTF-8 reader, so translations
 * can hold characters outside Latin-1, while class-based bundles load as usual.
 */
package com.albevan.i18n;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

/**
 * Reads .properties bundles as UTF-8 instead of ISO-8859-1.
 */
public class Utf8Control extends ResourceBundle.Control {

    private static final String PROPERTIES_FORMAT = "java.properties";
    private static final String PROPERTIES_SUFFIX = "properties";

    @Override
    public ResourceBundle newBundle(String baseName, Locale locale, String format, ClassLoader loader, boolean reload)
            throws IllegalAccessException, InstantiationException, IOException {
        // Class bundles, the other standard format, go to the default loading.
        if (!PROPERTIES_FORMAT.equals(format)) {
            return super.newBundle(baseName, locale, format, loader, reload);
        }

        String resourceName = toResourceName(toBundleName(baseName, locale), PROPERTIES_SUFFIX);
        InputStream stream = loader.getResourceAsStream(resourceName);
        if (stream == null) {
            // Null tells ResourceBundle to go on to the next candidate locale or format.
            return null;
        }

        // Closing the reader also closes the stream.
        try (Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
            return new PropertyResourceBundle(reader);
        }
    }
}
