/*
 * Worker-mode insemination step for one animal. onViewCreated fills a parameter list, including a
 * count of this lactation's inseminations, and restores the last used semen or bull from
 * Preferences. It wires pickers for method, semen, bull and breeder. The chosen method decides
 * whether the semen row or the bull row is shown and which one accept requires. A pregnant animal
 * or calf disables accept and colours the screen red. Accept validates the choices, stores the
 * last semen or bull id, builds an unsaved InseminationEventObject and moves on to
 * InseminationHeatFragment with the same listener. Breeder picks are reported to mBreederListener.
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
import com.bralador.delprotouch.dataprovider.BreedingPersonProvider;
import com.bralador.delprotouch.dataprovider.BullProvider;
import com.bralador.delprotouch.dataprovider.CodeSetProvider;
import com.bralador.delprotouch.dataprovider.EventProvider;
import com.bralador.delprotouch.dataprovider.SemenProvider;
import com.bralador.delprotouch.form.FormFragment;
import com.bralador.delprotouch.form.OnFormListClick;
import com.bralador.delprotouch.fragment.AbstractFragment;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.model.BreedingPersonObject;
import com.bralador.delprotouch.model.BullObject;
import com.bralador.delprotouch.model.CodeSetItemObject;
import com.bralador.delprotouch.model.CodeSetObject;
import com.bralador.delprotouch.model.InseminationEventObject;
import com.bralador.delprotouch.model.SemenObject;
import com.bralador.delprotouch.model.enums.CodeSets;
import com.bralador.delprotouch.speech.SpeechUtils;
import com.bralador.delprotouch.util.AppConst;
import com.bralador.delprotouch.util.DateParser;
import com.bralador.delprotouch.util.HeaderUtils;
import com.bralador.delprotouch.util.Preferences;
import com.bralador.delprotouch.util.PropertyUtils;

import java.util.ArrayList;
import java.util.Date;

/**
 * Worker-mode screen for one insemination: method, semen or bull and breeder. Accept builds the
 * insemination and goes on to the heat observation step (InseminationHeatFragment).
 */
public class InseminationModeFragment extends AbstractFragment {

    /**
     * Told about the breeder picked here, so the next animal starts with the same breeder.
     */
    public interface BreederListener {
        void onBreederChanged(BreedingPersonObject breeder);
    }

    private AnimalObject mAnimal;
    /**
     * Starts as the breeder passed in by the caller and is replaced by a pick. Accept leaves the
     * event's breeder unset when this is null.
     */
    private BreedingPersonObject mBreeder;
    private BreederListener mBreederListener;
    /**
     * Passed on to InseminationHeatFragment. Here it only receives decline and back.
     */
    private FormFragment.EditFormFragmentListener mListener;

    /**
     * There is no default method, so accept refuses until one is picked.
     */
    private CodeSetItemObject mMethod;
    private SemenObject mSemen;
    private BullObject mBull;

    /**
     * These rows are kept because showSemenOrBull toggles their visibility after every method
     * pick.
     */
    private View mSemenRow;
    private View mBullRow;

    public static AbstractFragment newInstance(AnimalObject animal, BreedingPersonObject breeder, BreederListener breederListener) {
        return newInstance(animal, breeder, breederListener, null);
    }

