/*
 * Worker-mode dry-off step for one animal. onViewCreated fills a parameter list (days in milk,
 * days pregnant, 7-day average yield) and speaks the configured prompt. When isDryOffPossible
 * fails, it adds a not-possible row, greys out and disables accept, and passes an error text to
 * the speech call. onResume colours the root and header green or red. popBackStack resets the
 * header colour, so both decline and a finished accept leave the header restored. Accept either
 * hands an unsaved event to the workflow screen or records it, directly or through mListener.
 */
package com.bralador.delprotouch.fragment.workermode;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.adapter.ParameterListAdapter;
import com.bralador.delprotouch.form.FormFragment;
import com.bralador.delprotouch.fragment.AbstractFragment;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.model.DryOffEventObject;
import com.bralador.delprotouch.speech.SpeechUtils;
import com.bralador.delprotouch.sync.CreateUpdateHandlerKt;
import com.bralador.delprotouch.util.DateParser;
import com.bralador.delprotouch.util.HeaderUtils;
import com.bralador.delprotouch.util.Preferences;
import com.bralador.delprotouch.util.PropertyUtils;

import java.util.Date;

/**
 * Worker-mode screen for drying off one animal. Accept records the dry-off now, through the
 * workflow screen when a change-group or default-health section is enabled for dry-off.
 */
public class DryOffModeFragment extends AbstractFragment {
    private AnimalObject mAnimal;
    /**
     * Null means this screen stores the event itself. Non-null means the caller receives accept,
     * decline and back.
     */
    private FormFragment.EditFormFragmentListener mListener;

    /**
     * With no listener, the event is created directly through CreateUpdateHandlerKt.
     */
    public static AbstractFragment newInstance(AnimalObject animal) {
        return newInstance(animal, null);
    }

    public static AbstractFragment newInstance(AnimalObject animal, FormFragment.EditFormFragmentListener listener) {
        DryOffModeFragment fragment = new DryOffModeFragment();
        fragment.mAnimal = animal;
        fragment.mListener = listener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dry_off_mode, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hideKeyboardFrom();
        View accept = view.findViewById(R.id.fragment_dry_off_mode_accept_button);
        accept.setOnClickListener(mAcceptBtnListener);
        view.findViewById(R.id.fragment_dry_off_mode_decline_button).setOnClickListener(mDeclineListener);

        ParameterListAdapter adapter = new ParameterListAdapter();
        ((ListView) view.findViewById(R.id.fragment_dry_off_mode_list)).setAdapter(adapter);

        // Stays null when a dry-off is possible, so the speech prompt carries no error text.
        String ttsError = null;
        if (!isDryOffPossible()) {
            adapter.addParameter(R.string.dry_off_not_possible, "");
            accept.setEnabled(false);
            accept.setBackgroundResource(R.color.grey);
            ttsError = getString(R.string.wrong);
        }
        adapter.addParameter(R.string.days_in_milk, getObjectAsString(mAnimal.getDaysInMilk()));
        adapter.addParameter(R.string.days_pregnant, getObjectAsString(mAnimal.getDaysPregnant()));
        adapter.addParameter(R.string.avg_daily_yield_last_7_days, PropertyUtils.getTwoDecimalFormatVal(mAnimal.getSevenDayAverageYield()));

        SpeechUtils.getInstance(getContext(), null).speak(Preferences.getTTSDryOffMode(), mAnimal, ttsError);
    }

    /**
     * An animal already drying off, a heifer or a calf cannot be dried off, as in the worker list.
     */
    private boolean isDryOffPossible() {
        String status = mAnimal.getReproductionStatus();
        // Uses an exact match on the status text, so only the statuses "Heifer" and "Calf"
        // themselves block. An animal already flagged as drying off blocks regardless of status.
        return !(mAnimal.getDryingOff() || status.equals("Heifer") || status.equals("Calf"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The colour is recomputed on every resume, so it follows the animal's current state.
        int color = isDryOffPossible() ? R.color.green : R.color.red;
        getView().findViewById(R.id.fragment_dry_off_mode_root).setBackgroundResource(color);
        HeaderUtils.changeHeaderColor(this, color);
        HeaderUtils.fillWorkerModeHeader(this, mAnimal);
    }

    @Override
    public void popBackStack() {
        // The header colour is reset before leaving, so the next screen does not keep this
        // screen's red or green.
        HeaderUtils.restartHeaderColor(this);
        super.popBackStack();
    }

    @Override
    public void onBackButtonPress() {
        // The listener hears about back only after the base class has handled the press.
        super.onBackButtonPress();
        if (mListener != null)
            mListener.onBack();
    }

    /**
     * Decline records nothing. It informs the listener, if any, and leaves the screen.
     */
    private View.OnClickListener mDeclineListener = (View v) -> {
        if (mListener != null)
            mListener.onDecline();
        popBackStack();
    };

    private View.OnClickListener mAcceptBtnListener = (View v) -> {
        DryOffEventObject event = new DryOffEventObject();
        event.setAnimal(mAnimal.getObjectGuid());
        // The dry-off time is the moment accept is tapped.
        event.setDryOffDateTime(DateParser.getFormDate(new Date(), DryOffEventObject.class));
        // With either workflow section enabled, the unsaved event and the listener go to
        // WorkflowModeFragment, and this branch does not pop the back stack.
        if (Preferences.getShowChangeGroup(DryOffEventObject.class) || Preferences.getShowDefaultHealth(DryOffEventObject.class)) {
            changeFragment(WorkflowModeFragment.newInstance(DryOffEventObject.class, mAnimal, mListener, event));
        } else {
            // Without a listener the event is created at once. With one, the caller decides what
            // to do with it. In both cases the screen closes afterwards.
            if (mListener == null)
                CreateUpdateHandlerKt.create(event, mAnimal.getObjectGuid());
            else
                mListener.onAccept(event);
            popBackStack();
        }
    };
}
