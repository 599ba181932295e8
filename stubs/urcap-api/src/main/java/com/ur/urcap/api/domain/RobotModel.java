// Stand-in for the URCap API of PolyScope, written from this project's calls.
package com.ur.urcap.api.domain;

public interface RobotModel {
    enum RobotType {
        UR3, UR5, UR10
    }

    RobotType getRobotType();

    String getSerialNumber();
}
