/*
 * Models one pregnancy check event for an animal, persisted in Realm and exchanged as a
 * PregnancyCheckEvent XML element, and exposes it to a generic form engine. The @Form annotations
 * place five editable fields plus a group-change list on the form, in the order date, result,
 * status, effective insemination, comment, group. The @FormSetter/@FormGetter methods with the
 * same fieldId store raw strings and resolve them back into the objects the widgets show. Getters
 * that resolve references take the caller's Realm and look values up through data providers, while
 * getUser opens and closes its own default Realm.
 */
package com.bralador.delprotouch.model;

import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.R;
import com.bralador.delprotouch.dataprovider.EnumProvider;
import com.bralador.delprotouch.dataprovider.EventProvider;
import com.bralador.delprotouch.dataprovider.PregCheckStatusDataProvider;
import com.bralador.delprotouch.form.Form;
import com.bralador.delprotouch.form.FormGetter;
import com.bralador.delprotouch.form.FormSetter;
import com.bralador.delprotouch.form.FormType;
import com.bralador.delprotouch.form.ListType;
import com.bralador.delprotouch.model.enums.Enums;
import com.bralador.delprotouch.model.interfaces.Event;
import com.bralador.delprotouch.model.interfaces.GatewayEventObject;
import com.bralador.delprotouch.model.interfaces.GroupChangeWorkflowObject;
import com.bralador.delprotouch.model.interfaces.TimestampSyncObject;
import com.bralador.delprotouch.util.DateParser;

import java.util.List;

import io.realm.PregnancyCheckEventObjectRealmProxyInterface;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import org.jetbrains.annotations.NotNull;
import org.simpleframework.xml.Element;

@Element(name = "PregnancyCheckEvent")
public class PregnancyCheckEventObject extends RealmObject implements Event, GatewayEventObject, TimestampSyncObject, GroupChangeWorkflowObject, PregnancyCheckEventObjectRealmProxyInterface {

    public static final int EVENT_DATE = 1;
    public static final int RESULT = 2;
    public static final int EFFECTIVE_INSEMINATION = 3;
    public static final int COMMENT = 5;
    public static final int PREGNANCY_CHECK_STATUS = 6;

    @Element(name = "Animal")
    public String animal;
    @Element(name = "Description")
    public String description;
    @Element(name = "ObjectGuid")
    @PrimaryKey
    public String objectGuid;
    @Element(name = "LactationNumber")
    public Integer lactationNumber;
    @Element(name = "User")
    public Integer user;
    @Element(name = "IsLatest")
    public Boolean isLatest;
    @Form(fieldId = EVENT_DATE, formType = FormType.DateField, order = 0, hint = R.string.event_date)
    @Element(name = "PregnancyDateTime")
    public String pregnancyDateTime;
    @Form(fieldId = RESULT, formType = FormType.ComboBox, order = 1, hint = R.string.event_result)
    @Element(name = "Result")
    public String result;
    @Element(name = "UpdateDateTime")
    public String updateDateTime;
    @Form(fieldId = PREGNANCY_CHECK_STATUS, formType = FormType.ComboBox, order = 2, hint = R.string.event_pregnancy_check_status)
    @Element(name = "PregnancyCheckStatus")
    public String pregnancyCheckStatus;

    public String daysSinceEffectiveInsemination;
    @Form(fieldId = COMMENT, formType = FormType.TextField, order = 4, hint = R.string.event_comment)
    @Element(name = "Comment")
    public String comment;
    /**
     * Stores the GUID of an insemination event as text; the form getter turns it back into that
     * event.
     */
    @Form(fieldId = EFFECTIVE_INSEMINATION, formType = FormType.ComboBox, order = 3, hint = R.string.event_effective_insemination)
    @Element(name = "EffectiveInsemination")
    public String effectiveInsemination;

    @Form(fieldId = 50, formType = FormType.List, order = 50, listType = ListType.Group)
    public GroupChangeEventObject groupChangeEvent;

