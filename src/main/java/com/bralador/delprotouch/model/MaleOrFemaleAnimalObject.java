/*
 * Holds one animal record read from a MaleOrFemaleAnimal XML element and persisted in Realm under
 * its objectGuid, and converts it into an AnimalObject through toAnimal. Every field is reached
 * through the realmGet$/realmSet$ pairs, which here read and write the plain fields. When Realm
 * builds a managed proxy subclass, it overrides those accessors to go to the database. Code that
 * must work on both managed and unmanaged instances, such as toAnimal and toString, therefore
 * calls the accessors rather than the fields. The constructor injects the Realm object context
 * only in the proxy case.
 */
package com.bralador.delprotouch.model;

import com.bralador.delprotouch.model.interfaces.TimestampSyncObject;

import io.realm.MaleOrFemaleAnimalObjectRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import org.simpleframework.xml.Element;

@Element(name = "MaleOrFemaleAnimal")
public class MaleOrFemaleAnimalObject extends RealmObject implements TimestampSyncObject, MaleOrFemaleAnimalObjectRealmProxyInterface {

    @Element(name = "AnimalType")
    public String animalType;
    /**
     * Dates and timestamps in this class are kept as the raw strings from the XML; nothing here
     * parses them.
     */
    @Element(name = "BirthDate")
    public String birthDate;
    @Element(name = "Breed")
    public String breed;
    @Element(name = "ExitDate")
    public String exitDate;
    @Element(name = "Gender")
    public String gender;
    /**
     * Boxed Integer and Boolean fields can hold null, and toAnimal copies such nulls through
     * unchanged.
     */
    @Element(name = "Group")
    public Integer group;
    @Element(name = "IsExited")
    public Boolean isExited;

    @Element(name = "LastGroupChangeDate")
    public String lastGroupChangeDate;
    @Element(name = "LastModifiedDateTime")
    public String lastModifiedDateTime;
    @Element(name = "LastSortAreaNumber")
    public String lastSortAreaNumber;
    @Element(name = "LastSortReason")
    public String lastSortReason;
    @Element(name = "LastSortTime")
    public String lastSortTime;
    @Element(name = "MeatWithholdDaysRemaining")
    public Integer meatWithholdDaysRemaining;

    @Element(name = "Name")
    public String name;
    /**
     * Number is held as a string, but toAnimal also parses it into AnimalObject's numberInt, so it
     * must be a decimal integer whenever it is non-null.
     */
    @Element(name = "Number")
    public String number;

    //key property in realm reading
    @PrimaryKey
    @Element(name = "ObjectGuid")
    public String objectGuid;

    @Element(name = "ObjectId")
    public Integer objectId;
    @Element(name = "OfficialRegNumber")
    public String officialRegNumber;
    @Element(name = "ToBeCulled")
    public Boolean toBeCulled;

    @Element(name = "TransponderID")
    public String transponderID;
    @Element(name = "TransponderType")
    public String transponderType;

    @Element(name = "TreatmentDaysRemaining")
    public Integer treatmentDaysRemaining;
    @Element(name = "TreatmentStartDate")
    public String treatmentStartDate;

    @Element(name = "UpdateDateTime")
    public String updateDateTime;

