package com.albevan.ur.realtime.api;

/**
 * Program states reported by the realtime client.
 */
public enum ProgramState {
    STOPPED,
    PLAYING,
    PAUSED
}
