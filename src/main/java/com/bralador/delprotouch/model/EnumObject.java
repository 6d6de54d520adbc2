/*
 * Stores the item list of one named enumeration, keyed in Realm by the enum constant's name.
 */
package com.bralador.delprotouch.model;

import com.bralador.delprotouch.model.enums.Enums;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class EnumObject extends RealmObject {

    public EnumObject() {
        this.items = new RealmList<>();
    }

    @PrimaryKey
    private String enumName;
    private RealmList<EnumItemObject> items;

    public Enums getEnumName() {
        // Enums.valueOf throws if the stored name is null or matches no constant.
        return Enums.valueOf(enumName);
    }

    public void setEnumName(Enums enumName) {
        this.enumName = enumName.name();
    }

    public RealmList<EnumItemObject> getItems() {
        return items;
    }

    public void setItems(RealmList<EnumItemObject> items) {
        this.items = items;
    }
}
