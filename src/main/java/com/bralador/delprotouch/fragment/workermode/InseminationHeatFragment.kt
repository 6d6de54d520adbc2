/*
 * Shows an animal's insemination figures in a list and lets the worker pick a heat sign, plus a
 * heat code when that preference is on, before accepting or declining. newInstance seeds the
 * fragment with the animal, an optional form listener and events queued by earlier steps.
 * Accepting appends a heat event to that queue and copies its code and sign onto any queued
 * insemination events. Both buttons then call nextStep, which either hands the queue on for a
 * group change or finishes the workflow with it.
 */
package com.bralador.delprotouch.fragment.workermode

import android.os.Bundle
import android.os.Handler
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.Toast

import com.bralador.delprotouch.R
import com.bralador.delprotouch.adapter.ParameterListAdapter
import com.bralador.delprotouch.dataprovider.AbstractDataProvider
import com.bralador.delprotouch.dataprovider.EventProvider
import com.bralador.delprotouch.dataprovider.HeatCodeProvider
import com.bralador.delprotouch.dataprovider.HeatSignProvider
import com.bralador.delprotouch.form.FormFragment
import com.bralador.delprotouch.form.OnFormListClick
import com.bralador.delprotouch.fragment.AbstractFragment
import com.bralador.delprotouch.model.AnimalObject
import com.bralador.delprotouch.model.HeatCodeObject
import com.bralador.delprotouch.model.HeatEventObject
import com.bralador.delprotouch.model.HeatSignObject
import com.bralador.delprotouch.model.InseminationEventObject
import com.bralador.delprotouch.model.interfaces.GatewayEventObject
import com.bralador.delprotouch.sync.create
import com.bralador.delprotouch.util.DateParser
import com.bralador.delprotouch.util.HeaderUtils
import com.bralador.delprotouch.util.Preferences
import com.bralador.delprotouch.util.PropertyUtils

import java.util.Date

class InseminationHeatFragment : AbstractFragment() {

    /**
     * When null, nextStep creates the queued events itself; otherwise it passes them to this
     * listener's onAccept.
     */
    private var formListener: FormFragment.EditFormFragmentListener? = null

    /**
     * Stays null unless the heat-code row is enabled and a code is picked; the heat event then
     * gets a null code.
     */
    private var heatCode: HeatCodeObject? = null
    /**
     * Required for accept; it is pre-filled from the provider's default sign when one exists.
     */
    private var heatSign: HeatSignObject? = null
    /**
     * Events from earlier steps, in order, plus the heat event when accept succeeds; nextStep
     * forwards them all.
     */
    private val waitingEvents = ArrayList<GatewayEventObject>()

    /**
     * Must be set through newInstance before the view is created, because reading an unassigned
     * lateinit property throws.
     */
    private lateinit var animal: AnimalObject

