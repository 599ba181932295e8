// Stand-in for the robot's tool I/O: the two tool digital inputs take their values from the system
// properties named after them (-Dtool_in[0]=true), and each change of the two outputs is printed.
package polyscope.host;

import com.ur.urcap.api.domain.io.DigitalIO;
import com.ur.urcap.api.domain.io.IO;
import com.ur.urcap.api.domain.io.IOFilterFactory;
import com.ur.urcap.api.domain.io.IOModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class ToolIOModel implements IOModel {

    /**
     * Only these four tool I/Os exist here, unlike PolyScope, whose model also lists the
     * controller's own I/Os.
     */
    private final List<IO> _ios = Arrays.asList(
            new ToolDigitalIO("tool_in[0]", true), new ToolDigitalIO("tool_in[1]", true),
            new ToolDigitalIO("tool_out[0]", false), new ToolDigitalIO("tool_out[1]", false));

    @Override
    public Collection<IO> getIOs(IOFilterFactory.IOFilter filter) {
        List<IO> ios = new ArrayList<>();
        for (IO io : _ios) {
            if (filter.accept(io)) {
                ios.add(io);
            }
        }
        return ios;
    }

    private static class ToolDigitalIO implements DigitalIO {
        private final String _defaultName;
        private final boolean _input;
        private boolean _value;

        ToolDigitalIO(String defaultName, boolean input) {
            _defaultName = defaultName;
            _input = input;
        }

        @Override
        public String getDefaultName() {
            return _defaultName;
        }

        @Override
        public boolean isInput() {
            return _input;
        }

        @Override
        public boolean getValue() {
            // An input reads true only when its system property equals "true", ignoring case,
            // whereas PolyScope reads the signal.
            return _input ? Boolean.getBoolean(_defaultName) : _value;
        }

        @Override
        public boolean setValue(boolean value) {
            if (_input) {
                return false;
            }
            _value = value;
            System.out.println(_defaultName + " = " + value);
            return true;
        }
    }
}
