/*
 * Lists the five workflow event types as settings rows under the Settings menu. Tapping a row
 * opens the workflow fragment for that event type, chosen by the row's title resource.
 */
package com.bralador.delprotouch.fragment.settings

import android.os.Bundle
import android.view.View
import com.bralador.delprotouch.R
import com.bralador.delprotouch.adapter.MenuAdapter
import com.bralador.delprotouch.fragment.MenuPosition

@MenuPosition(position = MenuAdapter.MenuItem.Settings)
class WorkflowSettingFragment : AbstractSettingsFragment() {
    companion object {
        fun newInstance(): WorkflowSettingFragment {
            return WorkflowSettingFragment()
        }
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.workflow_setting)
        addPositions(
                View.OnClickListener { view ->
                    changeFragment(when (view.tag as Int) {
                        R.string.insemination -> WorkflowInseminationFragment()
                        R.string.preg_check -> WorkflowPregCheckFragment()
                        R.string.dry_off -> WorkflowDryOffFragment()
                        R.string.abortion -> WorkflowAbortionFragment()
                        R.string.diagnosis_treatment -> WorkflowDiagnosisTreatmentFragment()
                        else -> throw RuntimeException("Unknown Workflow setting")
                    })
                },
                AbstractSettingsFragment.SettingObject(R.string.insemination, 0),
                AbstractSettingsFragment.SettingObject(R.string.preg_check, 0),
                AbstractSettingsFragment.SettingObject(R.string.dry_off, 0),
                AbstractSettingsFragment.SettingObject(R.string.abortion, 0),
                AbstractSettingsFragment.SettingObject(R.string.diagnosis_treatment, 0)
        )
    }
}
