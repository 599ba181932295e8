/*
 * Drives an anonymous BaseChoiceView with the Mouse helper and checks its pressed colour and the
 * item events it fires. One test presses and releases inside the 50 by 50 component and expects
 * one SELECTED event. The other releases outside the component and expects no event and an
 * unchanged background.
 */
package com.albevan.gui.swing.wizard.choice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.albevan.testing.Mouse;

import java.awt.Color;
import java.awt.event.ItemEvent;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class BaseChoiceViewTest {

    @Test
    void darkensWhilePressedAndReportsItsSelectionOnRelease() throws Exception {
        // The empty body creates an anonymous subclass of BaseChoiceView.
        BaseChoiceView choice = new BaseChoiceView(Color.WHITE) {
        };
        // The size puts the press point (1, 1) inside the bounds.
        choice.setSize(50, 50);
        List<ItemEvent> selections = new ArrayList<>();
        choice.addItemListener(selections::add);

        Mouse.press(choice);
        // While the button is held, the background is a grey of 204 on each channel.
        assertEquals(new Color(204, 204, 204), choice.getBackground());
        Mouse.release(choice);

        assertEquals(Color.WHITE, choice.getBackground());
        assertEquals(1, selections.size());
        assertSame(choice, selections.get(0).getItem());
        assertEquals(ItemEvent.SELECTED, selections.get(0).getStateChange());
    }

    @Test
    void showsItsColourAtOnceAndIsNotSelectedWhenReleasedOutside() throws Exception {
        BaseChoiceView choice = new BaseChoiceView(Color.RED) {
        };
        // The colour is applied at construction, before any size is set or any mouse event
        // arrives.
        assertEquals(Color.RED, choice.getBackground());
        choice.setSize(50, 50);
        List<ItemEvent> selections = new ArrayList<>();
        choice.addItemListener(selections::add);

        Mouse.press(choice);
        // An x of 60 lies beyond the width of 50, so the release happens outside the component.
        Mouse.release(choice, 60, 10);

        assertEquals(Color.RED, choice.getBackground());
        assertTrue(selections.isEmpty());
    }
}
