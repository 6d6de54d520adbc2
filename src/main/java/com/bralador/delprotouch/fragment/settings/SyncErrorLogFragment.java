/*
 * Lists the stored sync error records in descending errorDate order and lets the user delete them
 * all. The view is built from a Realm query handed to ErrorLogAdapter. The clear button deletes
 * every ErrorObject in one transaction, then binds a new adapter over a fresh query.
 */
package com.bralador.delprotouch.fragment.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.adapter.ErrorLogAdapter;
import com.bralador.delprotouch.adapter.MenuAdapter;
import com.bralador.delprotouch.fragment.AbstractFragment;
import com.bralador.delprotouch.fragment.MenuPosition;
import com.bralador.delprotouch.model.ErrorObject;

import io.realm.RealmResults;
import io.realm.Sort;

/**
 * The annotation ties this screen to the Settings menu item.
 */
@MenuPosition(position = MenuAdapter.MenuItem.Settings)
public class SyncErrorLogFragment extends AbstractFragment {

    private ListView mListView;

    public static AbstractFragment newInstance() {
        return new SyncErrorLogFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_error_log, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle(R.string.sync_error_settings_fragment);

        // Sorting is descending on the errorDate field, so later dates come first.
        RealmResults<ErrorObject> errors = mRealm.where(ErrorObject.class).findAllSorted("errorDate", Sort.DESCENDING);
        mListView = (ListView) view.findViewById(R.id.fragment_error_log_list);
        mListView.setAdapter(new ErrorLogAdapter(errors, mRealm));
        view.findViewById(R.id.fragment_error_log_clear).setOnClickListener(mClearBtnListener);
    }

    private View.OnClickListener mClearBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The delete must run inside a write transaction.
            mRealm.beginTransaction();
            mRealm.delete(ErrorObject.class);
            mRealm.commitTransaction();

            // A new query and adapter are bound after the commit so the list shows the now-empty
            // result.
            RealmResults<ErrorObject> results = mRealm.where(ErrorObject.class).findAllSorted("errorDate", Sort.DESCENDING);
            mListView.setAdapter(new ErrorLogAdapter(results, mRealm));
        }
    };
}
