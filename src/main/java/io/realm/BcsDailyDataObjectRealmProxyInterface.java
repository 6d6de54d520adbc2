/*
 * Realm proxy accessors for a daily body condition score reading: the animal, a time string, an
 * integer object id, the score, a confidence value and two- and four-week trends.
 */
package io.realm;

public interface BcsDailyDataObjectRealmProxyInterface {
    public String realmGet$animal();

    public void realmSet$animal(String value);

    /**
     * The score is a Float, while its confidence value is kept as a String.
     */
    public Float realmGet$bcsValue();

    public void realmSet$bcsValue(Float value);

    public String realmGet$confidenceValue();

    public void realmSet$confidenceValue(String value);

    public String realmGet$dateAndTime();

    public void realmSet$dateAndTime(String value);

    public Integer realmGet$objectId();

    public void realmSet$objectId(Integer value);

    /**
     * Each trend period has two fields, a String form and a Float value, and each is set
     * separately here.
     */
    public String realmGet$trendFourWeeks();

    public void realmSet$trendFourWeeks(String value);

    public String realmGet$trendTwoWeeks();

    public void realmSet$trendTwoWeeks(String value);

    public Float realmGet$trendValueFourWeeks();

    public void realmSet$trendValueFourWeeks(Float value);

    public Float realmGet$trendValueTwoWeeks();

    public void realmSet$trendValueTwoWeeks(Float value);
}
