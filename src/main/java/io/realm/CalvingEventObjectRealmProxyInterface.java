/*
 * Declares the Realm proxy accessors for a calving event: the animal, the calving date and
 * difficulty, the calves, comment and description, the dump or diversion end date, a linked
 * insemination event, a latest flag, the lactation number, colostrum days and audit fields. All
 * fields are boxed or strings, so they may be null. Related records are held by string values
 * rather than object references.
 */
package io.realm;

public interface CalvingEventObjectRealmProxyInterface {
    public String realmGet$animal();

    public void realmSet$animal(String value);

    /**
     * The calves are held in one String, not a list of objects.
     */
    public String realmGet$calves();

    public void realmSet$calves(String value);

    public String realmGet$calvingDate();

    public void realmSet$calvingDate(String value);

    public String realmGet$calvingDifficulty();

    public void realmSet$calvingDifficulty(String value);

    public String realmGet$comment();

    public void realmSet$comment(String value);

    public String realmGet$description();

    public void realmSet$description(String value);

    public String realmGet$dumpOrDiversionEndDate();

    public void realmSet$dumpOrDiversionEndDate(String value);

    /**
     * The linked insemination event is held as a String, unlike the abortion event, which holds
     * its group change event as an object.
     */
    public String realmGet$inseminationEvent();

    public void realmSet$inseminationEvent(String value);

    /**
     * Boxed Boolean; nothing in this interface clears it on older events when a newer one is
     * marked latest.
     */
    public Boolean realmGet$isLatest();

    public void realmSet$isLatest(Boolean value);

    public Integer realmGet$lactationNumber();

    public void realmSet$lactationNumber(Integer value);

    public String realmGet$objectGuid();

    public void realmSet$objectGuid(String value);

    /**
     * A stored Integer count; it is not worked out from the calving date here.
     */
    public Integer realmGet$remainingColostrumDays();

    public void realmSet$remainingColostrumDays(Integer value);

    public String realmGet$updateDateTime();

    public void realmSet$updateDateTime(String value);

    public Integer realmGet$user();

    public void realmSet$user(Integer value);
}
