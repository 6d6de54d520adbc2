/*
 * Pregnancy check event holding the check time, a result string, a latest flag, an integer status
 * and a reference to the effective insemination, built from a property map or a path.
 */
package com.bralador.gatewaycom.vo;

import java.util.Map;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class PregnancyCheckEvent extends EventWithLactationNumberAndDescriptionVO {
    /**
     * Marked as the creation date, so VO.getEventCreationDateFieldName returns "PregnancyDateTime"
     * for this class.
     */
    @EventCreationDate
    @Element(name = "PregnancyDateTime")
    private String pregnancyDateTime;

    @Element(name = "Result")
    private String result;

    @Element(name = "IsLatest")
    private Boolean isLatest;

    /**
     * An integer status code kept apart from the string Result element; each can be set
     * independently.
     */
    @Element(name = "PregnancyCheckStatus")
    private Integer pregnancyCheckStatus;

    /**
     * Refers to an insemination as a string, in the same way that InseminationEvent's HeatEvent
     * field refers to a heat event.
     */
    @Element(name = "EffectiveInsemination")
    private String effectiveInsemination;

    public  PregnancyCheckEvent(Map<String, String> props){
        super(PregnancyCheckEvent.class, props);
    }
    public PregnancyCheckEvent(String path) {
        super(path);
    }

    public Integer getPregnancyCheckStatus() {
        return pregnancyCheckStatus;
    }

    public String getPregnancyDateTime() {
        return pregnancyDateTime;
    }

    public String getEffectiveInsemination() {
        return effectiveInsemination;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setEffectiveInsemination(String effectiveInsemination) {
        this.effectiveInsemination = effectiveInsemination;
    }

    public void setPregnancyDateTime(String pregnancyDateTime) {
        this.pregnancyDateTime = pregnancyDateTime;
    }

    /**
     * The getter and setter drop the is prefix of the field name.
     */
    public Boolean getLatest() {
        return isLatest;
    }

    public void setPregnancyCheckStatus(Integer pregnancyCheckStatus) {
        this.pregnancyCheckStatus = pregnancyCheckStatus;
    }

    public void setLatest(Boolean latest) {
        isLatest = latest;
    }
}
