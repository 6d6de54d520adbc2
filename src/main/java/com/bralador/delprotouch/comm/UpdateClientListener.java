/*
 * Callback for an update request: onSuccess receives the parsed update response, while onError
 * receives a string code and a description.
 */
package com.bralador.delprotouch.comm;

import com.bralador.gatewaycom.vo.simplexml.UpdateResponseSimpleXml;

public interface UpdateClientListener {

    void onSuccess(UpdateResponseSimpleXml updateResponseSimpleXml);
    void onError(String errorCode, String errorDescription);

}
