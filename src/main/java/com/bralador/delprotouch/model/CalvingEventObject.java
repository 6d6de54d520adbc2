/*
 * A calving event, parsed from XML and stored in Realm keyed by a GUID, exposed through the Event
 * interface for event lists and through TimestampSyncObject for sync. The Event methods map onto
 * fields: the type is a fixed localized label, the date is calvingDate, the icon is a fixed
 * drawable, and the animal GUID comes from the animal field. getUser resolves the stored numeric
 * user id against the UserObject table through its own default Realm instance, and builds the
 * result text before closing that instance. Calves, the insemination event and the calving
 * difficulty are kept as strings, not Realm relations.
 */
package com.bralador.delprotouch.model;

import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.R;
import com.bralador.delprotouch.model.interfaces.Event;
import com.bralador.delprotouch.model.interfaces.TimestampSyncObject;

import io.realm.CalvingEventObjectRealmProxyInterface;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import org.simpleframework.xml.Element;

@Element(name = "CalvingEvent")
public class CalvingEventObject extends RealmObject implements Event, TimestampSyncObject,
        CalvingEventObjectRealmProxyInterface {
    /**
     * Primary key, so each stored calving event needs a distinct GUID.
     */
    @PrimaryKey
    @Element(name = "ObjectGuid")
    public String objectGuid;
    @Element(name = "CalvingDate")
    public String calvingDate;
    @Element(name = "LactationNumber")
    public Integer lactationNumber;
    @Element(name = "RemainingColostrumDays")
    public Integer remainingColostrumDays;
    @Element(name = "DumpOrDiversionEndDate")
    public String dumpOrDiversionEndDate;
    /**
     * A numeric id that getUser matches against UserObject.userId; it is not a relation.
     */
    @Element(name = "User")
    public Integer user;
    @Element(name = "UpdateDateTime")
    public String updateDateTime;
    @Element(name = "IsLatest")
    public Boolean isLatest;
    /**
     * The animal's GUID as a plain string, returned by getAnimalGuid.
     */
    @Element(name = "Animal")
    public String animal;
    @Element(name = "CalvingDifficulty")
    public String calvingDifficulty;
    /**
     * Calves and the insemination event are held as strings, not linked Realm objects.
     */
    @Element(name = "Calves")
    public String calves;
    @Element(name = "InseminationEvent")
    public String inseminationEvent;
    @Element(name = "Description")
    public String description;
    @Element(name = "Comment")
    public String comment;

    public CalvingEventObject() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String getType() {
        // The same localized label for every instance; no field influences it.
        return DelProTouchApplication.getStringFromRes(R.string.calving);
    }

    @Override
    public String getDate() {
        return realmGet$calvingDate();
    }

    @Override
    public String getUser() {
        // Opens its own default Realm on each call, so it depends on a default configuration being
        // set and on the calling thread, since Realm instances are bound to the thread that opened
        // them.
        Realm realm = Realm.getDefaultInstance();
        UserObject user = realm.where(UserObject.class).equalTo("userId", realmGet$user()).findFirst();
        if (user != null) {
            // Builds the string before close, because a managed object from a closed Realm can no
            // longer be read.
            String userString = user.toString();
            realm.close();
            return userString;
        } else {
            realm.close();
            // With no matching user it still closes the Realm and returns an empty string, never
            // null.
            return "";
        }
    }

    @Override
    public Integer getLactationNumber() {
        return realmGet$lactationNumber();
    }

    @Override
    public Integer getIcon() {
        // A fixed drawable shared by every calving event.
        return R.drawable.button_calving;
    }

    @Override
    public String getDescription() {
        return realmGet$description();
    }

    @Override
    public String getComment() {
        return realmGet$comment();
    }

    /**
     * Satisfies TimestampSyncObject with the animal's GUID, not this event's own objectGuid.
     */
    @Override
    public String getAnimalGuid() {
        return realmGet$animal();
    }

    @Override
    public String realmGet$animal() {
        return animal;
    }

    @Override
    public String realmGet$calves() {
        return calves;
    }

    @Override
    public String realmGet$calvingDate() {
        return calvingDate;
    }

    @Override
    public String realmGet$calvingDifficulty() {
        return calvingDifficulty;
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
    public String realmGet$dumpOrDiversionEndDate() {
        return dumpOrDiversionEndDate;
    }

    @Override
    public String realmGet$inseminationEvent() {
        return inseminationEvent;
    }

    @Override
    public Boolean realmGet$isLatest() {
        return isLatest;
    }

    @Override
    public Integer realmGet$lactationNumber() {
        return lactationNumber;
    }

    @Override
    public String realmGet$objectGuid() {
        return objectGuid;
    }

    @Override
    public Integer realmGet$remainingColostrumDays() {
        return remainingColostrumDays;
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
    public void realmSet$animal(String animal) {
        this.animal = animal;
    }

    @Override
    public void realmSet$calves(String calves) {
        this.calves = calves;
    }

    @Override
    public void realmSet$calvingDate(String calvingDate) {
        this.calvingDate = calvingDate;
    }

    @Override
    public void realmSet$calvingDifficulty(String calvingDifficulty) {
        this.calvingDifficulty = calvingDifficulty;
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
    public void realmSet$dumpOrDiversionEndDate(String dumpOrDiversionEndDate) {
        this.dumpOrDiversionEndDate = dumpOrDiversionEndDate;
    }

    @Override
    public void realmSet$inseminationEvent(String inseminationEvent) {
        this.inseminationEvent = inseminationEvent;
    }

    @Override
    public void realmSet$isLatest(Boolean isLatest) {
        this.isLatest = isLatest;
    }

    @Override
    public void realmSet$lactationNumber(Integer lactationNumber) {
        this.lactationNumber = lactationNumber;
    }

    @Override
    public void realmSet$objectGuid(String objectGuid) {
        this.objectGuid = objectGuid;
    }

    @Override
    public void realmSet$remainingColostrumDays(Integer remainingColostrumDays) {
        this.remainingColostrumDays = remainingColostrumDays;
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
