/*
 * An insemination event stored in Realm, mapped to an "InseminationEvent" XML element keyed by
 * objectGuid, and edited through an annotation-driven form. Each editable field carries a @Form
 * with a field id, display order and widget type. Methods tagged @FormSetter with the same id
 * write the form's value back. Methods tagged @FormGetter turn the stored code, key or GUID into
 * the object the widget shows, using a provider built on the Realm passed in. getUser and toString
 * open the default Realm themselves and close it before returning, while copy and setAsPending
 * prepare new events for the gateway workflow.
 */
package com.bralador.delprotouch.model;

import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.R;
import com.bralador.delprotouch.dataprovider.BreedingPersonProvider;
import com.bralador.delprotouch.dataprovider.BullProvider;
import com.bralador.delprotouch.dataprovider.CodeSetProvider;
import com.bralador.delprotouch.dataprovider.HeatCodeProvider;
import com.bralador.delprotouch.dataprovider.HeatSignProvider;
import com.bralador.delprotouch.dataprovider.SemenProvider;
import com.bralador.delprotouch.form.Form;
import com.bralador.delprotouch.form.FormGetter;
import com.bralador.delprotouch.form.FormSetter;
import com.bralador.delprotouch.form.FormType;
import com.bralador.delprotouch.form.ListType;
import com.bralador.delprotouch.model.enums.CodeSets;
import com.bralador.delprotouch.model.interfaces.ComboBox;
import com.bralador.delprotouch.model.interfaces.Event;
import com.bralador.delprotouch.model.interfaces.GatewayEventObject;
import com.bralador.delprotouch.model.interfaces.GroupChangeWorkflowObject;
import com.bralador.delprotouch.model.interfaces.TimestampSyncObject;
import com.bralador.delprotouch.util.AppConst;
import com.bralador.delprotouch.util.DateParser;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.jetbrains.annotations.NotNull;
import org.simpleframework.xml.Element;

