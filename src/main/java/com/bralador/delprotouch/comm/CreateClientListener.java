/*
 * Callback for a create request: onSuccess receives the parsed response, while onError receives an
 * error code and a description, both as strings.
 */
package com.bralador.delprotouch.comm;

import com.bralador.gatewaycom.vo.simplexml.ResponseSimpleXml;

public interface CreateClientListener {

    void onSuccess(ResponseSimpleXml responseSimpleXml);
    void onError(String errorCode, String errorDescription);

}
