/*
 * Realm proxy accessors for a breeding person: active and default flags, display and full names,
 * an email, a user id and a user name.
 */
package io.realm;

public interface BreedingPersonObjectRealmProxyInterface {
    /**
     * The active and default flags are boxed Booleans and may be null.
     */
    public Boolean realmGet$active();

    public void realmSet$active(Boolean value);

    public Boolean realmGet$defaultBreeder();

    public void realmSet$defaultBreeder(Boolean value);

    public String realmGet$displayName();

    public void realmSet$displayName(String value);

    public String realmGet$email();

    public void realmSet$email(String value);

    public String realmGet$fullName();

    public void realmSet$fullName(String value);

    /**
     * The numeric user id sits alongside the textual userName; neither is derived from the other.
     */
    public Integer realmGet$userId();

    public void realmSet$userId(Integer value);

    public String realmGet$userName();

    public void realmSet$userName(String value);
}
