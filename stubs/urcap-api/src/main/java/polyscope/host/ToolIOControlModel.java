// Stand-in for the robot's tool I/O interface and its control: control is granted at once to the
// controller that asks, can be revoked and granted again, and the output voltage set is printed.
package polyscope.host;

import com.ur.urcap.api.domain.resource.ControllableResourceModel;
import com.ur.urcap.api.domain.resource.tooliointerface.ToolIOInterface;
import com.ur.urcap.api.domain.resource.tooliointerface.control.ToolIOInterfaceControlEvent;
import com.ur.urcap.api.domain.resource.tooliointerface.control.ToolIOInterfaceController;

public class ToolIOControlModel implements ControllableResourceModel, ToolIOInterface, ToolIOInterfaceControlEvent {

    private ToolIOInterfaceController _controller;
    private OutputVoltage _outputVoltage;

    @Override
    public void requestControl(ToolIOInterfaceController controller) {
        _controller = controller;
        grantControl();
    }

    public void grantControl() {
        _controller.onControlGranted(this);
    }

    public void revokeControl() {
        _controller.onControlToBeRevoked(this);
    }

    @Override
    public ToolIOInterface getControllableResource() {
        return this;
    }

    @Override
    public void setOutputVoltage(OutputVoltage outputVoltage) {
        _outputVoltage = outputVoltage;
        System.out.println("Tool output voltage = " + outputVoltage);
    }

    public OutputVoltage getOutputVoltage() {
        return _outputVoltage;
    }
}
