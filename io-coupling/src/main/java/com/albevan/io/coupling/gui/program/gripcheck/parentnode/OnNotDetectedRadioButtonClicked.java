/*
 * Acts as the action listener for the not-detected radio button: each event, whatever it contains,
 * reports GripCheckType.NOT_DETECTED to the parent node presenter. It keeps no state besides that
 * presenter.
 */
package com.albevan.io.coupling.gui.program.gripcheck.parentnode;

import com.albevan.io.coupling.infra.robot.program.gripcheck.parentnode.GripCheckParentNodePresenter;
import com.albevan.io.coupling.model.GripCheckType;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class OnNotDetectedRadioButtonClicked implements ActionListener {
   private final GripCheckParentNodePresenter _presenter;

   public OnNotDetectedRadioButtonClicked(GripCheckParentNodePresenter presenter) {
      _presenter = presenter;
   }

   @Override
   public void actionPerformed(ActionEvent actionEvent) {
      _presenter.onGripTypeChange(GripCheckType.NOT_DETECTED);
   }
}
