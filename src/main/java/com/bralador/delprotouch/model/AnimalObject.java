/*
 * Holds one animal record that is stored in Realm and mapped to XML elements, and turns its raw
 * dates, flags and activity values into display strings and derived numbers. Getters marked with
 * AnimalInfoElement are found by reflection once, when the class is loaded, and kept in three
 * parallel static lists that callers can use to build an info view by id. Several of those getters
 * open the default Realm, look up related groups, events, selections or activity records, read
 * what they need and close the Realm before returning. toString labels the animal according to the
 * static searchOptions list, which every instance shares and which setSearchOptions replaces. The
 * realmGet$ and realmSet$ methods are the field accessors that the rest of the class goes through.
 */
package com.bralador.delprotouch.model;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.dataprovider.AnimalGroupProvider;
import com.bralador.delprotouch.dataprovider.AnimalSelectionProvider;
import com.bralador.delprotouch.dataprovider.EventProvider;
import com.bralador.delprotouch.form.Form;
import com.bralador.delprotouch.form.FormSetter;
import com.bralador.delprotouch.form.FormType;
import com.bralador.delprotouch.model.enums.CodeSets;
import com.bralador.delprotouch.model.enums.SearchOptions;
import com.bralador.delprotouch.model.interfaces.TimestampSyncObject;
import com.bralador.delprotouch.model.interfaces.UpdateObject;
import com.bralador.delprotouch.util.AnimalInfoElement;
import com.bralador.delprotouch.util.DateParser;
import com.bralador.delprotouch.util.PropertyUtils;
import com.bralador.delprotouch.util.TranslateUtils;
import com.bralador.gatewaycom.ToUpdate;

import io.realm.AnimalObjectRealmProxyInterface;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;

/**
 * The ObjectGuid field is both the Realm primary key and the ToUpdate key, and getAnimalGuid and
 * getKeyOrGuid both return it, so one string identifies the record locally and in updates.
 */
