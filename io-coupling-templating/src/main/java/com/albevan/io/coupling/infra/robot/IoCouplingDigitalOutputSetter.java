/*
 * Sets the gripper and initialize digital outputs together, possibly throwing.
 */
package com.albevan.io.coupling.infra.robot;

public interface IoCouplingDigitalOutputSetter {
    void setDigitalOutputs(boolean gripper, boolean initialize) throws Exception;
}
