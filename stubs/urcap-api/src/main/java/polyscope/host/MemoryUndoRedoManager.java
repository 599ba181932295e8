// Stand-in for PolyScope's side of the URCap API: runs each recorded change and counts them.
package polyscope.host;

import com.ur.urcap.api.domain.undoredo.UndoRedoManager;
import com.ur.urcap.api.domain.undoredo.UndoableChanges;

public class MemoryUndoRedoManager implements UndoRedoManager {

    private int _recordedChangeCount;

    @Override
    public void recordChanges(UndoableChanges changes) {
        changes.executeChanges();
        _recordedChangeCount++;
    }

    public int getRecordedChangeCount() {
        return _recordedChangeCount;
    }
}
