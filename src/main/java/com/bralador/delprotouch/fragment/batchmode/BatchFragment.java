/*
 * Runs a batch session in which one event form is applied to many animals: onCreate builds a
 * BatchAdapter from a stored or attention-type animal list, asks once whether unlisted animals may
 * be added, then either restores events stored in the last session or opens a FormFragment for the
 * mode's event class. The form's accepted objects become the shared templates in
 * mGatewayEventObjects, and mValueSet records that at least one non-null template exists. Animals
 * are then marked through search, scanning or the list's check boxes, each going through
 * checkAnimal, which updates the adapter and stores the item state. The accept button walks the
 * adapter items and sends a copy of the templates for each scanned, eligible animal, then clears
 * the list's added animals and leaves the screen.
 */
package com.bralador.delprotouch.fragment.batchmode;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.adapter.BatchAdapter;
import com.bralador.delprotouch.adapter.SearchAnimalAdapter;
import com.bralador.delprotouch.dataprovider.AnimalActionSettingProvider;
import com.bralador.delprotouch.dataprovider.AnimalMilkSettingProvider;
import com.bralador.delprotouch.dataprovider.AnimalProvider;
import com.bralador.delprotouch.dataprovider.BatchListProvider;
import com.bralador.delprotouch.dataprovider.EventProvider;
import com.bralador.delprotouch.dataprovider.SortAnimalProvider;
import com.bralador.delprotouch.dialog.BatchModeDialog;
import com.bralador.delprotouch.dialog.ConfirmationDialog;
import com.bralador.delprotouch.dialog.TextTitleDialog;
import com.bralador.delprotouch.events.storage.EventStorage;
import com.bralador.delprotouch.events.storage.EventType;
import com.bralador.delprotouch.events.storage.EventsDAO;
import com.bralador.delprotouch.form.FormFragment;
import com.bralador.delprotouch.fragment.AnimalCardFragment;
import com.bralador.delprotouch.fragment.BackToMainListener;
import com.bralador.delprotouch.fragment.MainFragment;
import com.bralador.delprotouch.fragment.StoreEventsFragment;
import com.bralador.delprotouch.model.AnimalActionSettingObject;
import com.bralador.delprotouch.model.AnimalMilkSettingObject;
import com.bralador.delprotouch.model.AnimalNoteEventObject;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.model.BatchListObject;
import com.bralador.delprotouch.model.DiagnosesAndTreatmentEventObject;
import com.bralador.delprotouch.model.DryOffEventObject;
import com.bralador.delprotouch.model.GroupChangeEventObject;
import com.bralador.delprotouch.model.HeatEventObject;
import com.bralador.delprotouch.model.InseminationEventObject;
import com.bralador.delprotouch.model.SearchAnimalObject;
import com.bralador.delprotouch.model.SortAnimalObject;
import com.bralador.delprotouch.model.enums.BatchModes;
import com.bralador.delprotouch.model.enums.ListType;
import com.bralador.delprotouch.model.enums.ReproductionAttentionType;
import com.bralador.delprotouch.model.enums.SearchOptions;
import com.bralador.delprotouch.model.interfaces.GatewayEventObject;
import com.bralador.delprotouch.model.interfaces.GroupChangeWorkflowObject;
import com.bralador.delprotouch.model.interfaces.HealthWorkflowObject;
import com.bralador.delprotouch.speech.SpeechUtils;
import com.bralador.delprotouch.sync.CreateUpdateHandlerKt;
import com.bralador.delprotouch.ui.GridItemClickListener;
import com.bralador.delprotouch.ui.SearchTextView;
import com.bralador.delprotouch.ui.SummaryBar;
import com.bralador.delprotouch.util.DateParser;
import com.bralador.delprotouch.util.Preferences;
import com.bralador.delprotouch.util.SimpleDialog;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * Basic fragment for Batch events (Sort once, Insemination, Dry off)
 */
public class BatchFragment extends StoreEventsFragment implements BackToMainListener {

