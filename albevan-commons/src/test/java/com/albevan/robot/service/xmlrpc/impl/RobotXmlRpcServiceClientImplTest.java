/*
 * Serves RobotService over Apache XML-RPC on a loopback WebServer, then drives
 * RobotXmlRpcServiceClientImpl against it. The factory gives the handler mapping one RobotService
 * instance, so a speed set by the client is kept between calls. The test checks how the client
 * turns the answers into a version string, a percentage speed and a path answer.
 */
package com.albevan.robot.service.xmlrpc.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.albevan.robot.service.xmlrpc.XmlRpcRequestAnswer;
import com.albevan.ur.xmlrcp.server.SimpleNameHandlerMapping;
import com.albevan.ur.xmlrcp.server.URScriptReporterRequestProcessorFactoryFactory;

import java.net.InetAddress;

import org.apache.xmlrpc.XmlRpcException;
import org.apache.xmlrpc.webserver.WebServer;
import org.junit.jupiter.api.Test;

class RobotXmlRpcServiceClientImplTest {

    /**
     * The robot's XML-RPC service, as far as the test asks it.
     */
    public static class RobotService {
        /**
         * The client reports this as 25, so 25.7 percent is cut down to 25 rather than rounded.
         */
        private double _speedFraction = 0.257;

        public Object[] getserverversion() {
            // Only the first three parts appear in the client's version, "5.2.1".
            return new Object[]{5, 2, 1, 7};
        }

        public double gettargetspeedfraction() {
            return _speedFraction;
        }

        public boolean settargetspeedfraction(double speedFraction) {
            _speedFraction = speedFraction;
            return true;
        }

        public Object[] initpath(int pathId) {
            // Returns pathId plus one so the test can see the index come back: initPath(4) gives
            // state 2 and next index 5.
            return new Object[]{2, pathId + 1};
        }
    }

    @Test
    void callsTheRobotService() throws Exception {
        SimpleNameHandlerMapping mapping = new SimpleNameHandlerMapping();
        mapping.setRequestProcessorFactoryFactory(new URScriptReporterRequestProcessorFactoryFactory(new RobotService()));
        mapping.addHandler(RobotService.class);
        // Port 0 lets the system pick a free port, which is read back with getPort.
        WebServer server = new WebServer(0, InetAddress.getLoopbackAddress());
        server.getXmlRpcServer().setHandlerMapping(mapping);
        server.start();
        try {
            RobotXmlRpcServiceClientImpl client = new RobotXmlRpcServiceClientImpl(
                    InetAddress.getLoopbackAddress().getHostAddress(), server.getPort());

            assertEquals("5.2.1", client.getVersion());
            assertEquals(25, client.getSpeed());
            assertTrue(client.setSpeed(50));
            assertEquals(50, client.getSpeed());
            assertTrue(client.setSpeed(29));
            assertEquals(29, client.getSpeed());
            assertFalse(client.setSpeed(1));
            XmlRpcRequestAnswer answer = client.initPath(4);
            assertEquals(2, answer.getExecutionState());
            assertEquals(5, answer.getNextIdx());
            // RobotService has no method for available nodes, so the server answers with a fault,
            // which the client raises as XmlRpcException.
            assertThrows(XmlRpcException.class, client::getAvailableNodes);
        } finally {
            // Shutting down in finally frees the port even when an assertion fails.
            server.shutdown();
        }
    }
}
