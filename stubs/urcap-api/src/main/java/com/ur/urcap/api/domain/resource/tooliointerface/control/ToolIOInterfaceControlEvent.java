// Stand-in for the URCap API of PolyScope, written from this project's calls.
package com.ur.urcap.api.domain.resource.tooliointerface.control;

import com.ur.urcap.api.domain.resource.tooliointerface.ToolIOInterface;

public interface ToolIOInterfaceControlEvent {
    ToolIOInterface getControllableResource();
}
