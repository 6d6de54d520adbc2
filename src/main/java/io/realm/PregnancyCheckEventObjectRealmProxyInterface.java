/*
 * Realm accessor contract of the pregnancy check event model: one realmGet$ and realmSet$ pair per
 * stored field. Every field is a String except the lactation number, the user, the latest flag and
 * the linked group change event; the String fields include the dates and the days since effective
 * insemination.
 */
package io.realm;

import com.bralador.delprotouch.model.GroupChangeEventObject;

public interface PregnancyCheckEventObjectRealmProxyInterface {
    public String realmGet$animal();

    public void realmSet$animal(String value);

    public String realmGet$comment();

    public void realmSet$comment(String value);

    public String realmGet$daysSinceEffectiveInsemination();

    public void realmSet$daysSinceEffectiveInsemination(String value);

    public String realmGet$description();

    public void realmSet$description(String value);

    /**
     * Holds an insemination's object guid, or null; PregCheckInseminationFragment sets it in
     * exactly that way.
     */
    public String realmGet$effectiveInsemination();

    public void realmSet$effectiveInsemination(String value);

    public GroupChangeEventObject realmGet$groupChangeEvent();

    public void realmSet$groupChangeEvent(GroupChangeEventObject value);

    public Boolean realmGet$isLatest();

    public void realmSet$isLatest(Boolean value);

    public Integer realmGet$lactationNumber();

    public void realmSet$lactationNumber(Integer value);

    public String realmGet$objectGuid();

    public void realmSet$objectGuid(String value);

    public String realmGet$pregnancyCheckStatus();

    public void realmSet$pregnancyCheckStatus(String value);

    /**
     * The fragment fills this with DateParser.getFormDate for this event class.
     */
    public String realmGet$pregnancyDateTime();

    public void realmSet$pregnancyDateTime(String value);

    public String realmGet$result();

    public void realmSet$result(String value);

    public String realmGet$updateDateTime();

    public void realmSet$updateDateTime(String value);

    public Integer realmGet$user();

    public void realmSet$user(Integer value);
}
