/*
 * Looks up a property value by its name, as a string.
 */
package com.albevan.urcap.property;

public interface PropertyFetcher {
    String readProperty(String propertyName);
}
