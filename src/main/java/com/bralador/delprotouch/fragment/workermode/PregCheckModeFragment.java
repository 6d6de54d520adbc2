/*
 * Shows a pregnancy-check screen for one animal and turns the worker's choice into an event.
 * onViewCreated wires the three result toggles and the accept and decline buttons, then shapes the
 * screen by reproduction status. Fresh, Open or Calf disables every input. A pregnant animal gets
 * two buttons, with the negative one labelled as abortion. Any other animal shows days since
 * insemination plus an insemination count. The toggle listeners keep at most one result in
 * mResult, and the accept listener sends it to a follow-up fragment, an abortion event or a
 * pregnancy-check event, delivered to the optional listener or created directly before the
 * fragment pops itself.
 */
package com.bralador.delprotouch.fragment.workermode;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.dataprovider.EventProvider;
import com.bralador.delprotouch.form.FormFragment;
import com.bralador.delprotouch.fragment.AbstractFragment;
import com.bralador.delprotouch.model.AbortionEventObject;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.model.InseminationEventObject;
import com.bralador.delprotouch.model.PregnancyCheckEventObject;
import com.bralador.delprotouch.model.interfaces.GatewayEventObject;
import com.bralador.delprotouch.speech.SpeechUtils;
import com.bralador.delprotouch.sync.CreateUpdateHandlerKt;
import com.bralador.delprotouch.util.DateParser;
import com.bralador.delprotouch.util.HeaderUtils;
import com.bralador.delprotouch.util.Preferences;

import java.util.Date;

public class PregCheckModeFragment extends AbstractFragment {
    /**
     * Set only through newInstance, and dereferenced unchecked in onViewCreated and onResume, so
     * the fragment must be built through a factory with a non-null animal.
     */
    private AnimalObject mAnimal;

    private TextView mPositiveBtn;
    private TextView mNegativeBtn;
    private TextView mUncertainBtn;
    /**
     * Holds "Positive", "Negative", "Uncertain" or null when no toggle is selected; the accept
     * listener does nothing while it is null.
     */
    private String mResult;

    /**
     * May be null; then sendEvent creates the event itself, and decline and back notify nobody.
     */
    private FormFragment.EditFormFragmentListener mListener;

    /**
     * Filled by addParameter; assigned in onViewCreated before the first addParameter call,
     * including the one from the insemination query callback.
     */
    private LinearLayoutCompat mParams;

    /**
     * Passes a null listener, so accepted events go straight to CreateUpdateHandlerKt.create.
     */
    public static AbstractFragment newInstance(AnimalObject animal) {
        return newInstance(animal, null);
    }

