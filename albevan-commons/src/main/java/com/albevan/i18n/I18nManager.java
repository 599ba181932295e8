package com.albevan.i18n;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class that manages internationalization of strings.
 */
public class I18nManager {
    private static final Logger LOGGER = LoggerFactory.getLogger(I18nManager.class);
    
    private static final String DEFAULT_RESOURCE_FILE_BASE_NAME = "com.albevan.i18n.Lang";

    /**
     * Fixed at construction; the locale cannot change for this instance.
     */
    private final ResourceBundle _resourceBundle;

    /**
     * Create the i18n manager without specifying a locale. The default system's locale will be used.
     */
    public I18nManager() {
        // Locale.getDefault() is read once here, so later changes to the default locale do not
        // affect this manager.
        this(DEFAULT_RESOURCE_FILE_BASE_NAME, Locale.getDefault());
    }

    /**
     * Create the i18n manager for the given locale. The default resource file names will be used.
     *
     * @param locale the locale to use.
     */
    public I18nManager(Locale locale) {
        this(DEFAULT_RESOURCE_FILE_BASE_NAME, locale);
    }

    /**
     * Create the i18n manager. The resource file base name must be specified. All name should have the following
     * format : ${base_name}${language_suffix}_${country_suffix}. All property files can be included in the base_name.properties
     * file. The language and country suffix is optional.
     *
     * @param resourceFileBaseName the base name of all resource files. If the files are not in the root of classpath,
     *                             add paths to the base name.
     */
    public I18nManager(String resourceFileBaseName) {
        this(resourceFileBaseName, Locale.getDefault());
    }

    /**
     * Create the i18n manager. The resource file base name must be specified. All name should have the following
     * format : ${base_name}${language_suffix}_${country_suffix}. All property files can be included in the base_name.properties
     * file. The language and country suffix is optional.
     *
     * @param resourceFileBaseName the base name of all resource files. If the files are not in the root of classpath,
     *                             add paths to the base name.
     * @param locale               the desired locale
     */
    public I18nManager(String resourceFileBaseName, Locale locale) {
        // Load the resource bundle, read as UTF-8
        _resourceBundle = ResourceBundle.getBundle(resourceFileBaseName, locale, new Utf8Control());
    }

    /**
     * Gets the translation of the given key, in the currently set locale. If no locale is set or the currently set locale
     * does not have a corresponding translation, the default locale translation will be returned.
     *
     * @param key The key to look for translation.
     * @return the translation in the currently set locale.
     */
    public String getTranslation(String key) {
        // A missing key yields the empty string, never null, and only logs a warning, so it looks
        // like an empty translation. A null key still throws NullPointerException from getString.
        String value = "";
        try {
            value = _resourceBundle.getString(key);
        } catch (MissingResourceException ex) {
            LOGGER.warn(ex.toString());
        }
        return value;
    }

    //region property accessors
    public Locale getCurrentLocale() {
        // This is the locale of the bundle actually loaded. It may be a fallback, such as
        // Locale.ROOT for the base file, not the one requested.
        return _resourceBundle.getLocale();
    }
    //endregion

}
