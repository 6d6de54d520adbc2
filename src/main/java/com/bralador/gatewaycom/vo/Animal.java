/*
 * Keeps one animal's state as 49 values, each bound to an explicitly named XML element through
 * Simple XML annotations, on top of GuidVO. An instance is either created empty and filled through
 * setters, or built from a string-keyed value map passed with Animal.class to the base
 * constructor. Nothing here checks, converts or links values: dates and times are plain strings,
 * and counts and measures are nullable wrappers, so an absent value reads as null rather than zero
 * or false.
 */
package com.bralador.gatewaycom.vo;

import java.text.ParseException;
import java.util.Map;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@SuppressWarnings("serial")
@Root
public class Animal extends GuidVO {

	@Element(name = "AnimalType")
	private String animalType;
	
	/**
	 * Kept as the raw text the source sends, like every date and time field below; no parsing or
	 * format check happens here, so ordering these strings is not the same as ordering dates.
	 */
	@Element(name = "BirthDate")
	private String birthDate;

	@Element(name = "Breed")
	private Integer breed;

	@Element(name = "DaysInMilk")
	private Integer daysInMilk;

	/**
	 * Day counts such as this one, and the remaining-day counts below, are stored as given;
	 * nothing here counts them up or down over time.
	 */
	@Element(name = "DaysPregnant")
	private Integer daysPregnant;

	@Element(name = "DumpMilkDaysRemaining")
	private Integer dumpMilkDaysRemaining;

	@Element(name = "ExitDate")
	private String exitDate;
	
	@Element(name = "ExpectedBuildupDate")
	private String expectedBuildupDate;

	/**
	 * ExpectedCalving and ExpectedCalvingDate are two separate elements; neither is derived from
	 * or updates the other.
	 */
	@Element(name = "ExpectedCalving")
	private String expectedCalving;

	@Element(name = "ExpectedCalvingDate")
	private String expectedCalvingDate;

	@Element(name = "ExpectedDryOff")
	private String expectedDryOff;

	@Element(name = "ExpectedHeatDate")
	private String expectedHeatDate;

	/**
	 * This flag and ExpectedInseminationDueDate below are independent; setting one leaves the
	 * other unchanged.
	 */
	@Element(name = "ExpectedInseminationDue")
	private Boolean expectedInseminationDue;

	@Element(name = "ExpectedInseminationDueDate")
	private String expectedInseminationDueDate;

	@Element(name = "ExpectedPregnancyCheck")
	private String expectedPregnancyCheck;
	
	/**
	 * Held as free text rather than an enum, as are AnimalType and ReproductionStatus, so any
	 * value the source sends is accepted without checking.
	 */
	@Element(name = "Gender")
	private String gender;

	@Element(name = "Group")
	private Integer group;
	
	/**
	 * Activity figures are Integer wrappers, so an unset value is null, which is distinct from
	 * zero.
	 */
	@Element(name = "HighActivity")
	private Integer highActivity;

	@Element(name = "HoursSinceHighActivity")
	private Integer hoursSinceHighActivity;

	/**
	 * The accessors for this flag and for IsExited drop the is prefix, so their bean properties
	 * are dryingOff and exited.
	 */
	@Element(name = "IsDryingOff")
	private Boolean isDryingOff;

	@Element(name = "IsExited")
	private Boolean isExited;

	/**
	 * Stored as given; nothing in this class applies the NewLactationNumber that AbortionEvent
	 * carries.
	 */
	@Element(name = "LactationNumber")
	private Integer lactationNumber;

	@Element(name = "LastDryOffDate")
	private String lastDryOffDate;

	@Element(name = "LastGroupChangeDate")
	private String lastGroupChangeDate;
	
	@Element(name = "LastHeatDate")
	private String lastHeatDate;

	@Element(name = "LastInseminationDate")
	private String lastInseminationDate;

	@Element(name = "LastLactationChangeDate")
	private String lastLactationChangeDate;

	/**
	 * LastModifiedDateTime and UpdateDateTime are distinct elements kept side by side; neither
	 * setter touches the other.
	 */
	@Element(name = "LastModifiedDateTime")
	private String lastModifiedDateTime;

