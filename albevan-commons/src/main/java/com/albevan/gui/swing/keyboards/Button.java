package com.albevan.gui.swing.keyboards;

/**
 * A function button of the keyboard, such as accept, close or shift, named by its code.
 */
public class Button extends Element {

    public Button(int code, int sizeCols, int sizeRows) {
        super(code, sizeCols, sizeRows);
    }
}
