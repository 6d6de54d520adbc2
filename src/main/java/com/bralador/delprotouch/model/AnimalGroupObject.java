/*
 * Realm-stored, XML-mapped record of an animal group with a key, an optional number, a name and a
 * herd key, offered as a combo-box entry. toString builds the entry's label, getFieldResult hands
 * back the key as the chosen value, and equals compares all four fields.
 */
package com.bralador.delprotouch.model;

import com.bralador.delprotouch.model.interfaces.ComboBox;
import com.bralador.delprotouch.model.interfaces.TimestampSyncObject;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Objects;

import org.simpleframework.xml.Element;

@Element(name = "AnimalGroup")
public class AnimalGroupObject extends RealmObject implements ComboBox, TimestampSyncObject {
    @PrimaryKey
    @Element(name = "Key")
    public Integer key;

    @Element(name = "Number")
    public Integer number;

    @Element(name = "Name")
    public String name;

    @Element(name = "Herd")
    public Integer herdKey;

    public AnimalGroupObject() {
    }

    public AnimalGroupObject(int key, String name) {
        this.key = key;
        this.name = name;
    }

    public Integer getKey() {
        return key;
    }

    public Integer getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public Integer getHerdKey() {
        return herdKey;
    }

    @Override
    public String toString() {
        // With no number the label is just the name; with number 3 and name "Heifers" it becomes
        // "3 Heifers".
        if (number == null) {
            return name;
        }
        return number + " " + name;
    }

    @Override
    public Object getFieldResult() {
        return key;
    }

    @Override
    public String getAnimalGuid() {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AnimalGroupObject)) {
            return false;
        }
        AnimalGroupObject that = (AnimalGroupObject) o;

        // key is dereferenced directly, so it must be non-null on this object; the other three
        // fields may be null on either side and count as equal when both are null.
        return this.key.equals(that.key) &&
               Objects.equals(this.herdKey, that.herdKey) &&
               Objects.equals(this.number, that.number) &&
               Objects.equals(this.name, that.name);
    }

    /**
     * Accessors in Realm's realmGet$ naming that return the public fields unchanged.
     */
    public Integer realmGet$herdKey() {
        return herdKey;
    }

    public Integer realmGet$key() {
        return key;
    }

    public String realmGet$name() {
        return name;
    }

    public Integer realmGet$number() {
        return number;
    }
}
