/*
 * Adds a Description element to EventWithLactationNumberVO, and both constructors only pass their
 * arguments up. CalvingEvent and EventCull therefore share this field along with the fields of the
 * classes above it.
 */
package com.bralador.gatewaycom.vo;

import java.util.Map;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class EventWithLactationNumberAndDescriptionVO extends EventWithLactationNumberVO {


    public EventWithLactationNumberAndDescriptionVO(Class<? extends EventVO> cls, Map<String, String> map) {
        super(cls, map);
    }

    public EventWithLactationNumberAndDescriptionVO(String animal) {
        super(animal);
    }

    @Element(name = "Description")
    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
