/*
 * Simple XML value object of a herd, with its farm, number and name, built from a value map
 * through KeyVO.
 */
package com.bralador.gatewaycom.vo;

import java.util.Map;

import org.simpleframework.xml.Element;

public class Herd extends KeyVO {

	@Element(name = "Farm")
	private Integer farm;

	@Element(name = "Number")
	private Integer number;

	@Element(name = "Name")
	private String name;

	public Herd(Map<String, String> valueMap) {
		super(Herd.class, valueMap);
	}
}
