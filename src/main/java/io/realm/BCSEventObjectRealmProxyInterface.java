/*
 * Realm proxy accessors for a body condition score event: the animal, the scoring time, the score,
 * comment, description, key, lactation number, update time and user.
 */
package io.realm;

public interface BCSEventObjectRealmProxyInterface {
    public String realmGet$animal();

    public void realmSet$animal(String value);

    /**
     * The field names start with bCS, and that exact casing is part of each accessor name.
     */
    public String realmGet$bCSDateTime();

    public void realmSet$bCSDateTime(String value);

    /**
     * The score is a boxed Float and may be null.
     */
    public Float realmGet$bCSValue();

    public void realmSet$bCSValue(Float value);

    public String realmGet$comment();

    public void realmSet$comment(String value);

    public String realmGet$description();

    public void realmSet$description(String value);

    public Integer realmGet$key();

    public void realmSet$key(Integer value);

    public Integer realmGet$lactationNumber();

    public void realmSet$lactationNumber(Integer value);

    public String realmGet$updateDateTime();

    public void realmSet$updateDateTime(String value);

    public Integer realmGet$user();

    public void realmSet$user(Integer value);
}
