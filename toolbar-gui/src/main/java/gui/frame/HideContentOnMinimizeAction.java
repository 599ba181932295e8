/*
 * Handles the click that collapses the toolbar. The shared displayer minimizes first, switching
 * the panel to its header-only layout and moving and repacking the frame. Then the object
 * detection observer is told the content is no longer visible.
 */
package gui.frame;

import gui.object.detection.ObjectDetectionObserver;
import gui.visibility.ToolbarDisplayer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.inject.Inject;

class HideContentOnMinimizeAction implements ActionListener{

    private final ToolbarDisplayer _toolbarDisplayer;
    private final ObjectDetectionObserver _objectDetectionObserver;

    @Inject
    HideContentOnMinimizeAction(final UrToolbarDisplayer toolbarDisplayer,
                                final ObjectDetectionObserver observer) {
        _toolbarDisplayer = toolbarDisplayer;
        _objectDetectionObserver = observer;
    }

    @Override
    public void actionPerformed(final ActionEvent actionEvent) {
        _toolbarDisplayer.minimize();
        _objectDetectionObserver.onVisibilityChange(false);
    }
}
