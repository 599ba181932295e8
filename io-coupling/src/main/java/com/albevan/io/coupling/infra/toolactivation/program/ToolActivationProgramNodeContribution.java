/*
 * Program node contribution that writes the tool activation script. It renders the template,
 * splits it into lines and appends each line to the ScriptWriter. If rendering fails, it appends a
 * popup with the translated error text instead. The node has no settings, so it is always defined
 * and its view hooks do nothing.
 */
package com.albevan.io.coupling.infra.toolactivation.program;

import com.google.common.collect.ImmutableList;
import com.albevan.io.coupling.i18n.IoCouplingI18nManager;
import com.albevan.io.coupling.infra.toolactivation.program.script.ToolActivationProgramScriptRenderer;
import com.albevan.templating.ScriptRendererException;
import com.ur.urcap.api.contribution.ProgramNodeContribution;
import com.ur.urcap.api.domain.script.ScriptWriter;

import java.util.List;

import javax.inject.Inject;

public class ToolActivationProgramNodeContribution implements ProgramNodeContribution {

    /**
     * Translated once when the class loads, so a later locale change does not update these texts.
     */
    private static final String PROGRAM_NODE_TITLE = IoCouplingI18nManager.translate("io.coupling.tool.activation.program.title");
    private static final String FAILURE_POPUP_MESSAGE = IoCouplingI18nManager.translate("io.coupling.tool.activation.program.error");

    private ToolActivationProgramScriptRenderer _toolActivationProgramScriptRenderer;

    @Inject
    public ToolActivationProgramNodeContribution(
            ToolActivationProgramScriptRenderer scriptRenderer) {
        this._toolActivationProgramScriptRenderer = scriptRenderer;
    }

    @Override
    public void openView() {

    }

    @Override
    public void closeView() {

    }

    @Override
    public String getTitle() {
        return PROGRAM_NODE_TITLE;
    }

    @Override
    public boolean isDefined() {
        return true;
    }

    @Override
    public void generateScript(ScriptWriter scriptWriter) {

        try {

            for (String line : getScript()) {
                scriptWriter.appendLine(line);
            }

        } catch (ScriptRendererException scriptRendererException) {
            // Rendering finishes before the loop starts, so on failure only the popup line is
            // written.
            applyFailurePopup(scriptWriter);
        }
    }

    private void applyFailurePopup(ScriptWriter scriptWriter) {

        scriptWriter.appendLine("popup(\"" + FAILURE_POPUP_MESSAGE + "\")");

    }

    private List<String> getScript() throws ScriptRendererException {

        String script = _toolActivationProgramScriptRenderer.getTemplatedScript();
        // Splitting on newline drops trailing empty lines, as String.split with no limit does.
        return ImmutableList.copyOf(script.split("\\n"));

    }
}
