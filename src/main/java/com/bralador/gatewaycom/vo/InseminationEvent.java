/*
 * Insemination event holding the insemination time and number, method, bull, straw batch, related
 * heat event, embryo age, breeder, donor and semen values. It is built either from a property map,
 * where each key that matches an element name is converted to the field's type, or from a path
 * handed to the superclass. Unlike the other event classes beside it, it carries no @Root
 * annotation.
 */
package com.bralador.gatewaycom.vo;

import java.util.Map;

import org.simpleframework.xml.Element;

public class InseminationEvent extends EventWithLactationNumberAndDescriptionVO {
    /**
     * Marked as the creation date, so VO.getEventCreationDateFieldName returns
     * "InseminationDateTime" for this class; the value stays a string.
     */
    @EventCreationDate
    @Element(name = "InseminationDateTime")
    private String inseminationDateTime;

    @Element(name = "InseminationNumber")
    private Integer inseminationNumber;

    @Element(name = "InseminationMethod")
    private Integer inseminationMethod;

    /**
     * Kept as a plain string; no date parsing happens when it is filled.
     */
    @Element(name = "BloodDischargeDate")
    private String bloodDischargeDate;

    /**
     * Exposed through getLatest and setLatest, without the is prefix of the field name.
     */
    @Element(name = "IsLatest")
    private Boolean isLatest;

    @Element(name = "Bull")
    private String bull;

    @Element(name = "StrawBatchNumber")
    private Integer strawBatchNumber;

    /**
     * Refers to a heat event as a string, not as a HeatEvent object.
     */
    @Element(name = "HeatEvent")
    private String heatEvent;

    @Element(name = "AgeOfEmbryoInDays")
    private Integer ageOfEmbryoInDays;

    @Element(name = "Breeder")
    private Integer breeder;

    @Element(name = "DonorORN")
    private String donorORN;

    /**
     * An integer here, unlike the Semen class, which carries its own key, ID and name.
     */
    @Element(name = "Semen")
    private Integer semen;

    /**
     * Passes its own class up the chain rather than one supplied by the caller.
     */
    public InseminationEvent(Map<String, String> props){
        super(InseminationEvent.class, props);
    }
    public InseminationEvent(String path){
        super(path);
    }

    public Integer getAgeOfEmbryoInDays() {
        return ageOfEmbryoInDays;
    }

    public void setAgeOfEmbryoInDays(Integer ageOfEmbryoInDays) {
        this.ageOfEmbryoInDays = ageOfEmbryoInDays;
    }

    public String getBloodDischargeDate() {
        return bloodDischargeDate;
    }

    public void setBloodDischargeDate(String bloodDischargeDate) {
        this.bloodDischargeDate = bloodDischargeDate;
    }

    public Integer getBreeder() {
        return breeder;
    }

    public void setBreeder(Integer breeder) {
        this.breeder = breeder;
    }

    public String getBull() {
        return bull;
    }

    public void setBull(String bull) {
        this.bull = bull;
    }

    public String getDonorORN() {
        return donorORN;
    }

    public void setDonorORN(String donorORN) {
        this.donorORN = donorORN;
    }

    public String getHeatEvent() {
        return heatEvent;
    }

    public void setHeatEvent(String heatEvent) {
        this.heatEvent = heatEvent;
    }

    public String getInseminationDateTime() {
        return inseminationDateTime;
    }

    public void setInseminationDateTime(String inseminationDateTime) {
        this.inseminationDateTime = inseminationDateTime;
    }

    public Integer getInseminationMethod() {
        return inseminationMethod;
    }

    public void setInseminationMethod(Integer inseminationMethod) {
        this.inseminationMethod = inseminationMethod;
    }

    public Integer getInseminationNumber() {
        return inseminationNumber;
    }

    public void setInseminationNumber(Integer inseminationNumber) {
        this.inseminationNumber = inseminationNumber;
    }

    public Boolean getLatest() {
        return isLatest;
    }

    public void setLatest(Boolean latest) {
        isLatest = latest;
    }

    public Integer getSemen() {
        return semen;
    }

    public void setSemen(Integer semen) {
        this.semen = semen;
    }

    public Integer getStrawBatchNumber() {
        return strawBatchNumber;
    }

    public void setStrawBatchNumber(Integer strawBatchNumber) {
        this.strawBatchNumber = strawBatchNumber;
    }
}
