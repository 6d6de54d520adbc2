/*
 * Declares the Realm proxy accessors for an animal action setting: an action type, an active flag,
 * a date range and ten per-session validity flags. Each field has a getter and a setter, and all
 * of them use boxed types, so any value, flag or key may come back null. Nothing here checks how
 * the fields relate to each other, such as a start date falling before an end date.
 */
package io.realm;

public interface AnimalActionSettingObjectRealmProxyInterface {
    public String realmGet$actionType();

    public void realmSet$actionType(String value);

    public Boolean realmGet$active();

    public void realmSet$active(Boolean value);

    /**
     * Points at a milk setting by an Integer key rather than by holding the object itself, so
     * looking it up is left to the caller.
     */
    public Integer realmGet$animalMilkSetting();

    public void realmSet$animalMilkSetting(Integer value);

    public String realmGet$endDate();

    public void realmSet$endDate(String value);

    /**
     * Stored independently of endDate; nothing in this interface ties the flag to the date
     * strings.
     */
    public Boolean realmGet$forever();

    public void realmSet$forever(Boolean value);

    /**
     * Sessions are numbered 1 to 10, and the methods are declared in text order, so session 10
     * follows session 1; each flag is a boxed Boolean that may be null.
     */
    public Boolean realmGet$isValidForSession1();

    public void realmSet$isValidForSession1(Boolean value);

    public Boolean realmGet$isValidForSession10();

    public void realmSet$isValidForSession10(Boolean value);

    public Boolean realmGet$isValidForSession2();

    public void realmSet$isValidForSession2(Boolean value);

    public Boolean realmGet$isValidForSession3();

    public void realmSet$isValidForSession3(Boolean value);

    public Boolean realmGet$isValidForSession4();

    public void realmSet$isValidForSession4(Boolean value);

    public Boolean realmGet$isValidForSession5();

    public void realmSet$isValidForSession5(Boolean value);

    public Boolean realmGet$isValidForSession6();

    public void realmSet$isValidForSession6(Boolean value);

    public Boolean realmGet$isValidForSession7();

    public void realmSet$isValidForSession7(Boolean value);

    public Boolean realmGet$isValidForSession8();

    public void realmSet$isValidForSession8(Boolean value);

    public Boolean realmGet$isValidForSession9();

    public void realmSet$isValidForSession9(Boolean value);

    public Integer realmGet$key();

    public void realmSet$key(Integer value);

    public String realmGet$lastUpdatedTime();

    public void realmSet$lastUpdatedTime(String value);

    public String realmGet$startDate();

    public void realmSet$startDate(String value);
}
