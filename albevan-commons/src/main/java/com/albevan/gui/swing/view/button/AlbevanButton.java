package com.albevan.gui.swing.view.button;

import com.albevan.gui.swing.view.style.AlbevanStyle;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JButton;

/**
 * A flat button in the Albevan colours: blue at rest, lighter on hover, darker while pressed, gray
 * when disabled, with white bold text.
 */
public class AlbevanButton extends JButton {

    public AlbevanButton() {
        super();
        setupButton();
    }

    public AlbevanButton(final String text) {
        super(text);
        setupButton();
    }

    public AlbevanButton(final Icon icon) {
        super(icon);
        setupButton();
    }

    private void setupButton() {
        setFont(AlbevanStyle.BUTTON_FONT);
        setForeground(Color.WHITE);
        setFocusPainted(false);
        // The background is painted by the opaque component, not by the look and feel.
        setContentAreaFilled(false);
        setOpaque(true);
        setBorder(BorderFactory.createEmptyBorder(8, 16, 8, 16));

        updateBackground();
        // The model reports press, rollover and enabled changes.
        getModel().addChangeListener(changeEvent -> updateBackground());
    }

    private void updateBackground() {
        final ButtonModel model = getModel();
        if (!model.isEnabled()) {
            setBackground(AlbevanStyle.BUTTON_DISABLED_COLOR);
        } else if (model.isPressed()) {
            setBackground(AlbevanStyle.BUTTON_PRESSED_COLOR);
        } else if (model.isRollover()) {
            setBackground(AlbevanStyle.BUTTON_HOVER_COLOR);
        } else {
            setBackground(AlbevanStyle.ALBEVAN_BLUE);
        }
    }
}
