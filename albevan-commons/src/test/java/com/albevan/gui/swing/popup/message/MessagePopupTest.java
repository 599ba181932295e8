/*
 * Checks a message popup with a validation checkbox from end to end: the options stay inside the
 * dialog after the message wraps, the validated option waits for the tick, and showing the popup
 * blocks until an option is clicked, which it then returns.
 */
package com.albevan.gui.swing.popup.message;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.albevan.gui.swing.popup.PopupOption;

import java.awt.image.BufferedImage;
import java.time.Duration;
import java.util.Arrays;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class MessagePopupTest {

    @Test
    void validatedOptionWaitsForTheCheckboxAndTheClickedOptionIsReturned() throws Exception {
        PopupOption cancel = new PopupOption("Cancel");
        PopupOption delete = new PopupOption("Delete");
        MessagePopupContent content = new MessagePopupContent("Delete the program?", Arrays.asList(cancel, delete),
                "I understand", delete);
        MessagePopup popup = new MessagePopup(content);

        // Once painted, a squeezed message wraps and pushes the options down.
        popup.getContentPane().paint(new BufferedImage(popup.getWidth(), popup.getHeight(), BufferedImage.TYPE_INT_RGB).getGraphics());
        // Invalidating after the paint makes the next validate lay the content out again using the
        // wrapped height.
        content.invalidate();
        popup.validate();
        assertTrue(SwingUtilities.convertRectangle(delete.getParent(), delete.getBounds(), popup).getMaxY() <= popup.getHeight());

        assertFalse(delete.isEnabled());
        SwingUtilities.invokeAndWait(content.getValidationCheckbox()::doClick);
        assertTrue(delete.isEnabled());

        // A helper thread waits until the dialog shows, then clicks the option on the event
        // thread, because showPopup blocks the test thread until the popup closes.
        new Thread(() -> {
            while (!popup.isShowing()) {
                Thread.yield();
            }
            SwingUtilities.invokeLater(delete::doClick);
        }).start();
        assertSame(delete, assertTimeoutPreemptively(Duration.ofSeconds(10), popup::showPopup));
        assertFalse(popup.isShowing());
    }
}
