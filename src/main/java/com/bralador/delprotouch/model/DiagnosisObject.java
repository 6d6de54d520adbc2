/*
 * Holds one diagnosis entry, read from XML and kept in Realm under its code, for use as a combo
 * box choice. A selection yields the code, while the shown text comes from toString, which prefers
 * a name from DataFileHelper's item map over the stored name.
 */
package com.bralador.delprotouch.model;

import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.model.interfaces.ComboBox;
import com.bralador.delprotouch.util.DataFileHelper;

import io.realm.DiagnosisObjectRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Map;

import org.simpleframework.xml.Element;

@Element(name = "Diagnosis")
public class DiagnosisObject extends RealmObject implements ComboBox, DiagnosisObjectRealmProxyInterface {
    @Element(name = "Active")
    public Boolean active;
    @Element(name = "Category")
    public String category;
    @PrimaryKey
    @Element(name = "Code")
    public String code;
    @Element(name = "Name")
    public String name;
    @Element(name = "RecommendedTreatment")
    public String recommendedTreatment;

    public DiagnosisObject() {
        super();
    }

    /**
     * Sets only the name; with no code, toString returns this name without any lookup.
     */
    public DiagnosisObject(String name) {
        realmSet$name(name);
    }

    public String getCode() {
        return realmGet$code();
    }

    public String getRecommendedTreatment() {
        return realmGet$recommendedTreatment();
    }

    public Boolean getActive() {
        return realmGet$active();
    }

    @Override
    public Object getFieldResult() {
        return realmGet$code();
    }

    @Override
    public String toString() {
        String name = realmGet$name();
        String code = getCode();
        if (code != null) {
            DataFileHelper dataFileHelper = DataFileHelper.Companion.newInstance(DelProTouchApplication.getInstance());
            Map items = dataFileHelper.getItems();
            // The lookup uses an Integer, so the map must be keyed by Integer for a match. A code
            // that is not a whole number keeps the stored name.
            String nameFromJson = null;
            try {
                nameFromJson = (String) items.get(Integer.parseInt(code));
            } catch (NumberFormatException e) {
                nameFromJson = null;
            }
            if(nameFromJson != null && !nameFromJson.isEmpty()) {
                name = nameFromJson;
            }
        }

        return name;
    }

    /**
     * Plain field accessors for the generated proxy interface; the public getters and toString
     * read through them.
     */
    @Override
    public Boolean realmGet$active() {
        return active;
    }

    @Override
    public String realmGet$category() {
        return category;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$recommendedTreatment() {
        return recommendedTreatment;
    }

    @Override
    public void realmSet$active(Boolean active) {
        this.active = active;
    }

    @Override
    public void realmSet$category(String category) {
        this.category = category;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$recommendedTreatment(String recommendedTreatment) {
        this.recommendedTreatment = recommendedTreatment;
    }
}
