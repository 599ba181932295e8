/*
 * Configures injection for one program node. The given data model, together with the undo-redo
 * manager and IO model taken from the program API, is bound as fixed instances. The retentive
 * model and digital output setter interfaces are mapped to their Ur implementations.
 */
package com.albevan.io.coupling.infra.ioc.program;

import com.google.inject.AbstractModule;
import com.albevan.io.coupling.infra.robot.IoCouplingDigitalOutputSetter;
import com.albevan.io.coupling.infra.robot.IoCouplingRetentiveModel;
import com.albevan.io.coupling.infra.robot.program.UrIoCouplingDigitalOutputSetter;
import com.albevan.io.coupling.infra.robot.program.UrIoCouplingRetentiveModel;
import com.ur.urcap.api.contribution.program.ProgramAPIProvider;
import com.ur.urcap.api.domain.data.DataModel;
import com.ur.urcap.api.domain.io.IOModel;
import com.ur.urcap.api.domain.undoredo.UndoRedoManager;

public class IoCouplingProgramNodeIocModule extends AbstractModule {

    private final ProgramAPIProvider _programApiProvider;
    private final DataModel _dataModel;
    private final UndoRedoManager _undoRedoManager;
    private final IOModel _ioModel;

    public IoCouplingProgramNodeIocModule(ProgramAPIProvider programApiProvider, DataModel dataModel) {
        _programApiProvider = programApiProvider;
        _dataModel = dataModel;
        // Both are read from the program API in the constructor, so the provider must already
        // supply a program API when the module is created, not later at injection time.
        _undoRedoManager = _programApiProvider.getProgramAPI().getUndoRedoManager();
        _ioModel = _programApiProvider.getProgramAPI().getIOModel();
    }

    @Override
    protected void configure() {
        bind(DataModel.class).toInstance(_dataModel);
        bind(UndoRedoManager.class).toInstance(_undoRedoManager);
        bind(IOModel.class).toInstance(_ioModel);

        // These bindings are unscoped, so each injection builds a new implementation object.
        bind(IoCouplingRetentiveModel.class).to(UrIoCouplingRetentiveModel.class);
        bind(IoCouplingDigitalOutputSetter.class).to(UrIoCouplingDigitalOutputSetter.class);
    }
}
