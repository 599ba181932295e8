/*
 * Checks that I18nManager reads the French TestLang bundle so that accented text comes back
 * intact, and that an unknown key yields an empty string.
 */
package com.albevan.i18n;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Locale;

import org.junit.jupiter.api.Test;

class I18nManagerTest {

    @Test
    void readsTranslationsAsUtf8AndGivesEmptyTextForMissingKeys() {
        I18nManager manager = new I18nManager("com.albevan.i18n.TestLang", Locale.FRENCH);

        assertEquals("D\u00e9j\u00e0 vu", manager.getTranslation("greeting"));
        assertEquals("", manager.getTranslation("missing"));
    }
}
