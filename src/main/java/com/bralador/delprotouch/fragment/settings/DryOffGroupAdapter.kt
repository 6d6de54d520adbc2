/*
 * Lists the default animal groups stored in Preferences for one event class and lets each row
 * delete its group. Each row's delete icon carries its AnimalGroupObject as a tag. A click removes
 * that group from Preferences, and then notifyDataSetChanged reloads items from Preferences before
 * the list redraws, so the rows follow the stored state.
 */
package com.bralador.delprotouch.fragment.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.bralador.delprotouch.R
import com.bralador.delprotouch.model.AnimalGroupObject
import com.bralador.delprotouch.util.Preferences

class DryOffGroupAdapter (val clazz: Class<*>): BaseAdapter() {

    /**
     * Loaded when the adapter is constructed and reloaded only in notifyDataSetChanged, so changes
     * made to Preferences elsewhere appear only after that call.
     */
    var items = Preferences.getDefaultGroup(clazz)

    var onClickListener = object : View.OnClickListener {

        override fun onClick(v: View) {
            val tag = v.tag
            // A view without a tag is ignored. getView sets the tag before it attaches this
            // listener.
            if (tag != null) {
                Preferences.deleteDefaultGroup(tag as AnimalGroupObject, clazz)
                notifyDataSetChanged()
            }
        }

    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Recycled rows are rebound rather than inflated again, so each field below is overwritten
        // on every call.
        var view = convertView
        if (view == null) {
            view = LayoutInflater.from(parent!!.context).inflate(R.layout.item_dry_off_group_setting, parent, false)
        }

        val item = items[position]

        val itemDryOffGroupSettingVal = view.findViewById(R.id.itemDryOffGroupSettingVal) as TextView
        itemDryOffGroupSettingVal.text = "${item.number} ${item.name}"

        val itemDryOffGroupSettingDelete = view.findViewById(R.id.itemDryOffGroupSettingDelete) as ImageView
        itemDryOffGroupSettingDelete.tag = item

        val itemDryOffGroupSettingDelete2 = view.findViewById(R.id.itemDryOffGroupSettingDelete) as ImageView
        itemDryOffGroupSettingDelete2.setOnClickListener(onClickListener)

        return view
    }

    override fun getItem(position: Int): AnimalGroupObject {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return items?.size ?: 0
    }

    override fun notifyDataSetChanged() {
        // The list is reloaded before super is called, so the redraw reads the updated stored list
        // and not the one from before the delete.
        items = Preferences.getDefaultGroup(clazz)
        super.notifyDataSetChanged()
    }
}
