/*
 * Registers the I/O coupling program node type with the URCap framework and builds its views and
 * nodes through Guice. createView gets a view provider from the injector and links the held
 * presenter and the view to each other. createNode builds a per-node module from the program API
 * and data model, wraps it in a child injector, and asks that injector for the contribution. The
 * node cannot have children.
 */
package com.albevan.io.coupling.infra.robot.program;

import com.google.inject.Inject;
import com.google.inject.Injector;
import com.albevan.io.coupling.gui.program.UrIoCouplingPresenter;
import com.albevan.io.coupling.gui.program.UrIoCouplingProgramView;
import com.albevan.io.coupling.i18n.IoCouplingI18nManager;
import com.albevan.io.coupling.infra.ioc.program.IoCouplingProgramNodeIocModule;
import com.ur.urcap.api.contribution.ViewAPIProvider;
import com.ur.urcap.api.contribution.program.ContributionConfiguration;
import com.ur.urcap.api.contribution.program.CreationContext;
import com.ur.urcap.api.contribution.program.ProgramAPIProvider;
import com.ur.urcap.api.contribution.program.swing.SwingProgramNodeService;
import com.ur.urcap.api.domain.data.DataModel;

import java.util.Locale;

public class IoCouplingProgramNodeService implements SwingProgramNodeService<IoCouplingProgramNodeContribution, IoCouplingViewProvider> {

    /**
     * getId returns this fixed identifier for the node type.
     */
    private final static String NODE_ID = "io.coupling.program.node";
    private static final String IO_COUPLING_PROGRAM_NODE_TITLE =
            IoCouplingI18nManager.translate("io.coupling.program.node.title");

    private final Injector _injector;
    private final UrIoCouplingPresenter _presenter;

    @Inject
    public IoCouplingProgramNodeService(Injector injector, UrIoCouplingPresenter presenter) {
        _injector = injector;
        _presenter = presenter;
    }

    @Override
    public String getId() {
        return NODE_ID;
    }

    @Override
    public void configureContribution(ContributionConfiguration contributionConfiguration) {
        // Child nodes are disallowed, so the node can only be a leaf in the program tree.
        contributionConfiguration.setChildrenAllowed(false);
    }

    @Override
    public String getTitle(Locale locale) {
        // The locale argument is ignored. The title was fixed by a single translate call when the
        // class was initialised.
        return IO_COUPLING_PROGRAM_NODE_TITLE;
    }

    @Override
    public IoCouplingViewProvider createView(ViewAPIProvider apiProvider) {
        // The injector supplies the view provider, whose constructor in turn receives the
        // UrIoCouplingProgramView by injection.
        IoCouplingViewProvider viewProvider = _injector.getInstance(IoCouplingViewProvider.class);
        // The presenter and the view are linked before the provider is returned, so they are
        // connected by the time the framework calls buildUI.
        bindPresenterToView(viewProvider.getView());
        return viewProvider;
    }

    @Override
    public IoCouplingProgramNodeContribution createNode(ProgramAPIProvider apiProvider,
                                                        IoCouplingViewProvider viewProvider,
                                                        DataModel dataModel,
                                                        CreationContext context) {
        // The module carries this node's API provider and data model, so objects built for the
        // node read and write this node's own data.
        IoCouplingProgramNodeIocModule programIocModule = new IoCouplingProgramNodeIocModule(apiProvider, dataModel);
        // The child injector inherits every parent binding and adds the per-node ones. The parent
        // injector itself stays unchanged, so later nodes start from the same base.
        Injector injector = _injector.createChildInjector(programIocModule);
        return injector.getInstance(IoCouplingProgramNodeContribution.class);
    }

    private void bindPresenterToView(UrIoCouplingProgramView view) {
        // The link runs both ways: the presenter can update the view, and the view can report to
        // the presenter. Every view this service creates is linked to the same _presenter field.
        _presenter.setView(view);
        view.setPresenter(_presenter);
    }
}
