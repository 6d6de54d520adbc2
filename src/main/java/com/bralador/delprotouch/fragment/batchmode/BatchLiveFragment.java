/*
 * Runs a batch-entry screen: the user fills one event form for the chosen mode, then adds animals
 * to a list, and accepting sends that event for each animal marked correct. In onCreate, stored
 * events are loaded through EventsDAO; if any hold a non-null event, a non-cancelable dialog
 * offers to restore them, otherwise the mode's form opens. The form's acceptance stores the
 * template events in mGatewayEventObjects. Animals arrive from the search dropdown, the keyboard's
 * done action and advanced search, all through checkAndAddAnimal, which applies the mode's rules,
 * speaks the result and refreshes the count. The mode is held as a string resource id, and every
 * branch compares it with R.string constants.
 */
package com.bralador.delprotouch.fragment.batchmode;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.adapter.BatchLiveAdapter;
import com.bralador.delprotouch.adapter.SearchAnimalAdapter;
import com.bralador.delprotouch.dataprovider.AnimalActionSettingProvider;
import com.bralador.delprotouch.dataprovider.AnimalMilkSettingProvider;
import com.bralador.delprotouch.dataprovider.AnimalProvider;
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
import com.bralador.delprotouch.model.DiagnosesAndTreatmentEventObject;
import com.bralador.delprotouch.model.DryOffEventObject;
import com.bralador.delprotouch.model.GroupChangeEventObject;
import com.bralador.delprotouch.model.HeatEventObject;
import com.bralador.delprotouch.model.InseminationEventObject;
import com.bralador.delprotouch.model.SearchAnimalObject;
import com.bralador.delprotouch.model.SortAnimalObject;
import com.bralador.delprotouch.model.enums.BatchModes;
import com.bralador.delprotouch.model.enums.ListType;
import com.bralador.delprotouch.model.enums.SearchOptions;
import com.bralador.delprotouch.model.interfaces.GatewayEventObject;
import com.bralador.delprotouch.model.interfaces.GroupChangeWorkflowObject;
import com.bralador.delprotouch.model.interfaces.HealthWorkflowObject;
import com.bralador.delprotouch.speech.SpeechUtils;
import com.bralador.delprotouch.sync.CreateUpdateHandlerKt;
import com.bralador.delprotouch.ui.SearchTextView;
import com.bralador.delprotouch.ui.SummaryBar;
import com.bralador.delprotouch.util.DateParser;
import com.bralador.delprotouch.util.Preferences;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager;

import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * Fields and methods used here but not declared, such as mRealm, isLive, wereEventsSended,
 * locallyStoredEvents, wereItemsRestored, saveState, removeData, onItemChanged and popBackStack,
 * come from StoreEventsFragment.
 */
public class BatchLiveFragment extends StoreEventsFragment implements BackToMainListener {

    BatchLiveAdapter mAdapter;
    SearchTextView mSearch;
    private SummaryBar mSummaryBar;

    /**
     * Template events from the form; null until the form is first accepted. Most modes send
     * element 0 only, while dry-off sends every non-null element.
     */
    private GatewayEventObject[] mGatewayEventObjects;
    /**
     * String resource id of the mode label, copied from batchMode.labelId in newInstance.
     */
    private int mMode;
    /**
     * Becomes true once the form has been accepted with a non-null event; while it is false,
     * leaving the form also leaves this screen.
     */
    private boolean mValueSet;
    private BatchModes batchMode;
    /**
     * Holds exactly one entry, the batch mode's event type, set in onCreate before stored events
     * are queried.
     */
    private ArrayList<EventType> mEventTypes = new ArrayList<>(1);

    public static Fragment newInstance(BatchModes mode) {
        BatchLiveFragment fragment = new BatchLiveFragment();
        fragment.batchMode = mode;
        fragment.mMode = mode.labelId;
        // The mode and flags are set as plain fields on the new instance rather than through an
        // arguments Bundle.
        fragment.isLive = true;
        return fragment;
    }

    /**
     * Set by onBackButtonPress and read by backToMain to decide whether the batch-mode dialog is
     * shown.
     */
    private boolean mBackPressed;

