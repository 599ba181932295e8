/*
 * Keeps the else-enabled flag in a plain field, neither persisted nor recorded for undo, so it
 * lasts only as long as the object; the no-argument constructor starts it false.
 */
package com.albevan.io.coupling.model;

public class ElseEnabledVolatileModel implements ElseEnabledModel {

    private static final boolean DEFAULT_ELSE_ENABLED = false;

    private boolean _elseEnabled;

    public ElseEnabledVolatileModel() {
        this(DEFAULT_ELSE_ENABLED);
    }

    public ElseEnabledVolatileModel(boolean isElseEnabled) {
        _elseEnabled = isElseEnabled;
    }

    @Override
    public boolean isElseEnabled() {
        return _elseEnabled;
    }

    @Override
    public void setElseEnabled(boolean isElseEnabled) {
        _elseEnabled = isElseEnabled;
    }
}
