/*
 * Realm proxy accessors for an animal group: an integer key, a herd key, a display name and a
 * group number, each exposed as a get/set pair.
 */
package io.realm;

public interface AnimalGroupObjectRealmProxyInterface {
    public Integer realmGet$herdKey();

    public void realmSet$herdKey(Integer value);

    public Integer realmGet$key();

    public void realmSet$key(Integer value);

    public String realmGet$name();

    public void realmSet$name(String value);

    public Integer realmGet$number();

    public void realmSet$number(Integer value);
}
