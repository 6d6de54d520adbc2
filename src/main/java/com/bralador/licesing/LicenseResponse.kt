/*
 * Decoded license response fields; any of them may remain null.
 */
package com.bralador.licesing

data class LicenseResponse(
    var validationCode: Int? = null,
    var isValidationSuccess: Boolean? = null,
    var remainingDays: Int? = null,
    var uniqueFarmId: String? = null
)
