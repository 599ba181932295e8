/*
 * Defines a Guice binding annotation whose string value names a feature switch, so fields or
 * parameters with different keys resolve to separate bindings.
 */
package com.albevan.featureSwitch;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotate a FeatureSwitch instance
 */
@BindingAnnotation
@Target({ElementType.FIELD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface AnnotatedFeatureSwitch {
    String value();
}
