/*
 * Takes a presenter, shows preset and wait values, toggles user controls and reports test errors.
 */
package com.albevan.io.coupling.ui;

public interface IoCouplingProgramView {
    void setPresenter(IoCouplingPresenter presenter);
    void initialize(int preset, boolean wait);
    void setUserControlEnabled(boolean enabled);
    void onPresetTestError(Exception e);
}
