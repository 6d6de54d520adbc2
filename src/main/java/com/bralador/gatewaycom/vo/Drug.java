/*
 * Simple XML value object of a drug, built from a property map through the VO constructor with
 * this class; DefaultParameters is the only field with a getter.
 */
package com.bralador.gatewaycom.vo;

import java.util.Map;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * DefaultParameters holds the Key of the drug's DrugParameters.
 */
@Root
public class Drug extends VO {
	@Element(name = "Code")
	private Integer code;

	@Element(name = "Active")
	private Boolean active;

	@Element(name = "DefaultParameters")
	private Integer defaultParameters;

	@Element(name = "Description")
	private String description;

	@Element(name = "Name")
	private String name;

	public Drug(Map<String, String> props) {
		super(Drug.class, props);
	}

	public Integer getDefaultParameters() {
		return defaultParameters;
	}
}
