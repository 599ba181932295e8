/*
 * Draws an on/off toggle as a rounded track with a round knob, and reports user clicks to
 * registered action listeners. A mouse release on an enabled switch flips the state through setOn,
 * which repaints it. It then sends one ACTION_PERFORMED event, carrying the current action
 * command, to every listener. Calling setOn directly only changes and repaints the state and sends
 * no event. Painting reads the state, the enabled flag and the colors on every call, so a disabled
 * switch is drawn with each color lightened toward white.
 */
package com.albevan.gui.swing.view.button;

import com.albevan.gui.swing.view.style.AlbevanStyle;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JComponent;

public class AlbevanSwitch extends JComponent {

    private static final Color DEFAULT_BACKGROUND_COLOR_ON = AlbevanStyle.ALBEVAN_BLUE;
    private static final Color DEFAULT_BACKGROUND_COLOR_OFF = AlbevanStyle.ALBEVAN_DARK_GRAY;
    private static final Color DEFAULT_SWITCH_COLOR_ON = AlbevanStyle.ALBEVAN_VERY_LIGHT_GRAY;
    private static final Color DEFAULT_SWITCH_COLOR_OFF = AlbevanStyle.ALBEVAN_VERY_LIGHT_GRAY;
    private static final Color DEFAULT_ACCENT_COLOR = AlbevanStyle.ALBEVAN_GRAY;
    private static final String DEFAULT_ACTION_COMMAND = "stateChanged";
    private static final int STROKE_THICKNESS = 2;
    /**
     * One stroke is shared by every outline. Its width is also the margin that paintComponent
     * subtracts from the component size.
     */
    private static final BasicStroke ACCENT_STROKE = new BasicStroke(STROKE_THICKNESS, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);

    /**
     * Copy-on-write list: dispatch iterates a snapshot, so a listener may add or remove listeners
     * while an event is being sent without disturbing that loop.
     */
    private final CopyOnWriteArrayList<ActionListener> _actionListeners;
    private boolean _on;
    private Color _backgroundColorOn;
    private Color _backgroundColorOff;
    private Color _switchColorOn;
    private Color _switchColorOff;
    private Color _accentColor;
    private String _actionCommand;

    public AlbevanSwitch(final boolean on) {
        this(on, DEFAULT_BACKGROUND_COLOR_ON, DEFAULT_BACKGROUND_COLOR_OFF, DEFAULT_SWITCH_COLOR_ON, DEFAULT_SWITCH_COLOR_OFF, DEFAULT_ACCENT_COLOR);
    }

    /**
     * Colors are stored as given and read on each paint. The preferred size starts at 50 by 25,
     * and the mouse listener that toggles the state is attached here.
     */
    public AlbevanSwitch(final boolean on, final Color backgroundColorOn, final Color backgroundColorOff, final Color switchColorOn, final Color switchColorOff, final Color accentColor) {
        _on = on;
        _backgroundColorOn = backgroundColorOn;
        _backgroundColorOff = backgroundColorOff;
        _switchColorOn = switchColorOn;
        _switchColorOff = switchColorOff;
        _accentColor = accentColor;
        _actionListeners = new CopyOnWriteArrayList<>();
        _actionCommand = DEFAULT_ACTION_COMMAND;

        setPreferredSize(new Dimension(50, 25));

        addMouseListener(new AlbevanSwitchMouseListener(this));
    }

    public void addActionListener(final ActionListener actionListener) {
        _actionListeners.add(actionListener);
    }

    public void removeActionListener(final ActionListener actionListener) {
        _actionListeners.remove(actionListener);
    }

    public void setActionCommand(final String actionCommand) {
        _actionCommand = actionCommand;
    }

    public boolean isOn() {
        return _on;
    }

    /**
     * Changes the state and schedules a repaint but fires no action event; only a mouse release
     * notifies listeners.
     */
    public void setOn(final boolean on) {
        _on = on;
        invalidate();
        repaint();
    }

    /**
     * Builds one event with the current command and calls the listeners in registration order on
     * the calling thread. The state has already changed by then, so listeners that read isOn see
     * the new value.
     */
    private void onOnPropertyChange() {
        final ActionEvent actionEvent = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, _actionCommand);

