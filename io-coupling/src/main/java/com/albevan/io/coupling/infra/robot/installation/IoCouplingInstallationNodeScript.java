/*
 * Loads the installation script template from the classpath once, decodes it as UTF-8, and keeps
 * it as an immutable list of lines. As a singleton, the resource is read once per injector, and
 * every user shares the same list. Reading failures surface as IOException from the constructor.
 */
package com.albevan.io.coupling.infra.robot.installation;

import com.google.common.collect.ImmutableList;
import com.google.common.io.CharStreams;
import com.google.inject.Singleton;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;

@Singleton
public class IoCouplingInstallationNodeScript
{
    private static final String SCRIPT_RESOURCE_PATH = "/templates/IoCouplingInstallationNodeScript";
    private static final String ENCODING             = "UTF-8";

    private final List<String> _scriptLines;

    public IoCouplingInstallationNodeScript() throws IOException
    {
        Reader reader = null;

        try
        {
            reader = new InputStreamReader(
                    getClass().getResourceAsStream(SCRIPT_RESOURCE_PATH),
                                                   ENCODING);

            final String script = CharStreams.toString(reader);
            // split removes trailing empty strings, so blank lines at the end of the template are
            // lost. Any carriage returns stay at the ends of lines.
            _scriptLines = ImmutableList.copyOf(script.split("\\n"));
        }
        finally
        {
            // The check is needed because the reader stays null if the InputStreamReader
            // constructor throws.
            if (reader != null)
            {
                reader.close();
            }
        }
    }

    public List<String> getLines()
    {
        return _scriptLines;
    }
}
