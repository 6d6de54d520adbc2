package com.bralador.delprotouch.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bralador.delprotouch.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list adapters: one row per item, inflated from getItemLayoutRes, with getLabel in
 * the row's item_form_list_txt. setItems keeps its own copy of the list, so subclasses may clear
 * and refill mItems while the list they were given stays whole.
 */
public abstract class ListAdapter<T> extends BaseAdapter {

    protected List<T> mItems = new ArrayList<>();

    public void setItems(List<T> items) {
        // A null list gives an empty adapter.
        mItems = items == null ? new ArrayList<T>() : new ArrayList<>(items);
        notifyDataSetChanged();
    }

    /**
     * The text a row shows and a search matches; the item's toString unless overridden.
     */
    public String getLabel(T object) {
        return object.toString();
    }

    protected int getItemLayoutRes() {
        return R.layout.item_form_list;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public T getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), getItemLayoutRes(), null);
        }
        ((TextView) convertView.findViewById(R.id.item_form_list_txt)).setText(getLabel(getItem(position)));
        return convertView;
    }
}
