/*
 * Describes how a drug is applied: the Integer drug code, dosage, frequency, number of days to
 * treat the cow, and a description, each tied to an XML element. It extends KeyVO and can be
 * created empty or from a map with a class token bounded to DrugUsage, so subclasses can pass
 * their own type.
 */
package com.bralador.gatewaycom.vo;

import java.util.Map;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class DrugUsage extends KeyVO {

    @Element(name = "Description")
    private String description;

    @Element(name = "Dosage")
    private Float dosage;

    /**
     * Refers to the drug by an Integer code rather than by an embedded object.
     */
    @Element(name = "Drug")
    private Integer drug;

    @Element(name = "Frequency")
    private Integer frequency;

    @Element(name = "TreatCowDays")
    private Integer treatCowDays;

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

    public DrugUsage() {}

    public DrugUsage(Class<? extends DrugUsage> cls, Map<String, String> map) {
        super(cls, map);
    }

}
