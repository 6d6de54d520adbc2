/*
 * Runs a live inventory session for one group-change event. An event form comes first, unless
 * stored events from a recent period are found and the user agrees to restore them. The accepted
 * GroupChangeEventObject becomes mEvent, and its new group resolves mGroup. Animals are added
 * through the search dropdown, a typed value or advanced search, and each change goes to
 * onItemChanged; the summary bar shows counts and filters the list. Accept creates one copy of
 * mEvent for each checked animal, and decline asks for confirmation before leaving.
 */
package com.bralador.delprotouch.fragment.batchmode;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.adapter.BatchAdapter;
import com.bralador.delprotouch.adapter.InventoryAdapter;
import com.bralador.delprotouch.adapter.SearchAnimalAdapter;
import com.bralador.delprotouch.dataprovider.AnimalGroupProvider;
import com.bralador.delprotouch.dataprovider.AnimalProvider;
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
import com.bralador.delprotouch.model.AnimalGroupObject;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.model.GroupChangeEventObject;
import com.bralador.delprotouch.model.SearchAnimalObject;
import com.bralador.delprotouch.model.enums.ListType;
import com.bralador.delprotouch.model.enums.SearchOptions;
import com.bralador.delprotouch.model.interfaces.GatewayEventObject;
import com.bralador.delprotouch.speech.SpeechUtils;
import com.bralador.delprotouch.sync.CreateUpdateHandlerKt;
import com.bralador.delprotouch.ui.SearchTextView;
import com.bralador.delprotouch.ui.SummaryBar;
import com.bralador.delprotouch.util.Preferences;
import com.bralador.delprotouch.util.SimpleDialog;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager;

