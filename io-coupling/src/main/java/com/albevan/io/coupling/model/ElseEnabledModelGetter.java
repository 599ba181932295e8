/*
 * Exposes an ElseEnabledModel to callers that need the flag.
 */
package com.albevan.io.coupling.model;

public interface ElseEnabledModelGetter {
    ElseEnabledModel getModel();
}
