/*
 * Builds a Swing checkbox that uses the shared background color, turns off rollover highlighting
 * and installs its own checkbox UI delegate.
 */
package com.albevan.gui.swing.view.button;

import com.albevan.gui.swing.view.style.AlbevanStyle;

import javax.swing.JCheckBox;

public class AlbevanCheckbox extends JCheckBox {

    public AlbevanCheckbox(String text) {
        super(text);
        setupCheckbox();
    }

    private void setupCheckbox() {
        setBackground(AlbevanStyle.BACKGROUND_COLOR);
        setRolloverEnabled(false);
        setUI(new AlbevanCheckboxUI());
    }


}
