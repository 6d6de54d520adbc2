/*
 * Realm proxy accessors for one animal's daily record: the animal, a date string, an integer
 * object id, a total yield and a validity flag for that yield.
 */
package io.realm;

public interface AnimalDailyObjectRealmProxyInterface {
    public String realmGet$animal();

    public void realmSet$animal(String value);

    public String realmGet$date();

    public void realmSet$date(String value);

    public Boolean realmGet$isYieldValid();

    public void realmSet$isYieldValid(Boolean value);

    public Integer realmGet$objectId();

    public void realmSet$objectId(Integer value);

    /**
     * Boxed Float, so it can be null; isYieldValid is kept as a separate flag rather than derived
     * from this value.
     */
    public Float realmGet$totalYield();

    public void realmSet$totalYield(Float value);

    public String realmGet$updateDateTime();

    public void realmSet$updateDateTime(String value);
}
