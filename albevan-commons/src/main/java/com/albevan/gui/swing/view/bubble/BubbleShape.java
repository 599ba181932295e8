package com.albevan.gui.swing.view.bubble;

/**
 * The shapes a bubble can be drawn in.
 */
public enum BubbleShape {
    CIRCLE,
    TRIANGLE
}
