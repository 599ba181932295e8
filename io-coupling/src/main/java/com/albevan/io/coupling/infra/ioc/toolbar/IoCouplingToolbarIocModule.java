/*
 * Guice wiring for the IO coupling toolbar: it picks the displayer implementation, the panel and
 * title qualified by @ToolbarView and @ToolbarTitle, and the activation presenter that injections
 * of the presenter interface receive when this module is installed.
 */
package com.albevan.io.coupling.infra.ioc.toolbar;

import com.google.inject.AbstractModule;
import com.albevan.io.coupling.gui.toolbar.visibility.IoCouplingToolbarContentSelector;
import com.albevan.io.coupling.i18n.IoCouplingI18nManager;
import com.albevan.io.coupling.infra.activation.IoCouplingActivationPresenter;
import com.albevan.io.coupling.infra.activation.toolbar.UrIoCouplingActivationToolbarPresenter;

import gui.frame.ToolbarTitle;
import gui.frame.ToolbarView;
import gui.frame.UrToolbarDisplayer;
import gui.visibility.ToolbarDisplayer;

import javax.swing.JPanel;

public class IoCouplingToolbarIocModule extends AbstractModule {

    /**
     * Translated once, when the class loads.
     */
    private static final String TITLE = IoCouplingI18nManager.translate("io.coupling.toolbar.title");

    @Override
    protected void configure() {
        bind(ToolbarDisplayer.class).to(UrToolbarDisplayer.class);
        // Only a JPanel qualified with @ToolbarView resolves to this view.
        bind(JPanel.class).annotatedWith(ToolbarView.class).to(IoCouplingToolbarContentSelector.class);
        // Bound as one instance, so every @ToolbarTitle String injection gets the same translated
        // text.
        bind(String.class).annotatedWith(ToolbarTitle.class).toInstance(TITLE);

        // Selects the toolbar presenter rather than any other presenter implementation.
        bind(IoCouplingActivationPresenter.class).to(UrIoCouplingActivationToolbarPresenter.class);
    }
}
