/*
 * Declares a single query that returns the robot's serial number as text.
 */
package com.albevan.copilot.commons.ur.robotConfiguration;

public interface RobotSerialNumberProvider {
    String getSerialNumber();
}
