/*
 * A calving note for one animal, stored in Realm, whose fields are bound to a generated form. Each
 * @Form field shares a fieldId constant with a @FormSetter and a @FormGetter. Setters store the
 * raw string. Getters convert it on read: they parse enum names for animal type and sex, format
 * the date through DateParser, and look up the calving ease code in the Realm they are given.
 * toString builds a one-line summary using its own default Realm instance.
 */
package com.bralador.delprotouch.model;

import android.util.Log;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.dataprovider.CalvingEaseTypeProvider;
import com.bralador.delprotouch.form.Form;
import com.bralador.delprotouch.form.FormGetter;
import com.bralador.delprotouch.form.FormSetter;
import com.bralador.delprotouch.form.FormType;
import com.bralador.delprotouch.model.enums.InternalAnimalType;
import com.bralador.delprotouch.model.enums.InternalSex;
import com.bralador.delprotouch.model.interfaces.GatewayEventObject;
import com.bralador.delprotouch.util.DateParser;
import com.bralador.delprotouch.util.PropertyUtils;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CalvingNoteObject extends RealmObject implements GatewayEventObject {
    /**
     * Primary key. getKeyOrGuid returns it boxed as a Long, so callers get a numeric key here
     * rather than a GUID string.
     */
    @PrimaryKey
    public long id;

    /**
     * Linked animal. getAnimalGuid reads its objectGuid, so this link must be set before that
     * call.
     */
    public AnimalObject animal;

    /**
     * Field ids only identify fields and are separate from display order. For example, calving
     * ease type has id 6 but order 2, which places it right after the event date.
     */
    public static final int EVENT_DATE = 0;
    @Form(fieldId = EVENT_DATE, formType = FormType.DateField, hint = R.string.event_date, order = 1)
    public String eventDate;

    public static final int CALVING_EASE = 1;
    public static final int ANIMAL_TYPE = 2;
    @Form(fieldId = ANIMAL_TYPE, formType = FormType.ComboBox, hint = R.string.event_animal_type, order = 3)
    public String animalType;

    public static final int ANIMAL_SEX = 3;
    @Form(fieldId = ANIMAL_SEX, formType = FormType.ComboBox, hint = R.string.event_sex, order = 4)
    public String sex;

    public static final int CALF_NUMBER = 4;
    @Form(fieldId = CALF_NUMBER, formType = FormType.NumberField, hint = R.string.event_calf_number, order = 5)
    public String number;

    public static final int CALF_ORN = 5;
    @Form(fieldId = CALF_ORN, formType = FormType.TextField, hint = R.string.event_calf_orn, order = 6)
    public String orn;

    public static final int CALVING_EASE_TYPE = 6;
    @Form(fieldId = CALVING_EASE_TYPE, formType = FormType.ComboBox, hint = R.string.event_calving_wase, order = 2)
    public String calvingEaseType;
    public boolean selected;

    @SuppressWarnings("unused")
    public CalvingNoteObject(){}

    @FormSetter(fieldId = EVENT_DATE)
    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }

    @FormGetter(fieldId = EVENT_DATE)
    public String getEventDate(Realm realm) {
        // Formats the stored string through DateParser on the way out, while setEventDate stores
        // whatever string it receives.
        return DateParser.formatDate(eventDate);
    }

    @FormSetter(fieldId = ANIMAL_TYPE)
    public void setAnimalType(String animalType) {
        this.animalType = animalType;
    }

    /**
     * Turns the stored enum name back into a constant with valueOf, which throws
     * IllegalArgumentException if the string is not an exact constant name. A null field returns
     * null instead of throwing.
     */
    @FormGetter(fieldId = ANIMAL_TYPE)
    public InternalAnimalType getAnimalType(Realm realm) {
        if (animalType != null) {
            return InternalAnimalType.valueOf(animalType);
        } else {
            return null;
        }
    }

    @FormSetter(fieldId = ANIMAL_SEX)
    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * Same conversion as getAnimalType, but for InternalSex.
     */
    @FormGetter(fieldId = ANIMAL_SEX)
    public InternalSex getSex(Realm realm) {
        if (sex != null) {
            return InternalSex.valueOf(sex);
        } else {
            return null;
        }
    }

    @FormSetter(fieldId = CALF_NUMBER)
    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Returns the stored string unchanged and logs it at debug level.
     */
    @FormGetter(fieldId = CALF_NUMBER)
    public String getNumber(Realm realm) {
        String _number = this.number;
        Log.d("CalvingNote", "number: " + _number);
        return _number;
    }

    @FormSetter(fieldId = CALF_ORN)
    public void setOrn(String orn) {
        this.orn = orn;
    }

    @FormGetter(fieldId = CALF_ORN)
    public String getOrn(Realm realm) {
        String _orn = this.orn;
        Log.d("CalvingNote", "number: " + _orn);
        return _orn;
    }

    @FormSetter(fieldId = CALVING_EASE_TYPE)
    public void setCalvingEase(String calvingEaseType) {
        this.calvingEaseType = calvingEaseType;
    }

    /**
     * The only getter that uses its Realm argument. The stored code is looked up through a
     * CalvingEaseTypeProvider bound to the caller's Realm instance.
     */
    @FormGetter(fieldId = CALVING_EASE_TYPE)
    public CalvingEaseTypeObject getCalvingEaseType(Realm realm) {
        if (calvingEaseType != null) {
            CalvingEaseTypeProvider provider = new CalvingEaseTypeProvider(realm);
            return provider.getCalvingEaseTypeObject(calvingEaseType);
        } else {
            return null;
        }
    }

    public String getAnimalGuid() {
        return animal.objectGuid;
    }

    @Override
    public Object setAnimal(String animalGuid){
        return this;
    }

    @Override
    public void setAsPending(String objectGuid, Integer key, String animalGuid) {
    }

    @Override
    public void setUser(Integer userId) {
    }

    @Override
    public GatewayEventObject copy() {
        return null;
    }

    @Override
    public Object getKeyOrGuid() {
        return id;
    }

    public String toString() {
        // Opens its own default Realm for the calving ease lookup and closes it before returning,
        // because each getDefaultInstance call must be balanced by a close. Example: with an empty
        // calvingEaseType, sex "X", a null animalType and an empty orn, the result is "Calving
        // Ease: Calf " + PropertyUtils.getVal(number) + "; X; ".
        Realm realm = Realm.getDefaultInstance();
        StringBuilder str = new StringBuilder();
        str.append("Calving Ease: ");
        if (calvingEaseType != null && !calvingEaseType.isEmpty()) {
            CalvingEaseTypeProvider provider = new CalvingEaseTypeProvider(realm);
            CalvingEaseTypeObject object = provider.getCalvingEaseTypeObject(calvingEaseType);
            str.append(object.toString());
        }
        str.append("Calf ");
        str.append(PropertyUtils.getVal(number));
        str.append("; ");
        if (sex != null && !sex.isEmpty()) {
            str.append(sex);
            str.append("; ");
        }
        if (animalType != null && !animalType.isEmpty()) {
            str.append(animalType);
            str.append("; ");
        }
        if (orn != null && !orn.isEmpty()) {
            str.append(orn);
            str.append("; ");
        }
        realm.close();
        return str.toString();
    }

    /**
     * Plain field accessors in Realm's realmGet$/realmSet$ naming. Setters exist only for animal,
     * id and selected.
     */
    public AnimalObject realmGet$animal() {
        return animal;
    }

    public String realmGet$animalType() {
        return animalType;
    }

    public String realmGet$calvingEaseType() {
        return calvingEaseType;
    }

    public String realmGet$eventDate() {
        return eventDate;
    }

    public long realmGet$id() {
        return id;
    }

    public String realmGet$number() {
        return number;
    }

    public String realmGet$orn() {
        return orn;
    }

    public boolean realmGet$selected() {
        return selected;
    }

    public String realmGet$sex() {
        return sex;
    }

    public void realmSet$animal(AnimalObject animal) {
        this.animal = animal;
    }

    public void realmSet$id(long id) {
        this.id = id;
    }

    public void realmSet$selected(boolean selected) {
        this.selected = selected;
    }
}
