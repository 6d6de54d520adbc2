/*
 * Records a calving for an animal. To the lactation and description fields it inherits, it adds
 * the calving date, difficulty, calves, the linked insemination event, a latest flag, a dump or
 * diversion end date and the remaining colostrum days. CalvingDate carries @EventCreationDate,
 * which marks it as the event's date for code that inspects that runtime annotation. An instance
 * is built either from a string map, passing CalvingEvent.class up the event hierarchy, or from an
 * animal identifier alone.
 */
package com.bralador.gatewaycom.vo;

import java.util.Map;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class CalvingEvent extends EventWithLactationNumberAndDescriptionVO {

    public CalvingEvent(Map<String, String> map) {
        super(CalvingEvent.class, map);
    }

    /**
     * Builds an event for one animal with every other field left null, to be filled later through
     * the setters.
     */
    public CalvingEvent(String animal){
        super(animal);
    }

    @EventCreationDate
    @Element(name = "CalvingDate")
    private String calvingDate;

    @Element(name = "InseminationEvent")
    private String inseminationEvent;

    /**
     * A Boolean wrapper whose accessors are named getLatest and setLatest.
     */
    @Element(name = "IsLatest")
    private Boolean isLatest;

    @Element(name = "CalvingDifficulty")
    private String calvingDifficulty;

    @Element(name = "Calves")
    private String calves;

    @Element(name = "DumpOrDiversionEndDate")
    private String dumpOrDiversionEndDate;

    @Element(name = "RemainingColostrumDays")
    private Integer remainingColostrumDays;

    public String getCalves() {
        return calves;
    }

    public void setCalves(String calves) {
        this.calves = calves;
    }

    public String getCalvingDate() {
        return calvingDate;
    }

    public void setCalvingDate(String calvingDate) {
        this.calvingDate = calvingDate;
    }

    public String getCalvingDifficulty() {
        return calvingDifficulty;
    }

    public void setCalvingDifficulty(String calvingDifficulty) {
        this.calvingDifficulty = calvingDifficulty;
    }

    public String getDumpOrDiversionEndDate() {
        return dumpOrDiversionEndDate;
    }

    public void setDumpOrDiversionEndDate(String dumpOrDiversionEndDate) {
        this.dumpOrDiversionEndDate = dumpOrDiversionEndDate;
    }

    public String getInseminationEvent() {
        return inseminationEvent;
    }

    public void setInseminationEvent(String inseminationEvent) {
        this.inseminationEvent = inseminationEvent;
    }

    public Boolean getLatest() {
        return isLatest;
    }

    public void setLatest(Boolean latest) {
        isLatest = latest;
    }

    public Integer getRemainingColostrumDays() {
        return remainingColostrumDays;
    }

    public void setRemainingColostrumDays(Integer remainingColostrumDays) {
        this.remainingColostrumDays = remainingColostrumDays;
    }
}
