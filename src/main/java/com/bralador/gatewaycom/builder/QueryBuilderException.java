/*
 * Checked exception that carries only a message, thrown when query-building steps are used out of
 * order or with bad input.
 */
package com.bralador.gatewaycom.builder;

public class QueryBuilderException extends Exception {
    public QueryBuilderException(String message) {
        super(message);
    }
}
