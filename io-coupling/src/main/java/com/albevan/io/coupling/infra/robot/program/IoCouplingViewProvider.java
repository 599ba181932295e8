/*
 * Holds the injected program view so the framework can place it. The service reads it through
 * getView to link the presenter, and buildUI sizes it to the panel's preferred size and adds it to
 * that panel.
 */
package com.albevan.io.coupling.infra.robot.program;

import com.google.inject.Inject;
import com.albevan.io.coupling.gui.program.UrIoCouplingProgramView;
import com.ur.urcap.api.contribution.ContributionProvider;
import com.ur.urcap.api.contribution.program.swing.SwingProgramNodeView;

import javax.swing.JPanel;

public class IoCouplingViewProvider implements SwingProgramNodeView<IoCouplingProgramNodeContribution> {

    private final UrIoCouplingProgramView _view;

    @Inject
    public IoCouplingViewProvider(UrIoCouplingProgramView view) {
        _view = view;
    }

    public UrIoCouplingProgramView getView() {
        return _view;
    }

    @Override
    public void buildUI(JPanel panel, ContributionProvider<IoCouplingProgramNodeContribution> contributionProvider) {
        // The size is copied before the view is added, so the view asks for the same dimensions as
        // its host panel.
        _view.setPreferredSize(panel.getPreferredSize());
        panel.add(_view);
    }
}
