/*
 * Realm-persisted, XML-mapped record linking an animal, held as a string reference, to an activity
 * tag id and status, plus the times of the last status change and the last send. The
 * realmGet$/realmSet$ pairs read and write the public fields directly. The constructor injects
 * Realm object context only into a proxy instance.
 */
package com.bralador.delprotouch.model;

import io.realm.AnimalActivityObjectRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import org.simpleframework.xml.Element;

/**
 * The XML element is AnimalActivitySettingBase, not the class name, so serialized data must use
 * that tag for this record.
 */
@Element(name = "AnimalActivitySettingBase")
public class AnimalActivityObject extends RealmObject implements AnimalActivityObjectRealmProxyInterface {

    /**
     * Integer primary key, so Realm keeps at most one activity record per key value.
     */
    @Element(name = "Key")
    @PrimaryKey
    public Integer key;
    @Element(name = "Animal")
    public String animal;
    @Element(name = "ActivityTagId")
    public Integer activityTagId;
    @Element(name = "ActivityTagStatus")
    public String activityTagStatus;
    /**
     * Both times stay as text; no parsing, comparison or ordering of them happens in this class.
     */
    @Element(name = "LastActivityStatusChangeTime")
    public String lastActivityStatusChangeTime;
    @Element(name = "LastSendTime")
    public String lastSendTime;

    /**
     * Only a Realm proxy instance gets object context injected; a plain new instance keeps its
     * values in its own fields.
     */
    public AnimalActivityObject() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public Integer realmGet$key() {
        return key;
    }

    @Override
    public void realmSet$key(Integer key) {
        this.key = key;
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
    public Integer realmGet$activityTagId() {
        return activityTagId;
    }

    @Override
    public void realmSet$activityTagId(Integer activityTagId) {
        this.activityTagId = activityTagId;
    }

    @Override
    public String realmGet$activityTagStatus() {
        return activityTagStatus;
    }

    @Override
    public void realmSet$activityTagStatus(String activityTagStatus) {
        this.activityTagStatus = activityTagStatus;
    }

    @Override
    public String realmGet$lastActivityStatusChangeTime() {
        return lastActivityStatusChangeTime;
    }

    @Override
    public void realmSet$lastActivityStatusChangeTime(String lastActivityStatusChangeTime) {
        this.lastActivityStatusChangeTime = lastActivityStatusChangeTime;
    }

    @Override
    public String realmGet$lastSendTime() {
        return lastSendTime;
    }

    @Override
    public void realmSet$lastSendTime(String lastSendTime) {
        this.lastSendTime = lastSendTime;
    }

}
