/*
 * Declares the accessor pairs a Realm proxy for an abortion event object provides, with one
 * realmGet$ method and one realmSet$ method per stored field. Callers reach the record's fields
 * only through these methods, and the text after the dollar sign names the field being read or
 * written. Dates are held as plain strings, and the counters and flags are boxed types, so they
 * can be null.
 */
package io.realm;

import com.bralador.delprotouch.model.GroupChangeEventObject;

public interface AbortionEventObjectRealmProxyInterface {
    public String realmGet$abortionDateTime();

    public void realmSet$abortionDateTime(String value);

    public String realmGet$animal();

    public void realmSet$animal(String value);

    public String realmGet$comment();

    public void realmSet$comment(String value);

    public String realmGet$description();

    public void realmSet$description(String value);

    /**
     * Unlike every other field here, this holds a reference to another model object rather than a
     * plain value.
     */
    public GroupChangeEventObject realmGet$groupChangeEvent();

    public void realmSet$groupChangeEvent(GroupChangeEventObject value);

    public Boolean realmGet$isLatest();

    public void realmSet$isLatest(Boolean value);

    public Boolean realmGet$lactationChange();

    public void realmSet$lactationChange(Boolean value);

    public Integer realmGet$newLactationNumber();

    public void realmSet$newLactationNumber(Integer value);

    public String realmGet$objectGuid();

    public void realmSet$objectGuid(String value);

    public String realmGet$updateDateTime();

    public void realmSet$updateDateTime(String value);

    public Integer realmGet$user();

    public void realmSet$user(Integer value);
}