    /**
     * A non-null listener gets the events instead of having them created.
     */
    public static AbstractFragment newInstance(AnimalObject animal, BreedingPersonObject breeder, BreederListener breederListener,
                                               FormFragment.EditFormFragmentListener listener) {
        InseminationModeFragment fragment = new InseminationModeFragment();
        fragment.mAnimal = animal;
        fragment.mBreeder = breeder;
        fragment.mBreederListener = breederListener;
        fragment.mListener = listener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_insemination_mode, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hideKeyboardFrom();
        View accept = view.findViewById(R.id.fragment_insemination_mode_accept_button);
        accept.setOnClickListener(mAcceptBtnListener);
        view.findViewById(R.id.fragment_insemination_mode_decline_button).setOnClickListener(mDeclineListener);
        mSemenRow = view.findViewById(R.id.fragment_insemination_mode_semen);
        mBullRow = view.findViewById(R.id.fragment_insemination_mode_bull);

        ParameterListAdapter adapter = new ParameterListAdapter();
        ((ListView) view.findViewById(R.id.fragment_insemination_mode_list)).setAdapter(adapter);

        // Stays null when insemination is possible, so the speech prompt carries no error text.
        String ttsError = null;
        // A pregnant animal or a calf cannot be inseminated, so accept is disabled.
        if (mAnimal.isAnimalPregnant() || mAnimal.getReproductionStatus().contains("Calf")) {
            adapter.addParameter(R.string.insemination_not_possible, "");
            accept.setEnabled(false);
            accept.setBackgroundResource(R.color.grey);
            ttsError = getString(R.string.wrong);
        }
        adapter.addParameter(R.string.days_since_insemination, getObjectAsString(mAnimal.getDaysSinceLastInsemination()));
        // Adds a row with the number of insemination events found for this animal and its current
        // lactation number. For example, two returned events show "2".
        new EventProvider<>(mRealm, InseminationEventObject.class).getInseminatiton(list ->
                        adapter.addParameter(R.string.number_of_insem, getObjectAsString(list.size())),
                mAnimal.getLactationNumber(), mAnimal.getObjectGuid());
        adapter.addParameter(R.string.days_in_milk, getObjectAsString(mAnimal.getDaysInMilk()));
        adapter.addParameter(R.string.avg_daily_yield_last_7_days, PropertyUtils.getTwoDecimalFormatVal(mAnimal.getSevenDayAverageYield()));
        adapter.addParameter(R.string.hours_since_high_act, getObjectAsString(mAnimal.getHoursSinceHighActivityAndLevel()));
        adapter.addParameter(R.string.relative_activity, getObjectAsString(mAnimal.getRelativeActivity()));

        // The semen and bull of the previous insemination are offered again.
        if (Preferences.getLastSemenId() >= 0) {
            mSemen = new SemenProvider(mRealm).getSemen(Preferences.getLastSemenId());
        }
        if (!Preferences.getLastBullId().isEmpty()) {
            mBull = new BullProvider(mRealm).getBull(Preferences.getLastBullId());
        }
        // If a provider returns null, for example when no stored id was found, setText shows an
        // empty value.
        setText(R.id.fragment_insemination_mode_semen_val, mSemen);
        setText(R.id.fragment_insemination_mode_bull_val, mBull);
        setText(R.id.fragment_insemination_mode_breeder_val, mBreeder);
        // With no method picked yet, isNatural is false, so the semen row is shown and the bull
        // row is hidden.
        showSemenOrBull();

        view.findViewById(R.id.fragment_insemination_mode_method).setOnClickListener(new OnFormListClick<CodeSetItemObject>(getFragmentManager()) {
            @Override
            public void getItems() {
                // The method options come from the InseminationMethods code set. A missing code
                // set gives an empty list instead of a null.
                CodeSetObject codeSet = new CodeSetProvider(mRealm).getCodeSet(CodeSets.InseminationMethods);
                setItems(codeSet == null ? new ArrayList<>() : codeSet.getItems());
            }

            @Override
            public void onItemClick(CodeSetItemObject item) {
                mMethod = item;
                setText(R.id.fragment_insemination_mode_method_val, item);
                // After each method pick the rows are switched again. An earlier semen or bull
                // selection is kept but used only if it matches the method.
                showSemenOrBull();
            }
        });

        mSemenRow.setOnClickListener(new OnFormListClick<SemenObject>(getFragmentManager()) {
            @Override
            public void getItems() {
                // The picker options arrive through the provider callback, which passes them
                // straight to setItems.
                new SemenProvider(mRealm).getSemens(this::setItems);
            }

            @Override
            public void onItemClick(SemenObject item) {
                mSemen = item;
                setText(R.id.fragment_insemination_mode_semen_val, item);
            }
        });

        mBullRow.setOnClickListener(new OnFormListClick<BullObject>(getFragmentManager()) {
            @Override
            public void getItems() {
                new BullProvider(mRealm).getBulls(this::setItems);
            }

            @Override
            public void onItemClick(BullObject item) {
                mBull = item;
                setText(R.id.fragment_insemination_mode_bull_val, item);
            }
        });

        view.findViewById(R.id.fragment_insemination_mode_breeder).setOnClickListener(new OnFormListClick<BreedingPersonObject>(getFragmentManager()) {
            @Override
            public void getItems() {
                new BreedingPersonProvider(mRealm).getBreeders(this::setItems);
            }

            @Override
            public void onItemClick(BreedingPersonObject item) {
                mBreeder = item;
                setText(R.id.fragment_insemination_mode_breeder_val, item);
                // The breeder listener is told about every pick, so the caller can start the next
                // animal with this breeder.
                if (mBreederListener != null) {
                    mBreederListener.onBreederChanged(item);
                }
            }
        });

        SpeechUtils.getInstance(getContext(), null).speak(Preferences.getTTSInseminationMode(), mAnimal, ttsError);
    }

