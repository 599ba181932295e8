/*
 * Forwards each poll result or polling error unchanged to the view, which moves the change onto
 * the Swing event thread.
 */
package gui.object.detection;

import javax.inject.Inject;

public class ObjectDetectionPresenter {

    private ObjectDetectionView _view;

    @Inject
    public ObjectDetectionPresenter(ObjectDetectionView view) {
        _view = view;    }

    void onDetection(boolean isObjectDetected) {
        _view.updateStatus(isObjectDetected);
    }

    void onObjectDetectionError(Exception e) {
        _view.onObjectDetectionError(e);
    }

}