        for (final ActionListener actionListener : _actionListeners) {
            actionListener.actionPerformed(actionEvent);
        }
    }


    /**
     * Worked example at the default 50 by 25: width is 48, height 24 and archWidth 12. The knob is
     * a circle of diameter 24 that sits at x 1 when off and at 48 - 24 = 24 when on.
     */
    @Override
    protected void paintComponent(final Graphics graphics) {
        super.paintComponent(graphics);

        // Drawing coordinates
        final int origin = 0;
        final int width = getWidth() - STROKE_THICKNESS;
        final int height = getHeight() - STROKE_THICKNESS + 1;
        final int archWidth = height / 2;
        int switchPositionX = STROKE_THICKNESS / 2;

        // Defaults
        Color switchColor = _switchColorOff;
        Color backgroundColor = _backgroundColorOff;
        Color accentColor = _accentColor;

        // If on, move switch and change colors
        if (_on) {
            // Places the knob's left edge one knob diameter, which equals the track height, back
            // from the right end of the drawing width.
            switchPositionX = width - height;
            switchColor = _switchColorOn;
            backgroundColor = _backgroundColorOn;
        }

        // Apply disabled coloring
        if (!isEnabled()) {
            // Applied after the on/off choice, so the colors of whichever state is shown are the
            // ones lightened.
            switchColor = getDisabledColorForColor(switchColor);
            backgroundColor = getDisabledColorForColor(backgroundColor);
            accentColor = getDisabledColorForColor(accentColor);
        }

        // The background is drawn before the knob so that the knob is painted over the track.
        final Graphics2D graphics2D = getGraphics2D((Graphics2D) graphics);

        // Draw background
        drawBackground(origin, width, height, archWidth, backgroundColor, accentColor, graphics2D);

        // Draw switch
        drawSwitch(origin, height, switchPositionX, switchColor, accentColor, graphics2D);

        graphics2D.dispose();
    }

    /**
     * Moves each channel three quarters of the way toward white: channel c becomes (0.75 + 0.25 *
     * c / 255) * 255, truncated. So 0 gives 191, 128 gives 223 and 255 stays 255. The result is
     * opaque, since alpha is not carried over.
     */
    private static Color getDisabledColorForColor(final Color color) {
        final int red = (int) ((0.75f + 0.25f * color.getRed() / 255) * 255);
        final int green = (int) ((0.75f + 0.25f * color.getGreen() / 255) * 255);
        final int blue = (int) ((0.75f + 0.25f * color.getBlue() / 255) * 255);
        return new Color(red, green, blue);
    }

    private Graphics2D getGraphics2D(final Graphics2D graphics) {
        // A copy, so disposing it and setting its stroke and hints leave the caller's graphics alone.
        final Graphics2D graphics2D = (Graphics2D) graphics.create();
        graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        graphics2D.setStroke(ACCENT_STROKE);
        return graphics2D;
    }

    /**
     * Fills the knob, then outlines it in the accent color. The knob's top is at origin and its
     * diameter equals the track height, so it spans the full height.
     */
    private void drawSwitch(final int origin, final int height, final int switchPositionX, final Color switchColor, final Color accentColor, final Graphics2D graphics2D) {
        final Ellipse2D switchCircle = new Ellipse2D.Double(switchPositionX, origin, height, height);
        graphics2D.setColor(switchColor);
        graphics2D.fill(switchCircle);
        graphics2D.setColor(accentColor);
        graphics2D.draw(switchCircle);
    }

    /**
     * The track is a left half-circle (90 to 270 degrees), a right half-circle (270 through 90)
     * and a rectangle between the arc centers. At 48 by 24 the arcs sit at x 0 and x 24, and the
     * rectangle spans x 12 to 37. Open arcs still fill as half-discs because filling closes them
     * along the chord, while drawing leaves the chord unstroked. The outline adds only the
     * rectangle's top and bottom edges, so no vertical seam shows inside the track.
     */
    private void drawBackground(final int origin, final int width, final int height, final int archWidth, final Color backgroundColor, final Color accentColor, final Graphics2D graphics2D) {
        final Arc2D backgroundLeftArc = new Arc2D.Double(origin, origin, height, height, 90, 180, Arc2D.OPEN);
        final Arc2D backgroundRightArc = new Arc2D.Double(width - archWidth * 2, origin, height, height, 270, 180, Arc2D.OPEN);
        final Rectangle2D backgroundRectangle = new Rectangle2D.Double(archWidth, origin, width - archWidth * 2 + 1, height);
        final Line2D backgroundRectangleBottomLine = new Line2D.Double(backgroundRectangle.getX(), backgroundRectangle.getY() + backgroundRectangle.getHeight(), backgroundRectangle.getX() + backgroundRectangle.getWidth(), backgroundRectangle.getY() + backgroundRectangle.getHeight());
        final Line2D backgroundRectangleTopLine = new Line2D.Double(backgroundRectangle.getX(), backgroundRectangle.getY(), backgroundRectangle.getX() + backgroundRectangle.getWidth(), backgroundRectangle.getY());

        graphics2D.setColor(backgroundColor);
        graphics2D.fill(backgroundLeftArc);
        graphics2D.fill(backgroundRightArc);
        graphics2D.fill(backgroundRectangle);
        graphics2D.setColor(accentColor);
        graphics2D.draw(backgroundLeftArc);
        graphics2D.draw(backgroundRightArc);
        graphics2D.draw(backgroundRectangleTopLine);
        graphics2D.draw(backgroundRectangleBottomLine);
    }

    /**
     * Holds the switch it serves; the switch's constructor creates one per switch.
     */
    private static class AlbevanSwitchMouseListener extends MouseAdapter {

        private final AlbevanSwitch _albevanSwitch;

        public AlbevanSwitchMouseListener(final AlbevanSwitch albevanSwitch) {
            _albevanSwitch = albevanSwitch;
        }

        @Override
        public void mouseReleased(final MouseEvent mouseEvent) {
            if (_albevanSwitch.isEnabled()) {
                _albevanSwitch.setOn(!_albevanSwitch.isOn());
                _albevanSwitch.onOnPropertyChange();
            }
        }

        @Override
        public void mouseEntered(final MouseEvent mouseEvent) {
            if (_albevanSwitch.isEnabled()) {
                _albevanSwitch.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            }
        }

        @Override
        public void mouseExited(final MouseEvent mouseEvent) {
            _albevanSwitch.setCursor(Cursor.getDefaultCursor());
        }
    }
}
