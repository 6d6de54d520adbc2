/*
 * Shows ongoing treatment details for one animal. It fills the remaining dump-milk days and
 * meat-withhold days straight from the animal record. It then asks an EventProvider, typed to
 * DiagnosesAndTreatmentEventObject, for the animal's ongoing treatments, and shows them through an
 * OngoingTreatmentAdapter. It hides a hint view when at least one treatment comes back. The header
 * is filled after each resume.
 */
package com.bralador.delprotouch.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.adapter.OngoingTreatmentAdapter;
import com.bralador.delprotouch.dataprovider.EventProvider;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.model.DiagnosesAndTreatmentEventObject;
import com.bralador.delprotouch.util.HeaderUtils;
import com.bralador.delprotouch.util.PropertyUtils;

public class AnimalCardOngointTreatmentFragment extends AbstractFragment {

    private AnimalObject mAnimal;
    /**
     * Looked up in onViewCreated and filled with the remaining dump-milk days.
     */
    private TextView mDumpMilkVal;
    private View mRoot;

    public static AbstractFragment newInstance(AnimalObject animal){
        AnimalCardOngointTreatmentFragment animalCardOngointTreatmentFragment = new AnimalCardOngointTreatmentFragment();
        animalCardOngointTreatmentFragment.mAnimal = animal;
        return animalCardOngointTreatmentFragment;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_animal_card_ongoing_treatment, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView meatWithwold = view.findViewById(R.id.fragment_animal_card_ongoing_treatment_meat_withhold);

        mDumpMilkVal = view.findViewById(R.id.fragment_animal_card_ongoing_treatment_dump_val);
        mRoot = view.findViewById(R.id.fragment_animal_card_ongoing_treatment_dump_root);

        // Set dump milk val
        mDumpMilkVal.setText(PropertyUtils.getVal(mAnimal.realmGet$dumpMilkDaysRemaining()));

        // Set meat withwold val
        meatWithwold.setText(PropertyUtils.getVal(mAnimal.realmGet$meatWithholdDaysRemaining()));

        // The callback gets the ongoing treatments for mAnimal, which is passed as the last
        // argument.
        new EventProvider<>(mRealm, DiagnosesAndTreatmentEventObject.class).getOngoingTreatments((treatments) -> {
            // The hint stays visible only when the list is empty. The adapter is set either way,
            // so an empty list simply shows no rows under the hint.
            if(treatments.size() > 0){
                view.findViewById(R.id.fragment_animal_card_ongoing_treatment_hint).setVisibility(View.GONE);
            }
            ListView listView = view.findViewById(R.id.fragment_animal_card_ongoing_treatment_list);
            // The adapter also gets mRealm along with the treatment list.
            OngoingTreatmentAdapter adapter = new OngoingTreatmentAdapter(treatments, mRealm);
            listView.setAdapter(adapter);
        }, mAnimal);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Call on main handler delays to onResume
        new Handler().post(() -> {
            // Guards the header fill for a fragment created without an animal.
            if (mAnimal != null)
                HeaderUtils.fillHeader(AnimalCardOngointTreatmentFragment.this, mAnimal);
        });
    }
}
