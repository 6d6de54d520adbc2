/*
 * Checked exception built from a parsed gateway error response. It copies the response's type,
 * message and debug info so callers can inspect each part or print all three through toString.
 */
package com.bralador.gatewaycom.exception;

import com.bralador.gatewaycom.vo.simplexml.ErrorResponseSimpleXml;

public class GatewayException extends Exception {
    private String type;
    private String message;
    private String debugInfo;

    public GatewayException(ErrorResponseSimpleXml errorResponseSimpleXml) {
        super(errorResponseSimpleXml.getMessage());
        this.type = errorResponseSimpleXml.getType();
        this.message = errorResponseSimpleXml.getMessage();
        this.debugInfo = errorResponseSimpleXml.getDebugInfo();
    }

    public String getType() {
        return type;
    }

    /**
     * Returns the copied field, not the superclass message; both are taken from the same response
     * value at construction.
     */
    @Override
    public String getMessage() {
        return message;
    }

    public String getDebugInfo() {
        return debugInfo;
    }

    @Override
    public String toString() {
        return "ERROR GatewayException message details:\n" +
                "type = [" + type + "],\n" +
                "message = [" + message + "],\n" +
                "debugInfo = [" + debugInfo + "]\n";
    }
}
