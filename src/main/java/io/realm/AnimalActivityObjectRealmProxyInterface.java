/*
 * Realm proxy accessors for an animal's activity tag: the tag's id and status, the owning animal
 * and two timestamps, all exposed as get/set pairs.
 */
package io.realm;

public interface AnimalActivityObjectRealmProxyInterface {
    /**
     * The tag id is an Integer, while its status and both times are plain strings.
     */
    public Integer realmGet$activityTagId();

    public void realmSet$activityTagId(Integer value);

    public String realmGet$activityTagStatus();

    public void realmSet$activityTagStatus(String value);

    public String realmGet$animal();

    public void realmSet$animal(String value);

    public Integer realmGet$key();

    public void realmSet$key(Integer value);

    public String realmGet$lastActivityStatusChangeTime();

    public void realmSet$lastActivityStatusChangeTime(String value);

    public String realmGet$lastSendTime();

    public void realmSet$lastSendTime(String value);
}
