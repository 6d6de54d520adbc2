package com.bralador.delprotouch.adapter;

import java.util.List;

/**
 * Filterable list that matches items by getLabel.
 */
public class SearchListAdapter<T> extends ListAdapter<T> {
    private List<T> mAllItems;

    public SearchListAdapter() {
        super();
    }

    public SearchListAdapter(List<T> items) {
        super();
        setItems(items);
    }

    @Override
    public void setItems(List<T> items) {
        super.setItems(items);
        // Kept as the source for every filter call.
        mAllItems = items;
    }

    public void filter(final String query) {
        mItems.clear();

        if (query.replace(" ", "").isEmpty()) {
            mItems.addAll(mAllItems);
        } else {
            // iterate through the list
            for (T obj : mAllItems) {
                // A match on any word keeps the item. The empty words that a leading or doubled
                // space yields are skipped.
                String[] parts = query.split(" ");
                boolean found = false;

                for (String part : parts) {
                    if (!part.isEmpty() && getLabel(obj).toLowerCase().contains(part.toLowerCase())) {
                        found = true;
                        break;
                    }
                }

                if (found) {
                    mItems.add(obj);
                }
            }
        }

        notifyDataSetChanged();
    }
}
