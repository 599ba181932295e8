package com.albevan.copyright;

import com.google.inject.Inject;
import com.albevan.gui.swing.view.label.AlbevanLabel;
import com.albevan.io.coupling.i18n.IoCouplingI18nManager;
import com.albevan.io.coupling.resource.LogoImageResourceLoader;

import java.text.MessageFormat;

import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

public class AlbevanCopyrightBanner extends JPanel {

   private static final String BOTTOM_NOTE = IoCouplingI18nManager.translate("Installation.About.Note");

   private static final String COPYRIGHT = IoCouplingI18nManager.translate("Installation.About.Copyright");

   /**
    * Swing renders label text that starts with <html> as HTML, so the translated note may carry
    * markup.
    */
   private final AlbevanLabel _bottomNoteLabel = new AlbevanLabel(MessageFormat.format("<html>{0}</html>", BOTTOM_NOTE));

   private final JLabel _bottomLogoLabel;
   private final AlbevanLabel _bottomCopyrightLabel;

   @Inject
   public AlbevanCopyrightBanner(final LogoImageResourceLoader logoImageResourceLoader) throws Exception {

      super();

      _bottomLogoLabel = new JLabel(logoImageResourceLoader.getAlbevanLogo(), JLabel.LEFT);

      _bottomCopyrightLabel = new AlbevanLabel(MessageFormat.format("<html>&copy; {0}</html>",
      COPYRIGHT));

      setupComponents();

      layoutContent();
   }

   private void setupComponents() {
      setOpaque(false);

      _bottomNoteLabel.setFontSize(12);
      _bottomNoteLabel.setOpaque(false);
      _bottomCopyrightLabel.setFontSize(10);
      _bottomCopyrightLabel.setOpaque(false);
      // Insets run top, left, bottom, right, so only the bottom gets a 10 pixel margin. Columns
      // sit 5 pixels apart, and the two rows are fixed at 80 and 20 pixels.
      setLayout(new MigLayout("ins 0 0 10 0", "[]5[]", "[80!][20!]"));  // fixed height bottom part
   }

   private void layoutContent() {
      add(_bottomLogoLabel, "span 1 2");
      add(_bottomNoteLabel, "wrap");
      add(_bottomCopyrightLabel);
   }
}
