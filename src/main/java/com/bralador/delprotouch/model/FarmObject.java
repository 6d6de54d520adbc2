/*
 * Holds a farm's descriptive record, read from the Farm XML element through Simple XML annotations
 * and stored in Realm under the integer Key. toString prints every field, and a separate group of
 * methods returns individual fields as stored.
 */
package com.bralador.delprotouch.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.simpleframework.xml.Element;

@Element(name = "Farm")
public class FarmObject extends RealmObject {

    @Element(name = "Key")
    @PrimaryKey
    public int key;

    @Element(name = "DDMVersion")
    public String DDMVersion;

    @Element(name = "DelProBaseline")
    public String delProBaseline;

    @Element(name = "FarmConfiguration")
    public String farmConfiguration;

    @Element(name = "FarmFeatures")
    public String farmFeatures;

    @Element(name = "FarmGuid")
    public String farmGuid;

    @Element(name = "FarmID")
    public String farmID;

    @Element(name = "Name")
    public String name;

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        // Lists every field and quotes string values, so an unset string field prints as 'null'
        // inside the quotes.
        return "FarmObject{" +
                "key=" + key +
                ", DDMVersion='" + DDMVersion + '\'' +
                ", delProBaseline='" + delProBaseline + '\'' +
                ", farmConfiguration='" + farmConfiguration + '\'' +
                ", farmFeatures='" + farmFeatures + '\'' +
                ", farmGuid='" + farmGuid + '\'' +
                ", farmID='" + farmID + '\'' +
                ", name='" + name + '\'' +
                '}';
    }

    /**
     * Each of these returns its field exactly as stored, with no formatting.
     */
    public String realmGet$DDMVersion() {
        return DDMVersion;
    }

    public String realmGet$farmConfiguration() {
        return farmConfiguration;
    }

    public String realmGet$farmGuid() {
        return farmGuid;
    }

    public String realmGet$name() {
        return name;
    }
}
