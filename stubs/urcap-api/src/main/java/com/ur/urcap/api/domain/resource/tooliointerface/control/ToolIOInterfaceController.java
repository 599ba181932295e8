// Stand-in for the URCap API of PolyScope, written from this project's calls.
package com.ur.urcap.api.domain.resource.tooliointerface.control;

public interface ToolIOInterfaceController {
    void onControlGranted(ToolIOInterfaceControlEvent event);

    void onControlToBeRevoked(ToolIOInterfaceControlEvent event);
}
