/*
 * Looks up translated text for the IO coupling resources through one static shared instance, so
 * static fields in other classes can call translate while they load.
 */
package com.albevan.io.coupling.i18n;

import com.google.inject.Singleton;
import com.albevan.i18n.I18nManager;

@Singleton
public class IoCouplingI18nManager extends I18nManager {
    private static final String RESOURCE_FILE_BASE_NAME = "com.albevan.i18n.io.coupling.Lang";

    private static final IoCouplingI18nManager INSTANCE = new IoCouplingI18nManager(RESOURCE_FILE_BASE_NAME);

    public IoCouplingI18nManager(String resourceFileBaseName) {
        super(resourceFileBaseName);
    }

    public static String translate(String key) {
        return INSTANCE.getTranslation(key);
    }
}
