// Stand-in for the URCap API of PolyScope, written from this project's calls.
package com.ur.urcap.api.domain.program.nodes;

import com.ur.urcap.api.contribution.program.swing.SwingProgramNodeService;
import com.ur.urcap.api.domain.program.nodes.contributable.URCapProgramNode;

public interface ProgramNodeFactory {
    URCapProgramNode createURCapProgramNode(Class<? extends SwingProgramNodeService<?, ?>> serviceClass);
}
