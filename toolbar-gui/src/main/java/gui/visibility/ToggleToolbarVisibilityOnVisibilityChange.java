/*
 * Turns each visibility notification into a show or hide call on the displayer: true shows the
 * toolbar and false hides it.
 */
package gui.visibility;

import com.google.inject.Inject;

public class ToggleToolbarVisibilityOnVisibilityChange implements ToolbarVisibilityChangeListener {

    private final ToolbarDisplayer _toolbarDisplayer;

    @Inject
    public ToggleToolbarVisibilityOnVisibilityChange(
            ToolbarDisplayer toolbarDisplayer) {

        _toolbarDisplayer = toolbarDisplayer;
    }

    @Override
    public void onVisibilityChange(boolean isVisible) {
        if (isVisible) {
            _toolbarDisplayer.show();
        } else {
            _toolbarDisplayer.hide();
        }
    }
}
