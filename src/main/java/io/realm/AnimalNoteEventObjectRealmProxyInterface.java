/*
 * Realm proxy accessors for a note recorded against an animal: note type, comment, description,
 * lactation number, an object GUID, a timestamp, an update time and a user id.
 */
package io.realm;

public interface AnimalNoteEventObjectRealmProxyInterface {
    public String realmGet$animal();

    public void realmSet$animal(String value);

    public String realmGet$comment();

    public void realmSet$comment(String value);

    public String realmGet$description();

    public void realmSet$description(String value);

    /**
     * Boxed Integer, so a note may carry no lactation number at all.
     */
    public Integer realmGet$lactationNumber();

    public void realmSet$lactationNumber(Integer value);

    public String realmGet$noteType();

    public void realmSet$noteType(String value);

    public String realmGet$objectGuid();

    public void realmSet$objectGuid(String value);

    /**
     * The event time and the update time are separate string fields; neither is derived from the
     * other here.
     */
    public String realmGet$timestamp();

    public void realmSet$timestamp(String value);

    public String realmGet$updateDateTime();

    public void realmSet$updateDateTime(String value);

    public Integer realmGet$user();

    public void realmSet$user(Integer value);
}
