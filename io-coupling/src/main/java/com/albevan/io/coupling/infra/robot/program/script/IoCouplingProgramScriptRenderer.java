/*
 * Turns an IoCouplingRetentiveModel into script text in two steps. A DTO factory first reduces the
 * model to a template DTO, and the shared template renderer then fills the same template resource
 * with it. The normal and test paths differ only in which factory method builds the DTO, so a
 * change to the template affects both outputs.
 */
package com.albevan.io.coupling.infra.robot.program.script;

import com.albevan.io.coupling.ScriptTemplateRenderer;
import com.albevan.io.coupling.infra.robot.IoCouplingRetentiveModel;
import com.albevan.templating.ScriptRenderer;
import com.albevan.templating.ScriptRendererException;

import javax.inject.Inject;

public class IoCouplingProgramScriptRenderer implements ScriptRenderer<IoCouplingRetentiveModel> {

    private ScriptTemplateRenderer _scriptTemplateRenderer;
    private IoCouplingProgramTemplateDtoFactory _ioCouplingTemplateDtoFactory;

    /**
     * This is a resource path, not a file name, and both methods pass it unchanged to
     * renderTemplate.
     */
    private static final String SCRIPT_TEMPLATE_RESOURCE_PATH = "templates/IoCouplingProgramNodeScript";

    @Inject
    public IoCouplingProgramScriptRenderer(
            ScriptTemplateRenderer scriptTemplateRenderer,
            IoCouplingProgramTemplateDtoFactory ioCouplingProgramTemplateDtoFactory) {
        this._scriptTemplateRenderer = scriptTemplateRenderer;
        this._ioCouplingTemplateDtoFactory = ioCouplingProgramTemplateDtoFactory;
    }

    @Override
    public String getTemplatedScript(IoCouplingRetentiveModel templateModel) throws ScriptRendererException {
        IoCouplingTemplateDto ioCouplingTemplateDto = _ioCouplingTemplateDtoFactory.createFromModel(templateModel);
        return _scriptTemplateRenderer.renderTemplate(SCRIPT_TEMPLATE_RESOURCE_PATH, ioCouplingTemplateDto);
    }

    @Override
    public String getTemplatedTestScript(IoCouplingRetentiveModel templateModel) throws ScriptRendererException {
        // The test DTO keeps the model's selected preset but has the waiting-for-completion flag
        // forced to false by the factory.
        IoCouplingTemplateDto ioCouplingTemplateDto = _ioCouplingTemplateDtoFactory.createTestDto(templateModel);
        return _scriptTemplateRenderer.renderTemplate(SCRIPT_TEMPLATE_RESOURCE_PATH, ioCouplingTemplateDto);
    }
}