    public PregnancyCheckEventObject() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    @FormSetter(fieldId = 50)
    public void setGroupChangeEvent(Object val){
        realmSet$groupChangeEvent((GroupChangeEventObject) val);
    }

    @Override
    @NotNull
    public Object getGroupChangeEvent(){
        return realmGet$groupChangeEvent();
    }

    @Override
    public String getType() {
        return DelProTouchApplication.getStringFromRes(R.string.preg_check);
    }

    @Override
    public String getDate() {
        return realmGet$pregnancyDateTime();
    }

    @Override
    public String getUser() {
        // Looks the user up by userId in a default Realm opened just for this call. The display
        // name is taken with toString before close because a managed UserObject cannot be read
        // after its Realm is closed, and "" is returned when no user matches.
        Realm realm = Realm.getDefaultInstance();
        UserObject user = realm.where(UserObject.class).equalTo("userId", realmGet$user()).findFirst();

        if (user != null) {
            String userName = user.toString();
            realm.close();
            return userName;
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
        return R.drawable.button_pregcheck;
    }

    @Override
    public String getDescription() {
        return realmGet$description();
    }

    @Override
    public String getComment() {
        return realmGet$comment();
    }

    @FormSetter(fieldId = EVENT_DATE)
    public void setPregnancyDateTime(String val) {
        realmSet$pregnancyDateTime(val);
    }

    /**
     * Returns the stored date reformatted for display through DateParser, while
     * setPregnancyDateTime stores whatever string the form passes in unchanged.
     */
    @FormGetter(fieldId = EVENT_DATE)
    public String getPregnancyDateTime(Realm realm) {
        return DateParser.formatDate(realmGet$pregnancyDateTime());
    }

    @FormSetter(fieldId = RESULT)
    public void setResult(String val) {
        realmSet$result(val);
    }

    @FormSetter(fieldId = EFFECTIVE_INSEMINATION)
    public void setEffectiveInsemination(String val) {
        realmSet$effectiveInsemination(val);
    }

    @FormGetter(fieldId = EFFECTIVE_INSEMINATION)
    public Object getEffectiveInsemination(Realm realm) {
        // Resolves the stored GUID to an InseminationEventObject through EventProvider in the
        // caller's Realm, so the combo box can preselect that event.
        return new EventProvider<>(realm, InseminationEventObject.class).getEvent(realmGet$effectiveInsemination());
    }

    @FormSetter(fieldId = COMMENT)
    public void setComment(String val) {
        realmSet$comment(val);
    }

    @FormSetter(fieldId = PREGNANCY_CHECK_STATUS)
    public void setPregnancyCheckStatus(String val) {
        realmSet$pregnancyCheckStatus(val);
    }

    /**
     * Returns the PregCheckStatusObject whose value matches the stored string, or null when
     * nothing is stored or no status matches.
     */
    @FormGetter(fieldId = PREGNANCY_CHECK_STATUS)
    public Object getPregnancyCheckStatus(Realm realm) {
        if (realmGet$pregnancyCheckStatus() == null) {
            return null;
        }

        PregCheckStatusDataProvider dp = new PregCheckStatusDataProvider(realm);
        List<PregCheckStatusObject> list = dp.getPregCheckStatus();

        for (PregCheckStatusObject status : list) {
            // Each status is compared by key, falling back to itemCode when key is null, the same
            // rule getFieldResult uses. With stored "c7", a status with key null and itemCode "c7"
            // matches, while one with key "k1" and itemCode "c7" does not.
            String value = status.realmGet$key() == null ? status.realmGet$itemCode() : status.realmGet$key();

            if (value.equals(realmGet$pregnancyCheckStatus())) {
                return status;
            }
        }

        return null;
    }

    /**
     * Scans the PregnancyCheckResult enum items for the one whose val equals the stored result and
     * returns it, or null if none matches. A null result matches nothing because val.equals(null)
     * is false.
     */
    @FormGetter(fieldId = RESULT)
    public Object getResult(Realm realm) {
        EnumProvider enumProvider = new EnumProvider(realm);
        List<EnumItemObject> results = enumProvider.getEnum(Enums.PregnancyCheckResult).getItems();

        for (EnumItemObject i : results) {
            if (i.realmGet$val().equals(realmGet$result())) {
                return i;
            }
        }

        return null;
    }

    @Override
    public String getAnimalGuid() {
        return realmGet$animal();
    }

    @Override
    public Object getKeyOrGuid() {
        return realmGet$objectGuid();
    }

    /**
     * Returns this after setting the animal GUID so calls can be chained.
     */
    @Override
    public Object setAnimal(String guid) {
        realmSet$animal(guid);
        return this;
    }

    /**
     * Prepares the event as a pending record: guid becomes the primary key, animalGuid links it to
     * the animal, and the lactation number is fixed at 1000.
     */
    @Override
    public void setAsPending(String guid, Integer key, String animalGuid) {
        realmSet$animal(animalGuid);
        realmSet$lactationNumber(1000);
        realmSet$objectGuid(guid);
    }

    @Override
    public void setUser(Integer user) {
        realmSet$user(user);
    }

    @Override
    public GatewayEventObject copy() {
        return null;
    }

    //region PregnancyCheckEvent Realm overridden methods
    @Override
    public String realmGet$animal() {
        // As in the other Realm models, these accessors touch plain fields unless Realm's proxy
        // subclass overrides them.
        return this.animal;
    }

    @Override
    public String realmGet$comment() {
        return this.comment;
    }

    @Override
    public String realmGet$daysSinceEffectiveInsemination() {
        return this.daysSinceEffectiveInsemination;
    }

    @Override
    public String realmGet$description() {
        return this.description;
    }

    @Override
    public String realmGet$effectiveInsemination() {
        return this.effectiveInsemination;
    }

    @Override
    public GroupChangeEventObject realmGet$groupChangeEvent() {
        return this.groupChangeEvent;
    }

    @Override
    public Boolean realmGet$isLatest() {
        return this.isLatest;
    }

    @Override
    public Integer realmGet$lactationNumber() {
        return this.lactationNumber;
    }

    @Override
    public String realmGet$objectGuid() {
        return this.objectGuid;
    }

    @Override
    public String realmGet$pregnancyCheckStatus() {
        return this.pregnancyCheckStatus;
    }

    @Override
    public String realmGet$pregnancyDateTime() {
        return this.pregnancyDateTime;
    }

    @Override
    public String realmGet$result() {
        return this.result;
    }

    @Override
    public String realmGet$updateDateTime() {
        return this.updateDateTime;
    }

    @Override
    public Integer realmGet$user() {
        return this.user;
    }

    @Override
    public void realmSet$animal(String value) {
        this.animal = value;
    }

    @Override
    public void realmSet$comment(String value) {
        this.comment = value;
    }

    @Override
    public void realmSet$daysSinceEffectiveInsemination(String value) {
        this.daysSinceEffectiveInsemination = value;
    }

    @Override
    public void realmSet$description(String value) {
        this.description = value;
    }

    @Override
    public void realmSet$effectiveInsemination(String value) {
        this.effectiveInsemination = value;
    }

    @Override
    public void realmSet$groupChangeEvent(GroupChangeEventObject value) {
        this.groupChangeEvent = value;
    }

    @Override
    public void realmSet$isLatest(Boolean value) {
        this.isLatest = value;
    }

    @Override
    public void realmSet$lactationNumber(Integer value) {
        this.lactationNumber = value;
    }

    @Override
    public void realmSet$objectGuid(String value) {
        this.objectGuid = value;
    }

    @Override
    public void realmSet$pregnancyCheckStatus(String value) {
        this.pregnancyCheckStatus = value;
    }

    @Override
    public void realmSet$pregnancyDateTime(String value) {
        this.pregnancyDateTime = value;
    }

    @Override
    public void realmSet$result(String value) {
        this.result = value;
    }

    @Override
    public void realmSet$updateDateTime(String value) {
        this.updateDateTime = value;
    }

    @Override
    public void realmSet$user(Integer value) {
        this.user = value;
    }
    //endregion
}
