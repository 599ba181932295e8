/*
 * Receives the model and output setter through onActivated and the view through setView, then
 * reacts to the view's preset, wait and test callbacks.
 */
package com.albevan.io.coupling.ui;

import com.albevan.io.coupling.infra.robot.IoCouplingDigitalOutputSetter;
import com.albevan.io.coupling.infra.robot.IoCouplingRetentiveModel;

public interface IoCouplingPresenter {
    void onActivated(IoCouplingRetentiveModel model, IoCouplingDigitalOutputSetter setter);
    void setView(IoCouplingProgramView view);

    // View callbacks
    void onPresetChange(int preset);
    void onWaitChange(boolean wait);
    void onTestPreset();
}
