package com.bralador.delprotouch.fragment.settings

import com.bralador.delprotouch.R
import com.bralador.delprotouch.adapter.MenuAdapter
import com.bralador.delprotouch.fragment.MenuPosition
import com.bralador.delprotouch.model.DryOffEventObject
import com.bralador.delprotouch.util.Preferences

/**
 * [Fragment] for choose which section to include in [WorkflowDryOffFragment]
 */
@MenuPosition(position = MenuAdapter.MenuItem.Settings)
class WorkflowDryOffFragment : AbstractEventWorkflowFragment(R.string.dry_off, listOf(
        WorkflowGroupChangeEventObject(R.string.change_group_section, DryOffEventObject::class.java),
        WorkflowEventObject(R.string.set_default_section, Preferences::getShowDefaultHealth, Preferences::setShowDefaultHealth, DryOffEventObject::class.java, DryOffHealthSettingsFragment.newInstance())
)) {

}
