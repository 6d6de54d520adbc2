/*
 * Result of a create call: each constructor sets one field, either success (the parsed response)
 * or error (a gateway exception), and leaves the other null.
 */
package com.bralador.delprotouch.comm;

import com.bralador.gatewaycom.exception.GatewayException;
import com.bralador.gatewaycom.vo.simplexml.ResponseSimpleXml;

public class ResponseObject {

    public ResponseObject (ResponseSimpleXml responseSimpleXml) {

        this.success = responseSimpleXml;

    }

    public ResponseObject (GatewayException exception) {

        this.error = exception;

    }

    public ResponseSimpleXml success;
    public GatewayException error;

}
