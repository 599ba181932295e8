package com.albevan.gui.swing.keyboards;

import com.albevan.gui.swing.keyboards.layout.KeyboardBase;

import java.awt.Dimension;

/**
 * How a keyboard and its elements look at rest, pressed and disabled.
 */
public abstract class StyleBase {

    public abstract Key format(Key key);

    public abstract void formatPressed(Key key);

    public abstract void formatReleased(Key key);

    public abstract void formatEnabled(Key key, boolean enabled);

    public abstract Button format(Button button);

    public abstract void formatPressed(Button button);

    public abstract void formatReleased(Button button);

    public abstract void formatEnabled(Button button, boolean enabled);

    public abstract void format(KeyboardBase keyboard);

    public abstract void formatEnabled(KeyboardBase keyboard, boolean enabled);

    public abstract Dimension getDimension();

    /**
     * The text a key shows: the character of its code.
     */
    protected String codeToText(Key key) {
        return String.valueOf((char) key.code());
    }
}
