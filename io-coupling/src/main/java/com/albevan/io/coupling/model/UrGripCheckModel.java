/*
 * Stores the grip check type as its enum name under one key in the URCap DataModel, and routes
 * every write through the undo-redo manager so it can be undone.
 */
package com.albevan.io.coupling.model;

import com.google.inject.Inject;
import com.ur.urcap.api.domain.data.DataModel;
import com.ur.urcap.api.domain.undoredo.UndoRedoManager;
import com.ur.urcap.api.domain.undoredo.UndoableChanges;

public class UrGripCheckModel implements GripCheckModel {
    private static final String TYPE_KEY = "io.coupling.gripcheck.type";
    private static final String TYPE_DEFAULT_VALUE = GripCheckType.DETECTED.name();

    private final DataModel _dataModel;
    private final UndoRedoManager _undoRedoManager;

    @Inject
    public UrGripCheckModel(DataModel dataModel, UndoRedoManager undoRedoManager) {
        _dataModel = dataModel;
        _undoRedoManager = undoRedoManager;
    }

    @Override
    public GripCheckType getType() {
        // Returns DETECTED when the key is unset; valueOf throws IllegalArgumentException if the
        // stored string is not a GripCheckType name.
        return GripCheckType.valueOf(_dataModel.get(TYPE_KEY, TYPE_DEFAULT_VALUE));
    }

    @Override
    public void setType(final GripCheckType type) {
        // Running the write inside recordChanges makes it one undoable step.
        _undoRedoManager.recordChanges(new UndoableChanges() {
            @Override
            public void executeChanges() {
                _dataModel.set(TYPE_KEY, type.name());
            }
        });
    }
}
