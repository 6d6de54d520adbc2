/*
 * Update payload holding only the heat code and heat sign, filled by VO from a property map or
 * left empty for setters.
 */
package com.bralador.gatewaycom.vo;

import java.util.Map;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class HeatEventForUpdate extends VO {
    @Element(name = "HeatCode")
    private Integer heatCode;

    @Element(name = "HeatSign")
    private Integer heatSign;

    public HeatEventForUpdate() {

    }

    /**
     * Given {"HeatCode": "3"}, heatCode becomes 3 and heatSign stays null, because keys that are
     * absent are skipped.
     */
    public HeatEventForUpdate(Map<String, String> props){
        super(HeatEventForUpdate.class, props);
    }

    public Integer getHeatCode() {
        return heatCode;
    }

    public Integer getHeatSign() {
        return heatSign;
    }

    public void setHeatCode(Integer heatCode) {
        this.heatCode = heatCode;
    }

    public void setHeatSign(Integer heatSign) {
        this.heatSign = heatSign;
    }
}
