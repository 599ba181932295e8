/*
 * Drives the toolbar window after its header is clicked open: preset buttons set the two tool
 * outputs, activation pulses them, tool inputs switch the detection label on the event thread, and
 * revoked control disables the toolbar until granted.
 */
package polyscope;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.albevan.io.coupling.gui.toolbar.view.UrIoCouplingToolbarView;
import com.albevan.io.coupling.gui.toolbar.visibility.IoCouplingToolbarInaccessiblePanel;

import gui.frame.ToolbarPanel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ToolbarTest extends UrcapTest {

    private ToolbarPanel _toolbarPanel;

    /**
     * The user opens the toolbar by clicking its header; its object detection then runs.
     */
    @BeforeEach
    void maximizeToolbar() throws Exception {
        _toolbarPanel = find(toolbar(), ToolbarPanel.class, panel -> true);
        SwingUtilities.invokeAndWait(find(_toolbarPanel, JButton.class, header -> true)::doClick);
    }

    @Test
    void presetButtonsSetTheToolOutputs() throws Exception {
        for (int preset = 1; preset <= 4; preset++) {
            click(toolbar(), "Preset " + preset);

            // Preset 1 sets both low, 2 output 0, 3 output 1, 4 both.
            assertEquals(Arrays.asList(preset == 2 || preset == 4, preset == 3 || preset == 4), toolOutputs());
        }
    }

    @Test
    void activationButtonPulsesOutputZeroThenOutputOne() throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream standardOutput = System.out;
        System.setOut(new PrintStream(printed, true));
        try {
            click(toolbar(), "Activate tool");
            waitUntil(() -> outputChanges(printed).size() == 10, 5000);
        } finally {
            System.setOut(standardOutput);
        }

        assertEquals(Arrays.asList("tool_out[0] = false", "tool_out[1] = false", "tool_out[0] = true",
                "tool_out[1] = false", "tool_out[0] = false", "tool_out[1] = false", "tool_out[0] = false",
                "tool_out[1] = true", "tool_out[0] = false", "tool_out[1] = false"), outputChanges(printed));
    }

    @Test
    void activationThatFailsPartWayShowsTheErrorAndSetsTheOutputsLow() throws Exception {
        interruptActivationWhileOutputZeroIsHigh(toolbar());
    }

    @Test
    void showsWhetherTheToolInputsTellOfAnObject() throws Exception {
        JLabel status = find(_toolbarPanel, JLabel.class, label -> "No object detected".equals(label.getText()));
        List<Boolean> onEventThread = new CopyOnWriteArrayList<>();
        status.addPropertyChangeListener("text", change -> onEventThread.add(SwingUtilities.isEventDispatchThread()));
        try {
            System.setProperty("tool_in[0]", "true");
            waitUntil(() -> "Object detected".equals(status.getText()), 5000);
            System.setProperty("tool_in[1]", "true");
            waitUntil(() -> "No object detected".equals(status.getText()), 5000);
            assertFalse(onEventThread.contains(false));
        } finally {
            System.clearProperty("tool_in[0]");
            System.clearProperty("tool_in[1]");
        }
    }

    @Test
    void losingToolControlWarnsAndDisablesTheToolbarUntilControlIsGrantedAgain() throws Exception {
        // Revoked off the test thread, since the control-lost warning blocks the call until
        // dismissed.
        new Thread(_polyscope._host.getControllableResourceModel()::revokeControl).start();

        waitUntil(() -> dialogShowing("Tool I/O control lost") != null, 5000);
        assertNotNull(find(toolbar(), IoCouplingToolbarInaccessiblePanel.class, panel -> true));
        dialogShowing("Tool I/O control lost").dispose();

        _polyscope._host.getControllableResourceModel().grantControl();
        waitUntil(() -> find(toolbar(), UrIoCouplingToolbarView.class, view -> true) != null, 5000);
        click(toolbar(), "Preset 4");
        assertEquals(Arrays.asList(true, true), toolOutputs());
    }

    /**
     * The output changes that the robot's tool I/O printed.
     */
    private static List<String> outputChanges(ByteArrayOutputStream printed) {
        return Arrays.stream(printed.toString().split("\n")).filter(line -> line.startsWith("tool_out")).collect(Collectors.toList());
    }
}
