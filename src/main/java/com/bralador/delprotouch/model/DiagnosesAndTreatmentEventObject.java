/*
 * Holds one diagnosis-and-treatment event of an animal as a Realm record that is also mapped to
 * XML elements and to an edit form. Each form field is tied by a shared field id to a @FormSetter
 * and, for some fields, a @FormGetter, so the form writes raw codes and reads back DiagnosisObject
 * and TreatmentObject values resolved through providers on the Realm passed in. Drug usages are
 * replaced as a whole list and given fresh keys. The event interfaces read the stored fields for
 * display and sync, and the default Realm is opened and closed inside the two methods that need
 * their own lookup.
 */
package com.bralador.delprotouch.model;

import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.R;
import com.bralador.delprotouch.dataprovider.DiagnosisProvider;
import com.bralador.delprotouch.dataprovider.TreatmentProvider;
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

import io.realm.DiagnosesAndTreatmentEventObjectRealmProxyInterface;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.simpleframework.xml.Element;

/**
 * A diagnosis and treatment event of an animal.
 */
@Element(name = "DiagnosesAndTreatmentEvent")
public class DiagnosesAndTreatmentEventObject extends RealmObject implements Event, GatewayEventObject, TimestampSyncObject, GroupChangeWorkflowObject, DiagnosesAndTreatmentEventObjectRealmProxyInterface {
    public static final int EVENT_DATE = 1;
    public static final int DIAGNOSIS = 2;
    public static final int TREATMENT = 4;
    public static final int DRUGS_USAGE = 5;
    public static final int COMMENT = 6;

    public static final int TREATMENT_END_DATE = 7;


    /**
     * Primary key; setAsPending stores the client key here, and copy does not carry it over.
     */
    @PrimaryKey
    @Element(name = "Key")
    public Integer key;
    @Form(fieldId = EVENT_DATE, formType = FormType.DateField, order = 1, hint = R.string.event_date)
    @Element(name = "AilmentDateTime")
    public String ailmentDateTime;
    /**
     * Stored as a code; getDiagnosisObject resolves it into a DiagnosisObject through
     * DiagnosisProvider.
     */
    @Form(fieldId = DIAGNOSIS, formType = FormType.ComboBox, order = 2, hint = R.string.event_diagnosis)
    @Element(name = "Diagnosis")
    public String diagnosis;
    /**
     * Treatment code, resolved by getTreatmentObject through TreatmentProvider.
     */
    @Form(fieldId = TREATMENT, formType = FormType.ComboBox, order = 5, hint = R.string.event_treatment)
    @Element(name = "Treatment")
    public Integer treatment;
    /**
     * Drug usages of this event, with no XML element declared; the constructor sets an empty list
     * so a newly built instance starts with a non-null list for the setter and getters.
     */
    @Form(fieldId = DRUGS_USAGE, formType = FormType.List, order = 8, hint = R.string.event_add_drug)
    public RealmList<HealthEventDrugUsageObject> mHealthEventDrugUsageObjects;
    @Form(fieldId = COMMENT, formType = FormType.TextField, order = 6, hint = R.string.event_comment)
    @Element(name = "Comment")
    public String comment;
    @Element(name = "Animal")
    public String animal;
    @Element(name = "Description")
    public String description;
    @Element(name = "LactationNumber")
    public Integer lactationNumber;
    @Element(name = "User")
    public Integer user;
    @Element(name = "MeatWaitEndDate")
    public String meatWaitEndDate;
    @Element(name = "UpdateDateTime")
    public String updateDateTime;
    /**
     * Field id 50 is written as a literal here and in setGroupChangeEvent; both must stay equal
     * for the form to reach the setter.
     */
    @Form(fieldId = 50, formType = FormType.List, order = 7, listType = ListType.Group)
    public GroupChangeEventObject groupChangeEvent;
    @Form(fieldId = TREATMENT_END_DATE, formType = FormType.TextField, order = 6, hint = R.string
            .event_treatment_end_date, readOnly = true)
    @Ignore
    public String treatmentEndDate;

    public DiagnosesAndTreatmentEventObject() {
        super();
        realmSet$mHealthEventDrugUsageObjects(new RealmList<HealthEventDrugUsageObject>());
    }

    @Override
    @FormSetter(fieldId = 50)
    public void setGroupChangeEvent(Object groupChangeEvent) {
        realmSet$groupChangeEvent((GroupChangeEventObject) groupChangeEvent);
    }

