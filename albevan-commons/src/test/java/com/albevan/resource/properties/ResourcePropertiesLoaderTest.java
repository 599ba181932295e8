/*
 * Checks that ResourcePropertiesLoader resolves names against the base loader's "/com/albevan"
 * path whether or not they start with a slash, and that a missing resource raises IOException.
 */
package com.albevan.resource.properties;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.albevan.resource.BaseResourceLoader;

import java.io.IOException;

import org.junit.jupiter.api.Test;

class ResourcePropertiesLoaderTest {

    /**
     * The empty body subclasses BaseResourceLoader anonymously, giving it the base path.
     */
    private final ResourcePropertiesLoader _loader = new ResourcePropertiesLoader(new BaseResourceLoader("/com/albevan") {
    });

    @Test
    void loadsPropertiesUnderTheBasePathWithOrWithoutLeadingSlash() throws IOException {
        assertEquals("42", _loader.load("test.properties").getProperty("answer"));
        assertEquals("42", _loader.load("/test.properties").getProperty("answer"));
    }

    @Test
    void missingResourceThrowsIOException() {
        assertThrows(IOException.class, () -> _loader.load("missing.properties"));
    }
}
