/*
 * Realm proxy accessors for a calving note: the linked animal object, animal type, calving ease
 * type, event date, an id, number, orn, a selected flag and sex.
 */
package io.realm;

import com.bralador.delprotouch.model.AnimalObject;

public interface CalvingNoteObjectRealmProxyInterface {
    /**
     * Holds the animal as an object reference, whereas most records here refer to an animal by a
     * String.
     */
    public AnimalObject realmGet$animal();

    public void realmSet$animal(AnimalObject value);

    public String realmGet$animalType();

    public void realmSet$animalType(String value);

    public String realmGet$calvingEaseType();

    public void realmSet$calvingEaseType(String value);

    public String realmGet$eventDate();

    public void realmSet$eventDate(String value);

    /**
     * The id is a primitive long, so it is never null and reads 0 until it is set.
     */
    public long realmGet$id();

    public void realmSet$id(long value);

    public String realmGet$number();

    public void realmSet$number(String value);

    public String realmGet$orn();

    public void realmSet$orn(String value);

    /**
     * Primitive boolean, so it reads false until it is set and cannot be null.
     */
    public boolean realmGet$selected();

    public void realmSet$selected(boolean value);

    public String realmGet$sex();

    public void realmSet$sex(String value);
}
