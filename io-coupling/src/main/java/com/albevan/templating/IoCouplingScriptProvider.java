/*
 * Supplies the installation node script as a preamble, joining its lines with newline characters
 * once at construction, so the returned string does not change after that.
 */
package com.albevan.templating;

import com.google.common.base.Joiner;
import com.google.inject.Inject;
import com.albevan.io.coupling.infra.robot.installation.IoCouplingInstallationNodeScript;

public class IoCouplingScriptProvider implements PreambleProvider {

    private final String _script;

    @Inject
    public IoCouplingScriptProvider(IoCouplingInstallationNodeScript script) {
        _script = Joiner.on("\n").join(script.getLines());

    }

    @Override
    public String getScriptPreamble() {
        return _script;
    }
}
