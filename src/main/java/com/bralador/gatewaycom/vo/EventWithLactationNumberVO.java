/*
 * Event value object that adds an integer LactationNumber element to EventVO; both constructors
 * only hand their arguments to EventVO.
 */
package com.bralador.gatewaycom.vo;

import java.util.Map;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class EventWithLactationNumberVO extends EventVO {
    /**
     * Declared without an initializer, because an initializer would run after super(...) returns
     * and replace any value assigned there.
     */
    @Element(name = "LactationNumber")
    private Integer lactationNumber;

    public EventWithLactationNumberVO(Class<? extends EventVO> clazz, Map<String, String> props) {
        super(clazz, props);
    }

    public EventWithLactationNumberVO(String path) {
        super(path);
    }

    public Integer getLactationNumber() {
        return lactationNumber;
    }

    public void setLactationNumber(Integer lactationNumber) {
        this.lactationNumber = lactationNumber;
    }
}
