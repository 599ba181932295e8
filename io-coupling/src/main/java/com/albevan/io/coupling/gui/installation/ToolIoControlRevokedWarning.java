/*
 * Shows a modal dialog that holds the translated control-lost title and message in a MessagePanel.
 * The panel is framed by a 1 pixel black border, and the dialog offers only the default button.
 */
package com.albevan.io.coupling.gui.installation;

import com.albevan.io.coupling.i18n.IoCouplingI18nManager;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class ToolIoControlRevokedWarning {

   private static final String CONTROL_LOST_TITLE = IoCouplingI18nManager
         .translate("io.coupling.robot.resource.control.lost.title");
   private static final String CONTROL_LOST_MESSAGE = IoCouplingI18nManager
         .translate("io.coupling.robot.resource.control.lost.message");

   private static final String EMPTY_TITLE = "";

   public void warnUserOfControlLost() {
      MessagePanel messagePanel = new MessagePanel(CONTROL_LOST_TITLE, CONTROL_LOST_MESSAGE);

      JOptionPane optionPane = new JOptionPane(messagePanel, JOptionPane.PLAIN_MESSAGE, JOptionPane.DEFAULT_OPTION);
      optionPane.setBorder(BorderFactory.createLineBorder(Color.BLACK, 1));

      // The title bar stays empty since the title already shows in the panel header. setVisible on
      // this modal dialog blocks until the user closes it.
      JDialog dialog = optionPane.createDialog(EMPTY_TITLE);
      dialog.pack();
      dialog.setVisible(true);
   }
}