    /**
     * A Realm-generated proxy subclass reaches this constructor too. Injecting the object context
     * there binds the managed instance to its Realm, while a plain new instance skips the step and
     * stays unmanaged.
     */
    public MaleOrFemaleAnimalObject() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Builds a new, unmanaged AnimalObject field by field. It copies the shared columns one to one
     * and fills the columns this record has no source for with fixed values; the caller must copy
     * the result into a Realm to persist it.
     */
    public AnimalObject toAnimal(){
        AnimalObject animal = new AnimalObject();

        // The GUID is copied so the AnimalObject carries the same primary key as this record.
        animal.realmSet$objectGuid(realmGet$objectGuid());
        animal.realmSet$animalType(realmGet$animalType());
        animal.realmSet$birthDate(realmGet$birthDate());
        animal.realmSet$breed(realmGet$breed());
        animal.realmSet$exitDate(realmGet$exitDate());
        animal.realmSet$gender(realmGet$gender());
        animal.realmSet$group(realmGet$group());
        animal.realmSet$isExited(realmGet$isExited());
        animal.realmSet$lastGroupChangeDate(realmGet$lastGroupChangeDate());
        animal.realmSet$lastModifiedDateTime(realmGet$lastModifiedDateTime());
        animal.realmSet$lastSortAreaNumber(realmGet$lastSortAreaNumber());
        animal.realmSet$lastSortReason(realmGet$lastSortReason());
        animal.realmSet$lastSortTime(realmGet$lastSortTime());
        animal.realmSet$meatWithholdDaysRemaining(realmGet$meatWithholdDaysRemaining());
        animal.realmSet$name(realmGet$name());
        animal.realmSet$number(realmGet$number());
        // Parsing goes through Integer.parseInt, so number "0042" gives numberInt 42, while a
        // non-numeric value such as "A1" throws NumberFormatException out of toAnimal; a null
        // number leaves numberInt unset.
        if(realmGet$number() != null)
            animal.realmSet$numberInt(Integer.parseInt(realmGet$number()));

        // The remaining columns are copied as references, so nulls in this record stay null in the
        // result.
        animal.realmSet$objectId(realmGet$objectId());
        animal.realmSet$officialRegNumber(realmGet$officialRegNumber());
        animal.realmSet$toBeCulled(realmGet$toBeCulled());
        animal.realmSet$transponderID(realmGet$transponderID());
        animal.realmSet$transponderType(realmGet$transponderType());
        animal.realmSet$treatmentDaysRemaining(realmGet$treatmentDaysRemaining());
        animal.realmSet$treatmentStartDate(realmGet$treatmentStartDate());
        animal.realmSet$updateDateTime(realmGet$updateDateTime());

        //ignored fields which can be set with defaults
        animal.realmSet$reproductionStatus("Calf");
        // These values are constants, so every animal produced here gets the same lactation,
        // activity and days-in-milk values whatever the source record held.
        animal.realmSet$lactationNumber(0);
        animal.realmSet$highActivity(-1);
        animal.realmSet$daysInMilk(-1);
        animal.realmSet$isDryingOff(false);

        animal.setPending(false);

        return animal;
    }

    @Override
    public String toString() {
        // Concatenating with an empty string turns a null number into the text "null". For number
        // "42" and name "Bella" the result is "42 Bella", and with no name it is just "42".
        StringBuilder str = new StringBuilder(realmGet$number() + "");
        if(realmGet$name() != null)
            str.append(" " + realmGet$name());
        return str.toString();
    }

    /**
     * Returns the record's own primary key, the same value as getObjectGuid, because this record
     * is itself the animal.
     */
    @Override
    public String getAnimalGuid() {
        return realmGet$objectGuid();
    }

    /**
     * getObjectGuid belongs to no interface here; it exposes the same key as getAnimalGuid for
     * callers that hold this concrete type.
     */
    public String getObjectGuid() {
        return realmGet$objectGuid();
    }

    //region Realm overridden methods
    @Override
    public String realmGet$animalType() {
        // Each realmGet$ and realmSet$ below only touches the matching field on an unmanaged
        // instance. The proxy interface they implement is what lets Realm's proxy replace them
        // with database reads and writes.
        return this.animalType;    }

    @Override
    public String realmGet$birthDate() {
        return this.birthDate;    }

    @Override
    public String realmGet$breed() {
        return this.breed;
    }

    @Override
    public String realmGet$exitDate() { return this.exitDate;    }

    @Override
    public String realmGet$gender() { return this.gender;    }

    @Override
    public Integer realmGet$group() { return this.group;    }

