package com.bralador.delprotouch.fragment.settings

import com.bralador.delprotouch.R
import com.bralador.delprotouch.adapter.MenuAdapter
import com.bralador.delprotouch.fragment.MenuPosition
import com.bralador.delprotouch.model.AbortionEventObject

/**
 * [Fragment] for choose which section to include in [WorkflowAbortionFragment]
 */
@MenuPosition(position = MenuAdapter.MenuItem.Settings)
class WorkflowAbortionFragment : AbstractEventWorkflowFragment(R.string.abortion, listOf(
        WorkflowGroupChangeEventObject(R.string.change_group_section, AbortionEventObject::class.java)
)) {

}
