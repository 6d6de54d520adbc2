/*
 * Builds OR filters on Realm queries for the app's list filters. Each method opens a group on the
 * caller's query and adds one condition or small sub-group per selected value, joined with or().
 * It then closes the group and returns the same query so calls can be chained. Herd filtering
 * first uses equalToMultipleInteger on "herdKey" to find the herds' animal groups, then matches
 * records on "group". Entries with key -1 are dropped, and "All" markers in the type and
 * reproduction-status lists skip filtering entirely.
 */
package com.bralador.delprotouch.dataprovider.helper;

import com.bralador.delprotouch.model.AnimalGroupObject;
import com.bralador.delprotouch.model.AnimalSelectionObject;
import com.bralador.delprotouch.model.EnumItemObject;
import com.bralador.delprotouch.model.HerdObject;
import com.bralador.delprotouch.model.enums.AnimalTypes;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public final class QueryHelper {

    private QueryHelper() {
    }

    /**
     * Keeps records whose "group" is the key of any AnimalGroupObject belonging to one of the
     * given herds, and opens its own default Realm for that lookup. Example: herds 1 and 2 owning
     * groups 10, 11 and 20 give group == 10 OR group == 11 OR group == 20.
     */
    public static <T extends RealmQuery<? extends RealmModel>> T equalToMultipleHerds(T realmQuery, List<HerdObject> filterHerds) {
        final RealmQuery<? extends RealmModel> query;
        final Realm realmInstance = Realm.getDefaultInstance();
        final List<Integer> herdKeys = new ArrayList<>();

        for (HerdObject herdObject : filterHerds) {
            // Herds with key -1 are left out of the group lookup.
            if (herdObject.getKey() != -1) {
                herdKeys.add(herdObject.getKey());
            }
        }

        //Fill query
        RealmResults<AnimalGroupObject> results = equalToMultipleInteger(realmInstance.where(AnimalGroupObject.class), herdKeys, "herdKey").findAll();

        // or() goes before every condition but the first, so all conditions stay joined inside
        // this one group.
        query = realmQuery.beginGroup();
        if (results.size() > 0) {
            for (int i = 0; i < results.size(); ++i) {
                if (i > 0) {
                    query.or();
                }

                query.equalTo("group", results.get(i).getKey());
            }
        } else {
            // With no matching groups, the group still gets one condition, comparing against -1,
            // so it is not left empty.
            query.equalTo("group", -1);
        }
        query.endGroup();

        // The instance is closed once the group keys have been copied into the conditions; the
        // returned query is built on the caller's Realm, not on this instance.
        realmInstance.close();

        return (T) query;
    }

    /**
     * Uses the same OR pattern directly on group keys and skips key -1. Example: groups 3, -1 and
     * 7 give group == 3 OR group == 7.
     */
    public static <T extends RealmQuery<? extends RealmModel>> T equalToMultipleGroup(T realmQuery, List<AnimalGroupObject> filterGroups) {
        final List<Integer> GroupsKeys = new ArrayList<>();
        final RealmQuery<? extends RealmModel> query;

        for (AnimalGroupObject group : filterGroups) {
            if(group.getKey() != -1) {
                GroupsKeys.add(group.getKey());
            }
        }

        query = realmQuery.beginGroup();
        for (int i = 0; i < GroupsKeys.size(); i++) {
            final Integer groupKey = GroupsKeys.get(i);
            if(i > 0) {
                query.or();
            }

            query.equalTo("group", groupKey);
        }

        query.endGroup();

        return (T) query;
    }

    /**
     * Matches records whose "objectGuid" appears in any selection's comma-separated animals
     * string. A selection with null animals adds objectGuid == "-1" once, however many such
     * selections there are. Example: selections "a,b" and "c" give (objectGuid == a OR objectGuid
     * == b) OR (objectGuid == c).
     */
    public static <T extends RealmQuery<? extends RealmModel>> T equalToMultipleSelection(T realmQuery, List<AnimalSelectionObject> animalSelectionList) {
        boolean isLinacsSet = false;
        final RealmQuery<? extends RealmModel> query;
        realmQuery.beginGroup();
        query = realmQuery;

        for (int i = 0; i < animalSelectionList.size(); ++i) {
            AnimalSelectionObject selectionObject = animalSelectionList.get(i);

            // Once the "-1" term is in place, later null selections are skipped before any or() is
            // added.
            if (selectionObject.getAnimals() == null && isLinacsSet) {
                continue;
            }

            if (i > 0) {
                query.or();
            }

            if (selectionObject.getAnimals() == null) {
                if (!isLinacsSet) {
                    query.equalTo("objectGuid", "-1");
                    isLinacsSet = true;
                }
            } else {
                String[] animalsGuid = selectionObject.getAnimals().split(",");

                if (animalsGuid.length > 0) {
                    query.beginGroup();
                    // isFirst becomes true after the first guid, so or() lands only between guids
                    // of this selection's inner group.
                    boolean isFirst = false;

                    for (String animalGuid : animalsGuid) {
                        if (isFirst) {
                            query.or();
                        }

                        query.equalTo("objectGuid", animalGuid);
                        isFirst = true;
                    }

                    query.endGroup();
                }
            }
        }

        query.endGroup();

        return (T) query;
    }

    /**
     * Turns each animal type into a condition on lactationNumber and isDryingOff and joins them
     * with OR. If the list contains AnimalTypes.All, the query is returned untouched. Example:
     * MilkingCow and HeifersFemaleCalves give (lactationNumber > 0 AND isDryingOff == false) OR
     * lactationNumber == 0.
     */
    public static <T extends RealmQuery<? extends RealmModel>> T equalToMultipleAnimalTypes(T realmQuery, List<AnimalTypes> filterAnimalTypes) {
        boolean applyAll = false;
        final RealmQuery<? extends RealmModel> query;

        for (AnimalTypes animalType : filterAnimalTypes) {
            if (animalType == AnimalTypes.All) {
                applyAll = true;
            }
        }

        if (applyAll) {
            return realmQuery;
        }

        realmQuery.beginGroup();
        query = realmQuery;

        for (int i = 0; i < filterAnimalTypes.size(); i++) {
            AnimalTypes animalType = filterAnimalTypes.get(i);

            if (i > 0) {
                query.or();
            }

            switch (animalType) {
                // A cow that has had a lactation and is not drying off.
                case MilkingCow:
                    query.beginGroup()
                            .greaterThan("lactationNumber", 0)
                            .equalTo("isDryingOff", false)
                            .endGroup();
                    break;

                // A cow that has had a lactation and is drying off.
                case DryCow:
                    query.beginGroup()
                            .greaterThan("lactationNumber", 0)
                            .equalTo("isDryingOff", true)
                            .endGroup();
                    break;

                // An animal with no lactation yet.
                case HeifersFemaleCalves:
                    query.equalTo("lactationNumber", 0);
                    break;
            }
        }

        query.endGroup();

        return (T) query;
    }

    /**
     * Joins reproductionStatus == value with OR for each item. A value containing "To Be Culled"
     * tests the toBeCulled flag instead. Any value containing "All Reproduction Status" leaves the
     * query unchanged, because the matching uses contains rather than equality.
     */
    public static <T extends RealmQuery<? extends RealmModel>> T equalToMultipleReproStatuses(T realmQuery, List<EnumItemObject> filterReproStatuses) {
        boolean applyAll = false;

        for (EnumItemObject reproductionStatus : filterReproStatuses) {
            if (reproductionStatus.getVal().contains("All Reproduction Status")) {
                applyAll = true;
            }
        }

        if (applyAll) {
            return realmQuery;
        }

        realmQuery.beginGroup();
        for (int i = 0; i < filterReproStatuses.size(); i++) {
            EnumItemObject reproductionStatus = filterReproStatuses.get(i);

            if (i > 0) {
                realmQuery.or();
            }

            if (reproductionStatus.getVal().contains("To Be Culled")) {
                realmQuery.equalTo("toBeCulled", true);

            } else {
                realmQuery.equalTo("reproductionStatus", reproductionStatus.getVal());
            }
        }

        realmQuery.endGroup();

        return realmQuery;
    }

    /**
     * Adds fieldName == value for each entry, joined with OR. An empty list adds beginGroup
     * followed directly by endGroup.
     */
    public static <T extends RealmQuery<? extends RealmModel>> T equalToMultipleString(T realmQuery, List<String> values, String fieldName) {
        realmQuery.beginGroup();
        for (int i = 0; i < values.size(); i++) {
            String value = values.get(i);

            if (i > 0) {
                realmQuery.or();
            }

            realmQuery.equalTo(fieldName, value);
        }

        realmQuery.endGroup();

        return realmQuery;
    }

    /**
     * Integer form of the same pattern; equalToMultipleHerds uses it on "herdKey".
     */
    public static <T extends RealmQuery<? extends RealmModel>> T equalToMultipleInteger(T realmQuery, List<Integer> values, String fieldName) {
        realmQuery.beginGroup();
        for (int i = 0; i < values.size(); i++) {
            Integer value = values.get(i);

            if (i > 0) {
                realmQuery.or();
            }

            realmQuery.equalTo(fieldName, value);
        }

        realmQuery.endGroup();

        return realmQuery;
    }

    /**
     * True only for a non-null list with at least one entry, so callers can skip a filter method
     * when nothing is selected.
     */
    public static boolean checkListForQuery(List list) {
        return list != null && list.size() > 0;
    }

}
