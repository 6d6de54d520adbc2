/*
 * Realm proxy accessors for a batch list: a list type string and the animals added to the batch.
 */
package io.realm;

import com.bralador.delprotouch.model.AnimalObject;

public interface BatchListObjectRealmProxyInterface {
    /**
     * Returns a RealmList of animal objects rather than keys, so callers work with the objects
     * directly.
     */
    public RealmList<AnimalObject> realmGet$addedAnimals();

    public void realmSet$addedAnimals(RealmList<AnimalObject> value);

    public String realmGet$listType();

    public void realmSet$listType(String value);
}
