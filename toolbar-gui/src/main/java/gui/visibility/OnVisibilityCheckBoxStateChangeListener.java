/*
 * Routes each click on a toggle button to one of two presenter calls, chosen by the button's state
 * after the click, so all showing and hiding stays in the presenter.
 */
package gui.visibility;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;

/**
 * Tells the presenter the user's choice each time the show-toolbar checkbox is clicked.
 */
public class OnVisibilityCheckBoxStateChangeListener implements ActionListener {

    private final ToolbarVisibilityPresenter _presenter;

    public OnVisibilityCheckBoxStateChangeListener(ToolbarVisibilityPresenter presenter) {
        _presenter = presenter;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        // The source must be an AbstractButton, or the cast throws; isSelected already holds the
        // new state here, so a click that ticks the box asks to show the toolbar.
        if (((AbstractButton) actionEvent.getSource()).isSelected()) {
            _presenter.onShowToolbarSelected();
        } else {
            _presenter.onHideToolbarSelected();
        }
    }
}
