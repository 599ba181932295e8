/*
 * Paints a toolbar header button as a colored strip holding an icon and a bold white title, and
 * switches the icon and background with the button's state. installUI removes the border and
 * places the two labels this instance owns into the button with a MigLayout. paint then picks the
 * state before handing over to the basic button painting. Because the labels belong to the UI
 * object, each button needs its own instance.
 */
package gui.frame;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.plaf.basic.BasicButtonUI;

import net.miginfocom.swing.MigLayout;

class ToolbarButtonUi extends BasicButtonUI {

    private final Icon _releasedIcon;
    private final Icon _pressedIcon;
    private final JLabel _textLabel;
    private final JLabel _iconLabel;

    ToolbarButtonUi(final Icon releasedIcon, final Icon pressedIcon, final String text) {
        _releasedIcon = releasedIcon;
        _pressedIcon = pressedIcon;
        _textLabel = new JLabel(text);
        _textLabel.setForeground(Color.WHITE);
        // OR-ing BOLD into the current style adds bold and keeps any other style bits the default
        // font already has.
        _textLabel.setFont(_textLabel.getFont().deriveFont(_textLabel.getFont().getStyle() | Font.BOLD));
        _iconLabel = new JLabel();
    }

    @Override
    public void installUI(final JComponent component) {
        final AbstractButton button = (AbstractButton) component;
        button.setBorder(BorderFactory.createEmptyBorder());
        layoutComponents(button);
        super.installUI(component);
    }

    /**
     * Height follows the icon for the current pressed state, and width is read from the
     * component's own preferred size, which the header panel sets on each button.
     */
    @Override
    public Dimension getPreferredSize(final JComponent component) {
        final AbstractButton button = (AbstractButton) component;
        if (isPressed(button)) {
            return new Dimension(component.getPreferredSize().width, _pressedIcon.getIconHeight());
        } else {
            return new Dimension(component.getPreferredSize().width, _releasedIcon.getIconHeight());
        }
    }

    /**
     * Disabled takes priority over pressed: a disabled button shows gray with the released icon
     * whatever the model's pressed flag says. Background and icon are updated before super.paint,
     * so that paint pass already uses them.
     */
    @Override
    public void paint(final Graphics graphics, final JComponent component) {
        final AbstractButton button = (AbstractButton) component;
        if (!button.isEnabled()) {
            paintDisabledButton(button);
        } else {
            if (isPressed(button)) {
                paintPressedButton(button);
            } else {
                paintReleasedButton(button);
            }
        }
        super.paint(graphics, component);
    }

    private boolean isPressed(final AbstractButton button) {
        return button.getModel().isPressed();
    }

    private void paintReleasedButton(final AbstractButton button) {
        button.setBackground(Color.BLACK);
        _iconLabel.setIcon(_releasedIcon);
    }

    private void paintPressedButton(final AbstractButton button) {
        button.setBackground(Color.DARK_GRAY);
        _iconLabel.setIcon(_pressedIcon);
    }

    private void paintDisabledButton(final AbstractButton button) {
        button.setBackground(Color.GRAY);
        _iconLabel.setIcon(_releasedIcon);
    }

    private void layoutComponents(final AbstractButton button) {
        // "ins 0" removes the layout insets so the icon sits at the button edge, and the title
        // follows 15 pixels to its right.
        button.setLayout(new MigLayout("ins 0"));
        button.add(_iconLabel);
        button.add(_textLabel, "gapleft 15");
    }
}
