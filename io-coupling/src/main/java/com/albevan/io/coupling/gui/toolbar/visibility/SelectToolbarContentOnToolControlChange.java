package com.albevan.io.coupling.gui.toolbar.visibility;

import com.google.inject.Inject;
import com.albevan.io.coupling.gui.installation.ToolIoControlRevokedWarning;
import com.albevan.io.coupling.infra.robot.resource.ToolIoInterfaceControllerListener;
import com.ur.urcap.api.domain.resource.tooliointerface.control.ToolIOInterfaceControlEvent;

import gui.visibility.ToolbarContentSelector;

/**
 * The toolbar is usable only while the URCap controls the tool IO interface. When control is about
 * to be revoked, the user is also warned.
 */
public class SelectToolbarContentOnToolControlChange implements ToolIoInterfaceControllerListener {

    private final ToolbarContentSelector _toolbarContentSelector;
    private final ToolIoControlRevokedWarning _toolIoControlRevokedWarning;

    @Inject
    public SelectToolbarContentOnToolControlChange(IoCouplingToolbarContentSelector toolbarContentSelector,
                                                   ToolIoControlRevokedWarning toolIoControlRevokedWarning) {
        _toolbarContentSelector = toolbarContentSelector;
        _toolIoControlRevokedWarning = toolIoControlRevokedWarning;
    }

    @Override
    public void onControlGranted(ToolIOInterfaceControlEvent event) {
        _toolbarContentSelector.enableToolbar();
    }

    @Override
    public void onControlToBeRevoked(ToolIOInterfaceControlEvent event) {
        _toolbarContentSelector.disableToolbar();
        // Blocks until the user closes the warning.
        _toolIoControlRevokedWarning.warnUserOfControlLost();
    }
}
