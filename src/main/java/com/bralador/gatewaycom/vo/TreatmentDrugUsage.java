/*
 * Drug usage record that adds the integer code of its treatment to DrugUsage.
 */
package com.bralador.gatewaycom.vo;

import java.util.Map;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class TreatmentDrugUsage extends  DrugUsage {
    @Element(name = "Treatment")
    private Integer treatment;

    /**
     * Fixes the class to TreatmentDrugUsage.class rather than taking it from the caller.
     */
    public TreatmentDrugUsage(Map<String, String> props){
        super(TreatmentDrugUsage.class, props);
    }

    public Integer getTreatment() {
        return treatment;
    }

    public void setTreatment(Integer treatment) {
        this.treatment = treatment;
    }
}
