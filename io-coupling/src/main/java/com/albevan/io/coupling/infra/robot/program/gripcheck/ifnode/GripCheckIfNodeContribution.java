/*
 * Supplies the grip check if node, whose title and script depend on a grip check type set after
 * construction through setGripCheckModel. Two else-enabled models are kept: an observable wrapper
 * over an injected volatile model, which carries requests to observers, and UrElseEnabledModel,
 * which stores the flag in the node's DataModel. openView gives both to the presenter;
 * generateScript reads the stored flag to decide whether the if block stays open for an else node.
 * getTitle and generateScript both throw if no grip check model has been set, so setGripCheckModel
 * must run first.
 */
package com.albevan.io.coupling.infra.robot.program.gripcheck.ifnode;

import com.google.common.base.Preconditions;
import com.google.inject.Inject;
import com.albevan.io.coupling.gui.program.gripcheck.ifnode.GripCheckIfNodePresenter;
import com.albevan.io.coupling.i18n.IoCouplingI18nManager;
import com.albevan.io.coupling.model.ElseEnableObservable;
import com.albevan.io.coupling.model.ElseEnabledModel;
import com.albevan.io.coupling.model.ElseEnabledModelGetter;
import com.albevan.io.coupling.model.ElseEnabledObserver;
import com.albevan.io.coupling.model.ElseEnabledVolatileModel;
import com.albevan.io.coupling.model.GripCheckModel;
import com.albevan.io.coupling.model.GripCheckModelFactory;
import com.albevan.io.coupling.model.GripCheckModelSetter;
import com.albevan.io.coupling.model.GripCheckType;
import com.albevan.io.coupling.model.ObservableElseEnabledModel;
import com.ur.urcap.api.contribution.ProgramNodeContribution;
import com.ur.urcap.api.domain.script.ScriptWriter;

public class GripCheckIfNodeContribution implements ProgramNodeContribution, GripCheckModelSetter, ElseEnabledObserver, ElseEnabledModelGetter, ElseEnableObservable {

    private static final String GRIP_CHECK_IF_DETECTED_PROGRAM_NODE_TITLE = IoCouplingI18nManager.translate("io.coupling.gripcheck.if.detected.program.node.title");
    private static final String GRIP_CHECK_IF_NOT_DETECTED_PROGRAM_NODE_TITLE = IoCouplingI18nManager.translate("io.coupling.gripcheck.if.not.detected.program.node.title");

    // Titles are left-aligned and right-padded with spaces to this width
    private final static int PADDING_LENGTH = 40;
    /**
     * For example, a title of "Grip detected" becomes that text followed by spaces up to 40
     * characters; a title longer than 40 is kept whole.
     */
    private static final String PADDED_GRIP_CHECK_IF_DETECTED_PROGRAM_NODE_TITLE = padString(GRIP_CHECK_IF_DETECTED_PROGRAM_NODE_TITLE, PADDING_LENGTH);
    private static final String PADDED_GRIP_CHECK_IF_NOT_DETECTED_PROGRAM_NODE_TITLE = padString(GRIP_CHECK_IF_NOT_DETECTED_PROGRAM_NODE_TITLE, PADDING_LENGTH);

    private final GripCheckScriptWriter _gripCheckScriptWriter;
    /**
     * Observable wrapper whose observers, added via addElseEnabledObserver, follow else-enabled
     * requests made through it.
     */
    private final ObservableElseEnabledModel _gripCheckElseRequest;
    private final GripCheckIfNodePresenter _presenter;

    /**
     * Stored flag read when generating script and returned by getModel; it lives in the node's
     * DataModel.
     */
    private final UrElseEnabledModel _urElseEnabledModel;

    /**
     * Null until setGripCheckModel runs; isModelSet reports this state.
     */
    private GripCheckModel _gripCheckModelForType;

    @Inject
    public GripCheckIfNodeContribution(GripCheckScriptWriter gripCheckScriptWriter,
            ElseEnabledVolatileModel gripCheckModelForElse,
            UrElseEnabledModel urElseEnabledModel,
            GripCheckModelFactory gripCheckModelFactory,
            GripCheckIfNodePresenter presenter) {
        _gripCheckScriptWriter = gripCheckScriptWriter;
        _gripCheckElseRequest = gripCheckModelFactory.createObservableElseEnabledModel(gripCheckModelForElse);
        _urElseEnabledModel = urElseEnabledModel;
        _presenter = presenter;
        _gripCheckModelForType = null;
    }

    @Override
    public void openView() {
        _presenter.setModel(_gripCheckElseRequest, _urElseEnabledModel);
    }

    @Override
    public void closeView() {
    }

    @Override
    public String getTitle() {
        // Chooses the padded detected title only for GripCheckType.DETECTED; any other type gets
        // the not detected title.
        return isGripCheckTypeDetected() ? PADDED_GRIP_CHECK_IF_DETECTED_PROGRAM_NODE_TITLE : PADDED_GRIP_CHECK_IF_NOT_DETECTED_PROGRAM_NODE_TITLE;
    }

    @Override
    public boolean isDefined() {
        return true;
    }

    @Override
    public void generateScript(ScriptWriter scriptWriter) {
        // Fails with a NullPointerException and this message when script generation starts before
        // the grip check model is set.
        Preconditions.checkNotNull(_gripCheckModelForType, "Model has not been set");
        // Passing the stored else flag tells the script writer to leave the if block open for the
        // else node's script to close.
        _gripCheckScriptWriter.generateIfScript(scriptWriter, _gripCheckModelForType.getType(), _urElseEnabledModel.isElseEnabled());
    }

    @Override
    public void setGripCheckModel(GripCheckModel gripCheckModel) {
        _gripCheckModelForType = gripCheckModel;
    }

    @Override
    public boolean isModelSet() {
        // Lets callers check for the model before getTitle or generateScript, which both throw
        // when it is missing.
        return _gripCheckModelForType != null;
    }

    @Override
    public void addElseEnabledObserver(ElseEnabledObserver elseEnabledObserver) {
        _gripCheckElseRequest.addObserver(elseEnabledObserver);
    }


    private boolean isGripCheckTypeDetected() {
        // checkNotNull returns its argument, so the null check and the type read happen in one
        // expression; an unset model throws here.
        return Preconditions.checkNotNull(_gripCheckModelForType, "Grip check model has not been set").getType() == GripCheckType.DETECTED;
    }

    @Override
    public void elseEnabledHasChanged(boolean value) {
        // Only a change to false is forwarded: when the observed flag turns off, the request model
        // is cleared too, while a change to true leaves it untouched.
        if(!value) {
            _gripCheckElseRequest.setElseEnabled(value);
        }
    }

    private static String padString(String s, int padding) {
        // With padding 40 the pattern is "%1$-40s", which left-aligns the first argument in a
        // field at least 40 wide; a null s is formatted as the text "null".
        return String.format("%1$-" + padding + "s", s);
    }

    @Override
    public ElseEnabledModel getModel() {
        // Returns the DataModel-backed model, not the observable request wrapper.
        return _urElseEnabledModel;
    }

}
