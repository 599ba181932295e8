// Stand-in for the URCap API of PolyScope, written from this project's calls.
package com.ur.urcap.api.domain.resource;

import com.ur.urcap.api.domain.resource.tooliointerface.control.ToolIOInterfaceController;

public interface ControllableResourceModel {
    void requestControl(ToolIOInterfaceController controller);
}
