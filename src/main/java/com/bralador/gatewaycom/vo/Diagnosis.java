/*
 * Simple XML value object of a diagnosis, built from a property map through the VO constructor,
 * which receives this class.
 */
package com.bralador.gatewaycom.vo;

import java.util.Map;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Unlike Drug and Treatment, the Code of a diagnosis is text.
 */
@Root
public class Diagnosis extends VO {
	@Element(name = "Code")
	private String code;

	@Element(name = "Active")
	private Boolean active;

	@Element(name = "Category")
	private String category;

	@Element(name = "Name")
	private String name;

	@Element(name = "RecommendedTreatment")
	private String recommendedTreatment;

	public Diagnosis(Map<String, String> props) {
		super(Diagnosis.class, props);
	}
}
