/*
 * Lets observers register to be told when the else-enabled flag changes.
 */
package com.albevan.io.coupling.model;

public interface ElseEnableObservable {
    void addElseEnabledObserver(ElseEnabledObserver elseEnabledObserver);
}
