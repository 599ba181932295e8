/*
 * Supplies the Swing view for the grip-check parent node. buildUI sizes the injected view to the
 * panel's preferred size and adds it to the panel, and getView lets the service reach the same
 * view to bind it to the presenter.
 */
package com.albevan.io.coupling.infra.robot.program.gripcheck.parentnode;

import com.google.inject.Inject;
import com.albevan.io.coupling.gui.program.gripcheck.parentnode.GripCheckParentNodeView;
import com.ur.urcap.api.contribution.ContributionProvider;
import com.ur.urcap.api.contribution.program.swing.SwingProgramNodeView;

import javax.swing.JPanel;

public class GripCheckParentNodeViewProvider implements SwingProgramNodeView<GripCheckParentNodeContribution> {

    private final GripCheckParentNodeView _view;

    @Inject
    GripCheckParentNodeViewProvider(GripCheckParentNodeView view) {
        _view = view;
    }

    @Override
    public void buildUI(JPanel panel, ContributionProvider<GripCheckParentNodeContribution> contributionProvider) {
        _view.setPreferredSize(panel.getPreferredSize());
        panel.add(_view);
    }

    GripCheckParentNodeView getView() {
        return _view;
    }
}
