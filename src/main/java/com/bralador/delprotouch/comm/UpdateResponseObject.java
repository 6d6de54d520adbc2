/*
 * Result of an update call, mirroring ResponseObject: each constructor sets one field, either
 * success (the parsed update response) or error (a gateway exception), and leaves the other null.
 */
package com.bralador.delprotouch.comm;

import com.bralador.gatewaycom.exception.GatewayException;
import com.bralador.gatewaycom.vo.simplexml.UpdateResponseSimpleXml;

public class UpdateResponseObject {

    public UpdateResponseObject (UpdateResponseSimpleXml updateResponseSimpleXml) {

        this.success = updateResponseSimpleXml;

    }

    public UpdateResponseObject(GatewayException exception) {

        this.error = exception;

    }

    public UpdateResponseSimpleXml success;
    public GatewayException error;

}