    /**
     * Built in onCreate from the chosen list and wrapped for swiping in onViewCreated, so onCreate
     * must run first; most listeners below read and update it.
     */
    BatchAdapter mAdapter;
    SearchTextView mSearch;
    private SummaryBar mSummaryBar;
    private BatchModes mMode;
    /**
     * Event templates accepted in the form, one per form object; null until the form or the
     * restore path in loadOldEvents calls mFormFragmentListener.onAccept.
     */
    private GatewayEventObject[] mGatewayEventObjects;
    /**
     * Becomes true once onAccept has received at least one non-null template; while false,
     * declining or backing out of the form leaves the batch screen entirely.
     */
    private boolean mValueSet;
    /**
     * Holds exactly one entry, the mode's event type, refilled in onCreate and used to filter
     * stored events in loadOldEvents.
     */
    private ArrayList<EventType> mEventTypes = new ArrayList<>(1);
    private GridItemClickListener mBatchModeSelectionListener;
    /**
     * String resource id of the summary value last tapped, reapplied to the new SummaryBar when
     * the view is recreated.
     */
    private Integer mSelectedMode;
    private BatchListObject mLocalList;
    /**
     * Null until the start-up dialog is answered: true means animals not in the list are skipped,
     * false means they are added. While null, checkAnimal adds new animals.
     */
    private Boolean skippNewAnimal = null;
    /**
     * Read by backToMain to decide whether the batch mode selection dialog is shown again.
     */
    private boolean mBackPressed = false;

    public static BatchFragment newInstance(BatchModes mode,
                                            ReproductionAttentionType mAttentionType,
                                            boolean myList
    ) {
        BatchFragment fragment = new BatchFragment();
        // mAttentionType and mIsMyList are inherited fields; together they pick the list source in
        // onCreate and the list type used for the animal card.
        fragment.mMode = mode;
        fragment.mAttentionType = mAttentionType;
        fragment.mIsMyList = myList;
        return fragment;
    }

    public BatchFragment setBatchModeSelectionListener(GridItemClickListener batchModeSelectionListener){
        // Returns this so the call can be chained after newInstance; the listener is handed to the
        // BatchModeDialog in backToMain.
        this.mBatchModeSelectionListener = batchModeSelectionListener;
        return this;
    }


    /**
     * Sort objects keyed by animal objectGuid, filled asynchronously by createNewBatchItem in
     * SortOnce mode and read by the accept button to update each animal's existing sort record.
     */
    private Map<String, Object> mObjectsForUpdate = new HashMap<>();

    /**
     * Dropdown suggestions carry the animal id in SearchAnimalObject.animal; only the first match
     * is checked, and an empty result is ignored without a message.
     */
    private AdapterView.OnItemClickListener mSearchItemListener = (parent, view, position, id) ->
            // get animal by id
            new AnimalProvider(mRealm).getAnimal(list -> {
                if (list.size() > 0) {
                    checkAnimal(list.get(0));
                }
            }, ((SearchAnimalObject) parent.getItemAtPosition(position)).animal);

