/*
 * Realm-persisted, XML-mapped daily record of one animal. It holds the date, the total yield for
 * that day, the time of its last update and a flag saying whether the yield is valid. Fields are
 * public and boxed, and the realmGet$/realmSet$ pairs read and write them directly.
 */
package com.bralador.delprotouch.model;

import io.realm.AnimalDailyObjectRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import org.simpleframework.xml.Element;

@Element(name = "AnimalDaily")
public class AnimalDailyObject extends RealmObject implements AnimalDailyObjectRealmProxyInterface {
    /**
     * The primary key is a numeric object id, not the animal plus the date, so nothing here
     * prevents two rows for the same animal and day.
     */
    @Element(name = "ObjectId")
    @PrimaryKey
    public Integer objectId;
    @Element(name = "Date")
    public String date;
    @Element(name = "Animal")
    public String animal;
    /**
     * Boxed Float, so a missing yield is null; whether the value counts is recorded separately in
     * isYieldValid.
     */
    @Element(name = "TotalYield")
    public Float totalYield;
    @Element(name = "UpdateDateTime")
    public String updateDateTime;
    @Element(name = "IsYieldValid")
    public Boolean isYieldValid;

    /**
     * Object context is injected only when this instance is a Realm proxy.
     */
    public AnimalDailyObject() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public Integer realmGet$objectId() {
        return objectId;
    }

    @Override
    public void realmSet$objectId(Integer objectId) {
        this.objectId = objectId;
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
    public Float realmGet$totalYield() {
        return totalYield;
    }

    @Override
    public void realmSet$totalYield(Float totalYield) {
        this.totalYield = totalYield;
    }

    @Override
    public String realmGet$updateDateTime() {
        return updateDateTime;
    }

    @Override
    public void realmSet$updateDateTime(String updateDateTime) {
        this.updateDateTime = updateDateTime;
    }

    @Override
    public Boolean realmGet$isYieldValid() {
        return isYieldValid;
    }

    @Override
    public void realmSet$isYieldValid(Boolean isYieldValid) {
        this.isYieldValid = isYieldValid;
    }

}
