// Stand-in for the URCap API of PolyScope, written from this project's calls.
package com.ur.urcap.api.contribution.installation;

import com.ur.urcap.api.domain.function.FunctionModel;
import com.ur.urcap.api.domain.io.IOModel;
import com.ur.urcap.api.domain.resource.ControllableResourceModel;

public interface InstallationAPI {
    FunctionModel getFunctionModel();

    IOModel getIOModel();

    ControllableResourceModel getControllableResourceModel();
}
