/*
 * Shows one page of animals as a list, either every animal matching a list type or only the
 * animals added to a local batch list, and keeps a counter, a filter button and select/unselect
 * buttons in step with it. newInstance fixes the mode and list type, onViewCreated wires the views
 * and builds the adapter, and loadAnimals fills it. The adapter is built inside a breed code-set
 * callback, and animals arrive either directly or through provider callbacks into addAnimalToList.
 * onResume reloads when the held Realm objects are no longer usable. In my-list mode a right-hand
 * button opens worker and batch mode screens for the selected animals.
 */
package com.bralador.delprotouch.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.adapter.AnimalListAdapter;
import com.bralador.delprotouch.dataprovider.AnimalProvider;
import com.bralador.delprotouch.dataprovider.BatchListProvider;
import com.bralador.delprotouch.dataprovider.CodeSetProvider;
import com.bralador.delprotouch.dialog.AnimalFilterDialog;
import com.bralador.delprotouch.dialog.AttentionReportsDialog;
import com.bralador.delprotouch.dialog.MyListModeDialog;
import com.bralador.delprotouch.dialog.WorkerModeDialog;
import com.bralador.delprotouch.fragment.batchmode.BatchFragment;
import com.bralador.delprotouch.fragment.workermode.WorkermodeFragment;
import com.bralador.delprotouch.model.AnimalFilterObject;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.model.BatchListObject;
import com.bralador.delprotouch.model.enums.BatchModes;
import com.bralador.delprotouch.model.enums.CodeSets;
import com.bralador.delprotouch.model.enums.ListType;
import com.bralador.delprotouch.model.enums.ReproductionAttentionType;
import com.bralador.delprotouch.model.enums.WorkerModes;
import com.bralador.delprotouch.ui.GridItemClickListener;
import com.bralador.delprotouch.util.Preferences;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AnimalListCardFragment extends AbstractFragment{

    private View mTopBar;
    private View mTopBarDivider;
    private View mFilterBtn;
    private View mUnselectAllBtn;
    private View mSelectAllBtn;
    private AnimalListAdapter mAdapter;
    private TextView mAnimalCounter;
    private ListView mListView;
    private AnimalProvider mAnimalProvider;
    private BatchListProvider mBatchListProvider;
    /**
     * True for my-list mode: animals come from mLocalList's added animals and the my-list filter
     * is used instead of the all-list filter.
     */
    private boolean mSelectedAnimal;
    /**
     * Decides which stored filter getFilter returns and is handed to the provider and to the
     * animal card screen.
     */
    private ListType mListType;
    private ReproductionAttentionType mReproductionAttentionType;
    private BatchListObject mLocalList;
    private boolean mFirstOpen = true;

    public AnimalListCardFragment() {
    }

    /**
     * Sets the fields directly on the new instance rather than through an arguments bundle. A null
     * attention type means the plain all-animals list; each listed attention type maps to the
     * ListType of the same meaning, e.g. ActivityAttention gives ActivityAttentions. Any other
     * value leaves mListType null, which getFilter later replaces with AllAnimals.
     */
    public static AnimalListCardFragment newInstance(boolean selectedAnimal, BatchListObject batchListObject,
                                                     ReproductionAttentionType reproductionAttentionType) {
        AnimalListCardFragment fragment = new AnimalListCardFragment();
        fragment.mSelectedAnimal = selectedAnimal;
        fragment.mLocalList = batchListObject;
        fragment.mReproductionAttentionType = reproductionAttentionType;
        if (reproductionAttentionType == null) {
            fragment.mListType = ListType.AllAnimals;
        } else {
            switch (reproductionAttentionType) {
                case HeatCheckDue:
                    fragment.mListType = ListType.HeatCheckDue;
                    break;
                case InseminationDue:
                    fragment.mListType = ListType.InseminationDue;
                    break;
                case InseminationCheckDue:
                    fragment.mListType = ListType.InseminationCheckDue;
                    break;
                case PregCheckDue:
                    fragment.mListType = ListType.PregCheckDue;
                    break;
                case DryOffDue:
                    fragment.mListType = ListType.DryOffDue;
                    break;
                case CalvingDue:
                    fragment.mListType = ListType.CalvingDue;
                    break;
                case BuildUpDue:
                    fragment.mListType = ListType.BuildUpDue;
                    break;
                case ActivityAttention:
                    fragment.mListType = ListType.ActivityAttentions;
                    break;
                case OngoingTreatment:
                    fragment.mListType = ListType.OngoingTreatment;
                    break;
                case MeatWithholdDays:
                    fragment.mListType = ListType.MeatWithholdDays;
                    break;
            }
        }
        return fragment;
    }

    /**
     * Does nothing until the adapter exists, so calls made before the view is set up are ignored.
     */
    public void refreshList() {
        if (mAdapter != null) {
            recreateList();
        }
    }

    /**
     * Builds the adapter from the breed code-set items when none exists, then reloads animals with
     * the current filter in either case.
     */
    public void recreateList() {
        if (mAdapter == null) {
            new CodeSetProvider(mRealm).getCodeSet(CodeSets.Breed, codeSetObject ->  {
                mAdapter = new AnimalListAdapter(codeSetObject.getItems(), mRealm, mLocalList, mReproductionAttentionType);
                mListView.setAdapter(mAdapter);
                fillAnimalCounter();
            });
        }
        loadAnimals();
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the first item is no longer valid or not managed by Realm, the list holds unusable
        // objects, so it is reloaded and the filter and counter updates are skipped.
        if (mAdapter != null && mAdapter.getCount() > 0) {
            AnimalObject animal = mAdapter.getItem(0);
            if (!animal.isValid() || !animal.isManaged()) {
                refreshList();
                return;
            }
        }
        // The filter button is highlighted only when a non-default filter is active; a null filter
        // always clears the highlight.
        final AnimalFilterObject filter = getFilter();

        if (filter == null) {
            setFilterSelected(false);
        } else {
            if (mAdapter != null)
                setFilterSelected(!filter.isDefaultFilter());
        }
        fillAnimalCounter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAnimalProvider = new AnimalProvider(mRealm);
        mBatchListProvider = new BatchListProvider(mRealm);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_animal_list_card, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListView = (ListView) view.findViewById(R.id.fragment_animal_list_listview);
        mListView.setOnItemClickListener(mAnimalListListener);
        mAnimalCounter = (TextView) view.findViewById(R.id.fragment_animal_list_counter);

        mTopBar = view.findViewById(R.id.fragment_animal_list_card_top_bar);
        mTopBarDivider = view.findViewById(R.id.fragment_animal_list_card_top_divider);
        mFilterBtn = view.findViewById(R.id.fragment_animal_list_card_filter);
        mFilterBtn.setOnClickListener(mFilterBtnListener);
        mSelectAllBtn = view.findViewById(R.id.fragment_animal_list_card_select);
        mSelectAllBtn.setOnClickListener(mSelectAllBtnListener);
        mUnselectAllBtn = view.findViewById(R.id.fragment_animal_list_card_unselect);
        mUnselectAllBtn.setOnClickListener(mUnselectAllBtnListener);

        // Shows zero until an adapter exists, because fillAnimalCounter does nothing before that.
        mAnimalCounter.setText(getString(R.string.animals_no, 0));

        setTopBarVisible(true);
        // Must come after mListView is found, since the adapter callback and reattach path both
        // set the adapter on it.
        createAndSetAdapter();
        AnimalFilterObject filter = getFilter();
        if (filter != null) {
            setFilterSelected(!filter.isDefaultFilter());
        }
        // Only my-list mode gets the right-hand button that opens the worker and batch mode
        // chooser.
        if (mSelectedAnimal) {
            setOnRightBtnClickListener(mMyListBtnListener, R.drawable.ic_batch_worker_white);
        }
    }

    private View.OnClickListener mFilterBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Header variant of the filter dialog, chosen by attention type
            int header = 0;
            // Header stays 0 for no attention type, OngoingTreatment and MeatWithholdDays;
            // ActivityAttention gives 3, PregCheckDue gives 2, and every other attention type,
            // e.g. InseminationDue, gives 1.
            if (mReproductionAttentionType != null && mReproductionAttentionType != ReproductionAttentionType.OngoingTreatment && mReproductionAttentionType != ReproductionAttentionType.MeatWithholdDays) {
                if (mReproductionAttentionType == ReproductionAttentionType.ActivityAttention) {
                    header = 3;
                } else if (mReproductionAttentionType == ReproductionAttentionType.PregCheckDue) {
                    header = 2;
                } else {
                    header = 1;
                }
            }
            AnimalFilterDialog.newInstance(mAnimalFilterListener, getFilter(), header)
                    .show(getFragmentManager(), "");
        }
    };

    private View.OnClickListener mSelectAllBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Selecting is skipped when everything is already selected; unselect below runs
            // unconditionally.
            if (!mAdapter.isAllSelected()) {
                mAdapter.selectAll();
            }
        }
    };

    private View.OnClickListener mUnselectAllBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mAdapter.unselectAll();
        }
    };

    /**
     * setFilter only updates the button highlight; loadAnimals then reads the filter again through
     * getFilter, from the list type, rather than using this argument.
     */
    private AnimalFilterFragment.AnimalFilterListener mAnimalFilterListener = filter -> {
        setFilter(filter);
        loadAnimals();
    };

    private AdapterView.OnItemClickListener mAnimalListListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            AnimalObject animal = mAdapter.getItem(position);
            // Remembers the tapped animal as the last searched one before opening its card with
            // the whole current item list and list type.
            Preferences.setLastSearchCow(animal.getObjectGuid());
            changeFragment(AnimalCardFragment.newInstance(animal, null, mAdapter.getItems(), mListType));
        }
    };

    /**
     * Falls back to AllAnimals when no list type was set, so the result depends only on the mode
     * flag; it may still be null, which loadAnimals treats as "load everything".
     */
    private AnimalFilterObject getFilter() {
        if (mListType == null)
            mListType = ListType.AllAnimals;
        return mSelectedAnimal ? mListType.getMyListFilter() : mListType.getAllListFilter();
    }

    private void setFilter(AnimalFilterObject filter) {
        setFilterSelected(!filter.isDefaultFilter());
    }

    public void fillAnimalCounter() {
        if (mAdapter != null)
            mAnimalCounter.setText(getString(R.string.animals_no, mAdapter.getCount()));
    }

    /**
     * Replaces the adapter items and counter. Outside my-list mode it also closes any open
     * attention reports dialog after 100 ms.
     */
    private void addAnimalToList(List<AnimalObject> animals) {
        mAdapter.setItems(animals);
        fillAnimalCounter();
        if (!mSelectedAnimal) {
            new Handler().postDelayed(AttentionReportsDialog::closeCurrentDialog, 100);
        }
    }

    protected void setFilterSelected(boolean selected) {
        mFilterBtn.setSelected(selected);
    }

    private void setTopBarVisible(boolean visible) {
        mTopBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        mTopBarDivider.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onStart() {
        // Set before super.onStart so that call already sees the flag.
        mSkipCheckingRightBtn = true;
        super.onStart();
    }

    /**
     * Four paths: with a filter, my-list mode filters the local list's added animals synchronously
     * and all-list mode asks the provider with a callback; without a filter, my-list mode shows
     * the adapter's added items and all-list mode loads every animal of the list type.
     */
    private void loadAnimals() {
        AnimalFilterObject filterObject = getFilter();
        if (filterObject != null) {
            if (mSelectedAnimal) {
                addAnimalToList(mBatchListProvider.filterLocalListAnimals(filterObject, mLocalList.getAddedAnimals()));
            } else {
                mAnimalProvider.getAnimals(this::addAnimalToList, filterObject, mListType);
            }
        } else {
            if (mSelectedAnimal) {
                mAdapter.setAddedItems();
            } else {
                mAnimalProvider.getAllAnimals(mListType, this::addAnimalToList);
            }
        }
    }

    /**
     * On a first view the adapter is built from the breed code set and animals are loaded; when
     * the fragment instance already has an adapter, e.g. after its view was recreated, the same
     * adapter is reattached to the new ListView without reloading.
     */
    private void createAndSetAdapter() {
        if (mAdapter == null) {
            new CodeSetProvider(mRealm).getCodeSet(CodeSets.Breed, codeSetObject ->  {
                mAdapter = new AnimalListAdapter(codeSetObject.getItems(), mRealm, mLocalList, mReproductionAttentionType);
                mListView.setAdapter(mAdapter);
                fillAnimalCounter();
            });
            loadAnimals();
        } else {
            mListView.setAdapter(mAdapter);
            fillAnimalCounter();
        }
    }

    /**
     * Opens the my-list mode dialog with three callbacks: one worker mode, several accepted worker
     * modes, or one batch mode. Each opens the matching fragment and passes its own callback on as
     * that fragment's selection listener; the multi-mode path passes no attention type.
     */
    private View.OnClickListener mMyListBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MyListModeDialog.newInstance(AnimalListCardFragment.this, mReproductionAttentionType, new GridItemClickListener() {
                        @Override
                        public void onItemClick(int id, @NotNull Object object, @NotNull View view) {
                            changeFragment(WorkermodeFragment
                                    .newInstance((WorkerModes)object, mReproductionAttentionType, true)
                                    .setWorkerModeSelectionListener(this), "WorkerMode");
                        }
                    },
                    new WorkerModeDialog.WorkerModeMultiSelectionListener() {
                        @Override
                        public void onAcceptModes(List<WorkerModes> modes) {
                            changeFragment(WorkermodeFragment
                                    .newMultiSelectInstance(modes, null, true)
                                    .setWorkerModeMultiSelectionListener(this), "WorkerMode");
                        }
                    },
                    new GridItemClickListener() {
                        @Override
                        public void onItemClick(int id, @NotNull Object object, @NotNull View view) {
                            changeFragment(BatchFragment.newInstance((BatchModes) object, mReproductionAttentionType, true)
                                    .setBatchModeSelectionListener(this));
                        }
                    })
            .show(getFragmentManager(), null);
        }
    };


}
