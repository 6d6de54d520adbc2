/*
 * Flat-list counterpart of the header picker. A click calls the abstract getItems; setItems shows
 * a FormListDialog backed by a SearchListAdapter; picking a row passes the typed item to
 * onItemClick(T) and dismisses the dialog. The package-private constructor can also ask the list
 * to scroll so that a fixed row sits near the middle once it is shown.
 */
package com.bralador.delprotouch.form;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.bralador.delprotouch.adapter.SearchListAdapter;
import com.bralador.delprotouch.dialog.FormListDialog;

import java.util.List;

public abstract class OnFormListClick<T> implements
        View.OnClickListener,
        AdapterView.OnItemClickListener {

    private FragmentManager mFragmentManager;
    private boolean mScrollToTheMiddle;

    private DialogFragment mDialog;
    /**
     * Created in the dialog callback, so onItemClick must not run before setItems has shown the
     * list.
     */
    private SearchListAdapter<T> mAdapter;

    protected OnFormListClick(FragmentManager fragmentManager) {
        this(fragmentManager, false);
    }

    OnFormListClick(FragmentManager fragmentManager, boolean scrollToTheMiddle) {
        this.mFragmentManager = fragmentManager;
        this.mScrollToTheMiddle = scrollToTheMiddle;
    }

    @Override
    public void onClick(View view) {
        getItems();
    }

    public abstract void getItems();

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        onItemClick(mAdapter.getItem(i));
        mDialog.dismiss();
    }

    public abstract void onItemClick(T item);

    public void setItems(List<T> items) {
        mDialog = FormListDialog.newInstance((listView) -> {
            mAdapter = new SearchListAdapter<>(items);
            listView.setAdapter(mAdapter);
            // Posted so that layout has finished and getLastVisiblePosition reports how many rows
            // fit.
            listView.post(() -> {
                if (mScrollToTheMiddle) {
                    final int lastVisibleItem = listView.getLastVisiblePosition() + 1;
                    final int middleItem = 9;
                    // Aims to centre row 9: if the last visible position is 5, lastVisibleItem is
                    // 6, round(3.0) is 3, and the selection becomes 9 - 3 = 6.
                    int position = middleItem - Math.round(lastVisibleItem / 2f);
                    Log.d("Position", "position: " + position + " last: " + lastVisibleItem);
                    listView.setSelection(position);
                }
            });
            listView.setOnItemClickListener(OnFormListClick.this);
        });
        mDialog.show(mFragmentManager, null);
    }

}
