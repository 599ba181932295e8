/*
 * Shows a Swing panel for the else node with a translated note, a remove-else button and a logo at
 * the bottom. The button reaches the presenter only after setPresenter has attached a listener.
 */
package com.albevan.io.coupling.gui.program.gripcheck.elsenode;

import com.google.inject.Inject;
import com.albevan.io.coupling.gui.program.UrGripCheckRemoveElseButtonListener;
import com.albevan.io.coupling.i18n.IoCouplingI18nManager;
import com.albevan.io.coupling.resource.LogoImageResourceLoader;

import java.text.MessageFormat;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import net.miginfocom.swing.MigLayout;

public class GripCheckElseNodeView extends JPanel {
   private static final String NOTE_TEXT = IoCouplingI18nManager.translate("io.coupling.gripcheck.else.note");
   private static final String REMOVE_ELSE_TEXT = IoCouplingI18nManager.translate("io.coupling.gripcheck.remove.else");

   /**
    * Field initializers run before the constructor body, so calling getNoteText here works; it
    * reads only the static NOTE_TEXT, which is set when the class loads.
    */
   private final JLabel _noteLabel = new JLabel(getNoteText());
   private final JButton _removeElseButton = new JButton(REMOVE_ELSE_TEXT);
   private final JLabel _bottomLogoLabel;

   @Inject
   public GripCheckElseNodeView(LogoImageResourceLoader logoImageResourceLoader) throws Exception {
      _bottomLogoLabel = new JLabel(logoImageResourceLoader.getAlbevanLogo(), SwingConstants.LEFT);

      layoutContent();
   }

   public void setPresenter(GripCheckElseNodePresenter presenter) {
      // Each call adds another listener, so calling setPresenter twice makes one click reach the
      // presenter twice.
      _removeElseButton.addActionListener(new UrGripCheckRemoveElseButtonListener(presenter));
   }

   private void layoutContent() {
      // The row constraints give two sized rows and then a push gap that takes the spare height,
      // so the third component, the logo, sits at the bottom.
      setLayout(new MigLayout("align left top, fill", "", "[][]push[]"));

      add(_noteLabel, "wrap");
      add(_removeElseButton, "wrap");
      add(_bottomLogoLabel, "align right, wrap 15px");
   }

   private String getNoteText() {
      return MessageFormat.format("<html>{0}</html>", NOTE_TEXT);
   }
}
