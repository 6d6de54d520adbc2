/*
 * A cull decision event stored in Realm and mapped to XML elements through Simple XML annotations.
 * Four of its fields are bound to a generated form through @Form and matching @FormSetter methods.
 * Through the Event interface it supplies what a list displays: a localized type label, the cull
 * decision icon, the raw event date, the comment, and a user name looked up in Realm. The
 * GatewayEventObject methods attach the event to an animal by GUID and set its pending state.
 */
package com.bralador.delprotouch.model;

import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.R;
import com.bralador.delprotouch.form.Form;
import com.bralador.delprotouch.form.FormSetter;
import com.bralador.delprotouch.form.FormType;
import com.bralador.delprotouch.model.interfaces.Event;
import com.bralador.delprotouch.model.interfaces.GatewayEventObject;
import com.bralador.delprotouch.model.interfaces.TimestampSyncObject;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.simpleframework.xml.Element;

@Element(name = "EventCull")
public class CullEventObject extends RealmObject implements Event, GatewayEventObject, TimestampSyncObject {
    @PrimaryKey
    @Element(name = "ObjectGuid")
    public String objectGuid;

    @Element(name = "Animal")
    public String animal;

    public static final int EXPECTED_CULL_DATE = 1;
    /**
     * Expected cull date is the only field marked required = false, and its form order places it
     * second, after the event date.
     */
    @Element(name = "ExpectedCullDate")
    @Form(fieldId = EXPECTED_CULL_DATE, formType = FormType.DateField, hint = R.string.event_expected_cull_date, order = 2, required = false)
    public String expectedCullDate;

    public static final int CULL_REASON_1 = 2;
    @Element(name = "CullReason1")
    @Form(fieldId = CULL_REASON_1, formType = FormType.ComboBox, hint = R.string.event_cull_reason, order = 3)
    public String cullReason1;
    /**
     * The second cull reason maps to XML but has no form binding or setter in this class.
     */
    @Element(name = "CullReason2")
    public String cullReason2;
    public static final int EVENT_DATE = 3;
    @Element(name = "EventDate")
    @Form(fieldId = EVENT_DATE, formType = FormType.DateField, hint = R.string.event_date, order = 1)
    public String eventDate;
    public static final int COMMENT = 4;
    @Element(name = "Comment")
    @Form(fieldId = COMMENT, formType = FormType.TextField, hint = R.string.event_comment, order = 4)
    public String comment;

    @Element(name = "Description")
    public String description;

    @Element(name = "LactationNumber")
    public Integer lactationNumber;

    @Element(name = "User")
    public Integer user;

    @Element(name = "UpdateDateTime")
    public String updateDateTime;

    @SuppressWarnings("unused")
    public CullEventObject() {

    }

    @FormSetter(fieldId = CULL_REASON_1)
    public void setCullReason1(String cullReason1) {
        this.cullReason1 = cullReason1;
    }

    @FormSetter(fieldId = EXPECTED_CULL_DATE)
    public void setExpectedCullDate(String expectedCullDate) {
        this.expectedCullDate = expectedCullDate;
    }

    @FormSetter(fieldId = EVENT_DATE)
    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }

    @FormSetter(fieldId = COMMENT)
    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getType() {
        return DelProTouchApplication.getStringFromRes(R.string.cull_decision);
    }

    /**
     * Returns eventDate as stored, without formatting.
     */
    public String getDate() {
        return eventDate;
    }

    public String getUser() {
        // Looks up the stored user id in UserObject in the default Realm. The string is built
        // before close because a managed object cannot be read after its Realm is closed. No match
        // returns an empty string, and both paths close the Realm.
        Realm realm = Realm.getDefaultInstance();
        UserObject user = realm.where(UserObject.class).equalTo("userId", this.user).findFirst();

        if (user != null) {
            String userstr = user.toString();
            realm.close();
            return userstr;
        }
        realm.close();
        return "";
    }

    public Integer getLactationNumber() {
        return lactationNumber;
    }

    public Integer getIcon() {
        return R.drawable.button_cull_decision;
    }

    public String getDescription() {
        return description;
    }

    public String getComment() {
        return comment;
    }

    public String getAnimalGuid() {
        return animal;
    }

    /**
     * The primary key here is the GUID string, returned as Object for the GatewayEventObject
     * contract.
     */
    public Object getKeyOrGuid() {
        return objectGuid;
    }

    @Override
    public Object setAnimal(String animalGuid) {
        this.animal = animalGuid;
        return this;
    }

    @Override
    public void setAsPending(String objectGuid, Integer key, String animalGuid) {
        this.animal = animalGuid;
        this.lactationNumber = 1000;
        this.objectGuid = objectGuid;
    }

    @Override
    public void setUser(Integer userId) {
        this.user = userId;
    }

    @Override
    public GatewayEventObject copy() {
        return null;
    }
}
