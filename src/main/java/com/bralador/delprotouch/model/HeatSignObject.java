/*
 * Stores one heat sign entry from a CodeSet XML element as a Realm record keyed by itemCode; as a
 * combo box choice its label is displayName passed through TranslateUtils, and its value is
 * itemCode.
 */
package com.bralador.delprotouch.model;

import com.bralador.delprotouch.model.interfaces.ComboBox;
import com.bralador.delprotouch.util.TranslateUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.simpleframework.xml.Element;

@Element(name = "CodeSet")
public class HeatSignObject extends RealmObject implements ComboBox{
    @Element(name = "CodeSetName")
    public String codeSetName;

    @Element(name = "Default")
    public Boolean isDefault;

    @Element(name = "DisplayName")
    public String displayName;

    @Element(name = "Hidden")
    public Boolean isHidden;

    @Element(name = "ItemCode")
    @PrimaryKey
    public String itemCode;

    /**
     * A newly built entry starts with both flags false rather than null.
     */
    public HeatSignObject(){
        isHidden = false;
        isDefault= false;
    }

    @Override
    public String toString() {
        return TranslateUtils.translateHeatSign(displayName);
    }

    @Override
    public String getFieldResult() {
        return itemCode;
    }

}
