/*
 * Tests a preset by setting two digital outputs through a delegate, and reports any failure to the
 * toolbar view.
 */
package com.albevan.io.coupling.gui.toolbar;

import com.google.common.base.Preconditions;
import com.google.inject.Inject;
import com.albevan.io.coupling.gui.toolbar.view.UrIoCouplingToolbarView;
import com.albevan.io.coupling.infra.robot.installation.IoCouplingDigitalOutputSetterDelegate;

public class ToolbarIoCouplingPresenter {
   private final IoCouplingDigitalOutputSetterDelegate _ioCouplingDigitalOutputSetterDelegate;
   private UrIoCouplingToolbarView _view;

   @Inject
   ToolbarIoCouplingPresenter(IoCouplingDigitalOutputSetterDelegate ioCouplingDigitalOutputSetterDelegate) {
      _ioCouplingDigitalOutputSetterDelegate = ioCouplingDigitalOutputSetterDelegate;
   }

   public void setView(UrIoCouplingToolbarView view) {
      _view = view;
   }

   public void onTestPreset(int selectedPreset) {
      Preconditions.checkNotNull(_ioCouplingDigitalOutputSetterDelegate);

      // the preset number selects the state of both digital outputs
      try {
         // For example, preset 1 gives (false, false), 2 gives (true, false), 3 gives (false,
         // true) and 4 gives (true, true); get() supplies the setter from the delegate.
         _ioCouplingDigitalOutputSetterDelegate.get().setDigitalOutputs(selectedPreset % 2 == 0, selectedPreset > 2);
      } catch (Exception exception) {
         // This needs setView to have been called first, because _view is null otherwise.
         _view.onPresetTestError(exception);
      }
   }
}
