/*
 * One day's BCS record for an animal, which Simple XML maps to XML elements and Realm stores in a
 * table keyed by objectId. Each trend window, four weeks and two weeks, has a numeric value plus a
 * separate text field. The date and the confidence value stay as raw strings. The class adds no
 * logic: every realmGet$ and realmSet$ method reads or writes its public field directly, as the
 * Realm proxy interface requires.
 */
package com.bralador.delprotouch.model;

import io.realm.BcsDailyDataObjectRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import org.simpleframework.xml.Element;

@Element(name = "BcsDailyData")
public class BcsDailyDataObject extends RealmObject implements BcsDailyDataObjectRealmProxyInterface {
    /**
     * A static constant, so neither Realm nor Simple XML treats it as a stored field.
     */
    public static final int EVENT_DATE = 0;
    /**
     * Realm primary key, so each stored record needs a distinct objectId; the boxed type lets it
     * hold null.
     */
    @PrimaryKey
    @Element(name = "ObjectId")
    public Integer objectId;
    /**
     * The animal is held as a plain string, not as a Realm relation to an animal object.
     */
    @Element(name = "Animal")
    public String animal;
    @Element(name = "BcsValue")
    public Float bcsValue;
    /**
     * The trend for each window comes as two fields, a Float value and a separate string, and
     * nothing here keeps them consistent.
     */
    @Element(name = "TrendValueFourWeeks")
    public Float trendValueFourWeeks;
    @Element(name = "TrendFourWeeks")
    public String trendFourWeeks;
    @Element(name = "TrendValueTwoWeeks")
    public Float trendValueTwoWeeks;
    @Element(name = "TrendTwoWeeks")
    public String trendTwoWeeks;
    /**
     * Stored as text, not as a number, despite its name.
     */
    @Element(name = "ConfidenceValue")
    public String confidenceValue;
    /**
     * Kept as the raw string; nothing in this class parses it, so any ordering of these strings is
     * textual.
     */
    @Element(name = "DateAndTime")
    public String dateAndTime;

    /**
     * Sets no defaults, so every boxed field starts null until parsing or a setter fills it.
     */
    public BcsDailyDataObject() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$animal() {
        return animal;
    }

    @Override
    public Float realmGet$bcsValue() {
        return bcsValue;
    }

    @Override
    public String realmGet$confidenceValue() {
        return confidenceValue;
    }

    @Override
    public String realmGet$dateAndTime() {
        return dateAndTime;
    }

    @Override
    public Integer realmGet$objectId() {
        return objectId;
    }

    @Override
    public String realmGet$trendFourWeeks() {
        return trendFourWeeks;
    }

    @Override
    public String realmGet$trendTwoWeeks() {
        return trendTwoWeeks;
    }

    @Override
    public Float realmGet$trendValueFourWeeks() {
        return trendValueFourWeeks;
    }

    @Override
    public Float realmGet$trendValueTwoWeeks() {
        return trendValueTwoWeeks;
    }

    @Override
    public void realmSet$animal(String animal) {
        this.animal = animal;
    }

    @Override
    public void realmSet$bcsValue(Float bcsValue) {
        this.bcsValue = bcsValue;
    }

    @Override
    public void realmSet$confidenceValue(String confidenceValue) {
        this.confidenceValue = confidenceValue;
    }

    @Override
    public void realmSet$dateAndTime(String dateAndTime) {
        this.dateAndTime = dateAndTime;
    }

    @Override
    public void realmSet$objectId(Integer objectId) {
        this.objectId = objectId;
    }

    @Override
    public void realmSet$trendFourWeeks(String trendFourWeeks) {
        this.trendFourWeeks = trendFourWeeks;
    }

    @Override
    public void realmSet$trendTwoWeeks(String trendTwoWeeks) {
        this.trendTwoWeeks = trendTwoWeeks;
    }

    @Override
    public void realmSet$trendValueFourWeeks(Float trendValueFourWeeks) {
        this.trendValueFourWeeks = trendValueFourWeeks;
    }

    @Override
    public void realmSet$trendValueTwoWeeks(Float trendValueTwoWeeks) {
        this.trendValueTwoWeeks = trendValueTwoWeeks;
    }
}
