/*
 * Holds one child at a time and swaps it between the preset toolbar and a notice panel, starting
 * with the toolbar. Each swap is queued on the Swing event thread, so enableToolbar and
 * disableToolbar may be called from any thread, and the last call queued decides which panel
 * stays.
 */
package com.albevan.io.coupling.gui.toolbar.visibility;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.albevan.io.coupling.gui.toolbar.view.UrIoCouplingToolbarView;

import gui.visibility.ToolbarContentSelector;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

@Singleton
public class IoCouplingToolbarContentSelector extends JPanel implements ToolbarContentSelector {
    private final JPanel _enabledPanel;
    private final JPanel _disabledPanel;

    @Inject
    public IoCouplingToolbarContentSelector(UrIoCouplingToolbarView enabledPanel,
                                            IoCouplingToolbarInaccessiblePanel disabledPanel) {
        _enabledPanel = enabledPanel;
        _disabledPanel = disabledPanel;

        add(enabledPanel);
    }

    public void enableToolbar() {
        showPanel(_enabledPanel);
    }

    public void disableToolbar() {
        showPanel(_disabledPanel);
    }

    /**
     * removeAll before add keeps just one child, and revalidate then repaint make the new layout
     * appear.
     */
    private void showPanel(final JPanel panel) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                removeAll();
                add(panel);

                revalidate();
                repaint();
            }
        });
    }
}
