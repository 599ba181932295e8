package com.albevan.gui.swing.popup.message;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.albevan.gui.swing.popup.PopupOption;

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

        assertFalse(delete.isEnabled());
        SwingUtilities.invokeAndWait(content.getValidationCheckbox()::doClick);
        assertTrue(delete.isEnabled());

        new Thread(() -> {
            while (!popup.isShowing()) {
                Thread.yield();
            }
            SwingUtilities.invokeLater(delete::doClick);
        }).start();
        assertSame(delete, popup.showPopup());
        assertFalse(popup.isShowing());
    }
}
