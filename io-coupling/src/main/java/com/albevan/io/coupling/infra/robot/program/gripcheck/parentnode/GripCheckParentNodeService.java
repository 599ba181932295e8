/*
 * Registers the grip-check parent node type and builds its view and contribution through Guice.
 * createView gets a view provider from the injector and binds its view and the presenter to each
 * other. createNode builds a child injector from a module made out of the node's data model,
 * undo/redo manager and program model, and gets the contribution from it. For a newly created node
 * only, it then inserts an if node as the first child; any other creation type leaves the children
 * as they are.
 */
package com.albevan.io.coupling.infra.robot.program.gripcheck.parentnode;

import com.google.inject.Inject;
import com.google.inject.Injector;
import com.albevan.io.coupling.gui.program.gripcheck.parentnode.GripCheckParentNodeView;
import com.albevan.io.coupling.i18n.IoCouplingI18nManager;
import com.albevan.io.coupling.infra.robot.program.gripcheck.GripCheckModuleFactory;
import com.albevan.io.coupling.infra.robot.program.gripcheck.ifnode.GripCheckIfNodeService;
import com.ur.urcap.api.contribution.ViewAPIProvider;
import com.ur.urcap.api.contribution.program.ContributionConfiguration;
import com.ur.urcap.api.contribution.program.CreationContext;
import com.ur.urcap.api.contribution.program.ProgramAPIProvider;
import com.ur.urcap.api.contribution.program.swing.SwingProgramNodeService;
import com.ur.urcap.api.domain.data.DataModel;
import com.ur.urcap.api.domain.program.nodes.contributable.URCapProgramNode;
import com.ur.urcap.api.domain.program.structure.TreeStructureException;

import java.util.Locale;

public class GripCheckParentNodeService implements SwingProgramNodeService<GripCheckParentNodeContribution, GripCheckParentNodeViewProvider> {

    private static final String NODE_ID = "io.coupling.gripcheck.parent.program.node";
    private static final String NODE_TITLE = IoCouplingI18nManager.translate("io.coupling.gripcheck.program.node.title");

    private final Injector _injector;
    private final GripCheckModuleFactory _gripCheckModuleFactory;
    private final GripCheckParentNodePresenter _presenter;

    @Inject
    public GripCheckParentNodeService(Injector injector, GripCheckModuleFactory gripCheckModuleFactory, GripCheckParentNodePresenter presenter) {
        _injector = injector;
        _presenter = presenter;
        _gripCheckModuleFactory = gripCheckModuleFactory;
    }

    @Override
    public String getId() {
        return NODE_ID;
    }

    @Override
    public void configureContribution(ContributionConfiguration contributionConfiguration) {
        contributionConfiguration.setDeprecated(false);
        contributionConfiguration.setUserInsertable(true);
        // Children must be allowed, because the if node and the optional else node are added
        // beneath this node.
        contributionConfiguration.setChildrenAllowed(true);
    }

    @Override
    public String getTitle(Locale locale) {
        // The locale argument is ignored; the title is translated once, when the class is
        // initialised.
        return NODE_TITLE;
    }

    @Override
    public GripCheckParentNodeViewProvider createView(ViewAPIProvider viewApiProvider) {
        GripCheckParentNodeViewProvider viewProvider = _injector.getInstance(GripCheckParentNodeViewProvider.class);
        bindViewAndPresenter(viewProvider.getView(), _presenter);

        return viewProvider;
    }

    @Override
    public GripCheckParentNodeContribution createNode(ProgramAPIProvider programApiProvider, GripCheckParentNodeViewProvider gripCheckParentNodeViewProvider, DataModel dataModel, CreationContext creationContext) {
        // A new child injector per node, built from this node's DataModel, undo/redo manager and
        // program model, gives the contribution bindings tied to this node.
        Injector childInjector = createInjector(programApiProvider, dataModel);
        GripCheckParentNodeContribution contribution = childInjector.getInstance(GripCheckParentNodeContribution.class);

        // This runs after the contribution exists, because the child goes under the root tree node
        // that the program model returns for this contribution.
        insertChildNodeIfRequired(programApiProvider, creationContext, contribution, dataModel);

        return contribution;
    }

    private Injector createInjector(ProgramAPIProvider programApiProvider, DataModel dataModel) {
        return _injector.createChildInjector(_gripCheckModuleFactory.createGripCheckModule(dataModel, programApiProvider.getProgramAPI().getUndoRedoManager(), programApiProvider.getProgramAPI().getProgramModel()));
    }

    private void insertChildNodeIfRequired(ProgramAPIProvider programApiProvider, CreationContext creationContext, GripCheckParentNodeContribution contribution, DataModel dataModel) {
        // Only a NEW node gets an if child here; any other creation type leaves the tree
        // unchanged.
        if (creationContext.getNodeCreationType() == CreationContext.NodeCreationType.NEW) {
            URCapProgramNode childNode = createIfNode(programApiProvider);
            insertChildNode(childNode, programApiProvider, contribution);
        }
    }

    private void insertChildNode(URCapProgramNode childNode, ProgramAPIProvider programApiProvider, GripCheckParentNodeContribution contribution) {
        try {
            programApiProvider.getProgramAPI().getProgramModel().getRootTreeNode(contribution).addChild(childNode);
        } catch (TreeStructureException exception) {
            throw new RuntimeException("Failed to insert child node", exception);
        }
    }

    private URCapProgramNode createIfNode(ProgramAPIProvider programApiProvider) {
        return programApiProvider.getProgramAPI().getProgramModel().getProgramNodeFactory().createURCapProgramNode(GripCheckIfNodeService.class);
    }

    private void bindViewAndPresenter(GripCheckParentNodeView view, GripCheckParentNodePresenter presenter) {
        // Both directions are set so the view can report type changes to the presenter, and the
        // presenter can push a model's type into the view.
        view.setPresenter(presenter);
        presenter.setView(view);
    }
}
