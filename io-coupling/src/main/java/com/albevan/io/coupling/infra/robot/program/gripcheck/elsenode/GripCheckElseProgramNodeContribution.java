/*
 * Supplies the else branch node of a grip check, which writes the else part of the script and
 * exposes an else-enabled flag other nodes can observe. The constructor wraps the injected
 * else-enabled model in an observable model built by the factory. openView hands that same wrapper
 * to the presenter, and addElseEnabledObserver registers observers on it, so view edits and
 * observers share one model instance. Script output goes through the shared GripCheckScriptWriter,
 * which closes the if block that the matching if node leaves open when an else branch exists.
 */
package com.albevan.io.coupling.infra.robot.program.gripcheck.elsenode;

import com.google.inject.Inject;
import com.albevan.io.coupling.gui.program.gripcheck.elsenode.GripCheckElseNodePresenter;
import com.albevan.io.coupling.i18n.IoCouplingI18nManager;
import com.albevan.io.coupling.infra.robot.program.gripcheck.ifnode.GripCheckScriptWriter;
import com.albevan.io.coupling.model.ElseEnableObservable;
import com.albevan.io.coupling.model.ElseEnabledModel;
import com.albevan.io.coupling.model.ElseEnabledObserver;
import com.albevan.io.coupling.model.GripCheckModelFactory;
import com.albevan.io.coupling.model.ObservableElseEnabledModel;
import com.ur.urcap.api.contribution.ProgramNodeContribution;
import com.ur.urcap.api.domain.script.ScriptWriter;

/**
 * Also implements ElseEnableObservable so other code can subscribe to this node's else-enabled
 * changes without holding the observable model itself.
 */
public class GripCheckElseProgramNodeContribution implements ProgramNodeContribution, ElseEnableObservable {

    private static final String NODE_TITLE = IoCouplingI18nManager.translate("io.coupling.gripcheck.else.title");

    private final GripCheckScriptWriter _gripCheckScriptWriter;
    private final ObservableElseEnabledModel _elseEnabledModel;
    private final GripCheckElseNodePresenter _presenter;

    @Inject
    public GripCheckElseProgramNodeContribution(
            GripCheckScriptWriter gripCheckScriptWriter,
            ElseEnabledModel elseEnabledModel,
            GripCheckModelFactory gripCheckModelFactory,
            GripCheckElseNodePresenter presenter) {
        _gripCheckScriptWriter = gripCheckScriptWriter;
        // Observers added later attach to this wrapper, so the view must edit this object rather
        // than the raw injected model for them to see changes.
        _elseEnabledModel = gripCheckModelFactory.createObservableElseEnabledModel(elseEnabledModel);
        _presenter = presenter;
    }

    @Override
    public void openView() {
        _presenter.setModel(_elseEnabledModel);
    }

    @Override
    public void closeView() {
    }

    @Override
    public String getTitle() {
        return NODE_TITLE;
    }

    @Override
    public boolean isDefined() {
        // Always reports defined, so this node never blocks the program from running for lack of
        // settings.
        return true;
    }

    @Override
    public void generateScript(ScriptWriter scriptWriter) {
        // Emits else, the child nodes and end; the end here closes the if block that
        // generateIfScript leaves open when else statements are present.
        _gripCheckScriptWriter.generateElseScript(scriptWriter);
    }

    @Override
    public void addElseEnabledObserver(ElseEnabledObserver elseEnabledObserver) {
        _elseEnabledModel.addObserver(elseEnabledObserver);
    }

}
