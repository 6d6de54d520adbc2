/*
 * A Gson serializer that maps one drug-usage record to a flat JSON object holding its key, parent
 * health event reference, description, dosage, drug, frequency and treatment days.
 * DiagnosesAndTreatmentEventSerializer also uses it for the nested array.
 */
package com.bralador.delprotouch.model.serializers;

import com.bralador.delprotouch.model.HealthEventDrugUsageObject;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class HealthEventDrugUsageSerializer implements JsonSerializer<HealthEventDrugUsageObject> {
    public JsonElement serialize(HealthEventDrugUsageObject drugObject, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject object = new JsonObject();
        object.addProperty("key", drugObject.realmGet$key());
        object.addProperty("healthEvent", drugObject.realmGet$healthEvent());
        object.addProperty("description", drugObject.realmGet$description());
        object.addProperty("dosage", drugObject.realmGet$dosage());
        object.addProperty("drug", drugObject.realmGet$drug());
        object.addProperty("frequency", drugObject.realmGet$frequency());
        object.addProperty("treatCowDays", drugObject.realmGet$treatCowDays());
        // defaultDrug is read straight from the object's field rather than through a realmGet$
        // accessor like the other values.
        object.addProperty("defaultDrug", drugObject.defaultDrug);
        return object;
    }
}
