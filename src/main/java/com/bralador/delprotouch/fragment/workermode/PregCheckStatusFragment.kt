/*
 * Shows a screen for one animal: a header, rows of labelled values (days since insemination and
 * the number of inseminations), a list of selectable status buttons built from
 * PregCheckStatusDataProvider, and accept and decline buttons. Both accept and decline replace
 * this screen with PregCheckInseminationFragment. Accept passes the key of the chosen status, and
 * decline passes null. The fragment must be created through newInstance so that the lateinit
 * animal is set before onViewCreated reads it. The status buttons are built in a posted Runnable,
 * after the bar has a measured height. The button click handlers and the default preselection all
 * share selectedStatus and inseminationButtons.
 */
package com.bralador.delprotouch.fragment.workermode

import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutCompat
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bralador.delprotouch.R
import com.bralador.delprotouch.dataprovider.AbstractDataProvider
import com.bralador.delprotouch.dataprovider.EventProvider
import com.bralador.delprotouch.dataprovider.PregCheckStatusDataProvider
import com.bralador.delprotouch.form.FormFragment
import com.bralador.delprotouch.fragment.AbstractFragment
import com.bralador.delprotouch.model.AnimalObject
import com.bralador.delprotouch.model.InseminationEventObject
import com.bralador.delprotouch.model.PregCheckStatusObject
import com.bralador.delprotouch.util.HeaderUtils

class PregCheckStatusFragment : AbstractFragment() {

    companion object {

        /**
         * Sets the animal and the listener on a new instance; a fragment built any other way
         * throws UninitializedPropertyAccessException in onViewCreated when it reads aninmal.
         */
        fun newInstance(animal: AnimalObject, formLstener: FormFragment.EditFormFragmentListener?) : Fragment {
            val fragment = PregCheckStatusFragment()
            fragment.aninmal = animal
            fragment.formListener = formLstener
            return fragment
        }
    }

    lateinit var aninmal: AnimalObject

    var formListener : FormFragment.EditFormFragmentListener? = null

    /**
     * Null means no status is chosen. Accept then passes a null key, which is the same as
     * declining.
     */
    var selectedStatus : PregCheckStatusObject? = null

    /**
     * Stays 0 until the posted Runnable reads the bar's height, and addItem uses it as the height
     * of every status button.
     */
    var buttonHeight = 0

    /**
     * Holds the status buttons in the order they were added, so that a click can clear every
     * button except the tapped one.
     */
    val inseminationButtons : MutableList<View> = mutableListOf<View>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_preg_check_status, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hideKeyboardFrom()
        HeaderUtils.fillHeader(this, aninmal)

