/*
 * A Gson serializer that copies an animal record into a flat JSON object, one property per stored
 * field, reading each value through its realmGet$ accessor. Every property name is the accessor
 * name with the realmGet$ prefix removed, so renaming a field means changing the matching string
 * here too. Nothing is computed or checked: counts, dates, flags and figures go out exactly as
 * stored, and a null value becomes a JsonNull member. The type and context arguments are not used.
 * Members are added in a fixed order, and JsonObject keeps that insertion order when written.
 */
package com.bralador.delprotouch.model.serializers;

import com.bralador.delprotouch.model.AnimalObject;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class AnimalObjectSerializer implements JsonSerializer<AnimalObject> {
    public JsonElement serialize(AnimalObject animal, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject object = new JsonObject();
        // Identity and sync state come first: the GUID, the pending flag and the object id.
        object.addProperty("objectGuid", animal.realmGet$objectGuid());
        object.addProperty("pending", animal.realmGet$pending());
        object.addProperty("objectId", animal.realmGet$objectId());
        object.addProperty("animalType", animal.realmGet$animalType());
        object.addProperty("birthDate", animal.realmGet$birthDate());
        object.addProperty("breed", animal.realmGet$breed());
        // These day counters are read as stored and not recalculated from birthDate or any other
        // date here.
        object.addProperty("daysInMilk", animal.realmGet$daysInMilk());
        object.addProperty("daysPregnant", animal.realmGet$daysPregnant());
        object.addProperty("dumpMilkDaysRemaining", animal.realmGet$dumpMilkDaysRemaining());
        object.addProperty("exitDate", animal.realmGet$exitDate());
        object.addProperty("expectedBuildupDate", animal.realmGet$expectedBuildupDate());
        // Calving and insemination each go out as two separate properties, a plain value and a
        // dated value. Neither is derived from the other in this method.
        object.addProperty("expectedCalving", animal.realmGet$expectedCalving());
        object.addProperty("expectedCalvingDate", animal.realmGet$expectedCalvingDate());
        object.addProperty("expectedDryOff", animal.realmGet$expectedDryOff());
        object.addProperty("expectedHeatDate", animal.realmGet$expectedHeatDate());
        object.addProperty("expectedInseminationDue", animal.realmGet$expectedInseminationDue());
        object.addProperty("expectedInseminationDueDate", animal.realmGet$expectedInseminationDueDate());
        object.addProperty("expectedPregnancyCheck", animal.realmGet$expectedPregnancyCheck());
        object.addProperty("gender", animal.realmGet$gender());
        object.addProperty("group", animal.realmGet$group());
        // The activity readings are copied as they stand, with no check that
        // hoursSinceHighActivity agrees with highActivity.
        object.addProperty("highActivity", animal.realmGet$highActivity());
        object.addProperty("hoursSinceHighActivity", animal.realmGet$hoursSinceHighActivity());
        // The status flags are sent as separate properties with no cross-check, so isExited and
        // exitDate can disagree in the output if they disagree in the record.
        object.addProperty("isDryingOff", animal.realmGet$isDryingOff());
        object.addProperty("isExited", animal.realmGet$isExited());
        object.addProperty("lactationNumber", animal.realmGet$lactationNumber());
        // The last-event dates are copied field by field, with no ordering or validity check among
        // them.
        object.addProperty("lastDryOffDate", animal.realmGet$lastDryOffDate());
        object.addProperty("lastGroupChangeDate", animal.realmGet$lastGroupChangeDate());
        object.addProperty("lastHeatDate", animal.realmGet$lastHeatDate());
        object.addProperty("lastInseminationDate", animal.realmGet$lastInseminationDate());
        object.addProperty("lastLactationChangeDate", animal.realmGet$lastLactationChangeDate());
        object.addProperty("lastModifiedDateTime", animal.realmGet$lastModifiedDateTime());
        // The last sort details, meaning the area number, reason and time, are written as three
        // separate properties.
        object.addProperty("lastSortAreaNumber", animal.realmGet$lastSortAreaNumber());
        object.addProperty("lastSortReason", animal.realmGet$lastSortReason());
        object.addProperty("lastSortTime", animal.realmGet$lastSortTime());
        // The latest SCC value and its date are paired only by name. Neither one is checked
        // against the other.
        object.addProperty("latestSCC", animal.realmGet$latestSCC());
        object.addProperty("latestSCCDate", animal.realmGet$latestSCCDate());
        object.addProperty("meatWithholdDaysRemaining", animal.realmGet$meatWithholdDaysRemaining());
        // The absolute slope and the percentage slope are both taken from the record, and neither
        // is computed from the other.
        object.addProperty("milkSlopeLastSevenDays", animal.realmGet$milkSlopeLastSevenDays());
        object.addProperty("milkSlopeLastSevenDaysPercentage", animal.realmGet$milkSlopeLastSevenDaysPercentage());
        object.addProperty("name", animal.realmGet$name());
        object.addProperty("number", animal.realmGet$number());
        object.addProperty("officialRegNumber", animal.realmGet$officialRegNumber());
        object.addProperty("relativeActivity", animal.realmGet$relativeActivity());
        object.addProperty("reproductionStatus", animal.realmGet$reproductionStatus());
        object.addProperty("sevenDayAverageYield", animal.realmGet$sevenDayAverageYield());
        object.addProperty("toBeCulled", animal.realmGet$toBeCulled());
        // The capitalisation of transponderID must match what consumers of the JSON expect, since
        // no naming policy is applied to these hand-written names.
        object.addProperty("transponderID", animal.realmGet$transponderID());
        object.addProperty("transponderType", animal.realmGet$transponderType());
        object.addProperty("treatmentDaysRemaining", animal.realmGet$treatmentDaysRemaining());
        object.addProperty("treatmentStartDate", animal.realmGet$treatmentStartDate());
        // updateDateTime is written last and is a separate property from lastModifiedDateTime
        // above.
        object.addProperty("updateDateTime", animal.realmGet$updateDateTime());
        return object;
    }
}
