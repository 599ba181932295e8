/*
 * Wraps any component in an undecorated dialog with a two-pixel blue line border and a
 * right-aligned close button above the content. The dialog is its own action listener, so the
 * close button, and any other source it is added to, only hides it and does not dispose of it,
 * which leaves it ready to be shown again.
 */
package com.albevan.gui.swing.popup;

import com.albevan.gui.swing.view.button.AlbevanButton;
import com.albevan.gui.swing.view.style.AlbevanStyle;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * An undecorated dialog that shows its content below a close button. A click on that button, or any
 * other action this popup listens to, hides it.
 */
public class AlbevanPopup extends JDialog implements ActionListener {

    private static final String CLOSE_TEXT = "X";

    public AlbevanPopup(final JComponent content) {
        setUndecorated(true);

        final AlbevanButton closeButton = new AlbevanButton(CLOSE_TEXT);
        closeButton.addActionListener(this);

        final JPanel header = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        header.setOpaque(false);
        header.add(closeButton);

        final JPanel panel = new JPanel(new BorderLayout());
        panel.setBackground(AlbevanStyle.POPUP_BACKGROUND_COLOR);
        panel.setBorder(BorderFactory.createLineBorder(AlbevanStyle.ALBEVAN_BLUE, 2));
        panel.add(header, BorderLayout.NORTH);
        panel.add(content, BorderLayout.CENTER);

        setContentPane(panel);
        // Sizes the dialog once, to the preferred sizes the header and content have at
        // construction time.
        pack();
    }

    @Override
    public void actionPerformed(final ActionEvent actionEvent) {
        setVisible(false);
    }
}
