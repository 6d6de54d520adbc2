/*
 * Sort area definition keyed through KeyVO, with a name, a number and two default sort area flags.
 * It is filled from a property map by VO's reflective constructor, or built empty and set through
 * setters.
 */
package com.bralador.gatewaycom.vo;

import java.text.ParseException;
import java.util.Map;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class SortArea extends KeyVO {
    /**
     * Protected, unlike the other fields, so subclasses can reach it directly; its accessors drop
     * the is prefix.
     */
    @Element(name = "IsSortCowAnySessionDefaultSortArea")
    protected Boolean isSortCowAnySessionDefaultSortArea;

    @Element(name = "IsSortOnceDefaultSortArea")
    private Boolean isSortOnceDefaultSortArea;

    @Element(name = "SortAreaName")
    private String sortAreaName;

    /**
     * The field name is capitalized, but the element name "SortAreaNumber" and the
     * getSortAreaNumber and setSortAreaNumber accessors are what outside code relies on.
     */
    @Element(name = "SortAreaNumber")
    private Integer SortAreaNumber;

   public  SortArea(){

   }

    /**
     * Callers must handle both declared checked exceptions; SortArea.class is passed so the four
     * elements here and the inherited Key are all considered.
     */
    public SortArea(Map<String, String> props) throws ParseException, IllegalAccessException {
        super(SortArea.class, props);
    }

    public Boolean getSortCowAnySessionDefaultSortArea() {
        return isSortCowAnySessionDefaultSortArea;
    }

    public void setSortCowAnySessionDefaultSortArea(Boolean sortCowAnySessionDefaultSortArea) {
        isSortCowAnySessionDefaultSortArea = sortCowAnySessionDefaultSortArea;
    }

    public Boolean getSortOnceDefaultSortArea() {
        return isSortOnceDefaultSortArea;
    }

    public void setSortOnceDefaultSortArea(Boolean sortOnceDefaultSortArea) {
        isSortOnceDefaultSortArea = sortOnceDefaultSortArea;
    }

    public String getSortAreaName() {
        return sortAreaName;
    }

    public void setSortAreaName(String sortAreaName) {
        this.sortAreaName = sortAreaName;
    }

    public Integer getSortAreaNumber() {
        return SortAreaNumber;
    }

    public void setSortAreaNumber(Integer sortAreaNumber) {
        SortAreaNumber = sortAreaNumber;
    }
}
