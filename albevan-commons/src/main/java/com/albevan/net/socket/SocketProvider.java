package com.albevan.net.socket;

import java.io.IOException;
import java.net.Socket;

/**
 * Opens sockets to one address and port.
 */
public class SocketProvider {

    private final String _address;
    private final int _port;

    public SocketProvider(String address, int port) {
        _address = address;
        _port = port;
    }

    /**
     * Each call opens a new connection, which the caller closes.
     */
    public Socket get() throws IOException {
        return new Socket(_address, _port);
    }
}
