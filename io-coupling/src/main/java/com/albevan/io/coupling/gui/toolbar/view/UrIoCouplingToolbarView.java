/*
 * Lays out the preset buttons and the activation panel side by side in one row and passes a
 * presenter on to the preset buttons. As a Guice singleton, every place that injects this view
 * gets the same panel. Errors from a preset test are shown to the user in a modal error dialog.
 */
package com.albevan.io.coupling.gui.toolbar.view;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.albevan.io.coupling.gui.toolbar.ToolbarIoCouplingPresenter;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

@Singleton
public class UrIoCouplingToolbarView extends JPanel {
    private final UrIoCouplingToolbarPresetPanel _urIoCouplingToolbarPresetPanel;
    private final ToolbarActivationPanel _toolbarActivationPanel;

    @Inject
    public UrIoCouplingToolbarView(UrIoCouplingToolbarPresetPanel urIoCouplingToolbarPresetPanel,
                                   ToolbarActivationPanel toolbarActivationPanel) {
        _urIoCouplingToolbarPresetPanel = urIoCouplingToolbarPresetPanel;
        _toolbarActivationPanel = toolbarActivationPanel;

        layoutContent();
    }

    /**
     * Preset clicks have no effect until this has been called.
     */
    public void setPresenter(ToolbarIoCouplingPresenter presenter) {
        _urIoCouplingToolbarPresetPanel.setPresenter(presenter);
    }

    public void onPresetTestError(Exception exception) {
        JOptionPane.showMessageDialog(this, exception.getMessage(), "UrIoCouplingToolbarView Error", JOptionPane.ERROR_MESSAGE);
    }

    private void layoutContent() {
        setLayout(new MigLayout());

        // "split 2" makes this cell hold two components, so the activation panel sits to the right
        // of the presets on the same row.
        add(_urIoCouplingToolbarPresetPanel, "split 2");
        add(_toolbarActivationPanel, "wrap");
    }
}
