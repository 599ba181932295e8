/*
 * Shows a Swing panel for the if node with a note, one button whose label switches between
 * add-else and remove-else, and a logo pinned to the bottom. The button has no text until the
 * presenter calls setElseEnabled. Clicks reach the presenter through OnAddRemoveButtonClicked once
 * setPresenter is called.
 */
package com.albevan.io.coupling.gui.program.gripcheck.ifnode;

import com.google.inject.Inject;
import com.albevan.io.coupling.i18n.IoCouplingI18nManager;
import com.albevan.io.coupling.resource.LogoImageResourceLoader;

import java.text.MessageFormat;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import net.miginfocom.swing.MigLayout;

public class GripCheckIfNodeView extends JPanel {
   private static final String NOTE_TEXT = IoCouplingI18nManager.translate("io.coupling.gripcheck.if.note");
   private static final String ADD_ELSE_BUTTON_TEXT = IoCouplingI18nManager.translate("io.coupling.gripcheck.add.else");
   private static final String REMOVE_ELSE_BUTTON_TEXT = IoCouplingI18nManager.translate("io.coupling.gripcheck.remove.else");

   private final JLabel _noteLabel = new JLabel(getNoteText());
   /**
    * This button is created without text, and setElseEnabled supplies its label.
    */
   private final JButton _addRemoveElseButton = new JButton();
   private final JLabel _bottomLogoLabel;

   @Inject
   GripCheckIfNodeView(LogoImageResourceLoader logoImageResourceLoader) throws Exception {
      _bottomLogoLabel = new JLabel(logoImageResourceLoader.getAlbevanLogo(), SwingConstants.LEFT);

      layoutContent();
   }

   public void setElseEnabled(boolean enabled) {
      // True means an else branch exists, so the button offers to remove it; false offers to add
      // one.
      final String buttonText = enabled ? REMOVE_ELSE_BUTTON_TEXT : ADD_ELSE_BUTTON_TEXT;
      _addRemoveElseButton.setText(buttonText);
   }

   public void setPresenter(GripCheckIfNodePresenter presenter) {
      // Each call adds another listener, so a second setPresenter call would toggle twice per
      // click and leave the state unchanged.
      _addRemoveElseButton.addActionListener(new OnAddRemoveButtonClicked(presenter));
   }

   private void layoutContent() {
      // Unlike the else view, no left-top alignment is given. The rows are the note, then the
      // button, then a push gap, and the logo sits at the bottom.
      setLayout(new MigLayout("fill", "", "[][]push[]"));

      add(_noteLabel, "wrap");
      add(_addRemoveElseButton, "wrap");
      add(_bottomLogoLabel, "align right, wrap 15px");
   }

   private String getNoteText() {
      return MessageFormat.format("<html>{0}</html>", NOTE_TEXT);
   }
}
