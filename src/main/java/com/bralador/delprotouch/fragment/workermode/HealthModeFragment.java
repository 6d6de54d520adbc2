package com.bralador.delprotouch.fragment.workermode;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.bralador.delprotouch.form.FormFragment;
import com.bralador.delprotouch.fragment.AbstractFragment;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.model.DiagnosesAndTreatmentEventObject;
import com.bralador.delprotouch.model.interfaces.GatewayEventObject;
import com.bralador.delprotouch.model.interfaces.GroupChangeWorkflowObject;
import com.bralador.delprotouch.speech.SpeechUtils;
import com.bralador.delprotouch.util.HeaderUtils;
import com.bralador.delprotouch.util.Preferences;

/**
 * Worker-mode screen for one diagnosis / treatment: the event form, shown inside the animal card.
 */
public class HealthModeFragment extends FormFragment {

    /**
     * With no listener, the event is created directly through CreateUpdateHandlerKt.
     */
    public static AbstractFragment newInstance(AnimalObject animal) {
        return newInstance(animal, null);
    }

    public static AbstractFragment newInstance(AnimalObject animal, FormFragment.EditFormFragmentListener listener) {
        HealthModeFragment fragment = new HealthModeFragment();
        fragment.init(DiagnosesAndTreatmentEventObject.class, animal, null, false, true);
        fragment.mEditListener = listener;
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SpeechUtils.getInstance(getContext(), null).speak(Preferences.getTTSHealthMode(), mAnimal, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        HeaderUtils.fillWorkerModeHeader(this, mAnimal);
    }

    /**
     * The event carries its animal, so a worker list can match it to the scanned animal. As on the
     * workflow screen, a group change chosen in the form goes to the listener as an event of its own,
     * next to the health event.
     */
    @Override
    protected void acceptResult(GatewayEventObject result) {
        result.setAnimal(mAnimal.getObjectGuid());
        GatewayEventObject groupChange = (GatewayEventObject) ((GroupChangeWorkflowObject) result).getGroupChangeEvent();
        if (mEditListener == null || groupChange == null) {
            super.acceptResult(result);
        } else {
            groupChange.setAnimal(mAnimal.getObjectGuid());
            if (mEditListener.onAccept(result, groupChange)) {
                popBackStack();
            }
        }
    }
}
