/*
 * Lists every SearchOptions value as a checkable row and reports which ones the user ticked. A
 * row's check state lives in its SearchOptionObject in mItems, not in the view. getView copies
 * that state onto the possibly recycled checkbox, and both click paths write it back.
 * getCheckedOptions then returns the ticked options in enum order.
 */
package com.bralador.delprotouch.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.R;
import com.bralador.delprotouch.model.enums.SearchOptions;

import java.util.ArrayList;
import java.util.List;

public class AdvanceSearchAdapter extends ListAdapter<AdvanceSearchAdapter.SearchOptionObject> {

    public AdvanceSearchAdapter() {
        List<SearchOptionObject> mList = new ArrayList<>();
        for (SearchOptions searchOptions : SearchOptions.values()) {
            mList.add(new SearchOptionObject(searchOptions));
        }
        setItems(mList);
    }

    @Override protected int getItemLayoutRes() {
        return R.layout.item_form_checked_list;
    }

    public List<SearchOptions> getCheckedOptions() {
        List<SearchOptions> searchOptions = new ArrayList<>();
        for (SearchOptionObject obj : mItems) {
            if (obj.checked) {
                searchOptions.add(obj.type);
            }
        }
        return searchOptions;
    }

    @Override public View getView(final int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        final CheckBox checkBox = (CheckBox) view.findViewById(R.id.list_item_check_box);
        checkBox.setChecked(mItems.get(position).checked);
        // A tap on the row itself toggles the checkbox and stores the result. A tap on the
        // checkbox has already toggled it, so that listener only stores the state.
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                checkBox.setChecked(!checkBox.isChecked());
                mItems.get(position).checked = checkBox.isChecked();
            }
        });
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                mItems.get(position).checked = checkBox.isChecked();
            }
        });
        return view;
    }

    /**
     * checked starts false, so every option begins unticked; toString gives the option's string
     * resource text.
     */
    static class SearchOptionObject {

        public SearchOptions type;

        boolean checked;

        SearchOptionObject(SearchOptions type) {
            this.type = type;
        }

        @Override public String toString() {
            return DelProTouchApplication.getStringFromRes(type.resId);
        }

    }


}
