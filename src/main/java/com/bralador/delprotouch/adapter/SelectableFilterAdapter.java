/*
 * Shows a list of checkable wrappers, where each row's checkbox mirrors and updates its wrapper's
 * checked flag. The constructor saves every item's flag so that restoreInitialStateOfButtons can
 * put those flags back later. selectAll and unselectAll overwrite every flag and redraw the list.
 * A click on a row or on its box goes through checkItem, which informs the optional item listener
 * and the check-change listener and then stores the box state on the wrapper. onAccept collects
 * the payloads of the checked wrappers and passes both lists to the item listener.
 */
package com.bralador.delprotouch.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.dialog.SelectableFilterWrapper;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class SelectableFilterAdapter<T> extends ListAdapter<SelectableFilterWrapper<T>> {
    /**
     * Holds one flag per item, in the order the constructor received them; later setItems calls do
     * not refresh it.
     */
    private ArrayList<Boolean> initState;
    private OnItemCheckListener<T> mListener = null;
    /**
     * Public so a caller can attach it after construction; it is told about every user click but
     * receives no details.
     */
    public OnCheckChanged checkChangeListener = null;

    public SelectableFilterAdapter(List<SelectableFilterWrapper<T>> items, @Nullable OnItemCheckListener<T> listener) {
        mListener = listener;
        this.initState = new ArrayList<>(items.size());
        for (SelectableFilterWrapper<T> wrapper : items) {
            initState.add(wrapper.checked);
        }
        setItems(items);
    }

    public void restoreInitialStateOfButtons() {
        // Stops at the shorter of the saved flags and the current list, so a list replaced with
        // more or fewer items only has its leading positions restored.
        for (int i = 0; i < initState.size() && i < mItems.size(); i++) {
            try {
                mItems.get(i).checked = initState.get(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setItems(List<SelectableFilterWrapper<T>> newItems) {
        super.setItems(newItems);
    }

    public void selectAll() {
        for (SelectableFilterWrapper<T> wrapper : mItems)
            wrapper.checked = true;
        notifyDataSetChanged();
    }

    public void unselectAll() {
        for (SelectableFilterWrapper<T> wrapper : mItems)
            wrapper.checked = false;
        notifyDataSetChanged();
    }

    public void onAccept() {
        // The capacity is only a starting size; the list grows if more than half of the items are
        // checked.
        ArrayList<T> checkedItems = new ArrayList<>(mItems.size() / 2);

        for (SelectableFilterWrapper wrapper : mItems) {
            // For example, three wrappers flagged true, false, true yield the first and third
            // payloads, in list order.
            if (wrapper.checked) checkedItems.add((T) wrapper.type);
        }

        if (mListener != null) {
            mListener.onAccept(mItems, checkedItems);
        }
    }

    public boolean isNothingSelected() {
        return getCountOfSelectedItems() == 0;
    }

    public boolean isAnythingSelected() {
        return getCountOfSelectedItems() != 0;
    }

    /**
     * Walks the whole list on each call, so isNothingSelected and isAnythingSelected each cost a
     * full pass as well.
     */
    public int getCountOfSelectedItems() {
        int count = 0;
        for (SelectableFilterWrapper wrapper : mItems) {
            if (wrapper.checked) {
                count++;
            }
        }
        return count;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View itemView = super.getView(position, convertView, parent);
        // Rows may be recycled, so the box is reset from the wrapper on every call instead of
        // keeping a previous row's state.
        final CheckBox box = (CheckBox) itemView.findViewById(R.id.list_item_check_box);
        box.setChecked(mItems.get(position).checked);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box toggles itself on a direct click, but a tap elsewhere on the row must
                // toggle it here, so both paths reach checkItem with the box already showing the
                // new state.
                box.setChecked(!box.isChecked());
                checkItem(mItems.get(position), box);
            }
        });

        box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkItem(mItems.get(position), box);
            }
        });
        return itemView;
    }

    /**
     * Listeners run before the wrapper flag changes, so during onItemCheck the wrapper still holds
     * the old value while the box already holds the new one.
     */
    private void checkItem(SelectableFilterWrapper<T> wrapper, CheckBox box) {
        if (mListener != null) {
            mListener.onItemCheck(wrapper, box, mItems);
            // The redraw only happens when an item listener exists, and it makes that listener's
            // changes to other items visible.
            notifyDataSetChanged();
        }
        if (checkChangeListener != null) {
            checkChangeListener.onCheckChanged();
        }
        wrapper.checked = box.isChecked();
    }

    @Override
    protected int getItemLayoutRes() {
        return R.layout.item_form_checked_list;
    }


    public interface OnItemCheckListener<T> {
        void onItemCheck(SelectableFilterWrapper<T> item, CheckBox checkBox, List<SelectableFilterWrapper<T>> itemList);

        void onAccept(List<SelectableFilterWrapper<T>> selectItemList, List<T> selectedItemList);
    }

    public interface OnCheckChanged {
        void onCheckChanged();
    }
}