    @Override
    public Boolean realmGet$isExited() { return this.isExited;    }

    @Override
    public String realmGet$lastGroupChangeDate() { return this.lastGroupChangeDate;    }

    @Override
    public String realmGet$lastModifiedDateTime() { return this.lastModifiedDateTime;    }

    @Override
    public String realmGet$lastSortAreaNumber() { return this.lastSortAreaNumber;    }

    @Override
    public String realmGet$lastSortReason() { return this.lastSortReason;    }

    @Override
    public String realmGet$lastSortTime() { return this.lastSortTime;    }

    @Override
    public Integer realmGet$meatWithholdDaysRemaining() { return this.meatWithholdDaysRemaining;    }

    @Override
    public String realmGet$name() { return this.name;    }

    @Override
    public String realmGet$number() { return this.number;    }

    @Override
    public String realmGet$objectGuid() { return this.objectGuid;    }

    @Override
    public Integer realmGet$objectId() { return this.objectId;    }

    @Override
    public String realmGet$officialRegNumber() { return this.officialRegNumber;    }

    @Override
    public Boolean realmGet$toBeCulled() { return this.toBeCulled;    }

    @Override
    public String realmGet$transponderID() { return this.transponderID;    }

    @Override
    public String realmGet$transponderType() { return this.transponderType;    }

    @Override
    public Integer realmGet$treatmentDaysRemaining() { return this.treatmentDaysRemaining;    }

    @Override
    public String realmGet$treatmentStartDate() { return this.treatmentStartDate;    }

    @Override
    public String realmGet$updateDateTime() { return this.updateDateTime;    }

    @Override
    public void realmSet$animalType(String value) { this.animalType = value;    }

    @Override
    public void realmSet$birthDate(String value) { this.birthDate = value;    }

    @Override
    public void realmSet$breed(String value) { this.breed = value;    }

    @Override
    public void realmSet$exitDate(String value) { this.exitDate = value;    }

    @Override
    public void realmSet$gender(String value) { this.gender = value;    }

    @Override
    public void realmSet$group(Integer value) { this.group = value;    }

    @Override
    public void realmSet$isExited(Boolean value) { this.isExited = value;    }

    @Override
    public void realmSet$lastGroupChangeDate(String value) { this.lastGroupChangeDate = value;    }

    @Override
    public void realmSet$lastModifiedDateTime(String value) { this.lastModifiedDateTime = value;    }

    @Override
    public void realmSet$lastSortAreaNumber(String value) { this.lastSortAreaNumber = value;    }

    @Override
    public void realmSet$lastSortReason(String value) { this.lastSortReason = value;    }

    @Override
    public void realmSet$lastSortTime(String value) { this.lastSortTime = value;    }

    @Override
    public void realmSet$meatWithholdDaysRemaining(Integer value) { this.meatWithholdDaysRemaining = value;    }

    @Override
    public void realmSet$name(String value) {    this.name = value;    }

    @Override
    public void realmSet$number(String value) {    this.number = value;    }

    @Override
    public void realmSet$objectGuid(String value) {    this.objectGuid = value;    }

    @Override
    public void realmSet$objectId(Integer value) {    this.objectId = value;    }

    @Override
    public void realmSet$officialRegNumber(String value) {    this.officialRegNumber = value;    }

    @Override
    public void realmSet$toBeCulled(Boolean value) {    this.toBeCulled = value;    }

    @Override
    public void realmSet$transponderID(String value) {    this.transponderID = value;    }

    @Override
    public void realmSet$transponderType(String value) {    this.transponderType = value;    }

    @Override
    public void realmSet$treatmentDaysRemaining(Integer value) {    this.treatmentDaysRemaining = value;    }

    @Override
    public void realmSet$treatmentStartDate(String value) {    this.treatmentStartDate = value;    }

    @Override
    public void realmSet$updateDateTime(String value) {    this.updateDateTime = value;    }
    //endregion
}
