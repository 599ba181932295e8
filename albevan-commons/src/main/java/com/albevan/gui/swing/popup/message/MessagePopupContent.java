package com.albevan.gui.swing.popup.message;

import com.albevan.gui.swing.popup.PopupOption;
import com.albevan.gui.swing.view.button.AlbevanCheckbox;
import com.albevan.gui.swing.view.label.WrapLabel;

import java.awt.FlowLayout;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A message above its options. With a validation text, a checkbox is shown too, and the validated
 * option stays disabled until it is ticked.
 */
public class MessagePopupContent extends JPanel {

    private final List<PopupOption> _popupOptions;
    private final JCheckBox _validationCheckbox;
    private final PopupOption _validatedOption;

    public MessagePopupContent(final String message, final List<PopupOption> popupOptions) {
        this(message, popupOptions, null, null);
    }

    public MessagePopupContent(final String message, final List<PopupOption> popupOptions,
                               final String validationText, final PopupOption validatedOption) {
        _popupOptions = popupOptions;
        _validationCheckbox = validationText == null ? null : new AlbevanCheckbox(validationText);
        _validatedOption = validatedOption;

        layoutContent(message);
    }

    public List<PopupOption> getPopupOptions() {
        return _popupOptions;
    }

    /**
     * Null when the message asks for no validation.
     */
    public JCheckBox getValidationCheckbox() {
        return _validationCheckbox;
    }

    public PopupOption getValidatedOption() {
        return _validatedOption;
    }

    private void layoutContent(final String message) {
        setOpaque(false);
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        add(new WrapLabel(message, JLabel.LEFT));
        if (_validationCheckbox != null) {
            add(_validationCheckbox);
        }

        final JPanel optionsPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        optionsPanel.setOpaque(false);
        // Aligned like the message and the checkbox, so that BoxLayout gives the message its width.
        optionsPanel.setAlignmentX(LEFT_ALIGNMENT);
        for (PopupOption option : _popupOptions) {
            optionsPanel.add(option);
        }
        add(optionsPanel);
    }
}
