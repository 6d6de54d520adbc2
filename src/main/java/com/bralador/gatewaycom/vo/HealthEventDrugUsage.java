/*
 * Drug usage record that adds a HealthEvent reference string to DrugUsage.
 */
package com.bralador.gatewaycom.vo;

import java.util.Map;

import org.simpleframework.xml.Element;

public class HealthEventDrugUsage extends  DrugUsage {
    @Element(name = "HealthEvent")
    private String healthEvent;


    public String getHealthEvent() {
        return healthEvent;
    }

    public void setHealthEvent(String healthEvent) {
        this.healthEvent = healthEvent;
    }

    /**
     * Forwards the caller's class unchanged to DrugUsage instead of naming this class.
     */
    public HealthEventDrugUsage(Class<? extends DrugUsage> clazz, Map<String, String> props){
        super(clazz, props);
    }

    public HealthEventDrugUsage(){

    }
}
