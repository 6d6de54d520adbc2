/*
 * Abortion event for one animal, stored in Realm and mapped to XML through @Element names. @Form
 * marks the date, comment and group change as form fields, and @FormSetter/@FormGetter with the
 * same fieldId bind each field to its accessor. The Event methods supply display values such as
 * type, icon, date and user name. GatewayEventObject and GroupChangeWorkflowObject let the event
 * be sent and let a group change event be attached to it.
 */
package com.bralador.delprotouch.model;

import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.R;
import com.bralador.delprotouch.form.Form;
import com.bralador.delprotouch.form.FormGetter;
import com.bralador.delprotouch.form.FormSetter;
import com.bralador.delprotouch.form.FormType;
import com.bralador.delprotouch.form.ListType;
import com.bralador.delprotouch.model.interfaces.Event;
import com.bralador.delprotouch.model.interfaces.GatewayEventObject;
import com.bralador.delprotouch.model.interfaces.GroupChangeWorkflowObject;
import com.bralador.delprotouch.model.interfaces.TimestampSyncObject;
import com.bralador.delprotouch.util.DateParser;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.jetbrains.annotations.NotNull;
import org.simpleframework.xml.Element;

@Element(name = "AbortionEvent")
public class AbortionEventObject extends RealmObject implements Event, GatewayEventObject, TimestampSyncObject, GroupChangeWorkflowObject {
    public  static final int EVENT_DATE = 1;
    public  static final int COMMENT = 2;

    @PrimaryKey
    @Element(name = "ObjectGuid")
    public String objectGuid;
    @Element(name = "Animal")
    public String animal;
    @Element(name = "IsLatest")
    public Boolean isLatest;
    @Element(name = "LactationChange")
    public Boolean lactationChange;
    @Element(name = "AbortionDateTime")
    @Form(fieldId = EVENT_DATE, formType = FormType.DateField, hint = R.string.event_date, order = 1)
    public String abortionDateTime;
    @Element(name = "Description")
    public String description;
    @Element(name = "Comment")
    @Form(fieldId = COMMENT, formType = FormType.TextField, hint = R.string.event_comment, order = 2)
    public String comment;
    @Element(name = "User")
    public Integer user;
    @Element(name = "UpdateDateTime")
    public String updateDateTime;
    @Element(name = "NewLactationNumber")
    public Integer newLactationNumber;

    /**
     * Field id 50 pairs this group change field with setGroupChangeEvent below.
     */
    @Form(fieldId = 50, order = 50, formType = FormType.List, listType = ListType.Group)
    public GroupChangeEventObject groupChangeEvent;

    @Override
    @FormSetter(fieldId = 50)
    public void setGroupChangeEvent(Object o) {
        // A null argument clears the field. Any object that is not a GroupChangeEventObject throws
        // ClassCastException at the cast.
        this.groupChangeEvent = (GroupChangeEventObject) o;
    }

    @NotNull
    @Override
    public Object getGroupChangeEvent() {
        return groupChangeEvent;
    }

    @Override
    public String getType() {
        // The type shown is the localized string for the abortion resource, not a fixed text.
        return DelProTouchApplication.getStringFromRes(R.string.abortion);
    }

    @Override
    public String getDate() {
        return abortionDateTime;
    }

    @Override
    public String getUser() {
        // Opens the default Realm, looks up the user whose userId equals the stored id, and closes
        // the Realm on both return paths. If no user matches, an empty string is returned.
        Realm realm = Realm.getDefaultInstance();
        UserObject userObject = realm.where(UserObject.class).equalTo("userId", user).findFirst();
        if (userObject != null) {
            String user = userObject.toString();
            realm.close();
            return user;
        }
        realm.close();
        return "";
    }

    @Override
    public Integer getLactationNumber() {
        return newLactationNumber;
    }

    @Override
    public Integer getIcon() {
        return R.drawable.button_abortion;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getComment() {
        return comment;
    }

    @FormSetter(fieldId = COMMENT)
    public void setComment(String comment) {
        this.comment = comment;
    }

    @FormSetter(fieldId = EVENT_DATE)
    public void setAbortionDateTime(String abortionDateTime) {
        this.abortionDateTime = abortionDateTime;
    }

    /**
     * The Realm parameter is unused. The setter stores the raw string it is given, while this
     * getter returns it passed through DateParser.formatDate.
     */
    @FormGetter(fieldId = EVENT_DATE)
    public String getAbortionDateTime(Realm realm) {
        return DateParser.formatDate(this.abortionDateTime);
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
    public AbortionEventObject setAnimal(String animalGuid) {
        this.animal = animalGuid;
        return this;
    }

    @Override
    public GatewayEventObject copy() {
        return null;
    }

    @Override
    public void setAsPending(String objectGuid, Integer key, String animalGuid) {
        this.animal = animalGuid;
        this.newLactationNumber = 1000;
        this.objectGuid = objectGuid;
    }

    @Override
    public void setUser(Integer userId) {
        this.user = userId;
    }

}
