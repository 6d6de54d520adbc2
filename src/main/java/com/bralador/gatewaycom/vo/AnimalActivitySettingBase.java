/*
 * Holds an activity tag's setting as five XML-mapped values on top of KeyVO, built only through a
 * constructor that takes the concrete class and a value map and hands both to the base. Values are
 * stored as given, with no checks.
 */
package com.bralador.gatewaycom.vo;

import java.util.Map;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
@SuppressWarnings("serial")
public class AnimalActivitySettingBase extends KeyVO {

	@Element(name = "ActivityTagId")
	private Integer activityTagId;

	@Element(name = "ActivityTagStatus")
	private String activityTagStatus;

	/**
	 * The Animal element is held as its raw text, not as an Animal object.
	 */
	@Element(name = "Animal")
	private String animal;

	/**
	 * Both times are strings; nothing here sets them when the status changes or a send happens.
	 */
	@Element(name = "LastActivityStatusChangeTime")
	private String lastActivityStatusChangeTime;

	@Element(name = "LastSendTime")
	private String lastSendTime;

	/**
	 * The type must be this class or a subclass of it.
	 */
	public AnimalActivitySettingBase(Class<? extends AnimalActivitySettingBase> type, Map<String, String> valueMap) {
		super(type, valueMap);
	}

	public Integer getActivityTagId() {
		return activityTagId;
	}

	public void setActivityTagId(Integer activityTagId) {
		this.activityTagId = activityTagId;
	}

	public String getActivityTagStatus() {
		return activityTagStatus;
	}

	public void setActivityTagStatus(String activityTagStatus) {
		this.activityTagStatus = activityTagStatus;
	}

	public String getAnimal() {
		return animal;
	}

	public void setAnimal(String animal) {
		this.animal = animal;
	}

	public String getLastActivityStatusChangeTime() {
		return lastActivityStatusChangeTime;
	}

	public void setLastActivityStatusChangeTime(String lastActivityStatusChangeTime) {
		this.lastActivityStatusChangeTime = lastActivityStatusChangeTime;
	}

	public String getLastSendTime() {
		return lastSendTime;
	}

	public void setLastSendTime(String lastSendTime) {
		this.lastSendTime = lastSendTime;
	}
}
