/*
 * Builds and wires the toolbar's Swing parts, taking every object from a child injector so the
 * toolbar module's bindings are layered over the root ones. registerToolbar runs four steps: hook
 * the displayer to the platform life cycle, link the toolbar view and presenter, wire the
 * visibility widget, and make the content follow tool control changes. Each step asks the same
 * injector, so objects bound as singletons there are shared across the steps.
 */
package com.albevan.io.coupling.gui.toolbar;

import com.google.inject.Injector;
import com.albevan.io.coupling.gui.toolbar.view.UrIoCouplingToolbarView;
import com.albevan.io.coupling.gui.toolbar.visibility.SelectToolbarContentOnToolControlChange;
import com.albevan.io.coupling.infra.activation.toolbar.IoCouplingActivationToolbarView;
import com.albevan.io.coupling.infra.activation.toolbar.UrIoCouplingActivationToolbarPresenter;
import com.albevan.io.coupling.infra.ioc.toolbar.IoCouplingToolbarIocModule;
import com.albevan.io.coupling.infra.robot.resource.ControllableResourceModelHandler;

import gui.frame.ToolbarPanel;
import gui.frame.UrToolbarDisplayer;
import gui.visibility.ToggleToolbarVisibilityOnVisibilityChange;
import gui.visibility.ToolbarVisibilityPresenter;
import gui.visibility.UrToolbarVisibilitySetterView;

import org.osgi.framework.BundleContext;

import ur.polyscope.PolyscopeLifeCycleService;

public class IoCouplingG3ToolbarHandler {

   /**
    * This is a child of the root injector with the toolbar module added, and every instance below
    * comes from it.
    */
   private final Injector _childInjector;

   public IoCouplingG3ToolbarHandler(Injector rootInjector) {
      _childInjector = rootInjector.createChildInjector(new IoCouplingToolbarIocModule());
   }

   public void registerToolbar(BundleContext bundleContext) {
      setupG3ToolbarDisplayer(bundleContext);
      setupG3ToolbarViewPresenter();
      setupG3ToolbarVisibilityWidget();
      setupG3ToolbarContentSelector();
   }

   private void setupG3ToolbarDisplayer(BundleContext bundleContext) {
      PolyscopeLifeCycleService polyscopeLifeCycleService = _childInjector.getInstance(PolyscopeLifeCycleService.class);
      UrToolbarDisplayer toolbarDisplayer = _childInjector.getInstance(UrToolbarDisplayer.class);

      // The panel is set before the displayer is added as a listener, so it is in place before any
      // life cycle event can reach the displayer.
      toolbarDisplayer.setToolbarPanel(_childInjector.getInstance(ToolbarPanel.class));

      // The service receives OSGi service events from this bundle context, and the displayer is
      // then added as one of the service's listeners.
      bundleContext.addServiceListener(polyscopeLifeCycleService);
      polyscopeLifeCycleService.addListener(toolbarDisplayer);
   }

   private void setupG3ToolbarViewPresenter() {
      ToolbarIoCouplingPresenter toolbarPresenter = _childInjector.getInstance(ToolbarIoCouplingPresenter.class);
      UrIoCouplingToolbarView urIoCouplingToolbarView = _childInjector.getInstance(UrIoCouplingToolbarView.class);
      UrIoCouplingActivationToolbarPresenter urIoCouplingActivationToolbarPresenter = _childInjector.getInstance(UrIoCouplingActivationToolbarPresenter.class);
      IoCouplingActivationToolbarView ioCouplingActivationToolbarView = _childInjector.getInstance
            (IoCouplingActivationToolbarView.class);

      // The presenter reports preset test failures to this view, so the view must be set before
      // any test can fail.
      urIoCouplingToolbarView.setPresenter(toolbarPresenter);
      toolbarPresenter.setView(urIoCouplingToolbarView);
      // The activation presenter only receives its view here; nothing links back to it.
      urIoCouplingActivationToolbarPresenter.setView(ioCouplingActivationToolbarView);
   }

   private void setupG3ToolbarVisibilityWidget() {
      UrToolbarVisibilitySetterView toolbarVisibilitySetterView = _childInjector.getInstance(UrToolbarVisibilitySetterView.class);
      ToggleToolbarVisibilityOnVisibilityChange toolbarVisibilityChangeListener = _childInjector.getInstance(
            ToggleToolbarVisibilityOnVisibilityChange.class);
      ToolbarVisibilityPresenter toolbarVisibilityPresenter = _childInjector.getInstance(ToolbarVisibilityPresenter.class);

      toolbarVisibilitySetterView.setPresenter(toolbarVisibilityPresenter);
      toolbarVisibilityPresenter.onActivated(toolbarVisibilitySetterView);
      toolbarVisibilityPresenter.addVisibilityChangeListener(toolbarVisibilityChangeListener);
   }

   private void setupG3ToolbarContentSelector() {
      // The toolbar follows the tool IO control events that the installation node receives.
      _childInjector.getInstance(ControllableResourceModelHandler.class).addListener(
            _childInjector.getInstance(SelectToolbarContentOnToolControlChange.class));
   }
}
