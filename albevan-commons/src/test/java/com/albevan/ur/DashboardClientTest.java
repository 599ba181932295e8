/*
 * Uses ProgramReceiver as the robot's program port and a local fake server to check
 * DashboardClient. The first test binds the dashboard's default port on loopback and answers each
 * text command with a fixed line. The second reads the program the client sends, finds the socket
 * that program opens, connects there and writes back a pose.
 */
package com.albevan.ur;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.albevan.testing.ProgramReceiver;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.concurrent.CompletableFuture;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class DashboardClientTest {

    @Test
    void queriesTheDashboardServer() throws Exception {
        try (ProgramReceiver robot = new ProgramReceiver();
             ServerSocket dashboard = new ServerSocket(DashboardClient.DEFAULT_PORT, 1, InetAddress.getLoopbackAddress())) {
            // The fake server runs on another thread, because the client's calls block until it
            // replies.
            CompletableFuture.runAsync(() -> answerDashboardQueries(dashboard));
            // Both addresses are the receiver's loopback address.
            DashboardClient client = new DashboardClient(robot.getAddress(), robot.getAddress(), robot.programSender());

            client.connect();

            assertEquals(DashboardClient.Mode.RUNNING, client.getRobotMode());
            assertEquals(DashboardClient.ProgramState.PLAYING, client.getProgramState());
            assertTrue(client.isProgramRunning());
            client.close();
        }
    }

    @Test
    void getsThePoseInBaseFromTheRobotProgramItSends() throws Exception {
        try (ProgramReceiver robot = new ProgramReceiver()) {
            DashboardClient client = new DashboardClient(robot.getAddress(), robot.getAddress(), robot.programSender());
            CompletableFuture.runAsync(() -> {
                try {
                    // Takes the host and port from the first socket_open("host", port) call in the
                    // program the client sent.
                    Matcher socketOpen = Pattern.compile("socket_open\\(\"(.+)\", (\\d+)\\)").matcher(robot.nextProgram());
                    socketOpen.find();
                    try (Socket socket = new Socket(socketOpen.group(1), Integer.parseInt(socketOpen.group(2)))) {
                        // println ends the pose with a line break.
                        new PrintWriter(socket.getOutputStream(), true).println("p[0.1, 0.2, 0.3, 0.0, 0.0, 1.5]");
                    }
                } catch (Exception exception) {
                    throw new IllegalStateException(exception);
                }
            });

            // The pose the client returns is exactly the one written to the socket, so the client
            // passes on what the robot program reports.
            assertEquals(Arrays.asList(0.1, 0.2, 0.3, 0.0, 0.0, 1.5),
                    client.getPoseInBaseRelativeToFlange(Arrays.asList(0.0, 0.0, 0.1, 0.0, 0.0, 0.0)));
        }
    }

    private static void answerDashboardQueries(ServerSocket dashboard) {
        try (Socket socket = dashboard.accept();
             BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
             PrintWriter writer = new PrintWriter(socket.getOutputStream(), true)) {
            // A greeting line goes out before any command is read.
            writer.println("Connected: Dashboard Server");
            String command;
            while ((command = reader.readLine()) != null) {
                // "robotmode" and "programState" each get their own answer, and any other command
                // gets "Program running: true". The loop runs until the client closes and readLine
                // gives null.
                writer.println(command.equals("robotmode") ? "Robotmode: RUNNING"
                        : command.equals("programState") ? "PLAYING test.urp" : "Program running: true");
            }
        } catch (Exception exception) {
            throw new IllegalStateException(exception);
        }
    }
}
