/*
 * Hosts the injected else node view inside the Swing panel the platform passes to buildUI, and
 * exposes that view so the service can bind the presenter to it.
 */
package com.albevan.io.coupling.infra.robot.program.gripcheck.elsenode;

import com.google.inject.Inject;
import com.albevan.io.coupling.gui.program.gripcheck.elsenode.GripCheckElseNodeView;
import com.ur.urcap.api.contribution.ContributionProvider;
import com.ur.urcap.api.contribution.program.swing.SwingProgramNodeView;

import javax.swing.JPanel;

public class GripCheckElseViewProvider implements SwingProgramNodeView<GripCheckElseProgramNodeContribution> {
    private final GripCheckElseNodeView _view;

    @Inject
    public GripCheckElseViewProvider(GripCheckElseNodeView view) {
        _view = view;
    }

    @Override
    public void buildUI(JPanel jPanel, ContributionProvider<GripCheckElseProgramNodeContribution> contributionProvider) {
        // The view takes the panel's preferred size before being added, so it is laid out to fill
        // the space the platform reserves.
        _view.setPreferredSize(jPanel.getPreferredSize());
        jPanel.add(_view);
    }

    /**
     * Used by GripCheckElseProgramNodeService.createView to link this view with its presenter.
     */
    public GripCheckElseNodeView getView() {
        return _view;
    }
}
