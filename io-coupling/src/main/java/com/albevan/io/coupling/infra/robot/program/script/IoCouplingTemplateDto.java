/*
 * Immutable value object holding the selected preset number and waiting-for-completion flag that
 * is handed to the script template renderer.
 */
package com.albevan.io.coupling.infra.robot.program.script;

public class IoCouplingTemplateDto {
    private final int _selectedPreset;
    private final boolean _waitingForCompletion;

    public IoCouplingTemplateDto(int selectedPreset, boolean waitingForCompletion) {
        _selectedPreset = selectedPreset;
        _waitingForCompletion = waitingForCompletion;
    }

    public int getSelectedPreset() {
        return _selectedPreset;
    }

    public boolean isWaitingForCompletion() {
        return _waitingForCompletion;
    }
}
