/*
 * Listens on a loopback port chosen by the system and queues the full text of each connection as
 * one program. A daemon thread accepts one connection after another. programSender points a
 * ProgramSender at this port, and nextProgram hands out the queued texts in arrival order. Closing
 * the server socket ends the thread.
 */
package com.albevan.testing;

import com.albevan.net.socket.SocketProvider;
import com.albevan.ur.urscript.ProgramSender;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Scanner;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Plays the robot's program port on this machine: keeps each program sent to it.
 */
public class ProgramReceiver implements AutoCloseable {

    private final ServerSocket _serverSocket;
    private final BlockingQueue<String> _programs = new LinkedBlockingQueue<>();

    public ProgramReceiver() throws IOException {
        // Port 0 picks a free port, with a backlog of 5 pending connections.
        _serverSocket = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(() -> {
            while (!_serverSocket.isClosed()) {
                try (Socket socket = _serverSocket.accept(); Scanner scanner = new Scanner(socket.getInputStream(), "UTF-8")) {
                    // The \A delimiter makes the next token run to the end of the stream, so a
                    // connection's whole text becomes one entry. An empty connection gives "".
                    _programs.add(scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "");
                } catch (IOException closed) {
                    // accept throws once close shuts the socket, and the thread ends here.
                    return;
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    public ProgramSender programSender() {
        return new ProgramSender(new SocketProvider(getAddress(), _serverSocket.getLocalPort()));
    }

    public String getAddress() {
        return _serverSocket.getInetAddress().getHostAddress();
    }

    public String nextProgram() throws InterruptedException {
        // Returns null if no program arrives within five seconds.
        return _programs.poll(5, TimeUnit.SECONDS);
    }

    @Override
    public void close() throws IOException {
        _serverSocket.close();
    }
}
