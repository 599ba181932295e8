// Stand-in for the URCap API of PolyScope, written from this project's calls.
package com.ur.urcap.api.domain.io;

public interface DigitalIO extends IO {
    boolean getValue();

    /**
     * Returns false when the value could not be set.
     */
    boolean setValue(boolean value);
}
