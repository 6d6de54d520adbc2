/*
 * Semen record with a key, ID and name, filled through VO's reflective constructor from a property
 * map.
 */
package com.bralador.gatewaycom.vo;

import java.util.Map;

import org.simpleframework.xml.Element;

public class Semen extends VO {
    @Element(name = "Key")
    protected Integer key;

    @Element(name = "SemenID")
    protected String semenID;

    @Element(name = "SemenName")
    protected String semenName;


    /**
     * This is the only constructor, so every instance needs a property map; keys that are missing
     * leave the matching fields null.
     */
    public Semen(Map<String, String> props){super(Semen.class, props);};

    public Integer getKey() {
        return key;
    }

    public void setKey(Integer key) {
        this.key = key;
    }

    public String getSemenID() {
        return semenID;
    }

    public void setSemenID(String semenID) {
        this.semenID = semenID;
    }

    public String getSemenName() {
        return semenName;
    }

    public void setSemenName(String semenName) {
        this.semenName = semenName;
    }
}
