/*
 * Checks that a BubbleLabel's icon image paints its shape in the fill colour, leaves the rest
 * transparent and draws its text over the middle. Each case renders a 40-pixel label through
 * render and samples pixels of the returned BufferedImage, while textPixels counts non-fill pixels
 * in the centre to tell text from none.
 */
package com.albevan.gui.swing.view.label;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.albevan.gui.swing.view.bubble.BubbleShape;

import java.awt.Color;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

import org.junit.jupiter.api.Test;

class BubbleLabelTest {

    @Test
    void rendersItsShapeWithItsTextOnTop() {
        BufferedImage circle = render(new BubbleLabel(Color.RED, Color.WHITE, "", 40, BubbleShape.CIRCLE));
        BufferedImage triangle = render(new BubbleLabel(Color.RED, Color.WHITE, "", 40, BubbleShape.TRIANGLE));
        BufferedImage circleWithText = render(new BubbleLabel(Color.RED, Color.WHITE, "W", 40, BubbleShape.CIRCLE));

        // The point (5, 20) sits on the left edge at mid-height: it is inside the circle, but the
        // triangle leaves it empty.
        assertEquals(Color.RED.getRGB(), circle.getRGB(5, 20));
        assertEquals(0, triangle.getRGB(5, 20));
        // The point (20, 30), low in the middle, is inside the triangle.
        assertEquals(Color.RED.getRGB(), triangle.getRGB(20, 30));
        assertEquals(0, circle.getRGB(1, 1));
        // With empty text, the whole centre square is red, so the count is 0.
        assertEquals(0, textPixels(circle));
        assertNotEquals(0, textPixels(circleWithText));
    }

    /**
     * Pixels of the bubble's middle, well inside its border, that are not of the bubble's colour.
     */
    private static int textPixels(BufferedImage bubble) {
        int count = 0;
        // A 20 by 20 square from 10 to 29, away from the edge of the 40-pixel bubble.
        for (int x = 10; x < 30; x++) {
            for (int y = 10; y < 30; y++) {
                count += bubble.getRGB(x, y) == Color.RED.getRGB() ? 0 : 1;
            }
        }
        return count;
    }

    private static BufferedImage render(BubbleLabel bubble) {
        // The icon must be an ImageIcon over a BufferedImage, or the casts throw
        // ClassCastException.
        return (BufferedImage) ((ImageIcon) bubble.getIcon()).getImage();
    }
}
