/*
 * Result of a check: GUID-mismatch flag, optional farm, and a connection-problem flag defaulting
 * to false.
 */
package com.bralador.delprotouch.util

import com.bralador.delprotouch.model.FarmObject

data class CheckResponseObject(
        val incorrectGuid: Boolean,
        val farmObject: FarmObject?,
        val connectionProblem: Boolean = false)
