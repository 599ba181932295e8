// Stand-in for the URCap API of PolyScope, written from this project's calls.
package com.ur.urcap.api.contribution;

import java.net.URL;

public interface DaemonContribution {
    enum State {
        RUNNING, ERROR
    }

    void installResource(URL url);

    void start();

    void stop();

    State getState();
}
