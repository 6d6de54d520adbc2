/*
 * Carries the four reminder flags for updating a milk setting, without the Animal element that
 * AnimalMilkSetting has, and extends VO rather than KeyVO. Only the RemindCode fields are
 * XML-mapped; the public pending flags are plain state for the caller to set and read.
 */
package com.bralador.gatewaycom.vo;

import java.util.Map;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class AnimalMilkSettingForUpdateRemindCodes extends VO {

    public AnimalMilkSettingForUpdateRemindCodes(Class<? extends AnimalMilkSettingForUpdateRemindCodes> cls, Map<String, String> map) {
        super(cls, map);
    }

    /**
     * No-argument constructor, so the object can be created empty and then filled through the
     * setters.
     */
    public AnimalMilkSettingForUpdateRemindCodes() {
    }

    @Element(name = "RemindCode1")
    private Boolean remindCode1;

    @Element(name = "RemindCode2")
    private Boolean remindCode2;

    @Element(name = "RemindCode3")
    private Boolean remindCode3;

    @Element(name = "RemindCode4")
    private Boolean remindCode4;

    public boolean pendingCode1;
    public boolean pendingCode2;
    public boolean pendingCode3;
    public boolean pendingCode4;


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
