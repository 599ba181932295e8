/*
 * Shows one label with the localized notice used when the toolbar is disabled; the text is read
 * once, when the class loads.
 */
package com.albevan.io.coupling.gui.toolbar.visibility;

import com.albevan.io.coupling.i18n.IoCouplingI18nManager;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class IoCouplingToolbarInaccessiblePanel extends JPanel {
    private static final String message = IoCouplingI18nManager.translate("Toolbar.InacessibleToolbar.Message");

    public IoCouplingToolbarInaccessiblePanel() {
        add(new JLabel(message));
    }
}
