package com.albevan.gui.swing.view.panel;

import com.albevan.gui.swing.view.style.AlbevanStyle;

import javax.swing.JPanel;

/**
 * This panel is the full application background.
 */
public class AlbevanPanel extends JPanel {

    /**
     * Create the Albevan background panel.
     */
    public AlbevanPanel() {
        super();

        // Uses the light gray BACKGROUND_COLOR_V2, not white BACKGROUND_COLOR, for every subclass.
        setBackground(AlbevanStyle.BACKGROUND_COLOR_V2);
    }
}
