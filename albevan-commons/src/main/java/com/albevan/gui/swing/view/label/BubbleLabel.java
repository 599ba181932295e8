/*
 * Label version of the bubble button: it shows only an icon rendered from a bubble model and keeps
 * its own size pinned to the bubble diameter. Each setter updates the model and calls
 * refreshBubble, which renders the icon and installs it through the superclass setIcon. The public
 * setIcon rejects non-null icons. setDiameter also applies the fixed size again before rendering,
 * so the component's bounds keep matching the current diameter.
 */
package com.albevan.gui.swing.view.label;

import com.albevan.gui.swing.view.bubble.BubbleModel;
import com.albevan.gui.swing.view.bubble.BubbleRenderer;
import com.albevan.gui.swing.view.bubble.BubbleShape;
import com.albevan.gui.swing.view.style.AlbevanStyle;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.Icon;
import javax.swing.JLabel;

public class BubbleLabel extends JLabel
{
    private static final Color DEFAULT_COLOR                 = Color.BLACK;
    private static final Color FONT_DEFAULT_COLOR            = Color.WHITE;
    private static final String DEFAULT_TEXT                 = "";
    private static final int DEFAULT_DIAMETER                = 30;
    private static final Font DEFAULT_FONT                   = AlbevanStyle.BUTTON_FONT;
    private static final boolean DEFAULT_FONT_AUTO_RESIZE    = false;
    private static final BubbleShape DEFAULT_BUBBLE_SHAPE    = BubbleShape.CIRCLE;

    private final BubbleModel      _bubbleModel;
    private final BubbleRenderer   _bubbleRenderer           = new BubbleRenderer();

    public BubbleLabel()
    {
        this(DEFAULT_TEXT);
    }

    public BubbleLabel(final String text)
    {
        this(DEFAULT_COLOR, FONT_DEFAULT_COLOR, text);
    }

    public BubbleLabel(final Color color, final Color fontColor, final String text)
    {
        this(color, fontColor, text, DEFAULT_DIAMETER);
    }

    public BubbleLabel(final Color color, final Color fontColor, final String text, final int diameter)
    {
        this(color, fontColor, text, diameter, DEFAULT_FONT);
    }

    public BubbleLabel(final Color color, final Color fontColor, final String text, final int diameter, final Font font)
    {
        this(color, fontColor, text, diameter, font, DEFAULT_FONT_AUTO_RESIZE, DEFAULT_BUBBLE_SHAPE);
    }

    public BubbleLabel(final Color color, final Color fontColor, final String text, final int diameter, final BubbleShape bubbleShape)
    {
        this(color, fontColor, text, diameter, DEFAULT_FONT, DEFAULT_FONT_AUTO_RESIZE, bubbleShape);
    }

    /**
     * The model is built before layoutComponents, because setToSize reads the diameter from it.
     * The default diameter of 30 gives a 30 by 30 label.
     */
    public BubbleLabel(final Color color, final Color fontColor, final String text, final int diameter, final Font font, final boolean fontAutoSize, final BubbleShape bubbleShape)
    {
        _bubbleModel = new BubbleModel(color, fontColor, diameter, font, bubbleShape, text, fontAutoSize);
        setupComponents();
        layoutComponents();
        refreshBubble();
    }

    public void setColor(final Color color)
    {
        _bubbleModel.setColor(color);
        refreshBubble();
    }

    /**
     * The auto-resize flag is set before rendering, so the render that follows sees it.
     * setBubbleFont does the same.
     */
    public void setFontAutoSize(final boolean fontAutoSize)
    {
        _bubbleModel.setFontAutoSize(fontAutoSize);
        _bubbleModel.setNeedAutoResize(true);
        refreshBubble();
    }

    public void setFontColor(final Color fontColor)
    {
        _bubbleModel.setFontColor(fontColor);
        refreshBubble();
    }

    /**
     * Resizes the component before rendering, so the new icon and the new bounds are applied
     * together.
     */
    public void setDiameter(final int diameter)
    {
        _bubbleModel.setDiameter(diameter);
        setToSize();
        refreshBubble();
    }

    public void setBubbleFont(final Font font)
    {
        _bubbleModel.setFont(font);
        _bubbleModel.setNeedAutoResize(true);
        refreshBubble();
    }

    public void setBubbleShape(final BubbleShape bubbleShape)
    {
        _bubbleModel.setBubbleShape(bubbleShape);
        refreshBubble();
    }

    private void refreshBubble()
    {
        // Goes through the superclass setIcon, because the override below would reject the
        // rendered icon.
        super.setIcon(_bubbleRenderer.getRenderedBubble(_bubbleModel));
    }

    /**
     * A non-null icon throws. A null icon passes silently and leaves the current bubble icon in
     * place.
     */
    @Override
    public void setIcon(final Icon icon)
    {
        if (icon != null)
        {
            throw new RuntimeException("BubbleLabel does not allow directly setting the icon. Use the field accessors instead.");
        }
    }

    private void setupComponents()
    {
        // Nothing to setup
    }

    private void layoutComponents()
    {
        setToSize();
    }

    /**
     * Pins the minimum, preferred, maximum and current size to a square of the diameter, so layout
     * managers keep the label exactly bubble-sized. Only diameter changes call it; shape and font
     * changes leave the size alone.
     */
    private void setToSize()
    {
        final Dimension dimension = new Dimension(_bubbleModel.getDiameter(), _bubbleModel.getDiameter());
        setMinimumSize(dimension);
        setPreferredSize(dimension);
        setMaximumSize(dimension);
        setSize(dimension);
    }
}
