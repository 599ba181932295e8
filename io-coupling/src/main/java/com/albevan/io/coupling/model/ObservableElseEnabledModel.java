/*
 * Wraps another ElseEnabledModel and tells registered observers whenever the flag is set. Reads
 * and writes go straight to the wrapped model, and the write happens before notification, so an
 * observer that reads back sees the new value.
 */
package com.albevan.io.coupling.model;

import java.util.concurrent.CopyOnWriteArraySet;

public class ObservableElseEnabledModel implements ElseEnabledModel {

    private final ElseEnabledModel _elseEnabledModel;
    /**
     * The copy-on-write set ignores a duplicate observer and lets observers be added or removed
     * during notification without a ConcurrentModificationException.
     */
    private final CopyOnWriteArraySet<ElseEnabledObserver> _observers;

    public ObservableElseEnabledModel(ElseEnabledModel elseEnabledModel) {
        _elseEnabledModel = elseEnabledModel;
        _observers = new CopyOnWriteArraySet<ElseEnabledObserver>();
    }

    @Override
    public boolean isElseEnabled() {
        return _elseEnabledModel.isElseEnabled();
    }

    @Override
    public void setElseEnabled(boolean isEnabled) {
        _elseEnabledModel.setElseEnabled(isEnabled);
        // Observers are called on every set, even when the value is unchanged.
        notifyObservers(isEnabled);
    }

    public void addObserver(ElseEnabledObserver elseEnabledObserver) {
        _observers.add(elseEnabledObserver);
    }

    public void removeObserver(ElseEnabledObserver elseEnabledObserver) {
        _observers.remove(elseEnabledObserver);
    }

    private void notifyObservers(boolean isElseEnabled) {
        for (ElseEnabledObserver observer : _observers) {
            observer.elseEnabledHasChanged(isElseEnabled);
        }
    }
}
