/*
 * Holds one boolean else-enabled flag that can be read and set.
 */
package com.albevan.io.coupling.model;

public interface ElseEnabledModel {
    boolean isElseEnabled();

    void setElseEnabled(boolean isElseEnabled);
}
