/*
 * Registers the grip check else node type with the platform and builds its view and per-node
 * contributions through Guice. configureContribution allows children but keeps the node out of the
 * insert menu. createView fetches the view provider from the root injector and links it both ways
 * with the presenter held by this service. createNode creates a child injector per node, bound
 * through GripCheckModuleFactory to a new ElseEnabledVolatileModel, so each else node gets its own
 * flag instance; the node's DataModel argument is not used to build it.
 */
package com.albevan.io.coupling.infra.robot.program.gripcheck.elsenode;

import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Module;
import com.albevan.io.coupling.gui.program.gripcheck.elsenode.GripCheckElseNodePresenter;
import com.albevan.io.coupling.gui.program.gripcheck.elsenode.GripCheckElseNodeView;
import com.albevan.io.coupling.i18n.IoCouplingI18nManager;
import com.albevan.io.coupling.infra.robot.program.gripcheck.GripCheckModuleFactory;
import com.albevan.io.coupling.model.ElseEnabledVolatileModel;
import com.ur.urcap.api.contribution.ViewAPIProvider;
import com.ur.urcap.api.contribution.program.ContributionConfiguration;
import com.ur.urcap.api.contribution.program.CreationContext;
import com.ur.urcap.api.contribution.program.ProgramAPIProvider;
import com.ur.urcap.api.contribution.program.swing.SwingProgramNodeService;
import com.ur.urcap.api.domain.data.DataModel;

import java.util.Locale;

public class GripCheckElseProgramNodeService implements
        SwingProgramNodeService<GripCheckElseProgramNodeContribution, GripCheckElseViewProvider> {
    private static final String NODE_ID = "io.coupling.gripcheck.else.program.node";
    private static final String NODE_TITLE = IoCouplingI18nManager.translate("io.coupling.gripcheck.else.title");

    private final Injector _injector;
    /**
     * One presenter instance shared by this service; createView binds it to the view, and each
     * contribution's openView later gives it that node's model.
     */
    private final GripCheckElseNodePresenter _presenter;
    /**
     * Set only in the constructor; used by createChildInjector to build the per-node module.
     */
    private GripCheckModuleFactory _gripCheckModuleFactory;

    @Inject
    public GripCheckElseProgramNodeService(Injector injector,
            GripCheckElseNodePresenter presenter,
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
        // Children are allowed so the statements of the else branch can sit under this node and be
        // written by writeChildren.
        contributionConfiguration.setChildrenAllowed(true);
        // Not user-insertable, so the node never appears in the insert menu and has to be added to
        // the program by other code.
        contributionConfiguration.setUserInsertable(false);
    }

    @Override
    public String getTitle(Locale locale) {
        // Returns the same translated title for every locale, since the translation is resolved
        // once when the class loads.
        return NODE_TITLE;
    }

    @Override
    public GripCheckElseViewProvider createView(ViewAPIProvider viewApiProvider) {
        // The view provider and its view come from the root injector, not a per-node child
        // injector.
        GripCheckElseViewProvider viewProvider = _injector.getInstance(GripCheckElseViewProvider.class);
        bindPresenterToView(viewProvider.getView());
        return viewProvider;
    }

    @Override
    public GripCheckElseProgramNodeContribution createNode(ProgramAPIProvider programApiProvider,
            GripCheckElseViewProvider gripCheckElseViewProvider,
            DataModel dataModel,
            CreationContext creationContext) {
        Injector injector = createChildInjector();
        return injector.getInstance(GripCheckElseProgramNodeContribution.class);
    }

    private Injector createChildInjector() {
        // A new volatile model per call means two else nodes never share one else-enabled flag.
        Module module = _gripCheckModuleFactory.createGripCheckElseModule(new ElseEnabledVolatileModel());
        // The child injector inherits root bindings and adds the module's bindings, from which the
        // contribution's constructor arguments are resolved.
        return _injector.createChildInjector(module);
    }

    private void bindPresenterToView(GripCheckElseNodeView view) {
        // Both links are set so the presenter can update the view and the view can forward user
        // actions to the presenter.
        _presenter.setView(view);
        view.setPresenter(_presenter);
    }

}
