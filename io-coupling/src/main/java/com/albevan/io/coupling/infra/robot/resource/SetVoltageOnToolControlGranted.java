/*
 * Listener that sets the controllable resource's output voltage to 24 V whenever control of the
 * tool I/O interface is granted, and does nothing when control is about to be revoked.
 */
package com.albevan.io.coupling.infra.robot.resource;

import com.ur.urcap.api.domain.resource.tooliointerface.ToolIOInterface;
import com.ur.urcap.api.domain.resource.tooliointerface.control.ToolIOInterfaceControlEvent;

public class SetVoltageOnToolControlGranted implements ToolIoInterfaceControllerListener {

	@Override
	public void onControlGranted(ToolIOInterfaceControlEvent event) {
		event.getControllableResource().setOutputVoltage(ToolIOInterface.OutputVoltage.OUTPUT_VOLTAGE_24V);

	}

	@Override
	public void onControlToBeRevoked(ToolIOInterfaceControlEvent event) {
		// Not needed
	}

}
