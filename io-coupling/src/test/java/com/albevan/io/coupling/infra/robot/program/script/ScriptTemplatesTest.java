/*
 * Renders the program-node script and its test variant through IoCouplingProgramScriptRenderer for
 * presets 1 to 4, using a model stub whose setters do nothing. The node script sets the preset and
 * adds a wait for completion only when the model asks for it. The test script sets the preset and
 * never waits.
 */
package com.albevan.io.coupling.infra.robot.program.script;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.albevan.io.coupling.ScriptTemplateRenderer;
import com.albevan.io.coupling.infra.robot.IoCouplingRetentiveModel;

import org.junit.jupiter.api.Test;

class ScriptTemplatesTest {

    @Test
    void programNodeScriptSetsThePresetAndWaitsOnlyWhenAskedTo() throws Exception {
        IoCouplingProgramScriptRenderer renderer =
                new IoCouplingProgramScriptRenderer(new ScriptTemplateRenderer(), new IoCouplingProgramTemplateDtoFactory());
        for (int preset = 1; preset <= 4; preset++) {
            String setPreset = "rq_wrist_conn_set_preset(" + preset + ")\n";

            // For preset 2 with waiting, the expected text is "rq_wrist_conn_set_preset(2)\n"
            // followed by "rq_wrist_conn_wait_for_completion()\n".
            assertEquals(setPreset + "rq_wrist_conn_wait_for_completion()\n", renderer.getTemplatedScript(model(preset, true)));
            assertEquals(setPreset, renderer.getTemplatedScript(model(preset, false)));
            assertEquals(setPreset, renderer.getTemplatedTestScript(model(preset, true)));
        }
    }

    private static IoCouplingRetentiveModel model(int preset, boolean waitingForCompletion) {
        // The stub returns fixed values and ignores any attempt to set them.
        return new IoCouplingRetentiveModel() {
            @Override
            public void setSelectedPreset(int selectedPreset) {
            }

            @Override
            public int getSelectedPreset() {
                return preset;
            }

            @Override
            public void setWaitingForCompletion(boolean wait) {
            }

            @Override
            public boolean isWaitingForCompletion() {
                return waitingForCompletion;
            }
        };
    }
}
