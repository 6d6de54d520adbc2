/*
 * Group values mapped to XML with only getters declared, so nothing here changes them after
 * construction from a value map.
 */
package com.bralador.gatewaycom.vo;

import java.util.Map;

import org.simpleframework.xml.Element;

public class AnimalGroup extends KeyVO {

	/**
	 * The Herd element maps to a field named herdKey.
	 */
	@Element(name = "Herd")
	private Integer herdKey;
	
	@Element(name = "Name")
	private String name;

	@Element(name = "Number")
	private Integer number;
	
	public AnimalGroup(Map<String, String> valueMap) {
		super(AnimalGroup.class, valueMap);
	}

	public Integer getNumber() {
		return number;
	}

	public String getName() {
		return name;
	}

	public Integer getHerdKey() {
		return herdKey;
	}

}
