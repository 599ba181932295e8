/*
 * Fixed frame size and screen position for the expanded and collapsed toolbar.
 */
package gui.frame;

import java.awt.Dimension;
import java.awt.Point;

class ToolbarConstraints {

    private static final Dimension MAXIMIZED_DIMENSIONS = new Dimension(385, 480);
    private static final Dimension MINIMIZED_DIMENSIONS = new Dimension(200, 33);
    private static final Point MAXIMIZED_LOCATION = new Point(0, 0);
    /**
     * Example: x = 385 - 200 = 185, so the collapsed frame's right edge lines up with the expanded
     * frame's right edge at 385, both at the top of the screen.
     */
    private static final Point MINIMIZED_LOCATION = new Point(MAXIMIZED_DIMENSIONS.width - MINIMIZED_DIMENSIONS.width, 0);

    Dimension getMaximizedDimensions() {
        return MAXIMIZED_DIMENSIONS;
    }

    Dimension getMinimizedDimensions() {
        return MINIMIZED_DIMENSIONS;
    }

    Point getMaximizedLocation() {
        return MAXIMIZED_LOCATION;
    }

    Point getMinimizedLocation() {
        return MINIMIZED_LOCATION;
    }
}
