package com.albevan.gui.swing.keyboards;

/**
 * A key that types the character of its code.
 */
public class Key extends Element {

    public Key(int code, int sizeCols, int sizeRows) {
        super(code, sizeCols, sizeRows);
    }
}
