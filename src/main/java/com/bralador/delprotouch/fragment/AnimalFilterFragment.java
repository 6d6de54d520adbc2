/*
 * Lets the user edit an animal list filter and hands the result back through AnimalFilterListener.
 * Edits go into a working copy of the caller's filter, and are copied back into the caller's
 * object only when the accept or clear button is pressed. onViewCreated binds the labels and click
 * targets, then builds one SelectableFilterDialog each for herd, group, selection, animal type and
 * reproduction status. Each dialog's onAccept writes its choice into the working copy and
 * refreshes its label. The activity data filter is held in its own field while editing and is
 * attached to the working copy on accept. Sort option and direction are edited directly on the
 * working copy.
 */
package com.bralador.delprotouch.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.adapter.SelectableFilterAdapter;
import com.bralador.delprotouch.dataprovider.AnimalGroupProvider;
import com.bralador.delprotouch.dataprovider.AnimalSelectionProvider;
import com.bralador.delprotouch.dataprovider.EnumProvider;
import com.bralador.delprotouch.dataprovider.HerdProvider;
import com.bralador.delprotouch.dialog.ActivityDataFilterDialog;
import com.bralador.delprotouch.dialog.SearchListDialog;
import com.bralador.delprotouch.dialog.SelectableFilterDialog;
import com.bralador.delprotouch.dialog.SelectableFilterWrapper;
import com.bralador.delprotouch.model.ActivityDataFilterObject;
import com.bralador.delprotouch.model.AnimalFilterObject;
import com.bralador.delprotouch.model.AnimalGroupObject;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.model.AnimalSelectionObject;
import com.bralador.delprotouch.model.EnumItemObject;
import com.bralador.delprotouch.model.HerdObject;
import com.bralador.delprotouch.model.SyncSettingsObject;
import com.bralador.delprotouch.model.enums.AnimalTypes;
import com.bralador.delprotouch.model.enums.Enums;
import com.bralador.delprotouch.model.enums.SortOption;
import com.bralador.delprotouch.util.Preferences;
import com.bralador.delprotouch.util.TranslateUtils;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

public class AnimalFilterFragment extends AbstractFragment {

    /**
     * Receives the edited filter on accept. When it is null, the accept button does nothing.
     */
    private AnimalFilterListener mListener;
    private TextView mActivityData;

    /**
     * Activity data being edited, kept apart from mTmpFilter until accept puts it back. The
     * activity dialog replaces this reference with the object it returns.
     */
    private ActivityDataFilterObject mActivityDataFilterObject;

    /**
     * Any value other than 0 hides the animal type section in onViewCreated.
     */
    private int mFilterOption;

    public interface AnimalFilterListener {
        void onFilter(AnimalFilterObject filterObject);
    }

    /**
     * Working copy that all dialogs and sort controls change. mSourceFilter is the caller's object
     * and only receives these edits through copyFrom on accept.
     */
    AnimalFilterObject mTmpFilter;
    AnimalFilterObject mSourceFilter;

    /**
     * Passes the listener and filter through fields, not through arguments, so they are set only
     * on instances made here. With a null source filter, mTmpFilter and the activity data stay
     * null.
     */
    public static AnimalFilterFragment newInstance(AnimalFilterListener listener, AnimalFilterObject sourceFilterObject, int option) {
        AnimalFilterFragment fragment = new AnimalFilterFragment();
        fragment.mListener = listener;
        fragment.mSourceFilter = sourceFilterObject;
        if (sourceFilterObject != null) {
            // Copying lets the user cancel without touching the caller's filter, since only accept
            // writes back.
            fragment.mTmpFilter = fragment.mSourceFilter.copy();
            fragment.mActivityDataFilterObject = fragment.mTmpFilter.activityDataFilterObject;
        }

        fragment.mFilterOption = option;

        return fragment;
    }

    public AnimalFilterFragment() {
        super(true);
    }

