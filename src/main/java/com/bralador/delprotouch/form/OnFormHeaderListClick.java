/*
 * Opens a searchable dialog of items grouped under String headers and reports the row that is
 * picked. A click calls the abstract getItems, and no dialog appears until setItems is called with
 * the grouped map. setItems builds a FormListDialog whose setup callback creates the adapter and
 * registers this object as the item listener. Picking a non-header row passes it to
 * onItemClick(Object) and then dismisses the dialog.
 */
package com.bralador.delprotouch.form;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.AdapterView;

import com.bralador.delprotouch.adapter.SearchHeaderListAdapter;
import com.bralador.delprotouch.dialog.FormListDialog;

import java.util.List;
import java.util.Map;

public abstract class OnFormHeaderListClick<T> implements
        View.OnClickListener,
        AdapterView.OnItemClickListener {

    private FragmentManager mFragmentManager;
    private DialogFragment mDialog;

    /**
     * Assigned only inside the dialog's setup callback, so it stays null until the list is built.
     */
    private SearchHeaderListAdapter<T> mAdapter;

    protected OnFormHeaderListClick(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
    }

    @Override
    public void onClick(View view) {
        getItems();
    }

    public abstract void getItems();

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // header rows are Strings and are not selectable
        if (!(mAdapter.getItem(i) instanceof String)) {
            onItemClick(mAdapter.getItem(i));
            mDialog.dismiss();
        }
    }

    public abstract void onItemClick(Object item);

    public void setItems(Map<String, List<T>> items) {
        mDialog = FormListDialog.newInstance((listView) -> {
            mAdapter = new SearchHeaderListAdapter<>(items);
            listView.setAdapter(mAdapter);
            listView.setOnItemClickListener(OnFormHeaderListClick.this);
        });
        mDialog.show(mFragmentManager, null);
    }

}