    public static AbstractFragment newInstance(AnimalObject animal, FormFragment.EditFormFragmentListener listener) {
        PregCheckModeFragment fragment = new PregCheckModeFragment();
        fragment.mAnimal = animal;
        fragment.mListener = listener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_preg_check_mode, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hideKeyboardFrom();
        View accept = view.findViewById(R.id.fragment_preg_check_mode_accept_button);
        accept.setOnClickListener(mAcceptBtnListener);
        AppCompatImageView acceptIcon = view.findViewById(R.id.fragment_preg_check_mode_accept_icon);
        mParams = view.findViewById(R.id.fragment_preg_check_mode_params);

        mPositiveBtn = view.findViewById(R.id.fragment_preg_check_mode_positive);
        mPositiveBtn.setOnClickListener(mPositiveBtnListener);
        mNegativeBtn = view.findViewById(R.id.fragment_preg_check_mode_negative);
        mNegativeBtn.setOnClickListener(mNegativeBtnListener);
        mUncertainBtn = view.findViewById(R.id.fragment_preg_check_mode_uncertain);
        mUncertainBtn.setOnClickListener(mUncertainBtnListener);
        View decline = view.findViewById(R.id.fragment_preg_check_mode_decline_button);
        decline.setOnClickListener(mDeclineListener);
        view.findViewById(R.id.fragment_preg_check_mode_root);

        String ttsError = null;
        // getReproductionStatus() must be non-null here, since equals is called on its result.
        if (mAnimal.getReproductionStatus().equals("Fresh")
                || mAnimal.getReproductionStatus().equals("Open")
                || mAnimal.getReproductionStatus().equals("Calf")) {
            // The empty value leaves only the label text visible in the row.
            addParameter(R.string.preg_check_not_possible, "");
            accept.setBackgroundResource(R.color.grey);
            acceptIcon.setImageResource(R.drawable.ic_accept_lg);
            // With accept and all three toggles disabled, mResult stays null and no event can be
            // sent; ttsError makes the speech call add the "wrong" message.
            accept.setEnabled(false);
            mPositiveBtn.setEnabled(false);
            mPositiveBtn.setTextColor(getResources().getColor(R.color.medium_grey));
            mNegativeBtn.setEnabled(false);
            mNegativeBtn.setTextColor(getResources().getColor(R.color.medium_grey));
            mUncertainBtn.setEnabled(false);
            mUncertainBtn.setTextColor(getResources().getColor(R.color.medium_grey));
            ttsError = getString(R.string.wrong);
        } else if (mAnimal.isAnimalPregnant()) {
            addParameter(R.string.days_pregnant, mAnimal.getDaysPregnant().toString());
            mUncertainBtn.setVisibility(View.GONE);
            // Hiding the uncertain toggle and giving the positive and negative buttons this same
            // params object with weight 2 makes the two remaining buttons equally wide.
            LinearLayoutCompat.LayoutParams params = (LinearLayoutCompat.LayoutParams) mPositiveBtn.getLayoutParams();
            params.weight = 2.0f;
            mPositiveBtn.setLayoutParams(params);
            mNegativeBtn.setLayoutParams(params);
            // For a pregnant animal, accept with "Negative" goes to sendAbortion instead of
            // sending a pregnancy-check result.
            mNegativeBtn.setText(R.string.abortion);
        } else {
            addParameter(R.string.days_since_insemination, mAnimal.getDaysSinceLastInsemination().toString());
            // Queries inseminations for this lactation number and animal guid; the count row is
            // added when the callback runs, so it follows the days-since-insemination row.
            new EventProvider<>(mRealm, InseminationEventObject.class).getInseminatiton(list ->
                            addParameter(R.string.number_of_insem, String.valueOf(list.size())),
                    mAnimal.getLactationNumber(), mAnimal.getObjectGuid());
        }
        // Speech runs in every branch; ttsError is non-null only when the check is not possible.
        SpeechUtils.getInstance(getContext(), null).speak(Preferences.getTTSPregCheckMode(), mAnimal, ttsError);
    }

    @Override
    public void onResume() {
        super.onResume();
        View root = getView().findViewById(R.id.fragment_preg_check_mode_root);
        // Runs on every resume, so returning from a child fragment repaints the root and header:
        // green for pregnant or bred, red otherwise.
        if (mAnimal.isAnimalPregnant() || mAnimal.isAnimalBred()) {
            root.setBackgroundResource(R.color.green);
            HeaderUtils.changeHeaderColor(this, R.color.green);
        } else {
            root.setBackgroundResource(R.color.red);
            HeaderUtils.changeHeaderColor(this, R.color.red);
        }
        HeaderUtils.fillWorkerModeHeader(this, mAnimal);
    }

