/*
 * Holds the plus button of a slider that starts at 3 with a maximum of 5, and checks that the
 * value clamps at 5.
 */
package com.albevan.gui.swing.sliders;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.albevan.testing.Mouse;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

class SliderWithPushButtonsTest {

    @Test
    void heldButtonStepsTheValueUntilItIsClamped() throws Exception {
        SliderWithPushButtons slider = new SliderWithPushButtons("Force", 0, 5, 3);
        AtomicInteger changes = new AtomicInteger();
        slider.addChangeListener(changeEvent -> changes.incrementAndGet());

        Mouse.press(slider.getPlusButton());
        // One second leaves time for more than the two steps from 3 to 5, so the extra steps test
        // the clamp.
        Thread.sleep(1000);
        Mouse.release(slider.getPlusButton());

        assertEquals(5, slider.getValue());
        assertTrue(changes.get() >= 3, "one change per step: " + changes.get());
    }
}
