/*
 * Reports the default toolkit's screen size, in pixels, on each call.
 */
package com.albevan.gui.swing.screen;

import java.awt.Dimension;
import java.awt.Toolkit;

public class ScreenDimensionProvider {

    public Dimension get() {
        return Toolkit.getDefaultToolkit().getScreenSize();
    }
}
