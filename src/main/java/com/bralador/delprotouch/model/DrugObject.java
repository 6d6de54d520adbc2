/*
 * Holds one drug record, read from XML and stored in Realm keyed by its integer code. Every public
 * getter and setter goes through the realm accessors at the end of the class, and toString gives
 * the name for display.
 */
package com.bralador.delprotouch.model;

import io.realm.DrugObjectRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import org.simpleframework.xml.Element;

@Element(name = "Drug")
public class DrugObject extends RealmObject implements DrugObjectRealmProxyInterface {
    /**
     * Primary key; boxed, so an unset code is null rather than 0.
     */
    @PrimaryKey
    @Element(name = "Code")
    public Integer code;
    @Element(name = "Active")
    public Boolean active;
    @Element(name = "DefaultParameters")
    public Integer defaultParameters;
    @Element(name = "Description")
    public String description;
    @Element(name = "Name")
    public String name;
    @Ignore
    public boolean isDefaultDrug;

    public DrugObject() {
        super();
    }

    public Integer getCode() {
        return realmGet$code();
    }

    public void setCode(Integer code) {
        realmSet$code(code);
    }

    public Boolean getActive() {
        return realmGet$active();
    }

    public void setActive(Boolean active) {
        realmSet$active(active);
    }

    public Integer getDefaultParameters() {
        return realmGet$defaultParameters();
    }

    public void setDefaultParameters(Integer defaultParameters) {
        realmSet$defaultParameters(defaultParameters);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    @Override
    public String toString() {
        return realmGet$name();
    }

    /**
     * Plain field accessors for the generated proxy interface, which Realm's proxy subclass
     * overrides on managed objects; isDefaultDrug has no accessor.
     */
    @Override
    public Boolean realmGet$active() {
        return active;
    }

    @Override
    public Integer realmGet$code() {
        return code;
    }

    @Override
    public Integer realmGet$defaultParameters() {
        return defaultParameters;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$active(Boolean active) {
        this.active = active;
    }

    @Override
    public void realmSet$code(Integer code) {
        this.code = code;
    }

    @Override
    public void realmSet$defaultParameters(Integer defaultParameters) {
        this.defaultParameters = defaultParameters;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}
