/*
 * Lists the default diagnosis-and-treatment entries stored in Preferences for dry-off events, with
 * edit and delete icons on each row. Each time a row is bound, its diagnosis and treatment ids are
 * turned into display text through providers backed by the given Realm. Both icons carry the row
 * position as a tag. Delete removes that index from Preferences and reloads the list. Edit clicks
 * go to the listener supplied by the caller, which can use the tag with getItem to find the entry.
 */
package com.bralador.delprotouch.fragment.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.bralador.delprotouch.R
import com.bralador.delprotouch.dataprovider.DiagnosisProvider
import com.bralador.delprotouch.dataprovider.TreatmentProvider
import com.bralador.delprotouch.model.DiagnosesAndTreatmentEventObject
import com.bralador.delprotouch.model.DryOffEventObject
import com.bralador.delprotouch.util.Preferences

import io.realm.Realm

class DryOffHealthAdapter (val realm: Realm, val onEditListener: View.OnClickListener): BaseAdapter() {

    var items = Preferences.getDefaultHealth(DryOffEventObject::class.java)

    var onDeleteListener = object : View.OnClickListener {

        override fun onClick(v: View) {
            // The tag is the row position, so deletion depends on items being in the same order as
            // the stored list.
            val healthPos = v.tag as Int?
            if (healthPos != null) {
                Preferences.deleteDefaultHealth(healthPos, DryOffEventObject::class.java)
                notifyDataSetChanged()
            }
        }

    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view = convertView
        if (view == null) {
            view = LayoutInflater.from(parent!!.context).inflate(R.layout.item_dry_off_health_setting, parent, false)
        }

        val item = items[position]

        val itemDryOffHealthDelete = view.findViewById(R.id.itemDryOffHealthDelete) as ImageView
        itemDryOffHealthDelete.tag = position

        val itemDryOffHealthDelete2 = view.findViewById(R.id.itemDryOffHealthDelete) as ImageView
        itemDryOffHealthDelete2.setOnClickListener(onDeleteListener)

        val itemDryOffHealthEdit = view.findViewById(R.id.itemDryOffHealthEdit) as ImageView
        // The same position tag lets the caller's edit listener look up the entry with getItem.
        itemDryOffHealthEdit.tag = position

        val itemDryOffHealthEdit2 = view.findViewById(R.id.itemDryOffHealthEdit) as ImageView
        itemDryOffHealthEdit2.setOnClickListener(onEditListener)

        val itemDryOffHealthDiagnosesVal = view.findViewById(R.id.itemDryOffHealthDiagnosesVal) as TextView
        // Shows empty text when the diagnosis id is null or when the provider returns null for it.
        itemDryOffHealthDiagnosesVal.text = item.diagnosis?.let { diagnosis ->
            DiagnosisProvider(realm).getDiagnosis(diagnosis)?.toString() ?: ""
        } ?: ""

        val itemDryOffHealthTreatmentVal = view.findViewById(R.id.itemDryOffHealthTreatmentVal) as TextView
        // The treatment value is converted to Int before the lookup. If it is null, or the lookup
        // returns null, the field shows empty text.
        itemDryOffHealthTreatmentVal.text = item.treatment?.toInt()?.let { treatment ->
            TreatmentProvider(realm).getTreatment(treatment)?.toString() ?: ""
        } ?: ""

        val builder = StringBuilder()
        item.mHealthEventDrugUsageObjects?.let { drugs ->
            drugs.forEach {
                // A separator is added only after the builder has content, so two drugs appear as
                // "A, B" with no leading comma.
                if (!builder.isBlank()) builder.append(", ")
                builder.append(it.toString())
            }

            // The drugs field is set only when the drug list is non-null.
            val itemDryOffHealthDrugsVal = view.findViewById(R.id.itemDryOffHealthDrugsVal) as TextView
            itemDryOffHealthDrugsVal.text = builder
        }

        return view
    }

    override fun getItem(position: Int): DiagnosesAndTreatmentEventObject {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return items?.size ?: 0
    }

    override fun notifyDataSetChanged() {
        // Reloading keeps the position tags set in getView in line with the stored list after a
        // delete.
        items = Preferences.getDefaultHealth(DryOffEventObject::class.java)
        super.notifyDataSetChanged()
    }
}
