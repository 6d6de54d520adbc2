/*
 * Realm proxy accessors for a named animal selection with an integer number and an integer
 * selection id.
 */
package io.realm;

public interface AnimalSelectionObjectRealmProxyInterface {
    /**
     * The selected animals are held in a single String rather than a list, so splitting and
     * joining them is up to the caller.
     */
    public String realmGet$animals();

    public void realmSet$animals(String value);

    public String realmGet$name();

    public void realmSet$name(String value);

    public Integer realmGet$number();

    public void realmSet$number(Integer value);

    public Integer realmGet$selectionId();

    public void realmSet$selectionId(Integer value);
}
