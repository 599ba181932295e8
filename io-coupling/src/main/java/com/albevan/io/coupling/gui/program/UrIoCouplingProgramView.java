/*
 * Shows four preset radio buttons, a wait-for-completion check box, a test button, a voltage
 * warning and a logo, and sends user input to the presenter. The constructor loads the logo,
 * registers the buttons in the preset map and button group, then lays everything out. setPresenter
 * attaches a listener to each control. initialize then selects the stored preset and check box
 * state. setUserControlEnabled switches all input controls together, while errors from a preset
 * test come back through onPresetTestError.
 */
package com.albevan.io.coupling.gui.program;

import com.google.inject.Inject;
import com.albevan.gui.swing.view.button.AlbevanButton;
import com.albevan.io.coupling.i18n.IoCouplingI18nManager;
import com.albevan.io.coupling.resource.LogoImageResourceLoader;
import com.albevan.io.coupling.ui.IoCouplingPresenter;
import com.albevan.io.coupling.ui.IoCouplingProgramView;

import java.util.HashMap;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import net.miginfocom.swing.MigLayout;

public class UrIoCouplingProgramView extends JPanel implements IoCouplingProgramView {

   private static final String PRESET_ONE = IoCouplingI18nManager.translate(
         "io.coupling.program.node.ui.presetOne");

   private static final String PRESET_TWO = IoCouplingI18nManager.translate(
         "io.coupling.program.node.ui.presetTwo");

   private static final String PRESET_THREE = IoCouplingI18nManager.translate(
         "io.coupling.program.node.ui.presetThree");

   private static final String PRESET_FOUR = IoCouplingI18nManager.translate(
         "io.coupling.program.node.ui.presetFour");

   private static final String COMPLETE_BEFORE_NEXT_ACTION = IoCouplingI18nManager.translate(
         "io.coupling.program.node.ui.completeBeforeNext");

   private static final String TEST = IoCouplingI18nManager.translate(
         "io.coupling.program.node.ui.test");

   private static final String VOLTAGE_WARNING = IoCouplingI18nManager.translate(
      "io.coupling.program.node.ui.voltage.warning");

   /**
    * Preset numbers serve both as listener payloads and as keys of _presetMap; they match the 1 to
    * 4 range the presenter maps to outputs.
    */
   private static final int ONE = 1;
   private static final int TWO = 2;
   private static final int THREE = 3;
   private static final int FOUR = 4;

   /**
    * In the group, selecting one radio button deselects the others, so at most one preset shows as
    * selected.
    */
   private final ButtonGroup _presetButtonGroup = new ButtonGroup();

   private final JRadioButton _radioButtonPresetOne = new JRadioButton(PRESET_ONE);
   private final JRadioButton _radioButtonPresetTwo = new JRadioButton(PRESET_TWO);
   private final JRadioButton _radioButtonPresetThree = new JRadioButton(PRESET_THREE);
   private final JRadioButton _radioButtonPresetFour = new JRadioButton(PRESET_FOUR);

   private final JCheckBox _waitingForCompletionCheckBox = new JCheckBox(COMPLETE_BEFORE_NEXT_ACTION);

   private final AlbevanButton _testButton = new AlbevanButton(TEST);
   private final JLabel _voltageWarning = new JLabel(VOLTAGE_WARNING);

   /**
    * Lets initialize find the radio button for a preset number; setupComponents fills it with keys
    * 1 to 4.
    */
   private Map<Integer, JRadioButton> _presetMap = new HashMap<Integer, JRadioButton>();

   private final JLabel _bottomLogoLabel;

   private IoCouplingPresenter _presenter;

   @Inject
   public UrIoCouplingProgramView(final LogoImageResourceLoader logoImageResourceLoader) throws Exception {

      super();

      _bottomLogoLabel = new JLabel(logoImageResourceLoader.getAlbevanLogo(), JLabel.LEFT);

      setupComponents();

      layoutContent();
   }

   /**
    * Until this runs the controls have no listeners, so clicks change only their own on-screen
    * state and never reach the model.
    */
   public void setPresenter(final IoCouplingPresenter presenter) {
      _presenter = presenter;

      // Each listener carries its own fixed preset number, so the presenter learns which button
      // fired without looking at the event.
      _radioButtonPresetOne.addActionListener(new IoCouplingPresetButtonListener(_presenter, ONE));
      _radioButtonPresetTwo.addActionListener(new IoCouplingPresetButtonListener(_presenter, TWO));
      _radioButtonPresetThree.addActionListener(new IoCouplingPresetButtonListener(_presenter, THREE));
      _radioButtonPresetFour.addActionListener(new IoCouplingPresetButtonListener(_presenter, FOUR));
      _waitingForCompletionCheckBox.addItemListener(new IoCouplingWaitingForCompletionListener(_presenter));
      _testButton.addActionListener(new IoCouplingTestButtonListener(_presenter));
   }

   @Override
   public void initialize(final int selectedPresetIndex, final boolean isWaitingForCompletion) {
      // A preset outside 1 to 4 gets null from the map, and the call throws NullPointerException.
      // Selecting a radio button in code fires no ActionEvent, so the preset is not sent back to
      // the presenter. The check box, by contrast, fires an ItemEvent whenever its state changes.
      _presetMap.get(selectedPresetIndex).setSelected(true);
      _waitingForCompletionCheckBox.setSelected(isWaitingForCompletion);
   }


   /**
    * Covers every input control at once, while the warning and logo labels stay as they are.
    */
   public void setUserControlEnabled(boolean enabled) {
      _radioButtonPresetOne.setEnabled(enabled);
      _radioButtonPresetTwo.setEnabled(enabled);
      _radioButtonPresetThree.setEnabled(enabled);
      _radioButtonPresetFour.setEnabled(enabled);
      _waitingForCompletionCheckBox.setEnabled(enabled);
      _testButton.setEnabled(enabled);
   }

   @Override
   public void onPresetTestError(Exception exception) {
      // Shows the exception text in a modal error dialog centred over this panel.
      JOptionPane.showMessageDialog(this, exception.getMessage(), "UrIoCouplingProgramView Error",
            JOptionPane.ERROR_MESSAGE);
   }

   private void setupComponents() {
      _presetMap.put(ONE, _radioButtonPresetOne);
      _presetMap.put(TWO, _radioButtonPresetTwo);
      _presetMap.put(THREE, _radioButtonPresetThree);
      _presetMap.put(FOUR, _radioButtonPresetFour);

      _presetButtonGroup.add(_radioButtonPresetOne);
      _presetButtonGroup.add(_radioButtonPresetTwo);
      _presetButtonGroup.add(_radioButtonPresetThree);
      _presetButtonGroup.add(_radioButtonPresetFour);
   }

   private void layoutContent() {
      // Seven unsized rows come first, then push, then the eighth row, so the logo row is pushed
      // to the bottom while the controls stay at the top.
      setLayout(new MigLayout("fill", "", "[][][][][][][]push[]"));

      add(_radioButtonPresetOne, "wrap");
      add(_radioButtonPresetTwo, "wrap");
      add(_radioButtonPresetThree, "wrap");
      add(_radioButtonPresetFour, "wrap");
      add(_waitingForCompletionCheckBox, "wrap");
      add(_testButton, "wrap");
      add(_voltageWarning, "wrap");
      // The wrap 15px setting leaves a 15 pixel gap after the logo's row, and align right places
      // the logo at the right edge of its cell.
      add(_bottomLogoLabel, "align right, wrap 15px");
   }
}