	/**
	 * Text, unlike the Integer Number and Group fields, so the value is kept exactly as sent.
	 */
	@Element(name = "LastSortAreaNumber")
	private String lastSortAreaNumber;

	@Element(name = "LastSortReason")
	private String lastSortReason;

	@Element(name = "LastSortTime")
	private String lastSortTime;

	/**
	 * Float holds about seven significant digits: a count of 16777217 is stored as 16777216, so
	 * large values can lose their last digits.
	 */
	@Element(name = "LatestSCC")
	private Float latestSCC;

	@Element(name = "LatestSCCDate")
	private String latestSCCDate;

	@Element(name = "MeatWithholdDaysRemaining")
	private Integer meatWithholdDaysRemaining;

	/**
	 * The slope and its percentage form are stored as received; neither is computed from the other
	 * or from yields here.
	 */
	@Element(name = "MilkSlopeLastSevenDays")
	private Float milkSlopeLastSevenDays;

	@Element(name = "MilkSlopeLastSevenDaysPercentage")
	private Float milkSlopeLastSevenDaysPercentage;

	@Element(name = "Name")
	private String name;

	/**
	 * Number is an Integer and OfficialRegNumber a String; the two are stored independently and
	 * never cross-checked.
	 */
	@Element(name = "Number")
	private Integer number;
	
	/**
	 * Protected while every other field is private, so subclasses and classes in this package can
	 * reach it without the accessors.
	 */
	@Element(name = "ObjectId")
	protected Integer objectId;

	@Element(name = "OfficialRegNumber")
	private String officialRegNumber;

	@Element(name = "RelativeActivity")
	private Integer relativeActivity;
	
	@Element(name = "ReproductionStatus")
	private String reproductionStatus;

	/**
	 * Stored, not computed: nothing here averages the daily yields that AnimalDaily carries.
	 */
	@Element(name = "SevenDayAverageYield")
	private Float sevenDayAverageYield;

	/**
	 * A Boolean wrapper, so it has three states: true, false, and null when unset.
	 */
	@Element(name = "ToBeCulled")
	private Boolean toBeCulled;
	
	/**
	 * AnimalForUpdate binds the same TransponderID element name in a field of its own.
	 */
	@Element(name = "TransponderID")
	private String transponderID;
	
	@Element(name = "TransponderType")
	private String transponderType;

	@Element(name = "TreatmentDaysRemaining")
	private Integer treatmentDaysRemaining;
	
	@Element(name = "TreatmentStartDate")
	private String treatmentStartDate;
	
	@Element(name = "UpdateDateTime")
	private String updateDateTime;
	
	/**
	 * Adds no initial values, so each field declared here stays null until its setter is called.
	 */
	public Animal() {
	}
	
	/**
	 * Passes Animal.class with the map so the base constructor receives the concrete type; callers
	 * must handle the checked ParseException and IllegalAccessException declared here.
	 */
	public Animal(Map<String, String> valueMap) throws ParseException, IllegalAccessException {
		super(Animal.class, valueMap);
	}

	/**
	 * Accessors return the stored reference as is, null included, and setters replace it without
	 * checks; they are not grouped in field order, so a field's getter and setter can sit far
	 * apart.
	 */
	public Integer getObjectId() {
		return objectId;
	}

	public String getBirthDate() {
		return birthDate;
	}

	public Integer getBreed() {
		return breed;
	}

	public Integer getDaysInMilk() {
		return daysInMilk;
	}

	public Integer getDaysPregnant() {
		return daysPregnant;
	}

	public String getExitDate() {
		return exitDate;
	}

	public String getExpectedBuildupDate() {
		return expectedBuildupDate;
	}

	public String getExpectedCalving() {
		return expectedCalving;
	}

	public String getExpectedCalvingDate() {
		return expectedCalvingDate;
	}

	public String getExpectedDryOff() {
		return expectedDryOff;
	}

	public String getExpectedHeatDate() {
		return expectedHeatDate;
	}

	public Boolean getExpectedInseminationDue() {
		return expectedInseminationDue;
	}

	public String getExpectedInseminationDueDate() {
		return expectedInseminationDueDate;
	}

