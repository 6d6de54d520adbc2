/*
 * Represents one drug line of a health event as a Realm record keyed by an Integer key and mapped
 * to a HealthEventDrugUsage XML element. The @ToUpdate fields (key, dosage, frequency,
 * treatCowDays) are marked for the update process, with key flagged as the key. A record can be
 * seeded from a TreatmentDrugUsageObject, which also raises the defaultDrug flag. Its display text
 * is the drug name, looked up in Realm on each call.
 */
package com.bralador.delprotouch.model;

import com.bralador.delprotouch.dataprovider.DrugProvider;
import com.bralador.delprotouch.model.interfaces.TimestampSyncObject;
import com.bralador.gatewaycom.ToUpdate;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import org.simpleframework.xml.Element;

@Element(name = "HealthEventDrugUsage")
public class HealthEventDrugUsageObject extends RealmObject implements TimestampSyncObject {

    @ToUpdate(key = true)
    @PrimaryKey
    @Element(name = "Key")
    public Integer key;

    @Element(name = "HealthEvent")
    public Integer healthEvent;

    @Element(name = "Description")
    public String description;

    @ToUpdate
    @Element(name = "Dosage")
    public Float dosage;

    @Element(name = "Drug")
    public Integer drug;

    @ToUpdate
    @Element(name = "Frequency")
    public Integer frequency;

    @ToUpdate
    @Element(name = "TreatCowDays")
    public Integer treatCowDays;

    @Ignore
    public boolean defaultDrug;

    public Integer getKey() {
        return key;
    }

    public void setKey(Integer key) {
        this.key = key;
    }

    public Integer getHealthEvent() {
        return healthEvent;
    }

    public void setHealthEvent(Integer healthEvent) {
        this.healthEvent = healthEvent;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Float getDosage() {
        return dosage;
    }

    public void setDosage(Float dosage) {
        this.dosage = dosage;
    }

    public Integer getDrug() {
        return drug;
    }

    public void setDrug(Integer drug) {
        this.drug = drug;
    }

    public Integer getFrequency() {
        return frequency;
    }

    public void setFrequency(Integer frequency) {
        this.frequency = frequency;
    }

    public Integer getTreatCowDays() {
        return treatCowDays;
    }

    public void setTreatCowDays(Integer treatCowDays) {
        this.treatCowDays = treatCowDays;
    }

    public HealthEventDrugUsageObject(){}

    /**
     * Copies description, drug, dosage, frequency and treatment days from the treatment entry; key
     * and healthEvent stay null.
     */
    public HealthEventDrugUsageObject(TreatmentDrugUsageObject treatmentDrugUsageObject){
        description=treatmentDrugUsageObject.getDescription();
        dosage = treatmentDrugUsageObject.getDosage();
        drug = treatmentDrugUsageObject.getDrug();
        frequency = treatmentDrugUsageObject.getFrequency();
        treatCowDays = treatmentDrugUsageObject.getTreatCowDays();
        defaultDrug=true;
    }

    /**
     * Opens and closes its own default Realm so no caller instance is needed; when no drug matches
     * the stored id the empty string is returned.
     */
    public String getDrugName(){
        String name="";
        Realm realm=Realm.getDefaultInstance();
        DrugProvider drugProvider =new DrugProvider(realm);
        DrugObject drugObject = drugProvider.getDrug(drug);
        if (drugObject!=null)
            name=drugObject.getName();
        realm.close();
        return name;
    }

    /**
     * Any list or combo box that calls toString shows the drug name, and each call repeats the
     * Realm lookup.
     */
    @Override
    public String toString() {
        return getDrugName();
    }

    /**
     * The record has no animal field, so this always returns null.
     */
    @Override
    public String getAnimalGuid() {
        return null;
    }

    public String realmGet$description() {
        return description;
    }

    public Float realmGet$dosage() {
        return dosage;
    }

    public Integer realmGet$drug() {
        return drug;
    }

    public Integer realmGet$frequency() {
        return frequency;
    }

    public Integer realmGet$healthEvent() {
        return healthEvent;
    }

    public Integer realmGet$key() {
        return key;
    }

    public Integer realmGet$treatCowDays() {
        return treatCowDays;
    }

    public void realmSet$key(Integer key) {
        this.key = key;
    }
}
