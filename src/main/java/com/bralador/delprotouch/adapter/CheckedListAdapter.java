/*
 * Shows items with checkboxes, keeping each item with its checked flag in a CheckableWrapper. The
 * constructor and setBasicItems wrap plain items and mark those found in the checked list, and
 * getCheckedItems unwraps only the checked ones. Row clicks toggle flags and redraw. When a main
 * item is given, it and the other items exclude each other and the last checked item cannot be
 * unchecked.
 */
package com.bralador.delprotouch.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.bralador.delprotouch.R;

import java.util.ArrayList;
import java.util.List;

public class CheckedListAdapter<T> extends ListAdapter<CheckedListAdapter.CheckableWrapper<T>> {

    /**
     * Item that excludes all others when checked; null means rows toggle independently.
     */
    private T mMainItem;

    public CheckedListAdapter(List<T> items, List<T> checkedItems, T mainCheckItem) {
        this.mMainItem = mainCheckItem;
        setBasicItems(items, checkedItems);
    }

    public void setBasicItems(List<T> items) { setItems(wrapList(items, null)); }

    public void setBasicItems(List<T> items, List<T> checkedItems) {
        setItems(wrapList(items, checkedItems));
    }

    @Override
    public void setItems(List<CheckableWrapper<T>> items) {
        super.setItems(items);
    }

    /**
     * Returns the checked objects in list order; an empty list when none is checked.
     */
    public List<T> getCheckedItems() {
        return unWrapList(mItems);
    }

    private List<T> unWrapList(List<CheckableWrapper<T>> wrappedTs) {
        List<T> unwrappedTs = new ArrayList<>(wrappedTs.size());
        for (CheckableWrapper<T> WrappedT : wrappedTs) if (WrappedT.isChecked) unwrappedTs.add(WrappedT.obj);
        return unwrappedTs;
    }

    /**
     * A null item list gives an empty list and a null checked list leaves every item unchecked;
     * contains uses equals, so equality decides which items start checked.
     */
    private List<CheckableWrapper<T>> wrapList(List<T> t, List<T> checkedT){
        List<CheckableWrapper<T>> checkableWrappedT;
        if (t != null) {
            checkableWrappedT = new ArrayList<>(t.size());
            for (T s : t) {
                if (checkedT != null) checkableWrappedT.add(new CheckableWrapper<>(s, checkedT.contains(s)));
                else checkableWrappedT.add(new CheckableWrapper<>(s));
            }

        } else
            checkableWrappedT = new ArrayList<>();

        return checkableWrappedT;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.list_item_check_box);
        // The checkbox only mirrors the stored flag; the row click, not the checkbox, changes it.
        checkBox.setChecked(mItems.get(position).isChecked);

        // A new listener is set on each getView and reads the wrapper at the captured position
        // when clicked.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckableWrapper<T> checkableItem = mItems.get(position);

                if (mMainItem != null) {
                    // Checking is always allowed; unchecking goes through only when some other
                    // item is still checked.
                    boolean mainItemCheckedTryer = !checkableItem.isChecked;

                    // unchecking is only allowed while another item stays checked
                    if (!mainItemCheckedTryer) {
                        for (CheckableWrapper<T> checkable : mItems) {
                            if (checkable.isChecked && !checkable.equals(checkableItem)) {
                                mainItemCheckedTryer = true;
                                break;
                            }
                        }
                    }
                    // With main item All, items All, A, B and All checked: clicking A checks it
                    // and unchecks All; clicking A again is refused because nothing else is
                    // checked; clicking All checks it and unchecks A.
                    if (mainItemCheckedTryer) {
                        checkableItem.isChecked = !checkableItem.isChecked;

                        // the main item excludes all others and vice versa
                        for (CheckableWrapper<T> anotherItem: mItems) {
                            if (checkableItem.obj.equals(mMainItem)) {
                                if (!anotherItem.obj.equals(mMainItem)){
                                    anotherItem.isChecked = false;
                                }
                            } else {
                                if (anotherItem.obj.equals(mMainItem)) {
                                    anotherItem.isChecked = false;
                                }
                            }
                        }
                        notifyDataSetChanged();
                    }
                } else {
                    checkableItem.isChecked = !checkableItem.isChecked;
                    notifyDataSetChanged();
                }


            }
        });
        return view;
    }

    @Override
    protected int getItemLayoutRes() {
        return R.layout.item_form_checked_list;
    }

    /**
     * Pairs an item with its checked flag; toString returns the wrapped item's own text.
     */
    static class CheckableWrapper<T> {
        public T obj;
        public boolean isChecked;

        CheckableWrapper(T obj) { this(obj, false); }

        CheckableWrapper(T obj, boolean isChecked) {
            this.obj = obj;
            this.isChecked = isChecked;
        }

        @Override
        public String toString() { return obj.toString(); }
    }
}