    private TextView.OnEditorActionListener mSearchEditorListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            //search equal animal
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Looks up an exact match for the typed text only when the keyboard's Done action
                // fires; returning true consumes that action, any other action is passed on.
                new AnimalProvider(mRealm).getAnimalEqual(list -> {
                    if (list.size() > 0) {
                        checkAnimal(list.get(0));
                    } else {
                        SimpleDialog.showMessage(R.string.there_is_no_animal, getContext());
                    }
                }, mSearch.getText().toString());
                return true;
            }
            return false;
        }
    };

    /**
     * Animals chosen in the advanced search dialog take the same path as scanned ones.
     */
    private SearchTextView.SearchTextViewListener mAdvanceSearchListener = BatchFragment.this::checkAnimal;


    private BatchAdapter.ListListener mBatchAdapterListener = new BatchAdapter.ListListener() {
        // Kept between onRemoved and onRemoveUndone so an undone swipe can store the restored item
        // again.
        BatchAdapter.BatchItem removedItem = null;

        @Override
        public void onCheckClicked(AnimalObject object, boolean add) {
            // Checking a box counts as a scan and goes through checkAnimal; unchecking only
            // refreshes the counts. In both cases the item's new state is stored afterwards.
            if (add) {
                checkAnimal(object);
            } else {
                setSummaryInfo();
            }
            onItemChanged(mAdapter.returnItem(object));
        }

        @Override
        public void onAnimalClicked(AnimalObject object) {
            ListType listType;
            // Attention types without a matching list type, and a null type, fall back to
            // AllAnimals for the animal card's list.
            if (mAttentionType == null) {
                listType = ListType.AllAnimals;
            } else {
                switch (mAttentionType) {
                    case HeatCheckDue:
                        listType = ListType.HeatCheckDue;
                        break;
                    case InseminationDue:
                        listType = ListType.InseminationDue;
                        break;
                    case InseminationCheckDue:
                        listType = ListType.InseminationCheckDue;
                        break;
                    case PregCheckDue:
                        listType = ListType.PregCheckDue;
                        break;
                    case DryOffDue:
                        listType = ListType.DryOffDue;
                        break;
                    case CalvingDue:
                        listType = ListType.CalvingDue;
                        break;
                    case BuildUpDue:
                        listType = ListType.BuildUpDue;
                        break;
                    case ActivityAttention:
                        listType = ListType.ActivityAttentions;
                        break;
                    case OngoingTreatment:
                        listType = ListType.OngoingTreatment;
                        break;
                    case MeatWithholdDays:
                        listType = ListType.MeatWithholdDays;
                        break;
                    default:
                        listType = ListType.AllAnimals;
                        break;
                }
            }
            changeFragment(AnimalCardFragment.newInstance(object, null, listType));
        }

        @Override
        public void onRemoved(int position, BatchAdapter.BatchItem removedItem) {
            super.onRemoved(position, removedItem);
            this.removedItem = removedItem;
            // The removal is reflected in storage straight away; the undo path below writes the
            // item back.
            onItemRemoved(this.removedItem);
            setSummaryInfo();

        }

        @Override
        public void onRemoveUndone() {
            super.onRemoveUndone();
            onItemChanged(this.removedItem);
            this.removedItem = null;
            setSummaryInfo();
        }
    };

    private View.OnClickListener mAcceptBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            wereEventsSended = true;
            for (BatchAdapter.BatchItem item : mAdapter.getItems()) {
                // Status above 1 marks animals createNewBatchItem found ineligible (for example a
                // pregnant animal in insemination mode gets status 2), and unscanned items were
                // never confirmed, so neither gets an event.
                if (item.status > 1 || !item.scanned) {
                    continue;
                }
                if (mMode == BatchModes.SortOnce) {
                    // Sort once updates the animal's existing sort object rather than creating a
                    // new event; animals without an entry in mObjectsForUpdate are skipped. Only
                    // the area number is taken from the first template.
                    SortAnimalObject event = (SortAnimalObject) mObjectsForUpdate.get(item.animal.realmGet$objectGuid());
                    if (event != null && mGatewayEventObjects.length > 0) {
                        SortAnimalObject groupedEevent = (SortAnimalObject) mGatewayEventObjects[0];
                        // The Realm object's fields are changed inside a write transaction before
                        // the update is sent.
                        mRealm.beginTransaction();
                        event.realmSet$sortOnce(true);
                        event.realmSet$sortAreaNumber(groupedEevent.realmGet$sortAreaNumber());
                        event.realmSet$pending(true);
                        mRealm.commitTransaction();
                        CreateUpdateHandlerKt.update(event, SortAnimalObject.class);
                    }
                } else if(mMode == BatchModes.DryOffMode){
                    // Dry off sends every template, not only the first; each is bound to the
                    // animal before its copy is created, so the shared template always ends up
                    // holding the last animal's guid.
                    for(GatewayEventObject GatewayEventObject : mGatewayEventObjects){
                        GatewayEventObject.setAnimal(item.animal.getObjectGuid());
                        CreateUpdateHandlerKt.create(GatewayEventObject.copy(), item.animal.getObjectGuid());
                        sendSeconStepEvents(item, GatewayEventObject);
                    }
                } else if(mMode == BatchModes.InseminationMode){
                    if(mGatewayEventObjects.length > 0) {
                        mGatewayEventObjects[0].setAnimal(item.animal.getObjectGuid());
                        /* Heat events */
                        if (((InseminationEventObject)mGatewayEventObjects[0]).realmGet$heatEventSign() != null) {
                            HeatEventObject
                                    heatEventObject = new EventProvider<HeatEventObject>(mRealm, HeatEventObject.class)
                                    .getLastHeatEventSince2DaysForAnimal(item.animal.getAnimalGuid(), DateParser.parseToDateTime(((InseminationEventObject)mGatewayEventObjects[0]).realmGet$inseminationDateTime()));
                            if(heatEventObject == null) {
                                heatEventObject = new HeatEventObject();
                                heatEventObject.setHeatDateTime(DateParser.getFormDate(DateParser.parseToDate(((InseminationEventObject)mGatewayEventObjects[0]).realmGet$inseminationDateTime()), HeatEventObject.class, true));

                                heatEventObject.setHeatSign(((InseminationEventObject)mGatewayEventObjects[0]).realmGet$heatEventSign());
                                heatEventObject.setHeatCode(((InseminationEventObject)mGatewayEventObjects[0]).realmGet$heatEventCode());
                                heatEventObject.setAnimal(item.animal.getAnimalGuid());
                                CreateUpdateHandlerKt.create(heatEventObject, item.animal.getObjectGuid());
                            } else {
                                // The stored heat event is saved and replaced by an unmanaged copy
                                // before its sign and code are changed, so the managed Realm
                                // object is not edited outside a transaction.
                                CreateUpdateHandlerKt.copyAndSaveHeatEvent(heatEventObject, mRealm);
                                heatEventObject = heatEventObject.copy();
                                heatEventObject.setHeatSign(((InseminationEventObject)mGatewayEventObjects[0]).realmGet$heatEventSign());
                                heatEventObject.setHeatCode(((InseminationEventObject)mGatewayEventObjects[0]).realmGet$heatEventCode());
                                CreateUpdateHandlerKt.update(heatEventObject, HeatEventObject.class);
                            }
                        }

                        CreateUpdateHandlerKt.create(mGatewayEventObjects[0].copy(), item.animal.getObjectGuid());
                        sendSeconStepEvents(item, mGatewayEventObjects[0]);
                    }
                } else if(mMode== BatchModes.AnimalInventoryMode){
                    // do nothing
                } else{
                    // Group change, health and notes modes send a copy of the single template per
                    // animal.
                    if(mGatewayEventObjects.length > 0) {
                        mGatewayEventObjects[0].setAnimal(item.animal.getObjectGuid());
                        CreateUpdateHandlerKt.create(mGatewayEventObjects[0].copy(), item.animal.getObjectGuid());
                        sendSeconStepEvents(item, mGatewayEventObjects[0]);
                    }
                }
            }

            // Emptying the added animals in a write transaction means a later batch on the same
            // list starts without them; this runs even when no events were sent.
            mRealm.beginTransaction();
            mLocalList.getAddedAnimals().clear();
            mRealm.commitTransaction();
            popBackStack();
        }
    };

    private View.OnClickListener mDeclineBtnListener = (View v) -> {
        // Leaving asks for confirmation first; accepting pops the screen without sending anything.
        TextTitleDialog.newInstance(getString(R.string.cancel_without_sending), new TextTitleDialog.TextDialogListener() {
            @Override
            public void onAccept() {
                popBackStack();
            }

            @Override
            public void onDismiss() {
                //Do nothing
            }
        }).show(getFragmentManager(), "CancellationDialog");
    };

    /**
     * Sends the group change or diagnosis sub-event attached to a workflow form object. Each one
     * is first bound to the current animal, and a copy of it is sent. A null sub-event sends nothing.
     */
    private void sendSeconStepEvents(BatchAdapter.BatchItem animal, GatewayEventObject gatewayEventObject){
        // Both checks run independently, so a template implementing both workflow interfaces sends
        // its group change and its diagnosis event.
        if(gatewayEventObject instanceof GroupChangeWorkflowObject){
            GroupChangeWorkflowObject groupChangeWorkflowObject =  (GroupChangeWorkflowObject)gatewayEventObject;
            if(groupChangeWorkflowObject.getGroupChangeEvent() != null) {
                ((GatewayEventObject)groupChangeWorkflowObject.getGroupChangeEvent()).setAnimal(animal.animal.getObjectGuid());
                CreateUpdateHandlerKt.create(((GatewayEventObject) Objects.requireNonNull(groupChangeWorkflowObject.getGroupChangeEvent())).copy(), animal.animal.getObjectGuid());
            }
        }

        if(gatewayEventObject instanceof HealthWorkflowObject){
            HealthWorkflowObject healthWorkflowObject = (HealthWorkflowObject)gatewayEventObject;
            if(healthWorkflowObject.getDiagnosesAndTreatmentEvent() != null) {
                ((GatewayEventObject)healthWorkflowObject.getDiagnosesAndTreatmentEvent()).setAnimal(animal.animal.getObjectGuid());
                CreateUpdateHandlerKt.create(((GatewayEventObject) Objects.requireNonNull(healthWorkflowObject.getDiagnosesAndTreatmentEvent())).copy(), animal.animal.getObjectGuid());
            }
        }
    }

    private View.OnClickListener mEditBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Inventory mode has no form; in other modes the form reopens prefilled with the
            // current templates and the same listener, so accepting it replaces them.
            if(mMode != BatchModes.AnimalInventoryMode){
                if(mGatewayEventObjects.length > 0) {
                    changeFragment(FormFragment.newInstance(mGatewayEventObjects, null, mFormFragmentListener));
                }
            }
        }
    };

    FormFragment.EditFormFragmentListener mFormFragmentListener = new FormFragment.EditFormFragmentListener() {
        @Override
        public boolean onAccept(GatewayEventObject... gatewayEventObjects) {

            // Finds whether the form returned only nulls; in that case the stored data is removed
            // and the batch screen is closed.
            boolean isAllNull = true;

            for(GatewayEventObject GatewayEventObject : gatewayEventObjects){
                if(GatewayEventObject != null){
                    isAllNull = false;
                    break;
                }
            }

            if(isAllNull){
                removeData();
                popBackStack();
            } else {
                mGatewayEventObjects = gatewayEventObjects;
                // The labelled block runs only until the first accepted non-null template.
                // Example: [null, sort object with area] sets mValueSet false, then true, and
                // breaks; a sort object without an area number shows a toast and returns false,
                // leaving the templates stored but mValueSet unchanged.
                checkRequiredFields:
                if (!mValueSet) {
                    for (GatewayEventObject object : gatewayEventObjects) {
                        if (object instanceof SortAnimalObject && ((SortAnimalObject) object).realmGet$sortAreaNumber() == null) {
                            mValueSet = false;
                            Toast.makeText(getContext(), R.string.set_some_area, Toast.LENGTH_LONG).show();
                            return false;
                        }
                        mValueSet = object != null;
                        if (mValueSet) {
                            break checkRequiredFields;
                        }
                    }
                }
                // A null item stores the state with the new templates without changing any animal.
                onItemChanged((BatchAdapter.BatchItem) null);
            }
            return true;
        }

        @Override
        public void onDecline() {
            // Once templates are set, declining or backing out of a later edit does nothing here;
            // before that, the batch screen is closed because it has no event to send.
            if (!mValueSet) {
                popBackStack();
            }
        }

        @Override
        public void onBack() {
            if (!mValueSet) {
                // Marks the back press so backToMain offers the mode selection dialog.
                mBackPressed = true;
                popBackStack();
            }
        }
    };

    private SummaryBar.SummaryBarListener mSummaryBarListener = new SummaryBar.SummaryBarListener() {
        @Override
        public void onValueClick(int id) {
            // Maps the tapped value to the adapter's filter mode: total is 0, checked is 1, any
            // other value (scanned) is 2.
            int mode = (id == R.string.total_no) ? 0 :
                    (id == R.string.checked_no) ? 1 : 2;

            mAdapter.setMode(mode);
            mSelectedMode = id;
        }
    };

    @Override
    public void onBackButtonPress() {
        mBackPressed = true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_batch_live, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before the list is read and before stored events are loaded in checkSkipNewAnimal.
        removeEventsIfDBwasInUpdateState();

        mEventTypes.clear();
        mEventTypes.add(mMode.eventType);

        // No attention type uses the local AllAnimals list; a "my list" attention type uses the
        // local list named after that type; otherwise the provider builds the list for the
        // attention type.
        if(mAttentionType == null){
            mLocalList = new BatchListProvider(mRealm).getLocalList(ListType.AllAnimals.name());
        } else{
            if(mIsMyList){
                mLocalList = new BatchListProvider(mRealm).getLocalList(mAttentionType.name());
            } else {
                mLocalList = new BatchListProvider(mRealm).getList(mAttentionType);
            }
        }

        if(mLocalList != null) {
            List<BatchAdapter.BatchItem> list = new ArrayList<>();

            for (AnimalObject object : mLocalList.getAddedAnimalList(mRealm)) {
                // List animals start unscanned; their status still comes from the mode's
                // eligibility rules.
                list.add(createNewBatchItem(object, false));
            }

            Collections.sort(list, new BatchAdapter.BatchItemComparator());

            mAdapter = new BatchAdapter(list, mAttentionType, mBatchAdapterListener);
            // The listener needs the adapter for its swipe handling, so it is attached right after
            // the adapter is built.
            mBatchAdapterListener.setAdapter(mAdapter);
        }

        checkSkipNewAnimal();
    }

    /**
     * The dialog cannot be cancelled, so one of its buttons always continues to loadOldEvents;
     * once answered, later calls go straight there.
     */
    private void checkSkipNewAnimal(){
        if(skippNewAnimal == null) {
            AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
            alert.setMessage(R.string.allow_to_add_animals);
            alert.setCancelable(false);
            alert.setPositiveButton(R.string.yes, (dialog, which) -> {
                skippNewAnimal = false ;
                loadOldEvents();
            });
            alert.setNegativeButton(R.string.no, (dialog, which) -> {
                skippNewAnimal = true;
                loadOldEvents();
            });
            alert.show();
        } else {
           loadOldEvents();
      }
    }

    private void loadOldEvents(){
        // Loads stored events of this list type and event type through load48hrsTo; the Kotlin
        // callback must return Unit.INSTANCE.
        EventsDAO.with(mRealm).listType(getEventListType()).eventTypes(getEventTypes()).load48hrsTo(results -> {
                if (results.size() > 0) {
                    // Unfinished work counts only when some stored entry holds a non-null event;
                    // the break leaves just the inner loop, so the outer loop still visits every
                    // entry.
                    boolean isAnythingToShow = false;
                    for (EventStorage eventStorage : results) {
                        for (GatewayEventObject event : eventStorage.getListOfEvents()) {
                            if (event != null) {
                                isAnythingToShow = true;
                                break;
                            }
                        }
                    }
                    if (isAnythingToShow) {
                        ConfirmationDialog dialog = (ConfirmationDialog) ConfirmationDialog.newNonCancelableInstance(R.string.dialog_unfinished_work_with_list, new ConfirmationDialog.ConfirmationDialogListener() {
                            @Override
                            public void onAccept() {
                                // Restoring rebuilds the templates and feeds them to the form
                                // listener as if the form had been accepted, so mValueSet and
                                // mGatewayEventObjects are set without showing the form.
                                List<GatewayEventObject> eventObjects = restoreOldEventsForBatchAdapter(results, mAdapter);
                                mFormFragmentListener.onAccept(eventObjects.toArray(new GatewayEventObject[0]));
                            }

                            @Override
                            public void onDecline() {
                                // Declining deletes the stored events and starts fresh with an
                                // empty form.
                                EventsDAO.with(mRealm).removeAll(results);
                                saveState();
                                openEventDetailsFragment();
                            }
                        });

                        dialog.show(getFragmentManager(), "batch_confirmation_dialog");
                    } else {
                        // Entries that hold only nulls are cleared before the form opens.
                        removeData();
                        openEventDetailsFragment();
                        saveState();
                    }
                } else {
                    openEventDetailsFragment();
                    saveState();
                }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle(mMode.labelId);

        view.findViewById(R.id.fragment_batch_live_accept).setOnClickListener(mAcceptBtnListener);
        view.findViewById(R.id.fragment_batch_live_decline).setOnClickListener(mDeclineBtnListener);

        mSummaryBar = (SummaryBar) view.findViewById(R.id.fragment_batch_live_summary_bar);
        // Only scanned and checked values are added here; setSummaryInfo also sets the total
        // value, which the tap mapping treats as mode 0.
        mSummaryBar.addValue(R.string.scanned_no);
        mSummaryBar.addValue(R.string.checked_no);
        mSummaryBar.setSummaryBarListener(mSummaryBarListener);

        if (mSelectedMode != null) {
            mSummaryBar.setSelectedMode(mSelectedMode);
        }

        // Fills the counts straight away, since the adapter may already hold list animals from
        // onCreate.
        setSummaryInfo();

        mSearch = (SearchTextView) view.findViewById(R.id.fragment_batch_live_search);
        mSearch.setOnEditorActionListener(mSearchEditorListener);
        mSearch.setAdapter(new SearchAnimalAdapter(getContext(), android.R.layout.simple_dropdown_item_1line));
        mSearch.setOnItemClickListener(mSearchItemListener);
        mSearch.setSearchTextViewListener(mAdvanceSearchListener, getFragmentManager(), mRealm);

        // Every search option except animal name searches by number, so the numeric keyboard is
        // shown.
        if(Preferences.getSearchOption() != SearchOptions.AnimalName){
            mSearch.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            mSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        }

        RecyclerView list = (RecyclerView) view.findViewById(R.id.fragment_batch_live_list);

        RecyclerViewSwipeManager swipeManager = new RecyclerViewSwipeManager();

        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is wrapped by the swipe manager before the manager is attached to the
        // RecyclerView, which is what makes items removable by swiping.
        list.setAdapter(swipeManager.createWrappedAdapter(mAdapter));
        swipeManager.attachRecyclerView(list);

        setOnRightBtnClickListener(mEditBtnListener, R.drawable.ic_edit_white);

        Snackbar snackbar = Snackbar.make(view.findViewById(R.id.fragment_batch_live_coordinator), R.string.item_removed, Snackbar.LENGTH_SHORT);
        // The adapter listener shows this snackbar when an item is removed, using the listener's
        // own snackbar handling.
        mBatchAdapterListener.setSnackbar(snackbar);
    }

    /**
     * Checks by scanning, if animal is new or already scanned
     */
    public void checkAnimal(AnimalObject animal) {
        // setScanned reports whether the animal is already in the list and marks it scanned; false
        // means it is a new animal.
        boolean scanned = mAdapter.setScanned(animal);
        // A new animal is refused only when the user chose not to add animals; the skip is both
        // shown and spoken.
        if (!scanned && skippNewAnimal != null && skippNewAnimal) {
            String label = getString(R.string.skipped);
            Toast.makeText(getContext(), label, Toast.LENGTH_LONG).show();
            SpeechUtils.getInstance(getContext(), null).speak(label);
        } else {
            if (!scanned) {
                // New animals enter the list already scanned, with the status the mode's rules
                // give them.
                BatchAdapter.BatchItem batchItem = createNewBatchItem(animal, true);
                mAdapter.addNewItem(batchItem);
            }
            // Stored scanned, new or from the list, so that unfinished work brings it back.
            onItemChanged(mAdapter.returnItem(animal));

            // The spoken announcement carries a "wrong" label when the adapter flags the animal,
            // otherwise no label; inventory mode has no announcement.
            String label = mAdapter.isAnimalWrong(animal) ? getString(R.string.wrong) : null;

            if (mMode == BatchModes.GroupChangeMode) {
                SpeechUtils.getInstance(getContext(), null).speak(Preferences.getTTSGroupChangeMode(), animal, label);
            } else if (mMode == BatchModes.InseminationMode) {
                SpeechUtils.getInstance(getContext(), null).speak(Preferences.getTTSInseminationMode(), animal, label);
            } else if (mMode == BatchModes.DryOffMode) {
                SpeechUtils.getInstance(getContext(), null).speak(Preferences.getTTSDryOffMode(), animal, label);
            } else if (mMode == BatchModes.SortOnce) {
                SpeechUtils.getInstance(getContext(), null).speak(Preferences.getTTSSortAnimalMode(), animal, label);
            } else if (mMode == BatchModes.HealthMode) {
                SpeechUtils.getInstance(getContext(), null).speak(Preferences.getTTSHealthMode(), animal, label);
            } else if (mMode == BatchModes.NotesMode) {
                SpeechUtils.getInstance(getContext(), null).speak(Preferences.getTTSNotesMode(), animal, label);
            }
        }

        // The search box is cleared and the counts refreshed on every path, including skipped
        // animals.
        mSearch.setText("");
        setSummaryInfo();
    }

    @Override
    protected BatchAdapter.BatchItem createNewBatchItem(AnimalObject animal, boolean scanned) {
        BatchAdapter.BatchItem item;

        // Items get status 0 when the mode's event may be sent for them and 2 when the accept
        // button must skip them.
        if (mMode == BatchModes.SortOnce) {
            AnimalMilkSettingObject animalMilkSetting = new AnimalMilkSettingProvider(mRealm).getSettingsForAnimal(animal.realmGet$objectGuid());

            if (animalMilkSetting != null) {
                List<AnimalActionSettingObject> settings = new AnimalActionSettingProvider(mRealm).getAnimalActionSettingsForAnimal(animalMilkSetting.realmGet$key());
                if (settings != null) {
                    boolean sortActionSetting = false;
                    findSortAction:                                   //Ignoring all action settings which do not have actionType "SortCow"
                    for (AnimalActionSettingObject object : settings) { // or where active is false or where start time is after now
                        if (object.realmGet$actionType().equals("SortCow") && object.realmGet$active()) {
                            Date startTime = DateParser.parseToDate(object.realmGet$startDate());
                            Date endTime = DateParser.parseToDate(object.realmGet$endDate());
                            Date now = new Date();
                            // A setting counts as running when it has started and has not ended;
                            // an end date whose epoch time is negative is treated as open-ended,
                            // so a SortCow setting that started yesterday with such an end date
                            // marks the animal as already sorted.
                            if (startTime.compareTo(now) <= 0 && (endTime.compareTo(now) >= 0 || endTime.getTime() < 0)) {
                                sortActionSetting = true;
                                break findSortAction;
                            }
                        }
                    }


                    if (!sortActionSetting) {
                        // With no running sort action, the animal's sort object is fetched for
                        // later update and the item is eligible; the callback may fill
                        // mObjectsForUpdate after the item is returned.
                        new SortAnimalProvider(mRealm).getSortForAnimalMilk(sortAnimalObject -> {
                            mObjectsForUpdate.put(animal.realmGet$objectGuid(), sortAnimalObject);
                        }, animalMilkSetting.realmGet$key());
                        item = new BatchAdapter.BatchItem(animal, 0);
                    } else {
                        // An animal with a running sort action, no action settings or no milk
                        // setting gets status 2 and is not sorted again.
                        item = new BatchAdapter.BatchItem(animal, 2);
                    }
                } else {
                    item = new BatchAdapter.BatchItem(animal, 2);
                }
            } else {
                item = new BatchAdapter.BatchItem(animal, 2);
            }
        } else if (mMode == BatchModes.GroupChangeMode) {
            item =new BatchAdapter.BatchItem(animal, 0);
        } else if (mMode == BatchModes.InseminationMode) {
            // Pregnant animals and any reproduction status containing "Calf" are excluded from
            // insemination.
            item = (animal.isAnimalPregnant() || animal.getReproductionStatus().contains("Calf"))?
                    new BatchAdapter.BatchItem(animal, 2) :
                    new BatchAdapter.BatchItem(animal, 0);
        } else if (mMode == BatchModes.DryOffMode) {
            // Animals already drying off, and those whose status is exactly "Calf" or "Heifer",
            // are excluded from dry off.
            item = (animal.getDryingOff()
                    || animal.getReproductionStatus().equals("Calf")
                    || animal.getReproductionStatus().equals("Heifer")) ?
                    new BatchAdapter.BatchItem(animal, 2) :
                    new BatchAdapter.BatchItem(animal, 0);
        } else if (mMode == BatchModes.HealthMode) {
            item = new BatchAdapter.BatchItem(animal, 0);
        } else if (mMode == BatchModes.NotesMode) {
            item = new BatchAdapter.BatchItem(animal, 0);
        } else {
            item = new BatchAdapter.BatchItem(animal, 0);
        }

        // Scanned is set after the status so list animals (false) and searched or scanned animals
        // (true) share the same eligibility rules.
        item.scanned = scanned;

        return item;
    }

    @Override
    protected void setSummaryInfo() {
        // Total is the count of added items, shown next to the scanned and checked counts.
        mSummaryBar.setValue(R.string.total_no, mAdapter.getAddedItemCount());
        mSummaryBar.setValue(R.string.scanned_no, mAdapter.getScannedItemCount());
        mSummaryBar.setValue(R.string.checked_no, mAdapter.getCheckedItemCount());
    }

    @Override
    public @NotNull List<GatewayEventObject> getGatewayEventObjects() {
        // Returns an empty list before any templates are accepted; otherwise a fixed-size view
        // over the template array.
        if (mGatewayEventObjects == null) {
            return new ArrayList<>();
        } else {
            return Arrays.asList(mGatewayEventObjects);
        }
    }

    @Override
    public @NotNull List<BatchAdapter.BatchItem> getBatchItems() {
        return mAdapter.getItems();
    }

    @Override
    public @NotNull ArrayList<EventType> getEventTypes() {
        return mEventTypes;
    }

    /**
     * Opens the blank form for the mode's event class; inventory mode has no form and opens
     * nothing.
     */
    final void openEventDetailsFragment() {
        if (mMode == BatchModes.GroupChangeMode) {
            changeFragment(FormFragment.newInstance(GroupChangeEventObject.class, null, mFormFragmentListener));
        } else if (mMode == BatchModes.InseminationMode) {
            changeFragment(FormFragment.newInstance(InseminationEventObject.class, null, mFormFragmentListener));
        } else if (mMode == BatchModes.DryOffMode) {
            changeFragment(FormFragment.newInstance(DryOffEventObject.class, null, mFormFragmentListener));
        } else if (mMode == BatchModes.SortOnce) {
            changeFragment(FormFragment.newInstance(SortAnimalObject.class, null, mFormFragmentListener));
        } else if (mMode == BatchModes.HealthMode) {
            changeFragment(FormFragment.newInstance(DiagnosesAndTreatmentEventObject.class, null, mFormFragmentListener));
        } else if (mMode == BatchModes.NotesMode) {
            changeFragment(FormFragment.newInstance(AnimalNoteEventObject.class, null, mFormFragmentListener));
        }
    }

    @Override
    public void backToMain(MainFragment fragment) {
        // Only a back press, from the device or from the form, reopens the mode selection dialog;
        // leaving through accept or decline does not.
        if(mBackPressed){
            BatchModeDialog dialog = BatchModeDialog.newInstance(fragment, true);
            dialog.setActionBtnListener(mBatchModeSelectionListener);
            dialog.show(fragment.getFragmentManager(),  null);
        }
    }

    @Override
    protected boolean isBatchMode() {
        // Marks this fragment as batch mode for the shared StoreEventsFragment logic.
        return true;
    }


}
