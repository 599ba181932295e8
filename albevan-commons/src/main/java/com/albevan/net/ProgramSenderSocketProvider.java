package com.albevan.net;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.albevan.net.socket.SocketProvider;

import javax.inject.Named;

/**
 * A connector to the robot TCP socket on port 30002, used to send programs to the robot.
 */
@Singleton
public class ProgramSenderSocketProvider extends SocketProvider {

    /**
     * Creates the program sender socket provider.
     *
     * @param robotIpAddress the robot ip address
     */
    @Inject
    public ProgramSenderSocketProvider(@Named("ROBOT_IP_ADDRESS") String robotIpAddress) {
        // The port is always 30002; only the address comes from the ROBOT_IP_ADDRESS binding. As a
        // singleton, one instance exists per injector.
        super(robotIpAddress, 30002);
    }
}
