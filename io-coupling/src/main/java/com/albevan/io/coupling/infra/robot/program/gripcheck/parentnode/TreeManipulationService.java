/*
 * Edits the child tree of a grip-check parent node, reading child 0 as the if node and child 1 as
 * the else node. Adding and removing the else node are wrapped in UndoableChanges and recorded
 * with the undo/redo manager, which runs them. Each change also sets the if node's else-enabled
 * flag to match. The wiring methods fetch a child, require it to be a URCapProgramNode that can be
 * viewed as the needed interface, and then give the if node the model or register observers. A
 * child of the wrong kind raises a RuntimeException.
 */
package com.albevan.io.coupling.infra.robot.program.gripcheck.parentnode;

import com.google.inject.Singleton;
import com.albevan.io.coupling.infra.robot.program.gripcheck.elsenode.GripCheckElseProgramNodeService;
import com.albevan.io.coupling.model.ElseEnableObservable;
import com.albevan.io.coupling.model.ElseEnabledModelGetter;
import com.albevan.io.coupling.model.ElseEnabledObserver;
import com.albevan.io.coupling.model.GripCheckModelSetter;
import com.albevan.io.coupling.model.UrGripCheckModel;
import com.ur.urcap.api.domain.program.nodes.ProgramNode;
import com.ur.urcap.api.domain.program.nodes.ProgramNodeFactory;
import com.ur.urcap.api.domain.program.nodes.contributable.URCapProgramNode;
import com.ur.urcap.api.domain.program.structure.TreeNode;
import com.ur.urcap.api.domain.program.structure.TreeStructureException;
import com.ur.urcap.api.domain.undoredo.UndoRedoManager;
import com.ur.urcap.api.domain.undoredo.UndoableChanges;

@Singleton
public class TreeManipulationService {

    /**
     * The if node is expected at child 0, and the else node right after it at child 1.
     */
    private static final int IF_NODE_INDEX = 0;
    private static final int ELSE_NODE_INDEX = 1;

    /**
     * Creates the else program node before recording, then records a change that inserts it
     * directly after the if node; with no children, reading index 0 throws.
     */
    void addElseNode(final TreeNode rootTreeNode, ProgramNodeFactory programNodeFactory, UndoRedoManager undoRedoManager) {
        final URCapProgramNode elseProgramNode = createElseProgramNode(programNodeFactory);

        final TreeNode ifTreeNode = getIfNodeTreeNode(rootTreeNode);
        final UndoableChanges insertElseUndoableChange = createInsertElseChange(rootTreeNode, elseProgramNode, ifTreeNode);

        undoRedoManager.recordChanges(insertElseUndoableChange);
    }

    /**
     * Makes the if node an observer of the else node's toggle only when exactly two children
     * exist; for example, children [if] give size 1 and nothing happens.
     */
    void addIfObserverToElseNode(TreeNode rootTreeNode) {
        if (hasElseNode(rootTreeNode)) {
            addObserverToElseNode(getIfNodeModelObserver(rootTreeNode), rootTreeNode);
        }
    }

    /**
     * Assumes an else node sits at index 1; the removal itself reads that index only when the
     * recorded change runs.
     */
    void removeElseNode(final TreeNode rootTreeNode, UndoRedoManager undoRedoManager) {
        final TreeNode ifTreeNode = getIfNodeTreeNode(rootTreeNode);
        final UndoableChanges removeElseChange = createRemoveElseChange(rootTreeNode, ifTreeNode);

        undoRedoManager.recordChanges(removeElseChange);
    }

    /**
     * The model is handed over only if the if node has none yet, so repeated calls keep the first
     * model it received.
     */
    void addGripCheckModelToIfChildNode(UrGripCheckModel gripCheckModel, TreeNode rootTreeNode) {
        if (hasIfNode(rootTreeNode)) {
            GripCheckModelSetter gripCheckModelSetter = getIfNodeModelSetter(rootTreeNode);
            setModelIfRequired(gripCheckModel, gripCheckModelSetter);
        }
    }

    /**
     * Registers the observer on the if node, which reports its else-enabled toggle; skipped when
     * the root has no children.
     */
    void addObserverToIfNode(ElseEnabledObserver elseEnabledObserver, TreeNode rootTreeNode) {
        if (hasIfNode(rootTreeNode)) {
            ElseEnableObservable elseEnableObservable = getIfNodeElseEnableObservable(rootTreeNode);
            elseEnableObservable.addElseEnabledObserver(elseEnabledObserver);
        }
    }

    private void addObserverToElseNode(ElseEnabledObserver elseEnabledObserver, TreeNode rootTreeNode) {
        ElseEnableObservable elseEnableObservable = getElseNodeElseEnableObservable(rootTreeNode);
        elseEnableObservable.addElseEnabledObserver(elseEnabledObserver);
    }

    private GripCheckModelSetter getIfNodeModelSetter(TreeNode rootTreeNode) {
        ProgramNode programNode = getIfNodeTreeNode(rootTreeNode).getProgramNode();

        URCapProgramNode urCapProgramNode = getChildAsAUrCapProgramNode(programNode);

        return getChildAsA(GripCheckModelSetter.class, urCapProgramNode);
    }

