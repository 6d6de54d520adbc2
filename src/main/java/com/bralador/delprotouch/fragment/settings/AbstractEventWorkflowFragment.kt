/*
 * Builds a settings screen that shows one checkable section for each workflow event item, in list
 * order. Subclasses pass the title and the item list through the constructor. Each section's check
 * state is read and written through the item's own functions for its event class, and tapping the
 * section opens the item's settings fragment.
 */
package com.bralador.delprotouch.fragment.settings

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.View
import android.widget.TextView

import com.bralador.delprotouch.R
import com.bralador.delprotouch.ui.OptionSection

/**
 * [Fragment] for choose which section to include in [AbstractEventWorkflowFragment]
 */
abstract class AbstractEventWorkflowFragment (val title: Int, val items: List<WorkflowEventObject>) : AbstractSettingsFragment () {

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(title)
        items.forEach { item ->
            addSectionSettings(object: OptionSection.ValueCheckOptionSectionListener<Any> {
                override fun onResult(values: List<Any>?, view: TextView?) {
                    this@AbstractEventWorkflowFragment.changeFragment(item.setFragment)
                }

                override fun onCheckedChange(isChecked: Boolean) {
                    // The item's event class goes with the new state, so the stored flag belongs
                    // to that class alone.
                    item.setCheck(isChecked, item.clazz)
                }
            }, item.title, item.checked(item.clazz), getString(R.string.click_and_select_values))
        }
    }

}
