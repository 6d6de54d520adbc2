/*
 * Records a cull for an animal: the event date, the expected cull date and two Integer cull reason
 * codes, on top of the inherited lactation and description fields. The explicit @Root name makes
 * its XML root element EventCull, and EventDate is marked with @EventCreationDate as the event's
 * date.
 */
package com.bralador.gatewaycom.vo;

import java.util.Map;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "EventCull")
public class EventCull extends EventWithLactationNumberAndDescriptionVO {

    public EventCull(Map<String, String> map) {
        super(EventCull.class, map);
    }

    public EventCull(String animal) {
        super(animal);
    }

    @EventCreationDate
    @Element(name = "EventDate")
    private String eventDate;

    @Element(name = "ExpectedCullDate")
    private String expectedCullDate;

    /**
     * Two separate reason codes, each of which may be null independently of the other.
     */
    @Element(name = "CullReason1")
    private Integer cullReason1;

    @Element(name = "CullReason2")
    private Integer cullReason2;

    public String getEventDate() {
        return eventDate;
    }

    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }

    public String getExpectedCullDate() {
        return expectedCullDate;
    }

    public void setExpectedCullDate(String expectedCullDate) {
        this.expectedCullDate = expectedCullDate;
    }

    public Integer getCullReason1() {
        return cullReason1;
    }

    public void setCullReason1(Integer cullReason1) {
        this.cullReason1 = cullReason1;
    }

    public Integer getCullReason2() {
        return cullReason2;
    }

    public void setCullReason2(Integer cullReason2) {
        this.cullReason2 = cullReason2;
    }
}
