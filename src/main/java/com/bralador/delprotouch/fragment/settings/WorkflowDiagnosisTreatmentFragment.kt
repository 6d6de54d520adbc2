package com.bralador.delprotouch.fragment.settings

import com.bralador.delprotouch.R
import com.bralador.delprotouch.adapter.MenuAdapter
import com.bralador.delprotouch.fragment.MenuPosition
import com.bralador.delprotouch.model.DiagnosesAndTreatmentEventObject

/**
 * [Fragment] for choose which section to include in [WorkflowDiagnosisTreatmentFragment]
 */
@MenuPosition(position = MenuAdapter.MenuItem.Settings)
class WorkflowDiagnosisTreatmentFragment : AbstractEventWorkflowFragment(R.string.diagnosis_treatment, listOf(
        WorkflowGroupChangeEventObject(R.string.change_group_section, DiagnosesAndTreatmentEventObject::class.java)
)) {

}
