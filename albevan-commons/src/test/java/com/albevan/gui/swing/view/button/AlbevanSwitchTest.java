/*
 * Checks that a mouse release flips an enabled switch and fires one action, and that a disabled
 * switch neither flips nor fires.
 */
package com.albevan.gui.swing.view.button;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.albevan.testing.Mouse;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class AlbevanSwitchTest {

    @Test
    void clickFlipsItAndTellsListenersUnlessDisabled() throws Exception {
        AlbevanSwitch albevanSwitch = new AlbevanSwitch(false);
        List<ActionEvent> events = new ArrayList<>();
        albevanSwitch.addActionListener(events::add);

        Mouse.release(albevanSwitch);
        assertTrue(albevanSwitch.isOn());
        assertEquals(1, events.size());

        albevanSwitch.setEnabled(false);
        // The switch stays on and the event count stays at 1, so the release while disabled had no
        // effect.
        Mouse.release(albevanSwitch);
        assertTrue(albevanSwitch.isOn());
        assertEquals(1, events.size());
    }
}
