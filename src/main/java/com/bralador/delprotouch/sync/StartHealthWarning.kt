/*
 * showWifiWarning starts the HealthEventWarning instance obtained by calling getInstance with
 * null.
 */
package com.bralador.delprotouch.sync

import com.bralador.delprotouch.util.HealthEventWarning

fun showWifiWarning() {
    HealthEventWarning.getInstance(null).startWarning()

}
