/*
 * Realm accessor contract for the diagnoses and treatment event model: one realmGet$ and realmSet$
 * pair per stored field, each named after its field. The dates are Strings and the numbers are
 * boxed Integers, so any of them can be null. The group change event is typed as a linked object.
 */
package io.realm;

import com.bralador.delprotouch.model.GroupChangeEventObject;
import com.bralador.delprotouch.model.HealthEventDrugUsageObject;

public interface DiagnosesAndTreatmentEventObjectRealmProxyInterface {
    public String realmGet$ailmentDateTime();

    public void realmSet$ailmentDateTime(String value);

    public String realmGet$animal();

    public void realmSet$animal(String value);

    public String realmGet$comment();

    public void realmSet$comment(String value);

    public String realmGet$description();

    public void realmSet$description(String value);

    public String realmGet$diagnosis();

    public void realmSet$diagnosis(String value);

    public GroupChangeEventObject realmGet$groupChangeEvent();

    public void realmSet$groupChangeEvent(GroupChangeEventObject value);

    public Integer realmGet$key();

    public void realmSet$key(Integer value);

    public Integer realmGet$lactationNumber();

    public void realmSet$lactationNumber(Integer value);

    /**
     * The drug usages are a RealmList, so this field is a to-many link to
     * HealthEventDrugUsageObject rows.
     */
    public RealmList<HealthEventDrugUsageObject> realmGet$mHealthEventDrugUsageObjects();

    public void realmSet$mHealthEventDrugUsageObjects(RealmList<HealthEventDrugUsageObject> value);

    public String realmGet$meatWaitEndDate();

    public void realmSet$meatWaitEndDate(String value);

    public Integer realmGet$treatment();

    public void realmSet$treatment(Integer value);

    public String realmGet$updateDateTime();

    public void realmSet$updateDateTime(String value);

    public Integer realmGet$user();

    public void realmSet$user(Integer value);
}
