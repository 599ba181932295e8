package com.albevan.gui.swing.wizard.view;

import com.albevan.gui.swing.image.resource.UrcapExtImageResourceLoader;
import com.albevan.gui.swing.view.button.AlbevanButton;
import com.albevan.gui.swing.view.label.WrapLabel;
import com.albevan.gui.swing.view.panel.AlbevanPanel;
import com.albevan.gui.swing.view.style.AlbevanStyle;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;

import org.apache.commons.lang3.text.WordUtils;

/**
 * The wizard header.
 */
public class WizardHeaderView extends JPanel {

    /**
     * Centered, and empty until setTitle is called.
     */
    private final JLabel _titleLabel = new WrapLabel("", JLabel.CENTER);

    private final JButton _closeButton;

    /**
     * Create the wizard header.
     *
     * @param imageResourceLoader the resource manager for images
     */
    public WizardHeaderView(UrcapExtImageResourceLoader imageResourceLoader) {

        _closeButton = new AlbevanButton(imageResourceLoader.getResourceImageIcon("gui/wizard/close.png"));

        final Font currentFont = _titleLabel.getFont();
        // Keeps the label's font family and forces only bold at 30 points.
        _titleLabel.setFont(new Font(currentFont.getName(), Font.BOLD, 30));

        setBackground(AlbevanStyle.BACKGROUND_COLOR_V2);
        layoutContent();
    }

    /**
     * Set the step title.
     *
     * @param text the text of the title
     */
    public void setTitle(String text) {
        // Uppercases the first letter of each whitespace-separated word and leaves the rest, e.g.
        // "select gripper" becomes "Select Gripper". Null stays null.
        _titleLabel.setText(WordUtils.capitalize(text));
    }

    /**
     * Get the close button.
     *
     * @return the close button
     */
    public JButton getCloseButton() {
        return _closeButton;
    }

    /**
     * Enable or disable the close button.
     *
     * @param isEnabled true to enable it, otherwise disable it
     */
    public void enableClose(boolean isEnabled) {
        _closeButton.setEnabled(isEnabled);
    }

    //region Private methods
    private void layoutContent() {
        // Inner panel gives the title all the width left of the close button.
        final JPanel contentPanel = new AlbevanPanel();
        contentPanel.setLayout(new BorderLayout());
        contentPanel.add(_titleLabel, BorderLayout.CENTER);
        contentPanel.add(_closeButton, BorderLayout.LINE_END);

        this.setLayout(new GridBagLayout());
        final GridBagConstraints c = new GridBagConstraints();

        // Content
        c.weightx = 1.0f;
        c.gridy = 0;
        c.fill = GridBagConstraints.BOTH;
        c.anchor = GridBagConstraints.CENTER;
        // The right inset of 15, against 10 for the separator, keeps the close button slightly
        // inside the line's end.
        c.insets = new Insets(10, 10, 0, 15);
        this.add(contentPanel, c);

        // Line
        c.gridy++;
        // The constraints object is reused: weightx, fill and anchor carry over, so the separator
        // spans the full width. Only the row and the insets change.
        c.insets = new Insets(6, 10, 0, 10);
        this.add(new JSeparator(), c);
    }
    //endregion
}
