package com.bralador.delprotouch.sync

import com.bralador.delprotouch.util.HealthEventWarning

/**
 * Starts the health event warning on the instance that getInstance returns for null.
 */
private fun startHealthWarning() {
    HealthEventWarning.getInstance(null).startWarning()

}
