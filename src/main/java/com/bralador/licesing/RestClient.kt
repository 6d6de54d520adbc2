package com.bralador.licesing

import retrofit2.Retrofit

/**
 * Retrofit client of the licence service (DFMSoapService), with [LicenseFactory] as its converter.
 * The system property license.address (host:port) names the licence server; without it the
 * client asks this machine on port 8090.
 */
object RestClient {

    fun <T> create(service: Class<T>): T = Retrofit.Builder()
        .baseUrl("http://" + System.getProperty("license.address", "localhost:8090") + "/")
        .addConverterFactory(LicenseFactory())
        .build()
        .create(service)
}
