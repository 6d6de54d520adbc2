/*
 * Checks a device version string against fixed version strings by substring match, deciding
 * gateway communication or update eligibility; null always yields false.
 */
package com.bralador.delprotouch.version

object VersionHelper {
    const val DEL_PRO_53 = "2017.2.4"
    const val DEL_PRO_54 = "2017.3.4"
    const val DEL_PRO_55 = "2019.1.4"
    const val DEL_PRO_56 = "2019.3.1"
    const val DEL_PRO_60 = "2018.1.4"
    const val DEL_PRO_61 = "2019.2.4"
    const val DEL_PRO_62 = "2019.4.4"
    const val DEL_PRO_64 = "2020.3.4"

    /**
     * Passes if the string contains either the first or the second version string anywhere in it.
     */
    fun isValidToCommunicateWithGateway(ddmVersion: String?) = ddmVersion?.contains(DEL_PRO_53) ?: false ||
            ddmVersion?.contains(DEL_PRO_54) ?: false

    fun isValidToUpdate(ddmVersion: String?) = ddmVersion?.contains(DEL_PRO_55) ?: false
}
