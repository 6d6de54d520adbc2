/*
 * Shows a two-column grid of image buttons, one per AnimalActions value, for a single animal, and
 * opens a FormFragment for the matching event class when a button is tapped. The grid is built in
 * onViewCreated. Each button's click handler and its enabled or dimmed state are set later, in a
 * Handler post, from the animal's reproduction data. If the animal object is no longer valid, the
 * app relaunches its own launch activity and the process exits. When a form closes,
 * mFormFragmentListener forwards the event to the host's AnimalActionsFragmentListener.
 */
package com.bralador.delprotouch.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.R;
import com.bralador.delprotouch.form.FormFragment;
import com.bralador.delprotouch.model.AbortionEventObject;
import com.bralador.delprotouch.model.AnimalNoteEventObject;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.model.BCSEventObject;
import com.bralador.delprotouch.model.CalvingNoteObject;
import com.bralador.delprotouch.model.DiagnosesAndTreatmentEventObject;
import com.bralador.delprotouch.model.DryOffEventObject;
import com.bralador.delprotouch.model.GroupChangeEventObject;
import com.bralador.delprotouch.model.HeatEventObject;
import com.bralador.delprotouch.model.InseminationEventObject;
import com.bralador.delprotouch.model.PregnancyCheckEventObject;
import com.bralador.delprotouch.model.enums.AnimalActions;
import com.bralador.delprotouch.util.HeaderUtils;

public class AnimalActionsFragment extends AbstractFragment {

    /**
     * Implemented by the host and called whenever a form opened from this grid reports that it
     * closed.
     */
    public interface AnimalActionsFragmentListener {
        void onCloseFragment();
    }

    private AnimalActionsFragmentListener mListener;

    /**
     * The listener and animal are stored straight into fields rather than an arguments Bundle, so
     * they live only on this instance. onActionClick, setWorkflow and checkIfAnimalValid use
     * mAnimal without a null check.
     */
    public static AbstractFragment newInstance(AnimalActionsFragmentListener listener, AnimalObject animal) {
        AnimalActionsFragment fragment = new AnimalActionsFragment();
        fragment.setListener(listener);
        fragment.mAnimal = animal;

        return fragment;
    }

    private AnimalObject mAnimal;
    private LinearLayoutCompat mActionGrid;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_animal_actions, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mActionGrid = view.findViewById(R.id.fragment_animal_actions_grid);

