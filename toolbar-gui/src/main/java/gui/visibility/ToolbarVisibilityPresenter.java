/*
 * Coordinates the show-toolbar setting between a stored model, a settings view and any number of
 * listeners. The model and the view are supplied after construction, through setVisibilityModel
 * and onActivated, and both must be set before initialize. initialize pushes the stored value to
 * the view and the listeners. The show and hide handlers write the model and notify the listeners,
 * but leave the view as it is.
 */
package gui.visibility;

import com.google.common.base.Preconditions;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@Singleton
public class ToolbarVisibilityPresenter {

    /**
     * Iteration works on a snapshot, so a listener may add or remove listeners during a
     * notification without a ConcurrentModificationException. The list allows duplicates, and a
     * listener added twice is notified twice.
     */
    private final List<ToolbarVisibilityChangeListener> _listeners = new CopyOnWriteArrayList<ToolbarVisibilityChangeListener>();

    private ToolbarVisibilityModel _visibilityModel;
    private ToolbarVisibilityView _toolbarVisibilityView;

    @Inject
    public ToolbarVisibilityPresenter() {
    }

    public void onActivated(ToolbarVisibilityView toolbarVisibilityView) {
        this._toolbarVisibilityView = toolbarVisibilityView;
    }

    public void setVisibilityModel(ToolbarVisibilityModel model) {
        _visibilityModel = model;
    }

    public void initialize() {
        Preconditions.checkNotNull(_visibilityModel, "The model is not set");
        Preconditions.checkNotNull(_toolbarVisibilityView, "The view is not set");

        boolean isToolbarVisible = _visibilityModel.isToolbarVisible();

        // The view gets the stored value before the listeners do, so the checkbox and the
        // displayed toolbar start out matching.
        _toolbarVisibilityView.initialize(isToolbarVisible);

        notifyListeners(isToolbarVisible);
    }

    /**
     * The model is written before the listeners run, so a listener that reads the model sees the
     * new value.
     */
    public void onShowToolbarSelected() {
        Preconditions.checkNotNull(_visibilityModel, "The model is not set");

        _visibilityModel.setToolbarVisibility(true);

        notifyListeners(true);
    }

    public void onHideToolbarSelected() {
        Preconditions.checkNotNull(_visibilityModel, "The model is not set");

        _visibilityModel.setToolbarVisibility(false);

        notifyListeners(false);
    }

    public void addVisibilityChangeListener(ToolbarVisibilityChangeListener listener) {
        _listeners.add(listener);
    }

    public void removeVisibilityChangeListener(ToolbarVisibilityChangeListener listener) {
        // Removes only the first matching entry, so a listener added twice stays registered once.
        _listeners.remove(listener);
    }

    /**
     * Listeners run in the order they were added, on the caller's thread; an exception from one
     * stops the rest.
     */
    private void notifyListeners(boolean isToolbarVisible) {

        for (ToolbarVisibilityChangeListener listener : _listeners) {
            listener.onVisibilityChange(isToolbarVisible);
        }
    }
}
