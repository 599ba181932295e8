/*
 * Turns check box state changes into a boolean for the presenter: SELECTED gives true and
 * DESELECTED gives false.
 */
package com.albevan.io.coupling.gui.program;

import com.albevan.io.coupling.ui.IoCouplingPresenter;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class IoCouplingWaitingForCompletionListener implements ItemListener {

   private IoCouplingPresenter _presenter;

   public IoCouplingWaitingForCompletionListener(final IoCouplingPresenter presenter) {
      _presenter = presenter;
   }

   @Override
   public void itemStateChanged(final ItemEvent itemEvent) {
      // Item events also fire when the view's initialize sets the box in code, so loading a model
      // writes that same value back into it.
      _presenter.onWaitChange(itemEvent.getStateChange() == ItemEvent.SELECTED);
   }
}