    /**
     * Maps an animal's objectGuid to its SortAnimalObject; filled by an asynchronous callback in
     * sort-once mode. On accept, correct animals with no entry here are skipped.
     */
    private Map<String, Object> mObjectsForUpdate = new HashMap<>();

    /**
     * Looks the chosen dropdown row's animal up again and adds the first match; an empty result
     * adds nothing.
     */
    private AdapterView.OnItemClickListener mSearchItemListener = (parent, view, position, ld) ->
            new AnimalProvider(mRealm)
                    .getAnimal(animals -> {
                        if (animals.size() > 0)
                            checkAndAddAnimal(animals.get(0));
                    }, ((SearchAnimalObject) parent.getItemAtPosition(position)).animal);

    private TextView.OnEditorActionListener mSearchEditorListener = new SearchEditorListener(this);

    private SearchTextView.SearchTextViewListener mAdvanceSearchListener = animalObject -> checkAndAddAnimal(animalObject);


    /**
     * Workflow templates may carry a follow-up group change or diagnosis event. Each non-null one
     * is bound to the animal and a copy of it is created as well, as for the template itself.
     */
    private void sendSeconStepEvents(BatchLiveAdapter.BatchLiveItem item, GatewayEventObject gatewayEventObject) {
        if (gatewayEventObject instanceof GroupChangeWorkflowObject) {
            GroupChangeWorkflowObject workflowObject = (GroupChangeWorkflowObject) gatewayEventObject;
            if (workflowObject.getGroupChangeEvent() != null) {
                ((GatewayEventObject) workflowObject.getGroupChangeEvent()).setAnimal(item.animal.getObjectGuid());
                CreateUpdateHandlerKt.create(((GatewayEventObject) workflowObject.getGroupChangeEvent()).copy(), item.animal.getObjectGuid());
            }
        }

        // Not an else-if, so an object implementing both workflow interfaces sends both follow-up
        // events.
        if (gatewayEventObject instanceof HealthWorkflowObject) {
            HealthWorkflowObject workflowObject = (HealthWorkflowObject) gatewayEventObject;
            if (workflowObject.getDiagnosesAndTreatmentEvent() != null) {
                ((GatewayEventObject) workflowObject.getDiagnosesAndTreatmentEvent()).setAnimal(item.animal.getObjectGuid());
                CreateUpdateHandlerKt.create(((GatewayEventObject) workflowObject.getDiagnosesAndTreatmentEvent()).copy(), item.animal.getObjectGuid());
            }
        }
    }

    private View.OnClickListener mAcceptBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // The inherited flag is set before the loop, so it is true even when no item is
            // correct.
            wereEventsSended = true;

