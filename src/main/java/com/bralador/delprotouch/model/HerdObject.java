/*
 * A herd record kept in Realm and mapped to a "Herd" XML element, keyed by its integer key.
 * Equality compares key, farm, number and name, toString shows only the name, and getAnimalGuid
 * returns null.
 */
package com.bralador.delprotouch.model;

import com.bralador.delprotouch.model.interfaces.TimestampSyncObject;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Objects;

import org.simpleframework.xml.Element;

@Element(name = "Herd")
public class HerdObject extends RealmObject implements TimestampSyncObject {

    @Element(name = "Farm")
    public Integer farm;

    @PrimaryKey
    @Element(name = "Key")
    public Integer key;

    @Element(name = "Number")
    public Integer number;

    @Element(name="Name")
    public String name;

    public HerdObject() {
    }

    public HerdObject(int key, String name) {
        this.key = key;
        this.name = name;
    }

    public Integer getKey() {
        return key;
    }

    public void setKey(Integer key) {
        this.key = key;
    }

    public Integer getFarm() {
        return farm;
    }

    public void setFarm(Integer farm) {
        this.farm = farm;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Returns the name unchanged, so a herd with no name gives null here.
        return name;
    }

    @Override
    public boolean equals(Object anObject) {
        if (!(anObject instanceof HerdObject)) {
            return false;
        }
        HerdObject other = (HerdObject)anObject;
        // key is dereferenced directly, so it must be set on this object before equals is called;
        // the other three fields go through Objects.equals, where null matches null.
        return this.key.equals(other.getKey()) &&
                Objects.equals(this.farm, other.getFarm()) &&
                Objects.equals(this.number, other.getNumber()) &&
                Objects.equals(this.name, other.getName());
    }

    @Override
    public String getAnimalGuid() {
        // A herd is tied to no single animal, so this returns null for every herd.
        return null;
    }

    /**
     * Plain accessor that reads the key field directly.
     */
    public Integer realmGet$key() {
        return key;
    }

    public String realmGet$name() {
        return name;
    }
}
