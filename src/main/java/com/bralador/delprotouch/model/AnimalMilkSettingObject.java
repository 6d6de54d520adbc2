/*
 * Realm-stored, XML-mapped milk setting for one animal that holds four remind-code switches under
 * an integer key. Each switch is a form field, and a matching @FormGetter shows it as "On" or
 * "Off". @ToUpdate marks the key and the four switches for update handling. The class takes part
 * in the gateway event interfaces, but its setUser, both setAsPending variants and copy do no
 * work. A pending flag sits beside each remind code and is read and written through the
 * realmGet$/realmSet$ accessors.
 */
package com.bralador.delprotouch.model;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.form.Form;
import com.bralador.delprotouch.form.FormGetter;
import com.bralador.delprotouch.form.FormType;
import com.bralador.delprotouch.model.interfaces.GatewayEventObject;
import com.bralador.delprotouch.model.interfaces.TimestampSyncObject;
import com.bralador.delprotouch.model.interfaces.UpdateObject;
import com.bralador.gatewaycom.ToUpdate;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.simpleframework.xml.Element;

@Element(name = "AnimalMilkSetting")
public class AnimalMilkSettingObject extends RealmObject implements TimestampSyncObject, UpdateObject, GatewayEventObject {
    @Element(name = "Animal")
    public String animal;

    @PrimaryKey
    @ToUpdate(key = true)
    @Element(name = "Key")
    public Integer key;

    @Form(fieldId = 1, formType = FormType.TextField, order = 1, hint = R.string.remind_code_1)
    @ToUpdate
    @Element(name = "RemindCode1")
    public Boolean remindCode1;

    @Form(fieldId = 2, formType = FormType.TextField, order = 2, hint = R.string.remind_code_2)
    @ToUpdate
    @Element(name = "RemindCode2")
    public Boolean remindCode2;

    @Form(fieldId = 3, formType = FormType.TextField, order = 3, hint = R.string.remind_code_3)
    @ToUpdate
    @Element(name = "RemindCode3")
    public Boolean remindCode3;

    @Form(fieldId = 4, formType = FormType.TextField, order = 4, hint = R.string.remind_code_4)
    @ToUpdate
    @Element(name = "RemindCode4")
    public Boolean remindCode4;

    public boolean pendingCode1;
    public boolean pendingCode2;
    public boolean pendingCode3;
    public boolean pendingCode4;

    public static final int REMIND_CODE_1 = 1;
    public static final int REMIND_CODE_2 = 2;
    public static final int REMIND_CODE_3 = 3;
    public static final int REMIND_CODE_4 = 4;

    @Override
    public Object setAnimal(String guid) {
        this.animal = guid;
        return this;
    }

    @Override
    public String getAnimalGuid() {
        return animal;
    }

    /**
     * The integer key, not a GUID, identifies a setting.
     */
    @Override
    public Object getKeyOrGuid() {
        return key;
    }

    /**
     * This and setAsPending() both leave the object unchanged.
     */
    @Override
    public void setUser(Integer user) {
        ;
    }

    @Override
    public void setAsPending() {
        ;
    }

    /**
     * Each of the four getters ignores its realm argument and unboxes its Boolean, so that remind
     * code must be non-null before the form reads it; true shows "On" and false shows "Off".
     */
    @FormGetter(fieldId = 1)
    public String getRemindCode1(Realm realm) {
        return remindCode1?"On":"Off";
    }

    @FormGetter(fieldId = 2)
    public String getRemindCode2(Realm realm) {
        return remindCode2?"On":"Off";
    }

    @FormGetter(fieldId = 3)
    public String getRemindCode3(Realm realm) {
        return remindCode3?"On":"Off";
    }

    @FormGetter(fieldId = 4)
    public String getRemindCode4(Realm realm) {
        return remindCode4?"On":"Off";
    }

    /**
     * Unlike the event classes, this stores no animal, key or guid here.
     */
    @Override
    public void setAsPending(String guid, Integer key, String animalGuid) {
        //Do Nothing
    }

    /**
     * Returns null rather than a new instance, so callers of copy get no object back for this
     * type.
     */
    @Override
    public GatewayEventObject copy() {
        return null;
    }

    public String realmGet$animal() {
        return animal;
    }

    public Integer realmGet$key() {
        return key;
    }

    public boolean realmGet$pendingCode1() {
        return pendingCode1;
    }

    public boolean realmGet$pendingCode2() {
        return pendingCode2;
    }

    public boolean realmGet$pendingCode3() {
        return pendingCode3;
    }

    public boolean realmGet$pendingCode4() {
        return pendingCode4;
    }

    public Boolean realmGet$remindCode1() {
        return remindCode1;
    }

    public Boolean realmGet$remindCode2() {
        return remindCode2;
    }

    public Boolean realmGet$remindCode3() {
        return remindCode3;
    }

    public Boolean realmGet$remindCode4() {
        return remindCode4;
    }

    /**
     * Setters in Realm's realmSet$ naming that write the public fields directly, with no
     * conversion.
     */
    public void realmSet$pendingCode1(boolean pendingCode1) {
        this.pendingCode1 = pendingCode1;
    }

    public void realmSet$pendingCode2(boolean pendingCode2) {
        this.pendingCode2 = pendingCode2;
    }

    public void realmSet$pendingCode3(boolean pendingCode3) {
        this.pendingCode3 = pendingCode3;
    }

    public void realmSet$pendingCode4(boolean pendingCode4) {
        this.pendingCode4 = pendingCode4;
    }

    public void realmSet$remindCode1(Boolean remindCode1) {
        this.remindCode1 = remindCode1;
    }

    public void realmSet$remindCode2(Boolean remindCode2) {
        this.remindCode2 = remindCode2;
    }

    public void realmSet$remindCode3(Boolean remindCode3) {
        this.remindCode3 = remindCode3;
    }

    public void realmSet$remindCode4(Boolean remindCode4) {
        this.remindCode4 = remindCode4;
    }
}