    @Override
    @NotNull
    public Object getGroupChangeEvent() {
        return realmGet$groupChangeEvent();
    }

    @FormSetter(fieldId = TREATMENT_END_DATE)
    public void setTreatmentEndDate(String treatmentEndDate) {
        this.treatmentEndDate = treatmentEndDate;
    }

    @FormSetter(fieldId = EVENT_DATE)
    public void setAilmentDateTime(String ailmentDateTime) {
        realmSet$ailmentDateTime(ailmentDateTime);
    }

    @FormGetter(fieldId = EVENT_DATE)
    public String getAilmentDateTime(Realm realm) {
        return DateParser.formatDate(realmGet$ailmentDateTime());
    }

    /**
     * Set the Diagnosis.
     *
     * @param diagnosis the code of the Diagnosis.
     */
    @FormSetter(fieldId = DIAGNOSIS)
    public void setDiagnosis(String diagnosis) {
        realmSet$diagnosis(diagnosis);
    }

    /**
     * Get the Diagnosis.
     *
     * @return the Diagnosis object.
     */
    @FormGetter(fieldId = DIAGNOSIS)
    public DiagnosisObject getDiagnosisObject(Realm realm) {
        DiagnosisProvider diagnosisProvider = new DiagnosisProvider(realm);
        DiagnosisObject diagnosisObject = diagnosisProvider.getDiagnosis(realmGet$diagnosis());
        return diagnosisObject;
    }

    /**
     * Set the Treatment.
     *
     * @param treatment the code of the Treatment.
     */
    @FormSetter(fieldId = TREATMENT)
    public void setTreatment(Integer treatment) {
        realmSet$treatment(treatment);
    }

    @FormGetter(fieldId = TREATMENT)
    public Object getTreatmentObject(Realm realm) {
        TreatmentProvider treatmentProvider = new TreatmentProvider(realm);
        TreatmentObject treatmentObject = treatmentProvider.getTreatment(realmGet$treatment());
        return treatmentObject;
    }

    /**
     * Replaces the list rather than merging: the stored list is cleared, then each passed usage is
     * renumbered and appended in order. The minimum key over all stored HealthEventDrugUsageObject
     * records is read once, on the first item, and each item takes the next lower value, so keys
     * within one call do not repeat. Example: a stored minimum of 3 gives keys 2, 1, 0 for three
     * items; a minimum of -5 gives -6, -7. An empty input only clears the list.
     */
    @FormSetter(fieldId = DRUGS_USAGE)
    public void setHealthEventDrugUsageObjects(List<HealthEventDrugUsageObject> healthEventDrugUsageObjects) {
        realmGet$mHealthEventDrugUsageObjects().clear();
        // A separate default Realm is opened just for the minimum query and closed at the end of
        // the method.
        final Realm realm = Realm.getDefaultInstance();
        Integer lowestKey = null;
        for (HealthEventDrugUsageObject drugUsage : healthEventDrugUsageObjects) {
            if (lowestKey == null) {
                try {
                    // new drug usages get negative keys below the lowest stored key
                    lowestKey = realm.where(HealthEventDrugUsageObject.class).min
                            ("key").intValue();
                } catch (NullPointerException ex) {
                    // With no stored drug usages the minimum is null and intValue throws, so
                    // counting starts from 0 and the first key becomes -1.
                    ex.printStackTrace();
                    lowestKey = 0;
                }
            }
            lowestKey = lowestKey -1;
            drugUsage.realmSet$key(lowestKey);
            realmGet$mHealthEventDrugUsageObjects().add(drugUsage);
        }
        realm.close();
    }


    @FormGetter(fieldId = DRUGS_USAGE)
    public List<HealthEventDrugUsageObject> getHealthEventDrugUsageObjects(Realm realm) {
        return realmGet$mHealthEventDrugUsageObjects();
    }

    /**
     * Set the free comment.
     *
     * @param comment the free comment.
     */
    @FormSetter(fieldId = COMMENT)
    public void setComment(String comment) {
        realmSet$comment(comment);
    }

    /**
     * Returns the same list as the form getter, for callers that have no Realm to pass.
     */
    public List<HealthEventDrugUsageObject> getHealthEventDrugUsageObjects() {
        return realmGet$mHealthEventDrugUsageObjects();
    }

    @Override
    public String getType() {
        return DelProTouchApplication.getStringFromRes(R.string.diagnosis_treatment);
    }

    @Override
    public String getDate() {
        return realmGet$ailmentDateTime();
    }

