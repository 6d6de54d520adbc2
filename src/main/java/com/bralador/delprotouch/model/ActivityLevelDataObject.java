/*
 * One high-activity reading for an animal, stored in Realm and mapped from XML, identified by its
 * Key and carrying the time it was entered. getLevel turns the stored level name into a short text
 * marker.
 */
package com.bralador.delprotouch.model;

import com.bralador.delprotouch.model.interfaces.TimestampSyncObject;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.simpleframework.xml.Element;

@Element(name = "ActivityLevelData")
public class ActivityLevelDataObject extends RealmObject implements TimestampSyncObject{
    @PrimaryKey
    @Element(name = "Key")
    public String key;
    @Element(name = "Animal")
    public String animal;
    @Element(name = "HighActivityLevel")
    public String highActivityLevel;
    @Element(name = "EntryDateTime")
    public String entryDateTime;

    @Override
    public String getAnimalGuid() {
        return animal;
    }

    // Display marker for the level; the 24-hour levels are shown in parentheses
    public String getLevel() {
        // Switching on a String throws NullPointerException when highActivityLevel is null. Any
        // name not listed gives an empty marker.
        switch (highActivityLevel) {
            case "High1":
                return "+";
            case "High2":
                return "++";
            case "High3":
                return "+++";
            case "High1TwentyFour":
                return "(+)";
            case "High2TwentyFour":
                return "(++)";
            case "High3TwentyFour":
                return "(+++)";
            default:
                return "";
        }
    }

    /**
     * Returns the stored entry time string unchanged.
     */
    public String realmGet$entryDateTime() {
        return entryDateTime;
    }
}
