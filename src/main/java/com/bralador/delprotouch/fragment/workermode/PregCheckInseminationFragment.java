/*
 * Last step of a positive pregnancy check: it lists the animal's inseminations in the current
 * lactation as buttons and sends a PregnancyCheckEventObject with the chosen one, or with none.
 * newInstance sets the animal, status and listener directly on the instance, and onViewCreated
 * reads them, so they must be set before the view exists. addItem and the button click handlers
 * share mSelectedInsemination and mInseminationButtons. sendPregCheck reads the selection when
 * Accept is tapped and hands the event to the workflow screen, to the listener, or to
 * CreateUpdateHandlerKt.
 */
package com.bralador.delprotouch.fragment.workermode;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.adapter.ParameterListAdapter;
import com.bralador.delprotouch.dataprovider.EventProvider;
import com.bralador.delprotouch.form.FormFragment;
import com.bralador.delprotouch.fragment.AbstractFragment;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.model.InseminationEventObject;
import com.bralador.delprotouch.model.PregnancyCheckEventObject;
import com.bralador.delprotouch.sync.CreateUpdateHandlerKt;
import com.bralador.delprotouch.util.AppConst;
import com.bralador.delprotouch.util.DateParser;
import com.bralador.delprotouch.util.HeaderUtils;
import com.bralador.delprotouch.util.Preferences;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Last step of a positive pregnancy check on a bred animal: picks the effective insemination of
 * the current lactation. The latest one is preselected; declining records the check without one.
 */
public class PregCheckInseminationFragment extends AbstractFragment {
    /**
     * Supplies the guid, the lactation number, the days since insemination and the header contents
     * used below.
     */
    private AnimalObject mAnimal;
    private String mPregCheckStatus;
    /**
     * Decides where the event goes when the workflow screen is skipped, and is also passed on to
     * that screen.
     */
    private FormFragment.EditFormFragmentListener mListener;

    /**
     * Null when nothing is selected; Accept then sends no effective insemination, the same as
     * Decline.
     */
    private InseminationEventObject mSelectedInsemination;
    /**
     * Buttons in display order; each click walks this list so that at most one stays selected.
     */
    private final List<View> mInseminationButtons = new ArrayList<>();

    /**
     * pregCheckStatus is the key of the status picked before, or null.
     */
    public static AbstractFragment newInstance(AnimalObject animal, String pregCheckStatus, FormFragment.EditFormFragmentListener listener) {
        PregCheckInseminationFragment fragment = new PregCheckInseminationFragment();
        fragment.mAnimal = animal;
        fragment.mPregCheckStatus = pregCheckStatus;
        fragment.mListener = listener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_preg_check_insemination, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hideKeyboardFrom();
        HeaderUtils.fillHeader(this, mAnimal);

        // The field is read when Accept is tapped, not when the listener is set, so it holds the
        // selection at that moment.
        view.findViewById(R.id.fragment_preg_check_insemination_accept_button).setOnClickListener(v -> sendPregCheck(mSelectedInsemination));
        view.findViewById(R.id.fragment_preg_check_insemination_decline_button).setOnClickListener(v -> sendPregCheck(null));

        ParameterListAdapter adapter = new ParameterListAdapter();
        ((ListView) view.findViewById(R.id.fragment_preg_check_insemination_params)).setAdapter(adapter);
        adapter.addParameter(R.string.days_since_insemination, getObjectAsString(mAnimal.getDaysSinceLastInsemination()));

        // onViewCreated can run again on this instance with a fresh view, so buttons from an
        // earlier view are dropped before new ones are added.
        mInseminationButtons.clear();
        mSelectedInsemination = null;
        // Sorted with the latest insemination first, which is preselected.
        new EventProvider<>(mRealm, InseminationEventObject.class).getInseminatiton(list -> {
            adapter.addParameter(R.string.number_of_insem, String.valueOf(list.size()));
            for (InseminationEventObject insemination : list) {
                // Only the first item gets true, because addItem stores it in
                // mSelectedInsemination and every later call then sees a non-null field. With
                // three inseminations, the first is selected and the other two are not; with none,
                // nothing is selected.
                addItem(insemination, mSelectedInsemination == null);
            }
        }, mAnimal.getLactationNumber(), mAnimal.getObjectGuid());
    }

    @Override
    public void onResume() {
        super.onResume();
        HeaderUtils.changeHeaderColor(this, R.color.green);
        HeaderUtils.fillWorkerModeHeader(this, mAnimal);
    }

    /**
     * A positive result, with the status and effective insemination picked, goes through the
     * workflow screen when change-group is enabled for pregnancy checks.
     */
    private void sendPregCheck(InseminationEventObject effectiveInsemination) {
        PregnancyCheckEventObject event = new PregnancyCheckEventObject();
        event.setAnimal(mAnimal.getObjectGuid());
        event.setResult(AppConst.POSITIVE);
        event.setPregnancyDateTime(DateParser.getFormDate(new Date(), PregnancyCheckEventObject.class));
        event.setPregnancyCheckStatus(mPregCheckStatus);
        event.setEffectiveInsemination(effectiveInsemination == null ? null : effectiveInsemination.getObjectGuid());
        // The event is not saved here; WorkflowModeFragment receives it together with the animal
        // and the listener.
        if (Preferences.getShowChangeGroup(PregnancyCheckEventObject.class)) {
            changeFragment(WorkflowModeFragment.newInstance(PregnancyCheckEventObject.class, mAnimal, mListener, event));
        } else {
            // Without a listener the event is created at once for the animal's guid; with one, the
            // listener decides what happens to it.
            if (mListener == null)
                CreateUpdateHandlerKt.create(event, mAnimal.getObjectGuid());
            else
                mListener.onAccept(event);
            // The green header set in onResume is undone before leaving, then the back stack
            // returns to the WorkerMode entry.
            HeaderUtils.restartHeaderColor(this);
            popBackStack("WorkerMode");
        }
    }

    /**
     * One button per insemination; tapping the selected one again clears the selection.
     */
    private void addItem(InseminationEventObject insemination, boolean selected) {
        AppCompatTextView tv = new AppCompatTextView(getContext());
        tv.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT));
        tv.setTextColor(getResources().getColorStateList(R.color.button_text));
        tv.setBackgroundResource(R.drawable.button_bg);
        tv.setText(insemination.toString());
        int padding = getResources().getDimensionPixelSize(R.dimen.layout_padding);
        tv.setPadding(padding, padding, padding, padding);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.worker_mode_button_text_size));
        tv.setTag(insemination);
        tv.setSelected(selected);
        if (selected) {
            mSelectedInsemination = insemination;
        }
        // A button ends up selected only if it was the one tapped and was not already selected.
        // Example: with A selected, tapping B turns A off and B on, and the field becomes B;
        // tapping B again turns all off, and the field becomes null. The field is set after the
        // loop, so it reads the new state.
        tv.setOnClickListener(v -> {
            for (View button : mInseminationButtons) {
                button.setSelected(button == v && !button.isSelected());
            }
            mSelectedInsemination = v.isSelected() ? (InseminationEventObject) v.getTag() : null;
        });

        LinearLayoutCompat list = getView().findViewById(R.id.fragment_preg_check_insemination_list);
        list.addView(tv);
        mInseminationButtons.add(tv);

        // A 2 px grey line follows every button, including the last one.
        View divider = new View(getContext());
        divider.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, 2));
        divider.setBackgroundResource(R.color.medium_grey);
        list.addView(divider);
    }
}
