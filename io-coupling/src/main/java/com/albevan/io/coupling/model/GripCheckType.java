/*
 * The two values a grip check type can take.
 */
package com.albevan.io.coupling.model;

public enum GripCheckType {
    DETECTED, NOT_DETECTED
}
