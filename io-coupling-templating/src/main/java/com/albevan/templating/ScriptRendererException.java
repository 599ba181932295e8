/*
 * Checked exception for rendering failures, built from a message, a cause or both, so callers must
 * catch or declare it.
 */
package com.albevan.templating;

public class ScriptRendererException extends Exception
{
    public ScriptRendererException(String message)
    {
        super(message);
    }

    public ScriptRendererException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public ScriptRendererException(Throwable cause)
    {
        super(cause);
    }
}
