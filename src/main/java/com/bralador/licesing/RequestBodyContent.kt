package com.bralador.licesing

import org.simpleframework.xml.Element

/**
 * The DTO for the soap request
 */
data class RequestBodyContent(
    @field:Element(name = "del:userName")
    val userName: String,

    @field:Element(name = "del:password")
    val password: String,

    @field:Element(name = "del:wcfdeviceLicenseInfo")
    val wcfDeviceLicenseInfo: WCFDeviceLicenseInfo
)
