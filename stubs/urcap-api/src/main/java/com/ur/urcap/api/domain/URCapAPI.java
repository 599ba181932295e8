// Stand-in for the URCap API of PolyScope, written from this project's calls.
package com.ur.urcap.api.domain;

public interface URCapAPI {
    RobotModel getRobotModel();
}
