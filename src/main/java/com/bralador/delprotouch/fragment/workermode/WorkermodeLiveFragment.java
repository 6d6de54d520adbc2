/*
 * Lets the worker find an animal by typing or through advanced search, then opens the worker-mode
 * screen that fits it. mModes holds the chosen modes as string resource IDs. A single-mode
 * instance opens its mode for any animal, while a multi-select instance opens a mode only when the
 * animal is due for it. Typing refreshes the list, Done looks up an exact match, and a long press
 * opens the advanced search dialog; each path ends in runForAnimal. When no mode applies, the
 * animal's info is spoken and a "wrong" toast is shown. A back press sets a flag so backToMain
 * reopens WorkerModeDialog.
 */
package com.bralador.delprotouch.fragment.workermode;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.adapter.SearchAnimalListAdapter;
import com.bralador.delprotouch.dataprovider.AnimalProvider;
import com.bralador.delprotouch.dataprovider.BreedingPersonProvider;
import com.bralador.delprotouch.dialog.AdvanceSearchDialog;
import com.bralador.delprotouch.dialog.SearchListDialog;
import com.bralador.delprotouch.dialog.WorkerModeDialog;
import com.bralador.delprotouch.fragment.AbstractFragment;
import com.bralador.delprotouch.fragment.AnimalCardFragment;
import com.bralador.delprotouch.fragment.BackToMainListener;
import com.bralador.delprotouch.fragment.MainFragment;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.model.BreedingPersonObject;
import com.bralador.delprotouch.model.enums.ListType;
import com.bralador.delprotouch.model.enums.SearchOptions;
import com.bralador.delprotouch.model.enums.WorkerModes;
import com.bralador.delprotouch.speech.SpeechUtils;
import com.bralador.delprotouch.ui.LabeledEditText;
import com.bralador.delprotouch.util.Preferences;
import com.bralador.delprotouch.util.SimpleDialog;

import java.util.ArrayList;
import java.util.List;

public class WorkermodeLiveFragment extends AbstractFragment implements BackToMainListener {
    /**
     * String resource IDs that serve both as the screen title and as the mode keys compared in
     * runForAnimal.
     */
    private List<Integer> mModes = new ArrayList<>();
    SearchAnimalListAdapter mAdapter = new SearchAnimalListAdapter();
    /**
     * Kept so that each new "wrong" toast cancels the one still showing.
     */
    public Toast mWrong;
    private boolean mMultiSelectMode = false;
    /**
     * Set by onBackButtonPress; backToMain shows WorkerModeDialog only when this is set.
     */
    private boolean mBackPressed;
    /**
     * Loaded lazily as the default breeder, then replaced by the callback from
     * InseminationModeFragment, so later inseminations reuse the last chosen breeder.
     */
    private BreedingPersonObject mBreeder;

    LabeledEditText mSearch;

    public static Fragment newInstance(@StringRes int mode) {
        WorkermodeLiveFragment fragment = new WorkermodeLiveFragment();
        fragment.mModes.add(mode);
        return fragment;
    }

    /**
     * Stores each mode's labelId, matching the resource IDs that runForAnimal compares against.
     */
    public static Fragment newMultiSelectInstance(List<WorkerModes> modes) {
        WorkermodeLiveFragment fragment = new WorkermodeLiveFragment();
        List<Integer> modeIds = new ArrayList<>();
        for (WorkerModes mode : modes)
            modeIds.add(mode.labelId);
        fragment.mModes.addAll(modeIds);
        fragment.mMultiSelectMode = true;
        return fragment;
    }

    @Override
    public void onBackButtonPress() {
        mBackPressed = true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_animal, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Multi-select, or an empty mode list, gets the generic title; otherwise the single mode's
        // label is the title.
        if (mMultiSelectMode || mModes.size() == 0)
            setTitle(R.string.multi_select);
        else
            setTitle(mModes.get(0));
        mSearch = view.findViewById(R.id.fragment_search_animal_number);
        mSearch.setTextWatcher(mSearchWatcher);
        mSearch.setOnEditorActionListener(mSearchEditorListener);
        mSearch.setOnLongClickListener(mAdvanceSearch);
        // A numeric keyboard is used unless searching by animal name.
        if (Preferences.getSearchOption() != SearchOptions.AnimalName)
            mSearch.setNumberKeyboard();
        else
            mSearch.setTextKeyboard();
        ListView list = view.findViewById(R.id.fragment_search_animal_list);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(mAnimalSelectListener);
    }

    @Override
    public void backToMain(MainFragment main) {
        if (mBackPressed) {
            WorkerModeDialog.newInstance(main).show(main.getFragmentManager(), null);
        }
    }

    private AdapterView.OnItemClickListener mAnimalSelectListener = (AdapterView<?> parent, View view, int position, long id) -> {
        runForAnimal(mAdapter.getItem(position));
    };

