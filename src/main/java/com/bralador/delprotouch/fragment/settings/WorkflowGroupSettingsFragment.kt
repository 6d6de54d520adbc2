/*
 * Shows the default groups stored for one event class and lets the user add more through a search
 * dialog. The event class must be set, through newInstance, before the view is built, because both
 * the list adapter and the dialog read it. The dialog offers only groups whose key is not already
 * among the stored defaults. Picking a group stores it through Preferences and then notifies the
 * adapter, so the list redraws with the new entry.
 */
package com.bralador.delprotouch.fragment.settings

import android.os.Bundle
import android.support.v7.widget.AppCompatImageView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import com.bralador.delprotouch.R
import com.bralador.delprotouch.dataprovider.AnimalGroupProvider
import com.bralador.delprotouch.dialog.SearchListDialog
import com.bralador.delprotouch.fragment.AbstractFragment
import com.bralador.delprotouch.model.AnimalGroupObject
import com.bralador.delprotouch.util.Preferences

class WorkflowGroupSettingsFragment : AbstractFragment() {

    /**
     * Set only in newInstance; reading it before then throws, because it is lateinit.
     */
    lateinit var clazz: Class<*>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_dry_off_group_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val listView = getView()!!.findViewById<ListView>(R.id.fragment_dry_off_group_settings_list)
        // The adapter is keyed by the same class, so it lists the defaults that this screen adds
        // to.
        listView.adapter = DryOffGroupAdapter(clazz)
        getView()!!.findViewById<AppCompatImageView>(R.id.fragment_dry_off_group_settings_add)
                .setOnClickListener {
                    object : SearchListDialog<AnimalGroupObject>(fragmentManager) {
                        override fun getItems() {
                            // The candidate list is rebuilt each time the dialog asks for items,
                            // so it reflects the defaults stored at that moment.
                            val groupProvider = AnimalGroupProvider(mRealm)
                            val items = arrayListOf<AnimalGroupObject>()
                            // only offer groups that are not already default groups
                            for (item in groupProvider.allGroups) {
                                var add = true
                                // Groups are matched by key alone, so a group whose key equals any
                                // stored default is left out. A null stored list leaves every
                                // group offered, and null entries in it are ignored.
                                Preferences.getDefaultGroup(clazz)?.filterNotNull()?.forEach { storedItem ->
                                    if (item.key == storedItem.key) {
                                        add = false
                                    }
                                }
                                if (add) {
                                    items.add(item)
                                }
                            }
                            this.setItems(items)
                        }

                        override fun onItemClick(result: AnimalGroupObject?) {
                            // The result may be null, and it is passed on unchecked; the list is
                            // looked up again here because this runs later, inside the dialog.
                            Preferences.addDefaultGroup(result, clazz)
                            val list = getView()!!.findViewById<ListView>(R.id.fragment_dry_off_group_settings_list)
                            val adapter = list.adapter as DryOffGroupAdapter
                            adapter.notifyDataSetChanged()
                        }

                    }.show()
                }
    }

    companion object {
        /**
         * The class is assigned as a field rather than passed in a Bundle, so it exists only on
         * the instance built here.
         */
        fun newInstance(clazz: Class<*>): AbstractFragment {
            val retVal = WorkflowGroupSettingsFragment()
            retVal.clazz = clazz
            return retVal
        }
    }

}
