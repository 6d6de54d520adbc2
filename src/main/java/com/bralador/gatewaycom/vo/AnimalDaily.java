/*
 * Holds one dated yield record for an animal as six XML-mapped values on top of VO, built empty or
 * from a value map passed with AnimalDaily.class to the base constructor; unlike Animal, it
 * carries no @Root.
 */
package com.bralador.gatewaycom.vo;

import java.util.Map;

import org.simpleframework.xml.Element;

@SuppressWarnings("serial")
public class AnimalDaily extends VO {
	
	/**
	 * Fields are protected, so subclasses and package classes can set them directly, bypassing the
	 * setters.
	 */
	@Element(name = "Animal")
	protected String animal;
	
	@Element(name = "Date")
	protected String date;
	
	@Element(name = "IsYieldValid")
	protected Boolean isYieldValid;
	
	@Element(name = "ObjectId")
	protected Integer objectId;
	
	@Element(name = "TotalYield")
	protected Float totalYield;
	
	@Element(name = "UpdateDateTime")
	protected String updateDateTime;
	
	public AnimalDaily(Map<String, String> valueMap) {
		super(AnimalDaily.class, valueMap);
	}
	
	public AnimalDaily() {
	}
	
	public Integer getObjectId() {
		return objectId;
	}

	public void setObjectId(Integer objectId) {
		this.objectId = objectId;
	}

	public String getAnimal() {
		return animal;
	}

	public void setAnimal(String animal) {
		this.animal = animal;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	/**
	 * Stored beside TotalYield without being derived from it; a yield flagged invalid is still
	 * returned unchanged by getTotalYield.
	 */
	public Boolean getYieldValid() {
		return isYieldValid;
	}

	public void setYieldValid(Boolean isYieldValid) {
		this.isYieldValid = isYieldValid;
	}

	public Float getTotalYield() {
		return totalYield;
	}

	public void setTotalYield(Float totalYield) {
		this.totalYield = totalYield;
	}

	public String getUpdateDateTime() {
		return updateDateTime;
	}

	public void setUpdateDateTime(String updateDateTime) {
		this.updateDateTime = updateDateTime;
	}

}
