/*
 * Handles the else node's remove button by switching the else-enabled model off, and needs no
 * reference back to the view.
 */
package com.albevan.io.coupling.gui.program.gripcheck.elsenode;

import com.google.inject.Singleton;
import com.albevan.io.coupling.model.ElseEnabledModel;

@Singleton
public class GripCheckElseNodePresenter {
   private ElseEnabledModel _elseEnabledModel;

   public void setView(GripCheckElseNodeView view) {
      // nothing to do
   }

   public void setModel(ElseEnabledModel elseEnabledModel) {
      _elseEnabledModel = elseEnabledModel;
   }

   /**
    * setModel must be called before the first click, since the model field starts out null.
    */
   public void onRemoveElseButtonClicked() {
      _elseEnabledModel.setElseEnabled(false);
   }
}
