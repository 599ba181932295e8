/*
 * Declares a single query that returns the robot model as text.
 */
package com.albevan.copilot.commons.ur.robotConfiguration;

public interface RobotModelProvider {
    String getRobotModel();
}
