/*
 * Heat event holding the heat time plus an integer heat code and heat sign, built from a property
 * map or a path.
 */
package com.bralador.gatewaycom.vo;

import java.util.Map;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class HeatEvent extends EventWithLactationNumberAndDescriptionVO {
    /**
     * Marked as the creation date, so VO.getEventCreationDateFieldName(HeatEvent.class) returns
     * "HeatDateTime".
     */
    @EventCreationDate
    @Element(name = "HeatDateTime")
    private String heatDateTime;

    @Element(name = "HeatCode")
    private Integer heatCode;

    @Element(name = "HeatSign")
    private Integer heatSign;

    public HeatEvent(String path) {
        super(path);
    }

    /**
     * Passes HeatEvent.class rather than a caller-supplied class, so the three elements declared
     * here are in scope for filling.
     */
    public HeatEvent(Map<String, String> props){
        super(HeatEvent.class, props);
    }


    public String getHeatDateTime() {
        return heatDateTime;
    }

    public Integer getHeatCode() {
        return heatCode;
    }

    public Integer getHeatSign() {
        return heatSign;
    }

    public void setHeatDateTime(String heatDateTime) {
        this.heatDateTime = heatDateTime;
    }

    public void setHeatCode(Integer heatCode) {
        this.heatCode = heatCode;
    }

    public void setHeatSign(Integer heatSign) {
        this.heatSign = heatSign;
    }
}