@Element(name = "Animal")
public class AnimalObject extends RealmObject  implements TimestampSyncObject, UpdateObject,
        AnimalObjectRealmProxyInterface {

    /**
     * Shared by the Form annotation on transponderID and the FormSetter on setTransponderID, so
     * both carry the same field id.
     */
    public final static int TRANSPONDER_FIELD_ID = 0;

    /**
     * Ids for the AnimalInfoElement annotations on the display getters below; they end up in
     * ANIMAL_INFO_ELEMENTS_IDS. The values are not contiguous, so look them up by value and do not
     * treat them as list positions.
     */
    public final static long AGE_IN_DAYS = 0;
    public final static long DAYS_SINCE_LAST_HEAT = 1;
    public final static long DAYS_SINCE_LAST_INSEMINATION = 2;
    public final static long LAST_INSEMINATION_NUMBER = 3;
    public final static long EXPECTED_DRY_OFF = 4;
    public final static long EXPECTED_CALVING = 5;
    public final static long DAYS_PREGNANT = 6;
    public final static long DAYS_SINCE_LAST_DRY_OFF = 7;
    public final static long DAYS_IN_MILK = 8;
    public final static long SEVEN_DAY_AVG_YIELD = 9;
    public final static long LOCATION_NUMBER = 10;
    public final static long HOURS_SINCE_HIGH_ACTIVITY = 11;
    public final static long TREATMENT = 12;
    public final static long TRANSPONDER_ID = 15;
    public final static long ACTIVITY_METER_STATUS = 16;
    public final static long BREED = 17;
    public final static long ANIMAL_NUMBER = 18;
    public final static long REPRODUCTION_STATUS = 19;
    public final static long AGE = 20;
    public final static long TO_BE_CULLED = 21;
    public final static long RELATIVE_ACTIVITY = 22;
    public final static long ANIMAL_SELECTIONS = 23;
    public final static long DAYS_TO_DRY_OFF = 24;
    public final static long DAYS_TO_CALVING = 25;
    public final static long GROUP_NAME = 26;

    /**
     * A Realm proxy subclass gets its object context injected here; a plain instance created with
     * new skips this and just holds its own field values.
     */
    public AnimalObject() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Replaces the contents of the final shared list in place, so the change affects toString on
     * every instance at once. Passing an empty list makes toString return an empty string.
     */
    public static void setSearchOptions(List<SearchOptions> options) {
        searchOptions.clear();
        searchOptions.addAll(options);
    }

    /**
     * As the primary key, objectGuid cannot be shared by two stored animal records.
     */
    @PrimaryKey
    @Element(name = "ObjectGuid")
    @ToUpdate(key = true)
    public String objectGuid;

    @Element(name = "UpdateDateTime")
    public String updateDateTime;

    @Element(name = "AnimalType")
    public String animalType;

    @Element(name = "TransponderType")
    public String transponderType;

    @Element(name = "Breed")
    public String breed;

    @Element(name = "Gender")
    public String gender;

    @Element(name = "TransponderID")
    @Form(
            formType = FormType.NumberField,
            fieldId = TRANSPONDER_FIELD_ID,
            order = 0,
            hint = R.string.event_transponder_id
    )
    @ToUpdate
    public String transponderID;

    @Element(name = "BirthDate")
    public String birthDate;

    @Element(name = "IsExited")
    public Boolean isExited;

    @Element(name = "ExitDate")
    public String exitDate;

    /**
     * Holds a group id, not a name; getGroupName and getGroupNumber resolve it through
     * AnimalGroupProvider on each call, and null means no group.
     */
    @Element(name = "Group")
    public Integer group;

    @Element(name = "LastGroupChangeDate")
    public String lastGroupChangeDate;

    @Element(name = "Name")
    public String name;

    @Element(name = "Number")
    public String number;

    /**
     * numberInt has no Element annotation, so it is not filled from the XML; in this class only
     * realmSet$numberInt writes it.
     */
    public Integer numberInt;

    @Element(name = "ObjectId")
    public Integer objectId;

    @Element(name = "TreatmentDaysRemaining")
    public Integer treatmentDaysRemaining;

    /**
     * Only milkSlopeLastSevenDays gets a converted public getter; the percentage field is reached
     * only through its realm accessors.
     */
    @Element(name = "MilkSlopeLastSevenDays")
    public Float milkSlopeLastSevenDays;

    @Element(name = "MilkSlopeLastSevenDaysPercentage")
    public Float milkSlopeLastSevenDaysPercentage;

    @Element(name = "ReproductionStatus")
    public String reproductionStatus;

    @Element(name = "LastSortAreaNumber")
    public String lastSortAreaNumber;

    @Element(name = "LastSortTime")
    public String lastSortTime;

    @Element(name = "LastSortReason")
    public String lastSortReason;

    @Element(name = "DumpMilkDaysRemaining")
    public Integer dumpMilkDaysRemaining;

    @Element(name = "MeatWithholdDaysRemaining")
    public Integer meatWithholdDaysRemaining;

    @Element(name = "LastModifiedDateTime")
    public String lastModifiedDateTime;

    @Element(name = "TreatmentStartDate")
    public String treatmentStartDate;

    @Element(name = "HighActivity")
    public Integer highActivity;

    @Element(name = "HoursSinceHighActivity")
    public Integer hoursSinceHighActivity;

    @Element(name = "RelativeActivity")
    public Integer relativeActivity;

    @Element(name = "ExpectedHeatDate")
    public String expectedHeatDate;

    @Element(name = "LastHeatDate")
    public String lastHeatDate;

    @Element(name = "LastDryOffDate")
    public String lastDryOffDate;

    @Element(name = "ExpectedDryOff")
    public String expectedDryOff;

    @Element(name = "ExpectedInseminationDue")
    public Boolean expectedInseminationDue;

    @Element(name = "ExpectedPregnancyCheck")
    public String expectedPregnancyCheck;

    @Element(name = "ExpectedInseminationDueDate")
    public String expectedInseminationDueDate;

    @Element(name = "InseminationCheckDue")
    public Boolean inseminationCheckDue;

    @Element(name = "LastInseminationDate")
    public String lastInseminationDate;

    @Element(name = "PregCheckDue")
    public Boolean pregCheckDue;

    @Element(name = "InseminationDue")
    public Boolean inseminationDue;

    @Element(name = "ExpectedCalving")
    public String expectedCalving;

    @Element(name = "ExpectedCalvingDate")
    public String expectedCalvingDate;

    @Element(name = "CalvingDue")
    public Boolean calvingDue;

    @Element(name = "DryOffDue")
    public Boolean dryOffDue;

    @Element(name = "PregnancyCheckNumber")
    public Integer pregnancyCheckNumber;

    @Element(name = "DaysPregnant")
    public Integer daysPregnant;

    @Element(name = "ExpectedBuildupDate")
    public String expectedBuildupDate;

    @Element(name = "BuildUpDue")
    public Boolean buildUpDue;

    @Element(name = "ToBeCulled")
    public Boolean toBeCulled;

    @Element(name = "IsDryingOff")
    public Boolean isDryingOff;

    @Element(name = "SevenDayAverageYield")
    public Float sevenDayAverageYield;

    @Element(name = "HeatCheckDue")
    public Boolean heatCheckDue;

    @Element(name = "LastLactationChangeDate")
    public String  lastLactationChangeDate;

    @Element(name = "DaysInMilk")
    public Integer daysInMilk;

    @Element(name = "LactationNumber")
    public Integer lactationNumber;

    @Element(name = "LatestSCC")
    public Float latestSCC;

    @Element(name = "LatestSCCDate")
    public String  latestSCCDate;

    @Element(name = "OfficialRegNumber")
    public String  officialRegNumber;

    /**
     * pending is a local flag that is not mapped to XML; setAsPending and setPending write it
     * through realmSet$pending.
     */
    public boolean pending;

    @Override
    public String toString() {

        StringBuilder nameStringBuilder = new StringBuilder();
        boolean isFirst = true;

        // Example: with searchOptions [AnimalName], name Bella and number 12, the AnimalName case
        // appends "Bella ", then "- ", then falls through to append "12 ", giving "Bella - 12 ".
        // With [AnimalName, AnimalNumber] the first case stops after "Bella ", the loop adds "- "
        // and the second case appends "12 ", giving the same text.
        for (SearchOptions option: searchOptions) {

            if (!isFirst) {
                // There should not be a separator at the beginning
                nameStringBuilder.append("- ");
            }

            isFirst = false;

            switch (option) {
                case AnimalName:
                    nameStringBuilder.append(realmGet$name() == null
                            ? "" : realmGet$name());
                    nameStringBuilder.append(" ");
                    if ( searchOptions.contains(SearchOptions.AnimalNumber) ) {
                        // The number is appended by its own search option
                        break;
                    }
                    nameStringBuilder.append("- ");
                    // fall through to append the number

                case AnimalNumber:
                    nameStringBuilder.append(realmGet$number());
                    nameStringBuilder.append(" ");
                    break;

                // A null ORN, like a null name above, becomes an empty string, so the entry still
                // leaves its trailing space.
                case ORN:
                    nameStringBuilder.append(realmGet$officialRegNumber() == null
                            ? "" : realmGet$officialRegNumber());
                    nameStringBuilder.append(" ");
                    break;
            }
        }

        // Each case ends its part with a space, so a labelled result keeps a trailing space; an
        // empty searchOptions list gives an empty string.
        return nameStringBuilder.toString();
    }

    /**
     * Static and shared by every AnimalObject; toString reads it on each call, and it stays empty
     * until setSearchOptions fills it.
     */
    public static final List<SearchOptions> searchOptions = new ArrayList<>();

    /**
     * Three parallel lists: entry i in each belongs to the same annotated getter, so they are
     * filled together, as the static block does. Their order follows getDeclaredMethods, which the
     * JVM does not guarantee, so match entries by id rather than by position.
     */
    public static final List<Method> ANIMAL_INFO_ELEMENTS_METHODS = new ArrayList<>(20);
    public static final List<AnimalInfoElement> ANIMAL_INFO_ELEMENTS = new ArrayList<>(20);
    public static final List<Long> ANIMAL_INFO_ELEMENTS_IDS = new ArrayList<>(20);

    static {
        for (Method method : getMethodsWithAnnotation(AnimalInfoElement.class)) {
            if (method.isAnnotationPresent(AnimalInfoElement.class)) {
                ANIMAL_INFO_ELEMENTS_METHODS.add(method);
                AnimalInfoElement info = method.getAnnotation(AnimalInfoElement.class);
                ANIMAL_INFO_ELEMENTS.add(info);
                ANIMAL_INFO_ELEMENTS_IDS.add(info.id());
            }
        }
    }

    // return the methods for the given annotation class
    public static List<Method> getMethodsWithAnnotation(Class<? extends Annotation> annotationClass) {
        // Only methods declared in AnimalObject itself are scanned, private ones included, and
        // inherited methods or overrides in a subclass are not, because the class literal is fixed
        // here.
        List<Method> out = new ArrayList<>(20);
        for (Method method : AnimalObject.class.getDeclaredMethods()) {
            if (method.isAnnotationPresent(annotationClass)) {
                out.add(method);
            }
        }
        return out;
    }

    @AnimalInfoElement(id=GROUP_NAME, value=R.string.ai_group)
    public String getGroupName() {
        // Opens its own Realm for the lookup. The name is read from the group before
        // realm.close(), since a managed object cannot be read once its Realm is closed. With no
        // group id, or an id with no matching group, the result stays an empty string.
        Realm realm = Realm.getDefaultInstance();

        AnimalGroupProvider provider = new AnimalGroupProvider(realm);

        String groupName = "";

        AnimalGroupObject group = realmGet$group() != null ? provider.getGroup(realmGet$group()) : null;
        if (group != null) {
            groupName = group.realmGet$name();
        }
        realm.close();

        return groupName;
    }

    @AnimalInfoElement(id=AGE_IN_DAYS, value=R.string.ai_age_in_days)
    public String getAgeInDays() {
        return DateParser.calcAgeInDays(realmGet$birthDate());
    }

    /**
     * Raw count for callers that need the number; the display variant below hides zero and
     * negative values.
     */
    public Integer getDaysSinceLastHeat() {
        return DateParser.daysSince(realmGet$lastHeatDate());
    }

    @AnimalInfoElement(id=DAYS_SINCE_LAST_HEAT, value=R.string.ai_days_since_last_heat)
    public String getDaysSinceLastHeatString() {
        // Zero and negative counts show as an empty cell; for example 14 gives "14", while 0 gives
        // "".
        int daysSince = DateParser.daysSince(realmGet$lastHeatDate());
        return daysSince <= 0 ? "" : String.valueOf(daysSince);
    }

    @AnimalInfoElement(id=DAYS_SINCE_LAST_INSEMINATION, value=R.string.ai_days_since_last_insemination)
    public String getDaysSinceLastInseminationString() {
        int daysSince = DateParser.daysSince(realmGet$lastInseminationDate());
        return daysSince <= 0 ? "" : String.valueOf(daysSince);
    }

    @AnimalInfoElement(id=LAST_INSEMINATION_NUMBER, value=R.string.ai_last_insemination_number)
    public String getLastInseminationNumber() {
        // Looks up the latest insemination event for this animal's guid in a fresh Realm. A
        // missing event or a number of zero or less leaves the result empty, so only positive
        // numbers are shown, such as 2 giving "2". realm.close() comes after the number is read
        // from the event.
        Realm realm = Realm.getDefaultInstance();

        EventProvider<InseminationEventObject> eventProvider = new EventProvider<>(realm, InseminationEventObject.class);

        String inseminationNumber = "";

        InseminationEventObject insemination = eventProvider.getLastInsemination(realmGet$objectGuid());
        if (insemination != null) {
            int number = insemination.getInseminationNumber();
            if (number > 0) {
                inseminationNumber = String.valueOf(insemination.getInseminationNumber());
            }
        }

        realm.close();

        return inseminationNumber;
    }

    @AnimalInfoElement(id=EXPECTED_DRY_OFF, value=R.string.ai_expected_dry_off)
    public String getExpectedDryOff() {
        return DateParser.formatDate(realmGet$expectedDryOff());
    }

    @AnimalInfoElement(id=EXPECTED_CALVING, value=R.string.ai_expected_calving_date)
    public String getExpectedCalvingDate() {
        return DateParser.formatDate(realmGet$expectedCalvingDate());
    }

    @AnimalInfoElement(id=DAYS_TO_DRY_OFF, value=R.string.ai3_days_to_dry_off)
    public String getDaysToDryOff() {
        // Unlike the days-since getters, only exactly zero is hidden here: a negative count such
        // as -3 is shown as "-3".
        int daysToFloatValue = DateParser.noOfFullDaysRemainingWithNegative(realmGet$expectedDryOff());
        return (daysToFloatValue == 0) ? "" : String.valueOf(daysToFloatValue);
    }

    @AnimalInfoElement(id=DAYS_TO_CALVING, value=R.string.ai3_days_to_calving)
    public String getDaysToCalving() {
        int daysToFloatValue = DateParser.noOfFullDaysRemainingWithNegative(realmGet$expectedCalvingDate());
        return (daysToFloatValue == 0) ? "" : String.valueOf(daysToFloatValue);
    }

    @AnimalInfoElement(id=DAYS_PREGNANT, value=R.string.ai_days_pregnant)
    public String getDaysPregnant() {
        // Null and non-positive values show as empty, while 45 gives "45"; getDaysInMilk below
        // follows the same rule.
        return ((realmGet$daysPregnant() != null) && (realmGet$daysPregnant() > 0))
                ? String.valueOf(realmGet$daysPregnant()) : "";
    }

    @AnimalInfoElement(id=DAYS_SINCE_LAST_DRY_OFF, value=R.string.ai_days_since_last_dry_off)
    public String getDaysSinceLastDryOff() {
        int daysSince = DateParser.daysSince(realmGet$lastDryOffDate());
        return daysSince <= 0 ? "" : String.valueOf(daysSince);
    }

    @AnimalInfoElement(id=DAYS_IN_MILK, value=R.string.ai_days_in_milk)
    public String getDaysInMilk() {
        return ((realmGet$daysInMilk() != null) && (realmGet$daysInMilk() > 0))
                ? String.valueOf(realmGet$daysInMilk()) : "";
    }

    @AnimalInfoElement(id=SEVEN_DAY_AVG_YIELD, value=R.string.ai_seven_day_average_yield)
    public String getSevenDayAverageYieldString() {
        // The stored yield goes through calculateUnit before it is formatted to two decimals, so
        // this text and getSevenDayAverageYield use the same converted value.
        Float fluidLevel = PropertyUtils.calculateUnit(realmGet$sevenDayAverageYield());
        return PropertyUtils.getTwoDecimalFormatVal(fluidLevel);
    }

    /**
     * Returns an Integer that may be null, while the other info getters return strings.
     */
    @AnimalInfoElement(id=LOCATION_NUMBER, value=R.string.ai_location_number)
    public Integer getLactationNumber() {
        return realmGet$lactationNumber();
    }

    @AnimalInfoElement(id=HOURS_SINCE_HIGH_ACTIVITY, value=R.string.ai_high_activity_and_hours,
            hideIfEmpty = true)
    public String getHoursSinceHighActivityAndLevel() {
        // Builds "hours/level". With an activity tag, 5 hours and highActivity 2 this gives
        // "5/++"; with a tag but no hours it gives "- /++". Without a tag the hours part stays
        // empty, so highActivity 2 gives "/++", and when both parts are empty the method returns
        // "" rather than "/".
        String myHoursSince = "";
        String myHigh = getHighActivity();
        if (this.showActivityItems()) {

            if (realmGet$hoursSinceHighActivity()!=null) {
                myHoursSince = String.valueOf(realmGet$hoursSinceHighActivity());
            } else {
                myHoursSince = "- ";
                // Say that it is not known if there haven't been any active hours yet
            }
        }

        if (myHoursSince.isEmpty() && myHigh.isEmpty()) {
            return "";
        }
        return (myHoursSince + "/" + myHigh);
    }

    public String getHoursSinceHighActivity( ) {
        // Unlike the combined getter, zero or missing hours give an empty string instead of "- ",
        // and nothing is shown without an activity tag.
        String hoursSinceActivity = "";

        if (this.showActivityItems() &&
                ((realmGet$hoursSinceHighActivity()!=null) && (realmGet$hoursSinceHighActivity() > 0))) {
            hoursSinceActivity = String.valueOf(realmGet$hoursSinceHighActivity());
        }

        if (hoursSinceActivity.isEmpty()) {
            return "";
        }
        return (hoursSinceActivity);
    }

    public String getHighActivity() {
        // A null level is mapped to -1, which matches no case in the int overload and so yields an
        // empty string.
        return getHighActivity(realmGet$highActivity() == null ? -1 : realmGet$highActivity());
    }

    // Return a string since the values are converted.
    public static String getHighActivity(int activity) {
        // Levels 1 to 3 map to one to three plus signs and 4 to 6 to the same signs in brackets;
        // any other value, including 0 and negatives, gives an empty string.
        switch (activity) {
            case 1: return "+";
            case 2: return "++";
            case 3: return "+++";
            case 4: return "(+)";
            case 5: return "(++)";
            case 6: return "(+++)";
        }

        return "";
    }

    // Convert the input string (parse the activity) to the integer
    public static int getHighActivity(String activity) {
        // Inverse of the int overload: each of the six symbol strings maps back to its level and
        // anything else gives 0. The argument must not be null, because a switch on a null String
        // throws NullPointerException.
        switch (activity) {
            case "+": return 1;
            case "++": return 2;
            case "+++": return 3;
            case "(+)": return 4;
            case "(++)": return 5;
            case "(+++)": return 6;
        }

        return 0;
    }

    @AnimalInfoElement(id=RELATIVE_ACTIVITY, value=R.string.ai_relative_activity,
            hideIfEmpty = true)
    public String getRelativeActivity() {
        // With an activity tag, a positive value is shown as its number and a missing or
        // non-positive one as a single space; without a tag the result is "". showActivityRow
        // strips spaces, so it treats that single space as empty.
        String activity = "";
        if (this.showActivityItems()) {
            if ( (realmGet$relativeActivity()!=null) && (realmGet$relativeActivity() > 0) ) {
                activity = String.valueOf(realmGet$relativeActivity());
            } else {
                // Make the string have at least one character
                activity = " ";
            }
        }

        return activity;
    }

    @AnimalInfoElement(id=ACTIVITY_METER_STATUS, value=R.string.ai_activity_meter_status,
            hideIfEmpty = true)
    public String getActivityMeterStatus() {

        // The record is queried before the tag check, but it is only dereferenced when
        // showActivityItems(), which runs the same query in its own Realm, found a record with a
        // non-zero tag id. The text is tag id, slash, translated status, and it is built before
        // realm.close() because a managed object's fields cannot be read once its Realm is closed.
        Realm realm = Realm.getDefaultInstance();

        AnimalActivityObject activity =
                realm.where(AnimalActivityObject.class)
                        .equalTo("animal", realmGet$objectGuid())
                        .findFirst();
        String status = this.showActivityItems() ? activity.realmGet$activityTagId() + "/" +
                TranslateUtils.translateActivityMeterStatus(activity.realmGet$activityTagStatus()) : "";
        realm.close();

        return status;
    }

    public boolean showActivityItems() {

        // True only when an activity record exists for this animal's guid and its tag id is
        // neither null nor 0. Each call opens and closes a Realm, so every getter that calls it
        // pays for one query.
        boolean ret = false;

        Realm realm = Realm.getDefaultInstance();

        try {
            AnimalActivityObject activity =
                    realm.where(AnimalActivityObject.class)
                            .equalTo("animal", realmGet$objectGuid())
                            .findFirst();

            ret = (activity != null) && (activity.realmGet$activityTagId() != null)
                    && (activity.realmGet$activityTagId() != 0);
        } finally {
            // This prevents the realm from being left open if an exception is thrown
            realm.close();
        }

        return ret;
    }
    
    public boolean showActivityRow() {
    
        boolean ret = true;
    
        // Spaces are removed first, so the single-space placeholder from getRelativeActivity does
        // not keep the row visible on its own. This check calls showActivityItems twice, once
        // through each Realm-backed getter.
        if ( getHighActivity().replace(" ", "").isEmpty() &&
                getHoursSinceHighActivity().replace(" ", "").isEmpty() &&
                getRelativeActivity().replace(" ", "").isEmpty()) {
            ret = false;
        }

        return ret;
    }

    @AnimalInfoElement(id=TREATMENT, value=R.string.ai_treatment)
    public String getTreatment() {
        // Returns "yes" when at least one ongoing treatment exists for this animal and an empty
        // string otherwise; the size is taken before the Realm is closed.
        Realm realm = Realm.getDefaultInstance();
        // There will be a treatment for this animal if there is an ongoing treatment
        EventProvider<DiagnosesAndTreatmentEventObject> eventProvider = new EventProvider<>(realm, DiagnosesAndTreatmentEventObject.class);
        Boolean isTreating = eventProvider.getOngoingTreatments(this).size() > 0;
        realm.close();

        if (isTreating) {
            return "yes";
        } else {
            return "";
        }
    }

    @AnimalInfoElement(id=TRANSPONDER_ID, value=R.string.ai_transponder_id)
    public String getTransponderID() {
        return realmGet$transponderID();
    }

    @AnimalInfoElement(id=BREED, value=R.string.ai_breed, codeSet=CodeSets.Breed)
    public String getBreed() {
        return realmGet$breed();
    }

    @AnimalInfoElement(id=ANIMAL_NUMBER, value=R.string.ai_number)
    public String getNumber() {
        return realmGet$number();
    }

    @AnimalInfoElement(id=REPRODUCTION_STATUS, value=R.string.ai_reproduction_status)
    public String getReproductionStatus() {
        return realmGet$reproductionStatus();
    }

    @AnimalInfoElement(id=AGE, value=R.string.ai_age)
    public String getAge() {
        return DateParser.calcAge(realmGet$birthDate());
    }

    @AnimalInfoElement(id=ANIMAL_SELECTIONS, value=R.string.ai3_selections)
    public String getSelections() {
        // Joins the numbers of this animal's selections with a comma and a space, so 3 and 7 give
        // "3, 7"; a null or empty list gives an empty string. The text is built before
        // realm.close() because the selection objects come from the open Realm.
        Realm realm = Realm.getDefaultInstance();

        AnimalSelectionProvider selectionProvider = new AnimalSelectionProvider(realm);
        String selectionText = "";
        List<AnimalSelectionObject> selections = selectionProvider.getSelectionsForAnimal(realmGet$objectGuid());

        if (selections != null) {
            boolean isFirst = true;
            for (AnimalSelectionObject selection : selections) {
                if (!isFirst) {
                    selectionText += ", ";
                }

                selectionText += selection.realmGet$number();

                isFirst = false;
            }
        }
        realm.close();

        return selectionText;
    }

    /**
     * Unlike getGroupName, which falls back to an empty string, this returns null both when the
     * animal has no group id and when no group matches it; in the first case it returns before
     * opening a Realm.
     */
    public Integer getGroupNumber() {
        Integer groupId = realmGet$group();
        if (groupId == null) {
            return null;
        }

        Realm realm = Realm.getDefaultInstance();

        AnimalGroupProvider provider = new AnimalGroupProvider(realm);

        Integer groupNumber = null;

        AnimalGroupObject group = provider.getGroup(realmGet$group());
        if (group != null) {
            groupNumber = group.getNumber();
        }
        realm.close();

        return groupNumber;
    }

    public boolean isAnimalPregnant() {
        boolean result;
        // Any one of three signals is enough: a reproduction status containing "Pregnant", a
        // positive daysPregnant, or an expected calving date with more than zero days remaining.
        // getReproductionStatus() must not be null here, as contains is called on it directly, and
        // the match is a case-sensitive substring test.
        result = getReproductionStatus().contains("Pregnant") ||
                (realmGet$daysPregnant()!=null && realmGet$daysPregnant()>0) ||
                (realmGet$expectedCalvingDate() != null && DateParser.noOfDaysRemainingWithNegative(realmGet$expectedCalvingDate()) > 0 );
        return result;
    }

    public boolean isAnimalBred() {
        boolean result;
        // Bred by status, or dry with a pregnancy check still due; both tests are case-sensitive
        // substring matches on the same status string, which must not be null.
        result = getReproductionStatus().contains("Bred") || (getReproductionStatus().contains("Dry") && getPregCheckDue());
        return result;
    }

    public Float getSevenDayAverageYield() {
        // Returns the converted yield as a Float, the same value the string getter formats.
        return PropertyUtils.calculateUnit(realmGet$sevenDayAverageYield());
    }

    public Integer getDaysToPregnancyCheck() {
        return DateParser.noOfDaysRemainingWithNegative(realmGet$expectedPregnancyCheck());
    }

    /**
     * Uses the same full-days helper as getDaysToDryOff, so this number matches the displayed
     * string; getDaysToCalvingInt below uses a different helper than getDaysToCalving.
     */
    public Integer getDaysToDryOffInt() {
        return DateParser.noOfFullDaysRemainingWithNegative(realmGet$expectedDryOff());
    }

    public Integer getDaysToCalvingInt() {
        return DateParser.noOfDaysRemainingWithNegative(realmGet$expectedCalvingDate());
    }

    public Integer getDaysToBuildUp() {
        return DateParser.noOfDaysRemainingWithNegative(realmGet$expectedBuildupDate());
    }

    /**
     * Returns the stored Boolean as is, so it can be null, unlike the due getters below that map
     * null to false.
     */
    public Boolean getExpectedInseminationDue() {
        return realmGet$expectedInseminationDue();
    }

    public Boolean getCalvingDue() {
        // A missing flag counts as false; the other due getters and getDryingOff follow the same
        // rule.
        return realmGet$calvingDue() == null ? false : realmGet$calvingDue();
    }

    public Boolean getInseminationDue() {
        return realmGet$inseminationDue() == null ? false : realmGet$inseminationDue();
    }

    public Boolean getBuildUpDue() {
        return realmGet$buildUpDue() == null ? false : realmGet$buildUpDue();
    }


    public Boolean getDryOffDue() {
        return realmGet$dryOffDue() == null ? false : realmGet$dryOffDue();
    }

    public Boolean getHeatCheckDue() {
        return realmGet$heatCheckDue() == null ? false : realmGet$heatCheckDue();
    }

    public Boolean getInseminationCheckDue() {
        return realmGet$inseminationCheckDue() == null ? false : realmGet$inseminationCheckDue();
    }

    public Boolean getPregCheckDue() {
        return realmGet$pregCheckDue() == null ? false : realmGet$pregCheckDue();
    }

    /**
     * Like getExpectedInseminationDue, this returns the raw value, which may be null; isToBeCulled
     * returns the same value.
     */
    public Boolean getToBeCulled() {
        return realmGet$toBeCulled();
    }

    public String getName() {
        return realmGet$name();
    }

    public Boolean getDryingOff() {
        return realmGet$isDryingOff() == null ? false : realmGet$isDryingOff();
    }

    /**
     * The guid is also what getAnimalGuid and getKeyOrGuid return, so changing it changes the
     * record's identity in both places.
     */
    public String getObjectGuid() {
        return realmGet$objectGuid();
    }
    public void setObjectGuid(String objectGuid) {
        realmSet$objectGuid(objectGuid);
    }

    /**
     * Returns the raw stored string, whereas getExpectedCalvingDate returns it formatted by
     * DateParser.
     */
    public String getExpectedCalvingDate2() {
        return realmGet$expectedCalvingDate();
    }

    public String getOfficialRegNumber() {
        return realmGet$officialRegNumber();
    }

    public boolean isPending() {
        return realmGet$pending();
    }

    /**
     * Can clear the flag as well; setAsPending only ever sets it to true.
     */
    public void setPending(boolean pending) {
        realmSet$pending(pending);
    }

    public Boolean isToBeCulled() {
        return realmGet$toBeCulled();
    }

    /**
     * Applies the same unit conversion as the seven-day yield getters.
     */
    public Float getMilkSlopeLastSevenDays() {
        return PropertyUtils.calculateUnit(realmGet$milkSlopeLastSevenDays());
    }

    /**
     * Raw count; the string variant hides zero and negative values.
     */
    public Integer getDaysSinceLastInsemination() {
        return DateParser.daysSince(realmGet$lastInseminationDate());
    }

    /**
     * Writes through realmSet$pending, as the other setters in this class do, rather than
     * assigning the field.
     */
    @Override
    public void setAsPending() {
        realmSet$pending(true);
    }

    @Override
    public String getAnimalGuid() {
        return realmGet$objectGuid();
    }

    /**
     * Returns the guid, typed as Object, as the key for this record.
     */
    @Override
    public Object getKeyOrGuid() {
        return realmGet$objectGuid();
    }

    /**
     * Stores the transponder id as entered, without parsing or checks, through
     * realmSet$transponderID.
     */
    @FormSetter(fieldId = TRANSPONDER_FIELD_ID)
    public void setTransponderID(String id) {
        realmSet$transponderID(id);
    }

    /**
     * The realmGet$ methods only return their field. The instanceof check in the constructor shows
     * the object can be a RealmObjectProxy subclass, which may override these accessors, and that
     * is why the methods above read through them rather than through the fields.
     */
    @Override
    public String realmGet$animalType() {
        return animalType;
    }

    @Override
    public String realmGet$birthDate() {
        return birthDate;
    }

    @Override
    public String realmGet$breed() {
        return breed;
    }

    @Override
    public Boolean realmGet$buildUpDue() {
        return buildUpDue;
    }

    @Override
    public Boolean realmGet$calvingDue() {
        return calvingDue;
    }

    @Override
    public Integer realmGet$daysInMilk() {
        return daysInMilk;
    }

    @Override
    public Integer realmGet$daysPregnant() {
        return daysPregnant;
    }

    @Override
    public Boolean realmGet$dryOffDue() {
        return dryOffDue;
    }

    @Override
    public Integer realmGet$dumpMilkDaysRemaining() {
        return dumpMilkDaysRemaining;
    }

    @Override
    public String realmGet$exitDate() {
        return exitDate;
    }

    @Override
    public String realmGet$expectedBuildupDate() {
        return expectedBuildupDate;
    }

    @Override
    public String realmGet$expectedCalving() {
        return expectedCalving;
    }

    @Override
    public String realmGet$expectedCalvingDate() {
        return expectedCalvingDate;
    }

    @Override
    public String realmGet$expectedDryOff() {
        return expectedDryOff;
    }

    @Override
    public String realmGet$expectedHeatDate() {
        return expectedHeatDate;
    }

    @Override
    public Boolean realmGet$expectedInseminationDue() {
        return expectedInseminationDue;
    }

    @Override
    public String realmGet$expectedInseminationDueDate() {
        return expectedInseminationDueDate;
    }

    @Override
    public String realmGet$expectedPregnancyCheck() {
        return expectedPregnancyCheck;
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
    public Boolean realmGet$heatCheckDue() {
        return heatCheckDue;
    }

    @Override
    public Integer realmGet$highActivity() {
        return highActivity;
    }

    @Override
    public Integer realmGet$hoursSinceHighActivity() {
        return hoursSinceHighActivity;
    }

    @Override
    public Boolean realmGet$inseminationCheckDue() {
        return inseminationCheckDue;
    }

    @Override
    public Boolean realmGet$inseminationDue() {
        return inseminationDue;
    }

    @Override
    public Boolean realmGet$isDryingOff() {
        return isDryingOff;
    }

    @Override
    public Boolean realmGet$isExited() {
        return isExited;
    }

    @Override
    public Integer realmGet$lactationNumber() {
        return lactationNumber;
    }

    @Override
    public String realmGet$lastDryOffDate() {
        return lastDryOffDate;
    }

    @Override
    public String realmGet$lastGroupChangeDate() {
        return lastGroupChangeDate;
    }

    @Override
    public String realmGet$lastHeatDate() {
        return lastHeatDate;
    }

    @Override
    public String realmGet$lastInseminationDate() {
        return lastInseminationDate;
    }

    @Override
    public String realmGet$lastLactationChangeDate() {
        return lastLactationChangeDate;
    }

    @Override
    public String realmGet$lastModifiedDateTime() {
        return lastModifiedDateTime;
    }

    @Override
    public String realmGet$lastSortAreaNumber() {
        return lastSortAreaNumber;
    }

    @Override
    public String realmGet$lastSortReason() {
        return lastSortReason;
    }

    @Override
    public String realmGet$lastSortTime() {
        return lastSortTime;
    }

    @Override
    public Float realmGet$latestSCC() {
        return latestSCC;
    }

    @Override
    public String realmGet$latestSCCDate() {
        return latestSCCDate;
    }

    @Override
    public Integer realmGet$meatWithholdDaysRemaining() {
        return meatWithholdDaysRemaining;
    }

    @Override
    public Float realmGet$milkSlopeLastSevenDays() {
        return milkSlopeLastSevenDays;
    }

    @Override
    public Float realmGet$milkSlopeLastSevenDaysPercentage() {
        return milkSlopeLastSevenDaysPercentage;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$number() {
        return number;
    }

    @Override
    public Integer realmGet$numberInt() {
        return numberInt;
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

    /**
     * pending is a primitive boolean, so unlike the Boolean flags it is never null and defaults to
     * false.
     */
    @Override
    public boolean realmGet$pending() {
        return pending;
    }

    @Override
    public Boolean realmGet$pregCheckDue() {
        return pregCheckDue;
    }

    @Override
    public Integer realmGet$pregnancyCheckNumber() {
        return pregnancyCheckNumber;
    }

    @Override
    public Integer realmGet$relativeActivity() {
        return relativeActivity;
    }

    @Override
    public String realmGet$reproductionStatus() {
        return reproductionStatus;
    }

    @Override
    public Float realmGet$sevenDayAverageYield() {
        return sevenDayAverageYield;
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
    public String realmGet$transponderType() {
        return transponderType;
    }

    @Override
    public Integer realmGet$treatmentDaysRemaining() {
        return treatmentDaysRemaining;
    }

    @Override
    public String realmGet$treatmentStartDate() {
        return treatmentStartDate;
    }

    @Override
    public String realmGet$updateDateTime() {
        return updateDateTime;
    }

    /**
     * The realmSet$ methods only assign their field; they do no validation, conversion or null
     * handling.
     */
    @Override
    public void realmSet$animalType(String animalType) {
        this.animalType = animalType;
    }

    @Override
    public void realmSet$birthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    @Override
    public void realmSet$breed(String breed) {
        this.breed = breed;
    }

    @Override
    public void realmSet$buildUpDue(Boolean buildUpDue) {
        this.buildUpDue = buildUpDue;
    }

    @Override
    public void realmSet$calvingDue(Boolean calvingDue) {
        this.calvingDue = calvingDue;
    }

    @Override
    public void realmSet$daysInMilk(Integer daysInMilk) {
        this.daysInMilk = daysInMilk;
    }

    @Override
    public void realmSet$daysPregnant(Integer daysPregnant) {
        this.daysPregnant = daysPregnant;
    }

    @Override
    public void realmSet$dryOffDue(Boolean dryOffDue) {
        this.dryOffDue = dryOffDue;
    }

    @Override
    public void realmSet$dumpMilkDaysRemaining(Integer dumpMilkDaysRemaining) {
        this.dumpMilkDaysRemaining = dumpMilkDaysRemaining;
    }

    @Override
    public void realmSet$exitDate(String exitDate) {
        this.exitDate = exitDate;
    }

    @Override
    public void realmSet$expectedBuildupDate(String expectedBuildupDate) {
        this.expectedBuildupDate = expectedBuildupDate;
    }

    @Override
    public void realmSet$expectedCalving(String expectedCalving) {
        this.expectedCalving = expectedCalving;
    }

    @Override
    public void realmSet$expectedCalvingDate(String expectedCalvingDate) {
        this.expectedCalvingDate = expectedCalvingDate;
    }

    @Override
    public void realmSet$expectedDryOff(String expectedDryOff) {
        this.expectedDryOff = expectedDryOff;
    }

    @Override
    public void realmSet$expectedHeatDate(String expectedHeatDate) {
        this.expectedHeatDate = expectedHeatDate;
    }

    @Override
    public void realmSet$expectedInseminationDue(Boolean expectedInseminationDue) {
        this.expectedInseminationDue = expectedInseminationDue;
    }

    @Override
    public void realmSet$expectedInseminationDueDate(String expectedInseminationDueDate) {
        this.expectedInseminationDueDate = expectedInseminationDueDate;
    }

    @Override
    public void realmSet$expectedPregnancyCheck(String expectedPregnancyCheck) {
        this.expectedPregnancyCheck = expectedPregnancyCheck;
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
    public void realmSet$heatCheckDue(Boolean heatCheckDue) {
        this.heatCheckDue = heatCheckDue;
    }

    /**
     * Values outside 1 to 6 are stored as given; getHighActivity(int) then shows them as an empty
     * string.
     */
    @Override
    public void realmSet$highActivity(Integer highActivity) {
        this.highActivity = highActivity;
    }

    @Override
    public void realmSet$hoursSinceHighActivity(Integer hoursSinceHighActivity) {
        this.hoursSinceHighActivity = hoursSinceHighActivity;
    }

    @Override
    public void realmSet$inseminationCheckDue(Boolean inseminationCheckDue) {
        this.inseminationCheckDue = inseminationCheckDue;
    }

    @Override
    public void realmSet$inseminationDue(Boolean inseminationDue) {
        this.inseminationDue = inseminationDue;
    }

    @Override
    public void realmSet$isDryingOff(Boolean isDryingOff) {
        this.isDryingOff = isDryingOff;
    }

    @Override
    public void realmSet$isExited(Boolean isExited) {
        this.isExited = isExited;
    }

    @Override
    public void realmSet$lactationNumber(Integer lactationNumber) {
        this.lactationNumber = lactationNumber;
    }

    @Override
    public void realmSet$lastDryOffDate(String lastDryOffDate) {
        this.lastDryOffDate = lastDryOffDate;
    }

    @Override
    public void realmSet$lastGroupChangeDate(String lastGroupChangeDate) {
        this.lastGroupChangeDate = lastGroupChangeDate;
    }

    @Override
    public void realmSet$lastHeatDate(String lastHeatDate) {
        this.lastHeatDate = lastHeatDate;
    }

    @Override
    public void realmSet$lastInseminationDate(String lastInseminationDate) {
        this.lastInseminationDate = lastInseminationDate;
    }

    @Override
    public void realmSet$lastLactationChangeDate(String lastLactationChangeDate) {
        this.lastLactationChangeDate = lastLactationChangeDate;
    }

    @Override
    public void realmSet$lastModifiedDateTime(String lastModifiedDateTime) {
        this.lastModifiedDateTime = lastModifiedDateTime;
    }

    @Override
    public void realmSet$lastSortAreaNumber(String lastSortAreaNumber) {
        this.lastSortAreaNumber = lastSortAreaNumber;
    }

    @Override
    public void realmSet$lastSortReason(String lastSortReason) {
        this.lastSortReason = lastSortReason;
    }

    @Override
    public void realmSet$lastSortTime(String lastSortTime) {
        this.lastSortTime = lastSortTime;
    }

    @Override
    public void realmSet$latestSCC(Float latestSCC) {
        this.latestSCC = latestSCC;
    }

    @Override
    public void realmSet$latestSCCDate(String latestSCCDate) {
        this.latestSCCDate = latestSCCDate;
    }

    @Override
    public void realmSet$meatWithholdDaysRemaining(Integer meatWithholdDaysRemaining) {
        this.meatWithholdDaysRemaining = meatWithholdDaysRemaining;
    }

    @Override
    public void realmSet$milkSlopeLastSevenDays(Float milkSlopeLastSevenDays) {
        this.milkSlopeLastSevenDays = milkSlopeLastSevenDays;
    }

    @Override
    public void realmSet$milkSlopeLastSevenDaysPercentage(Float milkSlopeLastSevenDaysPercentage) {
        this.milkSlopeLastSevenDaysPercentage = milkSlopeLastSevenDaysPercentage;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$number(String number) {
        this.number = number;
    }

    @Override
    public void realmSet$numberInt(Integer numberInt) {
        this.numberInt = numberInt;
    }

    /**
     * The guid also links this animal to activity, event and selection records, which the display
     * getters query by this value.
     */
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
    public void realmSet$pending(boolean pending) {
        this.pending = pending;
    }

    @Override
    public void realmSet$pregCheckDue(Boolean pregCheckDue) {
        this.pregCheckDue = pregCheckDue;
    }

    @Override
    public void realmSet$pregnancyCheckNumber(Integer pregnancyCheckNumber) {
        this.pregnancyCheckNumber = pregnancyCheckNumber;
    }

    @Override
    public void realmSet$relativeActivity(Integer relativeActivity) {
        this.relativeActivity = relativeActivity;
    }

    /**
     * The status is shown as stored by getReproductionStatus and searched by substring in
     * isAnimalPregnant and isAnimalBred.
     */
    @Override
    public void realmSet$reproductionStatus(String reproductionStatus) {
        this.reproductionStatus = reproductionStatus;
    }

    /**
     * Stores the raw value; the calculateUnit conversion happens only when the public getters read
     * it.
     */
    @Override
    public void realmSet$sevenDayAverageYield(Float sevenDayAverageYield) {
        this.sevenDayAverageYield = sevenDayAverageYield;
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
    public void realmSet$transponderType(String transponderType) {
        this.transponderType = transponderType;
    }

    /**
     * getTreatment does not read this field; it decides from ongoing treatment events instead.
     */
    @Override
    public void realmSet$treatmentDaysRemaining(Integer treatmentDaysRemaining) {
        this.treatmentDaysRemaining = treatmentDaysRemaining;
    }

    @Override
    public void realmSet$treatmentStartDate(String treatmentStartDate) {
        this.treatmentStartDate = treatmentStartDate;
    }

    @Override
    public void realmSet$updateDateTime(String updateDateTime) {
        this.updateDateTime = updateDateTime;
    }
}
