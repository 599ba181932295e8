/*
 * Supplies script text meant to come before other generated script.
 */
package com.albevan.templating;

public interface PreambleProvider {
    String getScriptPreamble();
}
