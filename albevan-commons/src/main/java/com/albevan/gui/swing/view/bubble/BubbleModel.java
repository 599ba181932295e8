/*
 * Mutable holder of everything BubbleRenderer needs to draw one bubble: fill and text colors,
 * diameter, font, shape, text and two sizing flags. When fontAutoSize is set, the renderer shrinks
 * the font one point at a time until the text fits. It then writes the result back through setFont
 * and clears needAutoResize, so later renders reuse that size until the flag is set true again.
 */
package com.albevan.gui.swing.view.bubble;

import java.awt.Color;
import java.awt.Font;

/**
 * The bubble model is part of a bubble. It's the data part of it.
 * It helps creates and store a bubble representation. These properties will help
 * the bubble renderer to draw a bubble.
 */
public class BubbleModel {
    private Color _color;
    private Color _fontColor;
    /**
     * Used as both width and height of the rendered image, so a value of zero or less makes
     * rendering fail.
     */
    private int _diameter;
    private Font _font;
    private BubbleShape _bubbleShape;
    private String _text;
    /**
     * Starts true so the first autosized render fits the font; the renderer sets it to false
     * afterwards.
     */
    private boolean _needAutoResize = true;
    private boolean _fontAutoSize;

    /*
     * Constructor of the BubbleModel.
     */
    public BubbleModel(Color color, Color fontColor, int diameter, Font font, BubbleShape bubbleShape, String text, boolean fontAutoSize) {
        this._color = color;
        this._fontColor = fontColor;
        this._diameter = diameter;
        this._font = font;
        this._bubbleShape = bubbleShape;
        this._text = text;
        this._fontAutoSize = fontAutoSize;
    }

    /* Accessors - mutators */
    public Color getColor() {
        return _color;
    }

    public void setColor(Color color) {
        this._color = color;
    }

    public Color getFontColor() {
        return _fontColor;
    }

    public void setFontColor(Color fontColor) {
        this._fontColor = fontColor;
    }

    public int getDiameter() {
        return _diameter;
    }

    public void setDiameter(int diameter) {
        this._diameter = diameter;
    }

    public Font getFont() {
        return _font;
    }

    public void setFont(Font font) {
        this._font = font;
    }

    public BubbleShape getBubbleShape() {
        return _bubbleShape;
    }

    public void setBubbleShape(BubbleShape bubbleShape) {
        this._bubbleShape = bubbleShape;
    }

    public String getText() {
        return _text;
    }

    public void setText(String text) {
        // Does not reset the resize flag, so new text keeps the previously fitted font size unless
        // setNeedAutoResize(true) is also called.
        this._text = text;
    }

    public boolean isNeedAutoResize() {
        return _needAutoResize;
    }

    public void setNeedAutoResize(boolean needAutoResize) {
        this._needAutoResize = needAutoResize;
    }

    public boolean isFontAutoSize() {
        return _fontAutoSize;
    }

    public void setFontAutoSize(boolean fontAutoSize) {
        this._fontAutoSize = fontAutoSize;
    }
}
