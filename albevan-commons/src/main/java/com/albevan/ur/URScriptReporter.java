package com.albevan.ur;

/**
 * The methods that a running URScript calls back over XML-RPC to report its progress.
 */
public interface URScriptReporter {
    boolean isProgramStarted();

    void setProgramState(String state);

    /**
     * The comment may be any value the script sends along with the state.
     */
    <T> void setProgramState(String state, T comment);

    String getProgramStateText();
}
