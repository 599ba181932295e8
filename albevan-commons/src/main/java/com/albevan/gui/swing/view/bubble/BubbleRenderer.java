package com.albevan.gui.swing.view.bubble;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/**
 * The bubble renderer is responsible of drawing a bubble given its model.
 */
public class BubbleRenderer {

    /**
     * Return the icon corresponding to a given bubble model.
     *
     * @param bubbleModel The bubble model
     * @return The icon displaying the bubble
     */
    public ImageIcon getRenderedBubble(BubbleModel bubbleModel) {
        // Create a buffered image on which the bubble will be displayed
        BufferedImage bufferedImage = new BufferedImage(bubbleModel.getDiameter(), bubbleModel.getDiameter(), BufferedImage.TYPE_INT_ARGB);

        // Create an appropriate graphics 2D
        Graphics2D graphics2D = bufferedImage.createGraphics();
        // The image is diameter by diameter pixels. BufferedImage rejects a diameter of zero or
        // less.
        graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        // Render following the given properties of the model
        renderBubbleShape(graphics2D, bubbleModel);
        // Text is drawn after the shape so it lies on top.
        renderBubbleText(graphics2D, bubbleModel);

        return new ImageIcon(bufferedImage);
    }

    /**
     * Render the text of a bubble given its model
     *
     * @param graphics2D The current graphics 2D
     * @param bubbleModel The bubble model
     */
    private void renderBubbleText(Graphics2D graphics2D, BubbleModel bubbleModel) {
        if (bubbleModel.isFontAutoSize()) {
            // The fitted font is stored back into the model.
            bubbleModel.setFont(bubbleModel.getFont().deriveFont(autoSizeFont(graphics2D, bubbleModel)));
        }

        graphics2D.setColor(bubbleModel.getFontColor());

        graphics2D.setFont(bubbleModel.getFont());

        FontMetrics fontMetrics = graphics2D.getFontMetrics();
        // Shapes drawn with size diameter - 1 end on the last pixel index. For diameter 40, an
        // oval spans pixels 0 to 39.
        int realDiameter = bubbleModel.getDiameter() - 1;

        // For example, diameter 40 and string width 20 give x = (39 - 20) / 2 = 9.
        int x = (realDiameter - fontMetrics.stringWidth(bubbleModel.getText())) / 2;
        int y = (realDiameter - fontMetrics.getHeight()) / 2 + fontMetrics.getAscent();

        if (bubbleModel.getBubbleShape() == BubbleShape.TRIANGLE) {
            // Center the letter in the triangle
            y = (int) ((realDiameter - fontMetrics.getHeight()) * 0.9) + fontMetrics.getAscent();
        }

        graphics2D.drawString(bubbleModel.getText(), x, y);
    }

    /**
     * Render the shape of a bubble given its model
     *
     * @param graphics2D The current graphics 2D
     * @param bubbleModel The bubble model
     */
    private void renderBubbleShape(Graphics2D graphics2D, BubbleModel bubbleModel) {
        int realDiameter = bubbleModel.getDiameter() - 1;

        // If the bubble shape is a triangle
        if (bubbleModel.getBubbleShape() == BubbleShape.TRIANGLE) {
            // Triangle borders initiation
            int[] xPoints = {0, bubbleModel.getDiameter() / 2, realDiameter};
            int[] yPoints = {realDiameter, 0, realDiameter};
            Polygon triangle = new Polygon(xPoints, yPoints, 3);

            // Triangle color setup
            graphics2D.setColor(bubbleModel.getColor());
            graphics2D.fillPolygon(triangle);

            // Triangle borders setup
            graphics2D.setColor(bubbleModel.getFontColor());
            graphics2D.drawPolygon(triangle);
        } else {
            // Otherwise this is a circle
            // Circle color setup
            graphics2D.setColor(bubbleModel.getColor());
            graphics2D.fillOval(0, 0, realDiameter, realDiameter);

            // Circle borders setup
            graphics2D.setColor(bubbleModel.getFontColor());
            graphics2D.drawOval(0, 0, realDiameter, realDiameter);
        }
    }

    /**
     * Find a more suitable font size
     *
     * @param graphics2D The current graphics 2D
     * @param bubbleModel The bubble model
     * @return The size of the font
     */
    private float autoSizeFont(Graphics2D graphics2D, BubbleModel bubbleModel) {
        // Shrinks in 1-point steps from the current size until the text fits or the size reaches
        // 1. Only the first call per flag reset does this.
        if (bubbleModel.isNeedAutoResize()) {
            float testedFontSize = bubbleModel.getFont().getSize();
            Font testedFont = bubbleModel.getFont().deriveFont(testedFontSize);

            while (fontFitsDiameterForText(graphics2D, testedFont, bubbleModel.getDiameter(), bubbleModel.getText()) != true
                    && testedFontSize > 1.0f) {
                testedFont = bubbleModel.getFont().deriveFont(testedFontSize -= 1.0f);
            }

            bubbleModel.setNeedAutoResize(false);

            return testedFontSize;
        } else {
            return bubbleModel.getFont().getSize();
        }
    }

    /**
     * Check if the given font fits in the given diameter
     *
     * @param graphics2D The current graphics 2D
     * @param font The font to check
     * @param diameter The expected diameter
     * @param text The string to check
     * @return True if font fits diameter for the given text.
     */
    private boolean fontFitsDiameterForText(Graphics2D graphics2D, Font font, int diameter, String text) {
        FontMetrics fontMetrics = graphics2D.getFontMetrics(font);
        // Both tests are strict and use the full diameter, not diameter - 1.
        return fontMetrics.stringWidth(text) < diameter && fontMetrics.getAscent() < diameter;
    }
}
