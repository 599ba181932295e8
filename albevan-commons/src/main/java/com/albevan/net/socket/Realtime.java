/*
 * Guice binding annotation that tells apart injections of the same type; runtime retention lets
 * the injector read it on fields, parameters and methods.
 */
package com.albevan.net.socket;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@BindingAnnotation
@Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Realtime {
}
