/*
 * Provides the Retrofit converters for the licensing API. Request bodies go to Simple XML for
 * serialization, and every response body is decoded by ResponseConverter whatever its declared
 * type.
 */
package com.bralador.licesing

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.simplexml.SimpleXmlConverterFactory

class LicenseFactory : Converter.Factory() {

    /**
     * Built lazily on the first request conversion and reused for every later request.
     */
    var simpleXmlConverterFactory: SimpleXmlConverterFactory? = null

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, okhttp3.RequestBody>? {
        // The check avoids creating a new Simple XML factory for each call.
        if (simpleXmlConverterFactory == null) {
            simpleXmlConverterFactory = SimpleXmlConverterFactory.create()
        }
        return simpleXmlConverterFactory?.requestBodyConverter(type, parameterAnnotations,methodAnnotations, retrofit)
    }

    override fun responseBodyConverter(
        type: Type?,
        annotations: Array<out Annotation>?,
        retrofit: Retrofit?
    ): Converter<ResponseBody, *>? {
        // Ignores the type and annotations, so this factory claims every response body.
        return ResponseConverter.converter()
    }
}
