/*
 * Records when an animal was dried off and whether this is the latest such event, on top of the
 * inherited event fields. DryOffDateTime carries @EventCreationDate, which marks it as the event's
 * date.
 */
package com.bralador.gatewaycom.vo;

import java.util.Map;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class DryOffEvent extends EventWithLactationNumberVO {

	public DryOffEvent(Map<String, String> map) {
		super(DryOffEvent.class, map);
	}

	public DryOffEvent(String animal) {
		super(animal);
	}

	@EventCreationDate
	@Element(name = "DryOffDateTime")
	private String dryOffDateTime;

	@Element(name = "IsLatest")
	private Boolean isLatest;

	public String getDryOffDateTime() {
		return dryOffDateTime;
	}

	public void setDryOffDateTime(String dryOffDateTime) {
		this.dryOffDateTime = dryOffDateTime;
	}

	public Boolean getLatest() {
		return isLatest;
	}

	public void setLatest(Boolean latest) {
		isLatest = latest;
	}
}
