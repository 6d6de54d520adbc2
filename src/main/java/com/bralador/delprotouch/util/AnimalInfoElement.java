package com.bralador.delprotouch.util;

import com.bralador.delprotouch.model.enums.CodeSets;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Retention policy dedicated for annotating methods in the model that returns additional animal info
 * that will be displayed in list in the main Farm View.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface AnimalInfoElement {
    /**
     * Id that allow to group "chained" message. If their id's are the same are returned in single
     * list element.
     */
    long id();

    /**
     * Used for right sorting
     */
    int value();

    /**
     * Flag for determining visibility of Cow Alert Icon
     */
    boolean hideIfEmpty() default false;

    // Code set tied to the annotated value; CodeSets.Unknown applies when an annotated method sets
    // none.
    CodeSets codeSet() default CodeSets.Unknown;
}
