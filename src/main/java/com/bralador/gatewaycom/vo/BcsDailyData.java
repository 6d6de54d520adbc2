/*
 * Holds one daily BCS record for an animal: the score, a confidence value, a timestamp, an
 * ObjectId, and two-week and four-week trends, each trend stored both as a String and as a Float.
 * Each field is bound to an XML element of the same name through Simple XML. The only way to
 * construct it is the map constructor, which forwards to VO with the BcsDailyData.class token.
 */
package com.bralador.gatewaycom.vo;

import java.util.Map;

import org.simpleframework.xml.Element;

/**
 * The entity of the BcsDailyData.
 *
 */

public class BcsDailyData extends VO {

	/**
	 * The only constructor, so every instance needs a map; this class has no empty constructor.
	 */
	public BcsDailyData(Map<String, String> map) {
		super(BcsDailyData.class, map);
	}

	@Element(name = "Animal")
	private String animal;

	@Element(name = "BcsValue")
	private Float bcsValue;

	@Element(name = "ConfidenceValue")
	private String confidenceValue;

	@Element(name = "DateAndTime")
	private String dateAndTime;

	@Element(name = "ObjectId")
	private Integer objectId;

	/**
	 * Trend as text, paired with the Float TrendValueFourWeeks below; the two are separate
	 * elements, and nothing here keeps them in step.
	 */
	@Element(name = "TrendFourWeeks")
	private String trendFourWeeks;

	@Element(name = "TrendTwoWeeks")
	private String trendTwoWeeks;

	@Element(name = "TrendValueFourWeeks")
	private Float trendValueFourWeeks;

	@Element(name = "TrendValueTwoWeeks")
	private Float trendValueTwoWeeks;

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

	public Float getBcsValue() {
		return bcsValue;
	}

	public void setBcsValue(Float bcsValue) {
		this.bcsValue = bcsValue;
	}

	public String getConfidenceValue() {
		return confidenceValue;
	}

	public void setConfidenceValue(String confidenceValue) {
		this.confidenceValue = confidenceValue;
	}

	public String getDateAndTime() {
		return dateAndTime;
	}

	public void setDateAndTime(String dateAndTime) {
		this.dateAndTime = dateAndTime;
	}

	public String getTrendFourWeeks() {
		return trendFourWeeks;
	}

	public void setTrendFourWeeks(String trendFourWeeks) {
		this.trendFourWeeks = trendFourWeeks;
	}

	public String getTrendTwoWeeks() {
		return trendTwoWeeks;
	}

	public void setTrendTwoWeeks(String trendTwoWeeks) {
		this.trendTwoWeeks = trendTwoWeeks;
	}

	public Float getTrendValueFourWeeks() {
		return trendValueFourWeeks;
	}

	public void setTrendValueFourWeeks(Float trendValueFourWeeks) {
		this.trendValueFourWeeks = trendValueFourWeeks;
	}

	public Float getTrendValueTwoWeeks() {
		return trendValueTwoWeeks;
	}

	public void setTrendValueTwoWeeks(Float trendValueTwoWeeks) {
		this.trendValueTwoWeeks = trendValueTwoWeeks;
	}
}
