// Stand-in for the URCap API of PolyScope, written from this project's calls.
package com.ur.urcap.api.domain.program.structure;

import com.ur.urcap.api.domain.program.nodes.ProgramNode;

import java.util.List;

public interface TreeNode {
    TreeNode addChild(ProgramNode programNode) throws TreeStructureException;

    TreeNode insertChildAfter(TreeNode existingChild, ProgramNode programNode) throws TreeStructureException;

    void removeChild(TreeNode child) throws TreeStructureException;

    List<TreeNode> getChildren();

    ProgramNode getProgramNode();

    void setChildSequenceLocked(boolean locked);
}
