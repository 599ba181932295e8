/*
 * Caches the serial number read from the URCap API's robot model; getSerialNumber returns an empty
 * string until setSerialNumber has run once.
 */
package com.albevan.copilot.commons.ur.robotConfiguration;

import com.google.inject.Singleton;
import com.ur.urcap.api.domain.URCapAPI;

@Singleton
public class UrcapApiRobotSerialNumberProvider implements RobotSerialNumberProvider {
    private String _serialNumber = "";

    @Override
    public String getSerialNumber() {
        return _serialNumber;
    }

    public void setSerialNumber(URCapAPI urCapAPI) {
        _serialNumber = urCapAPI.getRobotModel().getSerialNumber();
    }
}
