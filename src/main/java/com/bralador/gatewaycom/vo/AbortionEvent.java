/*
 * Holds one abortion record as four XML-mapped values on top of EventVO, built from a string-keyed
 * value map passed with AbortionEvent.class to the base constructor, or from an XML string passed
 * on unchanged; the date stays text and the rest are nullable wrappers.
 */
package com.bralador.gatewaycom.vo;

import java.util.Map;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@SuppressWarnings("serial")
@Root
public class AbortionEvent extends EventVO {
	
	@Element(name = "AbortionDateTime")
	@EventCreationDate
	private String abortionDateTime;

	@Element(name = "IsLatest")
	private Boolean isLatest;

	@Element(name = "LactationChange")
	private Boolean lactationChange;
	
	@Element(name = "NewLactationNumber")
	private Integer newLactationNumber;

	public AbortionEvent(Map<String, String> valueMap) {
		super(AbortionEvent.class, valueMap);
	}
	
	public AbortionEvent(String xml) {
		super(xml);
	}

	public String getAbortionDateTime() {
		return abortionDateTime;
	}

	public Boolean getLactationChange() {
		return lactationChange;
	}

	public Integer getNewLactationNumber() {
		return newLactationNumber;
	}

	/**
	 * The accessors for this flag drop the is prefix, so the bean property is latest, not
	 * isLatest.
	 */
	public Boolean getLatest() {
		return isLatest;
	}

	public void setAbortionDateTime(String abortionDateTime) {
		this.abortionDateTime = abortionDateTime;
	}

	public void setLactationChange(Boolean lactationChange) {
		this.lactationChange = lactationChange;
	}

	public void setNewLactationNumber(Integer newLactationNumber) {
		this.newLactationNumber = newLactationNumber;
	}

	public void setLatest(Boolean isLatest) {
		this.isLatest = isLatest;
	}	
}
