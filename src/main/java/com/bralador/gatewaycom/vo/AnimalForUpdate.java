/*
 * Carries only a transponder ID, under the element name Animal also uses, on top of GuidVO; it has
 * a setter but no getter and is built empty or from a value map.
 */
package com.bralador.gatewaycom.vo;

import java.text.ParseException;
import java.util.Map;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@SuppressWarnings("serial")
@Root
public class AnimalForUpdate extends GuidVO {

	@Element(name = "TransponderID")
	private String transponderID;
	
	public AnimalForUpdate() {
	}

	public AnimalForUpdate(Map<String, String> valueMap) throws ParseException, IllegalAccessException {
		super(AnimalForUpdate.class, valueMap);
	}

	public void setTransponderID(String transponderID) {
		this.transponderID = transponderID;
	}
}
