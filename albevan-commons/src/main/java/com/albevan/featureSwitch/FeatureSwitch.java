/*
 * Immutable holder for one enabled flag fixed at construction.
 */
package com.albevan.featureSwitch;

public class FeatureSwitch {


    private final boolean _enabled;

    public FeatureSwitch(boolean enabled) {
        _enabled = enabled;
    }

    public boolean isEnabled() {
        return _enabled;
    }
}
