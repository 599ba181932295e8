/*
 * Forwards each action event from the if node's add/remove button to the presenter's toggle and
 * ignores the event's contents; it is visible only within this package.
 */
package com.albevan.io.coupling.gui.program.gripcheck.ifnode;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OnAddRemoveButtonClicked implements ActionListener {
   private final GripCheckIfNodePresenter _presenter;

   OnAddRemoveButtonClicked(GripCheckIfNodePresenter presenter) {
      _presenter = presenter;
   }

   @Override
   public void actionPerformed(ActionEvent actionEvent) {
      _presenter.onAddRemoveButtonClicked();
   }
}