            for (BatchLiveAdapter.BatchLiveItem item : mAdapter.getItems()) {
                // Items marked wrong are never sent; they are simply dropped when the screen
                // closes.
                if (item.correct) {
                    // Sort-once updates the animal's existing SortAnimalObject rather than
                    // creating a new event, copying the area number from template 0.
                    if (mMode == R.string.sort_once_mode) {
                        SortAnimalObject sortAnimalObject = (SortAnimalObject) mObjectsForUpdate.get(item.animal.realmGet$objectGuid());
                        if (sortAnimalObject != null) {
                            if (mGatewayEventObjects.length > 0) {
                                SortAnimalObject sortData = (SortAnimalObject) mGatewayEventObjects[0];
                                // The realmSet$ writes sit inside
                                // beginTransaction/commitTransaction, as Realm requires for
                                // changes to managed objects.
                                mRealm.beginTransaction();
                                sortAnimalObject.realmSet$sortOnce(true);
                                sortAnimalObject.realmSet$sortAreaNumber(sortData.realmGet$sortAreaNumber());
                                sortAnimalObject.realmSet$pending(true);
                                mRealm.commitTransaction();
                                CreateUpdateHandlerKt.update(sortAnimalObject, SortAnimalObject.class);
                            }
                        }
                    } else if (mMode == R.string.dry_off_mode) {
                        // Dry-off sends each non-null template element, each with its own
                        // follow-up events.
                        for (GatewayEventObject eventObject : mGatewayEventObjects) {
                            if (eventObject != null) {
                                eventObject.setAnimal(item.animal.getObjectGuid());
                                CreateUpdateHandlerKt.create(eventObject.copy(), item.animal.getObjectGuid());
                                sendSeconStepEvents(item, eventObject);
                            }
                        }
                    } else if (mMode == R.string.insemination_mode) {
                        if (mGatewayEventObjects.length > 0) {
                            mGatewayEventObjects[0].setAnimal(item.animal.getObjectGuid());

                            // A heat sign on the insemination template means a matching heat event
                            // must also exist for the animal.
                            if (((InseminationEventObject) mGatewayEventObjects[0]).realmGet$heatEventSign() != null) {

                                // Looks for the animal's latest heat event relative to the
                                // insemination time from the template.
                                HeatEventObject heatEventObject = new EventProvider<>(mRealm, HeatEventObject.class).getLastHeatEventSince2DaysForAnimal(item.animal.getAnimalGuid(), DateParser.parseToDateTime(((InseminationEventObject) mGatewayEventObjects[0]).realmGet$inseminationDateTime()));
                                // No heat event found: a new one is built from the insemination
                                // date, heat sign and heat code and created for this animal.
                                if (heatEventObject == null) {
                                    HeatEventObject heatEventObject1 = new HeatEventObject();
                                    heatEventObject1.setHeatDateTime(DateParser.getFormDate(DateParser.parseToDate(((InseminationEventObject) mGatewayEventObjects[0]).realmGet$inseminationDateTime()), HeatEventObject.class, true));
                                    heatEventObject1.setHeatSign(((InseminationEventObject) mGatewayEventObjects[0]).realmGet$heatEventSign());
                                    heatEventObject1.setHeatCode(((InseminationEventObject) mGatewayEventObjects[0]).realmGet$heatEventCode());
                                    heatEventObject1.setAnimal(item.animal.getAnimalGuid());
                                    CreateUpdateHandlerKt.create(heatEventObject1, item.animal.getObjectGuid());
                                } else {
                                    // Otherwise the found heat event is passed to
                                    // copyAndSaveHeatEvent, then a copy of it carrying the
                                    // template's sign and code is sent as an update.
                                    CreateUpdateHandlerKt.copyAndSaveHeatEvent(heatEventObject, mRealm);
                                    HeatEventObject copy = heatEventObject.copy();
                                    copy.setHeatSign(((InseminationEventObject) mGatewayEventObjects[0]).realmGet$heatEventSign());
                                    copy.setHeatCode(((InseminationEventObject) mGatewayEventObjects[0]).realmGet$heatEventCode());

                                    CreateUpdateHandlerKt.update(copy, HeatEventObject.class);
                                }
                            }

                            // The insemination event itself is created after the heat event, then
                            // any follow-up events.
                            CreateUpdateHandlerKt.create(mGatewayEventObjects[0].copy(), item.animal.getObjectGuid());

                            sendSeconStepEvents(item, mGatewayEventObjects[0]);
                        }
                    } else {
                        // Group change, health and notes modes send template 0 with its
                        // follow-ups.
                        if (mGatewayEventObjects.length > 0) {
                            mGatewayEventObjects[0].setAnimal(item.animal.getObjectGuid());
                            CreateUpdateHandlerKt.create(mGatewayEventObjects[0].copy(), item.animal.getObjectGuid());

                            sendSeconStepEvents(item, mGatewayEventObjects[0]);
                        }
                    }


                }
            }

