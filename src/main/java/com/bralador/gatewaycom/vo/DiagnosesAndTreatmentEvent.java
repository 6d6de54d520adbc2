/*
 * Records a diagnosis and treatment for an animal: the ailment time, the diagnosis, a treatment
 * code, a meat-wait end date, the lactation number, a comment, a description and the updating
 * user. The type is marked @Event and the ailment time carries @EventCreationDate; both
 * annotations are kept at runtime for reflection. Unlike CalvingEvent, it extends KeyVO directly
 * and declares its own Animal, User, Comment and UpdateDateTime fields instead of inheriting them
 * from EventVO.
 */
package com.bralador.gatewaycom.vo;

import java.util.Map;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
@Event
public class DiagnosesAndTreatmentEvent extends KeyVO {

    public DiagnosesAndTreatmentEvent(Map<String, String> map) {
        super(DiagnosesAndTreatmentEvent.class, map);
    }

    /**
     * Sets only the animal, on this class's own field; the implicit super() call relies on an
     * accessible no-argument KeyVO constructor.
     */
    public DiagnosesAndTreatmentEvent(String animal) {
        this.animal = animal;
    }

    @EventCreationDate
    @Element(name = "AilmentDateTime")
    private String ailmentDateTime;

    @Element(name = "Comment")
    private String comment;

    @Element(name = "Description")
    private String description;

    /**
     * Kept as a String here, while BCSEvent stores its lactation number as an Integer, so the
     * values cannot be swapped between the two without conversion.
     */
    @Element(name = "LactationNumber")
    private String lactationNumber;

    @Element(name = "MeatWaitEndDate")
    private String meatWaitEndDate;

    /**
     * An Integer code rather than text, unlike Diagnosis, which is a String.
     */
    @Element(name = "Treatment")
    private Integer treatment;

    @Element(name = "UpdateDateTime")
    private String updateDateTime;

    @Element(name = "User")
    private Integer user;

    @Element(name = "Animal")
    private String animal;

    @Element(name = "Diagnosis")
    private String diagnosis;

    public String getAilmentDateTime() {
        return ailmentDateTime;
    }

    public void setAilmentDateTime(String ailmentDateTime) {
        this.ailmentDateTime = ailmentDateTime;
    }

    public String getAnimal() {
        return animal;
    }

    public void setAnimal(String animal) {
        this.animal = animal;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public String getLactationNumber() {
        return lactationNumber;
    }

    public void setLactationNumber(String lactationNumber) {
        this.lactationNumber = lactationNumber;
    }

    public String getMeatWaitEndDate() {
        return meatWaitEndDate;
    }

    public void setMeatWaitEndDate(String meatWaitEndDate) {
        this.meatWaitEndDate = meatWaitEndDate;
    }

    public Integer getTreatment() {
        return treatment;
    }

    public void setTreatment(Integer treatment) {
        this.treatment = treatment;
    }

    public String getUpdateDateTime() {
        return updateDateTime;
    }

    public void setUpdateDateTime(String updateDateTime) {
        this.updateDateTime = updateDateTime;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getUser() {
        return user;
    }

    public void setUser(Integer user) {
        this.user = user;
    }
}
