// Stand-in for PolyScope's side of the URCap API: a place in the program tree, its children kept in
// order.
package polyscope.host;

import com.ur.urcap.api.domain.program.nodes.ProgramNode;
import com.ur.urcap.api.domain.program.structure.TreeNode;
import com.ur.urcap.api.domain.program.structure.TreeStructureException;

import java.util.ArrayList;
import java.util.List;

public class MemoryTreeNode implements TreeNode {

    private final List<TreeNode> _children = new ArrayList<>();
    /**
     * Null for the program's root, which holds the program's top nodes.
     */
    private MemoryProgramNode _programNode;
    private boolean _childSequenceLocked;

    void setProgramNode(MemoryProgramNode programNode) {
        _programNode = programNode;
    }

    @Override
    public TreeNode addChild(ProgramNode programNode) throws TreeStructureException {
        return insertChild(_children.size(), programNode);
    }

    @Override
    public TreeNode insertChildAfter(TreeNode existingChild, ProgramNode programNode) throws TreeStructureException {
        int index = _children.indexOf(existingChild);
        if (index < 0) {
            throw new TreeStructureException("The node to insert after is not a child of this node");
        }
        return insertChild(index + 1, programNode);
    }

    @Override
    public void removeChild(TreeNode child) throws TreeStructureException {
        if (!_children.remove(child)) {
            throw new TreeStructureException("The node to remove is not a child of this node");
        }
    }

    @Override
    public List<TreeNode> getChildren() {
        return new ArrayList<>(_children);
    }

    @Override
    public MemoryProgramNode getProgramNode() {
        return _programNode;
    }

    /**
     * A locked sequence keeps the user from adding, removing or moving children; the URCap still can.
     */
    @Override
    public void setChildSequenceLocked(boolean locked) {
        _childSequenceLocked = locked;
    }

    public boolean isChildSequenceLocked() {
        return _childSequenceLocked;
    }

    private TreeNode insertChild(int index, ProgramNode programNode) throws TreeStructureException {
        if (_programNode != null && !_programNode.isChildrenAllowed()) {
            throw new TreeStructureException("This node does not allow children");
        }
        MemoryTreeNode child = ((MemoryProgramNode) programNode).getTreeNode();
        _children.add(index, child);
        return child;
    }
}
