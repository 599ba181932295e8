/*
 * Sends URScript text to the robot over a socket from the injected realtime socket provider,
 * taking one socket per program and closing it afterwards. The primary and secondary entry points
 * both wrap a body in a named function block through wrapProgramBody and then pass the text to
 * sendProgram. They differ only in the keyword, def or sec, that opens the block.
 */
package com.albevan.ur.urscript;

import com.albevan.net.socket.Realtime;
import com.albevan.net.socket.SocketProvider;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.Socket;
import java.util.Scanner;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProgramSender {
    private static final Logger LOGGER = LoggerFactory.getLogger(ProgramSender.class);
    private static final String SECONDARY_PROGRAM_PREFIX = "sec";
    private static final String PRIMARY_PROGRAM_PREFIX = "def";

    private final SocketProvider _robotProgramSocket;

    @Inject
    public ProgramSender(@Realtime SocketProvider socketProvider) {
        this._robotProgramSocket = socketProvider;
    }

    /**
     * I/O failures are logged and not rethrown, so the caller returns normally either way; the
     * socket is closed in finally whether or not the write succeeded.
     */
    public void sendProgram(String program) {
        Socket robotProgramSocket = null;
        try {
            robotProgramSocket = _robotProgramSocket.get();
            OutputStream robotProgramOutputStream = robotProgramSocket.getOutputStream();
            // The writer uses the platform default charset and is never closed itself; closing the
            // socket in finally releases its stream.
            OutputStreamWriter programWriter = new OutputStreamWriter(robotProgramOutputStream);
            programWriter.write(program);
            programWriter.flush();
        } catch (IOException e) {
            LOGGER.error("Failed to write program : " + program, e);
        } finally {
            if (robotProgramSocket != null) {
                try {
                    robotProgramSocket.close();
                } catch (IOException ex) {
                    LOGGER.error("Failed to close the socket:", ex);
                }
            }
        }
    }

    public void sendSecondaryProgram(String programName, String body) {
        String secondaryProgram = wrapProgramBody(SECONDARY_PROGRAM_PREFIX, programName, body);
        sendProgram(secondaryProgram);
    }

    public void sendPrimaryProgram(String programName, String body) {
        String primaryProgram = wrapProgramBody(PRIMARY_PROGRAM_PREFIX, programName, body);
        sendProgram(primaryProgram);
    }

    /**
     * Example: prefix def, name move and body "a\nb" give "def move():\n  a\n  b\nend\n". Each
     * body line gets two spaces of indent, and an empty body yields only the header line and end.
     */
    private String wrapProgramBody(String programTypePrefix, String programName, String body) {
        StringBuilder builder = new StringBuilder();

        Scanner scanner  = new Scanner(body);
        builder.append(programTypePrefix).append(" ").append(programName).append("():").append('\n');
        while(scanner.hasNextLine()) {
            builder.append("  ").append(scanner.nextLine()).append('\n');
        }
        builder.append("end").append("\n");
        return builder.toString();
    }
}
