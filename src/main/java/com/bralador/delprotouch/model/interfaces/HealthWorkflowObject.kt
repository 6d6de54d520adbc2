/*
 * Declares a mutable nullable diagnoses-and-treatment event and exposes the
 * DIAGNOSIS_AND_TREATMENT constant.
 */
package com.bralador.delprotouch.model.interfaces

interface HealthWorkflowObject {
    var diagnosesAndTreatmentEvent: Any?

    companion object {
        const val DIAGNOSIS_AND_TREATMENT = 51
    }
}
