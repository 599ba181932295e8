/*
 * Keeps a node's selected preset and wait flag in the retentive model, and turns a test request
 * into two digital output values. setView must come before onActivated, which checks the view,
 * stores the model and output setter, then pushes the stored state into the view. Until
 * onActivated has run, the change and test handlers throw NullPointerException from their checks.
 * As a Guice singleton, the one instance holds whichever model was activated last.
 */
package com.albevan.io.coupling.gui.program;

import com.google.common.base.Preconditions;
import com.google.inject.Singleton;
import com.albevan.io.coupling.infra.robot.IoCouplingDigitalOutputSetter;
import com.albevan.io.coupling.infra.robot.IoCouplingRetentiveModel;
import com.albevan.io.coupling.ui.IoCouplingPresenter;
import com.albevan.io.coupling.ui.IoCouplingProgramView;

@Singleton
public class UrIoCouplingPresenter implements IoCouplingPresenter {

   private IoCouplingDigitalOutputSetter _digitalOutputSetter;
   private IoCouplingRetentiveModel _model;
   private IoCouplingProgramView _view;

   public void onActivated(final IoCouplingRetentiveModel ioCouplingRetentiveModel,
         final IoCouplingDigitalOutputSetter digitalOutputSetter) {

      Preconditions.checkNotNull(_view, "The view is not set");

      _model = ioCouplingRetentiveModel;
      _digitalOutputSetter = digitalOutputSetter;

      _view.initialize(_model.getSelectedPreset(), _model.isWaitingForCompletion());
   }

   public void setView(final IoCouplingProgramView view) {
      _view = view;
   }

   @Override
   public void onPresetChange(final int selectedPresetIndex) {
      Preconditions.checkNotNull(_model);
      _model.setSelectedPreset(selectedPresetIndex);
   }

   @Override
   public void onWaitChange(final boolean waitingForCompletion) {
      Preconditions.checkNotNull(_model);
      _model.setWaitingForCompletion(waitingForCompletion);
   }

   @Override
   public void onTestPreset() {
      setDigitalOutputsAccordingToSelectedPreset();
   }

   /**
    * The null checks sit outside the try and still throw. An exception from setting the outputs
    * goes to the view's error display instead of propagating.
    */
   private void setDigitalOutputsAccordingToSelectedPreset() {
      Preconditions.checkNotNull(_model);
      Preconditions.checkNotNull(_digitalOutputSetter);
      Preconditions.checkNotNull(_view);

      try {
         _digitalOutputSetter.setDigitalOutputs(isDigitalOutput0Set(), isDigitalOutput1Set());
      } catch (Exception exception) {
         _view.onPresetTestError(exception);
      }
   }

   /**
    * Presets map to a two-bit pattern on outputs 0 and 1: preset 1 gives false,false; 2 gives
    * true,false; 3 gives false,true; 4 gives true,true.
    */
   private boolean isDigitalOutput0Set() {
      return (_model.getSelectedPreset() == 2 ||
            _model.getSelectedPreset() == 4);
   }

   private boolean isDigitalOutput1Set() {
      return (_model.getSelectedPreset() == 3 ||
            _model.getSelectedPreset() == 4);
   }
}
