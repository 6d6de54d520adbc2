/*
 * Realm-persisted, XML-mapped record of one animal's daily consumption of one feed: the date, the
 * animal, a numeric feed reference, the amount consumed and the ration. The realmGet$/realmSet$
 * pairs read and write the public fields directly. Only a proxy instance gets Realm object context
 * injected in the constructor.
 */
package com.bralador.delprotouch.model;

import io.realm.AnimalFeedDailyConsumptionObjectRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import org.simpleframework.xml.Element;

@Element(name = "AnimalFeedDailyConsumption")
public class AnimalFeedDailyConsumptionObject extends RealmObject
        implements AnimalFeedDailyConsumptionObjectRealmProxyInterface {

    /**
     * Unlike the daily yield record, the primary key here is a string GUID; Realm keeps at most
     * one row per GUID value.
     */
    @Element(name = "ObjectGuid")
    @PrimaryKey
    public String objectGuid;
    @Element(name = "Date")
    public String date;
    @Element(name = "Animal")
    public String animal;
    @Element(name = "Feed")
    public Integer feed;
    /**
     * Consumed amount and ration are both boxed Floats with no unit or range check in this class,
     * so either may be null.
     */
    @Element(name = "ConsumedDaily")
    public Float consumedDaily;
    @Element(name = "Ration")
    public Float ration;

    public AnimalFeedDailyConsumptionObject() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$objectGuid() {
        return objectGuid;
    }

    @Override
    public void realmSet$objectGuid(String objectGuid) {
        this.objectGuid = objectGuid;
    }

    @Override
    public String realmGet$date() {
        return date;
    }

    @Override
    public void realmSet$date(String date) {
        this.date = date;
    }

    @Override
    public String realmGet$animal() {
        return animal;
    }

    @Override
    public void realmSet$animal(String animal) {
        this.animal = animal;
    }

    @Override
    public Integer realmGet$feed() {
        return feed;
    }

    @Override
    public void realmSet$feed(Integer feed) {
        this.feed = feed;
    }

    @Override
    public Float realmGet$consumedDaily() {
        return consumedDaily;
    }

    @Override
    public void realmSet$consumedDaily(Float consumedDaily) {
        this.consumedDaily = consumedDaily;
    }

    @Override
    public Float realmGet$ration() {
        return ration;
    }

    @Override
    public void realmSet$ration(Float ration) {
        this.ration = ration;
    }

}