	public String getExpectedPregnancyCheck(){
		return expectedPregnancyCheck;
	}

	public String getGender() {
		return gender;
	}

	public Integer getGroup() {
		return group;
	}

	public Integer getHighActivity() {
		return highActivity;
	}

	public Integer getHoursSinceHighActivity() {
		return hoursSinceHighActivity;
	}

	public Boolean getDryingOff() {
		return isDryingOff;
	}

	public Boolean getExited() {
		return isExited;
	}

	public Integer getLactationNumber() {
		return lactationNumber;
	}

	public String getLastDryOffDate() {
		return lastDryOffDate;
	}

	public String getLastHeatDate() {
		return lastHeatDate;
	}

	public String getLastInseminationDate() {
		return lastInseminationDate;
	}

	public String getLastLactationChangeDate() {
		return lastLactationChangeDate;
	}

	public String getLastModifiedDateTime() {
		return lastModifiedDateTime;
	}

	public Float getLatestSCC() {
		return latestSCC;
	}

	public String getLatestSCCDate() {
		return latestSCCDate;
	}

	public String getName() {
		return name;
	}

	public Integer getNumber() {
		return number;
	}

	public String getOfficialRegNumber() {
		return officialRegNumber;
	}

	public Integer getRelativeActivity() {
		return relativeActivity;
	}

	public String getReproductionStatus() {
		return reproductionStatus;
	}

	public Float getSevenDayAverageYield() {
		return sevenDayAverageYield;
	}

	public void setSevenDayAverageYield(Float sevenDayAverageYield) {
		this.sevenDayAverageYield = sevenDayAverageYield;
	}

	public Boolean getToBeCulled() {
		return toBeCulled;
	}

	public String getTransponderID() {
		return transponderID;
	}

	public String getAnimalType() {
		return animalType;
	}

	public void setAnimalType(String animalType) {
		this.animalType = animalType;
	}

	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public void setBreed(Integer breed) {
		this.breed = breed;
	}

	public void setDaysInMilk(Integer daysInMilk) {
		this.daysInMilk = daysInMilk;
	}

	public void setDaysPregnant(Integer daysPregnant) {
		this.daysPregnant = daysPregnant;
	}

	public Integer getDumpMilkDaysRemaining() {
		return dumpMilkDaysRemaining;
	}

	public void setDumpMilkDaysRemaining(Integer dumpMilkDaysRemaining) {
		this.dumpMilkDaysRemaining = dumpMilkDaysRemaining;
	}

	public void setExitDate(String exitDate) {
		this.exitDate = exitDate;
	}

	public void setExpectedBuildupDate(String expectedBuildupDate) {
		this.expectedBuildupDate = expectedBuildupDate;
	}

	public void setExpectedCalving(String expectedCalving) {
		this.expectedCalving = expectedCalving;
	}

	public void setExpectedCalvingDate(String expectedCalvingDate) {
		this.expectedCalvingDate = expectedCalvingDate;
	}

	public void setExpectedDryOff(String expectedDryOff) {
		this.expectedDryOff = expectedDryOff;
	}

	public void setExpectedHeatDate(String expectedHeatDate) {
		this.expectedHeatDate = expectedHeatDate;
	}

	public void setExpectedInseminationDue(Boolean expectedInseminationDue) {
		this.expectedInseminationDue = expectedInseminationDue;
	}

	public void setExpectedInseminationDueDate(String expectedInseminationDueDate) {
		this.expectedInseminationDueDate = expectedInseminationDueDate;
	}

