/*
 * Checks the first program node: its default script, the two undoable changes its choices record,
 * its Test outputs, and the view on reopening.
 */
package polyscope;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import javax.swing.AbstractButton;

import org.junit.jupiter.api.Test;

import polyscope.host.MemoryTreeNode;

class IoCouplingNodeTest extends UrcapTest {

    @Test
    void keepsThePresetAndWaitChoicesAsUndoableChangesTestsThePresetAndWritesItsScript() throws Exception {
        MemoryTreeNode ioCoupling = programNode(0);
        assertEquals("IO Coupling", title(ioCoupling));
        assertEquals("rq_wrist_conn_set_preset(1)\nrq_wrist_conn_wait_for_completion()\n", script(ioCoupling));
        _polyscope.openNode(ioCoupling.getProgramNode());
        int recordedChanges = _polyscope._host.getUndoRedoManager().getRecordedChangeCount();

        clickOnScreen(ioCoupling, "Preset 3 (tool output 1 on)");
        clickOnScreen(ioCoupling, "Wait until the gripper has stopped before the next command");
        clickOnScreen(ioCoupling, "Test");

        assertEquals(recordedChanges + 2, _polyscope._host.getUndoRedoManager().getRecordedChangeCount());
        assertEquals(Arrays.asList(false, true), toolOutputs());
        assertEquals("rq_wrist_conn_set_preset(3)\n", script(ioCoupling));
        _polyscope.openNode(programNode(1).getProgramNode());
        _polyscope.openNode(ioCoupling.getProgramNode());
        assertTrue(find(_polyscope._nodePanel, AbstractButton.class,
                button -> button.getText().startsWith("Preset 3")).isSelected());
    }
}
