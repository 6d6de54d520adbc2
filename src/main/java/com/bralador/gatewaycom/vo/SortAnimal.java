/*
 * Sort settings for one animal, keyed through KeyVO, holding a last update time, a sort-once flag,
 * a milk setting and a sort area number.
 */
package com.bralador.gatewaycom.vo;

import java.util.Map;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class SortAnimal extends KeyVO {
    @Element(name = "LastUpdatedTime")
    private String lastUpdatedTime;

    /**
     * VO parses this with new Boolean, so only "true" in any letter case gives true, and every
     * other string gives false.
     */
    @Element(name = "SortOnce")
    private Boolean sortOnce;

    @Element(name = "AnimalMilkSetting")
    private Integer animalMilkSetting;

    @Element(name = "SortAreaNumber")
    private Integer sortAreaNumber;

    /**
     * Takes its class from the caller; VO fills only the annotated fields of that class and its
     * superclasses, so SortAnimal.class or a subclass must be passed for these four fields to be
     * set.
     */
    public SortAnimal(Class<? extends SortAnimal> clazz, Map<String, String> props){
        super(clazz, props);
    }

    public Integer getAnimalMilkSetting() {
        return animalMilkSetting;
    }

    public void setAnimalMilkSetting(Integer animalMilkSetting) {
        this.animalMilkSetting = animalMilkSetting;
    }

    public Integer getSortAreaNumber() {
        return sortAreaNumber;
    }

    public void setSortAreaNumber(Integer sortAreaNumber) {
        this.sortAreaNumber = sortAreaNumber;
    }

    public Boolean getSortOnce() {
        return sortOnce;
    }

    public void setSortOnce(Boolean sortOnce) {
        this.sortOnce = sortOnce;
    }

    public String getLastUpdatedTime() {
        return lastUpdatedTime;
    }

    public void setLastUpdatedTime(String lastUpdatedTime) {
        this.lastUpdatedTime = lastUpdatedTime;
    }
}
