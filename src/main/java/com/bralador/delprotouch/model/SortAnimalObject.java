/*
 * Holds one animal's sort setting, read from a "SortAnimal" XML element and stored in Realm under
 * its key. A form combo box edits its sort area. The form layer reaches that field through fieldId
 * SORT_AREA_NUMBER: it writes the number with setSortAreaNumber and reads it back as an area
 * object from SortAreaProvider. Fields marked @ToUpdate take part in updates, and key is flagged
 * as the identifying one. copy builds a minimal event object, and the animal guid is resolved
 * indirectly through the milk setting record.
 */
package com.bralador.delprotouch.model;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.dataprovider.SortAreaProvider;
import com.bralador.delprotouch.form.Form;
import com.bralador.delprotouch.form.FormGetter;
import com.bralador.delprotouch.form.FormSetter;
import com.bralador.delprotouch.form.FormType;
import com.bralador.delprotouch.model.interfaces.GatewayEventObject;
import com.bralador.delprotouch.model.interfaces.TimestampSyncObject;
import com.bralador.delprotouch.model.interfaces.UpdateObject;
import com.bralador.gatewaycom.ToUpdate;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.simpleframework.xml.Element;

@Element(name = "SortAnimal")
public class SortAnimalObject extends RealmObject implements TimestampSyncObject, UpdateObject, GatewayEventObject {

    /**
     * The form annotation on sortAreaNumber, the setter and the getter all use this id; they must
     * share the same value to be paired.
     */
    public static final int SORT_AREA_NUMBER = 0;

    @Element(name = "AnimalMilkSetting")
    public Integer animalMilkSetting;
    @ToUpdate(key = true)
    @Element(name = "Key")
    @PrimaryKey
    public Integer key;
    @Element(name = "LastUpdatedTime")
    public String lastUpdatedTime;
    public boolean pending;
    @Form(fieldId = SORT_AREA_NUMBER, order = 0, hint = R.string.event_sort_area, formType = FormType.ComboBox)
    @Element(name = "SortAreaNumber")
    @ToUpdate
    public Integer sortAreaNumber;
    @Element(name = "SortOnce")
    @ToUpdate
    public Boolean sortOnce;

    @Override
    public void setAsPending(String guid, Integer key, String animalGuid) {
        setAsPending();
    }

    /**
     * Provides a new object carrying only the sort area number, to launch events.
     *
     * @return A mapped new object.
     */
    @Override
    public GatewayEventObject copy() {
        // Only sortAreaNumber is carried over; key, sortOnce, animalMilkSetting and pending stay
        // at their defaults in the copy.
        SortAnimalObject copy = new SortAnimalObject();
        copy.setSortAreaNumber(sortAreaNumber);
        return copy;
    }

    /**
     * This method is provided by an interface only. No use for this kind of object.
     *
     * @param arg0 Optional arguments consisted of key or guid.
     * @return Always null.
     */
    @Override
    public Object setAnimal(String arg0) {
        return null;
    }

    /**
     * Looks up the animal guid through this object's animalMilkSetting field.
     *
     * @return The animal guid, or null if no matching milk setting exists.
     */
    @Override
    public String getAnimalGuid() {
        // Opens the default Realm for this lookup and closes it before returning. The guid is read
        // out first because a managed object cannot be used after its Realm is closed.
        Realm realm = Realm.getDefaultInstance();
        AnimalMilkSettingObject animalMilkSettingObject = realm.where(AnimalMilkSettingObject.class)
                .equalTo("key", this.animalMilkSetting).findFirst();
        String guid = null;
        if (animalMilkSettingObject != null) {
            guid = animalMilkSettingObject.getAnimalGuid();
        }
        realm.close();
        return guid;
    }

    /**
     * @return The primary key of this object.
     */
    @Override
    public Object getKeyOrGuid() {
        return key;
    }

    @FormSetter(fieldId = SORT_AREA_NUMBER)
    public void setSortAreaNumber(Integer sortAreaNumber) {
        this.sortAreaNumber = sortAreaNumber;
    }

    @FormGetter(fieldId = SORT_AREA_NUMBER)
    public Object getSortArea(Realm realm) {
        // Needs an open Realm from the caller to build the provider, which turns the stored number
        // into the area object the combo box shows.
        return new SortAreaProvider(realm).getSortArea(this.sortAreaNumber);
    }

    @Override
    public void setAsPending() {
        pending = true;
    }

    @Override
    public void setUser(Integer userId) {
    }

    /**
     * Plain accessors returning the fields directly; only pending, sortAreaNumber and sortOnce
     * have matching realmSet$ methods.
     */
    public Integer realmGet$animalMilkSetting() {
        return animalMilkSetting;
    }

    public Integer realmGet$key() {
        return key;
    }

    public String realmGet$lastUpdatedTime() {
        return lastUpdatedTime;
    }

    public boolean realmGet$pending() {
        return pending;
    }

    public Integer realmGet$sortAreaNumber() {
        return sortAreaNumber;
    }

    public Boolean realmGet$sortOnce() {
        return sortOnce;
    }

    public void realmSet$pending(boolean pending) {
        this.pending = pending;
    }

    public void realmSet$sortAreaNumber(Integer sortAreaNumber) {
        this.sortAreaNumber = sortAreaNumber;
    }

    public void realmSet$sortOnce(Boolean sortOnce) {
        this.sortOnce = sortOnce;
    }
}
