/*
 * Runs the installation node: its script preamble, function registration and 24 V setting, the
 * kept toolbar choice, a failing activation, and stopping the URCap.
 */
package polyscope;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ur.urcap.api.domain.resource.tooliointerface.ToolIOInterface;

import java.time.Duration;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

import polyscope.host.MemoryScriptWriter;

class InstallationNodeTest extends UrcapTest {

    private static final String SHOW_TOOLBAR_KEY = "show_toolbar_option";

    @Test
    void addsTheGripperFunctionsAndItsPreambleAndSets24VoltsOnceGrantedControl() {
        MemoryScriptWriter preamble = new MemoryScriptWriter();
        _polyscope._installationNode.generateScript(preamble);

        assertEquals(Arrays.asList("rq_wrist_conn_is_obj_0", "rq_wrist_conn_is_obj_1", "rq_wrist_conn_is_obj_2",
                "rq_wrist_conn_is_obj_3"), Arrays.asList(_polyscope._host.getFunctionModel().getFunctions().keySet().toArray()));
        for (String function : _polyscope._host.getFunctionModel().getFunctions().keySet()) {
            assertTrue(preamble.toString().contains("def " + function + "():"), function);
        }
        assertTrue(preamble.toString().contains("def rq_wrist_conn_set_preset(preset):"));
        assertTrue(preamble.toString().contains("def rq_wrist_conn_wait_for_completion():"));
        assertEquals(ToolIOInterface.OutputVoltage.OUTPUT_VOLTAGE_24V,
                _polyscope._host.getControllableResourceModel().getOutputVoltage());
    }

    @Test
    void showToolbarChoiceIsKeptAndShowsOrHidesTheToolbarOncePolyscopeIsOnScreen() throws Exception {
        click(_polyscope._installationPanel, "Show the toolbar");
        assertFalse(_polyscope._host.getInstallationDataModel().get(SHOW_TOOLBAR_KEY, true));
        _polyscope.registerDashboardService();
        // PolyScope counts as on screen 12 s after its dashboard service shows up.
        Thread.sleep(13000);
        // The choice was switched off before the wait, so the toolbar stays hidden.
        assertFalse(toolbar().isVisible());

        click(_polyscope._installationPanel, "Show the toolbar");
        waitUntil(() -> toolbar().isVisible(), 5000);
        assertTrue(_polyscope._host.getInstallationDataModel().get(SHOW_TOOLBAR_KEY, false));

        click(_polyscope._installationPanel, "Show the toolbar");
        assertFalse(toolbar().isVisible());
    }

    @Test
    void activationThatFailsPartWayShowsTheErrorAndSetsTheOutputsLow() throws Exception {
        interruptActivationWhileOutputZeroIsHigh(_polyscope._installationPanel);
    }

    @Test
    void stopHidesTheToolbarAndNoLongerListensToToolControl() throws Exception {
        _polyscope.stop();

        assertFalse(_polyscope._host.getInstallationDataModel().get(SHOW_TOOLBAR_KEY, true));
        // Were the URCap still listening, the control-lost warning would wait for the user here.
        assertTimeoutPreemptively(Duration.ofSeconds(2), _polyscope._host.getControllableResourceModel()::revokeControl);
    }
}
