/*
 * Holds one heat event for an animal as a Realm record keyed by objectGuid and mapped to a
 * HeatEvent XML element. Its four @Form fields are edited through getters and setters matched by
 * the HEAT_* ids. Date, sign and code are marked @ToUpdate alongside the key. The combo box
 * getters turn the stored sign and code strings into their code records, and the Event methods
 * supply list data. Pending records carry lactation number 1000, which hides the description; copy
 * clones every persisted field into a new instance.
 */
package com.bralador.delprotouch.model;

import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.R;
import com.bralador.delprotouch.dataprovider.HeatCodeProvider;
import com.bralador.delprotouch.dataprovider.HeatSignProvider;
import com.bralador.delprotouch.form.Form;
import com.bralador.delprotouch.form.FormGetter;
import com.bralador.delprotouch.form.FormSetter;
import com.bralador.delprotouch.form.FormType;
import com.bralador.delprotouch.model.interfaces.Event;
import com.bralador.delprotouch.model.interfaces.GatewayEventObject;
import com.bralador.delprotouch.model.interfaces.TimestampSyncObject;
import com.bralador.delprotouch.model.interfaces.UpdateObject;
import com.bralador.delprotouch.util.DateParser;
import com.bralador.gatewaycom.ToUpdate;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.simpleframework.xml.Element;

@Element(name = "HeatEvent")
public class HeatEventObject extends RealmObject implements Event, GatewayEventObject, TimestampSyncObject, UpdateObject {

    /**
     * The form order values differ from these ids: date 0, sign 1, code 2, comment 3.
     */
    public static final int HEAT_DATE = 1;
    public static final int HEAT_CODE = 2;
    public static final int HEAT_SIGN = 3;

    public static final int HEAT_COMMENT = 4;

    @ToUpdate(key = true)
    @PrimaryKey
    @Element(name = "ObjectGuid")
    public String objectGuid;

    @Element(name = "Animal")
    public String animal;

    @Element(name = "Description")
    public String description;

    @Element(name = "LactationNumber")
    public Integer lactationNumber;

    @Element(name = "User")
    public Integer user;

    @Form(fieldId = HEAT_DATE, hint = R.string.event_date, formType =FormType.DateField,order = 0)
    @ToUpdate
    @Element(name = "HeatDateTime")
    public String heatDateTime;

    @Form(fieldId = HEAT_CODE, hint = R.string.event_heat_code, formType =FormType.ComboBox, order = 2)
    @ToUpdate
    @Element(name = "HeatCode")
    public String heatCode;

    @Form(fieldId = HEAT_SIGN, hint = R.string.event_heat_sign, formType =FormType.ComboBox, order = 1)
    @ToUpdate
    @Element(name = "HeatSign")
    public String heatSign;

    @Form(fieldId = HEAT_COMMENT, hint = R.string.event_comment, formType =FormType.TextField, order = 3)
    @Element(name = "Comment")
    public String comment;

    @Element(name = "UpdateDateTime")
    public String updateDateTime;

    /**
     * Looks up the stored item code through HeatSignProvider on the caller's Realm and returns the
     * found record as Object for the combo box.
     */
    @FormGetter(fieldId = HEAT_SIGN)
    public Object getHeatSign(Realm realm){
        return new HeatSignProvider(realm).getHeatSign(heatSign);
    }

    @FormGetter(fieldId = HEAT_CODE)
    public Object getHeatCode(Realm realm){
        return new HeatCodeProvider(realm).getHeatCode(heatCode);
    }

    /**
     * toString yields the raw stored date string, not the formatted one from getHeatDateTime.
     */
    @Override
    public String toString() {
        return heatDateTime;
    }

    @Override
    public String getType() {
        return DelProTouchApplication.getStringFromRes(R.string.heat);
    }

    @Override
    public String getDate() {
        return heatDateTime;
    }

