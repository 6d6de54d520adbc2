/*
 * Names the SOAP operations. getSoapAction appends the constant's name, as toString gives it, to a
 * fixed namespace prefix, so UpdateData ends in /IGatewayService/UpdateData.
 */
package com.bralador.delprotouch.comm;

public enum GatewayServices {
    GetData, GetMetadata, GetVersion, UpdateData, CreateData;

    public String getSoapAction() {
        return "http://tempuri.org/IGatewayService/"+this;
    }
}
