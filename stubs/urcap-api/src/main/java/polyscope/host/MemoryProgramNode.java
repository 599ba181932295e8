// Stand-in for PolyScope's side of the URCap API: a URCap's node in the program, handing out its
// contribution.
package polyscope.host;

import com.ur.urcap.api.contribution.ProgramNodeContribution;
import com.ur.urcap.api.contribution.program.swing.SwingProgramNodeService;
import com.ur.urcap.api.domain.program.nodes.contributable.URCapProgramNode;

public class MemoryProgramNode implements URCapProgramNode {

    private final SwingProgramNodeService<?, ?> _service;
    private final ProgramNodeContribution _contribution;
    private final boolean _childrenAllowed;
    private final MemoryTreeNode _treeNode;

    MemoryProgramNode(SwingProgramNodeService<?, ?> service, ProgramNodeContribution contribution,
                      boolean childrenAllowed, MemoryTreeNode treeNode) {
        _service = service;
        _contribution = contribution;
        _childrenAllowed = childrenAllowed;
        _treeNode = treeNode;
    }

    @Override
    public boolean canGetAs(Class<?> type) {
        return type.isInstance(_contribution);
    }

    @Override
    public <T> T getAs(Class<T> type) {
        return type.cast(_contribution);
    }

    public SwingProgramNodeService<?, ?> getService() {
        return _service;
    }

    public ProgramNodeContribution getContribution() {
        return _contribution;
    }

    boolean isChildrenAllowed() {
        return _childrenAllowed;
    }

    MemoryTreeNode getTreeNode() {
        return _treeNode;
    }
}
