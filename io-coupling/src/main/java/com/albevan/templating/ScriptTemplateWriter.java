/*
 * Renders a template model through the injected renderer and appends the result to a URCap
 * ScriptWriter one line at a time.
 */
package com.albevan.templating;

import com.google.inject.Inject;
import com.ur.urcap.api.domain.script.ScriptWriter;

import java.util.Scanner;

public class ScriptTemplateWriter<T extends ScriptRenderer<S>, S> {

    private final T _scriptRenderer;

    @Inject
    public ScriptTemplateWriter(T scriptRenderer) {
        this._scriptRenderer = scriptRenderer;
    }

    public void applyTemplateAndAppendToScriptWriter(ScriptWriter scriptWriter, S templateModel) throws ScriptRendererException {
        String templatedScript = _scriptRenderer.getTemplatedScript(templateModel);

        appendStringToScriptWriter(templatedScript, scriptWriter);
    }

    private void appendStringToScriptWriter(String scriptString, ScriptWriter scriptWriter) {
        // Scanner splits on any line terminator and drops it, so each appendLine gets a bare line;
        // an empty script appends nothing.
        Scanner scanner = new Scanner(scriptString);
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            scriptWriter.appendLine(line);
        }

        scanner.close();
    }

}
