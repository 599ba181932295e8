/*
 * Checks that the third program node keeps one locked If child whose title and condition follow
 * the chosen check, and that Else can be added and removed.
 */
package polyscope;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import polyscope.host.MemoryTreeNode;

class GripCheckNodesTest extends UrcapTest {

    private static final String IF_DETECTED = "if rq_wrist_conn_is_obj_1() or rq_wrist_conn_is_obj_2():\n";
    private static final String IF_NOT_DETECTED = "if rq_wrist_conn_is_obj_0() or rq_wrist_conn_is_obj_3():\n";

    @Test
    void parentHoldsTheIfNodeWhoseTitleAndConditionFollowTheChosenCheck() throws Exception {
        MemoryTreeNode gripCheck = programNode(2);
        MemoryTreeNode ifNode = (MemoryTreeNode) gripCheck.getChildren().get(0);

        assertEquals(1, gripCheck.getChildren().size());
        assertTrue(gripCheck.isChildSequenceLocked());
        assertEquals("If object detected", title(ifNode));
        assertEquals(IF_DETECTED + "end\n", script(gripCheck));

        clickOnScreen(gripCheck, "If no object is detected");

        assertEquals("If no object detected", title(ifNode));
        assertEquals(IF_NOT_DETECTED + "end\n", script(gripCheck));
    }

    @Test
    void addElseInsertsTheElseNodeAndRemovingItTakesItOut() throws Exception {
        MemoryTreeNode gripCheck = programNode(2);
        MemoryTreeNode ifNode = (MemoryTreeNode) gripCheck.getChildren().get(0);

        clickOnScreen(ifNode, "Add else");

        assertEquals(2, gripCheck.getChildren().size());
        MemoryTreeNode elseNode = (MemoryTreeNode) gripCheck.getChildren().get(1);
        assertEquals("Else", title(elseNode));
        assertEquals(IF_DETECTED + "else:\nend\n", script(gripCheck));

        clickOnScreen(elseNode, "Remove else");

        assertEquals(1, gripCheck.getChildren().size());
        assertEquals(IF_DETECTED + "end\n", script(gripCheck));
    }
}
