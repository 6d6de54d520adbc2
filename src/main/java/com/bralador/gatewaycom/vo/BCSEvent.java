/*
 * Records one BCS event for an animal: the score as a Float, when it was taken, a comment and
 * description, the lactation number, and who last updated it. Each field is bound to an XML
 * element of the given name. The single constructor forwards the map to KeyVO with the fixed
 * BCSEvent.class token, and the accessors only read and write the fields.
 */
package com.bralador.gatewaycom.vo;

import java.util.Map;

import org.simpleframework.xml.Element;

public class BCSEvent extends KeyVO {

    /**
     * Passes BCSEvent.class rather than a class parameter, so a subclass calling this constructor
     * would still hand KeyVO this class.
     */
    public BCSEvent(Map<String, String> map) {
        super(BCSEvent.class, map);
    }

    @Element(name = "Animal")
    private String animal;

    @Element(name = "BCSDateTime")
    private String bCSDateTime;

    /**
     * A Float wrapper, so it stays null until a value is set.
     */
    @Element(name = "BCSValue")
    private Float bCSValue;

    @Element(name = "Comment")
    private String comment;

    @Element(name = "Description")
    private String description;

    /**
     * An Integer here, while DiagnosesAndTreatmentEvent keeps its LactationNumber as a String.
     */
    @Element(name = "LactationNumber")
    private Integer LactationNumber;

    @Element(name = "UpdateDateTime")
    private String updateDateTime;

    @Element(name = "User")
    private Integer user;

    public String getAnimal() {
        return animal;
    }

    public void setAnimal(String animal) {
        this.animal = animal;
    }

    public String getbCSDateTime() {
        return bCSDateTime;
    }

    public void setbCSDateTime(String bCSDateTime) {
        this.bCSDateTime = bCSDateTime;
    }

    public Float getbCSValue() {
        return bCSValue;
    }

    public void setbCSValue(Float bCSValue) {
        this.bCSValue = bCSValue;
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

    public Integer getLactationNumber() {
        return LactationNumber;
    }

    public void setLactationNumber(Integer lactationNumber) {
        LactationNumber = lactationNumber;
    }

    public String getUpdateDateTime() {
        return updateDateTime;
    }

    public void setUpdateDateTime(String updateDateTime) {
        this.updateDateTime = updateDateTime;
    }

    public Integer getUser() {
        return user;
    }

    public void setUser(Integer user) {
        this.user = user;
    }
}
