/*
 * Realm proxy accessors for an animal's daily feed consumption, pairing a consumed amount and a
 * ration, both Floats, with the animal, the date and a feed key.
 */
package io.realm;

public interface AnimalFeedDailyConsumptionObjectRealmProxyInterface {
    public String realmGet$animal();

    public void realmSet$animal(String value);

    public Float realmGet$consumedDaily();

    public void realmSet$consumedDaily(Float value);

    public String realmGet$date();

    public void realmSet$date(String value);

    /**
     * The feed is referenced by an Integer key, not by an object.
     */
    public Integer realmGet$feed();

    public void realmSet$feed(Integer value);

    public String realmGet$objectGuid();

    public void realmSet$objectGuid(String value);

    public Float realmGet$ration();

    public void realmSet$ration(Float value);
}
