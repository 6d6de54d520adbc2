/*
 * Shows a growing list of label and value rows, each label given as a string resource id and drawn
 * with its value in the general animal card layout.
 */
package com.bralador.delprotouch.adapter;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bralador.delprotouch.R;

import java.util.ArrayList;
import java.util.List;

public class ParameterListAdapter extends BaseAdapter {
    private List<Pair<Integer, String>> mItems;

    public ParameterListAdapter() {
        mItems = new ArrayList<>();
    }

    /**
     * Appends at the end and refreshes the list at once, so rows show in the order they were
     * added.
     */
    public void addParameter(int resLabel, String value) {
        mItems.add(new Pair<>(resLabel, value));
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Pair<Integer, String> getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_animal_card_general, null);
        }

        // The Integer label goes to setText as a resource id, not as text, while the value is
        // shown as given.
        Pair<Integer, String> item = mItems.get(position);
        ((TextView)convertView.findViewById(R.id.item_animal_card_general_left)).setText(item.first);
        ((TextView)convertView.findViewById(R.id.item_animal_card_general_right)).setText(item.second);

        return convertView;
    }
}
