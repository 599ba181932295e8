// Stand-in for the URCap API of PolyScope, written from this project's calls.
package com.ur.urcap.api.domain.function;

public class FunctionException extends Exception {
    public FunctionException(String message) {
        super(message);
    }
}
