package com.albevan.ur;

import com.albevan.ur.urscript.ProgramSender;
import com.albevan.ur.xmlrcp.server.URScriptMonitor;

import java.io.IOException;

import org.apache.xmlrpc.XmlRpcException;

/**
 * Sends a script to the robot and keeps the state that the script reports. The caller creates the
 * monitor first, so the script is built with the monitor's port, then calls start.
 *
 * @param <S> the type of the program state
 */
public abstract class URScriptManagerAbstract<S> {

    private final ProgramSender _programSender;
    private volatile S _programState;
    private String _script;

    protected URScriptManagerAbstract(ProgramSender programSender, S initialState) {
        _programSender = programSender;
        _programState = initialState;
    }

    public void setScript(String script) {
        _script = script;
    }

    /**
     * Sends the script set last.
     */
    public void start() {
        _programSender.sendProgram(_script);
    }

    public S getProgramState() {
        return _programState;
    }

    /**
     * Not public, so the monitor never publishes it in place of the reporter's text setter.
     */
    protected void setProgramState(S programState) {
        _programState = programState;
    }

    /**
     * Starts the XML-RPC server that the script reports to.
     */
    public abstract URScriptMonitor createMonitor() throws XmlRpcException, IOException;
}
