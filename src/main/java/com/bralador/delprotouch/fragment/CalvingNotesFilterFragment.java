/*
 * Edits the sort settings for calving notes: a toggle flips ascending and descending, and a search
 * list dialog picks the sort option. The chosen option is kept as the option view's tag, and the
 * accept button writes it and the direction into the filter, creating one if none was given, then
 * hands it to the listener. Fields are set by newInstance and read in onViewCreated, so that order
 * is needed.
 */
package com.bralador.delprotouch.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.dialog.SearchListDialog;
import com.bralador.delprotouch.model.CalvingNotesFilterObject;
import com.bralador.delprotouch.model.enums.CalvingNotesSortOption;

import java.util.Arrays;

public class CalvingNotesFilterFragment extends AbstractFragment {

    private TextView mSortType;
    private TextView mSortOption;
    private CalvingNotesFilterListener mListener;
    private CalvingNotesFilterObject mFilter;
    /**
     * Defaults to ascending; onViewCreated overwrites it from the given filter if there is one.
     */
    private boolean mAsc = true;

    public CalvingNotesFilterFragment() {
        super(true);
    }

    public static AbstractFragment newInstance(CalvingNotesFilterListener listener, CalvingNotesFilterObject filter) {
        CalvingNotesFilterFragment fragment = new CalvingNotesFilterFragment();
        fragment.mListener = listener;
        fragment.mFilter = filter;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_calving_notes_filter, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are found from the root view, so ids outside this fragment's own layout, such as
        // the accept button, can be reached.
        mSortType = (TextView) view.getRootView().findViewById(R.id.fragment_calving_notes_sort_type);
        mSortType.setOnClickListener(mSortTypeListener);
        mAsc = mFilter == null || mFilter.asc;
        setSortType();
        mSortOption = (TextView) view.getRootView().findViewById(R.id.fragment_calving_notes_sort);
        mSortOption.setOnClickListener(mSortOptionListener);
        // Without a filter, EventOrder is shown, and accepting without a pick stores it.
        CalvingNotesSortOption option = mFilter == null ? CalvingNotesSortOption.EventOrder : mFilter.sortOption;
        mSortOption.setText(option.resId);
        mSortOption.setTag(option);
        // ACCEPT
        view.getRootView().findViewById(R.id.abstract_dialog_accept).setOnClickListener(mFilterBtnListener);
    }

    private void setSortType() {
        mSortType.setText(mAsc ? R.string.ascending : R.string.descending);
    }

    private View.OnClickListener mFilterBtnListener = new View.OnClickListener(){

        @Override
        public void onClick(View view) {
            // Without a listener, accept does nothing and no filter is created. A given filter is
            // changed in place, so the caller's object holds the new settings.
            if (mListener != null) {
                if (mFilter == null) {
                    mFilter = new CalvingNotesFilterObject();
                }
                mFilter.setFilter(mSortOption.getTag() == null ? null : (CalvingNotesSortOption)mSortOption.getTag(), mAsc);
                mListener.onFilter(mFilter);
            }
        }
    };

    private View.OnClickListener mSortTypeListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Each tap flips the direction, e.g. ascending to descending, and the label follows.
            mAsc = !mAsc;
            setSortType();
        }
    };

    private View.OnClickListener mSortOptionListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            new SearchListDialog<CalvingNotesSortOption>(getFragmentManager()) {
                @Override
                public void getItems() {
                    // Every sort option value is offered.
                    setItems(Arrays.asList(CalvingNotesSortOption.values()));
                }

                @Override
                public void onItemClick(CalvingNotesSortOption calvingNotesSortOption) {
                    // The tag holds the pending choice that accept reads; the text only shows it.
                    mSortOption.setTag(calvingNotesSortOption);
                    mSortOption.setText(calvingNotesSortOption.resId);
                }
            }.show();
        }
    };

    public interface CalvingNotesFilterListener {
        void onFilter(CalvingNotesFilterObject animalFilterObject);
    }
}
