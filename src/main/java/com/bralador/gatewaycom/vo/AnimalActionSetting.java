/*
 * Holds one action setting as XML-mapped values on top of KeyVO: an action type, an active flag,
 * start and end dates, a forever flag, an integer milk setting, a last-updated time and ten
 * per-session validity flags. The only constructor takes the concrete class along with the value
 * map and hands both to the base, so subclasses pass their own class and there is no no-arg
 * constructor. Values are stored and returned as they are, with no check that dates, flags and
 * sessions agree.
 */
package com.bralador.gatewaycom.vo;

import java.util.Map;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
@SuppressWarnings("serial")
public class AnimalActionSetting extends KeyVO {

	@Element(name = "ActionType")
	private String actionType;

	@Element(name = "Active")
	private Boolean active;

	@Element(name = "AnimalMilkSetting")
	private Integer animalMilkSetting;

	@Element(name = "EndDate")
	private String endDate;

	/**
	 * Forever and EndDate are independent fields; nothing here clears or ignores the end date when
	 * forever is set.
	 */
	@Element(name = "Forever")
	private Boolean forever;

	@Element(name = "IsValidForSession1")
	private Boolean isValidForSession1;

	/**
	 * Session 10 sits between sessions 1 and 2 because of that alphabetical order; the accessors
	 * below run 1 through 10.
	 */
	@Element(name = "IsValidForSession10")
	private Boolean isValidForSession10;

	@Element(name = "IsValidForSession2")
	private Boolean isValidForSession2;

	@Element(name = "IsValidForSession3")
	private Boolean isValidForSession3;

	@Element(name = "IsValidForSession4")
	private Boolean isValidForSession4;

	@Element(name = "IsValidForSession5")
	private Boolean isValidForSession5;

	@Element(name = "IsValidForSession6")
	private Boolean isValidForSession6;

	@Element(name = "IsValidForSession7")
	private Boolean isValidForSession7;

	@Element(name = "IsValidForSession8")
	private Boolean isValidForSession8;

	@Element(name = "IsValidForSession9")
	private Boolean isValidForSession9;

	/**
	 * Kept as text next to StartDate and EndDate; no setter here updates it when other values
	 * change.
	 */
	@Element(name = "LastUpdatedTime")
	private String lastUpdatedTime;

	@Element(name = "StartDate")
	private String startDate;

	/**
	 * The bound admits AnimalActionSetting itself or any subclass, and the class given is passed
	 * on to the base with the map.
	 */
	public AnimalActionSetting(Class<? extends AnimalActionSetting> type, Map<String, String> valueMap) {
		super(type, valueMap);
	}

	public String getActionType() {
		return actionType;
	}

	public void setActionType(String actionType) {
		this.actionType = actionType;
	}

	public Boolean getActive() {
		return active;
	}

	public void setActive(Boolean active) {
		this.active = active;
	}

	public Integer getAnimalMilkSetting() {
		return animalMilkSetting;
	}

	public void setAnimalMilkSetting(Integer animalMilkSetting) {
		this.animalMilkSetting = animalMilkSetting;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public Boolean getForever() {
		return forever;
	}

	public void setForever(Boolean forever) {
		this.forever = forever;
	}

	/**
	 * Session accessors drop the is prefix, giving bean properties validForSession1 to
	 * validForSession10; each flag is a Boolean and may be null.
	 */
	public Boolean getValidForSession1() {
		return isValidForSession1;
	}

	public void setValidForSession1(Boolean isValidForSession1) {
		this.isValidForSession1 = isValidForSession1;
	}

	public Boolean getValidForSession2() {
		return isValidForSession2;
	}

	public void setValidForSession2(Boolean isValidForSession2) {
		this.isValidForSession2 = isValidForSession2;
	}

	public Boolean getValidForSession3() {
		return isValidForSession3;
	}

	public void setValidForSession3(Boolean isValidForSession3) {
		this.isValidForSession3 = isValidForSession3;
	}

	public Boolean getValidForSession4() {
		return isValidForSession4;
	}

	public void setValidForSession4(Boolean isValidForSession4) {
		this.isValidForSession4 = isValidForSession4;
	}

	public Boolean getValidForSession5() {
		return isValidForSession5;
	}

	public void setValidForSession5(Boolean isValidForSession5) {
		this.isValidForSession5 = isValidForSession5;
	}

	public Boolean getValidForSession6() {
		return isValidForSession6;
	}

	public void setValidForSession6(Boolean isValidForSession6) {
		this.isValidForSession6 = isValidForSession6;
	}

	public Boolean getValidForSession7() {
		return isValidForSession7;
	}

	public void setValidForSession7(Boolean isValidForSession7) {
		this.isValidForSession7 = isValidForSession7;
	}

	public Boolean getValidForSession8() {
		return isValidForSession8;
	}

	public void setValidForSession8(Boolean isValidForSession8) {
		this.isValidForSession8 = isValidForSession8;
	}

	public Boolean getValidForSession9() {
		return isValidForSession9;
	}

	public void setValidForSession9(Boolean isValidForSession9) {
		this.isValidForSession9 = isValidForSession9;
	}

	public Boolean getValidForSession10() {
		return isValidForSession10;
	}

	public void setValidForSession10(Boolean isValidForSession10) {
		this.isValidForSession10 = isValidForSession10;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getLastUpdatedTime() {
		return lastUpdatedTime;
	}

	public void setLastUpdatedTime(String lastUpdatedTime) {
		this.lastUpdatedTime = lastUpdatedTime;
	}
}
