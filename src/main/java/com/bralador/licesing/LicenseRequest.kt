/*
 * Outer SOAP envelope serialized by Simple XML. It declares the soapenv and del prefixes used in
 * the element names here and in RequestBody.
 */
package com.bralador.licesing

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.NamespaceList
import org.simpleframework.xml.Root

@Root(name = "soapenv:Envelope")
@NamespaceList(
    Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "soapenv"),
    Namespace(reference = "Bralador.DelProInformation", prefix = "del")
)
data class LicenseRequest(
    @field:Element(name = "soapenv:Body")
    val requestBody: RequestBody
)
