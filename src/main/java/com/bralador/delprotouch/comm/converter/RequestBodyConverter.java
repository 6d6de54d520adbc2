/*
 * Turns a RequestObject into the plain-text XML body sent to the gateway. One request kind is
 * chosen by checking the RequestObject's fields in a fixed order. The matching GatewayHelper
 * builder, or the object's own QueryBuilder, then produces the body using the class's user name
 * and password constants. Every result is logged through RestClient and sent as UTF-8 text.
 */
package com.bralador.delprotouch.comm.converter;

import com.bralador.delprotouch.comm.AbstractClient;
import com.bralador.delprotouch.comm.RequestObject;
import com.bralador.delprotouch.comm.RestClient;
import com.bralador.delprotouch.util.Preferences;
import com.bralador.gatewaycom.GatewayHelper;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

class RequestBodyConverter implements Converter<RequestObject, RequestBody> {

    static final RequestBodyConverter INSTANCE = new RequestBodyConverter();

    private static final MediaType MEDIA_TYPE = MediaType.parse("text/plain; charset=UTF-8");

    private static final String USER_NAME = "Vms";
    private static final String PASSWORD = "";

    /**
     * Private, so INSTANCE is the only converter ConverterFactory hands out.
     */
    private RequestBodyConverter() {
    }

    @Override
    public RequestBody convert(RequestObject requestObject) throws IOException {
        String requestString;
        // Order matters: a RequestObject with several fields set is treated as the first kind that
        // matches. For example, one with both queryBuilder and map uses the QueryBuilder and
        // ignores map, and an updateObject with a map goes to the update branch, never to the
        // plain map branch.
        if (requestObject.queryBuilder != null) {
            requestString = requestObject.queryBuilder.getRequest(USER_NAME, PASSWORD);
            // QueryBuilder requests are also written to the file log when request logging is on;
            // RestClient.logRequest below runs for every kind.
            if (Preferences.getLogRequest()) {
                AbstractClient.logFile(requestString, true);
            }
        } else if (requestObject.query != null) {
            // Angle brackets in a raw query are replaced with GatewayHelper.LT and
            // GatewayHelper.GT before prepareGetXmlBody embeds the query.
            String query = requestObject.query.replaceAll("<", GatewayHelper.LT)
                    .replaceAll(">", GatewayHelper.GT);
            requestString = GatewayHelper.prepareGetXmlBody(USER_NAME, PASSWORD, query);
        } else if (requestObject.updateObject != null) {
            requestString = GatewayHelper.prepareUpdateXmlBody(USER_NAME, PASSWORD,
                    requestObject.updateObject, requestObject.map);
        } else if (requestObject.type != null && requestObject.name != null) {
            // Metadata requests need both type and name; if either is null, the later branches are
            // tried instead.
            requestString = GatewayHelper.getGetMetaDataXML(requestObject.type,
                    requestObject.name, USER_NAME, PASSWORD, GatewayHelper.DelProGatewayServices.GetMetadata);
        } else if (requestObject.createObject != null) {
            requestString = GatewayHelper.prepareCreateXmlBody(USER_NAME, PASSWORD, requestObject.createObject);
        } else if (requestObject.createList != null) {
            requestString = GatewayHelper.prepareCreateXmlBody(USER_NAME, PASSWORD, requestObject.createList);
        } else if (requestObject.map != null) {
            requestString = GatewayHelper.prepareGetXmlBody(USER_NAME, PASSWORD, requestObject.clazz, requestObject.map,
                    requestObject.useAllParams, requestObject.isEvent);
        } else {
            // Fallback when none of the fields above is set: builds a domain-object request from
            // clazz, list, useAllParams and logicGate.
            requestString = GatewayHelper.prepareDomainObjectXmlBody(USER_NAME, PASSWORD, requestObject.clazz,
                    requestObject.list, requestObject.useAllParams, requestObject.logicGate);
        }
        RestClient.logRequest(requestString);

        // MEDIA_TYPE declares text/plain with UTF-8, so the string is encoded as UTF-8.
        return RequestBody.create(MEDIA_TYPE, requestString);
    }

}
