/*
 * Renders a typed data object into either a main script or a test script.
 */
package com.albevan.templating;

public interface ScriptRenderer<T>
{
    String getTemplatedScript(T dto) throws ScriptRendererException;
    String getTemplatedTestScript(T dto) throws ScriptRendererException;
}
