/*
 * Flattens a map of groups into one list in which each key, a String, is followed by that group's
 * entries, and shows the keys in bold as headers. filter narrows the list by query and keeps a
 * header only when at least one of its entries matches. It works from the map kept by the
 * constructor, so groups appear in the map's own iteration order.
 */
package com.bralador.delprotouch.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralador.delprotouch.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SearchHeaderListAdapter<T> extends ListAdapter<Object>{
    private List<Object> mAllItems;
    private Map<String, List<T>> mMap;

    public SearchHeaderListAdapter(Map<String, List<T>> map) {
        List<Object> items = new ArrayList<>();

        Iterator<Map.Entry<String, List<T>>> iter = map.entrySet().iterator();

        while (iter.hasNext()) {
            Map.Entry<String, List<T>> entry = iter.next();

            items.add(entry.getKey());
            items.addAll(entry.getValue());
        }

        setItems(items);
        mMap = map;
    }

    @Override
    public void setItems(List<Object> items) {
        super.setItems(items);
        mAllItems = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        TextView tvFormListItem = (TextView)view.findViewById(R.id.item_form_list_txt);

        // Any String item is drawn bold, so String entries would look like headers too.
        if (getItem(position) instanceof String) { // header
            tvFormListItem.setTypeface(null, Typeface.BOLD);
        } else {
            tvFormListItem.setTypeface(null, Typeface.NORMAL);
        }

        return view;
    }

    public void filter(final String query) {
        mItems.clear();

        // An empty query, or one of only spaces, restores the full list.
        if (query.replace(" ", "").isEmpty()) {
            mItems.addAll(mAllItems);
        } else {
            Iterator<Map.Entry<String, List<T>>> iter = mMap.entrySet().iterator();

            while (iter.hasNext()) {
                Map.Entry<String, List<T>> entry = iter.next();
                List<T> filteredEntries = new ArrayList<>();

                // iterate through the list
                for (Object obj : entry.getValue()) {
                    // Words are split on single spaces. An entry matches when its toString holds
                    // any non-empty word, case ignored, so "bel 12" keeps "Bella".
                    String[] parts = query.split(" ");
                    boolean found = false;

                    for (String part : parts) {
                        if (!part.isEmpty() && obj.toString().toLowerCase().contains(part.toLowerCase())) {
                            found = true;
                            break;
                        }
                    }

                    if (found) {
                        filteredEntries.add((T)obj);
                    }
                }

                // if filtered is not empty, add it to the list
                if (filteredEntries.size() > 0) {
                    // The header goes in only with its matches, so groups with none disappear.
                    mItems.add(entry.getKey());
                    mItems.addAll(filteredEntries);
                }
            }
        }

        notifyDataSetChanged();
    }
}
