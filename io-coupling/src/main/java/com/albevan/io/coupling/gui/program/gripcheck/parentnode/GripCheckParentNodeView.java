/*
 * Shows a Swing panel for the parent grip check node with a note, two mutually exclusive radio
 * buttons for detected and not detected, and a bottom logo. User clicks go out through one
 * listener per radio button to the presenter's onGripTypeChange, while setType pushes a stored
 * type back into the buttons. Clicks have no effect until setPresenter is called.
 */
package com.albevan.io.coupling.gui.program.gripcheck.parentnode;

import com.google.common.base.Preconditions;
import com.google.inject.Inject;
import com.albevan.io.coupling.i18n.IoCouplingI18nManager;
import com.albevan.io.coupling.infra.robot.program.gripcheck.parentnode.GripCheckParentNodePresenter;
import com.albevan.io.coupling.model.GripCheckType;
import com.albevan.io.coupling.resource.LogoImageResourceLoader;

import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;

import net.miginfocom.swing.MigLayout;

public class GripCheckParentNodeView extends JPanel {
   private static String NOTE_TEXT = IoCouplingI18nManager.translate("io.coupling.gripcheck.parent.note");
   private static String IF_DETECTED_TEXT = IoCouplingI18nManager.translate("io.coupling.gripcheck.detected");
   private static String IF_NOT_DETECTED_TEXT = IoCouplingI18nManager.translate("io.coupling.gripcheck.not.detected");

   private final JLabel _noteLabel = new JLabel(NOTE_TEXT);
   private final JRadioButton _ifDetectedRadioButton = new JRadioButton(IF_DETECTED_TEXT);
   private final JRadioButton _ifNotDetectedRadioButton = new JRadioButton(IF_NOT_DETECTED_TEXT);
   /**
    * Grouping the two buttons makes selecting one deselect the other.
    */
   private final ButtonGroup _detectedButtonGroup = new ButtonGroup();

   private final JLabel _bottomLogoLabel;
   private GripCheckParentNodePresenter _presenter;

   @Inject
   public GripCheckParentNodeView(LogoImageResourceLoader logoImageResourceLoader) throws Exception {
      _bottomLogoLabel = new JLabel(logoImageResourceLoader.getAlbevanLogo(), SwingConstants.LEFT);

      layoutContent();
   }

   public void setPresenter(GripCheckParentNodePresenter presenter) {
      // A null presenter is rejected here, before any listener is attached.
      Preconditions.checkNotNull(presenter);

      _presenter = presenter;

      _ifDetectedRadioButton.addActionListener(new OnDetectedRadioButtonClicked(_presenter));
      _ifNotDetectedRadioButton.addActionListener(new OnNotDetectedRadioButtonClicked(_presenter));
   }

   private void layoutContent() {
      _detectedButtonGroup.add(_ifDetectedRadioButton);
      _detectedButtonGroup.add(_ifNotDetectedRadioButton);

      // Three content rows come first, then a push gap takes the spare height, so the logo row
      // sits at the bottom.
      setLayout(new MigLayout("align left top, fill", "", "[][][]push[]"));

      add(_noteLabel, "wrap");
      add(_ifDetectedRadioButton, "wrap");
      add(_ifNotDetectedRadioButton, "wrap ");
      add(_bottomLogoLabel, "align right, wrap 15px");
   }

   public void setType(GripCheckType type) {
      // Any type other than DETECTED, including NOT_DETECTED, selects the not-detected button; a
      // null type throws here.
      final ButtonModel model = type.equals(GripCheckType.DETECTED) ? _ifDetectedRadioButton.getModel() : _ifNotDetectedRadioButton.getModel();
      // Selecting through the group model does not fire action listeners, so restoring a saved
      // type does not call the presenter back.
      _detectedButtonGroup.setSelected(model, true);
   }
}
