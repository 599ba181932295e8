/*
 * Receives a GripCheckModel and reports whether one has been set.
 */
package com.albevan.io.coupling.model;

public interface GripCheckModelSetter {
    void setGripCheckModel(GripCheckModel gripCheckModel);

    boolean isModelSet();
}
