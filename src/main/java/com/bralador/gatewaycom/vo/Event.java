/*
 * Marker annotation kept at runtime, so reflection can detect it on the elements it annotates.
 */
package com.bralador.gatewaycom.vo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Event {
	
}
