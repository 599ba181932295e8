/*
 * Acts as the URCap program node for I/O coupling. Opening the node hands the retentive model and
 * the digital output setter to the presenter. Script generation renders the model through a script
 * template and appends the result to the robot program. All collaborators come in through Guice
 * injection, so each instance is tied to the model it was built with.
 */
package com.albevan.io.coupling.infra.robot.program;

import com.google.inject.Inject;
import com.albevan.io.coupling.gui.program.UrIoCouplingPresenter;
import com.albevan.io.coupling.i18n.IoCouplingI18nManager;
import com.albevan.io.coupling.infra.robot.IoCouplingDigitalOutputSetter;
import com.albevan.io.coupling.infra.robot.IoCouplingRetentiveModel;
import com.albevan.io.coupling.infra.robot.program.script.IoCouplingProgramScriptRenderer;
import com.albevan.templating.ScriptRendererException;
import com.albevan.templating.ScriptTemplateWriter;
import com.ur.urcap.api.contribution.ProgramNodeContribution;
import com.ur.urcap.api.domain.script.ScriptWriter;

public class IoCouplingProgramNodeContribution implements ProgramNodeContribution {

    /**
     * The title is translated once, when the class is initialised, and getTitle returns that same
     * string from then on.
     */
    private static final String IO_COUPLING_PROGRAM_NODE_TITLE =
            IoCouplingI18nManager.translate("io.coupling.program.node.title");
    private static final String FAILURE_POPUP_MESSAGE = "Failed to render script";

    private final UrIoCouplingPresenter _presenter;
    private final UrIoCouplingRetentiveModel _model;
    private final ScriptTemplateWriter<IoCouplingProgramScriptRenderer, IoCouplingRetentiveModel> _scriptTemplateWriter;
    private final IoCouplingDigitalOutputSetter _digitalOutputSetter;

    @Inject
    public IoCouplingProgramNodeContribution(
            UrIoCouplingPresenter presenter,
            UrIoCouplingRetentiveModel model,
            ScriptTemplateWriter<IoCouplingProgramScriptRenderer, IoCouplingRetentiveModel> scriptTemplateWriter,
            IoCouplingDigitalOutputSetter digitalOutputSetter) {
        _presenter = presenter;
        _model = model;
        _scriptTemplateWriter = scriptTemplateWriter;
        _digitalOutputSetter = digitalOutputSetter;
    }

    @Override
    public void openView() {
        // This runs on every open so that the presenter edits this node's stored settings and
        // drives its tool outputs, and not those of another node.
        _presenter.onActivated(_model, _digitalOutputSetter);
    }

    @Override
    public void closeView() {
    }

    @Override
    public String getTitle() {
        return IO_COUPLING_PROGRAM_NODE_TITLE;
    }

    @Override
    public boolean isDefined() {
        // This always returns true, so the node never blocks the program. Settings that were never
        // stored fall back to the model's defaults.
        return true;
    }

    @Override
    public void generateScript(ScriptWriter scriptWriter) {
        try {
            // Only ScriptRendererException is caught. In that case the program still gets a line,
            // a popup in place of the node's script, so the failure shows up when the program
            // runs. Other exceptions propagate.
            _scriptTemplateWriter.applyTemplateAndAppendToScriptWriter(scriptWriter, _model);
        } catch (ScriptRendererException ex) {
            applyFailurePopup(scriptWriter);
        }
    }

    private void applyFailurePopup(ScriptWriter scriptWriter) {
        // The emitted line is popup("Failed to render script"). The message contains no quotes, so
        // no escaping is needed.
        scriptWriter.appendLine("popup(\"" + FAILURE_POPUP_MESSAGE + "\")");
    }
}
