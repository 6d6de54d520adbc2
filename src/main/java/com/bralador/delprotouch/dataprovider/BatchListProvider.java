/*
 * Builds batch lists of animals: due lists derived from a batch or worker mode's reproduction
 * attention types, a single list filled from the Realm for one attention type, and a locally
 * stored custom list created on first use. filterLocalListAnimals then narrows a list's animals
 * with the filters held in an AnimalFilterObject, joined with AND, and sorts the result either in
 * Realm by a field or in memory with AnimalDateComparator when the sort option names no field.
 */
package com.bralador.delprotouch.dataprovider;

import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.R;
import com.bralador.delprotouch.dataprovider.helper.QueryHelper;
import com.bralador.delprotouch.model.ActivityDataFilterObject;
import com.bralador.delprotouch.model.AnimalFilterObject;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.model.BatchListObject;
import com.bralador.delprotouch.model.enums.BatchModes;
import com.bralador.delprotouch.model.enums.ReproductionAttentionType;
import com.bralador.delprotouch.model.enums.WorkerModes;
import com.bralador.delprotouch.ui.AnimalDateComparator;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BatchListProvider extends AbstractDataProvider<BatchListObject> {

    public BatchListProvider(Realm realm) {
        super(realm);
    }

    /**
     * Creates one BatchListObject per attention type in mode.dueList, keeping that order; unlike
     * getList, fillIdList is not called here and no Realm access takes place.
     */
    public List<BatchListObject> getDueLists(BatchModes mode) {
        List<BatchListObject> batchListObjectList = new ArrayList<>();
        for (ReproductionAttentionType reproductionAttentionType : mode.dueList) {
            BatchListObject batchListObject = new BatchListObject(reproductionAttentionType);
            batchListObjectList.add(batchListObject);
        }
        return batchListObjectList;
    }

    /**
     * Same construction as the BatchModes overload, driven by the worker mode's due list.
     */
    public List<BatchListObject> getDueLists(WorkerModes mode) {
        List<BatchListObject> batchListObjectList = new ArrayList<>();
        for (ReproductionAttentionType reproductionAttentionType : mode.dueList) {
            BatchListObject batchListObject = new BatchListObject(reproductionAttentionType);
            batchListObjectList.add(batchListObject);
        }
        return batchListObjectList;
    }

    /**
     * Unlike getDueLists, fills the list's ids from mRealm before returning it.
     */
    public BatchListObject getList(ReproductionAttentionType reproductionAttentionType) {
        BatchListObject batchListObject = new BatchListObject(reproductionAttentionType);
        batchListObject.fillIdList(mRealm);
        return batchListObject;
    }

    public BatchListObject getLocalList(String batchListType) {

        // Looks the list up by listType; a missing one is created once under the my_list display
        // name and then queried again, so the returned object is the Realm-managed one rather than
        // the unmanaged object built here.
        BatchListObject batchListObject = mRealm.where(BatchListObject.class).equalTo("listType", batchListType).findFirst();
        if (batchListObject == null) {
            BatchListObject customListObject = new BatchListObject(DelProTouchApplication.getStringFromRes(R.string.my_list), batchListType);
            // This write runs in its own transaction, so mRealm must not already be inside a
            // transaction when the list has to be created.
            mRealm.beginTransaction();
            mRealm.insert(customListObject);
            mRealm.commitTransaction();
            batchListObject = mRealm.where(BatchListObject.class).equalTo("listType", batchListType).findFirst();
        }
        // Uses the no-argument fillIdList, whereas getList passes mRealm.
        batchListObject.fillIdList();
        return batchListObject;
    }

    public List<AnimalObject> filterLocalListAnimals(AnimalFilterObject animalFilterObject, RealmList<AnimalObject> animalList) {
        // The query starts from animalList, so every filter below can only narrow the animals
        // already in the list; successive conditions are joined with AND.
        RealmQuery<AnimalObject> query = animalList.where();

        // Herd
        if (QueryHelper.checkListForQuery(animalFilterObject.herd)) {
            query = QueryHelper.equalToMultipleHerds(query, animalFilterObject.herd);
        }
        // Animal group
        if (QueryHelper.checkListForQuery(animalFilterObject.animalGroup)) {
            query = QueryHelper.equalToMultipleGroup(query, animalFilterObject.animalGroup);
        }
        // Repro status
        if (QueryHelper.checkListForQuery(animalFilterObject.reproductionStatus)) {
            query = QueryHelper.equalToMultipleReproStatuses(query, animalFilterObject.reproductionStatus);
        }
        // Animal type
        if (QueryHelper.checkListForQuery(animalFilterObject.animalType)) {
            query = QueryHelper.equalToMultipleAnimalTypes(query, animalFilterObject.animalType);
        }
        // Animal Selection
        if (QueryHelper.checkListForQuery(animalFilterObject.animalSelection)) {
            query = QueryHelper.equalToMultipleSelection(query, animalFilterObject.animalSelection);
        }
        // Activity filter
        if (animalFilterObject.activityDataFilterObject != null) {
            ActivityDataFilterObject activityDataFilterObject = animalFilterObject.activityDataFilterObject;
            // The levels are wrapped in a group so they are ORed only with each other; e.g. levels
            // {2, 3} add (highActivity == 2 OR highActivity == 3), ANDed with the earlier filters.
            // Without the group the OR would bind to the preceding conditions.
            if (activityDataFilterObject.highActivityLevel != null && activityDataFilterObject.highActivityLevel.length > 0) {
                query.beginGroup();
                boolean first = true;
                for (Integer highActivity :
                        activityDataFilterObject.highActivityLevel) {
                    // The first flag keeps or() from being placed before the first term; only the
                    // terms after it need a joining or().
                    if(!first){
                        query.or();
                    }
                    query.equalTo("highActivity", highActivity);
                    first = false;
                }
                query.endGroup();
            }
            // All four bounds are inclusive: a relativeActivityLowerThan of 50 still keeps an
            // animal at exactly 50, and setting both bounds of a field selects a closed range.
            if (activityDataFilterObject.relativeActivityLowerThan != null) {
                query.lessThanOrEqualTo("relativeActivity", activityDataFilterObject.relativeActivityLowerThan);
            }
            if (activityDataFilterObject.relativeActivityGreaterThan != null) {
                query.greaterThanOrEqualTo("relativeActivity", activityDataFilterObject.relativeActivityGreaterThan);
            }
            if (activityDataFilterObject.hoursSinceHighActivityLowerThan != null) {
                query.lessThanOrEqualTo("hoursSinceHighActivity", activityDataFilterObject.hoursSinceHighActivityLowerThan);
            }
            if (activityDataFilterObject.hoursSinceHighActivityGreaterThan != null) {
                query.greaterThanOrEqualTo("hoursSinceHighActivity", activityDataFilterObject.hoursSinceHighActivityGreaterThan);
            }
        }

        // Preg Check Number
        if (animalFilterObject.pregCheckNumber != null && animalFilterObject.pregCheckNumber.length > 0) {
            // Same grouped OR as the activity levels, e.g. {1, 2} keeps animals whose
            // pregnancyCheckNumber is 1 or 2.
            query.beginGroup();
            boolean first = true;
            for (Integer pregCheckNumber : animalFilterObject.pregCheckNumber) {
                if(!first){
                    query.or();
                }
                query.equalTo("pregnancyCheckNumber", pregCheckNumber);
                first = false;
            }
            query.endGroup();
        }

        // Without a sortable field, sort in memory with the date comparator
        if (animalFilterObject.sortOption.param == null) {
            // All matches are copied into an ArrayList and sorted in memory by
            // AnimalDateComparator, reversed through Collections.reverseOrder when asc is false.
            List<AnimalObject> animalObjects = new ArrayList<>(query.findAll());
            if (animalFilterObject.asc) {
                Collections.sort(animalObjects, new AnimalDateComparator(animalFilterObject.sortOption));
            } else {
                Collections.sort(animalObjects, Collections.reverseOrder(new AnimalDateComparator(animalFilterObject.sortOption)));
            }
            return animalObjects;
        } else {
            // With a named field, Realm does the sorting, ascending or descending according to
            // asc.
            Sort sortOrder = animalFilterObject.asc ? Sort.ASCENDING : Sort.DESCENDING;
            return query.findAllSorted(animalFilterObject.sortOption.param, sortOrder);
        }
    }

}
