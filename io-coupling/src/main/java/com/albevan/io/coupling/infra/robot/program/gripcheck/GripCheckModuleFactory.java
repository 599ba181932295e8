/*
 * Builds Guice modules for grip-check. One module binds the given data model, undo/redo manager
 * and program model. The other binds an ElseEnabledModel. Each call returns a new module holding
 * the objects passed in.
 */
package com.albevan.io.coupling.infra.robot.program.gripcheck;

import com.google.inject.AbstractModule;
import com.google.inject.Module;
import com.albevan.io.coupling.model.ElseEnabledModel;
import com.ur.urcap.api.domain.data.DataModel;
import com.ur.urcap.api.domain.program.ProgramModel;
import com.ur.urcap.api.domain.undoredo.UndoRedoManager;

public class GripCheckModuleFactory {

    public Module createGripCheckModule(final DataModel dataModel, final UndoRedoManager undoRedoManager,
                                        final ProgramModel programModel) {
        return new AbstractModule() {
            @Override
            protected void configure() {
                // toInstance makes every injection of these types, in an injector using this
                // module, receive these same objects rather than new ones.
                bind(DataModel.class).toInstance(dataModel);
                bind(UndoRedoManager.class).toInstance(undoRedoManager);
                bind(ProgramModel.class).toInstance(programModel);
            }
        };
    }

    public Module createGripCheckElseModule(final ElseEnabledModel elseEnabledModel) {
        return new AbstractModule() {
            @Override
            protected void configure() {
                // This binding sits in its own module, so a caller can install it alongside the
                // first module or leave it out.
                bind(ElseEnabledModel.class).toInstance(elseEnabledModel);
            }
        };
    }

}
