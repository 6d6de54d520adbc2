/*
 * Callback with two outcomes: success carrying the address, IP flag and farm, or not-found with a
 * GUID-mismatch flag.
 */
package com.bralador.delprotouch.util

import com.bralador.delprotouch.model.FarmObject

interface CheckHostNameListener {
    fun onSuccess(address: String, typedAddress: String, isIPAddress: Boolean, farm: FarmObject, newFarm: Boolean)
    fun onNotFound(differentFarmGuid: Boolean, address: String)
}
