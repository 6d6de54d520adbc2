/*
 * Update payload for a health event drug usage, holding dosage, frequency and treatment days. It
 * is filled from a property map by VO's reflective constructor, or built empty and set through
 * setters.
 */
package com.bralador.gatewaycom.vo;

import java.util.Map;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class HealthEventDrugUsageForUpdate extends VO {
    /**
     * VO parses this with new Float, so "2.5" becomes 2.5f, and a non-numeric value throws
     * NumberFormatException.
     */
    @Element(name = "Dosage")
    private Float dosage;

    @Element(name = "Frequency")
    private Integer frequency;

    @Element(name = "TreatCowDays")
    private Integer treatCowDays;


    public Float getDosage() {
        return dosage;
    }

    public void setDosage(Float dosage) {
        this.dosage = dosage;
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

    public HealthEventDrugUsageForUpdate(){

    }

    /**
     * VO fills only the fields of clazz and its superclasses, so passing this class or one of its
     * subclasses covers all three elements.
     */
    public HealthEventDrugUsageForUpdate(Class<? extends HealthEventDrugUsageForUpdate> clazz, Map<String, String> props){
        super(clazz, props);
    }
}
