/*
 * Holds a named list of animals that Realm stores, either as a stored RealmList or, when built
 * from a ReproductionAttentionType, as a query re-run through AnimalProvider. A transient idList
 * of object ids mirrors membership. addAnimal and deleteAnimal check it to skip duplicates and
 * absent animals, and size and contains read only that list. Because idList is not stored, an
 * object read back from Realm reports size zero until fillIdList runs. toString falls back to a
 * localized default label when no name is set.
 */
package com.bralador.delprotouch.model;

import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.R;
import com.bralador.delprotouch.dataprovider.AnimalProvider;
import com.bralador.delprotouch.model.enums.ReproductionAttentionType;

import io.realm.BatchListObjectRealmProxyInterface;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.List;

public class BatchListObject extends RealmObject implements BatchListObjectRealmProxyInterface {
    @Ignore
    private String name;
    /**
     * Stored list type; null marks a live list for isLiveList, and the attention-type constructor
     * stores the enum constant's name() here.
     */
    private String listType;
    //list of animals
    private RealmList<AnimalObject> addedAnimals;
    /**
     * In-memory ids of the animals added through this object; size and contains depend on it, and
     * addAnimal keeps it free of duplicates.
     */
    @Ignore
    private List<Integer> idList = new ArrayList<>();
    @Ignore
    private ReproductionAttentionType reproductionAttentionType;

    public BatchListObject() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Starts with an empty list so getAddedAnimals returns a list, not null, before any animal
        // is added.
        realmSet$addedAnimals(new RealmList<>());
    }

    public BatchListObject(String name, String type) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$addedAnimals(new RealmList<>());
        this.name = name;
        realmSet$listType(type);
    }

    public BatchListObject(ReproductionAttentionType reproductionAttentionType) {
        // Uses the enum's toString as the display name and its name() as the stored list type.
        this(reproductionAttentionType.toString(), reproductionAttentionType.name());
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Kept only in memory; a non-null value makes getAddedAnimalList query AnimalProvider
        // instead of reading addedAnimals.
        this.reproductionAttentionType = reproductionAttentionType;
    }

    public ReproductionAttentionType getReproductionAttentionType() {
        return reproductionAttentionType;
    }

    public List<AnimalObject> getAddedAnimals(Realm realm) {
        // Builds a new provider on each call, so every call re-runs the due query against the
        // given realm.
        return new AnimalProvider(realm).getAnimalsForDue(reproductionAttentionType);
    }

    public RealmList<AnimalObject> getAddedAnimals() {
        return realmGet$addedAnimals();
    }

    public List<AnimalObject> getAddedAnimalList(Realm realm) {
        if (reproductionAttentionType != null) {
            return getAddedAnimals(realm);
        }
        return getAddedAnimals();
    }

    public void addAnimal(AnimalObject animal) {
        // Membership is checked by objectId in idList, so adding the same animal twice leaves one
        // entry in both lists.
        if (!idList.contains(animal.realmGet$objectId())) {
            getAddedAnimals().add(animal);
            idList.add(animal.realmGet$objectId());
        }
    }

    public void deleteAnimal(AnimalObject animal) {
        if (idList.contains(animal.realmGet$objectId())) {
            getAddedAnimals().remove(animal);
            idList.remove(animal.realmGet$objectId());
        }
    }

    /**
     * Appends without clearing idList, so a second call adds every id again and doubles size.
     */
    public void fillIdList() {
        for (AnimalObject animal : getAddedAnimals()) {
            idList.add(animal.realmGet$objectId());
        }
    }

    public void fillIdList(Realm realm) {
        for (AnimalObject animal : getAddedAnimals(realm)) {
            idList.add(animal.realmGet$objectId());
        }
    }

    public boolean contains(Integer objectId) {
        return idList.contains(objectId);
    }

    public boolean isLiveList() {
        return getListType() == null;
    }

    public String getListType() {
        return realmGet$listType();
    }

    @Override
    public String toString() {
        return name == null ? DelProTouchApplication.getStringFromRes(R.string.my_list) : name;
    }

    public int size() {
        // Counts idList, not the RealmList, so it stays zero for a loaded list until fillIdList
        // runs.
        return idList.size();
    }

    @Override
    public RealmList realmGet$addedAnimals() {
        return addedAnimals;
    }

    @Override
    public String realmGet$listType() {
        return listType;
    }

    @Override
    public void realmSet$addedAnimals(RealmList addedAnimals) {
        this.addedAnimals = addedAnimals;
    }

    @Override
    public void realmSet$listType(String listType) {
        this.listType = listType;
    }
}
