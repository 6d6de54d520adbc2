/*
 * Comparison kinds for query conditions; each constant's name becomes the emitted XML tag.
 */
package com.bralador.gatewaycom.builder;

public enum Condition {
    isNull, notNull, greaterOrEqual, equal, less
}
