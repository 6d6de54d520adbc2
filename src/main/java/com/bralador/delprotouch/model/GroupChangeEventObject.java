/*
 * Holds one group change event for an animal as a Realm record keyed by objectGuid and mapped to a
 * GroupChangeEvent XML element. A form reads and writes the date, new group and comment through
 * the @Form fields and the @FormGetter/@FormSetter methods that share their field ids. The Event
 * methods supply list data such as the type label, user name and icon. setAsPending and copy
 * prepare records on the device, while getUser and getNewGroup look up related records through
 * Realm.
 */
package com.bralador.delprotouch.model;

import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.R;
import com.bralador.delprotouch.dataprovider.AnimalGroupProvider;
import com.bralador.delprotouch.form.Form;
import com.bralador.delprotouch.form.FormGetter;
import com.bralador.delprotouch.form.FormSetter;
import com.bralador.delprotouch.form.FormType;
import com.bralador.delprotouch.model.interfaces.Event;
import com.bralador.delprotouch.model.interfaces.GatewayEventObject;
import com.bralador.delprotouch.model.interfaces.TimestampSyncObject;
import com.bralador.delprotouch.util.DateParser;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.simpleframework.xml.Element;

@Element(name = "GroupChangeEvent")
public class GroupChangeEventObject extends RealmObject implements Event, GatewayEventObject, TimestampSyncObject {

    public static final int EVENT_DATE = 1;
    public static final int NEW_GROUP = 2;

    public static final int COMMENT = 3;

    /**
     * The form shows this value formatted through DateParser in getGroupChangeDateTime, while
     * getDate returns the stored string unchanged.
     */
    @Form(fieldId = EVENT_DATE, hint = R.string.event_date, formType = FormType.DateField, readOnly = true, order = 1)
    @Element(name = "GroupChangeDateTime")
    public String groupChangeDateTime;

    @Form(fieldId = NEW_GROUP, hint = R.string.event_new_group, formType = FormType.ComboBox, order = 2)
    @Element(name = "NewGroup")
    public Integer newGroup;

    @Form(fieldId = COMMENT, hint = R.string.event_comment, formType = FormType.TextField, order = 3)
    @Element(name = "Comment")
    public String comment;

    @Element(name = "Animal")
    public String animal;

    @Element(name = "Description")
    public String description;

    @Element(name = "IsLatest")
    public Boolean isLatest;

    @Element(name = "LactationNumber")
    public Integer lactationNumber;

    @Element(name = "ObjectGuid")
    @PrimaryKey
    public String objectGuid;

    @Element(name = "OldGroup")
    public Integer oldGroup;

    @Element(name = "UpdateDateTime")
    public String updateDateTime;

    @Element(name = "User")
    public Integer user;

    @FormSetter(fieldId = 2)
    public void setNewGroup(Integer value){
        this.newGroup =value;
    }

    @FormSetter(fieldId = 1)
    public void setGroupChangeDateTime(String value){
        this.groupChangeDateTime =value;
    }

    @FormGetter(fieldId = 1)
    public String getGroupChangeDateTime(Realm realm){
        return DateParser.formatDate(groupChangeDateTime);
    }

    @FormSetter(fieldId = 3)
    public void setComment(String comment){this.comment = comment;}

    @Override
    public String getType() {
        return DelProTouchApplication.getStringFromRes(R.string.group_change);
    }

    @Override
    public String getDate() {
        return groupChangeDateTime;
    }

    @Override
    public void setUser(Integer user) {
        this.user = user;
    }

    /**
     * Resolves the stored group id into its group record through AnimalGroupProvider on the
     * caller's Realm; the no-argument getNewGroup returns the raw id instead.
     */
    @FormGetter(fieldId = 2)
    public AnimalGroupObject getNewGroup(Realm realm){
        return new AnimalGroupProvider(realm).getGroup(newGroup);
    }

    @Override
    public String getUser() {
        // Opens its own default Realm and closes it on both paths, reading the name into a String
        // before closing; an unknown user id gives an empty string.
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
        return R.drawable.button_group_change;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getComment() {
        return comment;
    }

    public Integer getNewGroup() {
        return newGroup;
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

    /**
     * Lactation number 1000 flags the record as pending and the guid becomes its primary key; the
     * key argument is not stored.
     */
    @Override
    public void setAsPending(String guid,Integer key, String animalGuid) {
        this.animal = animalGuid;
        this.lactationNumber = 1000;
        this.objectGuid = guid;
    }

    /**
     * Only the form-editable values (date, new group, comment) are copied into the new unmanaged
     * instance; guid, animal, user, lactation number and the rest stay null.
     */
    @Override
    public GatewayEventObject copy() {
        GroupChangeEventObject localVersion= new GroupChangeEventObject();
        localVersion.setGroupChangeDateTime(groupChangeDateTime);
        localVersion.setNewGroup(newGroup);
        localVersion.setComment(comment);
        return localVersion;
    }

    public Integer realmGet$newGroup() {
        return newGroup;
    }
}