        requireView().findViewById<LinearLayoutCompat>(R.id.fragment_preg_check_status_accept_button)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view : View) {
                        // Passes the key of the selected status, or null if nothing is selected.
                        changeFragment(PregCheckInseminationFragment.newInstance(aninmal, selectedStatus?.key, formListener))
                    }
                })

        requireView().findViewById<LinearLayoutCompat>(R.id.fragment_preg_check_status_decline_button)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view : View) {
                        // Decline always passes a null status key, whatever is selected.
                        changeFragment(PregCheckInseminationFragment.newInstance(aninmal, null, formListener))
                    }
                })

        addParameter(R.string.days_since_insemination, aninmal.getDaysSinceLastInsemination().toInt().toString())

        // Buttons are built once the bar has been laid out, so they can take its height
        requireView().findViewById<LinearLayoutCompat>(R.id.fragment_preg_check_status_bar).post(object : Runnable {
            override fun run() {
                // Inside post, so the bar has been laid out by now and height is no longer 0.
                buttonHeight = requireView().findViewById<LinearLayoutCompat>(R.id.fragment_preg_check_status_bar).height

                val provider = PregCheckStatusDataProvider(mRealm)
                // A null list adds no buttons, and each button starts unselected.
                provider.getPregCheckStatus()?.forEach {
                    addItem(it.toString(), it, false)
                }

                // Preselect the button whose status has the default key
                provider.getDefaultPregCheckStatus()?.let {value ->
                    val defaultSelectView = inseminationButtons.firstOrNull {
                        val tag = it.tag
                        if (tag is PregCheckStatusObject) {
                            return@firstOrNull tag.key == value.key
                        }
                        return@firstOrNull false
                    }

                    // Sets the selection directly instead of going through the click handler, so
                    // no other button is cleared. At this point none are selected anyway.
                    defaultSelectView?.let {view ->
                        selectedStatus = view.tag as PregCheckStatusObject?
                        view.isSelected = true
                    }

                }
            }
        })

        // Counts the insemination events for the animal's lactation number and guid. A null result
        // is shown as "0", and the row is appended whenever onSuccess runs, after the days row.
        EventProvider<InseminationEventObject>(mRealm, InseminationEventObject::class.java).getInseminatiton(object: AbstractDataProvider.DataProviderListener<List<InseminationEventObject>> {
            override fun onSuccess(data: List<InseminationEventObject>?) {
                addParameter(R.string.number_of_insem, data?.size?.toString() ?: "0")
            }
        }, aninmal.lactationNumber, aninmal.objectGuid)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the header is recoloured green and refilled each time the
        // screen comes back.
        HeaderUtils.changeHeaderColor(this, R.color.green)
        HeaderUtils.fillWorkerModeHeader(this, aninmal)
    }

    /**
     * Builds one horizontal row with margins on the left, right and bottom, holding a white label
     * and a white value, and appends it to the params container.
     */
    private fun addParameter(paramName: Int, paramValue: String) {
        val layoutParams = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT)
        layoutParams.leftMargin = resources.getDimensionPixelOffset(R.dimen.header_margin)
        layoutParams.rightMargin = resources.getDimensionPixelOffset(R.dimen.header_margin)
        layoutParams.bottomMargin = resources.getDimensionPixelOffset(R.dimen.header_margin)
        val subLayout = LinearLayoutCompat(requireContext())
        subLayout.orientation = LinearLayoutCompat.HORIZONTAL
        subLayout.layoutParams = layoutParams

        val paramNameTextView = AppCompatTextView(requireContext())
        val paramValueTextView = AppCompatTextView(requireContext())
        // Zero width with weight 1 lets the label take all the space the value doesn't need,
        // pushing the value to the right edge.
        val nameParams = LinearLayoutCompat.LayoutParams(0, LinearLayoutCompat.LayoutParams.WRAP_CONTENT, 1.0f)
        paramNameTextView.layoutParams = nameParams
        paramNameTextView.setText(paramName)
        paramNameTextView.setTextColor(Color.WHITE)

        paramValueTextView.layoutParams = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT)
        paramValueTextView.text = paramValue
        paramValueTextView.setTextColor(Color.WHITE)

        subLayout.addView(paramNameTextView)
        subLayout.addView(paramValueTextView)
        requireView().findViewById<LinearLayoutCompat>(R.id.fragment_preg_check_status_params).addView(subLayout)
    }

    /**
     * Appends one full-width status button of buttonHeight to the list, followed by a divider, and
     * records the button in inseminationButtons.
     */
    private fun addItem(title: String, data: Any?, selected: Boolean) {
        if (selected) {
            // When selected is true, data must be a PregCheckStatusObject or this cast throws.
            selectedStatus = data as PregCheckStatusObject
        }
        val layoutParams = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, buttonHeight)

        val tv = AppCompatTextView(requireContext())
        tv.layoutParams = layoutParams
        tv.setTextColor(resources.getColorStateList(R.color.button_text))
        tv.setBackgroundResource(R.drawable.button_bg)
        tv.text = title
        tv.setPadding(resources.getDimensionPixelSize(R.dimen.layout_padding), 0, 0, 0)
        tv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view : View) {
                // Makes the buttons act as a single choice that can be cleared. With A selected,
                // tapping B clears A and selects B, so selectedStatus becomes B's tag. Tapping B
                // again unselects it and sets selectedStatus to null.
                inseminationButtons.forEach {it ->
                    if (view == it) {
                        it.isSelected = !it.isSelected
                        selectedStatus = if (it.isSelected) view.tag as PregCheckStatusObject? else null
                    } else {
                        it.isSelected = false
                    }
                }
            }
        })

        // The tag carries the status object that the click handler and the default preselection
        // read back.
        tv.tag = data
        tv.gravity = Gravity.CENTER_VERTICAL
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.worker_mode_button_text_size))
        tv.isSelected = selected

        requireView().findViewById<LinearLayoutCompat>(R.id.fragment_preg_check_status_list).addView(tv)
        inseminationButtons.add(tv)

        // A divider 2 pixels high follows each button in the list.
        val divLayoutParams = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, 2)
        val div = View(requireContext())
        div.layoutParams = divLayoutParams
        div.setBackgroundResource(R.color.medium_grey)
        requireView().findViewById<LinearLayoutCompat>(R.id.fragment_preg_check_status_list).addView(div)
    }
}