@Element(name = "InseminationEvent")
public class InseminationEventObject extends RealmObject implements Event, ComboBox,
        GatewayEventObject, TimestampSyncObject, GroupChangeWorkflowObject {

    public static final int TRANSFER_DATE = 1;
    public static final int EVENT_DATE = 2;
    public static final int INSEM_METHOD = 3;
    public static final int HEAT_EVENT_DATE = 4;
    public static final int HEAT_SIGN = 5;
    public static final int SEMEN = 6;
    public static final int BULL = 7;
    public static final int BREEDER = 8;
    public static final int COMMENT = 9;
    public static final int HEAT_CODE = 10;

    @Element(name = "Animal")
    public String animal;

    @Element(name = "AgeOfEmbryoInDays")
    public Integer ageOfEmbryoInDays;

    @Element(name = "Breeder")
    @Form(fieldId = BREEDER, order = 4, formType = FormType.ComboBox, hint = R.string.event_breeder)
    public Integer breeder;

    /**
     * Shares pair 1 with inseminationDateTime, forming the date half of a date and time pair. Its
     * getter reads the date from inseminationDateTime, not from this field.
     */
    @Element(name = "BloodDischargeDate")
    @Form(fieldId = TRANSFER_DATE, pair = 1, order = 0, formType = FormType.DateField,
            hint = R.string.event_date)
    public String bloodDischargeDate;

    @Element(name = "Bull")
    @Form(fieldId = BULL, order = 3, formType = FormType.ComboBox,
            hint = R.string.event_local_bull)
    public String bull;

    /**
     * The time half of pair 1. This value also feeds getDate and the days-since count in toString.
     */
    @Element(name = "InseminationDateTime")
    @Form(fieldId = EVENT_DATE, pair = 1, order = 1, formType = FormType.TimeField,
            hint = R.string.event_time)
    public String inseminationDateTime;


    @Element(name = "Comment")
    @Form(fieldId = COMMENT, order = 8, formType = FormType.TextField, hint = R.string.event_comment)
    public String comment;

    @Element(name = "Description")
    public String description;

    @Element(name = "DonorORN")
    public String donorORN;

    @Element(name = "HeatEvent")
    public String heatEvent;

    @Form(fieldId = HEAT_EVENT_DATE, order = 5, formType = FormType.DateField,
            hint = R.string.event_heat_event_date)
    public String heatEventDate;

    @Form(fieldId = HEAT_SIGN, order = 6, formType = FormType.ComboBox,
            hint = R.string.event_heat_sign)
    public String heatEventSign;

    @Form(fieldId = HEAT_CODE, order = 7, formType = FormType.ComboBox,
            hint = R.string.event_heat_code)
    public String heatEventCode;

    @Element(name = "InseminationMethod")
    @Form(fieldId = INSEM_METHOD, order = 2, formType = FormType.ComboBox,
            hint = R.string.event_insemination_method)
    public String inseminationMethod;

    @Element(name = "InseminationNumber")
    public Integer inseminationNumber;

    @Element(name = "IsLatest")
    public Boolean isLatest;

    @Element(name = "LactationNumber")
    public Integer lactationNumber;

    @PrimaryKey
    @Element(name = "ObjectGuid")
    public String objectGuid;

    /**
     * Holds the semen key, which getSemen and toString use for lookup. Its order value of 3 is the
     * same one bull uses.
     */
    @Element(name = "Semen")
    @Form(fieldId = SEMEN, order = 3, formType = FormType.ComboBox, hint = R.string.event_semen)
    public Integer semen;

    @Element(name = "StrawBatchNumber")
    public Long strawBatchNumber;

    @Element(name = "UpdateDateTime")
    public String updateDateTime;

    @Element(name = "User")
    public Integer user;

    /**
     * Order 50 puts the group list after every other field, since those use orders 0 to 8.
     */
    @Form(fieldId = 50, order = 50, formType = FormType.List, listType = ListType.Group)
    public GroupChangeEventObject groupChangeEvent;

    @Override
    @FormSetter(fieldId = 50)
    public void setGroupChangeEvent(Object groupChangeEvent) {
        // The cast throws ClassCastException for any non-null object that is not a
        // GroupChangeEventObject. A null argument is stored as null.
        this.groupChangeEvent = (GroupChangeEventObject) groupChangeEvent;
    }

    @Override
    @NotNull
    public Object getGroupChangeEvent() {
        return groupChangeEvent;
    }

    @Override
    public String getType() {
        return DelProTouchApplication
                .getStringFromRes(R.string.insemination);
    }

    @Override
    public String getDate() {
        return inseminationDateTime;
    }

    @Override
    public String getUser() {
        // The user's text is built before realm.close(), because a managed Realm object cannot be
        // read once its Realm is closed. When no user matches, the result is an empty string.
        Realm realm = Realm.getDefaultInstance();
        UserObject dbUser = realm.where(UserObject.class).equalTo("userId", this.user).findFirst();
        if (dbUser != null) {
            String userString = dbUser.toString();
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
        return R.drawable.button_insemination;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getComment() {
        return comment;
    }

    public Integer getInseminationNumber() {
        return inseminationNumber;
    }

    public String getObjectGuid() { return objectGuid; }

    /**
     * Builds a summary line such as "2, Natural, 1234, <days label> 5". That example comes from
     * insemination number 2, a method whose text is Natural, a bull with number 1234, and an event
     * five days old.
     */
    @Override
    public String toString() {
        String inseminationType = "";

        Realm realm = Realm.getDefaultInstance();
        CodeSetObject codeSet = realm.where(CodeSetObject.class).equalTo("codeSet",
                CodeSets.InseminationMethods.name()).findFirst();
        if (codeSet != null) {
            // Scans every item, so if several share the code the last one's text wins. With no
            // code set or no match, inseminationType stays empty, and only the number and the days
            // part follow.
            for (CodeSetItemObject item :  codeSet.getItems()) {
                if (item.getCode().equals(inseminationMethod)) {
                    inseminationType = item.getText();
                }
            }
        }

        // A null inseminationNumber is concatenated as the text "null".
        String inseminationNumberText = this.inseminationNumber + ", " + inseminationType;
        // For a method accepted by AppConst.checkIfAI, the semen ID is appended, looked up by the
        // semen key. A placeholder text is used when no semen record matches.
        if (AppConst.checkIfAI(inseminationType)) {
            SemenObject semen = realm.where(SemenObject.class).equalTo("key", this.semen).findFirst();
            String semenText = semen == null ? "Unkown" : semen.getSemenID();
            inseminationNumberText = this.inseminationNumber + ", " + inseminationType + ", " + semenText;
        } else if (inseminationType.equals("Natural")) {
            BullObject bull = realm.where(BullObject.class).equalTo("objectGuid", this.bull).findFirst();
            Object bullNumber = bull == null ? "Unknown" : bull.getNumber();
            inseminationNumberText = this.inseminationNumber + ", " + inseminationType + ", " + bullNumber;
        }

            // The days-since part is appended for every method, including the case where no method
            // text was found.
            String daysSinceInseminationText = DelProTouchApplication
                    .getStringFromRes(R.string.days_since_insemination);
            inseminationNumberText += ", " + daysSinceInseminationText + " " + DateParser.daysSince(inseminationDateTime);

        // Closed only after all managed objects from this Realm have been read into strings.
        realm.close();
        return inseminationNumberText;
    }

    @Override
    public Object getFieldResult() {
        // When this event is picked in a combo box, its GUID is the value the box yields.
        return objectGuid;
    }

    @FormSetter(fieldId = TRANSFER_DATE)
    public void setBloodDischargeDate(String bloodDischargeDate) {
        this.bloodDischargeDate = bloodDischargeDate;
    }

    @FormSetter(fieldId = BULL)
    public void setBull(String bull) {
        this.bull = bull;
    }

    @FormSetter(fieldId = EVENT_DATE)
    public void setInseminationDateTime(String inseminationDateTime) {
        this.inseminationDateTime = inseminationDateTime;
    }

    @FormGetter(fieldId = TRANSFER_DATE)
    public String getInseminationDateTime(Realm realm) {
        // The realm argument is not used here. This returns only the date part of
        // inseminationDateTime, paired with getTime below for the time part.
        return DateParser.formatDate(this.inseminationDateTime);
    }

    @FormGetter(fieldId = EVENT_DATE)
    public String getTime(Realm realm) {
        return DateParser.formatTime(this.inseminationDateTime);
    }

    @FormSetter(fieldId = INSEM_METHOD)
    public void setInseminationMethod(String inseminationMethod) {
        this.inseminationMethod = inseminationMethod;
    }

    @FormSetter(fieldId = SEMEN)
    public void setSemen(Integer semen) {
        this.semen = semen;
    }

    @FormSetter(fieldId = HEAT_EVENT_DATE)
    public void setHeatEventDate(String heatEventDate) {
        this.heatEventDate = heatEventDate;
    }

    @FormSetter(fieldId = HEAT_SIGN)
    public void setHeatEventSign(String heatEventSign) {
        this.heatEventSign = heatEventSign;
    }

    @FormSetter(fieldId = HEAT_CODE)
    public void setHeatEventCode(String code) { this.heatEventCode = code; }

    @FormSetter(fieldId = BREEDER)
    public void setBreeder(Integer breeder) {
        this.breeder = breeder;
    }

    @FormSetter(fieldId = COMMENT)
    public void setComment(String comment) {
        this.comment = comment;
    }

    @FormGetter(fieldId = BREEDER)
    public Object getBreeder(Realm realm) {
        // The stored breeder key, which may be null, is handed straight to the provider to resolve
        // into the object shown in the combo box.
        BreedingPersonProvider provider = new BreedingPersonProvider(realm);
        return provider.getBreeder(this.breeder);
    }

    @FormGetter(fieldId = BULL)
    public Object getLocalBull(Realm realm) {
        BullProvider provider = new BullProvider(realm);
        return provider.getBull(this.bull);
    }

    @FormGetter(fieldId = INSEM_METHOD)
    public Object getInseminationMethod(Realm realm) {
        // Returns the matching CodeSetItemObject rather than the raw code, so the combo box can
        // show the selected entry. It returns null when the code set is missing or no item has the
        // stored code.
        CodeSetProvider provider = new CodeSetProvider(realm);
        CodeSetObject codeSet = provider.getCodeSet(CodeSets.InseminationMethods);
        if (codeSet != null) {
            for (CodeSetItemObject item : codeSet.getItems()) {
                if (item.getCode().equals(this.inseminationMethod)) {
                    return item;
                }
            }
        }
        return null;
    }

    @FormGetter(fieldId = SEMEN)
    public Object getSemen(Realm realm) {
        SemenProvider provider = new SemenProvider(realm);
        // The null check comes before intValue(), since unboxing a null semen key would throw.
        return this.semen == null ? null : provider.getSemen(this.semen.intValue());
    }

    @FormGetter(fieldId = HEAT_SIGN)
    public Object getHeatSign(Realm realm) {
        HeatSignProvider provider = new HeatSignProvider(realm);
        return provider.getHeatSign(this.heatEventSign);
    }

    @FormGetter(fieldId = HEAT_CODE)
    public Object getHeatCode(Realm realm) {
        HeatCodeProvider provider = new HeatCodeProvider(realm);
        return provider.getHeatCode(this.heatEventCode);
    }

    @Override
    public String getAnimalGuid() {
        return this.animal;
    }

    @Override
    public Object getKeyOrGuid() {
        return this.objectGuid;
    }

    @Override
    public Object setAnimal(String animalGuid) {
        // Returns this, so the call can be chained.
        this.animal = animalGuid;
        return this;
    }

    @Override
    public void setAsPending(String guid, Integer key, String animalGuid) {
        this.animal = animalGuid;
        this.lactationNumber = 1000;
        this.objectGuid = guid;
    }

    @Override
    public GatewayEventObject copy() {
        InseminationEventObject result = new InseminationEventObject();
        result.setBreeder(this.breeder);
        result.setBloodDischargeDate(this.bloodDischargeDate);
        result.setBull(this.bull);
        result.setInseminationDateTime(this.inseminationDateTime);
        result.setInseminationMethod(this.inseminationMethod);
        result.setSemen(this.semen);
        result.setHeatEventDate(this.heatEventDate);
        result.setHeatEventSign(this.heatEventSign);
        result.setHeatEventCode(this.heatEventCode);
        result.setComment(this.comment);
        result.setGroupChangeEvent(this.groupChangeEvent);
        return result;
    }

    @Override
    public void setUser(Integer userId) {
        this.user = userId;
    }

    /**
     * Plain accessors returning the field values directly.
     */
    public String realmGet$heatEventCode() {
        return heatEventCode;
    }

    public String realmGet$heatEventSign() {
        return heatEventSign;
    }

    public String realmGet$inseminationDateTime() {
        return inseminationDateTime;
    }
}
