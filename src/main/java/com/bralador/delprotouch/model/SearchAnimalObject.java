/*
 * Copies an AnimalObject's search fields into plain fields, so results can be listed without a
 * live Realm object, and renders each result by the current search option.
 */
package com.bralador.delprotouch.model;

import com.bralador.delprotouch.util.Preferences;

/**
 * Search animal class
 */

public class SearchAnimalObject {
    public String number;
    public String name;
    public String orn;
    public String animal;
    public String reproductionStatus;
    public String groupName;
    public String groupNumber;
    public boolean toBeCulled;

    public SearchAnimalObject(AnimalObject animal) {
        this.number = animal.realmGet$number();
        this.name = animal.realmGet$name();
        this.orn = animal.realmGet$officialRegNumber();
        this.animal = animal.realmGet$objectGuid();
        this.reproductionStatus = animal.realmGet$reproductionStatus();
        this.groupName = animal.getGroupName();

        // A missing group name or number becomes "" so lists never show "null"; groupNumber 3
        // becomes "3".
        if (this.groupName == null) {
            this.groupName = "";
        }

        Integer groupNumber = animal.getGroupNumber();
        this.groupNumber = groupNumber == null ? null : groupNumber.toString();
        if (this.groupNumber == null) {
            this.groupNumber = "";
        }
        // toBeCulled is unboxed into a primitive, so the animal's value must be non-null.
        this.toBeCulled = animal.realmGet$toBeCulled();
    }

    @Override
    public String toString() {
        // The search option is read on every call, so changing it changes how existing results
        // display. With AnimalName, name "Bella" and number "42" give "Bella - 42".
        switch (Preferences.getSearchOption()) {
            case AnimalNumber:
                return number;
            case AnimalName:
                return name + " - " + number;
            case ORN:
                return orn + " - " + number;
            default:
                return number;
        }
    }
}
