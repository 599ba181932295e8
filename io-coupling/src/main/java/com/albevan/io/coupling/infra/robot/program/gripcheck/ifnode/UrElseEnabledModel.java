/*
 * Stores the grip check else-enabled flag in the node's DataModel under a fixed key; reads of an
 * unset key return false.
 */
package com.albevan.io.coupling.infra.robot.program.gripcheck.ifnode;

import com.google.inject.Inject;
import com.albevan.io.coupling.model.ElseEnabledModel;
import com.ur.urcap.api.domain.data.DataModel;

public class UrElseEnabledModel implements ElseEnabledModel {

    private static final String ELSE_ENABLED_KEY = "io.coupling.gripcheck.elseEnabled";
    /**
     * Used whenever the key is absent, so a new node starts with else disabled.
     */
    private static final boolean ELSE_ENABLED_DEFAULT_VALUE = false;

    private final DataModel _dataModel;

    @Inject
    UrElseEnabledModel(DataModel dataModel) {
        _dataModel = dataModel;
    }

    @Override
    public boolean isElseEnabled() {
        // Read fresh from the DataModel on each call, so any value written by setElseEnabled is
        // seen at once.
        return _dataModel.get(ELSE_ENABLED_KEY, ELSE_ENABLED_DEFAULT_VALUE);
    }

    @Override
    public void setElseEnabled(boolean enabled) {
        _dataModel.set(ELSE_ENABLED_KEY, enabled);
    }

}
