package com.albevan.testing;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Presses and releases the left mouse button on a component, on the event thread.
 */
public class Mouse {

    public static void press(Component component) throws Exception {
        dispatch(component, MouseEvent.MOUSE_PRESSED, InputEvent.BUTTON1_DOWN_MASK);
    }

    public static void release(Component component) throws Exception {
        dispatch(component, MouseEvent.MOUSE_RELEASED, 0);
    }

    private static void dispatch(Component component, int id, int modifiers) throws Exception {
        SwingUtilities.invokeAndWait(() -> component.dispatchEvent(new MouseEvent(component, id, System.currentTimeMillis(),
                modifiers, 1, 1, 1, false, MouseEvent.BUTTON1)));
    }
}
