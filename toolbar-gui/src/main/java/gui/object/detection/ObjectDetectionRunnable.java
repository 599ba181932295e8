/*
 * Reads the two tool digital inputs on each poll and reports whether an object is detected, or
 * reports the failure instead.
 */
package gui.object.detection;

import javax.inject.Inject;

public class ObjectDetectionRunnable implements Runnable {
    private ObjectDetectionPresenter _objectDetectionPresenter;
    private UrDigitalInputGetterFactory _urDigitalInputGetterFactory;

    @Inject
    public ObjectDetectionRunnable(ObjectDetectionPresenter objectDetectionPresenter,
            UrDigitalInputGetterFactory urDigitalInputGetterFactory) {
        _objectDetectionPresenter = objectDetectionPresenter;
        _urDigitalInputGetterFactory = urDigitalInputGetterFactory;
    }

    @Override
    public void run() {
        try {
            // The factory keeps the getter once it has been built, so only early polls that fail
            // to find the inputs build it again.
            UrDigitalInputGetter urDigitalInputGetter = _urDigitalInputGetterFactory.create();
            // An object counts as detected when the two inputs differ: input 0 true and input 1
            // false gives true, while both true or both false give false.
            boolean isObjectDetected = urDigitalInputGetter.getDigitalInput0()
                    != urDigitalInputGetter.getDigitalInput1();
            _objectDetectionPresenter.onDetection(isObjectDetected);
        } catch (Exception e) {
            _objectDetectionPresenter.onObjectDetectionError(e);
        }
    }
}
