/*
 * Extends User with two flags, one for whether the person is active and one for whether they are
 * the default breeder, each mapped to an XML element; the map constructor passes
 * BreedingPerson.class up to User.
 */
package com.bralador.gatewaycom.vo;

import java.util.Map;

import org.simpleframework.xml.Element;

public class BreedingPerson extends User {

	public BreedingPerson(Map<String, String> map) {
		super(BreedingPerson.class, map);
	}

	@Element(name = "Active")
	private Boolean active;

	@Element(name = "DefaultBreeder")
	private Boolean defaultBreeder;

	public Boolean getActive() {
		return active;
	}

	public void setActive(Boolean active) {
		this.active = active;
	}

	public Boolean getDefaultBreeder() {
		return defaultBreeder;
	}

	public void setDefaultBreeder(Boolean defaultBreeder) {
		this.defaultBreeder = defaultBreeder;
	}
}
