// Stand-in for the URCap API of PolyScope, written from this project's calls.
package com.ur.urcap.api.domain.script;

public interface ScriptWriter {
    void appendLine(String line);

    void ifCondition(String condition);

    void elseCondition();

    void end();

    /**
     * Writes the script of the current node's children in place.
     */
    void writeChildren();
}
