/*
 * Installation node for the robot program. On construction it registers four script function names
 * with the function model. When the robot asks for the installation script, it passes the request
 * to the injected script writer, which emits the template lines. The view callbacks do nothing. If
 * a registration throws FunctionException, construction fails, so Guice cannot supply the
 * contribution.
 */
package com.albevan.io.coupling.infra.robot.installation;

import com.google.inject.Inject;
import com.ur.urcap.api.contribution.InstallationNodeContribution;
import com.ur.urcap.api.domain.function.FunctionException;
import com.ur.urcap.api.domain.function.FunctionModel;
import com.ur.urcap.api.domain.script.ScriptWriter;

public class IoCouplingInstallationNodeContribution implements InstallationNodeContribution
{
    private final IoCouplingInstallationNodeScriptWriter _installationScriptWriter;
    private final FunctionModel _functionModel;

    @Inject
    public IoCouplingInstallationNodeContribution(IoCouplingInstallationNodeScriptWriter installationScriptWriter,
                                                  FunctionModel functionModel)
                                                  throws FunctionException
    {
        _installationScriptWriter = installationScriptWriter;
        _functionModel = functionModel;

        // Runs once per contribution instance, so each new installation node registers the names
        // again.
        addScriptFunctions();
    }

    @Override
    public void openView()
    {
    }

    @Override
    public void closeView()
    {
    }

    @Override
    public void generateScript(ScriptWriter scriptWriter)
    {
        // Every installation script gets the full template, whatever the node's state.
        _installationScriptWriter.appendScript(scriptWriter);
    }

    /**
     * Registered with no arguments, so each function appears as taking zero parameters.
     */
    private void addScriptFunctions() throws FunctionException
    {
        registerUrScriptFunction("rq_wrist_conn_is_obj_0");
        registerUrScriptFunction("rq_wrist_conn_is_obj_1");
        registerUrScriptFunction("rq_wrist_conn_is_obj_2");
        registerUrScriptFunction("rq_wrist_conn_is_obj_3");
    }

    /**
     * The varargs stay empty when only a name is given, which passes an empty argument array.
     */
    private void registerUrScriptFunction(String functionName, String... arguments) throws FunctionException
    {
        _functionModel.addFunction(functionName, arguments);
    }
}