    private View.OnClickListener mAcceptFilterBtnListener = v -> {
        if (mListener != null) {
            // Attaches the activity data first, because the activity dialog replaces
            // mActivityDataFilterObject rather than editing mTmpFilter. copyFrom then writes all
            // the edits into the caller's own instance, and that same instance goes to the
            // listener.
            mTmpFilter.activityDataFilterObject = mActivityDataFilterObject;
            mSourceFilter.copyFrom(mTmpFilter);
            mListener.onFilter(mSourceFilter);
        }
    };

    private View.OnClickListener mClearFilterBtnListener = v -> {
        // Resets the working copy and then accepts at once, so clearing also sends the default
        // filter to the listener.
        resetFilterToDefault();
        mAcceptFilterBtnListener.onClick(v);
    };

    private View.OnClickListener mSortTypeListener = v -> {
        // Flips the direction on the working copy and refreshes the ascending or descending label.
        mTmpFilter.asc = !mTmpFilter.asc;
        setSortType();
    };

    private View.OnClickListener mSortOptionListener = v -> {
        new SearchListDialog<SortOption>(getFragmentManager()) {

            @Override
            public void getItems() {
                // Offers the sort options of the source filter, but the chosen one is stored on
                // the working copy.
                setItems(mSourceFilter.getSortOptions());
            }

            @Override
            public void onItemClick(final SortOption item) {
                mTmpFilter.sortOption = item;
                mSortOption.setText(item.resId);
                // Picking a sort option can enable or disable the direction button, so it is
                // refreshed after every choice.
                updateSortTypeButton();
            }

        }.show();
    };

    TextView mSortOption;
    private TextView mSortType;

