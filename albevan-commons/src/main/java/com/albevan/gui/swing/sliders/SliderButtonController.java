/*
 * Turns a press on a button into one immediate step and, while the button stays down, more steps
 * from a Swing timer that first fires after 400 ms and then every 100 ms. The first step and the
 * timer both call the same listener, so the stepping logic lives in one place.
 */
package com.albevan.gui.swing.sliders;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.Timer;

/**
 * Steps once when the button is pressed, then repeatedly from a Swing timer while it is held.
 */
public class SliderButtonController extends MouseAdapter implements SliderButtonControllerInterface {

    private static final int INCREMENT = 1;
    private static final int INITIAL_DELAY_MS = 400;
    private static final int REPEAT_DELAY_MS = 100;

    private final JButton _button;
    private final ActionListener _timerListener;
    private final Timer _timer;

    public SliderButtonController(JButton button, ActionListener timerListener) {
        _button = button;
        _timerListener = timerListener;
        _timer = new Timer(REPEAT_DELAY_MS, timerListener);
        _timer.setInitialDelay(INITIAL_DELAY_MS);

        _button.addMouseListener(this);
    }

    @Override
    public void mousePressed(MouseEvent mouseEvent) {
        if (_button.isEnabled()) {
            // The first step is fired by hand so that a quick click still moves the value once,
            // even though the timer's initial delay never runs out.
            _timerListener.actionPerformed(new ActionEvent(_button, ActionEvent.ACTION_PERFORMED, null));
            _timer.restart();
        }
    }

    @Override
    public void mouseReleased(MouseEvent mouseEvent) {
        _timer.stop();
    }

    @Override
    public int getIncrement() {
        return INCREMENT;
    }

    @Override
    public boolean mustFireStateChanged() {
        return true;
    }

    @Override
    public void uninstall() {
        _timer.stop();
        _button.removeMouseListener(this);
    }
}
