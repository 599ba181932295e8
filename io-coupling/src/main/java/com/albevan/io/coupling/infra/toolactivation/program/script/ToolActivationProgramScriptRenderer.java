/*
 * Renders the tool activation script by handing one fixed template resource path and the data
 * object injected at construction to a template renderer, so every call renders from that same
 * object.
 */
package com.albevan.io.coupling.infra.toolactivation.program.script;

import com.albevan.io.coupling.ScriptTemplateRenderer;
import com.albevan.templating.ScriptRendererException;

import javax.inject.Inject;

public class ToolActivationProgramScriptRenderer {

    private static final String SCRIPT_TEMPLATE_RESOURCE_PATH = "templates/ToolActivationScript";

    private final ScriptTemplateRenderer _scriptTemplateRenderer;
    private final Object _activationDto;

    @Inject
    public ToolActivationProgramScriptRenderer(ScriptTemplateRenderer scriptTemplateRenderer, Object activationDto) {
        _scriptTemplateRenderer = scriptTemplateRenderer;
        _activationDto = activationDto;
    }

    public String getTemplatedScript() throws ScriptRendererException {
        // Any ScriptRendererException from the template renderer propagates to the caller
        // unchanged.
        return _scriptTemplateRenderer.renderTemplate(SCRIPT_TEMPLATE_RESOURCE_PATH, _activationDto);
    }
}
