/*
 * Declares a mutable nullable group change event and exposes the GROUP_CHANGE constant.
 */
package com.bralador.delprotouch.model.interfaces

interface GroupChangeWorkflowObject {
    var groupChangeEvent: Any?

    companion object {
        const val GROUP_CHANGE = 50
    }
}
