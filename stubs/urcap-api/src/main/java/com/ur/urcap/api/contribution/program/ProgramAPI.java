// Stand-in for the URCap API of PolyScope, written from this project's calls.
package com.ur.urcap.api.contribution.program;

import com.ur.urcap.api.domain.io.IOModel;
import com.ur.urcap.api.domain.program.ProgramModel;
import com.ur.urcap.api.domain.undoredo.UndoRedoManager;

public interface ProgramAPI {
    UndoRedoManager getUndoRedoManager();

    IOModel getIOModel();

    ProgramModel getProgramModel();
}
