/*
 * Treatment record with a code, an active flag, a name and a list of drug usage numbers, filled
 * from a property map.
 */
package com.bralador.gatewaycom.vo;

import java.util.Map;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementArray;
import org.simpleframework.xml.Root;

@Root
public class Treatment extends VO {
    @Element(name = "Code")
    private Integer code;

    @Element(name = "Active")
    private Boolean active;

    /**
     * Filled by VO's ElementArray pass from a comma-separated value, so "4,7,9" becomes {4, 7, 9};
     * an empty string, or a blank around a number, makes Integer.parseInt throw.
     */
    @ElementArray(name = "DrugUsages")
    private int[] drugUsages;

    @Element(name = "Name")
    private String name;

    public Treatment(Map<String, String> props) {
        super(Treatment.class, props);
    }


    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public int[] getDrugUsages() {
        return drugUsages;
    }

    public void setDrugUsages(int[] drugUsages) {
        this.drugUsages = drugUsages;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
