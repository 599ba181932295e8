/*
 * Loads two script resources and fills their placeholders with the callback address and state
 * names. start() sends them in turn through the inherited start: the stop script first, then the
 * interrupting program. createMonitor starts a server that registers this object as handler and
 * records its port. The scripts embed the port when start builds them, so it must be set by then,
 * or 0 is written.
 */
package com.albevan.ur;

import com.albevan.ur.urscript.ProgramSender;
import com.albevan.ur.xmlrcp.server.URScriptMonitor;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.util.Scanner;

import org.apache.xmlrpc.XmlRpcException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class URScriptInterruptingProgram extends
        URScriptManagerAbstract<EmptyProgramState> implements URScriptReporter {

	private static final Logger LOGGER = LoggerFactory.getLogger(URScriptInterruptingProgram.class);

	private final InetAddress _xmlrpcAddress;

	/**
	 * Stays 0 until createMonitor records the monitor's port.
	 */
	private int _xmlrpcPort;

	public URScriptInterruptingProgram(final ProgramSender programSender, InetAddress xmlrpcAddress) {
		super(programSender, EmptyProgramState.UNKNOWN);
		this._xmlrpcAddress = xmlrpcAddress;
		_xmlrpcPort = 0;
	}

    @Override
    public void start() {
        // Both scripts are built before either is sent, so both carry the same port.
        String stopRobotScript = buildInterruptingScript("/com/albevan/ur/stop_robot.script");
        String interruptingProgramScript = buildInterruptingScript("/com/albevan/ur/interrupting_program.script");
        // The inherited start sends whatever script was last set, so each setScript must come
        // before its start.
        setScript(stopRobotScript);
        super.start();
        setScript(interruptingProgramScript);
        super.start();
    }

    @Override
	public boolean isProgramStarted() {
		// Compares by name against STARTED.
		return getProgramState().toString().equals(
				EmptyProgramState.STARTED.toString());
	}

	@Override
	public void setProgramState(String state) {
		setProgramState(EmptyProgramState.toEnum(state));
	}

	@Override
	public <T> void setProgramState(String state, T comment) {
		setProgramState(EmptyProgramState.toEnum(state));
	}

	@Override
	public String getProgramStateText() {
		return getProgramState().toString();
	}

	private String buildInterruptingScript(String scriptLocation) {
		final InputStream scriptStream = URScriptInterruptingProgram.class
				.getResourceAsStream(scriptLocation);
		return formatScript(scriptStream);
	}

	private String formatScript(InputStream scriptStream) {
		Scanner scanner = new Scanner(scriptStream);
		StringBuilder builder = new StringBuilder();

		while (scanner.hasNextLine()) {
			String line = scanner.nextLine();

			// replaceAll treats the placeholder as a regex. It substitutes a quoted URL made from
			// the host address, the current port and the /xmlrpc path.
			line = line.replaceAll("<%xmlrpc_uri%>",
					"\"http://" + _xmlrpcAddress.getHostAddress() + ":" + _xmlrpcPort + "/xmlrpc\"");

			line = line.replaceAll("<%state_started_value%>", "\"" +
					EmptyProgramState.STARTED.toString() + "\"");

			line = line.replaceAll("<%state_done_value%>", "\"" +
					EmptyProgramState.DONE.toString() + "\"");

			builder.append(line).append("\n");
		}
		// Closing the scanner closes the resource stream too.
		scanner.close();

		return builder.toString();
	}

    @Override
    public URScriptMonitor createMonitor() throws XmlRpcException, IOException {
        final URScriptMonitor monitor = URScriptMonitor.builder()
                .addHandler(getClass(), this)
                .build();
        monitor.start();

        // formatScript reads this port.
        this._xmlrpcPort = monitor.getPort();

        LOGGER.debug("port : {}", this._xmlrpcPort);

        return monitor;
    }

}
