/*
 * Accessor pairs for an activity-level record; all four fields are strings, so the timestamp and
 * the activity level reach callers as text and are not parsed at this layer.
 */
package io.realm;

public interface ActivityLevelDataObjectRealmProxyInterface {
    public String realmGet$animal();

    public void realmSet$animal(String value);

    public String realmGet$entryDateTime();

    public void realmSet$entryDateTime(String value);

    public String realmGet$highActivityLevel();

    public void realmSet$highActivityLevel(String value);

    public String realmGet$key();

    public void realmSet$key(String value);
}
