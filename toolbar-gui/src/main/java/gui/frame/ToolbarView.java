/*
 * Guice binding annotation that selects which JPanel is injected as the toolbar's content view.
 * Runtime retention lets Guice read it.
 */
package gui.frame;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD, ElementType.PARAMETER })
public @interface ToolbarView { }
