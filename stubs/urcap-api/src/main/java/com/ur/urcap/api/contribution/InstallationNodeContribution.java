// Stand-in for the URCap API of PolyScope, written from this project's calls.
package com.ur.urcap.api.contribution;

import com.ur.urcap.api.domain.script.ScriptWriter;

public interface InstallationNodeContribution {
    void openView();

    void closeView();

    void generateScript(ScriptWriter scriptWriter);
}
