/*
 * Worker-mode heat observation for one animal. onViewCreated fills a parameter list (heat,
 * insemination and milk days, yield, activity), preselects the default heat sign, and wires the
 * picker rows. The heat-code row is shown only when heat codes are enabled. When isHeatPossible
 * fails, accept is disabled and greyed, and an error text goes to the speech prompt. onResume
 * colours the root and header green or red. popBackStack resets the header colour. Accept requires
 * a heat sign, builds a HeatEventObject stamped with the current time, and either creates it or
 * passes it to mListener before closing.
 */
package com.bralador.delprotouch.fragment.workermode;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.adapter.ParameterListAdapter;
import com.bralador.delprotouch.dataprovider.HeatCodeProvider;
import com.bralador.delprotouch.dataprovider.HeatSignProvider;
import com.bralador.delprotouch.form.FormFragment;
import com.bralador.delprotouch.form.OnFormListClick;
import com.bralador.delprotouch.fragment.AbstractFragment;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.model.HeatCodeObject;
import com.bralador.delprotouch.model.HeatEventObject;
import com.bralador.delprotouch.model.HeatSignObject;
import com.bralador.delprotouch.speech.SpeechUtils;
import com.bralador.delprotouch.sync.CreateUpdateHandlerKt;
import com.bralador.delprotouch.util.DateParser;
import com.bralador.delprotouch.util.HeaderUtils;
import com.bralador.delprotouch.util.Preferences;
import com.bralador.delprotouch.util.PropertyUtils;

import java.util.Date;

/**
 * Worker-mode screen for recording one heat observation: a heat sign (required) and, when heat
 * codes are in use, a heat code.
 */
public class HeatModeFragment extends AbstractFragment {
    private AnimalObject mAnimal;
    /**
     * Null means the event is created here. Non-null means the caller receives accept, decline and
     * back instead.
     */
    private FormFragment.EditFormFragmentListener mListener;

    /**
     * mHeatSign starts as the default heat sign and is required for accept. mHeatCode stays null
     * unless the heat-code row is shown and an item is picked.
     */
    private HeatSignObject mHeatSign;
    private HeatCodeObject mHeatCode;

    /**
     * With no listener, the event is created directly through CreateUpdateHandlerKt.
     */
    public static AbstractFragment newInstance(AnimalObject animal) {
        return newInstance(animal, null);
    }

    public static AbstractFragment newInstance(AnimalObject animal, FormFragment.EditFormFragmentListener listener) {
        HeatModeFragment fragment = new HeatModeFragment();
        fragment.mAnimal = animal;
        fragment.mListener = listener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_heat_mode, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hideKeyboardFrom();
        View accept = view.findViewById(R.id.fragment_heat_mode_accept_button);
        accept.setOnClickListener(mAcceptBtnListener);
        view.findViewById(R.id.fragment_heat_mode_decline_button).setOnClickListener(mDeclineListener);
        TextView heatSignVal = view.findViewById(R.id.fragment_heat_mode_heat_sign_val);
        TextView heatCodeVal = view.findViewById(R.id.fragment_heat_mode_heat_code_val);

        ParameterListAdapter adapter = new ParameterListAdapter();
        ((ListView) view.findViewById(R.id.fragment_heat_mode_list)).setAdapter(adapter);

        // Stays null when a heat can be recorded, so the speech prompt carries no error text.
        String ttsError = null;
        if (!isHeatPossible()) {
            adapter.addParameter(R.string.heat_not_possible, "");
            accept.setEnabled(false);
            accept.setBackgroundResource(R.color.grey);
            ttsError = getString(R.string.wrong);
        }
        // The rows appear in the order they are added. The not-possible row, when present, comes
        // first.
        adapter.addParameter(R.string.days_since_last_heat, getObjectAsString(mAnimal.getDaysSinceLastHeat()));
        adapter.addParameter(R.string.days_since_insemination, getObjectAsString(mAnimal.getDaysSinceLastInsemination()));
        adapter.addParameter(R.string.days_in_milk, getObjectAsString(mAnimal.getDaysInMilk()));
        adapter.addParameter(R.string.avg_daily_yield_last_7_days, PropertyUtils.getTwoDecimalFormatVal(mAnimal.getSevenDayAverageYield()));
        adapter.addParameter(R.string.hours_since_high_act, getObjectAsString(mAnimal.getHoursSinceHighActivityAndLevel()));
        adapter.addParameter(R.string.relative_activity, getObjectAsString(mAnimal.getRelativeActivity()));

        // The default heat sign is preselected, so accept works without opening the list.
        mHeatSign = new HeatSignProvider(mRealm).getDefaultHeatSign();
        // When no default heat sign exists, the value stays empty and accept shows the
        // required-sign toast until one is picked.
        heatSignVal.setText(mHeatSign == null ? "" : mHeatSign.toString());
        // getItems supplies the picker options through setItems, and onItemClick stores the chosen
        // sign and shows its text.
        view.findViewById(R.id.fragment_heat_mode_heat_sign).setOnClickListener(new OnFormListClick<HeatSignObject>(getFragmentManager()) {
            @Override
            public void getItems() {
                setItems(new HeatSignProvider(mRealm).getHeatSigns());
            }

            @Override
            public void onItemClick(HeatSignObject item) {
                mHeatSign = item;
                heatSignVal.setText(item.toString());
            }
        });

        // With heat codes disabled, the row is neither shown nor clickable, so the event is saved
        // with a null heat code.
        if (Preferences.getUseHeatCode()) {
            view.findViewById(R.id.fragment_heat_mode_heat_code).setVisibility(View.VISIBLE);
            view.findViewById(R.id.fragment_heat_mode_heat_code).setOnClickListener(new OnFormListClick<HeatCodeObject>(getFragmentManager()) {
                @Override
                public void getItems() {
                    setItems(new HeatCodeProvider(mRealm).getAllHeatCodes());
                }

                @Override
                public void onItemClick(HeatCodeObject item) {
                    mHeatCode = item;
                    heatCodeVal.setText(item.toString());
                }
            });
        }

        SpeechUtils.getInstance(getContext(), null).speak(Preferences.getTTSHeatMode(), mAnimal, ttsError);
    }

