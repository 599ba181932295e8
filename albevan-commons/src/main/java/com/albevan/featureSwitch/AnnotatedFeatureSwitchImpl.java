/*
 * Builds instances of the feature-switch annotation at runtime, so code can form the same key that
 * an annotated field or parameter carries; equality and hashing depend only on the key string.
 */
package com.albevan.featureSwitch;

import com.google.common.base.Preconditions;

import java.io.Serializable;
import java.lang.annotation.Annotation;

public class AnnotatedFeatureSwitchImpl implements AnnotatedFeatureSwitch, Serializable {
    private static final long serialVersionUID = 0;
    private final String _featureSwitchKey;

    public AnnotatedFeatureSwitchImpl(String featureSwitchKey) {
        this._featureSwitchKey = Preconditions.checkNotNull(featureSwitchKey, "featureSwitchKey");
    }

    @Override
    public int hashCode() {
        // This is specified in java.lang.annotation.Annotation.
        return (127 * "value".hashCode()) ^ _featureSwitchKey.hashCode();
    }

    /**
     * Accepts any AnnotatedFeatureSwitch, including one the JVM created from a real annotation, so
     * lookups match either way; a null argument fails the instanceof check and returns false.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AnnotatedFeatureSwitch)) {
            return false;
        }

        AnnotatedFeatureSwitch other = (AnnotatedFeatureSwitch) o;
        return _featureSwitchKey.equals(other.value());
    }

    @Override
    public String toString() {
        return "@" + AnnotatedFeatureSwitch.class.getName() + "(key=" + _featureSwitchKey + ")";
    }

    @Override
    public String value() {
        return _featureSwitchKey;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return AnnotatedFeatureSwitch.class;
    }
}