    @Override
    public void onResume() {
        super.onResume();
        View root = getView().findViewById(R.id.fragment_insemination_mode_root);
        // Uses the same rule as the accept check in onViewCreated: red when insemination is not
        // possible, green otherwise.
        int color = mAnimal.isAnimalPregnant() || mAnimal.getReproductionStatus().contains("Calf") ? R.color.red : R.color.green;
        root.setBackgroundResource(color);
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
        if (mListener != null)
            mListener.onBack();
    }

    /**
     * Reads through getView, so it works only once the view exists. A null value shows empty text.
     */
    private void setText(int viewId, Object value) {
        ((TextView) getView().findViewById(viewId)).setText(value == null ? "" : value.toString());
    }

    /**
     * Natural service takes a bull, every other method a semen.
     */
    private boolean isNatural() {
        // The method's text must equal AppConst.NATURAL exactly. A null method counts as not
        // natural.
        return mMethod != null && AppConst.NATURAL.equals(mMethod.getText());
    }

    /**
     * Exactly one of the two rows is visible at any time.
     */
    private void showSemenOrBull() {
        mSemenRow.setVisibility(isNatural() ? View.GONE : View.VISIBLE);
        mBullRow.setVisibility(isNatural() ? View.VISIBLE : View.GONE);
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
        // Yields the string id of the first missing field, or 0 when complete. For example, a
        // natural method with no bull gives event_local_bull, any other method with no semen gives
        // event_semen, and no method at all gives event_insemination_method.
        int missing = mMethod == null ? R.string.event_insemination_method
                : isNatural() ? (mBull == null ? R.string.event_local_bull : 0)
                : (mSemen == null ? R.string.event_semen : 0);
        if (missing != 0) {
            // The missing field's name is formatted into the required-field message. Nothing is
            // saved and the screen stays open.
            Toast.makeText(getContext(), getString(R.string.form_field_required, getString(missing)), Toast.LENGTH_LONG).show();
            return;
        }
        InseminationEventObject event = new InseminationEventObject();
        event.setAnimal(mAnimal.getObjectGuid());
        // The insemination time is the moment accept is tapped.
        event.setInseminationDateTime(DateParser.getFormDate(new Date(), InseminationEventObject.class));
        event.setInseminationMethod(mMethod.code);
        // Only the bull or the semen is set, according to the method. Its id is saved to
        // Preferences now, even though the event is only handed on and not yet saved, so the next
        // animal starts with it.
        if (isNatural()) {
            event.setBull((String) mBull.getFieldResult());
            Preferences.setLastBullId((String) mBull.getFieldResult());
        } else {
            event.setSemen((Integer) mSemen.getFieldResult());
            Preferences.setLastSemenId((Integer) mSemen.getFieldResult());
        }
        if (mBreeder != null) {
            event.setBreeder((Integer) mBreeder.getFieldResult());
        }
        // The unsaved event and mListener go to the heat step, and this screen does not pop itself
        // here.
        changeFragment(InseminationHeatFragment.Companion.newInstance(mAnimal, mListener, event));
    };
}
