/*
 * Realm-stored, XML-mapped BCS event for one animal, keyed by an integer and shown in the animal's
 * event list. The form writes date, value and comment through @FormSetter methods tied to the
 * EVENT_DATE, BCS_VALUE and COMMENT ids, and reads the date back formatted. setAsPending fills in
 * the animal, the key and a fixed lactation number. copy duplicates the event data without key or
 * animal.
 */
package com.bralador.delprotouch.model;

import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.R;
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

@Element(name = "BCSEvent")
public class BCSEventObject extends RealmObject implements Event, GatewayEventObject, TimestampSyncObject {

    @Element(name = "Animal")
    public String animal;

    @Form(fieldId = EVENT_DATE, formType = FormType.DateField, order = 1, hint = R.string.event_date)
    @Element(name = "BCSDateTime")
    public String bCSDateTime;

    /**
     * The value is a Float picked from a combo box and stored through setbCSValue.
     */
    @Form(fieldId = BCS_VALUE, formType = FormType.ComboBox, order = 2, hint = R.string.bcs_value)
    @Element(name = "BCSValue")
    public Float bCSValue;

    @Form(fieldId = COMMENT, formType = FormType.TextField, order = 3, hint = R.string.event_comment)
    @Element(name = "Comment")
    public String comment;

    @Element(name = "Description")
    public String description;

    @PrimaryKey
    @Element(name = "Key")
    public Integer key;

    @Element(name = "LactationNumber")
    public Integer lactationNumber;

    @Element(name = "UpdateDateTime")
    public String updateDateTime;

    @Element(name = "User")
    public Integer user;

    /**
     * These ids are numbered per class: EVENT_DATE is 1 here but 3 in AnimalNoteEventObject.
     */
    public static final int EVENT_DATE = 1;
    public static final int BCS_VALUE = 2;
    public static final int COMMENT = 3;

    @FormSetter(fieldId = EVENT_DATE)
    public void setDate(String date) {
        this.bCSDateTime = date;
    }

    /**
     * Formats bCSDateTime for display, while getDate hands out the raw stored string.
     */
    @FormGetter(fieldId = EVENT_DATE)
    public String getbCSDateTime(Realm realm) {
        return DateParser.formatDate(bCSDateTime);
    }

    @FormSetter(fieldId = COMMENT)
    public void setComment(String comment) {
        this.comment = comment;
    }

    @FormSetter(fieldId = BCS_VALUE)
    public void setbCSValue(Float bCSValue) {
        this.bCSValue = bCSValue;
    }

    /**
     * Unlike notes, these events are identified by the integer key, which becomes the primary key
     * here; the lactation number is fixed at 1000, as it is for pending notes.
     */
    @Override
    public void setAsPending(String guid, Integer key, String animalGuid) {
        this.animal = animalGuid;
        this.lactationNumber = 1000;
        this.key = key;
    }

    @Override
    public Object setAnimal(String guid) {
        animal = guid;
        return this;
    }

    @Override
    public String getAnimalGuid() {
        return animal;
    }

    /**
     * Returns the integer primary key as the identifier, where the note event returns its GUID.
     */
    @Override
    public Object getKeyOrGuid() {
        return key;
    }

    @Override
    public void setUser(Integer user) {
        this.user = user;
    }

    @Override
    public String getType() {
        return DelProTouchApplication.getStringFromRes(R.string.bcs_tab);
    }

    @Override
    public String getDate() {
        return bCSDateTime;
    }

    /**
     * Same lookup as the note event: it opens and closes a default Realm and returns the matching
     * user's toString, or an empty string when no user matches.
     */
    @Override
    public String getUser() {
        String name = "";
        Realm realm = Realm.getDefaultInstance();
        UserObject u = realm.where(UserObject.class).equalTo("userId", user).findFirst();
        if (u != null) {
            name = u.toString();
        }
        realm.close();
        return name;
    }

    @Override
    public Integer getLactationNumber() {
        return lactationNumber;
    }

    @Override
    public Integer getIcon() {
        return R.drawable.button_bcs;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getComment() {
        return comment;
    }

    /**
     * The copy has a null key, animal and updateDateTime, so it needs a key, for example from
     * setAsPending, before it can be stored under the key primary key.
     */
    @Override
    public GatewayEventObject copy() {
        BCSEventObject bcs = new BCSEventObject();
        bcs.bCSDateTime = this.bCSDateTime;
        bcs.bCSValue = this.bCSValue;
        bcs.comment = this.comment;
        bcs.description = this.description;
        bcs.lactationNumber = this.lactationNumber;
        bcs.user = this.user;
        return bcs;
    }
}
