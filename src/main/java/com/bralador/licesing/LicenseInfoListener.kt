/*
 * Callback that receives the outcome of an add or validate license request.
 */
package com.bralador.licesing

interface LicenseInfoListener {
    fun onConnectionError()
    fun onLicensingError()
    fun onSuccess(validation: Int, remainingDays: Int, uniqueFarmId: String?)
}
