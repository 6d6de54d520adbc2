/*
 * Realm-stored, XML-mapped note attached to an animal, keyed by an object GUID and shown in the
 * animal's event list. The form writes note type, comment and date through @FormSetter methods
 * tied to the NOTE_TYPE, NOTE_CONTENT and EVENT_DATE ids, and reads the date back formatted
 * through a @FormGetter. setAsPending fills in the animal, the GUID and a fixed lactation number.
 * copy builds an unsaved duplicate of the note content.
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

@Element(name = "AnimalNoteEvent")
public class AnimalNoteEventObject extends RealmObject implements Event, GatewayEventObject, TimestampSyncObject {
    @PrimaryKey
    @Element(name = "ObjectGuid")
    public String objectGuid;

    @Element(name = "Animal")
    public String animal;

    @Form(fieldId = NOTE_TYPE, formType = FormType.ComboBox, order = 1, hint = R.string.event_note_type)
    @Element(name = "NoteType")
    public String noteType;

    @Form(fieldId = NOTE_CONTENT, order = 2, hint = R.string.event_comment)
    @Element(name = "Comment")
    public String comment;

    @Element(name = "Description")
    public String description;

    @Element(name = "LactationNumber")
    public Integer lactationNumber;

    @Form(fieldId = EVENT_DATE, formType = FormType.DateField, order = 3, hint = R.string.event_date)
    @Element(name = "Timestamp")
    public String timestamp;

    @Element(name = "User")
    public Integer user;

    @Element(name = "UpdateDateTime")
    public String updateDateTime;

    public static final int NOTE_TYPE = 1;
    public static final int NOTE_CONTENT = 2;
    public static final int EVENT_DATE = 3;

    @FormSetter(fieldId = NOTE_CONTENT)
    public void setComment(String comment) {
        this.comment = comment;
    }

    @FormSetter(fieldId = NOTE_TYPE)
    public void setNoteType(String noteType) {
        this.noteType = noteType;
    }

    @FormSetter(fieldId = EVENT_DATE)
    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Shows the stored timestamp through DateParser.formatDate, while getDate returns the raw
     * string.
     */
    @FormGetter(fieldId = EVENT_DATE)
    public String getTimestamp(Realm realm) {
        return DateParser.formatDate(timestamp);
    }

    @Override
    public String getComment() {
        return comment;
    }

    @Override
    public Object setAnimal(String animal) {
        this.animal = animal;
        return this;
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
    public void setUser(Integer user) {
        this.user = user;
    }

    @Override
    public String getType() {
        return DelProTouchApplication.getStringFromRes(R.string.notes);
    }

    @Override
    public String getDate() {
        return timestamp;
    }

    /**
     * Looks up the user row whose userId matches the stored user number and returns its toString,
     * or an empty string when no row matches.
     */
    @Override
    public String getUser() {
        String name = "";
        // Opens its own default Realm and closes it before returning, so the name is copied into a
        // plain string first.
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
        return R.drawable.button_notes;
    }

    @Override
    public String getDescription() {
        return description;
    }

    /**
     * objectGuid is the primary key, so the guid passed in must not match a stored note.
     */
    @Override
    public void setAsPending(String guid, Integer key, String animalGuid) {
        this.animal = animalGuid;
        // Pending notes get the fixed lactation number 1000 instead of the copied value.
        this.lactationNumber = 1000;
        this.objectGuid = guid;
    }

    /**
     * The copy leaves objectGuid, animal and updateDateTime unset, so it carries only the note
     * content and needs a GUID, for example from setAsPending, before it can be stored.
     */
    @Override
    public GatewayEventObject copy() {
        AnimalNoteEventObject e = new AnimalNoteEventObject();
        e.comment = this.comment;
        e.description = this.description;
        e.lactationNumber = this.lactationNumber;
        e.noteType = this.noteType;
        e.timestamp = this.timestamp;
        e.user =this.user;
        return e;
    }
}
