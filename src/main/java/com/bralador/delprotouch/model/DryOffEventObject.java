/*
 * Stores one dry-off event in Realm and maps it to and from the gateway's DryOffEvent XML element.
 * It also exposes the event to the event list and the form layer. The form code reads and writes
 * the date, comment, diagnosis-and-treatment and group-change values through the annotated setters
 * and getters, matched by field id. The user name is looked up in the UserObject table each time
 * it is asked for. copy builds a new unmanaged object that carries only the entered comment and
 * date.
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
import com.bralador.delprotouch.model.interfaces.HealthWorkflowObject;
import com.bralador.delprotouch.model.interfaces.TimestampSyncObject;
import com.bralador.delprotouch.util.DateParser;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Calendar;
import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.simpleframework.xml.Element;

@Element(name = "DryOffEvent")
public class DryOffEventObject extends RealmObject implements Event, GatewayEventObject, TimestampSyncObject, GroupChangeWorkflowObject, HealthWorkflowObject {

    public static final int EVENT_DATE = 1;
    public static final int COMMENT = 2;
    public static final int DIAGNOSIS_AND_TREATMENT = 4;

    @Element(name = "ObjectGuid")
    @PrimaryKey
    public String objectGuid;

    @Override
    public Object getKeyOrGuid() {
        return objectGuid;
    }

    @Element(name = "Animal")
    public String animal;

    @Element(name = "DryOffDateTime")
    @Form(fieldId = EVENT_DATE, formType = FormType.DateField, order = 1, hint = R.string.event_date)
    public String dryOffDateTime;

    @Element(name = "Comment")
    @Form(fieldId = COMMENT, formType = FormType.TextField, order = 2, hint = R.string.event_comment)
    public String comment;

    @Element(name = "User")
    public Integer user;

    @Element(name = "LactationNumber")
    public Integer lactationNumber;

    @Element(name = "UpdateDateTime")
    public String updateDateTime;

    @Element(name = "IsLatest")
    public Boolean isLatest;

    @Form(fieldId = DIAGNOSIS_AND_TREATMENT, formType = FormType.List, listType = ListType.DiagnosesAndTreatment, order = 4)
    public DiagnosesAndTreatmentEventObject diagnosesAndTreatmentEvent;

    @Override
    @Nullable
    public Object getDiagnosesAndTreatmentEvent() {
        return diagnosesAndTreatmentEvent;
    }

    @Override
    @FormSetter(fieldId = DIAGNOSIS_AND_TREATMENT)
    public void setDiagnosesAndTreatmentEvent(Object diagnosesAndTreatmentEvent) {
        this.diagnosesAndTreatmentEvent = (DiagnosesAndTreatmentEventObject) diagnosesAndTreatmentEvent;
    }

    /**
     * fieldId and order are both 50, which puts this field after the date, comment and diagnosis
     * fields; the setter below must repeat the same literal.
     */
    @Form(fieldId = 50, formType = FormType.List, listType = ListType.Group, order = 50)
    public GroupChangeEventObject groupChangeEvent;

    @Override
    @NotNull
    public Object getGroupChangeEvent() {
        return groupChangeEvent;
    }

    @Override
    @FormSetter(fieldId = 50)
    public void setGroupChangeEvent(Object groupChangeEvent) {
        this.groupChangeEvent = (GroupChangeEventObject) groupChangeEvent;
    }

    @Override
    public void setUser(Integer user) {
        this.user = user;
    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public String getType() {
        return DelProTouchApplication.getStringFromRes(R.string.dry_off);
    }

    @Override
    public String getDate() {
        return dryOffDateTime;
    }

    @Override
    public String getUser() {
        // Opens its own default Realm and closes it on both paths. toString is called before close
        // because a managed UserObject cannot be read once its Realm is closed. An unmatched user
        // id gives an empty string.
        Realm realm = Realm.getDefaultInstance();
        UserObject user = realm.where(UserObject.class).equalTo("userId", this.user).findFirst();
        if (user != null) {
            String userString = user.toString();
            realm.close();
            return userString;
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
        return R.drawable.button_dryoff;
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
    public void setDryOffDateTime(String dryOffDateTime) {
        // The form value is stored one minute later than entered: an input parsed as 08:00 is
        // saved formatted as 08:01. The parsed Date must not be null, since Calendar.setTime reads
        // it directly.
        Date parsedDate = DateParser.parseToDateTime(dryOffDateTime);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsedDate);
        calendar.add(Calendar.MINUTE, 1);
        this.dryOffDateTime = DateParser.getFormDateTime(calendar.getTime());
    }

    @FormGetter(fieldId = EVENT_DATE)
    public String getDryOffDateTime(Realm realm) {
        // Returns the stored string reformatted for display by DateParser.formatDate, not the raw
        // stored value.
        return DateParser.formatDate(dryOffDateTime);
    }

    @Override
    public String getAnimalGuid() {
        return animal;
    }

    @Override
    public Object setAnimal(String guid) {
        animal = guid;
        return this;
    }

    @Override
    public void setAsPending(String eventGuid, Integer eventKey, String animalGuid) {
        // Marks the record as pending by binding it to the animal and event guids and setting
        // lactationNumber to the fixed value 1000.
        animal = animalGuid;
        lactationNumber = 1000;
        objectGuid = eventGuid;
    }

    @Override
    public GatewayEventObject copy() {
        // Only comment and dryOffDateTime are carried over; guid, animal, user, lactation and the
        // linked events stay null in the copy.
        DryOffEventObject dryOffEvent = new DryOffEventObject();
        dryOffEvent.comment = comment;
        dryOffEvent.dryOffDateTime = dryOffDateTime;
        return dryOffEvent;
    }
}
