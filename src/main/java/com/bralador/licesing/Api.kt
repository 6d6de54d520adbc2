/*
 * Declares two Retrofit SOAP calls that both post to the same DFMSoapService path. Only the
 * SOAPAction header differs, and it picks the add or validate operation.
 */
package com.bralador.licesing

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface Api {

    /**
     * The callers for this action fill RequestBody's addDeviceLicenseInfo field, so the envelope
     * element matches the header.
     */
    @Headers(
        "Content-Type: text/xml",
        "SOAPAction: Bralador.DelProInformation/IDeviceLicenseInformationService/AddDeviceLicenseInfo"
    )
    @POST("DFMSoapService")
    fun sendAddRequest(@Body request: LicenseRequest) : Call<LicenseResponse>

    /**
     * The callers for this action fill validateDeviceLicenseInfo instead.
     */
    @Headers(
        "Content-Type: text/xml",
        "SOAPAction: Bralador.DelProInformation/IDeviceLicenseInformationService/ValidateDeviceLicenseInfo"
    )
    @POST("DFMSoapService")
    fun sendValidateRequest(@Body request: LicenseRequest) : Call<LicenseResponse>

}