    final void updateSortTypeButton() {
        // Direction has no effect for AdditionOrder, so the direction button is disabled for that
        // option only.
        boolean enabled = mTmpFilter.sortOption != SortOption.AdditionOrder;
        mSortType.setEnabled(enabled);
        if (enabled) {
            mSortType.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_grey));
        } else {
            // Keeps only the alpha bits that fall inside 0x55. For example, 0xFF333333 &
            // 0x55000000 gives 0x55000000, a faint translucent black that marks the disabled
            // state.
            mSortType.setTextColor(mSortType.getCurrentTextColor() & 0x55000000);
        }
    }

    private View.OnClickListener mActivityDataBtnListener = v -> {
        // The dialog edits the held activity object. Its callback updates the summary label and
        // swaps in the returned object, which reaches mTmpFilter only on accept.
        if (mActivityDataFilterObject != null) {
            ActivityDataFilterDialog.newInstance(object -> {
                setActivityDateFilterStringVal(object);
                mActivityDataFilterObject = object;
            }, mActivityDataFilterObject)
                    .show(getFragmentManager(), null);
        } else {
            Log.e("ActivityDataFilter", "ActivityDataFilter must be not null");
        }
    };

    /**
     * The dialog fields read by these click listeners are created by the init methods that
     * onViewCreated calls.
     */
    private View.OnClickListener mHerdListener = v -> this.mHerdDialog.show(getFragmentManager(), null);
    private View.OnClickListener mGroupListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            mGroupDialog.show(getFragmentManager(),null);
        }
    };
    private View.OnClickListener mAnimalSelectionListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            mSelectionDialog.show(getFragmentManager(),null);
        }
    };
    private View.OnClickListener mAnimalTypeListener = v -> this.mAnimalTypesDialog.show(getFragmentManager(),null);
    private View.OnClickListener mReproductionStatusListener = v -> this.mReproStatusDialog.show(getFragmentManager(), null);

    /**
     * Builds the herd dialog. Herds come from the herd sync settings when any exist, and otherwise
     * all herds are listed.
     */
    private void initDialogFragments() {
        List<HerdObject> herdTmpList = new ArrayList<>();
        HerdProvider HerdProvider = new HerdProvider(mRealm);

        List<SyncSettingsObject> syncDataHerd = Preferences.getSyncDataHerd();
        if (syncDataHerd.size() > 0) {
            herdTmpList.addAll(HerdProvider.getHerds(syncDataHerd));
        } else {
            herdTmpList.addAll(HerdProvider.getHerds());
        }

        List<SelectableFilterWrapper<HerdObject>> tmpWrappedList = new ArrayList<>(herdTmpList.size());
        // An empty herd filter means no restriction, so every row starts checked. Otherwise only
        // the herds the filter contains are checked.
        boolean isEmpty = mTmpFilter.isHerdEmpty();
        for (HerdObject a : herdTmpList) {
            tmpWrappedList.add(new SelectableFilterWrapper<>(a, isEmpty || mTmpFilter.contains(a)));
        }
        mHerdDialog = SelectableFilterDialog.newInstance(true, recyclerView ->
                recyclerView.setAdapter(new SelectableFilterAdapter<HerdObject>(tmpWrappedList,
                        new SelectableFilterAdapter.OnItemCheckListener<HerdObject>() {
                            @Override
                            public void onItemCheck(SelectableFilterWrapper<HerdObject> item, CheckBox view, List<SelectableFilterWrapper<HerdObject>> tmpWrappedList) {
                                // The row whose key is -1 works as a master toggle and sets every
                                // other row to its own checked state. Checking any other row
                                // unchecks the master row and then sets only that row.
                                if (item.type.realmGet$key() == -1) {
                                    for (SelectableFilterWrapper<HerdObject> wrappedItem : tmpWrappedList) {
                                        if (wrappedItem.type.realmGet$key() != -1) {
                                            wrappedItem.checked = view.isChecked();
                                        }
                                    }
                                } else {
                                    for (SelectableFilterWrapper<HerdObject> wrappedItem : tmpWrappedList) {
                                        if (wrappedItem.type.realmGet$key() == -1) {
                                            wrappedItem.checked = false;
                                        }
                                    }
                                    item.checked = view.isChecked();
                                }
                            }

                            @Override
                            public void onAccept(List<SelectableFilterWrapper<HerdObject>> tmpWrappedList, List<HerdObject> selection) {
                                // A selection that covers every listed herd is stored as null, the
                                // same as no herd filter. For example, 4 rows with 4 selected
                                // gives null, and 4 rows with 2 selected keeps those 2.
                                if (tmpWrappedList != null) {
                                    if (selection == null) {
                                        mTmpFilter.herd = null;
                                    } else {
                                        mTmpFilter.herd = tmpWrappedList.size() == selection.size() ? null : selection;
                                    }
                                }
                                // The label is refreshed even when tmpWrappedList is null and the
                                // filter is unchanged.
                                mHerd.setText(mTmpFilter.getSelectedHerdsString());

                                // Dismisses only while the dialog is showing, so dismissing a
                                // dialog that is not shown is avoided.
                                if (mHerdDialog != null && mHerdDialog.isVisible()) {
                                    mHerdDialog.dismiss();
                                }
                            }
                        }))
        );
    }

    SelectableFilterDialog mHerdDialog;
    SelectableFilterDialog mGroupDialog;
    SelectableFilterDialog mSelectionDialog;
    /**
     * Builds the group dialog from the synchronised groups only. It uses the same master-row and
     * collapse-to-null rules as the herd dialog.
     */
    private void initGroupDialogFragments() {

        List<AnimalGroupObject> tmpList = new ArrayList<>();
        AnimalGroupProvider animalGroupProvider = new AnimalGroupProvider(mRealm);

        tmpList.addAll(animalGroupProvider.getSynchronisedGroups());

        List<SelectableFilterWrapper<AnimalGroupObject>> tmpWrappedList = new ArrayList<>(tmpList.size());
        // An empty group filter starts with every group checked.
        boolean isEmpty = mTmpFilter.isGroupEmpty();
        for (AnimalGroupObject a : tmpList) {
            tmpWrappedList.add(new SelectableFilterWrapper<>(a, isEmpty || mTmpFilter.contains(a)));
        }
        mGroupDialog = SelectableFilterDialog.newInstance(true, recyclerView ->
                recyclerView.setAdapter(new SelectableFilterAdapter<AnimalGroupObject>(tmpWrappedList,
                        new SelectableFilterAdapter.OnItemCheckListener<AnimalGroupObject>() {
                            @Override
                            public void onItemCheck(SelectableFilterWrapper<AnimalGroupObject> item, CheckBox view, List<SelectableFilterWrapper<AnimalGroupObject>> tmpWrappedList) {
                                if (item.type.realmGet$key() == -1) {
                                    for (SelectableFilterWrapper<AnimalGroupObject> wrappedItem : tmpWrappedList) {
                                        if (wrappedItem.type.realmGet$key() != -1) {
                                            wrappedItem.checked = view.isChecked();
                                        }
                                    }
                                } else {
                                    for (SelectableFilterWrapper<AnimalGroupObject> wrappedItem : tmpWrappedList) {
                                        if (wrappedItem.type.realmGet$key() == -1) {
                                            wrappedItem.checked = false;
                                        }
                                    }
                                    item.checked = view.isChecked();
                                }
                            }

                            @Override
                            public void onAccept(List<SelectableFilterWrapper<AnimalGroupObject>> tmpWrappedList, List<AnimalGroupObject> selection) {
                                if (tmpWrappedList != null) {
                                    if (selection == null) {
                                        mTmpFilter.animalGroup = null;
                                    } else {
                                        mTmpFilter.animalGroup = tmpWrappedList.size() == selection.size() ? null : selection;
                                    }
                                    // Unlike the herd dialog, the group label is refreshed only
                                    // when tmpWrappedList is not null.
                                    mGroup.setText(mTmpFilter.getSelectedGroupsString());

                                }

                                if (mGroupDialog != null && mGroupDialog.isVisible()) {
                                    mGroupDialog.dismiss();
                                }
                            }
                        }))
        );
    }

    /**
     * Builds the selection dialog inside the provider's callback. mSelectionDialog is set only
     * once that callback has run.
     */
    private void initSelectionDialogFragments() {
        AnimalSelectionProvider provider = new AnimalSelectionProvider(mRealm);
        provider.getSelections(selections -> {
            List<SelectableFilterWrapper<AnimalSelectionObject>> tmpWrappedList = new ArrayList<>(selections.size());
            // Here an empty selection filter starts with no rows checked, unlike the other
            // dialogs, where empty means all rows are checked.
            boolean isEmpty = mTmpFilter.isSelectionEmpty();
            for (AnimalSelectionObject a : selections) {
                tmpWrappedList.add(new SelectableFilterWrapper<>(a, !isEmpty && mTmpFilter.contains(a)));
            }

            mSelectionDialog = SelectableFilterDialog.newInstance(recyclerView ->
                    recyclerView.setAdapter(new SelectableFilterAdapter<AnimalSelectionObject>(tmpWrappedList,
                            new SelectableFilterAdapter.OnItemCheckListener<AnimalSelectionObject>() {
                                @Override
                                public void onItemCheck(SelectableFilterWrapper<AnimalSelectionObject> item, CheckBox view, List<SelectableFilterWrapper<AnimalSelectionObject>> tmpWrappedList) {
                                    // The row whose selectionId is null acts as the master row for
                                    // this list.
                                    if (item.type.realmGet$selectionId() == null) {
                                        for (SelectableFilterWrapper<AnimalSelectionObject> wrappedItem : tmpWrappedList) {
                                            if (wrappedItem.type.realmGet$selectionId() != null) {
                                                wrappedItem.checked = !view.isChecked();
                                            }
                                        }
                                    } else {
                                        for (SelectableFilterWrapper<AnimalSelectionObject> wrappedItem : tmpWrappedList) {
                                            if (wrappedItem.type.realmGet$selectionId() == null) {
                                                wrappedItem.checked = false;
                                            }
                                        }
                                        item.checked = view.isChecked();
                                    }
                                }

                                @Override
                                public void onAccept(List<SelectableFilterWrapper<AnimalSelectionObject>> tmpWrappedList, List<AnimalSelectionObject> selection) {
                                    if (tmpWrappedList != null) {
                                        if (selection == null) {
                                            mTmpFilter.animalSelection = null;
                                        } else {
                                            // The selection is stored as given and is not
                                            // collapsed to null when every row is chosen.
                                            mTmpFilter.animalSelection = selection;
                                        }
                                    }
                                    mAnimalSelection.setText(mTmpFilter.getSelectedSelectionsString());

                                    if (mSelectionDialog != null && mSelectionDialog.isVisible()) {
                                        mSelectionDialog.dismiss();
                                    }
                                }
                            }))
            );
        });
    }

    SelectableFilterDialog mAnimalTypesDialog;
    /**
     * Builds the animal type dialog from the AnimalTypes enum values.
     */
    private void initAnimalTypesDialogFragments() {
        List<SelectableFilterWrapper<AnimalTypes>> tmpWrappedList = new ArrayList<>();
        boolean isEmpty = mTmpFilter.isTypeEmpty();

        ArrayList<AnimalTypes> animalTypes = Lists.newArrayList(AnimalTypes.values());
        // All is removed, so each offered row is a concrete animal type.
        animalTypes.remove(AnimalTypes.All);
        for (AnimalTypes a : animalTypes) {
            // An empty type filter starts with every type checked.
            tmpWrappedList.add(new SelectableFilterWrapper<>(a, isEmpty || mTmpFilter.contains(a)));
        }

        mAnimalTypesDialog = SelectableFilterDialog.newInstance(true, recyclerView ->
                recyclerView.setAdapter(new SelectableFilterAdapter<AnimalTypes>(tmpWrappedList,
                        new SelectableFilterAdapter.OnItemCheckListener<AnimalTypes>() {
                            @Override
                            public void onItemCheck(SelectableFilterWrapper<AnimalTypes> item, CheckBox view, List<SelectableFilterWrapper<AnimalTypes>> tmpWrappedList) {
                                if (item.type == AnimalTypes.All) {
                                    for (SelectableFilterWrapper<AnimalTypes> wrappedItem : tmpWrappedList) {
                                        if (wrappedItem.type != AnimalTypes.All) {
                                            wrappedItem.checked = view.isChecked();
                                        }
                                    }
                                } else {
                                    for (SelectableFilterWrapper<AnimalTypes> wrappedItem : tmpWrappedList) {
                                        if (wrappedItem.type == AnimalTypes.All) {
                                            wrappedItem.checked = false;
                                        }
                                    }
                                    item.checked = view.isChecked();
                                }
                            }

                            @Override
                            public void onAccept(List<SelectableFilterWrapper<AnimalTypes>> tmpWrappedList, List<AnimalTypes> selection) {
                                if (tmpWrappedList != null) {
                                    if (selection == null) {
                                        mTmpFilter.animalType = null;
                                    } else {
                                        // Choosing every listed type is stored as null, the same
                                        // as no type filter.
                                        mTmpFilter.animalType = tmpWrappedList.size() == selection.size() ? null : selection;
                                    }
                                }
                                mAnimalType.setText(mTmpFilter.getSelectedAnimalTypesString());

                                if (mAnimalTypesDialog != null && mAnimalTypesDialog.isVisible()) {
                                    mAnimalTypesDialog.dismiss();
                                }

                            }
                        }))
        );
    }

    SelectableFilterDialog mReproStatusDialog;
    /**
     * Builds the reproduction status dialog inside the enum provider's callback, so
     * mReproStatusDialog is set only once that callback runs.
     */
    private void initReproStatusDialogFragments() {
            EnumProvider provider = new EnumProvider(mRealm);
        provider.getEnum(Enums.ReproductionStatus, enumObject -> {
                    List<EnumItemObject> enumItemObjectList = new ArrayList<EnumItemObject>();

            // A null enum leaves the list empty, and the dialog then shows no rows.
            if (enumObject != null) {
                enumItemObjectList.addAll(enumObject.getItems());
            }

            // Walks the list by index because items are removed or replaced in place. For example,
            // with [A, Unknown, B], Unknown is removed at i=1, i drops to 0 and then increments
            // back to 1, so B is still checked.
            for (int i = 0; i < enumItemObjectList.size(); i++) {
                EnumItemObject item = enumItemObjectList.get(i);
                if (item.realmGet$val().contains("Unknown")) {
                    enumItemObjectList.remove(i);
                    // the next item has moved to index i
                    i--;
                    continue;
                }

                // A Culled entry is replaced at the same index by a new item with the localized
                // to_be_culled label. No index fix is needed because the list length stays the
                // same.
                if (item.realmGet$val().contains("Culled")) {
                    enumItemObjectList.remove(i);

                    String strCulled = getString(R.string.to_be_culled);
                    item = new EnumItemObject("To Be Culled", strCulled);
                    enumItemObjectList.add(i, item);
                } else {
                    // Every other status keeps its item and gets a translated label from its raw
                    // value.
                    item.label = TranslateUtils.translateReproductionSatus(item.realmGet$val());
                }
            }

            List<SelectableFilterWrapper<EnumItemObject>> tmpWrappedList = new ArrayList<>(enumItemObjectList.size());
            // An empty reproduction status filter starts with every status checked.
            boolean isEmpty = mTmpFilter.isReproductionStatusEmpty();
            for (EnumItemObject e : enumItemObjectList) {
                tmpWrappedList.add(new SelectableFilterWrapper<>(e, isEmpty || mTmpFilter.contains(e)));
            }

            mReproStatusDialog = SelectableFilterDialog.newInstance(true, recyclerView ->
                            recyclerView.setAdapter(new SelectableFilterAdapter<EnumItemObject>(tmpWrappedList,
                                    new SelectableFilterAdapter.OnItemCheckListener<EnumItemObject>() {
                                        @Override
                                        public void onItemCheck(SelectableFilterWrapper<EnumItemObject> item, CheckBox view, List<SelectableFilterWrapper<EnumItemObject>> tmpWrappedList) {

                                            // The entry whose value is All Reproduction Status is
                                            // the master toggle. It sets every other row, and
                                            // checking any other row unchecks it.
                                            if ("All Reproduction Status".equals(item.type.realmGet$val())) {
                                                for (SelectableFilterWrapper<EnumItemObject> wrappedItem : tmpWrappedList) {
                                                    if (!"All Reproduction Status".equals(wrappedItem.type.realmGet$val())) {
                                                        wrappedItem.checked = view.isChecked();
                                                    }
                                                }
                                            } else {
                                                for (SelectableFilterWrapper<EnumItemObject> wrappedItem : tmpWrappedList) {
                                                    if ("All Reproduction Status".equals(wrappedItem.type.realmGet$val())) {
                                                        wrappedItem.checked = false;
                                                    }
                                                }
                                                item.checked = view.isChecked();
                                            }
                                        }

                                        @Override
                                        public void onAccept(List<SelectableFilterWrapper<EnumItemObject>> tmpWrappedList, List<EnumItemObject> selection) {
                                            if (tmpWrappedList != null) {
                                                if (selection == null) {
                                                    mTmpFilter.reproductionStatus = null;
                                                } else {
                                                    // Choosing every listed status is stored as null,
                                                    // the same as no status filter.
                                                    mTmpFilter.reproductionStatus = tmpWrappedList.size() == selection.size() ? null : selection;
                                                }
                                            }
                                            mReproductionStatus.setText(mTmpFilter.getSelectedReproductionStatusesString());


                                            if (mReproStatusDialog != null && mReproStatusDialog.isVisible()) {
                                                mReproStatusDialog.dismiss();
                                            }
                                        }
                                    }))
                    );
        });
    }

    /**
     * Resets the working copy and takes its default activity data, so accept does not write back a
     * stale activity object.
     */
    private void resetFilterToDefault() {
        mTmpFilter.setDefault();
        mActivityDataFilterObject = mTmpFilter.activityDataFilterObject;
    }

    /**
     * Builds the activity data summary shown in the label. A null object, or one with no level,
     * hours or relative bound set, shows the all_activity_data string.
     */
    private void setActivityDateFilterStringVal(ActivityDataFilterObject activityData) {
        if (activityData != null) {
            StringBuilder activityDataStr = new StringBuilder();

            boolean emptyFilter = true;
            // High activity levels are joined with ", " using AnimalObject.getHighActivity for
            // each level. An empty or null array adds nothing.
            if (activityData.highActivityLevel != null && activityData.highActivityLevel.length > 0) {
                boolean isFirstItem = true;
                for (int activityLevel : activityData.highActivityLevel) {
                    if (!isFirstItem) {
                        activityDataStr.append(", ");
                    }
                    activityDataStr.append(AnimalObject.getHighActivity(activityLevel));
                    isFirstItem = false;
                }
                emptyFilter = false;
            }

            // Hours since high activity show as "≤ x" when only the lower-than bound is set and "≥
            // x" when only the greater-than bound is set. When both are set, the two values sit on
            // either side of the separator. For example, only hoursSinceHighActivityLowerThan = 12
            // adds "≤ 12".
            if (activityData.hoursSinceHighActivityLowerThan != null || activityData.hoursSinceHighActivityGreaterThan != null) {
                if (activityData.hoursSinceHighActivityGreaterThan != null && activityData.hoursSinceHighActivityLowerThan != null) {
                    activityDataStr.append(activityData.hoursSinceHighActivityGreaterThan)
                            .append(" ≤ ≥ ")
                            .append(activityData.hoursSinceHighActivityLowerThan);
                } else if (activityData.hoursSinceHighActivityLowerThan != null) {
                    activityDataStr.append("≤ " + activityData.hoursSinceHighActivityLowerThan);
                } else {
                    activityDataStr.append("≥ " + activityData.hoursSinceHighActivityGreaterThan);
                }
                emptyFilter = false;
            }

            // The "; " separator is added whether or not either bound group is set.
            activityDataStr.append("; ");

            // Relative activity bounds are formatted the same way as the hours bounds.
            if (activityData.relativeActivityLowerThan != null || activityData.relativeActivityGreaterThan != null) {

                if (activityData.relativeActivityGreaterThan != null && activityData.relativeActivityLowerThan != null) {
                    activityDataStr.append(activityData.relativeActivityGreaterThan)
                            .append(" ≤ ≥ ")
                            .append(activityData.relativeActivityLowerThan);
                } else if (activityData.relativeActivityLowerThan != null) {
                    activityDataStr.append("≤ " + activityData.relativeActivityLowerThan);
                } else {
                    activityDataStr.append("≥ " + activityData.relativeActivityGreaterThan);
                }
                emptyFilter = false;
            }

            // emptyFilter stays true only when none of the three parts was set.
            if (!emptyFilter) {
                mActivityData.setText(activityDataStr.toString());
            } else {
                mActivityData.setText(R.string.all_activity_data);
            }
        } else {
            mActivityData.setText(R.string.all_activity_data);
        }
    }

    @Override
    @Nullable
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_animal_filter, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mHerd = (TextView) view.findViewById(R.id.fragment_animal_filter_herd);
        view.findViewById(R.id.fragment_animal_filter_herd_section).setOnClickListener(mHerdListener);

        mGroup = (TextView) view.findViewById(R.id.fragment_animal_filter_group);
        view.findViewById(R.id.fragment_animal_filter_group_section).setOnClickListener(mGroupListener);

        mAnimalType = (TextView) view.findViewById(R.id.fragment_animal_filter_animal_type);
        view.findViewById(R.id.fragment_animal_filter_animal_type_section).setOnClickListener(mAnimalTypeListener);

        mReproductionStatus = (TextView) view.findViewById(R.id.fragment_animal_filter_rep_status);
        view.findViewById(R.id.fragment_animal_filter_rep_status_section).setOnClickListener(mReproductionStatusListener);

        mAnimalSelection = (TextView) view.findViewById(R.id.fragment_animal_filter_animal_selection);
        view.findViewById(R.id.fragment_animal_filter_animal_selection_section).setOnClickListener(mAnimalSelectionListener);

        mActivityData = (TextView) view.findViewById(R.id.fragment_animal_filter_activity_data);
        view.findViewById(R.id.fragment_animal_filter_activity_data_section).setOnClickListener(mActivityDataBtnListener);

        // The sort controls, accept button and clear button are looked up from the root view, not
        // from this fragment's layout. This lets them sit in an enclosing container.
        mSortType = (TextView) view.getRootView().findViewById(R.id.fragment_animal_filter_sort_type);
        mSortType.setOnClickListener(mSortTypeListener);

        mSortOption = (TextView) view.getRootView().findViewById(R.id.fragment_animal_filter_sort);
        mSortOption.setOnClickListener(mSortOptionListener);

        view.getRootView().findViewById(R.id.abstract_dialog_accept).setOnClickListener(mAcceptFilterBtnListener);

        view.getRootView().findViewById(R.id.fragment_animal_filter_clear_filters).setOnClickListener(mClearFilterBtnListener);

        // Any non-zero option hides the animal type row together with its divider.
        if (mFilterOption != 0) {
            view.findViewById(R.id.fragment_animal_filter_animal_type_section).setVisibility(View.GONE);
            view.findViewById(R.id.fragment_animal_filter_animal_type_divider).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.fragment_animal_filter_animal_type_section).setVisibility(View.VISIBLE);
            view.findViewById(R.id.fragment_animal_filter_animal_type_divider).setVisibility(View.VISIBLE);
        }

        // Labels are filled only when a working copy exists.
        if (mTmpFilter != null) {
            mSortOption.setText(mTmpFilter.sortOption.resId);

            mHerd.setText(mTmpFilter.getSelectedHerdsString());
            mGroup.setText(mTmpFilter.getSelectedGroupsString());
            mAnimalSelection.setText(mTmpFilter.getSelectedSelectionsString());
            mAnimalType.setText(mTmpFilter.getSelectedAnimalTypesString());
            mReproductionStatus.setText(mTmpFilter.getSelectedReproductionStatusesString());

            setActivityDateFilterStringVal(mTmpFilter.activityDataFilterObject);
        }

        // Runs after mSortType is found. getSort falls back to the default direction when there is
        // no working copy.
        setSortType();

        mSortOption.setText(mTmpFilter.sortOption.resId);
        // The dialogs are built after the labels are bound, because their onAccept callbacks write
        // to those labels.
        initGroupDialogFragments();
        initDialogFragments();
        initSelectionDialogFragments();
        initAnimalTypesDialogFragments();
        initReproStatusDialogFragments();
        // Runs last, once mSortType is bound and the sort option is known.
        updateSortTypeButton();
    }

    private void setSortType() {
        mSortType.setText(getSort() ? R.string.ascending : R.string.descending);
    }

    /**
     * Returns the working copy's direction, or AnimalFilterObject's default when no working copy
     * exists.
     */
    private boolean getSort() {
        if (mTmpFilter == null) {
            return AnimalFilterObject.defaultSortAsc();
        }
        return mTmpFilter.asc;
    }

    /**
     * Summary labels, refreshed from the working copy by the dialogs' onAccept callbacks.
     */
    TextView mHerd;
    TextView mGroup;
    TextView mAnimalSelection;
    TextView mAnimalType;
    TextView mReproductionStatus;
}
