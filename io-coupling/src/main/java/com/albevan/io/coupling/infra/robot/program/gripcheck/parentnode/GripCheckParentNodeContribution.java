/*
 * Backs a grip-check parent program node whose children are an if node and, optionally, an else
 * node. Each isDefined call gives the shared grip-check model to the if child and registers this
 * contribution as an observer of the if child's else toggle. It also makes the if child an
 * observer of the else child, then locks the child sequence. When the toggle changes,
 * elseEnabledHasChanged has TreeManipulationService add or remove the else node through the
 * undo/redo manager. The generated script contains only the children's script.
 */
package com.albevan.io.coupling.infra.robot.program.gripcheck.parentnode;

import com.google.inject.Inject;
import com.albevan.io.coupling.i18n.IoCouplingI18nManager;
import com.albevan.io.coupling.model.ElseEnabledObserver;
import com.albevan.io.coupling.model.UrGripCheckModel;
import com.ur.urcap.api.contribution.ProgramNodeContribution;
import com.ur.urcap.api.domain.program.ProgramModel;
import com.ur.urcap.api.domain.program.structure.TreeNode;
import com.ur.urcap.api.domain.script.ScriptWriter;
import com.ur.urcap.api.domain.undoredo.UndoRedoManager;

public class GripCheckParentNodeContribution implements ProgramNodeContribution, ElseEnabledObserver {

    private static final String NODE_TITLE = IoCouplingI18nManager.translate("io.coupling.gripcheck.program.node.title");

    private final GripCheckParentNodePresenter _presenter;

    private final UrGripCheckModel _gripCheckModel;
    private final ProgramModel _programModel;
    private final TreeManipulationService _treeManipulationService;
    private final UndoRedoManager _undoRedoManager;

    /**
     * True once the root tree node's child sequence has been locked, so lockChildSequence applies
     * the lock at most once per contribution.
     */
    private boolean _childSequenceLocked;

    @Inject
    public GripCheckParentNodeContribution(GripCheckParentNodePresenter presenter, UrGripCheckModel gripCheckModel, ProgramModel programModel, TreeManipulationService treeManipulationService, UndoRedoManager undoRedoManager) {
        _presenter = presenter;
        _gripCheckModel = gripCheckModel;
        _programModel = programModel;
        _treeManipulationService = treeManipulationService;
        _undoRedoManager = undoRedoManager;

        _childSequenceLocked = false;
    }

    @Override
    public void openView() {
        // Points the presenter at this node's model whenever the view opens; setModel needs the
        // view bound first, which the service's createView does.
        _presenter.setModel(_gripCheckModel);
    }

    @Override
    public void closeView() {
        // Do nothing when the GUI is closing
    }

    @Override
    public String getTitle() {
        return NODE_TITLE;
    }

    @Override
    public boolean isDefined() {
        // Each of these three calls checks the child count itself, so with no children nothing is
        // wired and only the lock below runs; true is returned in every case.
        _treeManipulationService.addGripCheckModelToIfChildNode(_gripCheckModel, getRootTreeNode());
        _treeManipulationService.addObserverToIfNode(this, getRootTreeNode());
        _treeManipulationService.addIfObserverToElseNode(getRootTreeNode());

        lockChildSequence();

        return true;
    }

    @Override
    public void generateScript(ScriptWriter scriptWriter) {
        scriptWriter.writeChildren();
    }

    @Override
    public void elseEnabledHasChanged(boolean elseEnabled) {
        if (elseEnabled) {
            _treeManipulationService.addElseNode(getRootTreeNode(), _programModel.getProgramNodeFactory(), _undoRedoManager);
        } else {
            _treeManipulationService.removeElseNode(getRootTreeNode(), _undoRedoManager);
        }
    }

    private TreeNode getRootTreeNode() {
        return _programModel.getRootTreeNode(this);
    }

    private void lockChildSequence() {
        if (_childSequenceLocked) {
            return;
        }
        _programModel.getRootTreeNode(this).setChildSequenceLocked(true);
        _childSequenceLocked = true;
    }
}
