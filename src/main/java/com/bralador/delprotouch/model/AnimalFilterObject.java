/*
 * Holds the state of an animal list filter: herd, group, selection, animal type and reproduction
 * status lists, a sort direction and option, an activity-data filter and pregnancy check numbers.
 * The isMyListFilter flag, set once at construction, picks the default sort option and which sort
 * options are offered. The constructor runs setDefault, which resets everything through setFilter.
 * setFilter shares the caller's lists, while copyFrom and copyTo fill this filter's lists in
 * place. isDefaultFilter and the getSelected*String methods turn the state into a reset test and
 * display text. A private subclass, made by two factories, swaps in activity-attention defaults.
 */
package com.bralador.delprotouch.model;

import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.R;
import com.bralador.delprotouch.model.enums.AnimalTypes;
import com.bralador.delprotouch.model.enums.SortOption;
import com.bralador.delprotouch.util.TranslateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AnimalFilterObject {
    /**
     * Each list is null until set; null and empty both mean no restriction for isDefaultFilter,
     * the is*Empty checks and the display strings.
     */
    public List<HerdObject> herd = null;
    public List<AnimalGroupObject> animalGroup = null;
    public List<AnimalSelectionObject> animalSelection = null;
    public List<AnimalTypes> animalType = null;
    public List<EnumItemObject> reproductionStatus = null;
    /**
     * Initialized before the constructor body runs; setDefault then assigns the same default
     * again.
     */
    public boolean asc = defaultSortAsc();
    /**
     * Fixed by the constructor and never changed here; it selects the default sort option, the
     * sort option list and whether isDefaultFilter looks at asc.
     */
    protected boolean isMyListFilter;
    public SortOption sortOption;
    public ActivityDataFilterObject activityDataFilterObject;

    /**
     * No method here sets it; copyFrom and copyTo carry it across as a cloned array, and neither
     * default test looks at it.
     */
    public Integer[] pregCheckNumber;

    /**
     * Static factories: the first two build a plain filter, the last two the private
     * activity-attention subclass, returned as the base type.
     */
    public static AnimalFilterObject getDefaultMyListFilter() {
        return new AnimalFilterObject(true);
    }

    public static AnimalFilterObject getDefaultFilter() {
        return new AnimalFilterObject(false);
    }

    public static AnimalFilterObject getDefaultActivityAttentionMyListFilter() {
        return new AnimalFilterForActivityObject(true);
    }

    public static AnimalFilterObject getDefaultActivityAttentionFilter() {
        return new AnimalFilterForActivityObject(false);
    }

    /**
     * setDefault is overridable, so for the activity subclass its override runs from here, before
     * the subclass constructor body; this works because the subclass declares no fields of its own
     * that would still be uninitialized.
     */
    public AnimalFilterObject(boolean isMyListFilter) {
        this.isMyListFilter = isMyListFilter;
        setDefault();
    }

    /**
     * Replaces only null lists with empty ArrayLists and keeps existing ones; returns this so the
     * call can be chained.
     */
    public AnimalFilterObject initializeLists() {
        if (herd == null) herd = new ArrayList<>();
        if (animalGroup == null) animalGroup = new ArrayList<>();
        if (animalSelection == null) animalSelection = new ArrayList<>();
        if (animalType == null) animalType = new ArrayList<>();
        if (reproductionStatus == null) reproductionStatus = new ArrayList<>();
        return this;
    }

    /**
     * Stores the given list and activity-filter references themselves, so later changes by the
     * caller show up in this filter; pregCheckNumber is left untouched.
     */
    public void setFilter(List<AnimalTypes> animalType, List<AnimalGroupObject> animalGroup,
                          List<EnumItemObject> reproductionStatus, List<HerdObject> herd,
                          boolean asc, SortOption sortOption, List<AnimalSelectionObject> animalSelection,
                          ActivityDataFilterObject activityDataFilterObject) {
        this.herd = herd;
        this.animalGroup = animalGroup;
        this.animalSelection = animalSelection;
        this.animalType = animalType;
        this.reproductionStatus = reproductionStatus;
        this.asc = asc;
        // Routed through setSortOption so a null option becomes the default for this filter kind.
        setSortOption(sortOption);
        this.activityDataFilterObject = activityDataFilterObject;
    }

    /**
     * Shares the other filter's lists and activity filter rather than copying them; copyFrom or
     * copyTo give independent lists.
     */
    public void setFilter(AnimalFilterObject filter) {
        setFilter(filter.animalType, filter.animalGroup, filter.reproductionStatus, filter.herd,
                filter.asc, filter.sortOption, filter.animalSelection, filter.activityDataFilterObject);
    }

    /**
     * Calls initializeLists on both filters, so other's null lists become empty ones as a side
     * effect. Lists are filled in place, so a list this filter shares through setFilter changes
     * for every holder. A null activity filter or pregCheckNumber in other clears that field here.
     */
    public void copyFrom(AnimalFilterObject other) {
        initializeLists();
        other.initializeLists();
        copyList(herd, other.herd);
        copyList(animalGroup, other.animalGroup);
        copyList(animalSelection, other.animalSelection);
        copyList(animalType, other.animalType);
        copyList(reproductionStatus, other.reproductionStatus);

        asc = other.asc;
        sortOption = other.sortOption;

        activityDataFilterObject = other.activityDataFilterObject != null ? other.activityDataFilterObject.copy() : null;
        pregCheckNumber = other.pregCheckNumber != null ? other.pregCheckNumber.clone() : null;
    }

    public AnimalFilterObject copy() {
        return copyTo(new AnimalFilterObject(isMyListFilter));
    }

    /**
     * Fills the target's lists in place and copies the activity filter and clones pregCheckNumber;
     * unlike copyFrom, a null source value leaves the target's own value, so a fresh target keeps
     * its constructor default.
     */
    public AnimalFilterObject copyTo(AnimalFilterObject filterObject) {
        filterObject.initializeLists();
        copyList(filterObject.herd, herd);
        copyList(filterObject.animalGroup, animalGroup);
        copyList(filterObject.animalSelection, animalSelection);
        copyList(filterObject.animalType, animalType);
        copyList(filterObject.reproductionStatus, reproductionStatus);

        filterObject.asc = asc;
        filterObject.sortOption = sortOption;

        if (activityDataFilterObject != null)
            filterObject.activityDataFilterObject = activityDataFilterObject.copy();

        if (pregCheckNumber != null)
            filterObject.pregCheckNumber = pregCheckNumber.clone();

        return filterObject;
    }

    /**
     * Does nothing when either list is null. list and other must be different objects, because
     * clear runs before addAll.
     */
    public <T> void copyList(List<T> list, List<T> other) {
        if (list != null && other != null) {
            list.clear();
            list.addAll(other);
        }
    }

    /**
     * The sort test parses as (sortOption != null && !isMyListFilter) ? sortOption == AnimalNumber
     * : sortOption == AdditionOrder. A normal filter with AnimalNumber passes, a my-list filter
     * with AdditionOrder passes, and a normal filter with a null option fails because it falls to
     * the AdditionOrder branch. For a my-list filter asc is ignored.
     */
    public boolean isDefaultFilter() {
        return (reproductionStatus == null || reproductionStatus.isEmpty()) &&
                (animalType == null || animalType.isEmpty()) && (animalGroup == null || animalGroup.isEmpty()) &&
                (herd == null || herd.isEmpty()) && (asc == defaultSortAsc() || isMyListFilter) &&
                (sortOption != null && !isMyListFilter ? sortOption == SortOption.AnimalNumber : sortOption == SortOption.AdditionOrder)
                && (animalSelection == null || animalSelection.isEmpty())
                && (activityDataFilterObject == null || activityDataFilterObject.isDefault());
    }

    /**
     * Null maps to AdditionOrder for a my-list filter and to AnimalNumber otherwise; a non-null
     * option is kept even if getSortOptions does not offer it.
     */
    private void setSortOption(SortOption sortOption) {
        if (sortOption == null)
            sortOption = isMyListFilter ? SortOption.AdditionOrder : SortOption.AnimalNumber;
        this.sortOption = sortOption;
    }

    /**
     * Sets every list to null and installs a new ActivityDataFilterObject; the activity subclass
     * overrides this to install its own activity default.
     */
    public void setDefault() {
        setFilter(null, null, null, null, defaultSortAsc(), null, null, new ActivityDataFilterObject());
    }

    public boolean isHerdEmpty() {
        return herd == null || herd.size() == 0;
    }

    public boolean isGroupEmpty() {
        return animalGroup == null || animalGroup.size() == 0;
    }

    public boolean isSelectionEmpty() {
        return animalSelection == null || animalSelection.size() == 0;
    }

    public boolean isTypeEmpty() {
        return animalType == null || animalType.size() == 0;
    }

    public boolean isReproductionStatusEmpty() {
        return reproductionStatus == null || reproductionStatus.size() == 0;
    }

    public boolean contains(HerdObject herdObject) {
        return herd != null && herd.contains(herdObject);
    }

    public boolean contains(AnimalGroupObject group) {
        return animalGroup != null && animalGroup.contains(group);
    }

    public boolean contains(AnimalSelectionObject animalSelectionObject) {
        return animalSelection != null && animalSelection.contains(animalSelectionObject);
    }

    public boolean contains(AnimalTypes animalTypes) {
        return animalType != null && animalType.contains(animalTypes);
    }

    public boolean contains(EnumItemObject status) {
        return reproductionStatus != null && reproductionStatus.contains(status);
    }

    /**
     * With entries, the text is Arrays.toString over each element's toString, so herds A and B
     * give [A, B]; with none, the localized all-herds string.
     */
    public String getSelectedHerdsString() {
        if (isHerdEmpty()) {
            return DelProTouchApplication.getStringFromRes(R.string.all_herds);
        } else {
            return Arrays.toString(herd.toArray());
        }
    }

    public String getSelectedGroupsString() {
        if (isGroupEmpty()) {
            return DelProTouchApplication.getStringFromRes(R.string.all_groups);
        } else {
            return Arrays.toString(animalGroup.toArray());
        }
    }

    public String getSelectedSelectionsString() {
        if (isSelectionEmpty()) {
            return DelProTouchApplication.getStringFromRes(R.string.no_animal_selection);
        } else {
            return Arrays.toString(animalSelection.toArray());
        }
    }

    public String getSelectedAnimalTypesString() {
        if (isTypeEmpty()) {
            return DelProTouchApplication.getStringFromRes(R.string.all_animal_types);
        } else {
            return Arrays.toString(animalType.toArray());
        }
    }

    public String getSelectedReproductionStatusesString() {
        if (isReproductionStatusEmpty()) {
            return DelProTouchApplication.getStringFromRes(R.string.all_reproduction_status);
        } else {
            String[] statuses = new String[reproductionStatus.size()];
            for (int i = 0; i < statuses.length; i++) {
                // Each status is translated from its toString before joining, unlike the other
                // lists, which show their raw toString.
                statuses[i] = TranslateUtils.translateReproductionSatus(reproductionStatus.get(i).toString());
            }
            return Arrays.toString(statuses);
        }
    }

    /**
     * Built once in the static block and returned by getSortOptions to every instance, so callers
     * share them; the my-list one comes from Arrays.asList and rejects add and remove.
     */
    static final private List<SortOption> myListSortOptions;
    static final private List<SortOption> sortOptions;

    public List<SortOption> getSortOptions() {
        return isMyListFilter ? myListSortOptions : sortOptions;
    }

    static {
        // The my-list options are all SortOption values in declaration order; the normal list
        // copies them and drops AdditionOrder, so only a my-list filter offers addition order.
        myListSortOptions = Arrays.asList(SortOption.values());
        sortOptions = new ArrayList<>(myListSortOptions);
        sortOptions.remove(SortOption.AdditionOrder);
    }

    public static boolean defaultSortAsc() {
        return true;
    }

    private static class AnimalFilterForActivityObject extends AnimalFilterObject {
        /**
         * super already ran this class's setDefault, which set the attention default; the two
         * calls here assign it again.
         */
        public AnimalFilterForActivityObject(boolean isMyListFilter) {
            super(isMyListFilter);
            setDefault();
            setDefaultForActivityAttention();
        }

        @Override
        public void setDefault() {
            super.setDefault();
            setDefaultForActivityAttention();
        }

        @Override
        public boolean isDefaultFilter() {
            // The assignment inside the condition runs only when highActivityLevel is non-null,
            // because && short-circuits. The activity filter counts as default when the array
            // contains 1, 2 and 3, extra values allowed: {1, 2, 3, 4} passes, {1, 2} fails. Other
            // activity-filter fields are not checked, and unlike the base class asc must equal the
            // default even for a my-list filter.
            List<Integer> defaultAttentionFDefaultValues;
            boolean isAttantionFilterDefault = activityDataFilterObject != null
                    && (activityDataFilterObject.highActivityLevel != null
                    && (defaultAttentionFDefaultValues = Arrays.asList(activityDataFilterObject.highActivityLevel)).contains(1)
                    && defaultAttentionFDefaultValues.contains(2)
                    && defaultAttentionFDefaultValues.contains(3));

            return !((reproductionStatus != null && !reproductionStatus.isEmpty()) ||
                    (animalType != null && !animalType.isEmpty()) || (animalGroup != null && !animalGroup.isEmpty()) ||
                    (herd != null && !herd.isEmpty()) || (asc != defaultSortAsc()) ||
                    (sortOption != null && !isMyListFilter ? sortOption != SortOption.AnimalNumber : sortOption != SortOption.AdditionOrder)
                    || (animalSelection != null && !animalSelection.isEmpty()))
                    && isAttantionFilterDefault;
        }

        @Override
        public AnimalFilterObject copy() {
            // Builds the subclass, so the copy keeps the attention defaults and this default test.
            return copyTo(new AnimalFilterObject.AnimalFilterForActivityObject(isMyListFilter));
        }

        public void setDefaultForActivityAttention() {
            // Replaces the whole activity filter with the object returned by
            // defaultActivityAttentionFilterCopy.
            activityDataFilterObject = ActivityDataFilterObject.defaultActivityAttentionFilterCopy();
        }
    }
}