    private ElseEnabledObserver getIfNodeModelObserver(TreeNode rootTreeNode) {
        ProgramNode programNode = getIfNodeTreeNode(rootTreeNode).getProgramNode();

        URCapProgramNode urCapProgramNode = getChildAsAUrCapProgramNode(programNode);

        return getChildAsA(ElseEnabledObserver.class, urCapProgramNode);
    }

    private ElseEnableObservable getIfNodeElseEnableObservable(TreeNode rootTreeNode) {
        ProgramNode programNode = getIfNodeTreeNode(rootTreeNode).getProgramNode();

        URCapProgramNode urCapProgramNode = getChildAsAUrCapProgramNode(programNode);

        return getChildAsA(ElseEnableObservable.class, urCapProgramNode);
    }

    private ElseEnableObservable getElseNodeElseEnableObservable(TreeNode rootTreeNode) {
        ProgramNode programNode = getElseNodeTreeNode(rootTreeNode).getProgramNode();

        URCapProgramNode urCapProgramNode = getChildAsAUrCapProgramNode(programNode);

        return getChildAsA(ElseEnableObservable.class, urCapProgramNode);
    }

    private void setModelIfRequired(UrGripCheckModel gripCheckModel, GripCheckModelSetter gripCheckModelSetter) {
        if (!gripCheckModelSetter.isModelSet()) {
            gripCheckModelSetter.setGripCheckModel(gripCheckModel);
        }
    }

    /**
     * Checks canGetAs before getAs, so an unsupported interface fails with a message naming the
     * type, for example "Children is not a GripCheckModelSetter".
     */
    private <T> T getChildAsA(Class<T> clazz, URCapProgramNode urCapProgramNode) {
        if (!urCapProgramNode.canGetAs(clazz)) {
            throw new RuntimeException("Children is not a " + clazz.getSimpleName());
        }
        return urCapProgramNode.getAs(clazz);
    }

    private URCapProgramNode getChildAsAUrCapProgramNode(ProgramNode programNode) {
        if (!(programNode instanceof URCapProgramNode)) {
            throw new RuntimeException("Children is not a URCapProgramNode");
        }

        return (URCapProgramNode) programNode;
    }

    private TreeNode getIfNodeTreeNode(TreeNode rootTreeNode) {
        return rootTreeNode.getChildren().get(IF_NODE_INDEX);
    }

    private TreeNode getElseNodeTreeNode(TreeNode rootTreeNode) {
        return rootTreeNode.getChildren().get(ELSE_NODE_INDEX);
    }

    /**
     * At least one child means index 0 exists; sizes 1 and 2 both count as having an if node.
     */
    private boolean hasIfNode(TreeNode rootTreeNode) {
        return rootTreeNode.getChildren().size() >= 1;
    }

    private boolean hasElseNode(TreeNode rootTreeNode) {
        // Exactly two children count as having an else node; size 1, or any other count, does not.
        return rootTreeNode.getChildren().size() == 2;
    }

    private URCapProgramNode createElseProgramNode(ProgramNodeFactory programNodeFactory) {
        return programNodeFactory.createURCapProgramNode(GripCheckElseProgramNodeService.class);
    }

    private UndoableChanges createInsertElseChange(final TreeNode rootTreeNode, final URCapProgramNode elseProgramNode, final TreeNode ifTreeNode) {
        return new UndoableChanges() {
            @Override
            public void executeChanges() {
                try {
                    // Inserts after the if tree node rather than appending, so the else node lands
                    // at index 1 even if other children follow.
                    rootTreeNode.insertChildAfter(ifTreeNode, elseProgramNode);

                    URCapProgramNode urCapProgramNode = getChildAsAUrCapProgramNode(ifTreeNode.getProgramNode());
                    ElseEnabledModelGetter modelGetter = getChildAsA(ElseEnabledModelGetter.class, urCapProgramNode);
                    // The if node's flag is set inside the same change as the tree edit, so both
                    // belong to one recorded change.
                    modelGetter.getModel().setElseEnabled(true);
                } catch (TreeStructureException exception) {
                    throw new RuntimeException("Failed to insert else node", exception);
                }
            }
        };
    }

    private UndoableChanges createRemoveElseChange(final TreeNode rootTreeNode, final TreeNode ifTreeNode) {
        return new UndoableChanges() {
            @Override
            public void executeChanges() {
                try {
                    // The else node is looked up when the change runs, not when it is recorded,
                    // and index 1 must exist at that point.
                    rootTreeNode.removeChild(getElseNodeTreeNode(rootTreeNode));

                    URCapProgramNode urCapProgramNode = getChildAsAUrCapProgramNode(ifTreeNode.getProgramNode());
                    ElseEnabledModelGetter modelGetter = getChildAsA(ElseEnabledModelGetter.class, urCapProgramNode);
                    modelGetter.getModel().setElseEnabled(false);
                } catch (TreeStructureException exception) {
                    throw new RuntimeException("Failed to remove else node", exception);
                }
            }
        };
    }
}
