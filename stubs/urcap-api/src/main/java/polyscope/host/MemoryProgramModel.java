// Stand-in for PolyScope's side of the URCap API: the program, whose URCap nodes are created through
// the registered program node services, one view per service.
package polyscope.host;

import com.ur.urcap.api.contribution.ProgramNodeContribution;
import com.ur.urcap.api.contribution.ViewAPIProvider;
import com.ur.urcap.api.contribution.program.ContributionConfiguration;
import com.ur.urcap.api.contribution.program.CreationContext;
import com.ur.urcap.api.contribution.program.ProgramAPIProvider;
import com.ur.urcap.api.contribution.program.swing.SwingProgramNodeService;
import com.ur.urcap.api.contribution.program.swing.SwingProgramNodeView;
import com.ur.urcap.api.domain.program.ProgramModel;
import com.ur.urcap.api.domain.program.nodes.ProgramNodeFactory;
import com.ur.urcap.api.domain.program.nodes.contributable.URCapProgramNode;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class MemoryProgramModel implements ProgramModel, ProgramNodeFactory {

    private final List<? extends SwingProgramNodeService<?, ?>> _services;
    private final ProgramAPIProvider _apiProvider;
    private final Map<SwingProgramNodeService<?, ?>, SwingProgramNodeView<?>> _views = new HashMap<>();
    private final Map<ProgramNodeContribution, MemoryTreeNode> _treeNodes = new IdentityHashMap<>();
    private final MemoryTreeNode _programRoot = new MemoryTreeNode();

    MemoryProgramModel(List<? extends SwingProgramNodeService<?, ?>> services, ProgramAPIProvider apiProvider) {
        _services = services;
        _apiProvider = apiProvider;
    }

    public List<? extends SwingProgramNodeService<?, ?>> getServices() {
        return _services;
    }

    /**
     * The tree of the whole program; its children are the program's top nodes.
     */
    public MemoryTreeNode getProgramRoot() {
        return _programRoot;
    }

    /**
     * The node's place in the tree exists from its creation on, so a service may add children to it
     * before createNode returns.
     */
    @Override
    public MemoryTreeNode getRootTreeNode(ProgramNodeContribution contribution) {
        return _treeNodes.computeIfAbsent(contribution, key -> new MemoryTreeNode());
    }

    @Override
    public ProgramNodeFactory getProgramNodeFactory() {
        return this;
    }

    @Override
    public URCapProgramNode createURCapProgramNode(Class<? extends SwingProgramNodeService<?, ?>> serviceClass) {
        for (SwingProgramNodeService<?, ?> service : _services) {
            if (serviceClass.isInstance(service)) {
                return createNode(service);
            }
        }
        throw new IllegalArgumentException("No program node service " + serviceClass.getName());
    }

    /**
     * A new node of the service, with its own data model.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public MemoryProgramNode createNode(SwingProgramNodeService service) {
        ProgramNodeContribution contribution = service.createNode(_apiProvider, getView(service), new MemoryDataModel(),
                () -> CreationContext.NodeCreationType.NEW);
        MemoryTreeNode treeNode = getRootTreeNode(contribution);
        MemoryProgramNode node = new MemoryProgramNode(service, contribution, configure(service)._childrenAllowed, treeNode);
        treeNode.setProgramNode(node);
        return node;
    }

    public SwingProgramNodeView<?> getView(SwingProgramNodeService<?, ?> service) {
        return _views.computeIfAbsent(service, key -> key.createView(new ViewAPIProvider() {
        }));
    }

    public boolean isUserInsertable(SwingProgramNodeService<?, ?> service) {
        return configure(service)._userInsertable;
    }

    private NodeConfiguration configure(SwingProgramNodeService<?, ?> service) {
        NodeConfiguration configuration = new NodeConfiguration();
        service.configureContribution(configuration);
        return configuration;
    }

    private static class NodeConfiguration implements ContributionConfiguration {
        private boolean _childrenAllowed = false;
        private boolean _userInsertable = true;

        @Override
        public void setChildrenAllowed(boolean childrenAllowed) {
            _childrenAllowed = childrenAllowed;
        }

        @Override
        public void setUserInsertable(boolean userInsertable) {
            _userInsertable = userInsertable;
        }

        /**
         * Deprecation is ignored in this stub: isUserInsertable never looks at it, whereas
         * PolyScope stops offering a deprecated node for insertion.
         */
        @Override
        public void setDeprecated(boolean deprecated) {
        }
    }
}
