/*
 * Shows the animal's status as a vertical RecyclerView list. All row content comes from
 * AnimalCardStatusAdapter, which receives the animal, this fragment's Realm and the fragment
 * manager. onResume fills the shared header with the animal after the current message-queue pass.
 */
package com.bralador.delprotouch.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.adapter.AnimalCardStatusAdapter;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.util.HeaderUtils;

/**
 * Status tab: the animal's milk remind codes, which can be toggled, and its current milk actions.
 */
public class AnimalCardStatusFragment extends AbstractFragment {
    private AnimalObject mAnimal;

    public static AbstractFragment newInstance(AnimalObject animal) {
        AnimalCardStatusFragment fragment = new AnimalCardStatusFragment();
        fragment.mAnimal = animal;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_animal_card_status, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView list = view.findViewById(R.id.fragment_animal_card_status_list);
        // RecyclerView lays out no rows without a layout manager, so this must be set for the list
        // to appear.
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new AnimalCardStatusAdapter(mAnimal, mRealm, getFragmentManager()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Deferred with a Handler post, as on the other card tabs, and skipped when no animal was
        // given.
        new Handler().post(() -> {
            if (mAnimal != null)
                HeaderUtils.fillHeader(this, mAnimal);
        });
    }
}
