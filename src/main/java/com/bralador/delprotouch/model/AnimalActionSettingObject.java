/*
 * Realm-persisted record, read from XML through the Simple XML @Element names, describing one
 * action setting. It holds an active flag, a milk-setting number, a start and end date or a
 * forever flag, an action type, a last-updated time and ten per-session validity flags. Every
 * field is public and boxed, so a value absent from the XML or the database stays null rather than
 * becoming false or zero. The realmGet$/realmSet$ pairs implement the Realm proxy interface by
 * reading and writing the same public fields. The class also joins the timestamp sync contract
 * without naming an animal.
 */
package com.bralador.delprotouch.model;

import com.bralador.delprotouch.model.interfaces.TimestampSyncObject;

import io.realm.AnimalActionSettingObjectRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import org.simpleframework.xml.Element;

@Element(name = "AnimalActionSetting")
public class AnimalActionSettingObject extends RealmObject implements TimestampSyncObject,
        AnimalActionSettingObjectRealmProxyInterface {

    /**
     * Realm primary key: Realm keeps at most one stored object per key value, so a second setting
     * with the same key cannot exist beside the first.
     */
    @Element(name = "Key")
    @PrimaryKey
    public Integer key;
    @Element(name = "Active")
    public Boolean active;
    @Element(name = "AnimalMilkSetting")
    public Integer animalMilkSetting;
    /**
     * Start and end dates are kept as text exactly as received; nothing in this class parses or
     * compares them, so their format is whatever the XML source supplies.
     */
    @Element(name = "StartDate")
    public String startDate;
    @Element(name = "EndDate")
    public String endDate;
    /**
     * Stored independently of endDate; this class enforces no relation between the two.
     */
    @Element(name = "Forever")
    public Boolean forever;
    @Element(name = "ActionType")
    public String actionType;
    @Element(name = "LastUpdatedTime")
    public String lastUpdatedTime;
    /**
     * Ten separate session flags, one column each, rather than a collection; handling another
     * session needs a new field, element name and accessor pair.
     */
    @Element(name = "IsValidForSession1")
    public Boolean isValidForSession1;
    @Element(name = "IsValidForSession2")
    public Boolean isValidForSession2;
    @Element(name = "IsValidForSession3")
    public Boolean isValidForSession3;
    @Element(name = "IsValidForSession4")
    public Boolean isValidForSession4;
    @Element(name = "IsValidForSession5")
    public Boolean isValidForSession5;
    @Element(name = "IsValidForSession6")
    public Boolean isValidForSession6;
    @Element(name = "IsValidForSession7")
    public Boolean isValidForSession7;
    @Element(name = "IsValidForSession8")
    public Boolean isValidForSession8;
    @Element(name = "IsValidForSession9")
    public Boolean isValidForSession9;
    @Element(name = "IsValidForSession10")
    public Boolean isValidForSession10;

    /**
     * Only a Realm proxy subclass passes the instanceof test and gets its object context injected;
     * an instance created with new stays a plain unmanaged object whose accessors act on its own
     * fields.
     */
    public AnimalActionSettingObject() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Always returns null, so any caller using the TimestampSyncObject contract gets no animal
     * GUID from an action setting and must cope with the null.
     */
    @Override
    public String getAnimalGuid() {
        return null;
    }

    /**
     * Accessor pair for the Realm proxy interface; on this class it reads and writes the public
     * field directly, and every pair below follows the same pattern.
     */
    @Override
    public Integer realmGet$key() {
        return key;
    }

    @Override
    public void realmSet$key(Integer key) {
        this.key = key;
    }

    @Override
    public Boolean realmGet$active() {
        return active;
    }

    @Override
    public void realmSet$active(Boolean active) {
        this.active = active;
    }

    @Override
    public Integer realmGet$animalMilkSetting() {
        return animalMilkSetting;
    }

    @Override
    public void realmSet$animalMilkSetting(Integer animalMilkSetting) {
        this.animalMilkSetting = animalMilkSetting;
    }

    @Override
    public String realmGet$startDate() {
        return startDate;
    }

    @Override
    public void realmSet$startDate(String startDate) {
        this.startDate = startDate;
    }

    @Override
    public String realmGet$endDate() {
        return endDate;
    }

    @Override
    public void realmSet$endDate(String endDate) {
        this.endDate = endDate;
    }

    @Override
    public Boolean realmGet$forever() {
        return forever;
    }

    @Override
    public void realmSet$forever(Boolean forever) {
        this.forever = forever;
    }

    @Override
    public String realmGet$actionType() {
        return actionType;
    }

    @Override
    public void realmSet$actionType(String actionType) {
        this.actionType = actionType;
    }

    @Override
    public String realmGet$lastUpdatedTime() {
        return lastUpdatedTime;
    }

    @Override
    public void realmSet$lastUpdatedTime(String lastUpdatedTime) {
        this.lastUpdatedTime = lastUpdatedTime;
    }

    /**
     * Session flags keep the boxed type through the accessors, so unboxing the result of any
     * isValidForSession getter throws NullPointerException when that flag was never set.
     */
    @Override
    public Boolean realmGet$isValidForSession1() {
        return isValidForSession1;
    }

    @Override
    public void realmSet$isValidForSession1(Boolean isValidForSession1) {
        this.isValidForSession1 = isValidForSession1;
    }

    @Override
    public Boolean realmGet$isValidForSession2() {
        return isValidForSession2;
    }

    @Override
    public void realmSet$isValidForSession2(Boolean isValidForSession2) {
        this.isValidForSession2 = isValidForSession2;
    }

    @Override
    public Boolean realmGet$isValidForSession3() {
        return isValidForSession3;
    }

    @Override
    public void realmSet$isValidForSession3(Boolean isValidForSession3) {
        this.isValidForSession3 = isValidForSession3;
    }

    @Override
    public Boolean realmGet$isValidForSession4() {
        return isValidForSession4;
    }

    @Override
    public void realmSet$isValidForSession4(Boolean isValidForSession4) {
        this.isValidForSession4 = isValidForSession4;
    }

    @Override
    public Boolean realmGet$isValidForSession5() {
        return isValidForSession5;
    }

    @Override
    public void realmSet$isValidForSession5(Boolean isValidForSession5) {
        this.isValidForSession5 = isValidForSession5;
    }

    @Override
    public Boolean realmGet$isValidForSession6() {
        return isValidForSession6;
    }

    @Override
    public void realmSet$isValidForSession6(Boolean isValidForSession6) {
        this.isValidForSession6 = isValidForSession6;
    }

    @Override
    public Boolean realmGet$isValidForSession7() {
        return isValidForSession7;
    }

    @Override
    public void realmSet$isValidForSession7(Boolean isValidForSession7) {
        this.isValidForSession7 = isValidForSession7;
    }

    @Override
    public Boolean realmGet$isValidForSession8() {
        return isValidForSession8;
    }

    @Override
    public void realmSet$isValidForSession8(Boolean isValidForSession8) {
        this.isValidForSession8 = isValidForSession8;
    }

    @Override
    public Boolean realmGet$isValidForSession9() {
        return isValidForSession9;
    }

    @Override
    public void realmSet$isValidForSession9(Boolean isValidForSession9) {
        this.isValidForSession9 = isValidForSession9;
    }

    @Override
    public Boolean realmGet$isValidForSession10() {
        return isValidForSession10;
    }

    @Override
    public void realmSet$isValidForSession10(Boolean isValidForSession10) {
        this.isValidForSession10 = isValidForSession10;
    }

}
