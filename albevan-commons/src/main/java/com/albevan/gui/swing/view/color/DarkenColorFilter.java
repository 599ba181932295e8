/*
 * Scales each RGB channel by 0.8 and truncates, so 255 becomes 204 and 200 becomes 160; alpha is
 * copied unchanged.
 */
package com.albevan.gui.swing.view.color;

import java.awt.Color;

/**
 * Darkens a colour, keeping its alpha.
 */
public class DarkenColorFilter {

    private static final float DARKEN_FACTOR = 0.8f;

    public Color filter(final Color color) {
        return new Color((int) (color.getRed() * DARKEN_FACTOR), (int) (color.getGreen() * DARKEN_FACTOR),
                (int) (color.getBlue() * DARKEN_FACTOR), color.getAlpha());
    }
}
