/*
 * Describes a treatment read from a "Treatment" XML element and stored in Realm under its code.
 * Combo boxes show it by name and use the code as the selected value. Its drug usages are kept as
 * a list of integer wrapper objects filled from a "DrugUsages" XML array.
 */
package com.bralador.delprotouch.model;

import com.bralador.delprotouch.model.interfaces.ComboBox;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementArray;

@Element(name = "Treatment")
public class TreatmentObject extends RealmObject implements ComboBox {

    @Element(name = "Active")
    public Boolean active;
    @Element(name = "Code")
    @PrimaryKey
    public Integer code;
    @ElementArray(name = "DrugUsages")
    public RealmList<IntegerObject> drugUsages;
    @Element(name = "Name")
    public String name;

    public TreatmentObject() {
        // Both constructors create an empty list, so getDrugUsages does not return null on a
        // freshly built object.
        drugUsages = new RealmList<IntegerObject>();
    }

    public TreatmentObject(String name) {
        drugUsages = new RealmList<IntegerObject>();
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public RealmList<IntegerObject> getDrugUsages() {
        return drugUsages;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public Object getFieldResult() {
        return code;
    }

    public String toString() {
        // Returns null when no name is set.
        return name;
    }

    public Integer realmGet$code() {
        return code;
    }
}
