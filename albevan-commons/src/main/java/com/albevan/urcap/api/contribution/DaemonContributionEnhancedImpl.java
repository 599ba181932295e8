package com.albevan.urcap.api.contribution;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.albevan.daemon.DaemonObserver;
import com.ur.urcap.api.contribution.DaemonContribution;

import java.io.IOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DaemonContributionEnhancedImpl implements DaemonContributionEnhanced {
    private static final Logger LOGGER = LoggerFactory.getLogger(DaemonContributionEnhancedImpl.class);

    private final DaemonContribution inner_daemon;
    private final int port;
    /**
     * Serves as the accept and read timeout of the feedback server and, doubled, as how long
     * controlDaemon waits for that server to finish.
     */
    private final int timeoutMs;
    private final List<DaemonObserver> observers;
    /**
     * Not reset before a command starts; it keeps its value until a feedback result from onSuccess
     * or a local failure in controlDaemon overwrites it.
     */
    private int return_code = 0;

    public DaemonContributionEnhancedImpl(DaemonContribution inner_daemon, int port, int timeout) {
        this.inner_daemon = inner_daemon;
        this.port = port;
        this.timeoutMs = timeout;
        this.observers = new ArrayList<DaemonObserver>();
    }

    @Override
    public void installResource(URL url) {
        inner_daemon.installResource(url);
    }

    @Override
    public synchronized void start() {
        controlDaemon(new DaemonStart(inner_daemon));
        LOGGER.debug("return code : {}", return_code);
        // 100 results from an accept or read timeout, a busy port, a local exception in
        // controlDaemon, or a daemon that itself replies 100. The follow-up stop runs its own
        // feedback round, so afterwards return_code and getState reflect the stop rather than the
        // start.
        if(return_code == 100) {
            LOGGER.warn("Daemon start timed out. Stopping daemon.");
            controlDaemon(new DaemonStop(inner_daemon));
        }
    }

    @Override
    public synchronized void stop() {
        controlDaemon(new DaemonStop(inner_daemon));
    }

    /**
     * Runs the feedback server on its own thread and waits until it is listening before executing
     * the command, so the daemon's reply has a listener. If the server finishes first, for example
     * on a bind failure, the command is never executed. Callers hold this object's lock, so one
     * command at a time uses the port and the return code.
     */
    private void controlDaemon(DaemonCommand command) {

        try {
            DaemonFeedbackServer server =
                    new DaemonFeedbackServer(port, timeoutMs);

            //Create listening thread
            ListeningExecutorService service = MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());
            ListenableFuture<Integer> serverResult = service.submit(server);

            FutureFeedbackServerCallback serverCallback = new FutureFeedbackServerCallback();
            Futures.addCallback(serverResult, serverCallback);
            LOGGER.debug("wait server");

            // Busy-waits without sleeping; the loop ends once the server is listening or its
            // future has completed, successfully or not.
            while(true) {

                if(server.isRunning()) {
                    LOGGER.debug("server running");
                    LOGGER.debug("executing daemon command");
                    command.execute();
                    LOGGER.debug("daemon command sent. join thread");
                    service.shutdown();
                    // The server may spend up to timeoutMs in accept and up to timeoutMs more in
                    // read, so waiting twice timeoutMs covers both; with timeoutMs 2000 this waits
                    // at most 4000 ms. A timeout of 0 leaves the socket waits unbounded, while
                    // this wait returns at once.
                    service.awaitTermination(2 * timeoutMs, TimeUnit.MILLISECONDS);
                    return;
                }

                // Reached when the server ended before it was seen listening, for example on a
                // bind failure. Any code from onSuccess is already stored, so the command is
                // skipped and that code stands.
                if(serverCallback.isCompleted()) {
                    LOGGER.debug("stop waiting for the server");
                    service.shutdown();
                    return;
                }
            }


        } catch (IOException ex) {
            //Set the error return code
            LOGGER.error(ex.getMessage(), ex);
            // Local failures are given the same code 100 that start answers with a stop.
            return_code = 100;
        } catch (InterruptedException ex) {
            //Problem in joining the thread
            LOGGER.error(ex.getMessage(), ex);
            return_code = 100;
        }
    }

    @Override
    public synchronized DaemonContribution.State getState() {
        // The inner state is reported only when the last code is 0. Any other code, for example a
        // daemon reply of 3, or -1 when the daemon closes the connection without sending, shows as
        // ERROR.
        DaemonContribution.State state = inner_daemon.getState();

        if(return_code == 0)
            return state;

        return DaemonContribution.State.ERROR;
    }

    @Override
    public synchronized int getReturnCode() {
        return return_code;
    }

    @Override
    public void startAsync() {
        // Each call starts a new thread; DaemonCommandAsync takes this object's lock, so it runs
        // after any command already in progress. Unlike start, it issues no stop when the code is
        // 100.
        Runnable r = new DaemonCommandAsync(new DaemonStart(inner_daemon));
        Thread t = new Thread(r);
        t.start();
    }

    @Override
    public void stopAsync() {
        Runnable r = new DaemonCommandAsync(new DaemonStop(inner_daemon));
        Thread t = new Thread(r);
        t.start();
    }

    @Override
    public void addObserver(DaemonObserver observer) {
        observers.add(observer);
    }

    @Override
    public void deleteObservers() {
        observers.clear();
    }

    @Override
    public void removeObserver(DaemonObserver observer) {
        observers.remove(observer);
    }

    //*************************************************************************
    // Private classes
    //*************************************************************************

    private static class DaemonFeedbackServer implements Callable<Integer> {

        private static final Logger LOGGER =
                LoggerFactory.getLogger(DaemonFeedbackServer.class);

        /**
         * Read by controlDaemon's polling loop; true only between a successful bind and the end of
         * call.
         */
        private volatile Boolean is_running = false;

        private final int port;

        private final int timeout;

        public DaemonFeedbackServer(int port, int timeout) throws IOException {
            this.port = port;
            this.timeout = timeout;
        }

        @Override
        public Integer call() {

            ServerSocket server = null;
            Socket client = null;

            try {

                server = new ServerSocket();
                // The same timeout bounds accept here and, once copied to the client below, the
                // read of the reply; 0 means wait indefinitely.
                server.setSoTimeout(timeout);
                // Set before bind, where it takes effect, so the port can be bound again soon
                // after the previous command's sockets closed.
                server.setReuseAddress(true);
                server.bind(new InetSocketAddress("127.0.0.1", port));

                LOGGER.debug("accepting client");

                // Set only after bind succeeds, so the command that prompts the daemon to connect
                // runs only once the port is actually held.
                setRunning(true);

                client = server.accept();

                /*
                 * Client connected
                 * Set the client's timeout to the server's timeout
                 */
                LOGGER.debug("client accepted");
                // Only one byte is read below: a reply from 0 to 255 becomes the return code, and
                // -1 results if the daemon closes without sending.
                client.setSoTimeout(server.getSoTimeout());
                LOGGER.debug("wating for return code");

                //wait for the return value
                return client.getInputStream().read();

            } catch (SocketTimeoutException ex) {

                LOGGER.error("feedback server run timeout", ex);
                return 100;

            } catch (BindException ex) {
                LOGGER.error("feedback server BindException", ex);
                // A busy feedback port is a local failure, so the command is never sent.
                return 100;
            } catch (IOException ex) {
                LOGGER.error("feedback server IO exception", ex);
                // Other I/O errors, such as an accept failure that is not a timeout, map to 500
                // rather than 100, so start does not follow them with a stop.
                return 500;
            } finally {

                if (server != null) {
                    try {
                        server.close();
                        LOGGER.debug("Closing server");
                    } catch (IOException ex) {
                        LOGGER.error(ex.getMessage(), ex);
                    }
                }

                if (client != null) {
                    try {
                        client.close();
                        LOGGER.debug("Closing client");
                    } catch (IOException ex) {
                        LOGGER.error(ex.getMessage(), ex);
                    }
                }
                setRunning(false);
            }
        }

        public boolean isRunning() {
            synchronized(is_running) {
                return is_running;
            }
        }

        private void setRunning(boolean running) {
            synchronized(is_running) {
                is_running = running;
            }
        }
    };

    private class FutureFeedbackServerCallback implements FutureCallback<Integer> {

        // Volatile, so the waiting thread sees it; set last, so the return code is seen with it.
        private volatile Boolean completed = false;

        @Override
        public void onSuccess(Integer code) {
            LOGGER.debug("FeedbackServer terminated successfully");
            LOGGER.debug("return code : {}", code);

            return_code = code;
            completed = true;
        }

        /**
         * A failure, such as an unchecked exception thrown by the server, ends the wait but leaves
         * return_code at its previous value.
         */
        public void onFailure(Throwable throwable) {
            LOGGER.error("FeedbackServer terminated with failure");
            completed = true;
        }

        public Boolean isCompleted() {
            return completed;
        }
    }

    private  interface DaemonCommand {
        public void execute();
    }

    private static class DaemonStart implements DaemonCommand {
        private final DaemonContribution daemon;

        public DaemonStart(DaemonContribution daemon) {
            this.daemon = daemon;
        }

        @Override
        public void execute() {
            daemon.start();
        }
    }

    private static class DaemonStop implements DaemonCommand{
        private final DaemonContribution daemon;

        public DaemonStop(DaemonContribution daemon) {
            this.daemon = daemon;
        }

        @Override
        public void execute() {
            daemon.stop();
        }
    }

    private class DaemonCommandAsync implements Runnable {

        private final DaemonCommand command;

        public DaemonCommandAsync(DaemonCommand command) {
            this.command = command;
        }

        @Override
        public void run() {
            int return_code;
            DaemonContribution.State state;
            // The same lock as start and stop, so overlapping commands take turns.
            synchronized (DaemonContributionEnhancedImpl.this) {
                controlDaemon(command);
                // The code and state are read inside the lock, so they belong to this command and
                // not to one that runs right after.
                return_code = getReturnCode();
                state = getState();
            }
            // Observers are notified on this thread after the lock is released; the local
            // return_code shadows the field.
            for(DaemonObserver observer : observers) {
                observer.stateChanged(return_code, state);
            }

        }
    }




}