    @Override
    public void popBackStack() {
        // Undoes the header tint applied in onResume before the fragment leaves.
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
     * Tapping a selected toggle clears it, and selecting one clears the other two. For example,
     * tap Positive gives "Positive", then Negative gives "Negative" with Positive deselected, then
     * Negative again gives null.
     */
    private View.OnClickListener mPositiveBtnListener = (View v) -> {
        v.setSelected(!v.isSelected());
        mNegativeBtn.setSelected(false);
        mUncertainBtn.setSelected(false);
        if (v.isSelected())
            mResult = "Positive";
        else
            mResult = null;
    };

    private View.OnClickListener mNegativeBtnListener = (View v) -> {
        v.setSelected(!v.isSelected());
        mPositiveBtn.setSelected(false);
        mUncertainBtn.setSelected(false);
        if (v.isSelected())
            mResult = "Negative";
        else
            mResult = null;
    };

    private View.OnClickListener mUncertainBtnListener = (View v) -> {
        v.setSelected(!v.isSelected());
        mNegativeBtn.setSelected(false);
        mPositiveBtn.setSelected(false);
        if (v.isSelected())
            mResult = "Uncertain";
        else
            mResult = null;
    };

    /**
     * Notifies the listener and leaves without sending any event.
     */
    private View.OnClickListener mDeclineListener = (View v) -> {
        if (mListener != null)
            mListener.onDecline();
        popBackStack();
    };

    /**
     * Positive on a "Bred" animal sends nothing here and opens either PregCheckStatusFragment or
     * PregCheckInseminationFragment, depending on the preference. Negative on a pregnant animal
     * becomes an abortion. Every other combination, such as Uncertain or Negative on a bred
     * animal, is sent as a pregnancy-check result.
     */
    private View.OnClickListener mAcceptBtnListener = (View v) -> {
        if (mResult != null) {
            if (mResult.equals("Positive")
                    && mAnimal.getReproductionStatus().equals("Bred")) {
                if (Preferences.getUsePregCheckStatus())
                    changeFragment(PregCheckStatusFragment.Companion.newInstance(mAnimal, mListener));
                else changeFragment(PregCheckInseminationFragment.newInstance(mAnimal, null, mListener));
            } else if (mResult.equals("Negative")
                    && mAnimal.isAnimalPregnant()) {
                sendAbortion();
            } else {
                sendPregCheckResult(mResult);
            }
        }
    };

    /**
     * The event carries the animal's object guid, the result string and the current date formatted
     * by DateParser for this event class. When the change-group preference is on,
     * WorkflowModeFragment receives the unsent event to finish.
     */
    private void sendPregCheckResult(String result) {
        PregnancyCheckEventObject event = new PregnancyCheckEventObject();
        event.setAnimal(mAnimal.getObjectGuid());
        event.setResult(result);
        event.setPregnancyDateTime(DateParser.getFormDate(new Date(), PregnancyCheckEventObject.class));
        if (Preferences.getShowChangeGroup(PregnancyCheckEventObject.class))
            changeFragment(WorkflowModeFragment.newInstance(PregnancyCheckEventObject.class, mAnimal, mListener, event));
        else
            sendEvent(event);
    }

    /**
     * Built like sendPregCheckResult but with no result value, and routed the same way through the
     * change-group preference.
     */
    private void sendAbortion() {
        AbortionEventObject event = new AbortionEventObject();
        event.setAnimal(mAnimal.getAnimalGuid());
        event.setAbortionDateTime(DateParser.getFormDate(new Date(), AbortionEventObject.class));
        if (Preferences.getShowChangeGroup(AbortionEventObject.class))
            changeFragment(WorkflowModeFragment.newInstance(AbortionEventObject.class, mAnimal, mListener, event));
        else
            sendEvent(event);
    }

    /**
     * With a listener, the listener takes the event; without one, it is created here under the
     * animal's object guid. The fragment pops in both cases.
     */
    private void sendEvent(GatewayEventObject event) {
        if (mListener == null)
            CreateUpdateHandlerKt.create(event, mAnimal.getObjectGuid());
        else
            mListener.onAccept(event);
        popBackStack();
    }

    /**
     * Builds one horizontal row and appends it to mParams, so rows appear in call order. The label
     * has width 0 and weight 1, so it takes the remaining space, while the value wraps its content
     * at the right edge. Margins from header_margin apply on the left, right and bottom.
     */
    private void addParameter(@StringRes int labelResId, String valueStr) {
        LinearLayoutCompat.LayoutParams paramsParent = new LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        paramsParent.leftMargin = getResources().getDimensionPixelOffset(R.dimen.header_margin);
        paramsParent.rightMargin = getResources().getDimensionPixelOffset(R.dimen.header_margin);
        paramsParent.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.header_margin);

        LinearLayoutCompat parent = new LinearLayoutCompat(getContext());
        parent.setOrientation(LinearLayoutCompat.HORIZONTAL);
        parent.setLayoutParams(paramsParent);

        AppCompatTextView label = new AppCompatTextView(getContext());
        AppCompatTextView value = new AppCompatTextView(getContext());
        LinearLayoutCompat.LayoutParams paramsChild1 = new LinearLayoutCompat.LayoutParams(
                0, LinearLayoutCompat.LayoutParams.WRAP_CONTENT, 1.0f);
        label.setLayoutParams(paramsChild1);
        label.setText(labelResId);
        label.setTextColor(Color.WHITE);

        LinearLayoutCompat.LayoutParams paramsChild2 = new LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        value.setLayoutParams(paramsChild2);
        value.setText(valueStr);
        value.setTextColor(Color.WHITE);

        parent.addView(label);
        parent.addView(value);
        mParams.addView(parent);
    }
}
