/*
 * Feeds AnimalTypes into a spinner from the platform's simple spinner item layout, one row per
 * enum constant in declaration order. Both the closed view and each drop-down row replace the
 * default text with the constant's string resource.
 */
package com.bralador.delprotouch.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bralador.delprotouch.model.enums.AnimalTypes;

public class AnimalTypesAdapter extends ArrayAdapter<AnimalTypes>{

    public AnimalTypesAdapter(Context ctx) {
        super(ctx, android.R.layout.simple_spinner_item, AnimalTypes.values());
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View  v = super.getView(position, convertView, parent);
        TextView tv = (TextView) v.findViewById(android.R.id.text1);
        // The row text is looked up by position in AnimalTypes.values(), which matches the order
        // handed to the superclass, so the resource always belongs to the item shown.
        tv.setText(AnimalTypes.values()[position].getResId());
        return tv;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The drop-down row is built through getView, so it looks the same as the closed spinner
        // row.
        View v = super.getView(position, convertView, parent);
        TextView tv = (TextView) v.findViewById(android.R.id.text1);
        tv.setText(AnimalTypes.values()[position].getResId());
        return tv;
    }
}
