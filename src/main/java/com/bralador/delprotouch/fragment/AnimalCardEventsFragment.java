/*
 * Lists an animal's events in a RecyclerView, filtered by
 * AnimalCardFragment.getEventTypesToShow(). The list is reloaded on every resume and whenever the
 * exposed EventFilterListener fires. The adapter reports whether any pending items are checked,
 * which shows or hides the accept/decline bar. Accept sends the checked events to
 * PendingEventHelper.removeNewPending, and decline unchecks them in the adapter. Unlike the
 * sibling card fragments, the factory also supplies the Realm.
 */
package com.bralador.delprotouch.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.adapter.AnimalCardEventsAdapter;
import com.bralador.delprotouch.dataprovider.helper.EventHelper;
import com.bralador.delprotouch.dataprovider.helper.PendingEventHelper;
import com.bralador.delprotouch.dialog.EventPreviewDialog;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.model.interfaces.Event;
import com.bralador.delprotouch.model.interfaces.GatewayEventObject;
import com.bralador.delprotouch.util.HeaderUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class AnimalCardEventsFragment extends AbstractFragment {

    private AnimalObject mAnimal;

    private RecyclerView mRecyclerView;
    private View mAcceptDeclineButtons;
    private AnimalCardEventsAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;

    /**
     * Both the animal and the Realm are set as plain fields; getEvents and accept both use mRealm.
     */
    public static AnimalCardEventsFragment newInstance(AnimalObject animal, Realm realm) {
        AnimalCardEventsFragment fragment = new AnimalCardEventsFragment();
        fragment.mAnimal = animal;
        fragment.mRealm = realm;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_animal_card_events, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = view.findViewById(R.id.fragment_animal_card_events_recycler);
        mAcceptDeclineButtons = view.findViewById(R.id.fragment_animal_card_events_buttons);
        view.findViewById(R.id.fragment_animal_card_events_accept_button).setOnClickListener(mOnAcceptListener);
        view.findViewById(R.id.fragment_animal_card_events_decline_button).setOnClickListener(mOnDeclineListener);

        // The divider takes the layout manager's orientation, so one line is drawn between stacked
        // items.
        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);

        DividerItemDecoration divider = new DividerItemDecoration(mRecyclerView.getContext(),
                mLayoutManager.getOrientation());
        divider.setDrawable(getResources().getDrawable(R.drawable.divider));
        mRecyclerView.addItemDecoration(divider);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The header fill and event load run after resume completes, and only when an animal was
        // supplied.
        new Handler().post(() -> {
            if (mAnimal != null) {
                HeaderUtils.fillHeader(this, mAnimal);
                getEvents();
            }
        });
    }

    /**
     * EventHelper delivers results to the callback. The first call creates the adapter and later
     * calls replace its items, so checked state lives in one adapter instance. setAdapter runs
     * each time, which requires onViewCreated to have set mRecyclerView.
     */
    private void getEvents() {
        EventHelper mEventHelper = new EventHelper(mRealm, getContext(), events -> {
                    if (mAdapter == null) {
                        mAdapter = new AnimalCardEventsAdapter(events, mAdapterListener);
                    } else {
                        mAdapter.setItems(events);
                    }
                    mRecyclerView.setAdapter(mAdapter);
                }
        );
        mEventHelper.getAnimalEvents(mAnimal, AnimalCardFragment.getEventTypesToShow());
    }

    /**
     * The eventTypes argument is ignored; getEvents reads the current filter again from
     * AnimalCardFragment.
     */
    private AnimalCardFragment.EventFilterListener mEventFilterListener = eventTypes -> getEvents();

    private AnimalCardEventsAdapter.AnimalCardEventsAdapterListener mAdapterListener = new AnimalCardEventsAdapter.AnimalCardEventsAdapterListener() {
        @Override
        public void onEventClick(Event event) {
            // The preview dialog opens only while the fragment is visible.
            if (isVisible()) {
                EventPreviewDialog.newInstance(event).show(getFragmentManager(), null);
            }
        }

        @Override
        public void onPendingCheck(boolean hasChecketItems) {
            mAcceptDeclineButtons.setVisibility(hasChecketItems ? View.VISIBLE : View.GONE);
        }
    };

    private View.OnClickListener mOnDeclineListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mAdapter.uncheckAllPendings();
        }
    };

    private View.OnClickListener mOnAcceptListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The bar is hidden immediately. Every checked event must be a GatewayEventObject, as
            // the cast requires, before the list is passed on for removal.
            mAcceptDeclineButtons.setVisibility(View.GONE);
            List<GatewayEventObject> events = new ArrayList<>();
            for (Event event : mAdapter.getCheckedEvents()) {
                GatewayEventObject item = (GatewayEventObject) event;
                events.add(item);
            }
            PendingEventHelper.removeNewPending(events, mRealm);
        }
    };

    /**
     * Lets the host hand this listener to whatever changes the event filter, so filter changes
     * trigger a reload.
     */
    public AnimalCardFragment.EventFilterListener getEventFilterListener() {
        return mEventFilterListener;
    }
}
