/*
 * Receives its collaborators and its own injector from Guice. createView builds a child injector
 * for each view and links the activation presenter to the view's activation panel.
 * createInstallationNode first gives the API provider to the singletons that need it. It then sets
 * up toolbar visibility over the node's data model and requests control of the controllable
 * resource. Last, it builds a child injector for the contribution. stop hides the toolbar and
 * removes the resource listeners.
 */
package com.albevan.io.coupling.infra.robot.installation;

import com.google.inject.Inject;
import com.google.inject.Injector;
import com.albevan.io.coupling.i18n.IoCouplingI18nManager;
import com.albevan.io.coupling.infra.activation.installation.UrIoCouplingActivationInstallationPresenter;
import com.albevan.io.coupling.infra.ioc.installation.IoCouplingInstallationNodeIocModule;
import com.albevan.io.coupling.infra.ioc.installation.IoCouplingInstallationViewIocModule;
import com.albevan.io.coupling.infra.robot.resource.ControllableResourceModelHandler;
import com.albevan.io.coupling.infra.robot.resource.SetVoltageOnToolControlGranted;
import com.ur.urcap.api.contribution.ViewAPIProvider;
import com.ur.urcap.api.contribution.installation.ContributionConfiguration;
import com.ur.urcap.api.contribution.installation.CreationContext;
import com.ur.urcap.api.contribution.installation.InstallationAPIProvider;
import com.ur.urcap.api.contribution.installation.swing.SwingInstallationNodeService;
import com.ur.urcap.api.domain.data.DataModel;
import com.ur.urcap.api.domain.resource.ControllableResourceModel;

import gui.object.detection.UrDigitalInputGetterFactory;
import gui.visibility.ToolbarVisibilityPresenter;
import gui.visibility.UrToolbarVisibilityModel;

import java.util.Locale;

//Defines the installation node behaviour (settings)
public class IoCouplingInstallationNodeService implements
               SwingInstallationNodeService<IoCouplingInstallationNodeContribution,
                                            IoCouplingInstallationNodeViewProvider>
{
    /**
     * Translated once, when the class initialises, so getTitle ignores its locale argument.
     */
    private static final String INSTALLATION_NODE_TITLE =
                                IoCouplingI18nManager.translate("io.coupling.installation.node.title");

    private final ControllableResourceModelHandler _controllableResourceModelHandler;
    private final IoCouplingDigitalOutputSetterDelegate _ioCouplingDigitalOutputSetterDelegate;
    private final UrDigitalInputGetterFactory _ioCouplingUrDigitalInputGetterFactory;
    /**
     * The injector that created this service. Child injectors built from it inherit its bindings
     * and share its singletons.
     */
    private final Injector _installationNodeServiceInjector;
    private final ToolbarVisibilityPresenter _toolbarVisibilityPresenter;

    @SuppressWarnings("WeakerAccess")
    @Inject
    IoCouplingInstallationNodeService(ControllableResourceModelHandler controllableResourceModelHandler,
                                      SetVoltageOnToolControlGranted setVoltageOnToolControlGranted,
                                      ToolbarVisibilityPresenter toolbarVisibilityPresenter,
                                      Injector installationNodeServiceInjector,
                                      IoCouplingDigitalOutputSetterDelegate ioCouplingDigitalOutputSetterDelegate,
                                      UrDigitalInputGetterFactory ioCouplingUrDigitalInputGetterFactory)
    {
        _controllableResourceModelHandler = controllableResourceModelHandler;
        _ioCouplingDigitalOutputSetterDelegate = ioCouplingDigitalOutputSetterDelegate;
        _ioCouplingUrDigitalInputGetterFactory = ioCouplingUrDigitalInputGetterFactory;
        // Listener added at construction and removed again in stop.
        _controllableResourceModelHandler.addListener(setVoltageOnToolControlGranted);
        _installationNodeServiceInjector = installationNodeServiceInjector;
        _toolbarVisibilityPresenter = toolbarVisibilityPresenter;
    }

    @Override
    public void configureContribution(ContributionConfiguration configuration)
    { }

    @Override
    public String getTitle(Locale locale)
    {
        return INSTALLATION_NODE_TITLE;
    }

    @Override
    public IoCouplingInstallationNodeViewProvider createView(ViewAPIProvider apiProvider)
    {
        // A new child injector on every call, so objects bound only in the view module are created
        // fresh for each view.
        Injector installationViewInjector = _installationNodeServiceInjector
                .createChildInjector(new IoCouplingInstallationViewIocModule());
        UrIoCouplingActivationInstallationPresenter urIoCouplingActivationInstallationPresenter =
           installationViewInjector.getInstance(UrIoCouplingActivationInstallationPresenter.class);

        IoCouplingInstallationNodeViewProvider viewProvider =
                installationViewInjector.getInstance(IoCouplingInstallationNodeViewProvider.class);

        // Both come from the same child injector, so the presenter drives the same activation view
        // instance that buildUI adds to the panel.
        urIoCouplingActivationInstallationPresenter.setView(viewProvider.getActivationView());

        return viewProvider;
    }

    @Override
    public IoCouplingInstallationNodeContribution createInstallationNode(InstallationAPIProvider apiProvider,
                                                                         IoCouplingInstallationNodeViewProvider view,
                                                                         DataModel model,
                                                                         CreationContext context)
    {
        // These must run before anything calls the delegate's get or uses the input getter
        // factory; otherwise the delegate's precondition fails.
        _ioCouplingDigitalOutputSetterDelegate.setApiProvider(apiProvider);
        _ioCouplingUrDigitalInputGetterFactory.setApiProvider(apiProvider);
        // The visibility model wraps this node's DataModel and must be set before initialize.
        _toolbarVisibilityPresenter.setVisibilityModel(new UrToolbarVisibilityModel(model));
        _toolbarVisibilityPresenter.initialize();
        // The handler, which already carries the voltage listener, receives the control callbacks.
        requestControllableResourceControl(apiProvider);

        IoCouplingInstallationNodeIocModule installationIoCModule =
                new IoCouplingInstallationNodeIocModule(apiProvider);

        // Each node gets its own child injector holding the API provider module; resolving the
        // contribution registers its script functions.
        Injector installationInjector =
                _installationNodeServiceInjector.createChildInjector(installationIoCModule);

        return installationInjector.getInstance(IoCouplingInstallationNodeContribution.class);
    }

    @Override
    public void stop()
    {
        // After this, the handler has no listeners, so later control events reach none.
        _toolbarVisibilityPresenter.onHideToolbarSelected();
        _controllableResourceModelHandler.removeListeners();
    }

    private void requestControllableResourceControl(InstallationAPIProvider apiProvider)
    {
        ControllableResourceModel controllableResourceModel = getControllableResourceModel(apiProvider);
        controllableResourceModel.requestControl(_controllableResourceModelHandler);
    }

    private ControllableResourceModel getControllableResourceModel(InstallationAPIProvider apiProvider)
    {
        return apiProvider.getInstallationAPI().getControllableResourceModel();
    }
}
