/*
 * Creates the grip check model backed by the given DataModel and undo-redo manager, and wraps an
 * else-enabled model in an observable one.
 */
package com.albevan.io.coupling.model;

import com.ur.urcap.api.domain.data.DataModel;
import com.ur.urcap.api.domain.undoredo.UndoRedoManager;

public class GripCheckModelFactory {
    public GripCheckModel createModel(DataModel persistenceProvider, UndoRedoManager undoRedoManager) {
        return new UrGripCheckModel(persistenceProvider, undoRedoManager);
    }

    public ObservableElseEnabledModel createObservableElseEnabledModel(ElseEnabledModel elseEnabledModel) {
        return new ObservableElseEnabledModel(elseEnabledModel);
    }
}