    /**
     * Walks mModes in order and opens the first mode that applies, wrapped in AnimalCardFragment,
     * then returns. In single mode the due check is skipped, because !mMultiSelectMode is true.
     * Health mode only sets a flag, so it opens only when no other mode applied. For example, with
     * [health, heat], a heat-due animal opens heat mode, and otherwise health mode opens.
     */
    public void runForAnimal(AnimalObject animal) {
        boolean health = false;
        for (Integer modeId : mModes) {
            if (modeId == R.string.pregnancy_check_mode) {
                if (!mMultiSelectMode || animal.getPregCheckDue()) {
                    // Opened without a listener, so PregCheckModeFragment creates its events
                    // directly.
                    changeFragment(AnimalCardFragment.newInstance(animal, PregCheckModeFragment.newInstance(animal), ListType.AllAnimals));
                    return;
                }
            } else if (modeId == R.string.insemination_mode) {
                if (!mMultiSelectMode || animal.getInseminationCheckDue() || animal.getInseminationDue()) {
                    if (mBreeder == null)
                        mBreeder = new BreedingPersonProvider(mRealm).getDefaultBreeder();
                    // The lambda parameter shadows the field name; the callback stores the breeder
                    // chosen on that screen back into this.mBreeder.
                    changeFragment(AnimalCardFragment.newInstance(animal, InseminationModeFragment.newInstance(animal, mBreeder,
                            mBreeder -> this.mBreeder = mBreeder), ListType.AllAnimals));
                    return;
                }
            } else if (modeId == R.string.dry_off_mode) {
                if (!mMultiSelectMode || animal.getDryOffDue()) {
                    changeFragment(AnimalCardFragment.newInstance(animal, DryOffModeFragment.newInstance(animal), ListType.AllAnimals));
                    return;
                }
            } else if (modeId == R.string.heat_mode) {
                if (!mMultiSelectMode || animal.getHeatCheckDue()) {
                    changeFragment(AnimalCardFragment.newInstance(animal, HeatModeFragment.newInstance(animal), ListType.AllAnimals));
                    return;
                }
            } else if (modeId == R.string.health_mode) {
                health = true;
            }
        }
        if (health) {
            changeFragment(AnimalCardFragment.newInstance(animal, HealthModeFragment.newInstance(animal), ListType.AllAnimals));
        } else {
            // No selected mode applies to this animal: read out its info and warn
            Long[] ttsInfo = null;
            // A status outside these cases leaves ttsInfo null, and that null is passed to speak.
            switch (animal.realmGet$reproductionStatus()) {
                case "Heifer":
                    ttsInfo = Preferences.getTTSAnimalInfoHeifer();
                    break;
                case "Pregnant":
                    ttsInfo = Preferences.getTTSAnimalInfoPregnant();
                    break;
                case "Dry":
                    ttsInfo = Preferences.getTTSAnimalInfoDry();
                    break;
                case "Bred":
                    ttsInfo = Preferences.getTTSAnimalInfoBred();
                    break;
                case "Calf":
                    ttsInfo = Preferences.getTTSAnimalInfoCalf();
                    break;
                case "Open":
                    ttsInfo = Preferences.getTTSAnimalInfoOpen();
                    break;
                case "Fresh":
                    ttsInfo = Preferences.getTTSAnimalInfoFresh();
                    break;
                case "Culled":
                    ttsInfo = Preferences.getTTSAnimalInfoCulled();
                    break;
            }
            SpeechUtils.getInstance(getContext()).speak(ttsInfo, animal, getString(R.string.wrong));
            // Cancelling the previous toast keeps repeated misses from queuing long toasts.
            if (mWrong != null) {
                mWrong.cancel();
                mWrong = null;
            }
            mWrong = Toast.makeText(getContext(), R.string.wrong, Toast.LENGTH_LONG);
            mWrong.show();
        }
    }

    private TextWatcher mSearchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // True for every change except one at position 0 that inserts nothing. Clearing "12"
            // to "" gives start 0 and count 0, so no query runs and the list keeps its old items.
            // Deleting the "2" gives start 1, so the list is searched with "1".
            if (start > 0 || (start == 0 && count > 0)) {
                // Reads the field's full current text rather than the changed span s.
                String search = mSearch.getText();
                new AnimalProvider(mRealm).getAnimals(list -> {
                    Log.i("AnimalList", "size: " + list.size());
                    mAdapter.setItems(list);
                }, search);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private TextView.OnEditorActionListener mSearchEditorListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Done runs an exact-match lookup and uses the first match, or shows a message when
            // none is found; returning true consumes the action.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                new AnimalProvider(mRealm).getAnimalEqual(list -> {
                    if (list.size() > 0) {
                        runForAnimal(list.get(0));
                    } else
                        SimpleDialog.showMessage(R.string.there_is_no_animal, getContext());
                }, mSearch.getText());
                return true;
            }
            return false;
        }
    };

    private View.OnLongClickListener mAdvanceSearch = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            AdvanceSearchDialog.newInstance(mAdvanceSearchDialogListener)
                    .show(getFragmentManager(), null);
            return true;
        }
    };

    private AdvanceSearchDialog.AdvanceSearchDialogListener mAdvanceSearchDialogListener =
            (List<SearchOptions> options, String search) -> {
        // Stores the options on AnimalObject before querying. The results fill a SearchListDialog,
        // and choosing an entry runs the same runForAnimal path as the list.
        AnimalObject.setSearchOptions(options);
        new AnimalProvider(mRealm).getAnimals(list -> {
            new SearchListDialog<AnimalObject>(getFragmentManager()) {
                @Override
                public void getItems() {
                    setItems(list);
                }

                @Override
                public void onItemClick(AnimalObject object) {
                    runForAnimal(object);
                }
            }.show();
        }, search, options);
    };
}
