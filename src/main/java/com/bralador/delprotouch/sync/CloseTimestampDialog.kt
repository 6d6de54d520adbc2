/*
 * Closes the shared TimestampDialog through its static close call whenever notifySyncFinished
 * runs.
 */
package com.bralador.delprotouch.sync

import com.bralador.delprotouch.util.TimestampDialog

fun notifySyncFinished() {
    TimestampDialog.close()
}
