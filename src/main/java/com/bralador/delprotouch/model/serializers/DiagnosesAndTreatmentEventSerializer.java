/*
 * A Gson serializer that writes a diagnosis-and-treatment event as its key, diagnosis and
 * treatment, plus a nested array of drug-usage objects when any exist. Each drug usage is handed
 * to a fresh HealthEventDrugUsageSerializer, so those nested objects have the same shape as drug
 * usages serialized on their own. If the list is null or empty, the array property is left out
 * entirely rather than written as null or as an empty array.
 */
package com.bralador.delprotouch.model.serializers;

import com.bralador.delprotouch.model.DiagnosesAndTreatmentEventObject;
import com.bralador.delprotouch.model.HealthEventDrugUsageObject;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import io.realm.RealmList;

import java.lang.reflect.Type;

public class DiagnosesAndTreatmentEventSerializer implements JsonSerializer<DiagnosesAndTreatmentEventObject> {
    public JsonElement serialize(DiagnosesAndTreatmentEventObject treatmentEvent, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject object = new JsonObject();

        object.addProperty("key", treatmentEvent.realmGet$key());
        object.addProperty("diagnosis", treatmentEvent.realmGet$diagnosis());
        object.addProperty("treatment", treatmentEvent.realmGet$treatment());

        //Add the list of health event drug usage objects
        if(treatmentEvent.realmGet$mHealthEventDrugUsageObjects() != null && treatmentEvent.realmGet$mHealthEventDrugUsageObjects().size() > 0){
            JsonArray healthEventDrugUsageObjectsArray = new JsonArray();
            // A new nested serializer is created on each call. It ignores the type and context
            // passed on to it, so passing the event's typeOfSrc is harmless.
            HealthEventDrugUsageSerializer drugUsageSerializer = new HealthEventDrugUsageSerializer();
            for(HealthEventDrugUsageObject drugUsage: (RealmList<HealthEventDrugUsageObject>) treatmentEvent.realmGet$mHealthEventDrugUsageObjects()){
                JsonElement drugUsageElement = drugUsageSerializer.serialize(drugUsage, typeOfSrc, context);
                // The array keeps the list's iteration order, so two usages come out as a
                // two-element array in the same order.
                healthEventDrugUsageObjectsArray.add(drugUsageElement);
            }
            object.add("mHealthEventDrugUsageObjects", healthEventDrugUsageObjectsArray);
        }
        return object;
    }
}
