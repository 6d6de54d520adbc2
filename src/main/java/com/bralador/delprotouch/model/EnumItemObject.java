/*
 * Represents one selectable value of a stored enumeration; Realm persists only the value, while
 * the display label stays in memory.
 */
package com.bralador.delprotouch.model;

import com.bralador.delprotouch.model.interfaces.ComboBox;
import com.bralador.delprotouch.util.TranslateUtils;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

import java.util.Objects;

public class EnumItemObject extends RealmObject implements ComboBox {

    public EnumItemObject(String val) {
        this.val = val;
    }

    public EnumItemObject(String val, String label) {
        this.val = val;
        this.label = label;
    }

    public EnumItemObject() {

    }

    public String val;

    /**
     * Ignored by Realm, so a label is not kept when the item is read back from the database.
     */
    @Ignore
    public String label;

    public String getVal() {
        return val;
    }

    @Override
    public String toString() {
        // Uses the label if it is set, otherwise val, and passes the result through
        // TranslateUtils.translate.
        return TranslateUtils.translate(label != null ? label : val);
    }

    @Override
    public Object getFieldResult() {
        return val;
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hashCode use only val, so two items with the same value but different
        // labels compare equal.
        if (this == o) return true;
        if (!(o instanceof EnumItemObject)) return false;
        EnumItemObject that = (EnumItemObject) o;
        return Objects.equals(val, that.val);
    }

    @Override
    public int hashCode() {
        return Objects.hash(val);
    }

    public String realmGet$val() {
        return val;
    }
}
