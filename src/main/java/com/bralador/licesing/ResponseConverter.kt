/*
 * Converts a SOAP response body into a LicenseResponse by walking the XML with a pull parser and
 * copying the text of four known elements into its fields, skipping everything else.
 */
package com.bralador.licesing

import android.util.Xml
import java.io.IOException
import okhttp3.ResponseBody
import org.xmlpull.v1.XmlPullParser
import retrofit2.Converter

/**
 * The converter for the soap response
 */
class ResponseConverter : Converter<ResponseBody, LicenseResponse> {
    companion object {
        private var converter: ResponseConverter? = null

        /**
         * Creates an instance on the first call and returns the stored one afterwards; the result
         * type stays nullable because the else branch reads the mutable field.
         */
        fun converter() = when (converter == null) {
            true -> {
                val instance = ResponseConverter()
                converter = instance
                instance
            }
            else -> converter
        }
    }

    /**
     * parses the XML response with XMLPullParser
     *
     * @param value ResponseBody used for parsing.
     * @return the retrieved values from the Response Body.
     */
    @Throws(IOException::class)
    override fun convert(value: ResponseBody?): LicenseResponse {
        val content = value?.byteStream()
        val parser: XmlPullParser = Xml.newPullParser()
        // With namespace processing off, element names are compared as written, including any
        // prefix.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
        parser.setInput(content, null)
        var eventType = parser.eventType
        val response = LicenseResponse()
        while (eventType != XmlPullParser.END_DOCUMENT) {
            when {
                // nextText leaves the parser on the end tag, which next() below steps past;
                // toBoolean gives true only for "true" in any case, and toInt throws on
                // non-numeric text.
                parser.name == "AddDeviceLicenseInfoResult" || parser.name == "ValidateDeviceLicenseInfoResult" -> response.isValidationSuccess = parser.nextText()?.toBoolean()
                parser.name == "ValidationCode" -> response.validationCode = parser.nextText()?.toInt()
                parser.name == "LicenseRemainingDays" -> response.remainingDays = parser.nextText()?.toInt()
                parser.name == "UniqueFarmId" -> response.uniqueFarmId = parser.nextText()
            }
            eventType = parser.next()
        }
        return response
    }

}