        // Actions are laid out two per row by index parity: index 0 starts row A, index 1 joins
        // row A, index 2 starts row B, and so on. With an odd count, the last row holds one button
        // that fills the whole width.
        AnimalActions[] actions = AnimalActions.values();
        LinearLayoutCompat currentRow = null;
        int counter = 0;
        for (AnimalActions action : actions) {
            int column = counter % 2;
            // The null test only matters on the first pass, where column is already 0; it keeps
            // currentRow non-null for addView below.
            if (currentRow == null || column == 0) {
                currentRow = new LinearLayoutCompat(getContext());
                currentRow.setOrientation(LinearLayoutCompat.HORIZONTAL);
            }

            int padding = getResources().getDimensionPixelOffset(R.dimen.animal_action_padding);
            Log.i("AnimalAction", "padding: " + padding);

            AppCompatImageView actionView = new AppCompatImageView(getContext());
            actionView.setPadding(padding, padding, padding, padding);
            actionView.setImageResource(action.drawableResID);
            actionView.setBackgroundResource(R.drawable.button_bg);
            // Zero width with weight 1 splits each row equally between its buttons.
            actionView.setLayoutParams(new LinearLayoutCompat.LayoutParams(0, LinearLayoutCompat.LayoutParams.MATCH_PARENT, 1.f));
            currentRow.addView(actionView);

            // Posting defers click wiring and enable rules until after onViewCreated returns, so a
            // button has no click listener until its queued task runs.
            new Handler().post(() -> setWorkflow(action, actionView));

            // A row is attached to the grid only when it is created, so the second button added to
            // it later appears in an already-attached row. The weight of 1 with zero height gives
            // every row an equal share of the grid's height.
            if (column == 0) {
                currentRow.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, 0, 1.f));
                mActionGrid.addView(currentRow);
            }

            counter++;
        }

        mActionGrid.invalidate();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The header is filled in a post so it runs after onResume has finished; it is skipped if
        // no animal was supplied.
        new Handler().post(() -> {
            if (mAnimal != null) {
                HeaderUtils.fillHeader(this, mAnimal);
            }
        });
    }

    public void setListener(AnimalActionsFragmentListener listener) {
        this.mListener = listener;
    }

    /**
     * Maps each action to the model class that FormFragment.newInstance builds its form from,
     * always passing mAnimal and the shared close listener. ChangeTransponderId edits the
     * AnimalObject itself. Actions without a case do nothing.
     */
    private void onActionClick(AnimalActions action) {

        switch (action) {
            case Heat:
                changeFragment(FormFragment.newInstance(HeatEventObject.class, mAnimal, mFormFragmentListener));
                break;
            case Insemination:
                changeFragment(FormFragment.newInstance(InseminationEventObject.class, mAnimal, mFormFragmentListener));
                break;
            case PregCheck:
                changeFragment(FormFragment.newInstance(PregnancyCheckEventObject.class, mAnimal, mFormFragmentListener));
                break;
            case DryOff:
                changeFragment(FormFragment.newInstance(DryOffEventObject.class, mAnimal, mFormFragmentListener));
                break;
            case Abortion:
                // This is an exact, case-sensitive match on "Dry", while setWorkflow uses
                // contains. Answering yes opens the abortion form anyway. Answering no only shows
                // a second message with an OK button that does nothing.
                if (mAnimal.realmGet$reproductionStatus().equals("Dry")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage(R.string.abortion_on_dry_valid_msg);
                    builder.setPositiveButton(android.R.string.yes,
                            (DialogInterface dialog, int which) -> changeFragment(FormFragment.newInstance(AbortionEventObject.class, mAnimal, mFormFragmentListener)));
                    builder.setNegativeButton(android.R.string.no,
                            (DialogInterface dialog, int which) -> {
                                AlertDialog.Builder internalBuilder = new AlertDialog.Builder(AnimalActionsFragment.this.getContext());
                                internalBuilder.setMessage(R.string.abortion_on_dry_positive);
                                internalBuilder.setPositiveButton(android.R.string.ok, null);
                                internalBuilder.show();
                            });
                    builder.show();
                } else {
                    changeFragment(FormFragment.newInstance(AbortionEventObject.class, mAnimal, mFormFragmentListener));
                }
                break;
            case GroupChange:
                changeFragment(FormFragment.newInstance(GroupChangeEventObject.class, mAnimal, mFormFragmentListener));
                break;
            case Notes:
                changeFragment(FormFragment.newInstance(AnimalNoteEventObject.class, mAnimal, mFormFragmentListener));
                break;
            case DiagnosisTreatment:
                changeFragment(FormFragment.newInstance(DiagnosesAndTreatmentEventObject.class, mAnimal, mFormFragmentListener));
                break;
            case ChangeTransponderId:
                changeFragment(FormFragment.newInstance(AnimalObject.class, mAnimal, mFormFragmentListener));
                break;
            case CalvingNote:
                changeFragment(FormFragment.newInstance(CalvingNoteObject.class, mAnimal, mFormFragmentListener));
                break;
            case BCS:
                changeFragment(FormFragment.newInstance(BCSEventObject.class, mAnimal, mFormFragmentListener));
                break;
            default:
                break;
        }
    }

    /**
     * The click listener is attached before the validity check, then the button is dimmed to 0.3
     * alpha and disabled, or left at full alpha, by the rules below. A disabled view does not
     * deliver clicks, so onActionClick never runs for dimmed actions.
     */
    private void setWorkflow(AnimalActions action, AppCompatImageView actionView) {

        actionView.setOnClickListener((View v) -> onActionClick(action));


        // checkIfAnimalValid returns true only when the animal is invalid and no launch intent was
        // found, so the state rules are skipped. When a launch intent exists, the process has
        // already exited.
        if (checkIfAnimalValid()) {
            return;
        }

        try {
            switch (action) {
                case Heat:
                case Insemination:
                    // Heat and Insemination are blocked for a pregnant animal or any status
                    // containing "Calf".
                    if (mAnimal.isAnimalPregnant() || mAnimal.getReproductionStatus().contains("Calf")) {
                        actionView.setAlpha(0.3f);
                        actionView.setEnabled(false);
                        break;
                    }
                    actionView.setAlpha(1.f);
                    break;
                // Pregnancy check is the reverse: it is allowed only when the animal is pregnant
                // or bred.
                case PregCheck:
                    if (mAnimal.isAnimalPregnant() || mAnimal.isAnimalBred()) {
                        actionView.setAlpha(1.f);
                    } else {
                        actionView.setAlpha(0.3f);
                        actionView.setEnabled(false);
                    }
                    break;
                case DryOff:
                    // Dry-off is blocked if drying off is already set or the status contains
                    // "Dry", "Heifer" or "Calf"; it is allowed otherwise.
                    if (mAnimal.getDryingOff() || mAnimal.getReproductionStatus().contains("Dry") || mAnimal.getReproductionStatus().contains("Heifer") || mAnimal.getReproductionStatus().contains("Calf")) {
                        actionView.setAlpha(0.3f);
                        actionView.setEnabled(false);
                        break;
                    }
                    actionView.setAlpha(1.f);
                    break;
                // Abortion, and Calving note below, are enabled only for a pregnant animal.
                case Abortion:
                    if (!mAnimal.isAnimalPregnant()) {
                        actionView.setAlpha(0.3f);
                        actionView.setEnabled(false);
                        break;
                    }
                    actionView.setAlpha(1.f);
                    break;
                case CalvingNote:
                    Log.i("ReproStatus", mAnimal.getReproductionStatus());
                    if (!mAnimal.isAnimalPregnant()) {
                        actionView.setAlpha(0.3f);
                        actionView.setEnabled(false);
                        break;
                    }
                    actionView.setAlpha(1.f);
                    break;
                // Every other action stays enabled at full alpha.
                default:
                    actionView.setAlpha(1.f);
                    break;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
            checkIfAnimalValid();
        }
    }

    /**
     * Returns false while the animal is valid. Otherwise it starts the package's launch intent
     * with FLAG_ACTIVITY_CLEAR_TOP and calls System.exit(0). It returns true only when no launch
     * intent could be found.
     */
    private boolean checkIfAnimalValid() {
        if (mAnimal.isValid()) {
            return false;
        }
        Log.d("AnimalActionFragment", "Animal is not valid");

        // Restart the app when the animal object is no longer valid
        Intent mStartActivity = DelProTouchApplication.getInstance().getPackageManager().getLaunchIntentForPackage(DelProTouchApplication.getInstance().getPackageName());

        if (mStartActivity != null) {
            Log.d("FillHeader", "App restart");
            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            DelProTouchApplication.getInstance().startActivity(mStartActivity);
            System.exit(0);
        }

        return true;
    }

    /**
     * Shared by every form opened from this grid. The null check lets the fragment work without a
     * host listener.
     */
    private FormFragment.FormFragmentListener mFormFragmentListener = new FormFragment.FormFragmentListener() {
        @Override
        public void onCloseFragment() {
            if (mListener != null)
                mListener.onCloseFragment();
        }
    };
}
