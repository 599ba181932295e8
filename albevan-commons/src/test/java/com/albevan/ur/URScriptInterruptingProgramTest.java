/*
 * Starts a URScriptInterruptingProgram against a ProgramReceiver and plays the robot script's side
 * itself by calling the monitor over XML-RPC. The program sends two scripts. The test reads the
 * XML-RPC URL from the first, then checks through the program how each reported state is taken.
 * The monitor is stopped in finally.
 */
package com.albevan.ur;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.albevan.testing.ProgramReceiver;
import com.albevan.ur.xmlrcp.server.URScriptMonitor;

import java.net.InetAddress;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.xmlrpc.client.XmlRpcClient;
import org.apache.xmlrpc.client.XmlRpcClientConfigImpl;
import org.junit.jupiter.api.Test;

class URScriptInterruptingProgramTest {

    @Test
    void monitorReceivesTheStatesTheScriptsReport() throws Exception {
        try (ProgramReceiver robot = new ProgramReceiver()) {
            URScriptInterruptingProgram program =
                    new URScriptInterruptingProgram(robot.programSender(), InetAddress.getLoopbackAddress());
            URScriptMonitor monitor = program.createMonitor();
            try {
                program.start();
                // The first script holds the rpc_factory call with the monitor's URL, and the
                // second reports DONE to the monitor.
                String stopScript = robot.nextProgram();
                assertTrue(robot.nextProgram().contains("monitor.setProgramState(\"DONE\")"));
                Matcher uri = Pattern.compile("rpc_factory\\(\"xmlrpc\", \"(.+)\"\\)").matcher(stopScript);
                assertTrue(uri.find());

                XmlRpcClientConfigImpl config = new XmlRpcClientConfigImpl();
                config.setServerURL(new URL(uri.group(1)));
                // The monitor answers a void call with the extension nil value.
                config.setEnabledForExtensions(true);
                XmlRpcClient script = new XmlRpcClient();
                script.setConfig(config);

                assertFalse(program.isProgramStarted());
                // Reporting STARTED turns isProgramStarted true.
                script.execute("setProgramState", new Object[]{"STARTED"});
                assertTrue(program.isProgramStarted());
                // DONE is sent with an extra argument, 3, and getProgramStateText then gives back
                // "DONE".
                script.execute("setProgramState", new Object[]{"DONE", 3});
                assertEquals("DONE", script.execute("getProgramStateText", new Object[0]));
                // An unrecognised text leaves the program state UNKNOWN.
                script.execute("setProgramState", new Object[]{"ANYTHING"});
                assertEquals(EmptyProgramState.UNKNOWN, program.getProgramState());
            } finally {
                monitor.stop();
            }
        }
    }
}
