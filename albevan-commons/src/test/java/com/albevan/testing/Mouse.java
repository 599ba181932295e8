/*
 * Builds left-button MouseEvents and dispatches them straight to a component on the Swing event
 * thread, waiting until each one is handled. Press and release are separate calls, so a test can
 * check the component's state between them.
 */
package com.albevan.testing;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Presses and releases the left mouse button on a component, on the event thread, at (1, 1) unless
 * told where.
 */
public class Mouse {

    public static void press(Component component) throws Exception {
        dispatch(component, MouseEvent.MOUSE_PRESSED, InputEvent.BUTTON1_DOWN_MASK, 1, 1);
    }

    public static void release(Component component) throws Exception {
        release(component, 1, 1);
    }

    public static void release(Component component, int x, int y) throws Exception {
        // The release carries no button-down modifier, since the button is up after it.
        dispatch(component, MouseEvent.MOUSE_RELEASED, 0, x, y);
    }

    private static void dispatch(Component component, int id, int modifiers, int x, int y) throws Exception {
        // invokeAndWait makes the component's listeners run before this returns. The event has a
        // click count of 1 and is not a popup trigger.
        SwingUtilities.invokeAndWait(() -> component.dispatchEvent(new MouseEvent(component, id, System.currentTimeMillis(),
                modifiers, x, y, 1, false, MouseEvent.BUTTON1)));
    }
}
