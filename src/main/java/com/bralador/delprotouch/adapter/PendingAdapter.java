/*
 * Lists pending events with a checkbox per row, where row 0 is a header built from an empty
 * PendingEventObject that shows the animal and pending event titles. setItems must be called
 * before the list shows anything, since it puts that header in first. checkAll ticks every row,
 * the header included, and getCheckedItems reads the ticks back while skipping the header.
 */
package com.bralador.delprotouch.adapter;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.dataprovider.helper.PendingEventHelper.PendingEventObject;

import java.util.ArrayList;
import java.util.List;

public class PendingAdapter extends BaseAdapter {
    private List<PendingEventObject> mItems = new ArrayList<>();

    public void setItems(List<PendingEventObject> items) {
        mItems.clear();
        // Placeholder for the header row. Its fields are not shown; only its checked flag is used,
        // by the checkbox.
        mItems.add(new PendingEventObject());
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public PendingEventObject getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_error_log, null);
        }

        AppCompatCheckBox checkBox = (AppCompatCheckBox)convertView.findViewById(R.id.item_error_log_chb);
        checkBox.setVisibility(View.VISIBLE);

        PendingEventObject item = mItems.get(position);
        checkBox.setChecked(item.checked);
        TextView tvLeft = (TextView)convertView.findViewById(R.id.item_error_log_left);
        TextView tvRight = (TextView)convertView.findViewById(R.id.item_error_log_right);

        // The separator line appears only under the header, and a recycled view needs it hidden
        // again for other rows.
        if (position == 0) {
            convertView.findViewById(R.id.item_error_log_separator).setVisibility(View.VISIBLE);
            tvLeft.setText(R.string.animal);
            tvRight.setText(R.string.pending_event);
        } else {
            convertView.findViewById(R.id.item_error_log_separator).setVisibility(View.GONE);
            tvLeft.setText(item.animalNumber);
            tvRight.setText(item.pendingTypeResId);
        }

        return convertView;
    }

    public void checkAll(boolean checked) {
        for (PendingEventObject item : mItems)
            item.checked = checked;

        notifyDataSetChanged();
    }

    public List<PendingEventObject> getCheckedItems() {
        List<PendingEventObject> result = new ArrayList<>();

        // Starts at 1 so the header's checked flag, which checkAll sets, never ends up in the
        // result.
        for (int i = 1; i < mItems.size(); i++) {
            if (mItems.get(i).checked) {
                result.add(mItems.get(i));
            }
        }

        return result;
    }
}