    /**
     * Heats are not recorded for pregnant animals and calves.
     */
    private boolean isHeatPossible() {
        // Blocks pregnant animals and any animal whose status text contains "Calf". This is a
        // substring match, unlike the exact match on the dry-off screen.
        return !(mAnimal.isAnimalPregnant() || mAnimal.getReproductionStatus().contains("Calf"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The colour is recomputed on each resume from the same rule that disabled accept.
        int color = isHeatPossible() ? R.color.green : R.color.red;
        getView().findViewById(R.id.fragment_heat_mode_root).setBackgroundResource(color);
        HeaderUtils.changeHeaderColor(this, color);
        HeaderUtils.fillWorkerModeHeader(this, mAnimal);
    }

    @Override
    public void popBackStack() {
        // The header colour is reset before leaving, so the next screen does not keep red or
        // green.
        HeaderUtils.restartHeaderColor(this);
        super.popBackStack();
    }

    @Override
    public void onBackButtonPress() {
        super.onBackButtonPress();
        // The listener is told after the base class has handled the back press.
        if (mListener != null)
            mListener.onBack();
    }

    /**
     * Decline records nothing. It informs the listener, if any, and closes the screen.
     */
    private View.OnClickListener mDeclineListener = (View v) -> {
        if (mListener != null)
            mListener.onDecline();
        popBackStack();
    };

    private View.OnClickListener mAcceptBtnListener = (View v) -> {
        // Without a heat sign nothing is saved and the screen stays open.
        if (mHeatSign == null) {
            Toast.makeText(getContext(), R.string.heat_sign_required, Toast.LENGTH_LONG).show();
            return;
        }
        HeatEventObject event = new HeatEventObject();
        event.setAnimal(mAnimal.getObjectGuid());
        // The event stores each picked object's field result, as a String, not the object itself.
        event.setHeatSign((String) mHeatSign.getFieldResult());
        event.setHeatCode(mHeatCode == null ? null : (String) mHeatCode.getFieldResult());
        // The heat time is the moment accept is tapped.
        event.setHeatDateTime(DateParser.getFormDate(new Date(), HeatEventObject.class, true));
        // The event is created directly or handed to the caller, and the screen closes either way.
        if (mListener == null)
            CreateUpdateHandlerKt.create(event, mAnimal.getObjectGuid());
        else
            mListener.onAccept(event);
        popBackStack();
    };
}
