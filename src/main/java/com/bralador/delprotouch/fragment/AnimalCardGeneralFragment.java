/*
 * Shows the general tab for one animal as a list. When the view is created, it first checks that
 * the animal record can still be used. It then turns the animal's reproduction status into an
 * ordinal and uses it to pick a saved info filter from Preferences. The animal, that filter, the
 * context and the fragment's mRealm go to an AnimalInfoAdapter. After each resume, the shared
 * header is filled from the same animal.
 */
package com.bralador.delprotouch.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.adapter.AnimalInfoAdapter;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.util.HeaderUtils;
import com.bralador.delprotouch.util.ObjectListFilter;
import com.bralador.delprotouch.util.Preferences;

/**
 * Displays the summary tab for selected animal
 */
public class AnimalCardGeneralFragment extends AbstractFragment{

    /**
     * Set only by newInstance, as a plain field and not through fragment arguments.
     */
    private AnimalObject mAnimal;

    public static Fragment newInstance(AnimalObject animal){
        AnimalCardGeneralFragment animalCardGeneralFragment = new AnimalCardGeneralFragment();
        animalCardGeneralFragment.mAnimal = animal;
        return animalCardGeneralFragment;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_animal_card_general, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // An invalid Realm object (deleted, or its Realm closed) or an unmanaged copy makes the
        // fragment pop itself, and the return skips adapter setup entirely.
        if(!mAnimal.isValid() || !mAnimal.isManaged()) {
            popBackStack();
            return;
        }

        // The ordinal chooses which saved filter Preferences returns, so different reproduction
        // statuses can use different filters.
        int ordinal = ObjectListFilter.getOridinalByAppConstString(mAnimal.getReproductionStatus());

        ListView listView = view.findViewById(R.id.fragment_animal_card_general_list);
        AnimalInfoAdapter adapter = new AnimalInfoAdapter(mAnimal, Preferences.getAnimalInfoFilter(ordinal), getContext(), mRealm);

        listView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting to a Handler made on the main thread runs the header fill after onResume
        // returns; the null check skips it when no animal was set.
        new Handler().post(() -> {if(mAnimal != null)HeaderUtils.fillHeader(AnimalCardGeneralFragment.this, mAnimal);});
    }
}
