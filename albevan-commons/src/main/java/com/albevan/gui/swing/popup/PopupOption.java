package com.albevan.gui.swing.popup;

import com.albevan.gui.swing.view.button.AlbevanButton;

/**
 * A button offering one answer of a popup; the popup closes on its click.
 */
public class PopupOption extends AlbevanButton {

    public PopupOption(final String text) {
        super(text);
    }
}
