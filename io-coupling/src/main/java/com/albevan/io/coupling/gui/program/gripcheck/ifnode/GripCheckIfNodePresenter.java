/*
 * Drives the if node's add/remove-else button. It reads the current else state from one model,
 * writes the toggled state to a separate request model and updates the view's button text. setView
 * must come before setModel, and both must come before a click.
 */
package com.albevan.io.coupling.gui.program.gripcheck.ifnode;

import com.google.common.base.Preconditions;
import com.google.inject.Singleton;
import com.albevan.io.coupling.model.ElseEnabledModel;
import com.albevan.io.coupling.model.ObservableElseEnabledModel;

@Singleton
public class GripCheckIfNodePresenter {
   private ElseEnabledModel _elseEnableRequest;
   private GripCheckIfNodeView _view;
   private ElseEnabledModel _elseEnabledModel;

   public void setView(GripCheckIfNodeView view) {
      _view = view;
   }

   public void setModel(ObservableElseEnabledModel elseEnableRequest, ElseEnabledModel elseEnabledModel) {
      // The view must already be set, because the current else state is pushed to it right away.
      Preconditions.checkNotNull(_view);

      _elseEnableRequest = elseEnableRequest;
      _elseEnabledModel = elseEnabledModel;

      _view.setElseEnabled(_elseEnabledModel.isElseEnabled());
   }

   public void onAddRemoveButtonClicked() {
      Preconditions.checkNotNull(_elseEnableRequest, "Request has not been set");
      Preconditions.checkNotNull(_elseEnabledModel, "Model has not been set");
      Preconditions.checkNotNull(_view, "View has not been set");

      // else enabled is toggled
      boolean elseEnabled = !_elseEnabledModel.isElseEnabled();

      // a request is sent to enable or disable else
      _elseEnableRequest.setElseEnabled(elseEnabled);
      // The view is updated from the computed value rather than re-read from _elseEnabledModel,
      // because the request is written to a different model.
      _view.setElseEnabled(elseEnabled);
   }
}
