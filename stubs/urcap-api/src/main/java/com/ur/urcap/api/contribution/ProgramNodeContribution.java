// Stand-in for the URCap API of PolyScope, written from this project's calls.
package com.ur.urcap.api.contribution;

import com.ur.urcap.api.domain.script.ScriptWriter;

public interface ProgramNodeContribution {
    void openView();

    void closeView();

    String getTitle();

    boolean isDefined();

    void generateScript(ScriptWriter scriptWriter);
}
