// Stand-in for the URCap API of PolyScope, written from this project's calls.
package com.ur.urcap.api.domain.program.nodes.contributable;

import com.ur.urcap.api.domain.program.nodes.ProgramNode;

public interface URCapProgramNode extends ProgramNode {
    boolean canGetAs(Class<?> type);

    <T> T getAs(Class<T> type);
}
