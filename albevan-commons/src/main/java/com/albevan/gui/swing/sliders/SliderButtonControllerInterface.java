package com.albevan.gui.swing.sliders;

/**
 * Drives one slider button: how much each step moves the value, and whether a step is reported to
 * the slider's change listeners.
 */
public interface SliderButtonControllerInterface {
    int getIncrement();

    boolean mustFireStateChanged();

    /**
     * Detaches the controller from its button.
     */
    void uninstall();
}
