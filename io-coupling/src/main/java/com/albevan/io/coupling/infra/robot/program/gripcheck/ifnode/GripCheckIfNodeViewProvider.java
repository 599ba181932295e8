/*
 * Hosts the injected if node view inside the Swing panel given to buildUI, and hands that view to
 * the service for presenter binding.
 */
package com.albevan.io.coupling.infra.robot.program.gripcheck.ifnode;

import com.google.inject.Inject;
import com.albevan.io.coupling.gui.program.gripcheck.ifnode.GripCheckIfNodeView;
import com.ur.urcap.api.contribution.ContributionProvider;
import com.ur.urcap.api.contribution.program.swing.SwingProgramNodeView;

import javax.swing.JPanel;

public class GripCheckIfNodeViewProvider implements SwingProgramNodeView<GripCheckIfNodeContribution> {
    private final GripCheckIfNodeView _view;

    @Inject
    GripCheckIfNodeViewProvider(GripCheckIfNodeView view) {
        _view = view;
    }

    @Override
    public void buildUI(JPanel jPanel, ContributionProvider<GripCheckIfNodeContribution> contributionProvider) {
        // The view takes the panel's preferred size before it is added, so it fills the area the
        // platform reserves.
        _view.setPreferredSize(jPanel.getPreferredSize());
        jPanel.add(_view);
    }

    /**
     * Package-private, read by GripCheckIfNodeService when binding view and presenter.
     */
    GripCheckIfNodeView getView() {
        return _view;
    }
}
