/*
 * Marks a method with an int field id; the mark is retained at runtime so reflection can read it.
 */
package com.bralador.delprotouch.form;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = ElementType.METHOD)
public @interface FormSetter {

    int fieldId();
}
