/*
 * Holds one animal's milk setting as four reminder flags tied to an animal, with each field mapped
 * to an XML element through Simple XML annotations. An instance is built from a string map passed
 * up to KeyVO, and the getters and setters only read and write those fields.
 */
package com.bralador.gatewaycom.vo;

import java.util.Map;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class AnimalMilkSetting extends KeyVO {

    /**
     * Takes the concrete class token, bounded to this type or a subclass, so that a subclass can
     * forward its own class along with the map.
     */
    public AnimalMilkSetting(Class<? extends AnimalMilkSetting> cls, Map<String, String> map) {
        super(cls, map);
    }

    @Element(name = "Animal")
    private String animal;

    @Element(name = "RemindCode1")
    private Boolean remindCode1;

    @Element(name = "RemindCode2")
    private Boolean remindCode2;

    @Element(name = "RemindCode3")
    private Boolean remindCode3;

    @Element(name = "RemindCode4")
    private Boolean remindCode4;

    public String getAnimal() {
        return animal;
    }

    public void setAnimal(String animal) {
        this.animal = animal;
    }

    public Boolean getRemindCode1() {
        return remindCode1;
    }

    public void setRemindCode1(Boolean remindCode1) {
        this.remindCode1 = remindCode1;
    }

    public Boolean getRemindCode2() {
        return remindCode2;
    }

    public void setRemindCode2(Boolean remindCode2) {
        this.remindCode2 = remindCode2;
    }

    public Boolean getRemindCode3() {
        return remindCode3;
    }

    public void setRemindCode3(Boolean remindCode3) {
        this.remindCode3 = remindCode3;
    }

    public Boolean getRemindCode4() {
        return remindCode4;
    }

    public void setRemindCode4(Boolean remindCode4) {
        this.remindCode4 = remindCode4;
    }
}
