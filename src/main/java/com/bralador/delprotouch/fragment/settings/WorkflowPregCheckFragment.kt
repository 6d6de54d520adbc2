/*
 * Pregnancy-check workflow settings screen under the Settings menu, with a single row that toggles
 * the group-change step for pregnancy-check events and opens their default group list.
 */
package com.bralador.delprotouch.fragment.settings

import com.bralador.delprotouch.R
import com.bralador.delprotouch.adapter.MenuAdapter
import com.bralador.delprotouch.fragment.MenuPosition
import com.bralador.delprotouch.model.PregnancyCheckEventObject

@MenuPosition(position = MenuAdapter.MenuItem.Settings)
class WorkflowPregCheckFragment : AbstractEventWorkflowFragment(R.string.preg_check, listOf(WorkflowGroupChangeEventObject(R.string.change_group_section, PregnancyCheckEventObject::class.java)))
