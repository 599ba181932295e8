/*
 * Passes a click on the test button to the presenter's onTestPreset; in UrIoCouplingPresenter that
 * call drives the digital outputs for the selected preset, and the event itself is ignored.
 */
package com.albevan.io.coupling.gui.program;

import com.albevan.io.coupling.ui.IoCouplingPresenter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class IoCouplingTestButtonListener implements ActionListener {

   private final IoCouplingPresenter _presenter;

   public IoCouplingTestButtonListener(final IoCouplingPresenter presenter) {
      _presenter = presenter;
   }

   @Override
   public void actionPerformed(final ActionEvent actionEvent) {
      _presenter.onTestPreset();
   }
}
