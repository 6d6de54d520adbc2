/*
 * Simple XML value object of an animal note, adding a NoteType and a Timestamp element to its
 * lactation-number-and-description event base.
 */
package com.bralador.gatewaycom.vo;

import java.util.Map;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class AnimalNoteEvent extends EventWithLactationNumberAndDescriptionVO {

	public AnimalNoteEvent(Map<String, String> map) {
		super(AnimalNoteEvent.class, map);
	}

	@Element(name = "NoteType")
	private String noteType;

	/**
	 * The note's date-time is this event's creation date.
	 */
	@EventCreationDate
	@Element(name = "Timestamp")
	private String timestamp;
}
