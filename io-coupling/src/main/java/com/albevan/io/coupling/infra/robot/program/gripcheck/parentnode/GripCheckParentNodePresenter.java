/*
 * Connects the grip-check parent view and a grip-check model: type changes from the view are
 * written to the model, and setting a model copies its current type into the view. setView must
 * come before setModel, and setModel before onGripTypeChange, or Preconditions throws a
 * NullPointerException.
 */
package com.albevan.io.coupling.infra.robot.program.gripcheck.parentnode;

import com.google.common.base.Preconditions;
import com.google.inject.Singleton;
import com.albevan.io.coupling.gui.program.gripcheck.parentnode.GripCheckParentNodeView;
import com.albevan.io.coupling.model.GripCheckModel;
import com.albevan.io.coupling.model.GripCheckType;

@Singleton
public class GripCheckParentNodePresenter {

    private GripCheckParentNodeView _view;
    private GripCheckModel _gripCheckModel;

    public void onGripTypeChange(GripCheckType type) {
        Preconditions.checkNotNull(_gripCheckModel, "Model has not been set");

        _gripCheckModel.setType(type);
    }

    public void setView(GripCheckParentNodeView view) {
        _view = view;
    }

    public void setModel(GripCheckModel gripCheckModel) {
        _gripCheckModel = gripCheckModel;
        Preconditions.checkNotNull(_view, "View has not been set");

        _view.setType(gripCheckModel.getType());
    }
}
