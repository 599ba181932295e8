/*
 * Ties one radio button to a fixed preset number and passes that number to the presenter's
 * onPresetChange on every click. The view creates one of these listeners for each preset, 1 to 4.
 */
package com.albevan.io.coupling.gui.program;

import com.albevan.io.coupling.ui.IoCouplingPresenter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class IoCouplingPresetButtonListener implements ActionListener {

   private final IoCouplingPresenter _presenter;

   private final int _newPreset;

   public IoCouplingPresetButtonListener(final IoCouplingPresenter presenter, final int newPreset) {
      _presenter = presenter;
      _newPreset = newPreset;
   }

   @Override
   public void actionPerformed(final ActionEvent actionEvent) {
      _presenter.onPresetChange(_newPreset);
   }
}
