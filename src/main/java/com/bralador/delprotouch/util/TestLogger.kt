/*
 * Writes send-request and timing messages to the Android error log, but only while the
 * compile-time flag is true.
 */
package com.bralador.delprotouch.util

import android.util.Log

/**
 * Debug logging functions; [TEST_DEBUG_LOG] enables them all.
 */
private const val TEST_DEBUG_LOG = false

fun logSending(request: String, action: String) {
    if (TEST_DEBUG_LOG) {
        Log.e("SEND_REQUEST", "$request : $action")
    }
}

fun logTime(sync: String, time: Long) {
    if (TEST_DEBUG_LOG) {
        Log.e("TIME", "$sync: $time")
    }
}
