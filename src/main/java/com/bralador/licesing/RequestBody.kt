/*
 * SOAP body with two optional operation elements. A null field is omitted, so only the filled one
 * is serialized.
 */
package com.bralador.licesing

import org.simpleframework.xml.Element

data class RequestBody(
    @field:Element(name = "del:AddDeviceLicenseInfo", required = false)
    val addDeviceLicenseInfo: RequestBodyContent?,
    @field:Element(name = "del:ValidateDeviceLicenseInfo", required = false)
    val validateDeviceLicenseInfo: RequestBodyContent?
)
