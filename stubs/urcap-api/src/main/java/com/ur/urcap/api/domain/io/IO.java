// Stand-in for the URCap API of PolyScope, written from this project's calls.
package com.ur.urcap.api.domain.io;

public interface IO {
    String getDefaultName();

    boolean isInput();
}
