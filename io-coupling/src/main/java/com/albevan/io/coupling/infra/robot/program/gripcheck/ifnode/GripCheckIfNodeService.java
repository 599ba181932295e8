/*
 * Registers the grip check if node type and builds its view and per-node contributions through
 * Guice. createView fetches the view provider from the root injector and links it both ways with
 * the single presenter kept by this service. createNode builds a child injector from a module made
 * by GripCheckModuleFactory out of the node's DataModel and the program API's undo-redo manager
 * and program model, then resolves the contribution from it. The node is not user-insertable and
 * accepts children, which form the body of the generated if block.
 */
package com.albevan.io.coupling.infra.robot.program.gripcheck.ifnode;

import com.google.inject.Inject;
import com.google.inject.Injector;
import com.albevan.io.coupling.gui.program.gripcheck.ifnode.GripCheckIfNodePresenter;
import com.albevan.io.coupling.gui.program.gripcheck.ifnode.GripCheckIfNodeView;
import com.albevan.io.coupling.i18n.IoCouplingI18nManager;
import com.albevan.io.coupling.infra.robot.program.gripcheck.GripCheckModuleFactory;
import com.ur.urcap.api.contribution.ViewAPIProvider;
import com.ur.urcap.api.contribution.program.ContributionConfiguration;
import com.ur.urcap.api.contribution.program.CreationContext;
import com.ur.urcap.api.contribution.program.ProgramAPIProvider;
import com.ur.urcap.api.contribution.program.swing.SwingProgramNodeService;
import com.ur.urcap.api.domain.data.DataModel;

import java.util.Locale;

public class GripCheckIfNodeService implements
        SwingProgramNodeService<GripCheckIfNodeContribution, GripCheckIfNodeViewProvider> {
    private static final String NODE_ID = "io.coupling.gripcheck.if.program.node";
    private static final String GRIP_CHECK_IF_DETECTED_PROGRAM_NODE_TITLE = IoCouplingI18nManager.translate("io.coupling.gripcheck.if.detected.program.node.title");

    /**
     * Root injector; per-node child injectors are created from it, and the view provider is
     * resolved from it directly.
     */
    private final Injector _injector;
    private final GripCheckModuleFactory _gripCheckModuleFactory;
    /**
     * Shared by every view this service creates; set to the view in bindViewAndPresenter.
     */
    private final GripCheckIfNodePresenter _presenter;

    @Inject
    public GripCheckIfNodeService(Injector injector,
            GripCheckIfNodePresenter presenter,
            GripCheckModuleFactory gripCheckModuleFactory) {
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
        // Children are the statements wrapped inside the generated if condition.
        contributionConfiguration.setChildrenAllowed(true);
        // Kept out of the insert menu, so the node is added to a program by other code rather than
        // picked by the user.
        contributionConfiguration.setUserInsertable(false);
        // Explicitly marks the node type as not deprecated, so it stays available.
        contributionConfiguration.setDeprecated(false);
    }

    @Override
    public String getTitle(Locale locale) {
        // Always returns the detected title whatever the locale; per-node titles come from the
        // contribution's getTitle, which depends on the grip check type.
        return GRIP_CHECK_IF_DETECTED_PROGRAM_NODE_TITLE;
    }

    @Override
    public GripCheckIfNodeViewProvider createView(ViewAPIProvider viewApiProvider) {
        GripCheckIfNodeViewProvider viewProvider = _injector.getInstance(GripCheckIfNodeViewProvider.class);
        // Links view and presenter before the platform calls buildUI on the returned provider.
        bindViewAndPresenter(viewProvider.getView());
        return viewProvider;
    }

    @Override
    public GripCheckIfNodeContribution createNode(ProgramAPIProvider programApiProvider,
            GripCheckIfNodeViewProvider gripCheckIfNodeViewProvider,
            DataModel dataModel,
            CreationContext creationContext) {
        Injector childInjector = createChildInjector(programApiProvider, dataModel);
        // Each node gets its own child injector, so bindings made from one node's DataModel are
        // not reused by another node.
        return childInjector.getInstance(GripCheckIfNodeContribution.class);
    }

    private Injector createChildInjector(ProgramAPIProvider programApiProvider, DataModel dataModel) {
        // The module receives the node's DataModel, from which UrElseEnabledModel reads and writes
        // its flag, plus the undo-redo manager and program model from the program API.
        return _injector
                .createChildInjector(_gripCheckModuleFactory.createGripCheckModule(dataModel, programApiProvider.getProgramAPI()
                        .getUndoRedoManager(), programApiProvider.getProgramAPI().getProgramModel()));
    }

    private void bindViewAndPresenter(GripCheckIfNodeView view) {
        view.setPresenter(_presenter);
        _presenter.setView(view);
    }

}
