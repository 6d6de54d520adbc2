/*
 * Runtime-retained marker placed on the date field of the calving, dry-off, cull and diagnosis
 * events.
 */
package com.bralador.gatewaycom.vo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EventCreationDate {

}
