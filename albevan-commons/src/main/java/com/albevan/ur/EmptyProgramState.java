package com.albevan.ur;

/**
 * States of a script that reports only that it started and that it is done.
 */
public enum EmptyProgramState {
    UNKNOWN,
    STARTED,
    DONE;

    /**
     * Any text that is not a state name gives UNKNOWN.
     */
    public static EmptyProgramState toEnum(String state) {
        for (EmptyProgramState programState : values()) {
            if (programState.name().equals(state)) {
                return programState;
            }
        }
        return UNKNOWN;
    }
}
