// Stand-in for the URCap API of PolyScope, written from this project's calls.
package com.ur.urcap.api.domain.program;

import com.ur.urcap.api.contribution.ProgramNodeContribution;
import com.ur.urcap.api.domain.program.nodes.ProgramNodeFactory;
import com.ur.urcap.api.domain.program.structure.TreeNode;

public interface ProgramModel {
    TreeNode getRootTreeNode(ProgramNodeContribution contribution);

    ProgramNodeFactory getProgramNodeFactory();
}
