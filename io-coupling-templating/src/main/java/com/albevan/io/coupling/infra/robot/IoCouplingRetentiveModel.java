/*
 * Holds a selected preset number and a wait-for-completion flag, each with a setter and getter.
 */
package com.albevan.io.coupling.infra.robot;

public interface IoCouplingRetentiveModel {

    // Selected preset
    void setSelectedPreset(int preset);
    int getSelectedPreset();

    // Waiting for completion
    void setWaitingForCompletion(boolean wait);
    boolean isWaitingForCompletion();
}
