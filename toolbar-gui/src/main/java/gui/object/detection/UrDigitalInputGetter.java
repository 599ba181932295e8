/*
 * Finds the two tool digital inputs in the robot's IO model once, at construction, and then reads
 * their current values on each call. Construction fails if either input is missing, so a built
 * instance always holds both inputs.
 */
package gui.object.detection;

import com.google.inject.Inject;
import com.ur.urcap.api.domain.io.DigitalIO;
import com.ur.urcap.api.domain.io.IO;
import com.ur.urcap.api.domain.io.IOFilterFactory;
import com.ur.urcap.api.domain.io.IOModel;

import java.util.Collection;

public class UrDigitalInputGetter {

    private static final String DIGITAL_INPUT_TOOL_0_DEFAULT_NAME = "tool_in[0]";
    private static final String DIGITAL_INPUT_TOOL_1_DEFAULT_NAME = "tool_in[1]";
    private final IOModel _ioModel;
    private final DigitalIO _toolIn0;
    private final DigitalIO _toolIn1;

    @Inject
    UrDigitalInputGetter(IOModel ioModel) throws Exception {
        _ioModel = ioModel;
        _toolIn0 = getDigitalInput(DIGITAL_INPUT_TOOL_0_DEFAULT_NAME);
        _toolIn1 = getDigitalInput(DIGITAL_INPUT_TOOL_1_DEFAULT_NAME);
    }

    boolean getDigitalInput0() {
        // Reads the live value of the input on each call; only the IO object itself is cached.
        return _toolIn0.getValue();
    }

    boolean getDigitalInput1() {
        return _toolIn1.getValue();
    }

    private Collection<IO> getDigitalInputs() {
        return _ioModel.getIOs(IOFilterFactory.digitalInputFilter());
    }

    /**
     * Scans the digital inputs for the first one whose default name equals the given name. The
     * cast relies on the digital input filter returning only digital IOs.
     */
    private DigitalIO getDigitalInput(String digitalInputName) throws Exception {

        for (IO io : getDigitalInputs()) {
            if (io.getDefaultName().equals(digitalInputName)) {
                return (DigitalIO) io;
            }
        }

        // Thrown out of the constructor, so no getter is built; the polling runnable passes this
        // message to the error dialog.
        throw new Exception("Unable to find digital input");
    }
}
