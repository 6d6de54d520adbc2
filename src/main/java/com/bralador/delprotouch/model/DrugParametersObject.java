/*
 * Holds one set of drug parameters read from XML and stored in Realm under an integer key:
 * application method, milk dump days, meat withhold days and a unit of measure. The public getters
 * and setters all pass through the realm accessors at the end of the class rather than touching
 * the fields directly.
 */
package com.bralador.delprotouch.model;

import io.realm.DrugParametersObjectRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.simpleframework.xml.Element;

@Element(name = "DrugParameters")
public class DrugParametersObject extends RealmObject implements DrugParametersObjectRealmProxyInterface {
    /**
     * Primary key; boxed, so an unset key is null rather than 0.
     */
    @PrimaryKey
    @Element(name = "Key")
    public Integer key;
    /**
     * Kept as a raw integer code; no mapping to a method name is done here.
     */
    @Element(name = "ApplicationMethod")
    public Integer applicationMethod;
    /**
     * The day counts are boxed Integers, so an absent value stays null, and unboxing it in
     * arithmetic throws NullPointerException.
     */
    @Element(name = "DumpMilkDays")
    public Integer dumpMilkDays;
    @Element(name = "MeatWithholdDays")
    public Integer meatWithholdDays;
    /**
     * Unit of measure as free text, with no check on its content.
     */
    @Element(name = "UOM")
    public String uom;

    public DrugParametersObject() {
        super();
    }

    public Integer getKey() {
        return realmGet$key();
    }

    public void setKey(Integer key) {
        realmSet$key(key);
    }

    public Integer getApplicationMethod() {
        return realmGet$applicationMethod();
    }

    public void setApplicationMethod(Integer applicationMethod) {
        realmSet$applicationMethod(applicationMethod);
    }

    public Integer getDumpMilkDays() {
        return realmGet$dumpMilkDays();
    }

    public void setDumpMilkDays(Integer dumpMilkDays) {
        realmSet$dumpMilkDays(dumpMilkDays);
    }

    public Integer getMeatWithholdDays() {
        return realmGet$meatWithholdDays();
    }

    public void setMeatWithholdDays(Integer meatWithholdDays) {
        realmSet$meatWithholdDays(meatWithholdDays);
    }

    public String getUom() {
        return realmGet$uom();
    }

    public void setUom(String uom) {
        realmSet$uom(uom);
    }


    /**
     * Plain field accessors for the generated proxy interface; Realm's proxy subclass overrides
     * them on managed objects, which is why the public methods call these rather than the fields.
     */
    @Override
    public Integer realmGet$applicationMethod() {
        return applicationMethod;
    }

    @Override
    public Integer realmGet$dumpMilkDays() {
        return dumpMilkDays;
    }

    @Override
    public Integer realmGet$key() {
        return key;
    }

    @Override
    public Integer realmGet$meatWithholdDays() {
        return meatWithholdDays;
    }

    @Override
    public String realmGet$uom() {
        return uom;
    }

    @Override
    public void realmSet$applicationMethod(Integer applicationMethod) {
        this.applicationMethod = applicationMethod;
    }

    @Override
    public void realmSet$dumpMilkDays(Integer dumpMilkDays) {
        this.dumpMilkDays = dumpMilkDays;
    }

    @Override
    public void realmSet$key(Integer key) {
        this.key = key;
    }

    @Override
    public void realmSet$meatWithholdDays(Integer meatWithholdDays) {
        this.meatWithholdDays = meatWithholdDays;
    }

    @Override
    public void realmSet$uom(String uom) {
        this.uom = uom;
    }
}