	public void setExpectedPregnancyCheck(String expectedPregnancyCheck) {
		this.expectedPregnancyCheck = expectedPregnancyCheck;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setGroup(Integer group) {
		this.group = group;
	}

	public void setHighActivity(Integer highActivity) {
		this.highActivity = highActivity;
	}

	public void setHoursSinceHighActivity(Integer hoursSinceHighActivity) {
		this.hoursSinceHighActivity = hoursSinceHighActivity;
	}

	public void setDryingOff(Boolean isDryingOff) {
		this.isDryingOff = isDryingOff;
	}

	public void setExited(Boolean isExited) {
		this.isExited = isExited;
	}

	public void setLactationNumber(Integer lactationNumber) {
		this.lactationNumber = lactationNumber;
	}

	public void setLastDryOffDate(String lastDryOffDate) {
		this.lastDryOffDate = lastDryOffDate;
	}

	public String getLastGroupChangeDate() {
		return lastGroupChangeDate;
	}

	public void setLastGroupChangeDate(String lastGroupChangeDate) {
		this.lastGroupChangeDate = lastGroupChangeDate;
	}

	public void setLastHeatDate(String lastHeatDate) {
		this.lastHeatDate = lastHeatDate;
	}

	public void setLastInseminationDate(String lastInseminationDate) {
		this.lastInseminationDate = lastInseminationDate;
	}

	public void setLastLactationChangeDate(String lastLactationChangeDate) {
		this.lastLactationChangeDate = lastLactationChangeDate;
	}

	public void setLastModifiedDateTime(String lastModifiedDateTime) {
		this.lastModifiedDateTime = lastModifiedDateTime;
	}

	public String getLastSortAreaNumber() {
		return lastSortAreaNumber;
	}

	public void setLastSortAreaNumber(String lastSortAreaNumber) {
		this.lastSortAreaNumber = lastSortAreaNumber;
	}

	public String getLastSortReason() {
		return lastSortReason;
	}

	public void setLastSortReason(String lastSortReason) {
		this.lastSortReason = lastSortReason;
	}

	public String getLastSortTime() {
		return lastSortTime;
	}

	public void setLastSortTime(String lastSortTime) {
		this.lastSortTime = lastSortTime;
	}

	public void setLatestSCC(Float latestSCC) {
		this.latestSCC = latestSCC;
	}

	public void setLatestSCCDate(String latestSCCDate) {
		this.latestSCCDate = latestSCCDate;
	}

	public Integer getMeatWithholdDaysRemaining() {
		return meatWithholdDaysRemaining;
	}

	public void setMeatWithholdDaysRemaining(Integer meatWithholdDaysRemaining) {
		this.meatWithholdDaysRemaining = meatWithholdDaysRemaining;
	}

	public Float getMilkSlopeLastSevenDays() {
		return milkSlopeLastSevenDays;
	}

	public void setMilkSlopeLastSevenDays(Float milkSlopeLastSevenDays) {
		this.milkSlopeLastSevenDays = milkSlopeLastSevenDays;
	}

	public Float getMilkSlopeLastSevenDaysPercentage() {
		return milkSlopeLastSevenDaysPercentage;
	}

	public void setMilkSlopeLastSevenDaysPercentage(Float milkSlopeLastSevenDaysPercentage) {
		this.milkSlopeLastSevenDaysPercentage = milkSlopeLastSevenDaysPercentage;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNumber(Integer number) {
		this.number = number;
	}

	public void setObjectId(Integer objectId) {
		this.objectId = objectId;
	}

	public void setOfficialRegNumber(String officialRegNumber) {
		this.officialRegNumber = officialRegNumber;
	}

	public void setRelativeActivity(Integer relativeActivity) {
		this.relativeActivity = relativeActivity;
	}

	public void setReproductionStatus(String reproductionStatus) {
		this.reproductionStatus = reproductionStatus;
	}

	public void setToBeCulled(Boolean toBeCulled) {
		this.toBeCulled = toBeCulled;
	}

	public void setTransponderID(String transponderID) {
		this.transponderID = transponderID;
	}

	public String getTransponderType() {
		return transponderType;
	}

	public void setTransponderType(String transponderType) {
		this.transponderType = transponderType;
	}

	public Integer getTreatmentDaysRemaining() {
		return treatmentDaysRemaining;
	}

	public void setTreatmentDaysRemaining(Integer treatmentDaysRemaining) {
		this.treatmentDaysRemaining = treatmentDaysRemaining;
	}

	public String getTreatmentStartDate() {
		return treatmentStartDate;
	}

	public void setTreatmentStartDate(String treatmentStartDate) {
		this.treatmentStartDate = treatmentStartDate;
	}

	public String getUpdateDateTime() {
		return updateDateTime;
	}

	public void setUpdateDateTime(String updateDateTime) {
		this.updateDateTime = updateDateTime;
	}
}
