/*
 * Drives the robot's two tool digital outputs. The constructor looks up both outputs by default
 * name among the IO model's digital outputs. setDigitalOutputs then writes output 0 and then
 * output 1, turning any refused write into an exception.
 */
package com.albevan.io.coupling.infra.robot.program;

import com.google.common.base.Preconditions;
import com.google.inject.Inject;
import com.albevan.io.coupling.infra.robot.IoCouplingDigitalOutputSetter;
import com.ur.urcap.api.domain.io.DigitalIO;
import com.ur.urcap.api.domain.io.IO;
import com.ur.urcap.api.domain.io.IOFilterFactory;
import com.ur.urcap.api.domain.io.IOModel;

import java.util.Collection;

public class UrIoCouplingDigitalOutputSetter implements IoCouplingDigitalOutputSetter {
    /**
     * These names are compared with each output's getDefaultName(), not with any other name the
     * output may carry.
     */
    private static final String DIGITAL_OUTPUT_TOOL_0_DEFAULT_NAME = "tool_out[0]";
    private static final String DIGITAL_OUTPUT_TOOL_1_DEFAULT_NAME = "tool_out[1]";
    private static final String DIGITAL_OUTPUT_0_EXCEPTION = "Failed to set digital output 0";
    private static final String DIGITAL_OUTPUT_1_EXCEPTION = "Failed to set digital output 1";
    private final IOModel _ioModel;
    private final DigitalIO _toolOut0;
    private final DigitalIO _toolOut1;

    @Inject
    public UrIoCouplingDigitalOutputSetter(IOModel ioModel) throws Exception {
        _ioModel = ioModel;
        // Both lookups run at construction. If either output is absent, creating the setter fails
        // with "Unable to find digital output".
        _toolOut0 = getDigitalOutput(DIGITAL_OUTPUT_TOOL_0_DEFAULT_NAME);
        _toolOut1 = getDigitalOutput(DIGITAL_OUTPUT_TOOL_1_DEFAULT_NAME);
    }

    @Override
    public void setDigitalOutputs(boolean out0, boolean out1) throws Exception {
        // Output 0 is written first. If that write fails, output 1 is never attempted. If output 1
        // fails, output 0 has already changed.
        setDigitalOutput0(out0);
        setDigitalOutput1(out1);
    }

    private void setDigitalOutput0(boolean value) throws Exception {
        Preconditions.checkNotNull(_toolOut0);
        // setValue returning false means the write was not accepted. That result becomes an
        // exception whose message names output 0.
        if (!_toolOut0.setValue(value)) {
            throw new Exception(DIGITAL_OUTPUT_0_EXCEPTION);
        }
    }

    private void setDigitalOutput1(boolean value) throws Exception {
        Preconditions.checkNotNull(_toolOut1);
        // As with output 0, a refused write becomes an exception, this time naming output 1.
        if (!_toolOut1.setValue(value)) {
            throw new Exception(DIGITAL_OUTPUT_1_EXCEPTION);
        }
    }

    private Collection<IO> getDigitalOutputs() {
        // The digital-output filter limits the search to digital outputs, and getDigitalOutput
        // relies on that when it casts its match to DigitalIO.
        return _ioModel.getIOs(IOFilterFactory.digitalOutputFilter());
    }

    private DigitalIO getDigitalOutput(String name) throws Exception {
        for (IO digitalOutput : getDigitalOutputs()) {
            // The first output whose default name matches is returned. A match is found in the
            // list by walking it from the start.
            if (digitalOutput.getDefaultName().equals(name)) {
                return (DigitalIO) digitalOutput;
            }
        }
        throw new Exception("Unable to find digital output");
    }
}
