// Stand-in for the URCap API of PolyScope, written from this project's calls.
package com.ur.urcap.api.domain.io;

public class IOFilterFactory {
    public interface IOFilter {
        boolean accept(IO io);
    }

    public static IOFilter digitalInputFilter() {
        return io -> io instanceof DigitalIO && io.isInput();
    }

    public static IOFilter digitalOutputFilter() {
        return io -> io instanceof DigitalIO && !io.isInput();
    }
}
