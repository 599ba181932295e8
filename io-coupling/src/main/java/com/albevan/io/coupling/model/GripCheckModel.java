/*
 * Reads and sets which GripCheckType a grip check uses.
 */
package com.albevan.io.coupling.model;

public interface GripCheckModel {
    GripCheckType getType();

    void setType(GripCheckType gripCheckType);
}
