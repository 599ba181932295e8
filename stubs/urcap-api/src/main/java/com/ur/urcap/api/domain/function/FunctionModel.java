// Stand-in for the URCap API of PolyScope, written from this project's calls.
package com.ur.urcap.api.domain.function;

public interface FunctionModel {
    void addFunction(String name, String... arguments) throws FunctionException;
}
