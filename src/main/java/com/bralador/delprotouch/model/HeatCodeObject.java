/*
 * Stores one heat code entry from a CodeSet XML element as a Realm record keyed by itemCode; as a
 * combo box choice it shows displayName and submits itemCode.
 */
package com.bralador.delprotouch.model;

import com.bralador.delprotouch.model.interfaces.ComboBox;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.simpleframework.xml.Element;

@Element(name = "CodeSet")
public class HeatCodeObject extends RealmObject implements ComboBox{
    @Element(name = "CodeSetName")
    public String codeSetName;

    @Element(name = "DisplayName")
    public String displayName;

    @Element(name = "ItemCode")
    @PrimaryKey
    public String itemCode;

    @Override
    public String toString() {
        return displayName;
    }

    @Override
    public String getFieldResult() {
        return itemCode;
    }
}
