/*
 * Runs a preset test on the toolbar presenter each time its button fires, always using the preset
 * number fixed at construction.
 */
package com.albevan.io.coupling.gui.toolbar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Toolbar button listener
 */
public class IoCouplingToolbarButtonListener implements ActionListener {
   private static final Logger LOGGER = LoggerFactory.getLogger(IoCouplingToolbarButtonListener.class.getName());
   private ToolbarIoCouplingPresenter _presenter;
   private int _selectedPreset;

   public IoCouplingToolbarButtonListener(ToolbarIoCouplingPresenter presenter, int selectedPreset) {
      _presenter = presenter;
      _selectedPreset = selectedPreset;
   }

   @Override
   public void actionPerformed(ActionEvent actionEvent) {
      try {
         _presenter.onTestPreset(_selectedPreset);
      } catch (Exception e) {
         LOGGER.error("Unable to test the preset", e);
      }
   }
}