    @Override
    public String getUser() {
        if (realmGet$user() == null) {
            return "";
        }
        Realm realm = Realm.getDefaultInstance();
        UserObject userObject = realm.where(UserObject.class).equalTo("userId", realmGet$user
                ()).findFirst();
        if (userObject != null) {
            // The text is read before close because a managed Realm object cannot be read once its
            // Realm is closed.
            String currentUser = userObject.toString();
            realm.close();
            return currentUser;
        }
        realm.close();
        return "";
    }

    @Override
    public Integer getLactationNumber() {
        return realmGet$lactationNumber();
    }

    @Override
    public Integer getIcon() {
        return R.drawable.button_diagnosis_treatment;
    }

    @Override
    public String getDescription() {
        return realmGet$description();
    }

    @Override
    public String getComment() {
        return realmGet$comment();
    }

    @Override
    public String getAnimalGuid() {
        return realmGet$animal();
    }

    @Override
    public Object getKeyOrGuid() {
        return realmGet$key();
    }

    @Override
    public Object setAnimal(String animal) {
        realmSet$animal(animal);
        return this;
    }

    @Override
    public void setAsPending(String guid, Integer clientKey, String animalGuid) {
        realmSet$animal(animalGuid);
        realmSet$lactationNumber(1000);
        realmSet$key(clientKey);
    }

    @Override
    public GatewayEventObject copy() {
        DiagnosesAndTreatmentEventObject o = new DiagnosesAndTreatmentEventObject();
        o.realmSet$ailmentDateTime(realmGet$ailmentDateTime());
        o.realmSet$comment(realmGet$comment());
        o.realmSet$diagnosis(realmGet$diagnosis());
        o.realmSet$treatment(realmGet$treatment());
        o.realmSet$groupChangeEvent(realmGet$groupChangeEvent());
        return o;
    }

    @Override
    public void setUser(Integer userId) {
        realmSet$user(userId);
    }

    public Integer getTreatment() {
        return realmGet$treatment();
    }

    public String getDiagnosis() {
        return realmGet$diagnosis();
    }

    @Override
    public String realmGet$ailmentDateTime() {
        return ailmentDateTime;
    }

    @Override
    public String realmGet$animal() {
        return animal;
    }

    @Override
    public String realmGet$comment() {
        return comment;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$diagnosis() {
        return diagnosis;
    }

    @Override
    public GroupChangeEventObject realmGet$groupChangeEvent() {
        return groupChangeEvent;
    }

    @Override
    public Integer realmGet$key() {
        return key;
    }

    @Override
    public Integer realmGet$lactationNumber() {
        return lactationNumber;
    }

    @Override
    public RealmList realmGet$mHealthEventDrugUsageObjects() {
        return mHealthEventDrugUsageObjects;
    }

    @Override
    public String realmGet$meatWaitEndDate() {
        return meatWaitEndDate;
    }

    @Override
    public Integer realmGet$treatment() {
        return treatment;
    }

    @Override
    public String realmGet$updateDateTime() {
        return updateDateTime;
    }

    @Override
    public Integer realmGet$user() {
        return user;
    }

    @Override
    public void realmSet$ailmentDateTime(String ailmentDateTime) {
        this.ailmentDateTime = ailmentDateTime;
    }

    @Override
    public void realmSet$animal(String animal) {
        this.animal = animal;
    }

    @Override
    public void realmSet$comment(String comment) {
        this.comment = comment;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$diagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    @Override
    public void realmSet$groupChangeEvent(GroupChangeEventObject groupChangeEvent) {
        this.groupChangeEvent = groupChangeEvent;
    }

    @Override
    public void realmSet$key(Integer key) {
        this.key = key;
    }

    @Override
    public void realmSet$lactationNumber(Integer lactationNumber) {
        this.lactationNumber = lactationNumber;
    }

    @Override
    public void realmSet$mHealthEventDrugUsageObjects(RealmList mHealthEventDrugUsageObjects) {
        this.mHealthEventDrugUsageObjects = mHealthEventDrugUsageObjects;
    }

    @Override
    public void realmSet$meatWaitEndDate(String meatWaitEndDate) {
        this.meatWaitEndDate = meatWaitEndDate;
    }

    @Override
    public void realmSet$treatment(Integer treatment) {
        this.treatment = treatment;
    }

    @Override
    public void realmSet$updateDateTime(String updateDateTime) {
        this.updateDateTime = updateDateTime;
    }

    @Override
    public void realmSet$user(Integer user) {
        this.user = user;
    }
}
