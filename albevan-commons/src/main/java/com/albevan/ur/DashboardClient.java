/*
 * Talks to a robot controller over a line-based text socket to read its mode, its program state
 * and whether a program is running, and builds short motion and setup scripts that it hands to the
 * injected ProgramSender. connect() must be called before the query methods, which share one
 * reader and writer through sendCommand: one command line out, one reply line back, or null when
 * there is no connection. getPoseInBaseRelativeToFlange works the other way round. It opens a
 * local listener on a free port, sends a script that computes the pose and connects back to that
 * port, then reads one reply line.
 */
package com.albevan.ur;

import com.google.inject.Inject;
import com.albevan.ur.urscript.ProgramSender;
import com.albevan.urcap.URScriptUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DashboardClient implements Closeable {

    private static final Logger LOGGER = LoggerFactory.getLogger(DashboardClient.class);

    public static final String DEFAULT_IP_ADDRESS = "127.0.0.1";
    public static final int DEFAULT_PORT = 29999;
    public static final int DEFAULT_TIMEOUT_MS = 5000;

    /**
     * Written as the v= argument with two decimals, so every move command ends in ", v=0.25)".
     */
    private static final double DEFAULT_ROBOT_JOINT_SPEED_RAD_PER_SECOND = 0.25;
    /**
     * Used by the no-argument stopRunningProgram and printed with one decimal, giving
     * "stopj(1.4)".
     */
    private static final double DEFAULT_ROBOT_JOINT_ACCELERATION_RAD_PER_SECOND_2 = 1.4;

    /**
     * Line separator for the generated script text.
     */
    private static final String NL = "\n";

    /**
     * getRobotMode looks up these constants by exact, case-sensitive name using the text after
     * "Robotmode: ", so each name must match the reply spelling; any other text yields UNKNOWN.
     */
    public enum Mode {
        NO_CONTROLLER,
        DISCONNECTED,
        CONFIRM_SAFETY, 
        BOOTING,
        POWER_OFF,
        POWER_ON,
        IDLE,
        BACKDRIVE,
        RUNNING,
        UNKNOWN
    }

    /**
     * getProgramState picks a constant by substring search of the reply.
     */
    public enum ProgramState {
        STOPPED,
        PLAYING,
        PAUSED,
        UNKNOWN
    }
    
    private final String _robotIpAddress;

	/**
	 * Replaced on each connect(); sendCommand returns null until the first connect() sets it.
	 */
	private Socket _dashboard;
	private BufferedReader _reader;
	private BufferedWriter _writer;

	private ProgramSender _programSender;

	/**
	 * Address the callback listener binds to, and which the generated script connects back to, so
	 * the robot must be able to reach it.
	 */
	private final String _clientIpAddress;

    @Inject
	public DashboardClient(ProgramSender programSender) {
	    // Both addresses default to loopback.
	    this(DEFAULT_IP_ADDRESS, DEFAULT_IP_ADDRESS, programSender);
    }

	public DashboardClient(String robot_address, ProgramSender programSender) {
        this(robot_address, DEFAULT_IP_ADDRESS, programSender);
    }

	public DashboardClient(String robotIpAddress, String clientIpAddress, ProgramSender programSender) {
	    _robotIpAddress = robotIpAddress;
	    _clientIpAddress = clientIpAddress;
        _programSender = programSender;
    }

	/**
	 * Any earlier socket is closed first. A failure to open the socket propagates as IOException,
	 * while failures creating the streams or reading the greeting are only logged.
	 */
	public void connect() throws IOException {
		close();
		_dashboard = new Socket(_robotIpAddress, DEFAULT_PORT);
		if(_dashboard == null) {
		    return;
        }

		try {
			_reader = new BufferedReader(new InputStreamReader(_dashboard.getInputStream()));
			_writer = new BufferedWriter(new OutputStreamWriter(_dashboard.getOutputStream()));

			// If the read below does not throw an exception, we assume we are connected.
			LOGGER.debug(_reader.readLine());
		} catch (IOException ex) {
			LOGGER.error(null, ex);
		}
	}

	@Override
	public void close() {
	    if (_dashboard == null) {
	        return;
        }

		try {
			_dashboard.close();
		} catch (IOException ex) {
			LOGGER.error(null, ex);
		}
	}

	/**
	 * The whole reply line must match, e.g. "Program running: True". parseBoolean ignores case, so
	 * that gives true. A null or non-matching reply gives false.
	 */
	public boolean isProgramRunning() {
		final String command = "running";
		final String response = sendCommand(command);

		if(response == null) {
		    return false;
        }

		final Pattern p = Pattern.compile("(?:Robot|Program) running: (true|True|false|False)");
		final Matcher m = p.matcher(response);
		if (m.matches()) {
			return Boolean.parseBoolean(m.group(1));
		}

		return false;
	}

	/**
	 * Returns null when there is no connected socket, when the streams are missing or when I/O
	 * fails, and otherwise returns exactly one reply line.
	 */
	private String sendCommand(String command) {
        String response = null;

        if (_dashboard == null || !_dashboard.isConnected()) {
            return null;
        }

		if (_reader != null && _writer != null) {
			try {
				_writer.write(command + "\n");
				// Flushing pushes the buffered command out before the blocking readLine.
				_writer.flush();

				response = _reader.readLine();
			} catch (IOException ex) {
				LOGGER.error(null, ex);
			}
		}
        return response;
    }

	public void stopRunningProgram() {
        stopRunningProgram(DEFAULT_ROBOT_JOINT_ACCELERATION_RAD_PER_SECOND_2);
    }

    public void stopRunningProgram(double robotJointAccelerationRadPerSecond2) {
        // Locale.US keeps '.' as the decimal mark under any default locale; 2.0 becomes
        // "stopj(2.0)".
        String programBody = String.format(Locale.US, "stopj(%.1f)",
                robotJointAccelerationRadPerSecond2);
        _programSender.sendPrimaryProgram("stop", programBody);
	}

	public void moveToPositionJoint(List<Double> position) {
        String programName = "move";
        String programBody = "movej(";
        // List.toString supplies the bracketed list, so [0.0, -1.57] gives "movej([0.0, -1.57],
        // v=0.25)".
        programBody += position;
        programBody += String.format(Locale.US, ", v=%.2f)\n",
                DEFAULT_ROBOT_JOINT_SPEED_RAD_PER_SECOND);

        _programSender.sendPrimaryProgram(programName, programBody);
    }

	/**
	 * With six values it sends "movel(p[...], v=0.25)". With any other count it targets
	 * get_actual_tcp_pose(), the current tool pose.
	 */
	public void moveRobotToPose(List<Double> position) {
		String programBody = "movel(";

		// verify if the node requested to move only the tool or the last joint position is part of the node config
		if (position.size() != 6)
			programBody += "get_actual_tcp_pose()";
		else {
			programBody += "p";
			programBody += position;
		}
		
		programBody += String.format(Locale.US, ", v=%.2f)\n",
				DEFAULT_ROBOT_JOINT_SPEED_RAD_PER_SECOND);

        _programSender.sendPrimaryProgram("move", programBody);
	}

	/**
	 * Builds the same text as the six-value moveRobotToPose form, but with movej. It only returns
	 * the string and does not check the list size.
	 */
	public String getTemplatedMoveJToPose(List<Double> position) {

		String programBody = "movej(";
		programBody += "p";
		programBody += position;

		programBody += String.format(Locale.US, ", v=%.2f)\n",
				DEFAULT_ROBOT_JOINT_SPEED_RAD_PER_SECOND);
		return programBody;
	}

	/**
	 * Returns true only when connect() opens the socket. The finally block closes it either way,
	 * so any connection open before this call is gone afterwards.
	 */
	public boolean isRobotOnline() {
	    try {
            connect();
            return true;
        } catch (IOException ex) {
            return false;
        } finally {
	        close();
        }
    }

    public List<Double> getPoseInBaseRelativeToFlange(List<Double> pose_relative_to_flange) {
        List<Double> pose_relative_to_base = new ArrayList<>();
        int port;
        ServerSocket server = null;
        try {

            final InetAddress address = InetAddress.getByName(this._clientIpAddress);
            // Port 0 lets the system pick a free port, and a backlog of 0 means the default.
            server = new ServerSocket(0, 0, address);
            // accept() waits at most 5000 ms; on timeout the SocketTimeoutException is logged and
            // an empty list is returned.
            server.setSoTimeout(DEFAULT_TIMEOUT_MS);
            server.setReuseAddress(true);
            port = server.getLocalPort();
        } catch (IOException exception) {
            closeServer(server);
            LOGGER.error(exception.getMessage(), exception);
            // On setup failure the caller gets an empty list, not null.
            return pose_relative_to_base;
        }

        final StringBuilder script = new StringBuilder();
        final String pose_in_flange = URScriptUtils.convertListToPose(pose_relative_to_flange);
        final String function = URScriptUtils.getFunctionURScript("get_T_in_base_from_flange", 2);

        script.append(function)
                .append(NL)
                .append(NL);

        script.append("  ").append("T_x_in_base = get_T_in_base_from_flange(").append(pose_in_flange).append(")").append(NL)
                .append(NL);

        script.append("  ").append("textmsg(T_x_in_base)")
                .append(NL)
                .append(NL);

        // The script opens a connection back to this listener, sends the computed pose as one
        // line, then closes it.
        script.append("  ").append("socket_open(\"").append(this._clientIpAddress).append("\", ").append(port).append(")")
                .append(NL)
                .append(NL);

        script.append("  ").append("socket_send_line(T_x_in_base)")
                .append(NL)
                .append(NL);

        script.append("  ").append("socket_close()")
                .append(NL)
                .append(NL);


        // The listener already exists at this point, so the script's connection can be accepted
        // even if it arrives before accept() is called.
        this._programSender.sendPrimaryProgram("getPoseInFlange", script.toString());
        BufferedReader reader = null;
        try {
            final Socket client = server.accept();
            reader = new BufferedReader(new InputStreamReader(client.getInputStream()));
            // Only the first line is read, and convertPoseToList parses it into the result.
            final String pose = reader.readLine();
            LOGGER.debug("pose from ur : {}", pose);
            pose_relative_to_base = URScriptUtils.convertPoseToList(pose);
            LOGGER.debug("pose_relative_to_base : {}", pose_relative_to_base.toString());
            if (client != null) {
                client.close();
            }
        }  catch (IOException ex) {
            LOGGER.error(null, ex);
        } finally {
            // Closes the listener and reader whether or not the read succeeded.
            try {
                server.close();
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException ex) {
                LOGGER.error("unable to close server", ex);
            }

        }
        return pose_relative_to_base;
    }

    public void setTCP(List<Double> tcp) {
        // Two-space indent, like the other generated body lines.
        final String programBody = "  set_tcp(" + URScriptUtils.convertListToPose(tcp) + ")" + NL + NL;
        this._programSender.sendPrimaryProgram("setTcp", programBody);
    }

    public Mode getRobotMode() {
        Mode mode = Mode.UNKNOWN;
        final String command = "robotmode";
        final String response = sendCommand(command);

        if(response == null) {
            return mode;
        }

        final Pattern p = Pattern.compile("Robotmode: (.*)");
        final Matcher m = p.matcher(response);

        if (!m.matches()) {
            return mode;
        }

        try {
            // The pattern has one group, so this is group 1. "Robotmode: POWER_OFF" gives
            // POWER_OFF, while an unknown name throws and is caught below.
            mode = Mode.valueOf(m.group(m.groupCount()));
        } catch (Exception ex) {
            LOGGER.debug("Can't match a robot mode with response {}", response);
        }

        return mode;
    }

    public ProgramState getProgramState() {
        ProgramState programState = ProgramState.UNKNOWN;
        final String command = "programState";
        final String response = sendCommand(command);

        if(response != null) {
            // Checked in order STOPPED, PLAYING, PAUSED, so a reply containing several of these
            // words takes the first that matches.
            if (response.contains("STOPPED")) {
                programState = ProgramState.STOPPED;
            } else if (response.contains("PLAYING")) {
                programState = ProgramState.PLAYING;
            } else if (response.contains("PAUSED")) {
                programState = ProgramState.PAUSED;
            } else{
                programState = ProgramState.UNKNOWN;
            }
        }

        return programState;
    }

    /**
     * Accepts null because the ServerSocket constructor may throw before server is assigned.
     */
    private void closeServer(ServerSocket server) {
        try {
            if (server != null) {
                server.close();
            }
        } catch (IOException exception) {
            LOGGER.error(exception.getMessage(), exception);
        }
    }
}
