// Stand-in for PolyScope, the robot's GUI: it starts an OSGi framework, starts the URCap's Activator
// in it, and shows the installation node and the program nodes that the URCap registers, on the
// in-memory host of the URCap API. Buttons print the program's script and revoke or grant the tool
// I/O control.
package polyscope;

import com.albevan.io.coupling.infra.robot.urcap.Activator;
import com.ur.urcap.api.contribution.ContributionProvider;
import com.ur.urcap.api.contribution.InstallationNodeContribution;
import com.ur.urcap.api.contribution.ViewAPIProvider;
import com.ur.urcap.api.contribution.installation.swing.SwingInstallationNodeService;
import com.ur.urcap.api.contribution.installation.swing.SwingInstallationNodeView;
import com.ur.urcap.api.contribution.program.swing.SwingProgramNodeService;
import com.ur.urcap.api.contribution.program.swing.SwingProgramNodeView;
import com.ur.urcap.api.domain.program.structure.TreeNode;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import org.apache.felix.framework.FrameworkFactory;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.ServiceFactory;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.ServiceRegistration;
import org.osgi.framework.launch.Framework;

import polyscope.host.MemoryPolyscope;
import polyscope.host.MemoryProgramModel;
import polyscope.host.MemoryProgramNode;
import polyscope.host.MemoryScriptWriter;
import polyscope.host.MemoryTreeNode;

@SuppressWarnings({"unchecked", "rawtypes"})
public class PolyscopeStandIn {

    /**
     * The URCap takes the registration of a service of this name as the sign that PolyScope is on
     * screen.
     */
    private static final String DASHBOARD_SERVICE_NAME = "com.ur.dashboardserver.InputProcessor";

    private static final Dimension NODE_VIEW_SIZE = new Dimension(750, 620);

    private final Framework _framework;
    private final Activator _activator = new Activator();
    // The host, the installation node and its panel, and the node panel are read by the tests too.
    final MemoryPolyscope _host;
    final JPanel _installationPanel = new JPanel();
    final InstallationNodeContribution _installationNode;

    private final JTree _programTree = new JTree();
    final JPanel _nodePanel = new JPanel(new BorderLayout());
    private final Map<SwingProgramNodeService<?, ?>, JPanel> _viewPanels = new HashMap<>();
    private MemoryProgramNode _openNode;
    private boolean _refreshing;

    /**
     * Starts an OSGi framework and the URCap in it, then creates the installation node and a program
     * as PolyScope does.
     */
    PolyscopeStandIn() throws Exception {
        Map<String, String> configuration = new HashMap<>();
        configuration.put(Constants.FRAMEWORK_STORAGE, Files.createTempDirectory("polyscope-osgi").toString());
        _framework = new FrameworkFactory().newFramework(configuration);
        _framework.start();
        _activator.start(_framework.getBundleContext());

        _host = new MemoryPolyscope((List) getServices(SwingProgramNodeService.class));
        _installationNode = createInstallationNode(getServices(SwingInstallationNodeService.class).get(0));
        createProgram();
    }

    public static void main(String[] args) throws Exception {
        PolyscopeStandIn polyscope = new PolyscopeStandIn();
        SwingUtilities.invokeAndWait(polyscope::show);
        polyscope.registerDashboardService();
    }

    /**
     * Tells the URCap that PolyScope is on screen.
     */
    void registerDashboardService() {
        // A service factory passes the framework's check of the class named, which is not here.
        _framework.getBundleContext().registerService(DASHBOARD_SERVICE_NAME, new ServiceFactory<Object>() {
            @Override
            public Object getService(Bundle bundle, ServiceRegistration<Object> registration) {
                return new Object();
            }

            @Override
            public void ungetService(Bundle bundle, ServiceRegistration<Object> registration, Object service) {
            }
        }, null);
    }

    void stop() throws Exception {
        _activator.stop(_framework.getBundleContext());
        _framework.stop();
        _framework.waitForStop(0);
    }

    /**
     * The registered services of the type, in the order they were registered.
     */
    private <S> List<S> getServices(Class<S> type) throws Exception {
        BundleContext context = _framework.getBundleContext();
        List<ServiceReference<S>> references = new ArrayList<>(context.getServiceReferences(type, null));
        references.sort(Comparator.comparing(reference -> (Long) reference.getProperty(Constants.SERVICE_ID)));
        List<S> services = new ArrayList<>();
        for (ServiceReference<S> reference : references) {
            services.add(context.getService(reference));
        }
        return services;
    }

