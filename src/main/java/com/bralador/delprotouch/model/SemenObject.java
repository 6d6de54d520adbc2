/*
 * Stores one semen record read from a "Semen" XML element and kept in Realm under its key. A combo
 * box shows it by ID plus optional name and uses the key as the selected value.
 */
package com.bralador.delprotouch.model;

import com.bralador.delprotouch.model.interfaces.ComboBox;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.simpleframework.xml.Element;

@Element(name = "Semen")
public class SemenObject extends RealmObject implements ComboBox {

    @Element(name = "Key")
    @PrimaryKey
    public Integer key;
    @Element(name = "SemenID")
    public String semenID;
    @Element(name = "SemenName")
    public String semenName;
    @Element(name = "Active")
    public Boolean active;

    public Integer getKey() {
        return key;
    }

    public String getSemenID() {
        return semenID;
    }

    @Override
    public String toString() {
        // String.valueOf turns a null semenID into "null" rather than throwing; e.g. ID "A12" with
        // name "Red" gives "A12 Red", and with no name just "A12".
        StringBuilder sb = new StringBuilder(String.valueOf(semenID));
        if (semenName != null)
            sb.append(" " + semenName);
        return sb.toString();
    }

    @Override
    public Object getFieldResult() {
        return key;
    }
}
