/*
 * Holds one drug usage of a treatment, read from a "TreatmentDrugUsage" XML element and stored in
 * Realm under its key, with a plain getter and setter for each field. The treatment field holds an
 * integer reference rather than a Realm link. Finding the usages of a treatment therefore means
 * querying on that value; no relation can be followed.
 */
package com.bralador.delprotouch.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.simpleframework.xml.Element;

@Element(name = "TreatmentDrugUsage")
public class TreatmentDrugUsageObject extends RealmObject {

    @Element(name = "Description")
    public String description;
    /**
     * Float, so fractional doses such as 2.5 are kept as given.
     */
    @Element(name = "Dosage")
    public Float dosage;
    @Element(name = "Drug")
    public Integer drug;
    @Element(name = "Frequency")
    public Integer frequency;
    /**
     * Primary key, so two usages with the same key cannot both be inserted as new objects.
     */
    @Element(name = "Key")
    @PrimaryKey
    public Integer key;
    @Element(name = "TreatCowDays")
    public Integer treatCowDays;
    @Element(name = "Treatment")
    public Integer treatment;    // foreign key

    public Integer getKey() {
        return key;
    }

    public void setKey(Integer key) {
        this.key = key;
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

    public Integer getTreatment() {
        return treatment;
    }

    public void setTreatment(Integer treatment) {
        this.treatment = treatment;
    }
}
