/*
 * Builds a form section showing the animal group an event changes to. It reuses a health section
 * layout and hides that layout's drug and treatment fields. presentEvent shows the chosen group as
 * "number name" and stores a new GroupChangeEventObject for it in the root view's tag, or null
 * when no group is chosen. The first group comes from the edited event, or else from the default
 * groups for clazz at position. Change cycles through those defaults, edit picks from all groups
 * listed by herd, and delete clears the choice; readOnly hides all three buttons.
 */
package com.bralador.delprotouch.ui

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.constraint.ConstraintSet
import android.support.v4.app.FragmentManager
import android.support.v7.widget.AppCompatImageView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bralador.delprotouch.R
import com.bralador.delprotouch.dataprovider.AbstractDataProvider
import com.bralador.delprotouch.dataprovider.AnimalGroupProvider
import com.bralador.delprotouch.dataprovider.HerdProvider
import com.bralador.delprotouch.form.OnFormHeaderListClick
import com.bralador.delprotouch.model.AnimalGroupObject
import com.bralador.delprotouch.model.GroupChangeEventObject
import com.bralador.delprotouch.model.interfaces.GroupChangeWorkflowObject
import com.bralador.delprotouch.util.DateParser
import com.bralador.delprotouch.util.Preferences
import io.realm.Realm
import java.util.Date

class GroupSection(val clazz: Class<*>, val context: Context, parent: ViewGroup, val realm: Realm, val fragmentManager: FragmentManager, editedEvent: GroupChangeWorkflowObject?, readOnly: Boolean = false) {
    /**
     * May be null, and position indexes into it when it is not.
     */
    val groups = Preferences.getDefaultGroup(clazz)
    var position = 0

    /**
     * Setting a new parent removes the section's view from the old one but does not add it to the
     * new one.
     */
    var parent: ViewGroup = parent
    set(value) {
        field.removeView(view)
        field = value
    }
    /**
     * Inflated without attaching, so the caller must add the view to parent.
     */
    val view = LayoutInflater.from(context).inflate(R.layout.section_health, parent, false)!!

    init {
        view.findViewById<TextView>(R.id.sectionHealthDrugsLbl).visibility = View.GONE
        view.findViewById<TextView>(R.id.sectionHealthDrugsVal).visibility = View.GONE
        view.findViewById<TextView>(R.id.sectionHealthTreatmentLbl).visibility = View.GONE
        view.findViewById<TextView>(R.id.sectionHealthTreatmentVal).visibility = View.GONE
        view.findViewById<TextView>(R.id.sectionHealthDiagnosesLbl).setText(R.string.change_group_to)

        if (readOnly) {
            view.findViewById<AppCompatImageView>(R.id.sectionHealthDelete).visibility = View.GONE
            view.findViewById<AppCompatImageView>(R.id.sectionHealthEdit).visibility = View.GONE
            view.findViewById<AppCompatImageView>(R.id.sectionHealthChange).visibility = View.GONE
        } else {
            // Delete clears the shown group, and the tag becomes null.
            view.findViewById<AppCompatImageView>(R.id.sectionHealthDelete).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    presentEvent(null)
                }
            })
            // The edit dialog lists groups from getItems and passes the picked one back through
            // onItemClick.
            view.findViewById<AppCompatImageView>(R.id.sectionHealthEdit).setOnClickListener(object : OnFormHeaderListClick<AnimalGroupObject>(fragmentManager) {
                override fun onItemClick(result: Any?) {
                    presentEvent(result as AnimalGroupObject)
                }

                override fun getItems() {
                    AnimalGroupProvider(realm).getGroups(object : AbstractDataProvider.DataProviderListener<List<AnimalGroupObject>> {
                        override fun onSuccess(result: List<AnimalGroupObject>) {
                            // Groups keyed by herd name; herd names are cached by herd key
                            val herdMap = mutableMapOf<Int, String>()
                            val resultMap = mutableMapOf<String, MutableList<AnimalGroupObject>>()
                            result.forEach {
                                // The cache is filled under the key of the returned herd, so a
                                // second group of the same herd reuses the name; three groups in
                                // one herd need one getHerd call.
                                var herdName = herdMap[it.herdKey]
                                if (herdName == null) {
                                    val herd = HerdProvider(realm).getHerd(it.herdKey)
                                    herdName = herd.name
                                    herdMap[herd.key] = herd.name
                                }
                                var groupList = resultMap[herdName]
                                if (groupList == null) {
                                    groupList = mutableListOf()
                                    // By this point herdName has been taken from either the cache
                                    // or the herd.
                                    resultMap[herdName!!] = groupList
                                }
                                groupList.add(it)
                            }
                            setItems(resultMap)
                        }
                    })
                }
            })

            view.findViewById<AppCompatImageView>(R.id.sectionHealthChange).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    groups?.let {
                        if (it.size > 0) {
                            // Wraps around, so with 3 groups position 2 goes back to 0.
                            position = (position + 1) % it.size
                            reloadSelectedDefault()
                        }
                    }
                }
            })
        }

        ConstraintSet().also {
            it.clone(view as ConstraintLayout)
            // Pins the diagnoses value to the bottom of the section and stacks its label directly
            // above it.
            it.connect(R.id.sectionHealthDiagnosesVal, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            it.connect(R.id.sectionHealthDiagnosesLbl, ConstraintSet.BOTTOM, R.id.sectionHealthDiagnosesVal, ConstraintSet.TOP)
            it.applyTo(view)
        }

        // An edited event shows its new group only when its groupChangeEvent is a
        // GroupChangeEventObject; otherwise nothing is presented and the tag stays unset.
        if (editedEvent != null) {
            (editedEvent.groupChangeEvent as? GroupChangeEventObject)?.let {
                presentEvent(it.getNewGroup(realm))
            }
        } else {
            reloadSelectedDefault()
        }
    }

    /**
     * A null list clears the selection, while an empty list leaves the current display and tag
     * unchanged.
     */
    private fun reloadSelectedDefault() {
        groups?.also {
            if (it.size > 0) {
                presentEvent(it.get(position))
            }
        } ?: run {
            presentEvent(null)
        }
    }

    private fun presentEvent(group: AnimalGroupObject?) {
        view.findViewById<TextView>(R.id.sectionHealthDiagnosesVal).text = group?.let {
            "${it.number} ${it.name}"
        } ?: run { "" }

        // Each call makes a fresh event stamped with the logged-in user and the current time, so
        // the tag always reflects the latest choice.
        view.tag = group?.let {
            GroupChangeEventObject().also {
                it.user = Preferences.getLoggedUserId()
                it.groupChangeDateTime = DateParser.getFormDate(Date(), GroupChangeEventObject::class.java)
                it.newGroup = group.key
            }
        }
    }

}
