/*
 * Provides a horizontal row with a bold title over a summary of chosen values, plus an optional
 * switch, used to pick items of type T. Tapping the value area hands the selection to a
 * value-check listener if one is set, or else opens a multi-check dialog or a search dialog over
 * items; the dialog writes whatever listener.onResult returns into the summary. Assigning
 * checkListener reveals the switch, and the value area is enabled only while the switch is checked
 * and that listener also takes values. items, selectedItems, mainItem and displayName are read at
 * tap time, so they can be set after construction.
 */
package com.bralador.delprotouch.ui

import android.content.Context
import android.graphics.Typeface
import android.support.v4.app.FragmentManager
import android.support.v7.widget.LinearLayoutCompat
import android.support.v7.widget.SwitchCompat
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bralador.delprotouch.R
import com.bralador.delprotouch.dialog.CheckedListDialog
import com.bralador.delprotouch.dialog.SearchListDialog

/**
 * multiselection chooses between the two dialogs; fragmentManager hosts whichever one is shown.
 */
class OptionSection<T>(context: Context, internal val multiselection: Boolean, val fragmentManager: FragmentManager) : LinearLayoutCompat(context) {
    /**
     * Source list for both dialogs, handed over when a dialog calls getItems.
     */
    var items: List<T>? = null
        set(items) {
            field = items
        }
    val valueContainer: LinearLayoutCompat
    val title: TextView
    val values: TextView
    val switch: SwitchCompat
    var listener: OptionSectionListener<T>? = null
    var checkListener: CheckOptionSectionListener<T>? = null
        set(checkListener) {
            this.checkWithValues = checkListener is ValueCheckOptionSectionListener<T>
            // Any assignment, null included, shows the switch.
            switch.visibility = View.VISIBLE
            // A plain check listener hides the summary text; only a value-check listener keeps it.
            values.visibility = if (checkWithValues) View.VISIBLE else View.GONE
            valueContainer.isEnabled = switch.isChecked && checkWithValues
            field = checkListener
            this.invalidate()
            requestLayout()
        }
    var selectedItems: List<T>? = null
        set(value) {
            // Writes the summary before storing, using displayName as set at that moment; items A
            // and B give "A, B", and a null or empty list gives the placeholder.
            val builder = StringBuilder()
            value?.forEachIndexed({ index, item ->
                if (index > 0) builder.append(", ")
                builder.append(displayName?.getDisplayName(item) ?: item.toString())
            })
            values.text = if (builder.isEmpty()) context.getString(R.string.click_and_select_values) else builder.toString()
            field = value
        }
    var checkWithValues: Boolean = false

    /**
     * Preselected in the multi-check dialog when selectedItems is null; a null mainItem then
     * yields a one-element list holding null.
     */
    var mainItem: T? = null

    var displayName: DisplayName<T>? = null

    init {
        val params: LinearLayoutCompat.LayoutParams = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams = params

        val padding: Int = context.resources.getDimensionPixelOffset(R.dimen.form_field_margin)
        setPadding(padding, padding, padding, padding)
        setBackgroundResource(R.drawable.button_bg)
        // Lets the row's background reflect pressed and focused states of its children, such as a
        // tap on the value area.
        setAddStatesFromChildren(true)
        orientation = LinearLayoutCompat.HORIZONTAL

        valueContainer = LinearLayoutCompat(context)
        valueContainer.setBackgroundResource(R.drawable.button_bg)
        valueContainer.orientation = LinearLayoutCompat.VERTICAL
        // Zero width with weight 1 makes the value area fill whatever space the switch leaves.
        valueContainer.layoutParams = LinearLayoutCompat.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
        addView(valueContainer)

        // getDimension returns pixels, hence COMPLEX_UNIT_PX below so the size is not scaled
        // twice.
        val textSize: Float = resources.getDimension(R.dimen.settings_text_size)

        title = TextView(context)
        title.setTypeface(title.typeface, Typeface.BOLD)
        title.setTextColor(resources.getColorStateList(R.color.button_text))
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        valueContainer.addView(title)

        values = TextView(context)
        values.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        values.setTextColor(resources.getColorStateList(R.color.button_text))
        values.setText(R.string.click_and_select_values)
        valueContainer.addView(values)

        switch = SwitchCompat(context)

        // Stays hidden until checkListener is assigned.
        switch.visibility = View.GONE
        switch.gravity = Gravity.CENTER
        switch.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Recomputed on each click because the user just toggled the switch.
                valueContainer.isEnabled = switch.isChecked && checkWithValues
                checkListener?.onCheckedChange(switch.isChecked)
            }
        })
        addView(switch)

        // Delegates to the value listener, or opens a multi-select or search dialog
        valueContainer.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                // A value-check listener takes over the tap entirely and receives the summary
                // TextView to update itself.
                if (checkListener is ValueCheckOptionSectionListener<*>) {
                    (checkListener as ValueCheckOptionSectionListener<T>).onResult(selectedItems, values)
                } else if (multiselection) {
                    object : CheckedListDialog<T>(fragmentManager, true, selectedItems ?: listOf(mainItem as T?), mainItem) {
                        override fun getItems() {
                            setItems(items)
                        }

                        override fun onAcceptClick() {

                            // Only the summary text changes; selectedItems keeps its old value,
                            // and a null result restores the placeholder.
                            values.text = listener?.onResult(takeResults()) ?: context.getString(R.string.click_and_select_values)
                            getmDialog()?.dismiss()
                        }

                        override fun onDismissClick() {
                            getmDialog()?.dismiss()
                        }
                    }.show()
                } else {
                    // displayName is handed to the dialog to label its entries.
                    val dialog = object : SearchListDialog<T>(fragmentManager, displayName as? DisplayName<T?>) {
                        override fun getItems() {
                            setItems(items)
                        }

                        override fun onItemClick(item: T) {
                            values.text = listener?.onResult(listOf(item)) ?: context.getString(R.string.click_and_select_values)
                            getmDialog()?.dismiss()
                        }
                    }
                    dialog.show()
                }
            }
        })

    }

    fun setTitle(resId: Int) {
        title.setText(resId)
    }

    fun changeItems(items: List<T>) {
        this.items = items
        // Going through the setter also resets the summary to the placeholder.
        selectedItems = null
        values.setText(R.string.click_and_select_values)
        // Fires the row's own click listener, not the value area's.
        callOnClick()
    }

    fun setChecked(isChecked: Boolean) {
        // Setting the switch in code does not trigger its click listener, so checkListener is not
        // notified.
        switch.isChecked = isChecked
        valueContainer.isEnabled = isChecked && checkWithValues
    }

    /**
     * Notified on each user click of the switch with its new state.
     */
    interface CheckOptionSectionListener<in T> {
        fun onCheckedChange(isChecked: Boolean)
    }

    interface ValueCheckOptionSectionListener<in T> : CheckOptionSectionListener<T> {
        fun onResult(selectedItems: List<T>?, values: TextView?)
    }

    /**
     * Returns the summary text for picked items; null shows the placeholder instead.
     */
    interface OptionSectionListener<in T> {
        fun onResult(selectedItems: List<T>?): String?
    }

    /**
     * Used for both the summary text and the search dialog's labels.
     */
    interface DisplayName<in T> {
        fun getDisplayName(item: T): String
    }
}