    private void show() {
        JTabbedPane tabs = new JTabbedPane();
        tabs.addTab("Installation", _installationPanel);
        tabs.addTab("Program", createProgramPanel());

        JButton scriptButton = new JButton("Print the program's script");
        scriptButton.addActionListener(event -> System.out.println(generateScript()));
        JButton revokeButton = new JButton("Revoke tool I/O control");
        revokeButton.addActionListener(event -> _host.getControllableResourceModel().revokeControl());
        JButton grantButton = new JButton("Grant tool I/O control");
        grantButton.addActionListener(event -> _host.getControllableResourceModel().grantControl());
        JPanel buttons = new JPanel();
        buttons.add(scriptButton);
        buttons.add(revokeButton);
        buttons.add(grantButton);

        JFrame frame = new JFrame("PolyScope stand-in");
        frame.add(tabs, BorderLayout.CENTER);
        frame.add(buttons, BorderLayout.SOUTH);
        frame.setSize(1024, 768);
        frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent event) {
                try {
                    stop();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                System.exit(0);
            }
        });

        // As PolyScope does, every node is asked whether it is defined after each change the user
        // makes.
        Toolkit.getDefaultToolkit().addAWTEventListener(event -> {
            if (event.getID() == MouseEvent.MOUSE_RELEASED) {
                SwingUtilities.invokeLater(this::refreshProgram);
            }
        }, AWTEvent.MOUSE_EVENT_MASK);

        frame.setVisible(true);
    }

    private InstallationNodeContribution createInstallationNode(SwingInstallationNodeService service) {
        SwingInstallationNodeView view = service.createView(new ViewAPIProvider() {
        });
        InstallationNodeContribution installationNode = _host.createInstallationNode(service, view);
        view.buildUI(_installationPanel, installationNode);
        installationNode.openView();
        return installationNode;
    }

    /**
     * A program of one node of each service that the user may insert.
     */
    private void createProgram() throws Exception {
        MemoryProgramModel program = _host.getProgramModel();
        for (SwingProgramNodeService<?, ?> service : program.getServices()) {
            if (program.isUserInsertable(service)) {
                program.getProgramRoot().addChild(program.createNode(service));
            }
        }
        refreshProgram();
    }

    private JSplitPane createProgramPanel() {
        _programTree.addTreeSelectionListener(event -> {
            if (!_refreshing) {
                openNode(getSelectedNode());
            }
        });
        return new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(_programTree), _nodePanel);
    }

    String generateScript() {
        MemoryScriptWriter writer = new MemoryScriptWriter();
        _installationNode.generateScript(writer);
        return writer.write(_host.getProgramModel().getProgramRoot()).toString();
    }

    /**
     * Asks every node whether it is defined, as PolyScope does after each change, and shows the
     * program as it now stands.
     */
    void refreshProgram() {
        DefaultMutableTreeNode root = new DefaultMutableTreeNode("Program");
        addNodes(root, _host.getProgramModel().getProgramRoot());

        _refreshing = true;
        _programTree.setModel(new DefaultTreeModel(root));
        for (int row = 0; row < _programTree.getRowCount(); row++) {
            _programTree.expandRow(row);
        }
        for (Object item : Collections.list(root.breadthFirstEnumeration())) {
            if (((DefaultMutableTreeNode) item).getUserObject() == _openNode) {
                _programTree.setSelectionPath(new TreePath(((DefaultMutableTreeNode) item).getPath()));
            }
        }
        _refreshing = false;

        if (_openNode != getSelectedNode()) {
            openNode(null);
        }
    }

    private void addNodes(DefaultMutableTreeNode parent, MemoryTreeNode treeNode) {
        for (TreeNode child : treeNode.getChildren()) {
            MemoryProgramNode node = ((MemoryTreeNode) child).getProgramNode();
            node.getContribution().isDefined();
            DefaultMutableTreeNode item = new DefaultMutableTreeNode(node) {
                @Override
                public String toString() {
                    return node.getContribution().getTitle();
                }
            };
            parent.add(item);
            addNodes(item, (MemoryTreeNode) child);
        }
    }

    private MemoryProgramNode getSelectedNode() {
        TreePath path = _programTree.getSelectionPath();
        Object selected = path == null ? null : ((DefaultMutableTreeNode) path.getLastPathComponent()).getUserObject();
        return selected instanceof MemoryProgramNode ? (MemoryProgramNode) selected : null;
    }

    /**
     * Shows the view of the node's service, built once per service.
     */
    void openNode(MemoryProgramNode node) {
        if (_openNode != null) {
            _openNode.getContribution().closeView();
        }
        _openNode = node;
        _nodePanel.removeAll();
        if (node != null) {
            _nodePanel.add(_viewPanels.computeIfAbsent(node.getService(), service -> {
                JPanel panel = new JPanel();
                // The views take the size of the screen area that PolyScope gives a node.
                panel.setPreferredSize(NODE_VIEW_SIZE);
                ((SwingProgramNodeView) _host.getProgramModel().getView(service)).buildUI(panel, new ContributionProvider() {
                });
                return panel;
            }));
            node.getContribution().openView();
        }
        _nodePanel.revalidate();
        _nodePanel.repaint();
    }
}