    companion object {

        /**
         * The vararg events are added to this fragment's own list, so later additions do not touch
         * the caller's array.
         */
        fun newInstance(animal: AnimalObject, listener: FormFragment.EditFormFragmentListener?, vararg events: GatewayEventObject): AbstractFragment {
            val fragment = InseminationHeatFragment()
            fragment.animal = animal
            fragment.formListener = listener
            fragment.waitingEvents.addAll(events)
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_insemination_heat, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideKeyboardFrom()

        val adapter = ParameterListAdapter()
        // Rows show in the order they are added, so the insemination-count row lands wherever the
        // provider's callback runs.
        adapter.addParameter(R.string.days_since_insemination, getObjectAsString(animal.daysSinceLastInsemination))

        val inseminationEventProvider = EventProvider(mRealm, InseminationEventObject::class.java)
        val providerListener = object : AbstractDataProvider.DataProviderListener<MutableList<InseminationEventObject>> {
            override fun onSuccess(data: MutableList<InseminationEventObject>) {
                // The count is the size of the returned list, e.g. three matching insemination
                // events show as "3".
                adapter.addParameter(R.string.number_of_insem, getObjectAsString(data.size))
            }
        }
        // Filters insemination events by this animal's guid and its current lactation number.
        inseminationEventProvider.getInseminatiton(providerListener, animal.lactationNumber, animal.objectGuid)

        adapter.addParameter(R.string.days_in_milk, this.getObjectAsString(animal.daysInMilk))
        adapter.addParameter(R.string.avg_daily_yield_last_7_days, PropertyUtils.getTwoDecimalFormatVal(animal.getSevenDayAverageYield()))
        adapter.addParameter(R.string.hours_since_high_act, this.getObjectAsString(animal.hoursSinceHighActivityAndLevel))
        adapter.addParameter(R.string.relative_activity, this.getObjectAsString(animal.relativeActivity))

        // Only when the preference is on is the heat-code row made visible and clickable.
        if (Preferences.getUseHeatCode()) {
            requireView().findViewById<RelativeLayout>(R.id.fragment_insemination_mode_heat_code).visibility = View.VISIBLE

            requireView().findViewById<RelativeLayout>(R.id.fragment_insemination_mode_heat_code).setOnClickListener(
                object : OnFormListClick<HeatCodeObject>(fragmentManager) {
                    override fun getItems() {
                        setItems(HeatCodeProvider(mRealm).allHeatCodes)
                    }

                    override fun onItemClick(result: HeatCodeObject?) {
                        heatCode = result
                        requireView().findViewById<AppCompatTextView>(R.id.fragment_insemination_mode_heat_code_val).text = heatCode?.toString()
                    }
                }
            )
        }

        // Pre-selecting the default sign lets the worker accept without opening the sign picker.
        HeatSignProvider(mRealm).getDefaultHeatSign()?.let {
            heatSign = it
            requireView().findViewById<AppCompatTextView>(R.id.fragment_insemination_mode_heat_sign_val).text = heatSign.toString()
        }

        requireView().findViewById<RelativeLayout>(R.id.fragment_insemination_mode_heat_sign).setOnClickListener(
            object : OnFormListClick<HeatSignObject>(fragmentManager) {
                override fun getItems() {
                    setItems(HeatSignProvider(mRealm).heatSigns)
                }

                override fun onItemClick(result: HeatSignObject?) {
                    heatSign = result
                    requireView().findViewById<AppCompatTextView>(R.id.fragment_insemination_mode_heat_sign_val).text = heatSign.toString()
                }
            }
        )

        // Declining adds no heat event but still forwards the queued events through nextStep.
        requireView().findViewById<LinearLayoutCompat>(R.id.fragment_insemination_mode_decline_button).setOnClickListener {
            nextStep()
        }

        requireView().findViewById<LinearLayoutCompat>(R.id.fragment_insemination_mode_accept_button).setOnClickListener {
            // Only the sign is checked here; a missing heat code does not block accept.
            if (heatSign == null) {
                Toast.makeText(context, R.string.heat_sign_required, Toast.LENGTH_LONG).show()
            } else {
                val heatEventObject = HeatEventObject()
                heatEventObject.animal = animal.objectGuid
                heatEventObject.heatCode = heatCode?.itemCode
                heatEventObject.heatSign = heatSign?.itemCode
                // Stamps the heat with the current time, formatted for HeatEventObject.
                heatEventObject.heatDateTime = DateParser.getFormDate(Date(), HeatEventObject::class.java, true)
                waitingEvents.add(heatEventObject)
                // Copy the chosen heat code and sign onto any pending insemination events
                waitingEvents.forEach {
                    if (it is InseminationEventObject) {
                        it.heatEventCode = heatEventObject.heatCode
                        it.heatEventSign = heatEventObject.heatSign
                    }
                }
                nextStep()
            }


        }

        val listView = requireView().findViewById<ListView>(R.id.fragment_insemination_mode_list)
        listView.adapter = adapter
    }

    private fun nextStep() {
        // With the change-group preference on, the whole queue and the listener go to
        // WorkflowModeFragment, and nothing is created here.
        if (Preferences.getShowChangeGroup(InseminationEventObject::class.java)) {
            changeFragment(WorkflowModeFragment.newInstance(InseminationEventObject::class.java, animal, formListener, *waitingEvents.toTypedArray()))
        } else {
            if (formListener == null) {
                // Without a listener, each queued event, including the heat event, is created
                // against this animal's guid.
                waitingEvents.forEach {
                    create(it, animal.objectGuid)
                }
            } else {
                formListener?.onAccept(*waitingEvents.toTypedArray())
            }
            // Returns to the "WorkerMode" back-stack entry once the events are created or handed
            // to the listener.
            popBackStack("WorkerMode")
        }
    }

    override fun onResume() {
        super.onResume()
        // Posting defers the header fill to a later turn of the current thread's looper instead of
        // running it inside onResume.
        Handler().post {
            HeaderUtils.fillHeader(this@InseminationHeatFragment, animal)
            HeaderUtils.fillWorkerModeHeader(this@InseminationHeatFragment, animal)
        }
    }
}
