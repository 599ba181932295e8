/*
 * Checks the second program node's title, its screen's label and its script of two pulses.
 */
package polyscope;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

import polyscope.host.MemoryTreeNode;

class ToolActivationNodeTest extends UrcapTest {

    @Test
    void showsWhatItDoesAndItsScriptPulsesOutputZeroThenOutputOne() {
        MemoryTreeNode toolActivation = programNode(1);

        assertEquals("Tool Activation", title(toolActivation));
        _polyscope.openNode(toolActivation.getProgramNode());
        assertNotNull(find(_polyscope._nodePanel, JLabel.class, label -> "This node activates the tool: it pulses tool output 0, then tool output 1.".equals(label.getText())));
        assertEquals("set_tool_digital_out(0, False)\nset_tool_digital_out(1, False)\nsleep(0.1)\n"
                + "set_tool_digital_out(0, True)\nsleep(0.1)\nset_tool_digital_out(0, False)\nsleep(0.1)\n"
                + "set_tool_digital_out(1, True)\nsleep(0.1)\nset_tool_digital_out(1, False)\n", script(toolActivation));
    }
}
