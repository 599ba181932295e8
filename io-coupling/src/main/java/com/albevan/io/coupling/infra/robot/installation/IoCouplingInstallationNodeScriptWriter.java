/*
 * Writes the loaded template lines into a robot ScriptWriter, one appendLine per line, keeping the
 * template's order.
 */
package com.albevan.io.coupling.infra.robot.installation;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.ur.urcap.api.domain.script.ScriptWriter;

import java.util.List;

@Singleton
public class IoCouplingInstallationNodeScriptWriter
{
    private final List<String> _scriptLines;

    @Inject
    public IoCouplingInstallationNodeScriptWriter(IoCouplingInstallationNodeScript ioCouplingInstallationNodeScript)
    {
        // Keeps the same immutable list the template holds, so it is never re-read.
        _scriptLines = ioCouplingInstallationNodeScript.getLines();
    }

    /**
     * Package-private; called from the installation contribution's generateScript.
     */
    void appendScript(ScriptWriter writer)
    {
        for(String line : _scriptLines)
        {
            writer.appendLine(line);
        }
    }
}
