/*
 * Turns the gateway's reply to a create request into a ResponseObject. The body is read as a
 * string, logged, and parsed by GatewayHelper.loadResponseAfterCreation. A GatewayException is
 * printed and wrapped in the returned ResponseObject instead of being thrown, so callers find
 * failures in the result.
 */
package com.bralador.delprotouch.comm.converter;

import com.bralador.delprotouch.comm.ResponseObject;
import com.bralador.delprotouch.comm.RestClient;
import com.bralador.gatewaycom.GatewayHelper;
import com.bralador.gatewaycom.exception.GatewayException;
import com.bralador.gatewaycom.vo.simplexml.ResponseSimpleXml;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

class CreateResponseBodyConverter implements Converter<ResponseBody, ResponseObject> {

    static final CreateResponseBodyConverter INSTANCE = new CreateResponseBodyConverter();

    @Override
    public ResponseObject convert(ResponseBody value) throws IOException {
        // An OkHttp body can be read only once, so the string is kept for both logging and
        // parsing.
        String responseString = value.string();
        RestClient.logResponse(responseString);

        try {
            ResponseSimpleXml responseSimpleXml = GatewayHelper.loadResponseAfterCreation(responseString);
            return new ResponseObject(responseSimpleXml);
        } catch (GatewayException e) {
            e.printStackTrace();
            return new ResponseObject(e);
        }
    }

}
