/*
 * Shows a settings menu with two entries, heat and pregnancy-check, and opens the matching
 * settings fragment when one is tapped.
 */
package com.bralador.delprotouch.fragment.settings

import android.os.Bundle
import android.view.View

import com.bralador.delprotouch.R

class CountryCodeSetSettingFragment: AbstractSettingsFragment() {

    companion object {
        fun newInstance(): CountryCodeSetSettingFragment {
            return CountryCodeSetSettingFragment()
        }
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(R.string.country_code_set_setting)

        val onSettingClick = object : View.OnClickListener {

            override fun onClick(v: View) {
                // The view tag must hold an Int string resource id. The when below matches it, and
                // any id it does not handle throws a RuntimeException.
                val vTag = v.tag as Int
                val fragment: AbstractSettingsFragment = when (vTag) {
                    R.string.preg_check_setting -> PregCheckSettingsFragment.newInstance()
                    R.string.heat_setting -> HeatSettingsFragment.newInstance()

                    else -> throw RuntimeException("Unknown Workflow setting")
                }

                changeFragment(fragment)

            }
        }

        // Each string id passed here must also appear in the when above, or tapping that entry
        // throws.
        addPositions(onSettingClick, SettingObject(R.string.heat_setting, 0),
                SettingObject(R.string.preg_check_setting, 0))
    }
}
