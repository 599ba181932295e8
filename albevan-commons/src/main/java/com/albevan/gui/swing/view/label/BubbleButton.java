/*
 * Button whose only visible content is an icon that a bubble renderer produces from a bubble
 * model. The model holds color, text color, text, diameter, font, shape and the auto-size setting.
 * Each setter updates the model and then calls refreshBubble, which renders the model again and
 * installs the result through the superclass setIcon. The public setIcon rejects any non-null
 * icon, so the icon always comes from the model. The text goes into the model, not into the
 * button's own text property.
 */
package com.albevan.gui.swing.view.label;

import com.albevan.gui.swing.view.bubble.BubbleModel;
import com.albevan.gui.swing.view.bubble.BubbleRenderer;
import com.albevan.gui.swing.view.bubble.BubbleShape;
import com.albevan.gui.swing.view.style.AlbevanStyle;

import java.awt.Color;
import java.awt.Font;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.SwingConstants;

public class BubbleButton extends JButton
{
    private static final Color DEFAULT_COLOR                 = Color.BLACK;
    private static final Color FONT_DEFAULT_COLOR            = Color.WHITE;
    private static final String DEFAULT_TEXT                 = "";
    private static final int DEFAULT_DIAMETER                = 30;
    private static final Font DEFAULT_FONT                   = AlbevanStyle.BUTTON_FONT;
    private static final boolean DEFAULT_FONT_AUTO_RESIZE    = false;
    private static final BubbleShape DEFAULT_BUBBLE_SHAPE    = BubbleShape.CIRCLE;

    private final BubbleModel      _bubbleModel;
    /**
     * One renderer per button, reused for every refresh.
     */
    private final BubbleRenderer   _bubbleRenderer           = new BubbleRenderer();

    public BubbleButton()
    {
        this(DEFAULT_TEXT);
    }

    public BubbleButton(final String text)
    {
        this(DEFAULT_COLOR, FONT_DEFAULT_COLOR, text);
    }

    public BubbleButton(final Color color, final Color fontColor, final String text)
    {
        this(color, fontColor, text, DEFAULT_DIAMETER);
    }

    public BubbleButton(final Color color, final Color fontColor, final String text, final int diameter)
    {
        this(color, fontColor, text, diameter, DEFAULT_FONT);
    }

    public BubbleButton(final Color color, final Color fontColor, final String text, final int diameter, final Font font)
    {
        this(color, fontColor, text, diameter, font, DEFAULT_FONT_AUTO_RESIZE, DEFAULT_BUBBLE_SHAPE);
    }

    public BubbleButton(final Color color, final Color fontColor, final String text, final int diameter, final BubbleShape bubbleShape)
    {
        this(color, fontColor, text, diameter, DEFAULT_FONT, DEFAULT_FONT_AUTO_RESIZE, bubbleShape);
    }

    /**
     * Every shorter constructor ends here. The model is built before refreshBubble, because the
     * first render reads it.
     */
    public BubbleButton(final Color color, final Color fontColor, final String text, final int diameter, final Font font, final boolean fontAutoSize, final BubbleShape bubbleShape)
    {
        _bubbleModel = new BubbleModel(color, fontColor, diameter, font, bubbleShape, text, fontAutoSize);
        setupComponents();
        refreshBubble();
    }

    public void setColor(final Color color)
    {
        _bubbleModel.setColor(color);
        refreshBubble();
    }

    /**
     * Marks the model as needing an auto-resize before rendering, so the render that follows sees
     * the flag together with the new setting. setBubbleFont does the same.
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
     * Changes only the model and the icon. The button's size properties stay as they are, unlike
     * in BubbleLabel.
     */
    public void setDiameter(final int diameter)
    {
        _bubbleModel.setDiameter(diameter);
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
            throw new RuntimeException("BubbleButton does not allow directly setting the icon. Use the field accessors instead.");
        }
    }

    /**
     * Non-opaque, so the area around the bubble shows the parent behind it. The icon is centered
     * both ways.
     */
    private void setupComponents()
    {
        setOpaque(false);
        setHorizontalAlignment(SwingConstants.CENTER);
        setVerticalAlignment(SwingConstants.CENTER);
    }
}