            // The screen is left once every correct item has been processed.
            popBackStack();
        }
    };

    private View.OnClickListener mEditBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Reopens the form prefilled with the current templates; its result goes through
            // mFormFragmentListener again.
            changeFragment(FormFragment.newInstance(mGatewayEventObjects, null, mFormFragmentListener));
        }
    };

    private BatchLiveAdapter.BatchLiveAdapterListener mBatchLiveAdapterListener = new BatchLiveAdapter.BatchLiveAdapterListener() {

        // Remembers the last swiped-out item so onRemoveUndone can restore it.
        private BatchLiveAdapter.BatchLiveItem removedItem = null;

        @Override
        public void onAnimalClicked(AnimalObject animalObject) {
            changeFragment(AnimalCardFragment.newInstance(animalObject, null, ListType.AllAnimals));
        }

        @Override
        public void onRemoved(int position, BatchLiveAdapter.BatchLiveItem removedItem) {
            super.onRemoved(position, removedItem);
            this.removedItem = removedItem;
            // Tells the base class about the removal, then refreshes the total count.
            onItemRemoved(this.removedItem);
            setSummaryInfo();
        }

        @Override
        public void onRemoveUndone() {
            super.onRemoveUndone();
            // Re-registers the restored item through onItemChanged, then clears the reference.
            onItemChanged(removedItem);
            removedItem = null;
            setSummaryInfo();
        }
    };


    private View.OnClickListener mDeclineBtnListener = view -> {
        // Leaving asks for confirmation first; CancelDialogListener pops the screen only when the
        // user accepts.
        TextTitleDialog.newInstance(getString(R.string.cancel_without_sending), new CancelDialogListener(this)).show(getFragmentManager(), "CancellationDialog");
    };

    FormFragment.EditFormFragmentListener mFormFragmentListener = new FormFragment.EditFormFragmentListener() {
        @Override
        public boolean onAccept(final GatewayEventObject[] updatedEvents) {
            // An array whose elements are all null counts as the user clearing the form: stored
            // data is removed and the screen closes.
            boolean justRemoved = true;

            for (GatewayEventObject updatedEvent : updatedEvents) {
                if (updatedEvent != null) {
                    justRemoved = false;
                    break;
                }
            }

            if (justRemoved) {
                removeData();
                popBackStack();
            } else {
                // The templates are replaced before validation, so a rejected sort form still
                // leaves the new array stored.
                mGatewayEventObjects = updatedEvents;

                // Validation runs only until the first successful acceptance. It stops at the
                // first non-null element; a SortAnimalObject without an area number rejects the
                // form. Example: [null, sort object with null area] checks null first (mValueSet
                // stays false), then shows the toast and returns false.
                if (!mValueSet) {
                    for (GatewayEventObject obj : mGatewayEventObjects) {
                        if (obj instanceof SortAnimalObject) {
                            if (((SortAnimalObject) obj).realmGet$sortAreaNumber() == null) {
                                mValueSet = false;
                                Toast.makeText(getContext(), R.string.set_some_area, Toast.LENGTH_LONG).show();
                                return false;
                            }
                        }

                        mValueSet = obj != null;
                        if (mValueSet) {
                            break;
                        }
                    }
                }

                // A null item tells the base class that the templates changed without naming an
                // animal.
                onItemChanged((BatchLiveAdapter.BatchLiveItem) null);
            }

            return true;
        }

        @Override
        public void onDecline() {
            // Declining the very first form leaves the batch screen, since there is no template to
            // send.
            if (!mValueSet) {
                popBackStack();
            }
        }

        @Override
        public void onBack() {
            if (!mValueSet) {
                popBackStack();
            }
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

        // Runs before the adapter and event types are set up, and so before any stored events are
        // loaded.
        removeEventsIfDBwasInUpdateState();

        mEventTypes.clear();
        // Must precede loadOldEvents, whose query reads getEventTypes().
        mEventTypes.add(batchMode.eventType);

        // The adapter must exist before loadOldEvents, because restoring stored events adds
        // animals to it.
        mAdapter = new BatchLiveAdapter(mBatchLiveAdapterListener);
        mBatchLiveAdapterListener.setAdapter(mAdapter);

        loadOldEvents();
    }

    private void loadOldEvents() {
        // A restore is offered only if some stored entry holds a non-null event. Entries that all
        // hold null are removed and work starts fresh; with no entries at all, the form simply
        // opens. The callback returns Unit.INSTANCE because it is a Kotlin function.
        EventsDAO.with(mRealm).listType(getEventListType()).eventTypes(getEventTypes()).load48hrsTo(results -> {
            if (results.size() > 0) {
                boolean hasEvents = false;

                for (EventStorage eventStorage : results) {
                    List<GatewayEventObject> listOfEvents = eventStorage.getListOfEvents();

                    for (GatewayEventObject event : listOfEvents) {
                        if (event != null) {
                            hasEvents = true;
                            break;
                        }
                    }
                }

                if (hasEvents) {
                    ConfirmationDialog.newNonCancelableInstance(
                            R.string.dialog_unfinished_work_with_list,
                            new ConfirmationListener(this, results)
                    ).show(getFragmentManager(), "batchlive_confirmation_dialog");
                } else {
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

    @NotNull
    @Override
    protected List<GatewayEventObject> restoreOldEventsForBatchLiveAdapter(@NotNull RealmResults<EventStorage> oldEvents, @Nullable BatchLiveAdapter mAdapter) {
        // The method's adapter parameter hides the field and is passed only to super; the local
        // list below also hides the events field.
        super.restoreOldEventsForBatchLiveAdapter(oldEvents, mAdapter);

        final List<GatewayEventObject> mGatewayEventObjects = new ArrayList<>();

        if (oldEvents.size() > 0) {
            // The restored storage rows are kept so later saves can refer to them.
            locallyStoredEvents.addAll(oldEvents);

            for (EventStorage eventStorage : oldEvents) {
                AnimalObject animal = eventStorage.realmGet$animal();
                String animalObjectGuid = eventStorage.realmGet$animalObjectGuid();
                // When the storage row has lost its animal link but still has the guid, the animal
                // is looked up by objectGuid; a failing query is only logged.
                if (animal == null && animalObjectGuid != null) {
                    try {
                        AnimalObject findFirst = (AnimalObject) RealmQuery.createQuery(mRealm, AnimalObject.class).equalTo("objectGuid", animalObjectGuid).findFirst();
                        if (findFirst != null) {
                            animal = findFirst;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (animal != null) {
                    // Restored animals are added with no speech and no onItemChanged, since they
                    // are already stored.
                    checkAndAddAnimal(animal, false, false);
                }

                // Events from every storage are appended, null elements included; the caller
                // passes them to the form listener as the new templates.
                mGatewayEventObjects.addAll(eventStorage.getListOfEvents());
            }
        }
        // Set even when there was nothing to restore.
        wereItemsRestored = true;

        return mGatewayEventObjects;
    }

    final void openEventDetailsFragment() {
        // Opens the empty form for the mode's event class; a mode matching none of these opens
        // nothing.
        if (mMode == R.string.group_change_mode) {
            changeFragment(FormFragment.newInstance(GroupChangeEventObject.class, null, mFormFragmentListener));
        } else if (mMode == R.string.insemination_mode) {
            changeFragment(FormFragment.newInstance(InseminationEventObject.class, null, mFormFragmentListener));
        } else if (mMode == R.string.dry_off_mode) {
            changeFragment(FormFragment.newInstance(DryOffEventObject.class, null, mFormFragmentListener));
        } else if (mMode == R.string.sort_once_mode) {
            changeFragment(FormFragment.newInstance(SortAnimalObject.class, null, mFormFragmentListener));
        } else if (mMode == R.string.health_mode) {
            changeFragment(FormFragment.newInstance(DiagnosesAndTreatmentEventObject.class, null, mFormFragmentListener));
        } else if (mMode == R.string.notes) {
            changeFragment(FormFragment.newInstance(AnimalNoteEventObject.class, null, mFormFragmentListener));
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle(mMode);

        view.findViewById(R.id.fragment_batch_live_accept).setOnClickListener(mAcceptBtnListener);
        view.findViewById(R.id.fragment_batch_live_decline).setOnClickListener(mDeclineBtnListener);

        mSummaryBar = (SummaryBar) view.findViewById(R.id.fragment_batch_live_summary_bar);
        setSummaryInfo();

        mSearch = (SearchTextView) view.findViewById(R.id.fragment_batch_live_search);
        mSearch.setOnEditorActionListener(mSearchEditorListener);
        mSearch.setAdapter(new SearchAnimalAdapter(getContext(), android.R.layout.simple_dropdown_item_1line));
        mSearch.setOnItemClickListener(mSearchItemListener);
        mSearch.setSearchTextViewListener(mAdvanceSearchListener, getFragmentManager(), mRealm);

        // A numeric keyboard is shown unless animals are searched by name.
        if (Preferences.getSearchOption() != SearchOptions.AnimalName) {
            mSearch.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            mSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        }

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.fragment_batch_live_list);

        // The swipe manager wraps the adapter so list rows can be swiped; the wrapped adapter, not
        // mAdapter, is given to the RecyclerView.
        RecyclerViewSwipeManager mRecyclerViewSwipeManager = new RecyclerViewSwipeManager();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mRecyclerViewSwipeManager.createWrappedAdapter(mAdapter));
        mRecyclerViewSwipeManager.attachRecyclerView(recyclerView);

        setOnRightBtnClickListener(mEditBtnListener, R.drawable.ic_edit_white);

        // The snackbar is built once here and handed to the adapter listener.
        Snackbar snack = Snackbar.make(view.findViewById(R.id.fragment_batch_live_coordinator), R.string.item_removed, Snackbar.LENGTH_SHORT);
        mBatchLiveAdapterListener.setSnackbar(snack);
    }

    /**
     * Adds with speech and an immediate update; this call ends in checkAndAddAnimal(animal, true,
     * true).
     */
    public void checkAndAddAnimal(AnimalObject animal) {
        checkAndAddAnimal(animal, true);
    }

    public void checkAndAddAnimal(AnimalObject animal, boolean shouldVibrate) {
        checkAndAddAnimal(animal, true, true);
    }

    public void checkAndAddAnimal(AnimalObject animal, boolean shouldVibrate, boolean noInTimeUpdate) {
        // An animal already in the list is never added twice. It is only re-registered when
        // noInTimeUpdate is true, and nothing is spoken.
        BatchLiveAdapter.BatchLiveItem item = mAdapter.returnItem(animal);
        if (item != null) {
            if (noInTimeUpdate) {
                onItemChanged(item);
            }
            return;
        }

        // Text-to-speech settings for the mode; any mode not listed, dry-off included, uses the
        // dry-off settings.
        Long[] ttsMode;

        if (mMode == R.string.sort_once_mode) {
            ttsMode = Preferences.getTTSSortAnimalMode();
        } else if (mMode == R.string.group_change_mode) {
            ttsMode = Preferences.getTTSGroupChangeMode();
        } else if (mMode == R.string.insemination_mode) {
            ttsMode = Preferences.getTTSInseminationMode();
        } else if (mMode == R.string.notes) {
            ttsMode = Preferences.getTTSNotesMode();
        } else if (mMode == R.string.health_mode) {
            ttsMode = Preferences.getTTSHealthMode();
        } else {
            ttsMode = Preferences.getTTSDryOffMode();
        }

        // Stays null for a correct animal; otherwise the "wrong" string is spoken with the animal.
        String resultMessage = null;

        // Sort-once needs both a milk setting and its action-setting list, or the animal is marked
        // wrong.
        if (mMode == R.string.sort_once_mode) {
            AnimalMilkSettingObject m = new AnimalMilkSettingProvider(mRealm).getSettingsForAnimal(animal.realmGet$objectGuid());
            if (m != null) {
                List<AnimalActionSettingObject> ans = new AnimalActionSettingProvider(mRealm).getAnimalActionSettingsForAnimal(m.realmGet$key());
                if (ans != null) {
                    boolean isInSortAllTime = false;
                    for (AnimalActionSettingObject an : ans) {
                        // An active "SortCow" action covering today marks the animal wrong. It
                        // covers today when it starts on or before now and either ends on or after
                        // now or has a negative end time. Example: start yesterday and end
                        // tomorrow counts as covering, and so does start yesterday with an end
                        // before 1970.
                        if (an.realmGet$actionType().equals("SortCow") && an.realmGet$active()) {
                            Date startDate = DateParser.parseToDate(an.realmGet$startDate());
                            Date endDate = DateParser.parseToDate(an.realmGet$endDate());
                            Date today = new Date();
                            if (startDate.compareTo(today) <= 0 && (endDate.compareTo(today) >= 0 || endDate.getTime() < 0)) {
                                isInSortAllTime = true;
                                break;
                            }
                        }
                    }

                    if (!isInSortAllTime) {
                        // The animal's sort object arrives through a callback into
                        // mObjectsForUpdate; the accept handler reads it from there.
                        new SortAnimalProvider(mRealm).getSortForAnimalMilk(
                                sortAnimalObject -> mObjectsForUpdate.put(animal.realmGet$objectGuid(), sortAnimalObject),
                                m.realmGet$key()
                        );

                        item = mAdapter.addItem(animal, true);
                    } else {
                        item = mAdapter.addItem(animal, false);
                        resultMessage = getString(R.string.wrong);
                    }
                } else {
                    item = mAdapter.addItem(animal, false);
                    resultMessage = getString(R.string.wrong);
                }
            } else {
                item = mAdapter.addItem(animal, false);
                resultMessage = getString(R.string.wrong);
            }
        } else if (mMode == R.string.group_change_mode) {
            item = mAdapter.addItem(animal, true);
        } else if (mMode == R.string.insemination_mode) {
            // Insemination rejects pregnant animals and any reproduction status containing "Calf".
            if (animal.isAnimalPregnant() || animal.getReproductionStatus().contains("Calf")) {
                item = mAdapter.addItem(animal, false);
                resultMessage = getString(R.string.wrong);
            } else {
                item = mAdapter.addItem(animal, true);
            }
        } else if (mMode == R.string.dry_off_mode) {
            // Dry-off marks animals already drying off, and those with status exactly "Calf" or
            // "Heifer", as wrong.
            if (!animal.getDryingOff() && !animal.getReproductionStatus().equals("Calf") && !animal.getReproductionStatus().equals("Heifer")) {
                item = mAdapter.addItem(animal, true);
            } else {
                item = mAdapter.addItem(animal, false);
                resultMessage = getString(R.string.wrong);
            }


        } else if (mMode == R.string.health_mode) {
            item = mAdapter.addItem(animal, true);
        } else if (mMode == R.string.notes) {
            item = mAdapter.addItem(animal, true);
        }

        // A newly added item is registered at once unless noInTimeUpdate is false, as during a
        // restore.
        if (noInTimeUpdate && item != null)
            onItemChanged(item);

        if (shouldVibrate) {
            SpeechUtils.getInstance(getContext()).speak(ttsMode, animal, resultMessage);
        }

        // The search field is cleared after each add, including when the animal was marked wrong.
        mSearch.setText("");

        setSummaryInfo();
    }

    @Override
    protected void setSummaryInfo() {
        // The total counts every listed animal, both correct and wrong ones.
        mSummaryBar.setValue(R.string.total_no, mAdapter.getItemCount());
    }

    @Override
    public void backToMain(final MainFragment mMainFragment) {
        // The batch-mode dialog appears only when back was pressed on this screen.
        if (mBackPressed) {
            BatchModeDialog.newInstance(mMainFragment, true).show(mMainFragment.getFragmentManager(), null);
        }
    }

    @NotNull
    @Override
    public List<GatewayEventObject> getGatewayEventObjects() {
        // Returns an empty list before any form has been accepted. Arrays.asList returns a
        // fixed-size view over the array.
        if (mGatewayEventObjects == null) {
            return new ArrayList<>();
        }
        return Arrays.asList(this.mGatewayEventObjects);
    }

    @NotNull
    @Override
    public ArrayList<EventType> getEventTypes() {
        return mEventTypes;
    }

    @Nullable
    @Override
    protected List<BatchLiveAdapter.BatchLiveItem> getBatchLiveItems() {
        return mAdapter.getItems();
    }

    @Override
    protected boolean isBatchMode() {
        return true;
    }
}
