/*
 * Shows calving notes in a list where the user can select, unselect or remove them, filter the
 * list, and open a note in a form to edit it. The adapter is built in onCreate from
 * CalvingNotesDataProvider using the current mFilter, then bound to the list in onViewCreated.
 * refreshList re-queries with mFilter after a filter is applied or notes are removed, and updates
 * the counter text. Clicking a row with exactly one note opens the edit form directly; otherwise a
 * SearchListDialog lets the user pick one of that row's notes. Accepted edits are written back to
 * Realm inside a transaction.
 */
package com.bralador.delprotouch.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.adapter.CalvingNotesAdapter;
import com.bralador.delprotouch.dataprovider.CalvingNotesDataProvider;
import com.bralador.delprotouch.dialog.CalvingNotesFilterDialog;
import com.bralador.delprotouch.dialog.SearchListDialog;
import com.bralador.delprotouch.form.FormFragment;
import com.bralador.delprotouch.model.CalvingNoteObject;
import com.bralador.delprotouch.model.CalvingNotesFilterObject;
import com.bralador.delprotouch.model.interfaces.GatewayEventObject;

public class CalvingNotesFragment extends AbstractFragment {
    private CalvingNotesFilterObject mFilter;
    private ListView mListView;
    private CalvingNotesAdapter mAdapter;
    private TextView mAnimalCounter;

    public static CalvingNotesFragment newInstance() {
        return new CalvingNotesFragment();

    }

    /**
     * Opens FormFragment on a one-element array holding the chosen note; only onAccept acts, and
     * onDecline and onBack leave the data unchanged.
     */
    private void showEditNoteFragment(final CalvingNoteObject result) {
        changeFragment(FormFragment.newInstance(CalvingNoteObject.class, new CalvingNoteObject[]{result}, null, new FormFragment.EditFormFragmentListener() {
            @Override
            public boolean onAccept(GatewayEventObject... object) {
                // The write happens inside a transaction that is committed before returning true.
                mRealm.beginTransaction();
                CalvingNoteObject calvingNoteObject = (CalvingNoteObject) object[0];
                // The form returns its own object, so the animal link and id are copied from the
                // note that was opened, tying the saved object to that note.
                calvingNoteObject.realmSet$animal(result.realmGet$animal());
                calvingNoteObject.realmSet$id(result.realmGet$id());
                mRealm.insertOrUpdate(calvingNoteObject);
                mRealm.commitTransaction();
                return true;
            }

            @Override
            public void onDecline() {

            }

            @Override
            public void onBack() {

            }
        }));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_calving_notes, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter exists before the view does, so onViewCreated can bind it at once; mFilter
        // is still null here unless it was set before onCreate.
        mAdapter = new CalvingNotesAdapter(new CalvingNotesDataProvider(mRealm).getItems(mFilter), mRealm);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAnimalCounter = (TextView) view.findViewById(R.id.fragment_calving_notes_counter);
        mListView = (ListView) view.findViewById(R.id.fragment_calving_notes_listview);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(mOnItemClickListener);
        // Called only after the adapter is bound so the counter shows the adapter's current count.
        fillAnimalCounter();
        view.findViewById(R.id.fragment_calving_notes_select).setOnClickListener(mSelectAllBtnListener);
        view.findViewById(R.id.fragment_calving_notes_unselect).setOnClickListener(mUnselectAllBtnListener);
        view.findViewById(R.id.fragment_calving_notes_remove).setOnClickListener(mRemoveSelected);
        view.findViewById(R.id.fragment_calving_notes_filter).setOnClickListener(mFilterBtnListener);
    }

    private View.OnClickListener mFilterBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The current filter is passed in so the dialog can start from it; the result comes
            // back through mCalvingNotesFilterListener.
            CalvingNotesFilterDialog.newInstance(mCalvingNotesFilterListener, mFilter).show(getFragmentManager(), "");
        }
    };

    private CalvingNotesFilterFragment.CalvingNotesFilterListener mCalvingNotesFilterListener = new CalvingNotesFilterFragment.CalvingNotesFilterListener() {
        @Override
        public void onFilter(CalvingNotesFilterObject filter) {
            // The new filter is kept so later refreshes, including the one after a removal,
            // re-query with it.
            mFilter = filter;
            refreshList();
        }
    };

    private View.OnClickListener mSelectAllBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // selectAll is skipped when every row is already selected.
            if (!mAdapter.isAllSelected()) {
                mAdapter.selectAll();
            }
        }
    };

    private View.OnClickListener mUnselectAllBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mAdapter.unselectAll();
        }
    };

    private View.OnClickListener mRemoveSelected = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mAdapter.removeSelected();
            // After removing, the list is reloaded from the data provider so the rows and counter
            // match what remains.
            refreshList();
        }
    };

    public void refreshList() {
        // refreshList is public and can run before onCreate has built the adapter, so the query is
        // skipped then, while the counter update still runs.
        if (mAdapter != null) {
            mAdapter.setItems(new CalvingNotesDataProvider(mRealm).getItems(mFilter));
        }
        fillAnimalCounter();
    }

    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
            Log.d("CalvingNotes", "click on item");
            // A row with exactly one note goes straight to the form; a row with zero or several
            // notes opens the picker dialog instead.
            if (mAdapter.getItem(position).notes.size() == 1) {
                showEditNoteFragment(mAdapter.getItem(position).notes.get(0));
            } else {
                new SearchListDialog<CalvingNoteObject>(getFragmentManager()) {

                    @Override
                    public void getItems() {
                        // The row position is captured from the click, so the dialog lists the
                        // notes of the row that was tapped.
                        setItems(mAdapter.getItem(position).notes);
                    }

                    @Override
                    public void onItemClick(CalvingNoteObject item) {
                        showEditNoteFragment(item);
                    }
                }.show();
            }
        }
    };

    @Override
    public void onStart() {
        mSkipCheckingRightBtn = true;
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the counter each time the fragment returns to the foreground.
        fillAnimalCounter();
    }

    private void fillAnimalCounter() {
        // Both the adapter and the counter view must exist, since this runs from refreshList and
        // onResume, which may come before the view is created.
        if (mAdapter != null && mAnimalCounter != null) {
            mAnimalCounter.setText(getString(R.string.calving_notes_no, mAdapter.getCount()));
        }
    }
}
