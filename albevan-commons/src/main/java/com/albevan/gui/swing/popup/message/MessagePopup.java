/*
 * Shows a modal message dialog and reports which option the user picked. Each option from the
 * content gets this popup as its action listener. A click records the source and disposes the
 * dialog, so showPopup, blocked in setVisible while the dialog is modal, then returns that option.
 * An optional validation checkbox keeps one option disabled until it is checked.
 */
package com.albevan.gui.swing.popup.message;

import com.albevan.gui.swing.popup.PopupOption;
import com.albevan.gui.swing.popup.AlbevanPopup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

public class MessagePopup extends AlbevanPopup implements ActionListener, ItemListener {

    private final MessagePopupContent _content;
    private PopupOption _validatedOption;
    private PopupOption _selectedOption;
    private PopupOption _closeWindowOption = new PopupOption("X");

    public MessagePopup(MessagePopupContent content) {
        super(content);
        _content = content;
        setup();
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        super.actionPerformed(e);

        // Only an exact PopupOption counts as a choice; any other source, including a PopupOption
        // subclass, is reported as the close-window option.
        if (e.getSource().getClass().equals(PopupOption.class)) {
            _selectedOption = (PopupOption) e.getSource();
        } else {
            _selectedOption = _closeWindowOption;
        }

        this.dispose();
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        // Checking enables the validated option, and unchecking disables it again.
        _validatedOption.setEnabled(e.getStateChange() == ItemEvent.SELECTED);
    }

    public PopupOption showPopup() {
        this.setLocationRelativeTo(null);
        this.setVisible(true);

        return _selectedOption;
    }

    public PopupOption getCloseWindowOption() {
        return _closeWindowOption;
    }

    private void setup() {
        this.setModal(true);
        setupPopupOptions();
        setupValidation();
    }

    private void setupPopupOptions() {
        for (PopupOption option : _content.getPopupOptions()) {
            option.addActionListener(this);
        }
    }

    private void setupValidation() {
        JCheckBox validationCheckbox = _content.getValidationCheckbox();

        if (validationCheckbox != null) {
            validationCheckbox.addItemListener(this);
            _validatedOption = _content.getValidatedOption();
            _validatedOption.setEnabled(false);
        }
    }

}
