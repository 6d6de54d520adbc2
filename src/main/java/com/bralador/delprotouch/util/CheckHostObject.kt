/*
 * Holds one host check's address, port, farm GUID and flags, plus an optional
 * CompletableDeferred<Boolean> through which a waiting coroutine can receive the result.
 */
package com.bralador.delprotouch.util

import kotlinx.coroutines.CompletableDeferred

data class CheckHostObject(
        val address: String,
        val port: String,
        val farmGuid: String,
        val pureHost: String,
        val isIPAddress: Boolean,
        val scanningTimeout: Boolean = false,
        val deferred: CompletableDeferred<Boolean>? = null)
