/*
 * Runs a batch work session over a list of animals for one or more worker modes, such as pregnancy
 * check, insemination, dry-off, heat and health. Setup in onCreate loads the list, builds sorted
 * batch items and asks whether unknown animals may be added. It then offers to restore events from
 * an interrupted session. Scans arrive from the search box, the dropdown, advanced search or the
 * row checkbox, and all go through checkAnimal. checkAnimal marks the item scanned and opens the
 * form for the first mode that applies. Accepted forms add their events to mGatewayEventObjects,
 * which the accept button turns into stored records before closing the screen.
 */
package com.bralador.delprotouch.fragment.workermode;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.adapter.BatchAdapter;
import com.bralador.delprotouch.adapter.BatchAdapter.BatchItem;
import com.bralador.delprotouch.adapter.SearchAnimalAdapter;
import com.bralador.delprotouch.dataprovider.AnimalProvider;
import com.bralador.delprotouch.dataprovider.BatchListProvider;
import com.bralador.delprotouch.dataprovider.BreedingPersonProvider;
import com.bralador.delprotouch.dataprovider.EventProvider;
import com.bralador.delprotouch.dialog.ConfirmationDialog;
import com.bralador.delprotouch.dialog.TextTitleDialog;
import com.bralador.delprotouch.dialog.WorkerModeDialog;
import com.bralador.delprotouch.events.storage.EventType;
import com.bralador.delprotouch.events.storage.EventsDAO;
import com.bralador.delprotouch.form.FormFragment;
import com.bralador.delprotouch.fragment.AnimalCardFragment;
import com.bralador.delprotouch.fragment.BackToMainListener;
import com.bralador.delprotouch.fragment.MainFragment;
import com.bralador.delprotouch.fragment.StoreEventsFragment;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.model.BatchListObject;
import com.bralador.delprotouch.model.BreedingPersonObject;
import com.bralador.delprotouch.model.DiagnosesAndTreatmentEventObject;
import com.bralador.delprotouch.model.GroupChangeEventObject;
import com.bralador.delprotouch.model.HeatEventObject;
import com.bralador.delprotouch.model.SearchAnimalObject;
import com.bralador.delprotouch.model.enums.ListType;
import com.bralador.delprotouch.model.enums.ReproductionAttentionType;
import com.bralador.delprotouch.model.enums.SearchOptions;
import com.bralador.delprotouch.model.enums.WorkerModes;
import com.bralador.delprotouch.model.interfaces.GatewayEventObject;
import com.bralador.delprotouch.model.interfaces.GroupChangeWorkflowObject;
import com.bralador.delprotouch.model.interfaces.HealthWorkflowObject;
import com.bralador.delprotouch.speech.SpeechUtils;
import com.bralador.delprotouch.sync.CreateUpdateHandlerKt;
import com.bralador.delprotouch.ui.GridItemClickListener;
import com.bralador.delprotouch.ui.SearchTextView;
import com.bralador.delprotouch.ui.SummaryBar;
import com.bralador.delprotouch.util.Preferences;
import com.bralador.delprotouch.util.SimpleDialog;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public class WorkermodeFragment extends StoreEventsFragment implements BackToMainListener {
    /**
     * String resource id of the summary-bar filter last picked by the user; it survives view
     * recreation and is pushed back into the new bar in onViewCreated.
     */
    private Integer mSelectedMode;
    private SummaryBar mSummaryBar;
    private SearchTextView mSearch;
    /**
     * Modes
     */
    private List<WorkerModes> mModes = new ArrayList<>();
    /**
     * True only for instances from newMultiSelectInstance. In this mode a form opens only when the
     * animal is due for that mode; otherwise every scanned animal gets the mode's form.
     */
    private boolean mMultiSelectMode = false;

    /**
     * Breeder passed to the insemination form. It is loaded lazily as the default breeder and
     * replaced by the form's callback, so the next animal starts with the breeder chosen last.
     */
    private BreedingPersonObject mBreeder;
    /**
     * Three states: null means the user has not yet answered the "allow adding animals" dialog,
     * true means unknown scanned animals are rejected, and false means they are appended to the
     * list.
     */
    private Boolean skippNewAnimal = null;

    BatchAdapter mAdapter;
    /**
     * Item whose mode form is currently open, so the form listener can mark it changed or
     * unscanned when the form returns.
     */
    private BatchItem mCurrentItem;

    /**
     * Backing list whose animals seed the adapter; for personal lists it is emptied after sending.
     */
    private BatchListObject mLocalList;
    /**
     * Set by onBackButtonPress and read in backToMain, which reopens the mode picker only after a
     * back press.
     */
    private boolean mBackPressed = false;

    /**
     * Events collected during this session, keyed to animals through getAnimalGuid. Entries with a
     * null key or guid are still unsaved and can be edited from the list.
     */
    List<GatewayEventObject> mGatewayEventObjects = new ArrayList<>();

    public static WorkermodeFragment newInstance(WorkerModes mode, ReproductionAttentionType attentionType, boolean isMyList) {
        WorkermodeFragment fragment = new WorkermodeFragment();
        fragment.mModes.add(mode);
        fragment.mAttentionType = attentionType;
        // With no attention type the list is always treated as the user's own, so onCreate loads
        // the local all-animals list and accept clears it.
        fragment.mIsMyList = isMyList || attentionType == null;
        return fragment;
    }

    public static WorkermodeFragment newMultiSelectInstance(List<WorkerModes> modes, ReproductionAttentionType attentionType, boolean isMyList) {
        WorkermodeFragment fragment = new WorkermodeFragment();
        fragment.mModes.addAll(modes);
        fragment.mAttentionType = attentionType;
        fragment.mIsMyList = isMyList || attentionType == null;
        fragment.mMultiSelectMode = true;
        return fragment;
    }

    public WorkermodeFragment setWorkerModeMultiSelectionListener(WorkerModeDialog.WorkerModeMultiSelectionListener workerModeMultiSelectionListener) {
        mWorkerModeMultiSelectionListener = workerModeMultiSelectionListener;
        return this;
    }

    public WorkermodeFragment setWorkerModeSelectionListener(GridItemClickListener workerModeSelectionListener) {
        mWorkerModeSelectionListener = workerModeSelectionListener;
        return this;
    }

    /**
     * Returns false when the guid resolves to no animal; otherwise true if the animal is due for
     * insemination or an insemination check.
     */
    private boolean checkIfAnimalInInseminationDue(String animalGuid) {
        AnimalObject animalObject = new AnimalProvider(mRealm).getAnimal(animalGuid);
        if (animalObject != null) {
            return animalObject.getInseminationDue() || animalObject.getInseminationCheckDue();
        }
        return false;
    }

    /**
     * Listener
     */
    private AdapterView.OnItemClickListener mSearchItemListener = (adapterView, view, i, l) -> {
        // Dropdown pick: the animal is looked up by the selection's animal field and the first
        // match is scanned. If nothing is found, a "no animal" message is shown instead.
        SearchAnimalObject object = (SearchAnimalObject) adapterView.getItemAtPosition(i);
        new AnimalProvider(mRealm)
                .getAnimal(animals -> {
                    if (animals.size() > 0) {
                        checkAnimal(animals.get(0));
                    } else {
                        SimpleDialog.showMessage(R.string.there_is_no_animal, getContext());
                    }
                }, object.animal);

    };
    private TextView.OnEditorActionListener mSearchEditorListener = (textView, i, keyEvent) -> {
        // Only the Done key triggers an exact-match lookup of the typed text. A miss is ignored
        // silently, and returning true consumes the action so the keyboard does not handle it
        // further.
        if (i == EditorInfo.IME_ACTION_DONE) {
            new AnimalProvider(mRealm)
                    .getAnimalEqual(animals -> {
                        if (animals.size() > 0) {
                            checkAnimal(animals.get(0));
                        }
                    }, mSearch.getText().toString());
            return true;
        }
        return false;
    };

    private BatchAdapter.ListListener mBatchAdapterListener = new BatchAdapter.ListListener() {
        // Item from the last swipe removal, kept so an undo from the snackbar can put it back.
        BatchItem removedItem = null;

        // Checking a row behaves like a scan and may open a form; unchecking only refreshes the
        // counts. Either way the row is reported as changed afterwards.
        @Override
        public void onCheckClicked(AnimalObject animal, boolean isChecked) {
            if (isChecked) {
                checkAnimal(animal);
            } else {
                setSummaryInfo();
            }

            onItemChanged(mAdapter.returnItem(animal));
        }

        // Opening a scanned row edits its pending events: the first unsaved event for that animal
        // is passed to an edit form. A scanned row without such an event opens nothing. An
        // unscanned row opens the animal card with no form.
        @Override
        public void onAnimalClicked(AnimalObject animal) {
            final BatchItem item = mAdapter.returnItem(animal);
            if (item != null && item.scanned) {
                for (GatewayEventObject eventObject : mGatewayEventObjects) {
                    //search for the unsaved GatewayEventObject of the selected animal
                    if (item.animal.getObjectGuid().equals(eventObject.getAnimalGuid())
                            && eventObject.getKeyOrGuid() == null) {
                        changeFragment(AnimalCardFragment.newInstance(animal, FormFragment.newInstanceWithoutHeader(item.animal, new FormFragment.EditFormFragmentListener() {
                            @Override
                            public boolean onAccept(GatewayEventObject... gatewayEventObjects) {
                                // The edited event's position is read before the animal's events
                                // are removed, so the replacements go back at roughly the same
                                // place in the list instead of at the end.
                                int index = mGatewayEventObjects.indexOf(eventObject);
                                removeEvents();
                                for (GatewayEventObject gatewayEventObject : gatewayEventObjects) {
                                    gatewayEventObject.setAnimal(animal.getObjectGuid());
                                    mGatewayEventObjects.add(index, gatewayEventObject);
                                    // A workflow event may carry a follow-up group-change or
                                    // diagnosis event. Each one is tagged with the animal and
                                    // inserted right after its parent by pre-incrementing index.
                                    if (gatewayEventObject instanceof GroupChangeWorkflowObject) {
                                        GroupChangeEventObject groupChangeEventObject = (GroupChangeEventObject) ((GroupChangeWorkflowObject)gatewayEventObject).getGroupChangeEvent();
                                        if (groupChangeEventObject != null) {
                                            groupChangeEventObject.setAnimal(animal.getObjectGuid());
                                            mGatewayEventObjects.add(++index, groupChangeEventObject);
                                        }
                                    }
                                    if (gatewayEventObject instanceof HealthWorkflowObject) {
                                        DiagnosesAndTreatmentEventObject diagnosesAndTreatmentEventObject = (DiagnosesAndTreatmentEventObject) ((HealthWorkflowObject)gatewayEventObject).getDiagnosesAndTreatmentEvent();
                                        if (diagnosesAndTreatmentEventObject != null) {
                                            diagnosesAndTreatmentEventObject.setAnimal(animal.getObjectGuid());
                                            mGatewayEventObjects.add(++index, diagnosesAndTreatmentEventObject);
                                        }
                                    }
                                }
                                onItemChanged(item);
                                popBackStack();
                                // The form is closed here through popBackStack, so the edit form
                                // is told not to finish on its own.
                                return false;
                            }

                            @Override
                            public void onDecline() {
                                // Declining the edit throws away all of this animal's pending
                                // events and unmarks the row, leaving it as if it was never
                                // scanned.
                                removeEvents();
                                item.scanned = false;
                                onItemChanged(item);
                            }

                            void removeEvents() {
                                List<GatewayEventObject> filteredList = new ArrayList<>();
                                for (GatewayEventObject events : mGatewayEventObjects) {
                                    if (item.animal.getObjectGuid().equals(events.getAnimalGuid())) {
                                        filteredList.add(events);
                                    }
                                }
                                mGatewayEventObjects.removeAll(filteredList);
                            }

                            @Override
                            public void onBack() {
                                //nothing;
                            }
                        }, eventObject), getListType(), true));

                        // Only the first unsaved event found is edited; the loop stops here.
                        return;
                    }
                }
                //no unsaved gatewayEventObject for this animal
                return;
            }
            changeFragment(AnimalCardFragment.newInstance(animal, null, getListType()));
        }

        @Override
        public void onRemoved(int position, BatchItem item) {
            // Removed rows are forwarded to the shared removal handling and remembered for undo;
            // onRemoveUndone re-adds the same item.
            super.onRemoved(position, item);
            removedItem = item;
            onItemRemoved(removedItem);
            setSummaryInfo();
        }

        @Override
        public void onRemoveUndone() {
            super.onRemoveUndone();
            onItemChanged(removedItem);
            removedItem = null;
            setSummaryInfo();
        }
    };

    /**
     * Advanced search hands back an animal directly, so it goes straight into the same scan path.
     */
    private SearchTextView.SearchTextViewListener mAdvanceSearchListener = this::checkAnimal;
    private GridItemClickListener mWorkerModeSelectionListener;
    private WorkerModeDialog.WorkerModeMultiSelectionListener mWorkerModeMultiSelectionListener;

    private View.OnClickListener mAcceptBtnListener = view -> {
        // Marks the session as sent before the stores begin. Only events of scanned animals are
        // stored, and each one is matched to its item by animal guid.
        wereEventsSended = true;
        for (BatchItem batchItem : mAdapter.getItems()) {
            if (batchItem.scanned) {
                for (GatewayEventObject gatewayEventObject : mGatewayEventObjects) {
                    if (batchItem.animal.getObjectGuid().equals(gatewayEventObject.getAnimalGuid())) {
                        // Heat events get merge handling only when several modes are active and
                        // either heat mode is among them, or insemination mode is and the animal
                        // is insemination-due. For example, with modes {HeatMode} alone a heat
                        // event is simply created, but with {HeatMode, PregCheckMode} it goes
                        // through the merge.
                        if (gatewayEventObject instanceof HeatEventObject
                                && (mModes.size() != 1 && mModes.contains(WorkerModes.HeatMode)
                                || (mModes.size() > 1
                                && mModes.contains(WorkerModes.InseminationMode)
                                && checkIfAnimalInInseminationDue(gatewayEventObject.getAnimalGuid()))
                        )) {
                            // A heat event already recorded for the animal in the lookup window is
                            // updated rather than duplicated: the old event is copied and saved
                            // first. A copy of it then receives the new heat sign and code and is
                            // stored as an update.
                            HeatEventObject lastHeatEvent = new EventProvider<>(mRealm, HeatEventObject.class)
                                    .getLastHeatEventSince2DaysForAnimal(gatewayEventObject.getAnimalGuid(), new Date());
                            if (lastHeatEvent == null) {
                                CreateUpdateHandlerKt.create(gatewayEventObject, gatewayEventObject.getAnimalGuid());
                            } else {
                                CreateUpdateHandlerKt.copyAndSaveHeatEvent(lastHeatEvent, mRealm);
                                HeatEventObject updateEvent = lastHeatEvent.copy();
                                updateEvent.setHeatSign(((HeatEventObject) gatewayEventObject).heatSign);
                                updateEvent.setHeatCode(((HeatEventObject) gatewayEventObject).heatCode);
                                CreateUpdateHandlerKt.update(updateEvent, HeatEventObject.class);
                            }
                        } else {
                            CreateUpdateHandlerKt.create(gatewayEventObject, gatewayEventObject.getAnimalGuid());
                        }
                    }
                }
            }
        }
        // For personal lists the scanned-in animal list is emptied in one Realm write transaction
        // once everything is sent, so the next session starts empty.
        if (mIsMyList) {
            mRealm.beginTransaction();
            mLocalList.getAddedAnimalList(mRealm).clear();
            mRealm.commitTransaction();
        }
        popBackStack();
    };

    /**
     * Cancelling asks for confirmation first. Leaving this way drops the collected events without
     * creating any of them.
     */
    private View.OnClickListener mDeclineBtnListener = view -> TextTitleDialog.newInstance(getString(R.string.cancel_without_sending), new TextTitleDialog.TextDialogListener() {
        @Override
        public void onAccept() {
            popBackStack();
        }

        @Override
        public void onDismiss() {
            //nothing;
        }
    }).show(getFragmentManager(), "CancellationDialog");

    private FormFragment.EditFormFragmentListener mFormFragmentListener = new FormFragment.EditFormFragmentListener() {
        // Accepted form results are appended to the session events, skipping null entries. Forms
        // may return several events, some of them absent.
        @Override
        public boolean onAccept(GatewayEventObject... gatewayEventObjects) {
            onItemChanged(mCurrentItem);
            mCurrentItem = null;

            for (GatewayEventObject gatewayEventObject : gatewayEventObjects) {
                if (gatewayEventObject != null) {
                    mGatewayEventObjects.add(gatewayEventObject);
                }
            }

            onItemChanged(mCurrentItem);
            return true;
        }

        @Override
        public void onDecline() {
            if (mCurrentItem != null) {
                mCurrentItem.scanned = false;
                onItemChanged(mCurrentItem);
                mCurrentItem = null;
            }

            mAdapter.sortAndNotifyDataSetChanged();
        }

        // Backing out of a form is treated the same as declining it.
        @Override
        public void onBack() {
            onDecline();
        }
    };

    private SummaryBar.SummaryBarListener mSummaryBarListener = (mode) -> {
        // Maps the chosen summary value to the adapter's filter: total is 0, checked is 1 and any
        // other value, for example scanned, is 2.
        mAdapter.setMode(mode == R.string.total_no ? 0 : mode == R.string.checked_no ? 1 : 2);
        this.mSelectedMode = mode;
    };

    /**
     * Only records the back press; the mode picker is shown later by backToMain.
     */
    @Override
    public void onBackButtonPress() {
        mBackPressed = true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_batch_live, container, false);
    }

    /**
     * Stale events left by an interrupted update are cleared before the list and adapter are
     * built. The adapter exists only when a list was found.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        removeEventsIfDBwasInUpdateState();
//         load list
        if (mAttentionType == null) {
            // List source: no attention type means the local all-animals list, a personal list is
            // looked up locally by the attention type's name, and otherwise the shared list for
            // that attention type is used.
            mLocalList = new BatchListProvider(mRealm).getLocalList(ListType.AllAnimals.name());
        } else if (mIsMyList) {
            mLocalList = new BatchListProvider(mRealm).getLocalList(mAttentionType.name());
        } else {
            mLocalList = new BatchListProvider(mRealm).getList(mAttentionType);
        }

        if (mLocalList != null) {
            List<BatchItem> items = new ArrayList<>();
            for (AnimalObject animal : mLocalList.getAddedAnimalList(mRealm)) {
                // Items from the stored list start unscanned; their status is derived from the
                // active modes in createNewBatchItem.
                items.add(createNewBatchItem(animal, false));
            }

            Collections.sort(items, new BatchAdapter.BatchItemComparator());

            mAdapter = new BatchAdapter(items, mAttentionType, mBatchAdapterListener);
            mBatchAdapterListener.setAdapter(mAdapter);
            // Restoring old events waits on the add-animals dialog, so the answer is known before
            // any restored or new scans are processed.
            checkSkipNewAnimal();
        }
    }
    private void checkSkipNewAnimal() {
        // The question is asked only once per instance. The dialog cannot be cancelled, so
        // skippNewAnimal ends up true or false before old events load.
        if (skippNewAnimal == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setMessage(R.string.allow_to_add_animals);
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.yes, (dialogInterface, i) -> {
                skippNewAnimal = false;
                loadOldEvents();
            });

            builder.setNegativeButton(R.string.no, (dialogInterface, i) -> {
                skippNewAnimal = true;
                loadOldEvents();
            });
            builder.show();
        } else {
            loadOldEvents();
        }
    }

    /**
     * Looks up events of this list type and the active modes' event types stored within the last
     * 48 hours. If any exist, the user chooses to restore them into the adapter or delete them.
     * Either deleting or finding none leads to saveState; finding none also marks the items as
     * restored.
     */
    public void loadOldEvents() {
        EventsDAO.with(mRealm)
                .listType(getEventListType())
                .eventTypes(getEventTypes())
                .load48hrsTo(
                        results -> {
                            if (results.size() > 0) {
                                ConfirmationDialog.newNonCancelableInstance(R.string.dialog_unfinished_work_with_list,
                                        new ConfirmationDialog.ConfirmationDialogListener() {
                                            @Override
                                            public void onAccept() {
                                                mGatewayEventObjects = restoreOldEventsForBatchAdapter(results, mAdapter);
                                            }

                                            @Override
                                            public void onDecline() {
                                                EventsDAO.with(mRealm).removeAll(results);
                                                saveState();
                                            }
                                        })
                                        .show(getFragmentManager(), "workermode_confirmation_dialog");
                            } else {
                                saveState();
                                wereItemsRestored = true;
                            }
                            // The callback is a Kotlin function type, so it has to return Unit.
                            return Unit.INSTANCE;
                        }
                );
    }

    /**
     * Wires the UI to the state built in onCreate. The snackbar is handed to the adapter listener
     * so swipe removals can offer undo.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final Snackbar snackbar = Snackbar.make(view.findViewById(R.id.fragment_batch_live_coordinator),
                R.string.item_removed,
                Snackbar.LENGTH_SHORT);

        if (mMultiSelectMode) {
            setTitle(R.string.multi_select);
        } else if (mModes.size() > 0) {
            setTitle(mModes.get(0).labelId);
        }

        view.findViewById(R.id.fragment_batch_live_accept).setOnClickListener(mAcceptBtnListener);
        view.findViewById(R.id.fragment_batch_live_decline).setOnClickListener(mDeclineBtnListener);

        mSummaryBar = view.findViewById(R.id.fragment_batch_live_summary_bar);
        mSummaryBar.addValue(R.string.scanned_no);
        mSummaryBar.addValue(R.string.checked_no);
        mSummaryBar.setSummaryBarListener(mSummaryBarListener);

        // Re-applies the filter chosen before the view was destroyed.
        if (mSelectedMode != null) {
            mSummaryBar.setSelectedMode(mSelectedMode);
        }

        setSummaryInfo();

        mSearch = view.findViewById(R.id.fragment_batch_live_search);
        mSearch.setOnEditorActionListener(mSearchEditorListener);
        mSearch.setAdapter(new SearchAnimalAdapter(getContext(), android.R.layout.simple_dropdown_item_1line));
        mSearch.setOnItemClickListener(mSearchItemListener);
        mSearch.setSearchTextViewListener(mAdvanceSearchListener, getFragmentManager(), mRealm);

        // Number keyboard for every search option except search by animal name.
        if (Preferences.getSearchOption() != SearchOptions.AnimalName) {
            mSearch.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            mSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        }

        RecyclerView list = view.findViewById(R.id.fragment_batch_live_list);
        RecyclerViewSwipeManager swipeManager = new RecyclerViewSwipeManager();

        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is wrapped by the swipe manager so rows can be swiped away; the manager must
        // also be attached to the same RecyclerView.
        list.setAdapter(swipeManager.createWrappedAdapter(mAdapter));

        swipeManager.attachRecyclerView(list);
        mBatchAdapterListener.setSnackbar(snackbar);
    }

    /**
     * Central scan handler. It marks the animal's item scanned, or adds a new item when allowed.
     * The first applicable mode opens its form, health mode acts as a fallback, and when no form
     * opens the speech output announces the result.
     */
    public void checkAnimal(AnimalObject animal) {
        BatchItem item = mAdapter.setScannedAndReturnItem(animal);

        if (item == null) {
            // A null item means the animal is not on the list. It is added unless the user
            // answered "no" to adding animals; while the dialog is still unanswered, animals are
            // added.
            if (skippNewAnimal != null && skippNewAnimal) {
                Toast.makeText(getContext(), R.string.skipped, Toast.LENGTH_LONG).show();
                SpeechUtils.getInstance(getContext(), null).speak(getString(R.string.skipped));
                return;
            } else {
                item = createNewBatchItem(animal, true);
                mAdapter.addNewItem(item);
                onItemChanged(item);
            }
        }

        Long text[] = null;
        boolean newEvent = false;
        boolean newHealthEvent = false;

        // Each mode overwrites the speech text, so without a break the last mode's text is used.
        // Once a form opens, the loop stops, and the text belongs to that mode.
        for (WorkerModes activeMode : mModes) {
            if (activeMode == WorkerModes.PregCheckMode) {
                text = Preferences.getTTSPregCheckMode();
            } else if (activeMode == WorkerModes.InseminationMode) {
                text = Preferences.getTTSInseminationMode();
            } else if (activeMode == WorkerModes.DryOffMode) {
                text = Preferences.getTTSDryOffMode();
            } else if (activeMode == WorkerModes.HeatMode) {
                text = Preferences.getTTSHeatMode();
            } else if (activeMode == WorkerModes.HealthMode) {
                text = Preferences.getTTSHealthMode();
            }

            mCurrentItem = item;
            // Status above 1 marks an item that no active mode applies to, as set in
            // createNewBatchItem, so no form is opened for it.
            if (item.status > 1) continue;
            if (activeMode == WorkerModes.PregCheckMode) {
                // In single-mode use the form always opens. In multi-select it opens only when the
                // animal is due, so for modes {PregCheckMode, HeatMode} with only the heat check
                // due, the heat form opens.
                if (!mMultiSelectMode || animal.getPregCheckDue()) {
                    changeFragment(AnimalCardFragment.newInstance(animal, PregCheckModeFragment.newInstance(animal, mFormFragmentListener), getListType()));
                    newEvent = true;
                    break;
                }
            } else if (activeMode == WorkerModes.InseminationMode) {
                if (!mMultiSelectMode || animal.getInseminationCheckDue() || animal.getInseminationDue()) {
                    if (mBreeder == null) {
                        mBreeder = new BreedingPersonProvider(mRealm).getDefaultBreeder();
                    }

                    changeFragment(AnimalCardFragment.newInstance(animal, InseminationModeFragment.newInstance(animal, mBreeder, breederObject -> mBreeder = breederObject, mFormFragmentListener), getListType()));
                    newEvent = true;
                    break;
                }
            } else if (activeMode == WorkerModes.DryOffMode) {
                if (!mMultiSelectMode || animal.getDryOffDue()) {
                    changeFragment(AnimalCardFragment.newInstance(animal, DryOffModeFragment.newInstance(animal, mFormFragmentListener), getListType()));
                    newEvent = true;
                    break;
                }
            } else if (activeMode == WorkerModes.HeatMode) {
                if (!mMultiSelectMode || animal.getHeatCheckDue()) {
                    changeFragment(AnimalCardFragment.newInstance(animal, HeatModeFragment.newInstance(animal, mFormFragmentListener), getListType()));
                    newEvent = true;
                    break;
                }
            } else if (activeMode == WorkerModes.HealthMode) {
                // Health has no due flag; it is only noted here so the other modes take priority.
                newHealthEvent = true;
            }
        }

        // The health form opens only when no other mode opened a form for this animal.
        if (newHealthEvent && !newEvent) {
            changeFragment(AnimalCardFragment.newInstance(animal, HealthModeFragment.newInstance(animal, mFormFragmentListener), getListType()));
            newEvent = true;
        }

        // No form was opened, so the result is spoken with the "wrong" prescription text. In
        // multi-select mode the spoken fields depend on the animal's reproduction status instead.
        if (!newEvent) {
            String prescription = getString(R.string.wrong);

            if (mMultiSelectMode) {
                switch (animal.getReproductionStatus()) {
                    case "Heifer":
                        text = Preferences.getTTSAnimalInfoHeifer();
                        break;
                    case "Pregnant":
                        text = Preferences.getTTSAnimalInfoPregnant();
                        break;
                    case "Bred":
                        text = Preferences.getTTSAnimalInfoBred();
                        break;
                    case "Open":
                        text = Preferences.getTTSAnimalInfoOpen();
                        break;
                    case "Dry":
                        text = Preferences.getTTSAnimalInfoDry();
                        break;
                    case "Culled":
                        text = Preferences.getTTSAnimalInfoCulled();
                        break;
                    case "Calf":
                        text = Preferences.getTTSAnimalInfoCalf();
                        break;
                    case "Fresh":
                        text = Preferences.getTTSAnimalInfoFresh();
                    default:
                        //nothing
                }
            }

            SpeechUtils.getInstance(getContext()).speak(text, animal, prescription);
        }

        // Clearing the search box readies it for the next scan.
        mSearch.setText("");

        setSummaryInfo();
    }

    /**
     * Status 0 means the mode applies and 2 means it does not. Each applicable mode overwrites the
     * result, so the last one in mModes decides. For example, a pregnant animal in insemination
     * mode gets 2. In multi-select, an animal due for nothing falls back to 2.
     */
    @Override
    protected BatchItem createNewBatchItem(AnimalObject animal, boolean scanned) {
        BatchItem batchItem = null;

        for (WorkerModes activeMode : mModes) {
            if (activeMode == WorkerModes.PregCheckMode) {
                if (!mMultiSelectMode || animal.getPregCheckDue()) {
                    // Pregnancy check applies only to animals that are pregnant or bred; open
                    // animals get status 2.
                    batchItem = animal.isAnimalPregnant() || animal.isAnimalBred() ? new BatchItem(animal, 0) : new BatchItem(animal, 2);
                }
            } else if (activeMode == WorkerModes.InseminationMode) {
                if (!mMultiSelectMode || animal.getInseminationCheckDue() || animal.getInseminationDue()) {
                    batchItem = animal.isAnimalPregnant() || animal.getReproductionStatus().equals("Calf") ? new BatchItem(animal, 2) : new BatchItem(animal, 0);
                }
            } else if (activeMode == WorkerModes.DryOffMode) {
                if (!mMultiSelectMode || animal.getDryOffDue()) {
                    batchItem = animal.getDryingOff() || animal.getReproductionStatus().equals("Calf") || animal.getReproductionStatus().equals("Heifer") ? new BatchItem(animal, 2) : new BatchItem(animal, 0);
                }
            } else if (activeMode == WorkerModes.HeatMode) {
                if (!mMultiSelectMode || animal.getHeatCheckDue()) {
                    batchItem = animal.isAnimalPregnant() || animal.getReproductionStatus().contains("Calf") ? new BatchItem(animal, 2) : new BatchItem(animal, 0);
                }
            } else if (activeMode == WorkerModes.HealthMode) {
                batchItem = new BatchItem(animal, 0);
            }
        }

        if (batchItem == null) {
            batchItem = new BatchItem(animal, 2);
        }

        batchItem.scanned = scanned;

        return batchItem;
    }

    @Override
    protected void setSummaryInfo() {
        mSummaryBar.setValue(R.string.total_no, mAdapter.getAddedItemCount());
        mSummaryBar.setValue(R.string.scanned_no, mAdapter.getScannedItemCount());
        mSummaryBar.setValue(R.string.checked_no, mAdapter.getCheckedItemCount());
    }

    @Override
    @NotNull
    public List<GatewayEventObject> getGatewayEventObjects() {
        // Never returns null, so callers can iterate without checking.
        return mGatewayEventObjects == null ? new ArrayList<GatewayEventObject>() : mGatewayEventObjects;
    }

    @Override
    @NotNull
    public List<BatchItem> getBatchItems() {
        return mAdapter.getItems();
    }

    @Override
    @NotNull
    public ArrayList<EventType> getEventTypes() {
        // One event type per active mode, in mode order; duplicates in mModes are kept.
        ArrayList<EventType> eventTypes = new ArrayList<>(mModes.size());

        for (WorkerModes workerMode : mModes) {
            eventTypes.add(workerMode.eventType);
        }

        return eventTypes;
    }

    /**
     * Reopens the worker-mode picker with the listeners passed to the fluent setters, but only
     * when leaving was triggered by a back press.
     */
    @Override
    public void backToMain(MainFragment mainFragment) {
        if (mBackPressed) {
            WorkerModeDialog dialog = WorkerModeDialog.newInstance(mainFragment);
            dialog.setActionBtnListener(mWorkerModeSelectionListener);
            dialog.setWorkerModeMultiSelectionListener(mWorkerModeMultiSelectionListener);
            dialog.show(mainFragment.getFragmentManager(), null);
        }
    }
}
