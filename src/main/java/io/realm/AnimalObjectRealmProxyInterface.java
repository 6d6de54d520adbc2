package io.realm;

/**
 * Declares the Realm proxy accessors for the main animal record: identity, reproduction dates and
 * due flags, yield and activity figures, sort and treatment data. Every field is a get/set pair.
 * Dates are plain strings, and all but one field use boxed types, so most values may be null.
 * Nothing here computes or checks one field from another, so derived values such as the due flags,
 * the days counts and the slopes are only as current as whatever last wrote them.
 */
public interface AnimalObjectRealmProxyInterface {
    public String realmGet$animalType();

    public void realmSet$animalType(String value);

    public String realmGet$birthDate();

    public void realmSet$birthDate(String value);

    public String realmGet$breed();

    public void realmSet$breed(String value);

    /**
     * The due flags are boxed Booleans, so each of them can be true, false or null.
     */
    public Boolean realmGet$buildUpDue();

    public void realmSet$buildUpDue(Boolean value);

    public Boolean realmGet$calvingDue();

    public void realmSet$calvingDue(Boolean value);

    /**
     * The day counts are Integers that are stored, not computed from the date fields.
     */
    public Integer realmGet$daysInMilk();

    public void realmSet$daysInMilk(Integer value);

    public Integer realmGet$daysPregnant();

    public void realmSet$daysPregnant(Integer value);

    public Boolean realmGet$dryOffDue();

    public void realmSet$dryOffDue(Boolean value);

    public Integer realmGet$dumpMilkDaysRemaining();

    public void realmSet$dumpMilkDaysRemaining(Integer value);

    public String realmGet$exitDate();

    public void realmSet$exitDate(String value);

    public String realmGet$expectedBuildupDate();

    public void realmSet$expectedBuildupDate(String value);

    /**
     * expectedCalving and expectedCalvingDate are two distinct string fields, and nothing here
     * keeps them in agreement.
     */
    public String realmGet$expectedCalving();

    public void realmSet$expectedCalving(String value);

    public String realmGet$expectedCalvingDate();

    public void realmSet$expectedCalvingDate(String value);

    public String realmGet$expectedDryOff();

    public void realmSet$expectedDryOff(String value);

    public String realmGet$expectedHeatDate();

    public void realmSet$expectedHeatDate(String value);

    public Boolean realmGet$expectedInseminationDue();

    public void realmSet$expectedInseminationDue(Boolean value);

    public String realmGet$expectedInseminationDueDate();

    public void realmSet$expectedInseminationDueDate(String value);

    public String realmGet$expectedPregnancyCheck();

    public void realmSet$expectedPregnancyCheck(String value);

    public String realmGet$gender();

    public void realmSet$gender(String value);

    /**
     * The group is an Integer key, not a reference to a group object.
     */
    public Integer realmGet$group();

    public void realmSet$group(Integer value);

    public Boolean realmGet$heatCheckDue();

    public void realmSet$heatCheckDue(Boolean value);

    /**
     * highActivity, hoursSinceHighActivity and relativeActivity are independent Integers.
     */
    public Integer realmGet$highActivity();

    public void realmSet$highActivity(Integer value);

    public Integer realmGet$hoursSinceHighActivity();

    public void realmSet$hoursSinceHighActivity(Integer value);

    public Boolean realmGet$inseminationCheckDue();

    public void realmSet$inseminationCheckDue(Boolean value);

    public Boolean realmGet$inseminationDue();

    public void realmSet$inseminationDue(Boolean value);

    public Boolean realmGet$isDryingOff();

    public void realmSet$isDryingOff(Boolean value);

    public Boolean realmGet$isExited();

    public void realmSet$isExited(Boolean value);

    public Integer realmGet$lactationNumber();

    public void realmSet$lactationNumber(Integer value);

    public String realmGet$lastDryOffDate();

    public void realmSet$lastDryOffDate(String value);

    public String realmGet$lastGroupChangeDate();

    public void realmSet$lastGroupChangeDate(String value);

    public String realmGet$lastHeatDate();

    public void realmSet$lastHeatDate(String value);

    public String realmGet$lastInseminationDate();

    public void realmSet$lastInseminationDate(String value);

    public String realmGet$lastLactationChangeDate();

    public void realmSet$lastLactationChangeDate(String value);

    /**
     * lastModifiedDateTime and updateDateTime are separate strings; neither accessor updates the
     * other.
     */
    public String realmGet$lastModifiedDateTime();

    public void realmSet$lastModifiedDateTime(String value);

    public String realmGet$lastSortAreaNumber();

    public void realmSet$lastSortAreaNumber(String value);

    public String realmGet$lastSortReason();

    public void realmSet$lastSortReason(String value);

    public String realmGet$lastSortTime();

    public void realmSet$lastSortTime(String value);

    /**
     * Float value with its own date string in latestSCCDate, which must be written separately.
     */
    public Float realmGet$latestSCC();

    public void realmSet$latestSCC(Float value);

    public String realmGet$latestSCCDate();

    public void realmSet$latestSCCDate(String value);

    public Integer realmGet$meatWithholdDaysRemaining();

    public void realmSet$meatWithholdDaysRemaining(Integer value);

    /**
     * The slope and its percentage form are stored as two Floats; changing one does not recompute
     * the other.
     */
    public Float realmGet$milkSlopeLastSevenDays();

    public void realmSet$milkSlopeLastSevenDays(Float value);

    public Float realmGet$milkSlopeLastSevenDaysPercentage();

    public void realmSet$milkSlopeLastSevenDaysPercentage(Float value);

    public String realmGet$name();

    public void realmSet$name(String value);

    /**
     * The animal number exists both as a String here and as an Integer in numberInt; the two are
     * written independently, so a caller changing one must update the other.
     */
    public String realmGet$number();

    public void realmSet$number(String value);

    public Integer realmGet$numberInt();

    public void realmSet$numberInt(Integer value);

    /**
     * Two identifiers, a string GUID and an integer object id, are both kept on the record.
     */
    public String realmGet$objectGuid();

    public void realmSet$objectGuid(String value);

    public Integer realmGet$objectId();

    public void realmSet$objectId(Integer value);

    public String realmGet$officialRegNumber();

    public void realmSet$officialRegNumber(String value);

    /**
     * This is the only field declared with a primitive type, so it never returns null and reads
     * false until it is set.
     */
    public boolean realmGet$pending();

    public void realmSet$pending(boolean value);

    public Boolean realmGet$pregCheckDue();

    public void realmSet$pregCheckDue(Boolean value);

    public Integer realmGet$pregnancyCheckNumber();

    public void realmSet$pregnancyCheckNumber(Integer value);

    public Integer realmGet$relativeActivity();

    public void realmSet$relativeActivity(Integer value);

    public String realmGet$reproductionStatus();

    public void realmSet$reproductionStatus(String value);

    public Float realmGet$sevenDayAverageYield();

    public void realmSet$sevenDayAverageYield(Float value);

    public Boolean realmGet$toBeCulled();

    public void realmSet$toBeCulled(Boolean value);

    /**
     * Transponder id and type are both free strings with no validation at this layer.
     */
    public String realmGet$transponderID();

    public void realmSet$transponderID(String value);

    public String realmGet$transponderType();

    public void realmSet$transponderType(String value);

    public Integer realmGet$treatmentDaysRemaining();

    public void realmSet$treatmentDaysRemaining(Integer value);

    public String realmGet$treatmentStartDate();

    public void realmSet$treatmentStartDate(String value);

    public String realmGet$updateDateTime();

    public void realmSet$updateDateTime(String value);
}
