/*
 * Insemination workflow settings screen, placed under the Settings menu, with a single row that
 * toggles the group-change step for insemination events and opens their default group list.
 */
package com.bralador.delprotouch.fragment.settings

import com.bralador.delprotouch.R
import com.bralador.delprotouch.adapter.MenuAdapter
import com.bralador.delprotouch.fragment.MenuPosition
import com.bralador.delprotouch.model.InseminationEventObject

@MenuPosition(position = MenuAdapter.MenuItem.Settings)
class WorkflowInseminationFragment : AbstractEventWorkflowFragment(R.string.insemination, listOf(WorkflowGroupChangeEventObject(R.string.change_group_section, InseminationEventObject::class.java)))
