/*
 * Shows the health-entry settings fragment inside a dialog and passes its save callback on to a
 * listener supplied by the caller. newInstance must set the listener and position before the view
 * is created, because onViewCreated reads position when it builds the inner fragment.
 */
package com.bralador.delprotouch.fragment.settings

import android.os.Bundle
import android.view.View

import com.bralador.delprotouch.dialog.AbstractFragmentDialog

class AddHealthDialog: AbstractFragmentDialog() {

    companion object {

        fun newInstance(listener: DryOffAddHealthSettingsFragment.DryOffAddHealthListener, position: Int = -1): AbstractFragmentDialog {
            val dialog = AddHealthDialog()
            dialog.listener = listener
            dialog.position = position
            return dialog
        }

    }

    var listener: DryOffAddHealthSettingsFragment.DryOffAddHealthListener? = null

    /**
     * -1 is also newInstance's default, and the value is passed unchanged to the inner fragment.
     */
    var position: Int = -1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStartFragment(DryOffAddHealthSettingsFragment.newInstance(position, object : DryOffAddHealthSettingsFragment.DryOffAddHealthListener {

            override fun onSaved() {
                listener?.onSaved()
                // The outer listener is notified before the dialog closes.
                dismiss()
            }

        }))
    }
}
