package com.albevan.gui.swing.keyboards.layout;

import com.albevan.gui.swing.keyboards.StyleBase;

import javax.swing.JPanel;

/**
 * The keyboard panel. Its current error is 0 while the typed value is valid and 1 otherwise; the
 * style draws it.
 */
public class KeyboardBase extends JPanel {

    private final StyleBase _style;
    private int _currentError;

    public KeyboardBase(StyleBase style) {
        _style = style;
        _style.format(this);
    }

    public int currentError() {
        return _currentError;
    }

    public void setCurrentError(int currentError) {
        _currentError = currentError;
        _style.format(this);
    }
}
