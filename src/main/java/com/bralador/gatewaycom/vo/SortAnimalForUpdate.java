/*
 * Update payload holding only the sort-once flag and the sort area number, filled from a property
 * map or left empty for setters.
 */
package com.bralador.gatewaycom.vo;

import java.util.Map;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class SortAnimalForUpdate extends VO {

    @Element(name = "SortOnce")
    private Boolean sortOnce;

    @Element(name = "SortAreaNumber")
    private Integer sortAreaNumber;

    /**
     * Keys that are missing leave the matching field null, so a partial map yields a partly filled
     * update object.
     */
    public SortAnimalForUpdate(Map<String, String> props){
        super(SortAnimalForUpdate.class, props);;
    }

    public SortAnimalForUpdate() {

    }

    public Boolean getSortOnce() {
        return sortOnce;
    }

    public void setSortOnce(Boolean sortOnce) {
        this.sortOnce = sortOnce;
    }

    public Integer getSortAreaNumber() {
        return sortAreaNumber;
    }

    public void setSortAreaNumber(Integer sortAreaNumber) {
        this.sortAreaNumber = sortAreaNumber;
    }
}
