/*
 * Turns the gateway's reply to an update request into an UpdateResponseObject. The body is read
 * once as a string, logged through RestClient, and parsed by
 * GatewayHelper.loadResponseAfterUpdate. A GatewayException is printed and wrapped in the returned
 * object instead of being thrown, so Retrofit still delivers a result.
 */
package com.bralador.delprotouch.comm.converter;

import com.bralador.delprotouch.comm.RestClient;
import com.bralador.delprotouch.comm.UpdateResponseObject;
import com.bralador.gatewaycom.GatewayHelper;
import com.bralador.gatewaycom.exception.GatewayException;
import com.bralador.gatewaycom.vo.simplexml.UpdateResponseSimpleXml;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class UpdateResponseBodyConverter implements Converter<ResponseBody, UpdateResponseObject> {

    /**
     * The class keeps no per-call state, so ConverterFactory reuses this one instance for every
     * update response.
     */
    static final UpdateResponseBodyConverter INSTANCE = new UpdateResponseBodyConverter();

    @Override
    public UpdateResponseObject convert(ResponseBody value) throws IOException {
        String responseString = value.string();
        RestClient.logResponse(responseString);

        try {
            UpdateResponseSimpleXml responseSimpleXml = GatewayHelper.loadResponseAfterUpdate(responseString);
            return new UpdateResponseObject(responseSimpleXml);
        } catch (GatewayException e) {
            e.printStackTrace();
            return new UpdateResponseObject(e);
        }
    }

}
