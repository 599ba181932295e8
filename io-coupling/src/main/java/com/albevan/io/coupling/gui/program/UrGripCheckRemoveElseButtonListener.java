/*
 * Passes a click on the remove-else button to
 * GripCheckElseNodePresenter.onRemoveElseButtonClicked, ignoring the event details; the presenter
 * is fixed at construction.
 */
package com.albevan.io.coupling.gui.program;

import com.albevan.io.coupling.gui.program.gripcheck.elsenode.GripCheckElseNodePresenter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class UrGripCheckRemoveElseButtonListener implements ActionListener {

   private final GripCheckElseNodePresenter _presenter;

   public UrGripCheckRemoveElseButtonListener(final GripCheckElseNodePresenter presenter) {
      _presenter = presenter;
   }

   @Override
   public void actionPerformed(final ActionEvent actionEvent) {
      _presenter.onRemoveElseButtonClicked();
   }
}
