/*
 * Holds the robot type name read from the URCap API; getRobotModel returns an empty string until
 * setRobotModel has been called.
 */
package com.albevan.copilot.commons.ur.robotConfiguration;

import com.google.inject.Singleton;
import com.ur.urcap.api.domain.URCapAPI;

@Singleton
public class UrcapApiRobotModelProvider implements RobotModelProvider {
    private String _robotModel = "";

    @Override
    public String getRobotModel() {
        return _robotModel;
    }

    public void setRobotModel(URCapAPI urCapAPI) {
        _robotModel = urCapAPI.getRobotModel().getRobotType().name();
    }
}
