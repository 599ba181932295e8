/*
 * Builds the template DTO from the retentive model in two ways that share the selected preset and
 * differ only in the waiting-for-completion flag.
 */
package com.albevan.io.coupling.infra.robot.program.script;

import com.albevan.io.coupling.infra.robot.IoCouplingRetentiveModel;

public class IoCouplingProgramTemplateDtoFactory {

    public IoCouplingTemplateDto createFromModel(IoCouplingRetentiveModel model) {

        return new IoCouplingTemplateDto(
                model.getSelectedPreset(),
                model.isWaitingForCompletion()
        );
    }

    public IoCouplingTemplateDto createTestDto(IoCouplingRetentiveModel model) {
        return new IoCouplingTemplateDto(
                model.getSelectedPreset(),
                false
        );
    }
}
