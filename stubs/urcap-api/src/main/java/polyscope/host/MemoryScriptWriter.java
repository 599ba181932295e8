// Stand-in for PolyScope's side of the URCap API: writes a program's script, each block indented.
package polyscope.host;

import com.ur.urcap.api.domain.script.ScriptWriter;

import java.util.Collections;

public class MemoryScriptWriter implements ScriptWriter {

    private static final String INDENT = "  ";

    private final StringBuilder _script = new StringBuilder();
    private int _depth;
    private MemoryTreeNode _node;

    @Override
    public void appendLine(String line) {
        _script.append(String.join("", Collections.nCopies(_depth, INDENT))).append(line).append('\n');
    }

    @Override
    public void ifCondition(String condition) {
        appendLine("if " + condition + ":");
        _depth++;
    }

    @Override
    public void elseCondition() {
        _depth--;
        appendLine("else:");
        _depth++;
    }

    @Override
    public void end() {
        _depth--;
        appendLine("end");
    }

    @Override
    public void writeChildren() {
        MemoryTreeNode node = _node;
        for (Object child : node.getChildren()) {
            write((MemoryTreeNode) child);
        }
        _node = node;
    }

    /**
     * Writes the node's script, its children's within it; for the program's root, its top nodes.
     */
    public MemoryScriptWriter write(MemoryTreeNode node) {
        _node = node;
        if (node.getProgramNode() == null) {
            writeChildren();
        } else {
            node.getProgramNode().getContribution().generateScript(this);
        }
        return this;
    }

    @Override
    public String toString() {
        return _script.toString();
    }
}
