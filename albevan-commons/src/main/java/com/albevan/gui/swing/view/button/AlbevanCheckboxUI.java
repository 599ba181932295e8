/*
 * Replaces the look and feel's checkbox icon with one that reads the button model on each paint,
 * so one static icon serves every checkbox that uses this UI.
 */
package com.albevan.gui.swing.view.button;

import com.albevan.gui.swing.view.style.AlbevanStyle;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.plaf.basic.BasicCheckBoxUI;

/**
 * Draws the checkbox as a white square outlined in blue, filled in blue when ticked, and in the
 * disabled colour when the checkbox is disabled.
 */
public class AlbevanCheckboxUI extends BasicCheckBoxUI {

    private static final int BOX_SIZE = 20;
    private static final int MARK_INSET = 5;

    private static final Icon CHECKBOX_ICON = new Icon() {
        @Override
        public void paintIcon(final Component component, final Graphics graphics, final int x, final int y) {
            final ButtonModel model = ((AbstractButton) component).getModel();

            graphics.setColor(AlbevanStyle.BACKGROUND_COLOR);
            graphics.fillRect(x, y, BOX_SIZE, BOX_SIZE);

            // The outline and the tick share this colour, because the fill below does not change
            // it.
            graphics.setColor(model.isEnabled() ? AlbevanStyle.ALBEVAN_BLUE : AlbevanStyle.BUTTON_DISABLED_COLOR);
            // drawRect covers width plus one pixel, so 19 keeps the outline inside the 20-pixel
            // box.
            graphics.drawRect(x, y, BOX_SIZE - 1, BOX_SIZE - 1);
            if (model.isSelected()) {
                // The mark is inset 5 pixels on each side, so the 20-pixel box holds a 10 by 10
                // square: 20 - 2 * 5 = 10.
                graphics.fillRect(x + MARK_INSET, y + MARK_INSET, BOX_SIZE - 2 * MARK_INSET, BOX_SIZE - 2 * MARK_INSET);
            }
        }

        @Override
        public int getIconWidth() {
            return BOX_SIZE;
        }

        @Override
        public int getIconHeight() {
            return BOX_SIZE;
        }
    };

    @Override
    public Icon getDefaultIcon() {
        return CHECKBOX_ICON;
    }
}
