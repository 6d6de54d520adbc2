/*
 * Realm-stored, XML-mapped named selection of animals with an id, a number and an animals string.
 * toString builds the list label, where a null id marks the no-selection entry. equals and
 * hashCode both use all four fields, so equal objects share a hash.
 */
package com.bralador.delprotouch.model;

import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.R;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Objects;

import org.simpleframework.xml.Element;

@Element(name = "AnimalSelection")
public class AnimalSelectionObject extends RealmObject {
    @PrimaryKey
    @Element(name = "SelectionId")
    public Integer selectionId;

    @Element(name = "Animals")
    public String animals;

    @Element(name = "Name")
    public String name;

    @Element(name = "Number")
    public Integer number;

    public String getAnimals() {
        return animals;
    }

    @Override
    public String toString() {
        // With no selectionId the label comes from the no_animal_selection string; otherwise
        // number 7 and name "Dry" give "7 - Dry".
        if (selectionId == null) {
            return DelProTouchApplication.getStringFromRes(R.string.no_animal_selection);
        }
        return number + " - " + name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AnimalSelectionObject that = (AnimalSelectionObject) o;
        // Equal only when all four fields match, with null matching null; the getClass check keeps
        // objects of other classes from comparing equal.
        return (!Objects.equals(selectionId, that.selectionId) ||
                !Objects.equals(animals, that.animals) ||
                !Objects.equals(name, that.name) ||
                !Objects.equals(number, that.number)) ? false : true;
    }

    @Override
    public int hashCode() {
        return Objects.hash(selectionId, animals, name, number);
    }

    public Integer realmGet$number() {
        return number;
    }

    public Integer realmGet$selectionId() {
        return selectionId;
    }
}
