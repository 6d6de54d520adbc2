package com.bralador.licesing

import org.simpleframework.xml.Element

/**
 * The DTO for the "del:wcfdeviceLicenseInfo" part of the Body content
 */
data class WCFDeviceLicenseInfo(
    @field:Element(name = "del:CompanionVersion")
    val companionVersion: String,

    @field:Element(name = "del:Date")
    val date: String,

    @field:Element(name = "del:Model")
    val model: String,

    @field:Element(name = "del:OsVersion")
    val osVersion: String,

    @field:Element(name = "del:ProductCode")
    val productCode: String,

    @field:Element(name = "del:UniqueFarmId", required = false)
    val uniqueFarmId: String?,

    @field:Element(name = "del:FarmName", required = false)
    val farmName: String?,

    @field:Element(name = "del:DdmVersion", required = false)
    val ddmVersion: String?,

    @field:Element(name = "del:UniqueId")
    val uniqueId: String
)
