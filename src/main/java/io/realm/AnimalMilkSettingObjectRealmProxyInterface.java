/*
 * Realm proxy accessors for an animal's milk setting: the animal, an integer key and two sets of
 * four numbered code flags. The two sets differ in type, so they behave differently when no value
 * has been set.
 */
package io.realm;

public interface AnimalMilkSettingObjectRealmProxyInterface {
    public String realmGet$animal();

    public void realmSet$animal(String value);

    public Integer realmGet$key();

    public void realmSet$key(Integer value);

    /**
     * The pending flags use primitive boolean, so they can never be null and read as false until
     * they are set.
     */
    public boolean realmGet$pendingCode1();

    public void realmSet$pendingCode1(boolean value);

    public boolean realmGet$pendingCode2();

    public void realmSet$pendingCode2(boolean value);

    public boolean realmGet$pendingCode3();

    public void realmSet$pendingCode3(boolean value);

    public boolean realmGet$pendingCode4();

    public void realmSet$pendingCode4(boolean value);

    /**
     * The remind flags are boxed Boolean, so unlike the pending flags they can be null as well as
     * true or false.
     */
    public Boolean realmGet$remindCode1();

    public void realmSet$remindCode1(Boolean value);

    public Boolean realmGet$remindCode2();

    public void realmSet$remindCode2(Boolean value);

    public Boolean realmGet$remindCode3();

    public void realmSet$remindCode3(Boolean value);

    public Boolean realmGet$remindCode4();

    public void realmSet$remindCode4(Boolean value);
}
