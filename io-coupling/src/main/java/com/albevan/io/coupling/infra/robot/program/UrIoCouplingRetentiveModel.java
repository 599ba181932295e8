/*
 * Stores the node's settings, the selected preset number and the wait-for-completion flag, in the
 * node's DataModel. Each setter records its write with the undo/redo manager, so each change
 * becomes one undoable step. Reads fall back to defaults for keys never written, which are preset
 * 1 and waiting true.
 */
package com.albevan.io.coupling.infra.robot.program;

import com.google.inject.Inject;
import com.albevan.io.coupling.PresetPreconditions;
import com.albevan.io.coupling.infra.robot.IoCouplingRetentiveModel;
import com.ur.urcap.api.domain.data.DataModel;
import com.ur.urcap.api.domain.undoredo.UndoRedoManager;
import com.ur.urcap.api.domain.undoredo.UndoableChanges;

public class UrIoCouplingRetentiveModel implements IoCouplingRetentiveModel {

    private static final String SELECTED_PRESET_KEY = "io.coupling.selectedPreset";
    private static final String WAITING_FOR_COMPLETION_KEY = "io.coupling.waitingForCompletion";
    private static final int DEFAULT_SELECTED_PRESET_VALUE = 1;
    private static final boolean DEFAULT_WAITING_FOR_COMPLETION_VALUE = true;

    private final DataModel _dataModel;
    private final UndoRedoManager _undoRedoManager;

    @Inject
    UrIoCouplingRetentiveModel(DataModel dataModel, UndoRedoManager undoRedoManager) {
        _dataModel = dataModel;
        _undoRedoManager = undoRedoManager;
    }

    @Override
    public void setSelectedPreset(final int selectedPreset) {
        // The bounds check runs before recordChanges, so anything it rejects is stopped before the
        // data model or the undo history is touched.
        PresetPreconditions.checkPresetBounds(selectedPreset);
        _undoRedoManager.recordChanges(new UndoableChanges() {
            @Override
            public void executeChanges() {
                // The write runs inside recordChanges. The parameter is final so that the
                // anonymous class can capture it.
                _dataModel.set(SELECTED_PRESET_KEY, selectedPreset);
            }
        });
    }

    @Override
    public int getSelectedPreset() {
        // For a newly created node with no stored key, this returns 1.
        return _dataModel.get(SELECTED_PRESET_KEY, DEFAULT_SELECTED_PRESET_VALUE);
    }

    @Override
    public void setWaitingForCompletion(final boolean waitingForCompletion) {
        _undoRedoManager.recordChanges(new UndoableChanges() {
            @Override
            public void executeChanges() {
                // No bounds check is needed here. The write is recorded the same way as the preset
                // change, so it can be undone in one step.
                _dataModel.set(WAITING_FOR_COMPLETION_KEY, waitingForCompletion);
            }
        });
    }

    @Override
    public boolean isWaitingForCompletion() {
        // A node that never stored this key reports true, so waiting is on by default.
        return _dataModel.get(WAITING_FOR_COMPLETION_KEY, DEFAULT_WAITING_FOR_COMPLETION_VALUE);
    }
}
