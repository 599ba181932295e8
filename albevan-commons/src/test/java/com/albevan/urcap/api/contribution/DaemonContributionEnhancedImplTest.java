/*
 * Wraps a fake DaemonContribution in DaemonContributionEnhancedImpl with a feedback port and a
 * timeout, then checks the return code and state that come out. The fake records each start and
 * stop. On start, it may connect to the feedback port and write one byte. The tests cover a
 * reported code, two overlapping async starts, a start that times out and is followed by stop, and
 * a feedback port that is already taken.
 */
package com.albevan.urcap.api.contribution;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ur.urcap.api.contribution.DaemonContribution;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class DaemonContributionEnhancedImplTest {

    /**
     * A daemon that reports its return code to the feedback port when asked to start, if it has one.
     */
    private static class Daemon implements DaemonContribution {
        private final int _feedbackPort;
        private final Integer _returnCode;
        /**
         * The test reads this list after the starts have finished.
         */
        private final List<String> _commands = new ArrayList<>();

        Daemon(int feedbackPort, Integer returnCode) {
            _feedbackPort = feedbackPort;
            _returnCode = returnCode;
        }

        @Override
        public void installResource(URL url) {
        }

        @Override
        public void start() {
            _commands.add("start");
            // With a null return code, start sends nothing, so the wrapper waits out its timeout.
            if (_returnCode != null) {
                try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), _feedbackPort)) {
                    // write(int) sends one byte, the low eight bits of the code, so 42 arrives as
                    // is.
                    socket.getOutputStream().write(_returnCode);
                } catch (IOException exception) {
                    throw new IllegalStateException(exception);
                }
            }
        }

        @Override
        public void stop() {
            _commands.add("stop");
        }

        @Override
        public State getState() {
            return State.RUNNING;
        }
    }

    @Test
    void readsTheReturnCodeSentToTheFeedbackPortAndTellsObservers() throws Exception {
        int port = freePort();
        // The fake connects at once, so the 2000 ms timeout is never reached.
        DaemonContributionEnhancedImpl daemon = new DaemonContributionEnhancedImpl(new Daemon(port, 42), port, 2000);
        CompletableFuture<Integer> observed = new CompletableFuture<>();
        daemon.addObserver((returnCode, state) -> observed.complete(returnCode));

        daemon.startAsync();

        assertEquals(42, observed.get(5, TimeUnit.SECONDS));
        // After a code of 42, the state is ERROR even though the fake itself reports RUNNING.
        assertEquals(DaemonContribution.State.ERROR, daemon.getState());
    }

    @Test
    void overlappingAsyncStartsTakeTurnsOnTheFeedbackPort() throws Exception {
        int port = freePort();
        Daemon inner = new Daemon(port, null);
        DaemonContributionEnhancedImpl daemon = new DaemonContributionEnhancedImpl(inner, port, 200);
        BlockingQueue<Integer> observed = new LinkedBlockingQueue<>();
        daemon.addObserver((returnCode, state) -> observed.add(returnCode));

        daemon.startAsync();
        // The second start is issued before the first has finished. Both are recorded, and each
        // ends with 100, the code seen when no byte arrives before the 200 ms timeout.
        daemon.startAsync();

        assertEquals(100, observed.poll(5, TimeUnit.SECONDS));
        assertEquals(100, observed.poll(5, TimeUnit.SECONDS));
        assertEquals("[start, start]", inner._commands.toString());
    }

    @Test
    void startThatTimesOutIsFollowedByStop() throws Exception {
        int port = freePort();
        Daemon inner = new Daemon(port, null);
        DaemonContributionEnhancedImpl daemon = new DaemonContributionEnhancedImpl(inner, port, 200);

        // Unlike startAsync, start returns only once the code is known.
        daemon.start();

        // A timeout gives 100, and the wrapper then stops the daemon.
        assertEquals(100, daemon.getReturnCode());
        assertEquals("[start, stop]", inner._commands.toString());
    }

    @Test
    void busyFeedbackPortIsAnErrorAndNoCommandIsSent() throws Exception {
        // Holding the port keeps the wrapper from listening on it.
        try (ServerSocket busy = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Daemon inner = new Daemon(busy.getLocalPort(), 0);
            DaemonContributionEnhancedImpl daemon = new DaemonContributionEnhancedImpl(inner, busy.getLocalPort(), 200);

            daemon.start();

            // The code is 100 and not even start reaches the fake, so it never tries to connect.
            assertEquals(100, daemon.getReturnCode());
            assertEquals("[]", inner._commands.toString());
        }
    }

    private static int freePort() throws IOException {
        // Binds port 0 to learn a free port number, then closes the socket so the wrapper can bind
        // that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
