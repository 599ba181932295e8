// Stand-in for PolyScope's side of the URCap API: the installation and program APIs that it hands
// to a URCap, all in memory, with the tool I/O of a robot.
package polyscope.host;

import com.ur.urcap.api.contribution.InstallationNodeContribution;
import com.ur.urcap.api.contribution.installation.CreationContext;
import com.ur.urcap.api.contribution.installation.InstallationAPI;
import com.ur.urcap.api.contribution.installation.InstallationAPIProvider;
import com.ur.urcap.api.contribution.installation.swing.SwingInstallationNodeService;
import com.ur.urcap.api.contribution.installation.swing.SwingInstallationNodeView;
import com.ur.urcap.api.contribution.program.ProgramAPI;
import com.ur.urcap.api.contribution.program.ProgramAPIProvider;
import com.ur.urcap.api.contribution.program.swing.SwingProgramNodeService;

import java.util.List;

public class MemoryPolyscope implements InstallationAPIProvider, InstallationAPI, ProgramAPIProvider, ProgramAPI {

    private final ToolIOModel _ioModel = new ToolIOModel();
    private final MemoryFunctionModel _functionModel = new MemoryFunctionModel();
    private final ToolIOControlModel _toolIOControlModel = new ToolIOControlModel();
    private final MemoryUndoRedoManager _undoRedoManager = new MemoryUndoRedoManager();
    private final MemoryDataModel _installationDataModel = new MemoryDataModel();
    private final MemoryProgramModel _programModel;

    public MemoryPolyscope(List<? extends SwingProgramNodeService<?, ?>> programNodeServices) {
        _programModel = new MemoryProgramModel(programNodeServices, this);
    }

    /**
     * Creates the installation's node with the installation's data model.
     */
    public <C extends InstallationNodeContribution, V extends SwingInstallationNodeView<C>> C createInstallationNode(
            SwingInstallationNodeService<C, V> service, V view) {
        return service.createInstallationNode(this, view, _installationDataModel, new CreationContext() {
        });
    }

    @Override
    public InstallationAPI getInstallationAPI() {
        return this;
    }

    @Override
    public ProgramAPI getProgramAPI() {
        return this;
    }

    @Override
    public MemoryFunctionModel getFunctionModel() {
        return _functionModel;
    }

    @Override
    public ToolIOModel getIOModel() {
        return _ioModel;
    }

    @Override
    public ToolIOControlModel getControllableResourceModel() {
        return _toolIOControlModel;
    }

    @Override
    public MemoryUndoRedoManager getUndoRedoManager() {
        return _undoRedoManager;
    }

    @Override
    public MemoryProgramModel getProgramModel() {
        return _programModel;
    }

    public MemoryDataModel getInstallationDataModel() {
        return _installationDataModel;
    }
}
