/*
 * Builds one inflated health card that shows a diagnosis, a treatment and a list of drug names,
 * and keeps the event behind those values in the view's tag. On construction it shows either the
 * edited event's data or the first default event that Preferences returns for the given class.
 * When not read-only, three image buttons clear the card, open a form whose accepted event
 * replaces it, or step through the defaults. Every path ends in presentEvent, which looks the
 * codes up through the realm and writes the text fields, so the realm must stay usable for as long
 * as the card is.
 */
package com.bralador.delprotouch.ui

import android.content.Context
import android.support.v7.widget.AppCompatImageView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bralador.delprotouch.DelProTouchApplication
import com.bralador.delprotouch.R
import com.bralador.delprotouch.activity.MainActivity
import com.bralador.delprotouch.dataprovider.DiagnosisProvider
import com.bralador.delprotouch.dataprovider.TreatmentProvider
import com.bralador.delprotouch.form.FormFragment
import com.bralador.delprotouch.model.DiagnosesAndTreatmentEventObject
import com.bralador.delprotouch.model.DiagnosisObject
import com.bralador.delprotouch.model.HealthEventDrugUsageObject
import com.bralador.delprotouch.model.TreatmentObject
import com.bralador.delprotouch.model.interfaces.GatewayEventObject
import com.bralador.delprotouch.model.interfaces.HealthWorkflowObject
import com.bralador.delprotouch.util.DateParser
import com.bralador.delprotouch.util.Preferences
import io.realm.Realm
import java.util.Date

/**
 * clazz only selects which defaults Preferences returns; a non-null editedEvent takes precedence
 * over those defaults.
 */
class HealthSection(clazz: Class<*>, context: Context, parent: ViewGroup, val realm: Realm, editedEvent: HealthWorkflowObject?, readOnly: Boolean = false) {

    /**
     * Inflated with attachToRoot false, so the caller has to add view to a parent itself.
     */
    val view: View = LayoutInflater.from(context).inflate(R.layout.section_health, parent, false)
    /**
     * Index of the default on show; the change button wraps it, so it stays below events.size.
     */
    var position: Int = 0
    private val events: List<DiagnosesAndTreatmentEventObject>? = Preferences.getDefaultHealth(clazz)

    var parent: ViewGroup = parent
        set(value) {
            // Detaches view from the old parent before the new one is stored; the new parent does
            // not get the view added here.
            field.removeView(view)
            field = value
        }

    init {
        if (editedEvent != null) {
            // If the edited event holds no DiagnosesAndTreatmentEventObject, nothing is presented
            // and the tag stays unset.
            val event = editedEvent.diagnosesAndTreatmentEvent as? DiagnosesAndTreatmentEventObject
            if (event != null) {
                presentEvent(event.diagnosis, event.treatment, event.healthEventDrugUsageObjects)
                view.tag = event
            }
        } else {
            // position is still 0 here, so the first default is shown.
            reloadSelectedDefault()
        }

        // Read-only hides all three controls and attaches no listeners to them.
        if (readOnly) {
            view.findViewById<AppCompatImageView>(R.id.sectionHealthDelete).visibility = View.GONE
            view.findViewById<AppCompatImageView>(R.id.sectionHealthEdit).visibility = View.GONE
            view.findViewById<AppCompatImageView>(R.id.sectionHealthChange).visibility = View.GONE
        } else {
            view.findViewById<AppCompatImageView>(R.id.sectionHealthDelete).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    presentEvent(null, null, emptyList())
                    // Keeps the tag in step with the now empty fields.
                    view.tag = null
                }
            })

            view.findViewById<AppCompatImageView>(R.id.sectionHealthEdit).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {

                    // If the current activity is not a MainActivity, the tap does nothing.
                    val activity = DelProTouchApplication.getInstance().currentActivity as? MainActivity
                    activity?.changeFragment(FormFragment.newInstance(DiagnosesAndTreatmentEventObject::class.java, null, true, object : FormFragment.EditFormFragmentListener {
                        override fun onAccept(vararg events: GatewayEventObject): Boolean {
                            val newEvent = events[0] as? DiagnosesAndTreatmentEventObject
                            if (newEvent != null) {
                                presentEvent(newEvent.diagnosis, newEvent.treatment, newEvent.healthEventDrugUsageObjects)
                            }
                            // The tag takes the first accepted event whatever its type, while the
                            // fields change only when it casts.
                            view.tag = events[0]
                            return true
                        }

                        override fun onBack() {
                        }

                        override fun onDecline() {
                        }
                    }))

                }
            })

            view.findViewById<AppCompatImageView>(R.id.sectionHealthChange).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Cycle through the default events
                    if (events != null && events.size > 0) {
                        // With three defaults, position goes 0, 1, 2, then back to 0.
                        position++
                        position %= events.size
                        reloadSelectedDefault()
                    }
                }
            })
        }
    }

    private fun reloadSelectedDefault() {
        // A null list clears the card, while an empty list leaves both the card and the tag
        // unchanged.
        if (events == null) {
            presentEvent(null, null, emptyList())
        } else if (events.size > 0) {
            val event = events[position]
            // Stamps the list element itself with the current date each time it is shown.
            event.ailmentDateTime = DateParser.getFormDate(Date(), DiagnosesAndTreatmentEventObject::class.java)
            presentEvent(event.diagnosis, event.treatment, event.healthEventDrugUsageObjects)
            view.tag = event
        }
    }

    internal fun presentEvent(diagnosesCode: String?, treatmentCode: Int?, drugs: List<HealthEventDrugUsageObject>) {

        // A null code and a code the provider does not find both end up as empty text below.
        val diagnosis: DiagnosisObject? = if (diagnosesCode != null) DiagnosisProvider(realm).getDiagnosis(diagnosesCode) else null
        val treatment: TreatmentObject? = if (treatmentCode != null) TreatmentProvider(realm).getTreatment(treatmentCode) else null

        view.findViewById<TextView>(R.id.sectionHealthDiagnosesVal).text = diagnosis?.toString() ?: ""
        view.findViewById<TextView>(R.id.sectionHealthTreatmentVal).text = treatment?.toString() ?: ""

        val builder = StringBuilder()
        drugs.forEach {
            // Separates names with newlines; because the test is on blankness, a blank first name
            // gets no separator, so names "" and "B" show as "B".
            if (!builder.isBlank()) {
                builder.append("\n")
            }
            builder.append(it.drugName)
        }

        view.findViewById<TextView>(R.id.sectionHealthDrugsVal).text = builder
    }

}
