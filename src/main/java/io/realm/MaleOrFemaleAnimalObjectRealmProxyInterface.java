/*
 * Realm accessor contract of the male-or-female animal model: one realmGet$ and realmSet$ pair per
 * stored field, each named after its field. Dates and times are all kept as Strings, counts and
 * keys as boxed Integers, and flags as boxed Booleans, so every field can hold null. None of the
 * fields links to another Realm object.
 */
package io.realm;

public interface MaleOrFemaleAnimalObjectRealmProxyInterface {
    public String realmGet$animalType();

    public void realmSet$animalType(String value);

    public String realmGet$birthDate();

    public void realmSet$birthDate(String value);

    public String realmGet$breed();

    public void realmSet$breed(String value);

    public String realmGet$exitDate();

    public void realmSet$exitDate(String value);

    public String realmGet$gender();

    public void realmSet$gender(String value);

    /**
     * The group is a plain Integer, not a link to a group object.
     */
    public Integer realmGet$group();

    public void realmSet$group(Integer value);

    /**
     * Exit is kept in two fields: this flag and the exitDate String.
     */
    public Boolean realmGet$isExited();

    public void realmSet$isExited(Boolean value);

    public String realmGet$lastGroupChangeDate();

    public void realmSet$lastGroupChangeDate(String value);

    public String realmGet$lastModifiedDateTime();

    public void realmSet$lastModifiedDateTime(String value);

    public String realmGet$lastSortAreaNumber();

    public void realmSet$lastSortAreaNumber(String value);

    public String realmGet$lastSortReason();

    public void realmSet$lastSortReason(String value);

    public String realmGet$lastSortTime();

    public void realmSet$lastSortTime(String value);

    /**
     * The remaining-day counts are boxed, so they can hold null.
     */
    public Integer realmGet$meatWithholdDaysRemaining();

    public void realmSet$meatWithholdDaysRemaining(Integer value);

    public String realmGet$name();

    public void realmSet$name(String value);

    public String realmGet$number();

    public void realmSet$number(String value);

    /**
     * Two identifiers are kept side by side: this String guid and the Integer object id.
     */
    public String realmGet$objectGuid();

    public void realmSet$objectGuid(String value);

    public Integer realmGet$objectId();

    public void realmSet$objectId(Integer value);

    public String realmGet$officialRegNumber();

    public void realmSet$officialRegNumber(String value);

    public Boolean realmGet$toBeCulled();

    public void realmSet$toBeCulled(Boolean value);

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
