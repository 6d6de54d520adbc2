/*
 * A bull record, parsed from XML and stored in Realm keyed by its GUID string, that serves both as
 * a ComboBox option and as a TimestampSyncObject. As an option it shows its number, followed by
 * its name when one is set, and selecting it yields the GUID. getAnimalGuid returns that same
 * GUID, so one key identifies the bull in selection and in sync. objectId is a separate integer
 * and not the key. Every date and timestamp stays an unparsed string, and the only logic is in
 * toString and the few getters that read through the Realm accessors.
 */
package com.bralador.delprotouch.model;

import com.bralador.delprotouch.model.interfaces.ComboBox;
import com.bralador.delprotouch.model.interfaces.TimestampSyncObject;

import io.realm.BullObjectRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import org.simpleframework.xml.Element;

@Element(name = "Bull")
public class BullObject extends RealmObject implements ComboBox, TimestampSyncObject, BullObjectRealmProxyInterface {
    /**
     * Primary key, so each stored bull needs a distinct GUID; getFieldResult and getAnimalGuid
     * both return it.
     */
    @PrimaryKey
    @Element(name = "ObjectGuid")
    public String objectGuid;
    /**
     * A second identifier that is not the primary key, so Realm does not enforce its uniqueness.
     */
    @Element(name = "ObjectId")
    public Integer objectId;
    @Element(name = "AnimalType")
    public String animalType;
    /**
     * A boxed Integer, so it can be null; toString then starts with the text "null".
     */
    @Element(name = "Number")
    public Integer number;
    @Element(name = "Name")
    public String name;
    @Element(name = "OfficialRegNumber")
    public String officialRegNumber;
    @Element(name = "Gender")
    public String gender;
    @Element(name = "TransponderID")
    public String transponderID;
    @Element(name = "BirthDate")
    public String birthDate;
    /**
     * Breed and group are integer codes with no lookup in this class.
     */
    @Element(name = "Breed")
    public Integer breed;
    @Element(name = "Group")
    public Integer group;
    @Element(name = "LastGroupChangeDate")
    public String lastGroupChangeDate;
    /**
     * Boxed flags with no constructor default, so they read null until set.
     */
    @Element(name = "ToBeCulled")
    public Boolean toBeCulled;
    @Element(name = "IsExited")
    public Boolean isExited;
    @Element(name = "ExitDate")
    public String exitDate;
    /**
     * Two separate timestamp strings; neither is parsed or compared here.
     */
    @Element(name = "LastModifiedDateTime")
    public String lastModifiedDateTime;
    @Element(name = "UpdateDateTime")
    public String updateDateTime;

    /**
     * Only wires the Realm proxy context; every field starts null.
     */
    public BullObject() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The public getters read through realmGet$ so a managed proxy returns stored values rather
     * than the unset Java fields.
     */
    public String getObjectGuid() {
        return realmGet$objectGuid();
    }

    public Integer getNumber() {
        return realmGet$number();
    }

    @Override
    public String toString() {
        // String.valueOf with an Integer picks the Object overload, so number 123 gives "123", and
        // a null number gives "null".
        StringBuilder sb = new StringBuilder(String.valueOf(realmGet$number()));
        // The name is appended after a space only when present, so number 123 with name "Max"
        // gives "123 Max", and with no name just "123".
        if (realmGet$name() != null) {
            sb.append(" " + realmGet$name());
        }
        return sb.toString();
    }

    @Override
    public Object getFieldResult() {
        // Selection yields the GUID, not the displayed number, so callers store the bull by its
        // key.
        return realmGet$objectGuid();
    }

    @Override
    public String getAnimalGuid() {
        // Satisfies TimestampSyncObject with the same GUID that serves as primary key.
        return realmGet$objectGuid();
    }

    @Override
    public String realmGet$animalType() {
        return animalType;
    }

    @Override
    public String realmGet$birthDate() {
        return birthDate;
    }

    @Override
    public Integer realmGet$breed() {
        return breed;
    }

    @Override
    public String realmGet$exitDate() {
        return exitDate;
    }

    @Override
    public String realmGet$gender() {
        return gender;
    }

    @Override
    public Integer realmGet$group() {
        return group;
    }

    @Override
    public Boolean realmGet$isExited() {
        return isExited;
    }

    @Override
    public String realmGet$lastGroupChangeDate() {
        return lastGroupChangeDate;
    }

    @Override
    public String realmGet$lastModifiedDateTime() {
        return lastModifiedDateTime;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public Integer realmGet$number() {
        return number;
    }

    @Override
    public String realmGet$objectGuid() {
        return objectGuid;
    }

    @Override
    public Integer realmGet$objectId() {
        return objectId;
    }

    @Override
    public String realmGet$officialRegNumber() {
        return officialRegNumber;
    }

    @Override
    public Boolean realmGet$toBeCulled() {
        return toBeCulled;
    }

    @Override
    public String realmGet$transponderID() {
        return transponderID;
    }

    @Override
    public String realmGet$updateDateTime() {
        return updateDateTime;
    }

    @Override
    public void realmSet$animalType(String animalType) {
        this.animalType = animalType;
    }

    @Override
    public void realmSet$birthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    @Override
    public void realmSet$breed(Integer breed) {
        this.breed = breed;
    }

    @Override
    public void realmSet$exitDate(String exitDate) {
        this.exitDate = exitDate;
    }

    @Override
    public void realmSet$gender(String gender) {
        this.gender = gender;
    }

    @Override
    public void realmSet$group(Integer group) {
        this.group = group;
    }

    @Override
    public void realmSet$isExited(Boolean isExited) {
        this.isExited = isExited;
    }

    @Override
    public void realmSet$lastGroupChangeDate(String lastGroupChangeDate) {
        this.lastGroupChangeDate = lastGroupChangeDate;
    }

    @Override
    public void realmSet$lastModifiedDateTime(String lastModifiedDateTime) {
        this.lastModifiedDateTime = lastModifiedDateTime;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$number(Integer number) {
        this.number = number;
    }

    @Override
    public void realmSet$objectGuid(String objectGuid) {
        this.objectGuid = objectGuid;
    }

    @Override
    public void realmSet$objectId(Integer objectId) {
        this.objectId = objectId;
    }

    @Override
    public void realmSet$officialRegNumber(String officialRegNumber) {
        this.officialRegNumber = officialRegNumber;
    }

    @Override
    public void realmSet$toBeCulled(Boolean toBeCulled) {
        this.toBeCulled = toBeCulled;
    }

    @Override
    public void realmSet$transponderID(String transponderID) {
        this.transponderID = transponderID;
    }

    @Override
    public void realmSet$updateDateTime(String updateDateTime) {
        this.updateDateTime = updateDateTime;
    }
}