    /**
     * Opens its own default Realm and closes it on both paths, reading the name into a String
     * before closing; an unknown user id gives an empty string.
     */
    @Override
    public String getUser(){
        Realm realm = Realm.getDefaultInstance();
        UserObject userObject= realm.where(UserObject.class).equalTo("userId",user).findFirst();
        if(userObject != null){
            String userName = userObject.toString();
            realm.close();
            return userName;
        }
        realm.close();
        return "";
    }

    @Override
    public Integer getLactationNumber() {
        return lactationNumber;
    }

    @Override
    public Integer getIcon() {
        return R.drawable.button_heat;
    }

    /**
     * For example, after setAsPending the lactation number is 1000, so null is returned even if a
     * description is stored; any other number, such as 2, returns the stored description.
     */
    @Override
    public String getDescription() {
        // pending events are marked with lactation number 1000
        if(lactationNumber == 1000) return null;
        else return description;
    }

    @Override
    public String getComment() {
        return comment;
    }

    @FormSetter(fieldId = HEAT_CODE)
    public void setHeatCode(String heatCode){
        this.heatCode = heatCode;
    }
    @FormSetter(fieldId = HEAT_DATE)
    public void setHeatDateTime(String heatDateTime){
        this.heatDateTime = heatDateTime;
    }
    @FormGetter(fieldId = HEAT_DATE)
    public String getHeatDateTime(Realm realm){
        return DateParser.formatDate(heatDateTime);
    }
    @FormSetter(fieldId = HEAT_SIGN)
    public void setHeatSign(String heatSign){
        this.heatSign = heatSign;
    }
    @FormSetter(fieldId = HEAT_COMMENT)
    public void setComment(String comment){
        this.comment = comment;
    }

    @Override
    public String getAnimalGuid() {
        return animal;
    }

    @Override
    public Object getKeyOrGuid() {
        return objectGuid;
    }

    @Override
    public Object setAnimal(String animalGuid) {
        this.animal = animalGuid;
        return this;
    }

    public void setObjectGuid(String objectGuid) {
        this.objectGuid = objectGuid;
    }

    /**
     * Every persisted field is carried over, objectGuid included, so the new unmanaged instance
     * has the same primary key as its source; this differs from the group change copy, which
     * leaves the guid null.
     */
    @Override
    public HeatEventObject copy(){
        HeatEventObject newEvent = new HeatEventObject();
        newEvent.setObjectGuid(objectGuid);
        newEvent.setAnimal(animal);
        newEvent.lactationNumber = lactationNumber;
        newEvent.setUser(user);
        newEvent.setHeatDateTime(heatDateTime);
        newEvent.setHeatSign(heatSign);
        newEvent.setHeatCode(heatCode);
        newEvent.setComment(comment);
        newEvent.updateDateTime = updateDateTime;
        newEvent.description = description;
        return newEvent;
    }

    @Override
    public void setUser(Integer user) {
        this.user = user;
    }

    /**
     * The gateway key argument is not stored; the guid becomes the primary key and lactation
     * number 1000 marks the record pending.
     */
    @Override
    public void setAsPending(String guid,Integer gateWayKey, String animal) {
        this.animal = animal;
        this.lactationNumber = 1000;
        this.objectGuid = guid;
    }


    /**
     * This overload only sets the pending marker and leaves guid and animal unchanged.
     */
    @Override
    public void setAsPending() {
        this.lactationNumber = 1000;
    }

    public String realmGet$animal() {
        return animal;
    }

    public String realmGet$comment() {
        return comment;
    }

    public String realmGet$description() {
        return description;
    }

    public String realmGet$heatCode() {
        return heatCode;
    }

    public String realmGet$heatDateTime() {
        return heatDateTime;
    }

    public String realmGet$heatSign() {
        return heatSign;
    }

    public Integer realmGet$lactationNumber() {
        return lactationNumber;
    }

    public String realmGet$objectGuid() {
        return objectGuid;
    }

    public String realmGet$updateDateTime() {
        return updateDateTime;
    }

    public Integer realmGet$user() {
        return user;
    }
}
