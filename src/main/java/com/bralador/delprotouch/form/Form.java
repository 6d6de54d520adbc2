/*
 * Runtime annotation on model fields describing one form row: sort order, view id, label string
 * resource, date/time pairing group, widget and list kind, and editable and required flags.
 */
package com.bralador.delprotouch.form;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Form annotation
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface Form {
    int order() default -1;

    int fieldId() default 1;

    int hint() default -1;

    int pair() default -1;

    FormType formType() default FormType.TextField;

    ListType listType() default ListType.Drugs;

    boolean readOnly() default false;

    boolean required() default true;

}
