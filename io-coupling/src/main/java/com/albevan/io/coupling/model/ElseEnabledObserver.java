/*
 * Callback that receives the new else-enabled value after the flag is set.
 */
package com.albevan.io.coupling.model;

public interface ElseEnabledObserver {
    void elseEnabledHasChanged(boolean elseEnabled);
}
