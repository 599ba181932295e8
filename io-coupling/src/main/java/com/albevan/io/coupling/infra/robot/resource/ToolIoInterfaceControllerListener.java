/*
 * Callback pair to which ControllableResourceModelHandler forwards tool I/O interface control
 * grant and pending-revocation events.
 */
package com.albevan.io.coupling.infra.robot.resource;

import com.ur.urcap.api.domain.resource.tooliointerface.control.ToolIOInterfaceControlEvent;

public interface ToolIoInterfaceControllerListener {

	void onControlGranted(ToolIOInterfaceControlEvent event);

	void onControlToBeRevoked(ToolIOInterfaceControlEvent event);

}
