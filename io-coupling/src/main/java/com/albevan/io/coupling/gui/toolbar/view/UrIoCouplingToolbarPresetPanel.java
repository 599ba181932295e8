/*
 * Shows four localized preset buttons stacked in one column and, once a presenter is supplied,
 * sends each click to it together with that button's preset number. The buttons are built and laid
 * out in the constructor, but they do nothing until setPresenter is called. The labels are read
 * from the IO coupling translations once, when the class loads.
 */
package com.albevan.io.coupling.gui.toolbar.view;

import com.albevan.gui.swing.view.button.AlbevanButton;
import com.albevan.io.coupling.gui.toolbar.IoCouplingToolbarButtonListener;
import com.albevan.io.coupling.gui.toolbar.ToolbarIoCouplingPresenter;
import com.albevan.io.coupling.i18n.IoCouplingI18nManager;

import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

public class UrIoCouplingToolbarPresetPanel extends JPanel {
    private static final String PRESET_ONE_BUTTON_MESSAGE = IoCouplingI18nManager.translate("io.coupling.toolbar.button.preset.one.message");
    private static final String PRESET_TWO_BUTTON_MESSAGE = IoCouplingI18nManager.translate("io.coupling.toolbar.button.preset.two.message");
    private static final String PRESET_THREE_BUTTON_MESSAGE = IoCouplingI18nManager.translate("io.coupling.toolbar.button.preset.three.message");
    private static final String PRESET_FOUR_BUTTON_MESSAGE = IoCouplingI18nManager.translate("io.coupling.toolbar.button.preset.four.message");

    /**
     * These are the numbers each IoCouplingToolbarButtonListener hands to the presenter: a click
     * on the first button gives 1, a click on the fourth gives 4.
     */
    private static final int SELECTED_PRESET_ONE = 1;
    private static final int SELECTED_PRESET_TWO = 2;
    private static final int SELECTED_PRESET_THREE = 3;
    private static final int SELECTED_PRESET_FOUR = 4;

    private AlbevanButton _presetOneButton = new AlbevanButton(PRESET_ONE_BUTTON_MESSAGE);
    private AlbevanButton _presetTwoButton = new AlbevanButton(PRESET_TWO_BUTTON_MESSAGE);
    private AlbevanButton _presetThreeButton = new AlbevanButton(PRESET_THREE_BUTTON_MESSAGE);
    private AlbevanButton _presetFourButton = new AlbevanButton(PRESET_FOUR_BUTTON_MESSAGE);

    public UrIoCouplingToolbarPresetPanel() {
        layoutComponents();
    }

    /**
     * Adds a listener to each button rather than replacing one, so a second call makes every click
     * reach the presenter twice. It is package-private and reached through
     * UrIoCouplingToolbarView.setPresenter.
     */
    void setPresenter(ToolbarIoCouplingPresenter presenter) {
        _presetOneButton.addActionListener(new IoCouplingToolbarButtonListener(presenter, SELECTED_PRESET_ONE));
        _presetTwoButton.addActionListener(new IoCouplingToolbarButtonListener(presenter, SELECTED_PRESET_TWO));
        _presetThreeButton.addActionListener(new IoCouplingToolbarButtonListener(presenter, SELECTED_PRESET_THREE));
        _presetFourButton.addActionListener(new IoCouplingToolbarButtonListener(presenter, SELECTED_PRESET_FOUR));
    }

    private void layoutComponents() {
        // Leaves a margin of 15 on all sides, and "wrap" after each button puts every button on
        // its own row.
        setLayout(new MigLayout("insets 15"));

        add(_presetOneButton, "wrap");
        add(_presetTwoButton, "wrap");
        add(_presetThreeButton, "wrap");
        add(_presetFourButton, "wrap");
    }
}