import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public class InventoryModeFragment extends StoreEventsFragment implements BackToMainListener {
    /**
     * Becomes true once the form has returned at least one non-null event; from then on, declining
     * or backing out of the form keeps the fragment open instead of popping it.
     */
    private boolean mValueSet;
    /**
     * Template event from the form; accept writes each checked animal's guid into it before
     * copying, so it keeps the last animal's guid afterwards.
     */
    private GroupChangeEventObject mEvent;
    InventoryAdapter mAdapter;
    /**
     * Set by onBackButtonPress or the form's onBack; backToMain shows BatchModeDialog only when
     * this is true.
     */
    private boolean mBackPressed;
    /**
     * String resource id of the last clicked summary value, null until the first click, reapplied
     * to a freshly created summary bar in onViewCreated.
     */
    private Integer mSelectedMode;
    AnimalGroupObject mGroup;
    private SummaryBar mSummaryBar;
    SearchTextView mSearch;
    /**
     * Holds only BatchAnimalInventory; getEventTypes returns it and loadOldEvents uses it to
     * filter stored events.
     */
    private final ArrayList<EventType> mType;

    public static Fragment newInstance() {
        InventoryModeFragment fragment = new InventoryModeFragment();
        fragment.isLive = true;
        return fragment;
    }

    public InventoryModeFragment() {
        mType = new ArrayList<>();
        mType.add(EventType.BatchAnimalInventory);
    }

    /**
     * The public-to-package overload always treats the addition as live, so a newly returned item
     * is reported to onItemChanged.
     */
    final void addAnimalToGroup(AnimalObject animal, AnimalGroupObject group, boolean showNewGroupWarning) {
        addAnimalToGroup(animal, group, showNewGroupWarning, true);
    }

    /**
     * The item is reported only when live and only when addItem returned one; restoration passes
     * isLive false so it does not report again. Speech runs in every case, even when addItem
     * returned null.
     */
    private void addAnimalToGroup(AnimalObject animal, AnimalGroupObject group, boolean showNewGroupWarning, boolean isLive) {
        InventoryAdapter.InventoryItem item = mAdapter.addItem(animal, showNewGroupWarning);
        if(isLive && item != null) {
            onItemChanged(item);
        }

        SpeechUtils.getInstance(getContext()).speak(Preferences.getTTSInventoryMode(), animal);
    }

    public void addAnimal(AnimalObject animal) {
        addAnimal(animal, true);
    }
    /**
     * Always uses the current mGroup and shows the new-group warning; restoration calls this with
     * isLive false.
     */
    public void addAnimal(AnimalObject animal, boolean isLive) {
        addAnimalToGroup(animal, mGroup, true, isLive);
    }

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

        // Runs before loadOldEvents so that whatever it does to stored events happens before they
        // are read.
        removeEventsIfDBwasInUpdateState();

        mAdapter = new InventoryAdapter(mInventoryAdapterListener);
        // The listener is a field initializer, so it already exists here and is linked to the
        // adapter right after the adapter is constructed.
        mInventoryAdapterListener.setAdapter(mAdapter);

        loadOldEvents();
    }

    private void loadOldEvents() {
        // Reads stored events of this list type and mType through load48hrsTo. The callback is a
        // Kotlin function, hence the Unit.INSTANCE return.
        EventsDAO.with(mRealm)
                .listType(getEventListType())
                .eventTypes(getEventTypes())
                .load48hrsTo(eventStorages -> {
                    if(eventStorages.size() > 0) {
                    // The dialog cannot be cancelled, so the user must choose between restoring
                    // and discarding. The accept path opens no form, because restoration feeds the
                    // stored events to the form listener instead.
                    ConfirmationDialog.newNonCancelableInstance(R.string.dialog_unfinished_work_with_list, new ConfirmationDialog.ConfirmationDialogListener() {
                        @Override
                        public void onAccept() {
                            restoreOldEventsForAnimalInventory(eventStorages, mAdapter);
                        }

                        @Override
                        public void onDecline() {
                            // Deletes the stored records before a fresh form is opened, so they
                            // are not offered again.
                            EventsDAO.with(mRealm).removeAll(eventStorages);
                            saveState();
                            openEventDetailsFragment();
                        }
                    })
                            .show(getFragmentManager(), "workermode_confirmation_dialog");
                } else {
                    // With nothing stored, a new form opens at once and restoration counts as
                    // finished.
                    openEventDetailsFragment();
                    saveState();
                    wereItemsRestored = true;
                } return Unit.INSTANCE; });
    }

    final void openEventDetailsFragment() {
        // A new GroupChangeEventObject form with no existing event; its result reaches
        // mFormFragmentListener.onAccept.
        changeFragment(FormFragment.newInstance(GroupChangeEventObject.class, null, mFormFragmentListener));
    }

    @NotNull
    @Override
    protected List<GatewayEventObject> restoreOldEventsForAnimalInventory(@NotNull RealmResults<EventStorage> results, @org.jetbrains.annotations.Nullable InventoryAdapter listAdapter) {
        // For each record the linked animal is used, or, if the link is null, a lookup by
        // objectGuid is tried; a failed lookup is printed and only skips that animal. Example:
        // three records, one of them unresolvable, add two animals, yet the events of all three
        // are collected.
        super.restoreOldEventsForAnimalInventory(results, listAdapter);
        ArrayList<GatewayEventObject> list = new ArrayList<>();
        ArrayList<Pair<AnimalObject, Boolean>> pairList = new ArrayList<>();
        // Empty results skip restoration but still notify the adapter and mark items as restored.
        if(results.size() > 0) {
            locallyStoredEvents.addAll(results);
            for (EventStorage eventStorage : results) {
                AnimalObject animal = eventStorage.realmGet$animal();
                String animalObjectGuid = eventStorage.realmGet$animalObjectGuid();
                if(animal == null && animalObjectGuid != null) {
                    try {
                        AnimalObject first = RealmQuery.createQuery(mRealm, AnimalObject.class).equalTo("objectGuid", animalObjectGuid).findFirst();
                        if(first != null) {
                            animal = first;
                        }
                    }catch(Exception e) {
                        e.printStackTrace();
                    }
                }
                if(animal != null) {
                    pairList.add(new Pair<>(animal, eventStorage.realmGet$scanned()));
                }
                list.addAll(eventStorage.getListOfEvents());
            }
            // Runs before animals are added so mEvent and mGroup already reflect the restored
            // event; if no record held any events, the empty array makes onAccept pop the back
            // stack.
            mFormFragmentListener.onAccept(list.toArray(new GatewayEventObject[0]));

            if(listAdapter != null) {
                for (Pair<AnimalObject, Boolean> pair : pairList) {
                    // Added with isLive false, then looked up again so its checked flag can be
                    // overwritten with the stored scanned value.
                    addAnimal(pair.first, false);
                    InventoryAdapter.InventoryItem item = listAdapter.getItemForCow(pair.first);
                    if (item != null) {
                        item.checked = pair.second;
                    }
                }
            }
        }

        if(listAdapter != null) {
            // One notification after all flags are set refreshes every row, including the restored
            // check states.
            listAdapter.notifyDataSetChanged();
        }

        wereItemsRestored = true;

        return list;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle(R.string.inventory_mode);
        view.findViewById(R.id.fragment_batch_live_accept).setOnClickListener(mAcceptBtnListener);
        view.findViewById(R.id.fragment_batch_live_decline).setOnClickListener(mDeclineBtnListener);

        mSummaryBar = (SummaryBar) view.findViewById(R.id.fragment_batch_live_summary_bar);
        // The checked and excluded values are added here; setSummaryInfo then fills all three
        // counts.
        mSummaryBar.addValue(R.string.checked_no);
        mSummaryBar.addValue(R.string.excluded_no);
        mSummaryBar.setSummaryBarListener(mSummaryBarListener);
        if(mSelectedMode != null) {
            mSummaryBar.setSelectedMode(mSelectedMode);
        }
        setSummaryInfo();

        mSearch = (SearchTextView) view.findViewById(R.id.fragment_batch_live_search);
        mSearch.setOnEditorActionListener(mSearchEditorListener);
        mSearch.setAdapter(new SearchAnimalAdapter(getContext(), android.R.layout.simple_dropdown_item_1line));
        mSearch.setOnItemClickListener(mSearchItemListener);
        mSearch.setSearchTextViewListener(mAdvanceSearchListener, getFragmentManager(), mRealm);
        // Every search option other than AnimalName gets a numeric keyboard.
        if(Preferences.getSearchOption() != SearchOptions.AnimalName) {
            mSearch.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            mSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        }

        RecyclerView list = (RecyclerView) view.findViewById(R.id.fragment_batch_live_list);
        RecyclerViewSwipeManager swipeManager = new RecyclerViewSwipeManager();
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list receives the swipe manager's wrapped adapter, not mAdapter itself, so rows can
        // be swiped.
        list.setAdapter(swipeManager.createWrappedAdapter(mAdapter));
        swipeManager.attachRecyclerView(list);

        setOnRightBtnClickListener(mEditBtnListener, R.drawable.ic_edit_white);

        Snackbar snackbar = Snackbar.make(view.findViewById(R.id.fragment_batch_live_coordinator), R.string.item_removed, Snackbar.LENGTH_SHORT);
        // The snackbar needs the view, so it is handed to the listener only here, after onCreate
        // created that listener.
        mInventoryAdapterListener.setSnackbar(snackbar);
    }

    private AdapterView.OnItemClickListener mSearchItemListener = (parent, view, position, id) -> {
        // Resolves the chosen dropdown entry by its animal value; the first match is added and the
        // field cleared, and no match does nothing.
        SearchAnimalObject item = (SearchAnimalObject) parent.getItemAtPosition(position);
        new AnimalProvider(mRealm).getAnimal(list -> {
            if(list.size() > 0) {
                addAnimalToGroup(list.get(0), mGroup, true);
                mSearch.setText("");
            } }, item.animal);
    };

    private TextView.OnEditorActionListener mSearchEditorListener = (v, actionId, event) -> {
        // Only the Done action is handled and consumed: the typed text is matched exactly, and a
        // miss shows a message instead of adding anything.
        if(actionId == EditorInfo.IME_ACTION_DONE) {
            new AnimalProvider(mRealm).getAnimalEqual(list -> {
                if(list.size() > 0) {
                    addAnimalToGroup(list.get(0), mGroup, true);
                    mSearch.setText("");
                } else {
                    SimpleDialog.showMessage(R.string.there_is_no_animal, getContext());
                } }, mSearch.getText().toString());
            return true;
        }

        return false;
    };

    private SearchTextView.SearchTextViewListener mAdvanceSearchListener = new SearchTextView.SearchTextViewListener() {
        @Override
        public void onAdvanceSearch(AnimalObject animal) {
            addAnimalToGroup(animal, mGroup, true);
        }
    };

    private SummaryBar.SummaryBarListener mSummaryBarListener = new SummaryBar.SummaryBarListener() {
        @Override
        public void onValueClick(int mode) {
            // Maps the clicked value to an adapter mode: total gives 0, checked gives 1, anything
            // else gives 2; for example, clicking excluded_no selects mode 2.
            mAdapter.setMode(mode == R.string.total_no ? 0 :
                    mode == R.string.checked_no ? 1 : 2);
            mSelectedMode = mode;
        }
    };

    private View.OnClickListener mAcceptBtnListener = view -> {
        // Unchecked items send nothing. Because the shared mEvent is changed before each copy,
        // every created event carries its own animal's guid.
        wereEventsSended = true;
        for (InventoryAdapter.InventoryItem item : mAdapter.getItems()) {
            if (item.checked) {
                mEvent.setAnimal(item.animal.getObjectGuid());
                CreateUpdateHandlerKt.create(mEvent.copy(), item.animal.getObjectGuid());
            }
        }
        popBackStack();
    };

    private View.OnClickListener mDeclineBtnListener =
            view -> TextTitleDialog.newInstance(getString(R.string.cancel_without_sending),
                    new TextTitleDialog.TextDialogListener() {
                        @Override
                        public void onAccept() {
                            popBackStack();
                        }

                        @Override
                        public void onDismiss() {
                        }
                    }).show(getFragmentManager(), "CancellationDialog");

    /**
     * Reopens the form on the current mEvent; the edited result comes back through onAccept.
     */
    private View.OnClickListener mEditBtnListener = view -> changeFragment(FormFragment.newInstance(null,
            this.mFormFragmentListener, mEvent));

    private FormFragment.EditFormFragmentListener mFormFragmentListener = new FormFragment.EditFormFragmentListener() {
        @Override
        public boolean onAccept(GatewayEventObject[] events) {
            if (events.length > 0) {
                mEvent = (GroupChangeEventObject) events[0];
                // A refresh happens only when a group already existed and its key differs from the
                // new one. Example: group A edited to B refreshes, A kept as A does not, and the
                // first accept never refreshes since mGroup is null.
                boolean refreshAdapter = mGroup != null && !mGroup.realmGet$key().equals(mEvent.realmGet$newGroup());
                mGroup = new AnimalGroupProvider(mRealm).getGroup(mEvent.realmGet$newGroup());
                if (!mValueSet) {
                    // A value counts as set once any non-null event is present
                    for (GatewayEventObject event : events) {
                        // The assignment stores the result and ends the loop at the first non-null
                        // event.
                        if (mValueSet = event != null) break;
                    }
                }
                if (refreshAdapter) {
                    mAdapter.refreshList();
                }
                // Reports a change without a particular item after every accepted form.
                onItemChanged((InventoryAdapter.InventoryItem)null);
            } else {
                popBackStack();
            }

            return true;
        }

        @Override
        public void onDecline() {
            if (!mValueSet) {
                popBackStack();
            }
        }

        @Override
        public void onBack() {
            mBackPressed = true;
            if (!mValueSet) {
                popBackStack();
            }
        }
    };

    private InventoryAdapter.InventoryAdapterListener mInventoryAdapterListener = new InventoryAdapter.InventoryAdapterListener() {
        // Remembers the last swiped item so that undo can report it again; a second removal before
        // undo replaces it.
        InventoryAdapter.InventoryItem removedItem;

        @Override
        public void onRefreshSummary() {
            setSummaryInfo();
        }

        @Override
        public void onAnimalClicked(AnimalObject animal) {
            changeFragment(AnimalCardFragment.newInstance(animal, null, ListType.AllAnimals));
        }

        @Override
        public void onCheckedChange(AnimalObject animal, boolean isChecked) {
            if(isChecked) {
                SpeechUtils.getInstance(getContext()).speak(Preferences.getTTSInventoryMode(), animal);
            }

            InventoryAdapter.InventoryItem item = mAdapter.returnItem(animal);
            if(item != null) {
                onItemChanged(item);
            }
        }

        @Override
        public void onRemoved(int removedPosition, InventoryAdapter.InventoryItem item) {
            // The base handling runs first, then the removal is reported and the counts are
            // refreshed.
            super.onRemoved(removedPosition, item);
            onItemRemoved(item);
            removedItem = item;
            setSummaryInfo();
        }

        @Override
        public void onRemoveUndone() {
            super.onRemoveUndone();
            // The restored item is reported as changed again and the counts are refreshed; the
            // reference is then cleared.
            onItemChanged(removedItem);
            removedItem = null;
            setSummaryInfo();
        }
    };

    @Override
    protected void setSummaryInfo() {
        // Pulls all three counts from the adapter; called on summary refresh, removal and undo.
        mSummaryBar.setValue(R.string.total_no, mAdapter.getAddedItemCount());
        mSummaryBar.setValue(R.string.excluded_no, mAdapter.getExcludedItemCount());
        mSummaryBar.setValue(R.string.checked_no, mAdapter.getCheckedItemCount());
    }

    @Override
    protected boolean isBatchMode() {
        return true;
    }

    @Override
    public void backToMain(MainFragment fragment) {
        // Without a recorded back press nothing is shown.
        if(mBackPressed) {
            BatchModeDialog
                    .newInstance(fragment, true)
                    .show(fragment.getFragmentManager(), null);
        }
    }

    @NotNull
    @Override
    public List<GatewayEventObject> getGatewayEventObjects() {
        List<GatewayEventObject> events = new ArrayList<>();
        // mEvent is null until a form or restoration has been accepted, so the list can then
        // contain a null.
        events.add(mEvent);
        return events;
    }

    @org.jetbrains.annotations.Nullable
    @Override
    protected List<InventoryAdapter.InventoryItem> getAnimalInventoryItems() {
        return mAdapter.getItems();
    }

    @org.jetbrains.annotations.Nullable
    @Override
    public List<BatchAdapter.BatchItem> getBatchItems() {
        // Inventory mode has no batch items, so callers get null instead of a list.
        return null;
    }

    @NotNull
    @Override
    public ArrayList<EventType> getEventTypes() {
        // Returns the same list instance on every call.
        return mType;
    }
}
