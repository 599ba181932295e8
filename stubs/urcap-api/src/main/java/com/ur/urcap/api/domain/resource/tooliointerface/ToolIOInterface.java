// Stand-in for the URCap API of PolyScope, written from this project's calls.
package com.ur.urcap.api.domain.resource.tooliointerface;

public interface ToolIOInterface {
    enum OutputVoltage {
        OUTPUT_VOLTAGE_24V
    }

    void setOutputVoltage(OutputVoltage outputVoltage);
}
