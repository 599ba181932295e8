/*
 * Builds a panel with a centred, white-on-blue title bar along the top and the message label
 * beneath it, both stretched to the panel width inside 10 pixel insets.
 */
package com.albevan.io.coupling.gui.installation;

import com.albevan.gui.swing.view.style.AlbevanStyle;

import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import net.miginfocom.swing.MigLayout;

class MessagePanel extends JPanel {

   MessagePanel(final String title, final String message) {
      setLayout(new MigLayout("insets 10, fill"));

      JLabel header = createHeader(title);
      JLabel body = new JLabel(message);

      layoutComponents(header, body);
   }

   private JLabel createHeader(final String title) {
      JLabel header = new JLabel(title);
      // Without setOpaque(true) the label paints no background, so the blue would not show.
      header.setOpaque(true);
      header.setBackground(AlbevanStyle.ALBEVAN_BLUE);
      header.setForeground(Color.WHITE);
      header.setHorizontalAlignment(SwingConstants.CENTER);
      return header;
   }

   private void layoutComponents(final JLabel header, final JLabel body) {
      // Docking north places the header above the grid whatever the adding order, and the body
      // takes the grid cell below it.
      add(header, "dock north, growx");
      add(body, "growx");
   }
}
