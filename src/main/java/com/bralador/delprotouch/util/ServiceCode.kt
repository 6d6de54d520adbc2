/*
 * Derives a four-group service code from today's or yesterday's date. The dd-MM-yyyy string is
 * hashed with SHA-1 and turned into uppercase hex, and its first 16 characters are split by
 * dashes.
 */
package com.bralador.delprotouch.util

import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Calendar

val formatter = SimpleDateFormat("dd-MM-yyyy")

fun generateServiceCode(today: Boolean): String {
    val calendar = Calendar.getInstance()
    if (!today) {
        calendar.add(Calendar.DATE, -1)
    }

    val date = calendar.time
    val dateString = formatter.format(date)
    return hashString("SHA1", dateString)
        .uppercase()
        .let {
            "${it.substring(0..3)}-${it.substring(4..7)}-${it.substring(8..11)}-${it.subSequence(12..15)}"
        }
}

private fun hashString(type: String, input: String): String {
    val HEX_CHARS = "0123456789ABCDEF"
    val bytes = MessageDigest
        .getInstance(type)
        .digest(input.toByteArray())
    val result = StringBuilder(bytes.size * 2)

    bytes.forEach {
        val i = it.toInt()
        // The high nibble comes first, and the mask makes sign-extended negative bytes still index
        // 0 to 15.
        result.append(HEX_CHARS[i shr 4 and 0x0f])
        result.append(HEX_CHARS[i and 0x0f])
    }

    return result.toString()
}
