/*
 * A Gson serializer that flattens a heat event into a JSON object with its GUID, animal and user
 * references, lactation number, times, heat code and sign, and its free-text fields. Every value
 * is copied as stored through its accessor, and nulls become JsonNull members. The type and
 * context arguments are unused.
 */
package com.bralador.delprotouch.model.serializers;

import com.bralador.delprotouch.model.HeatEventObject;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class HeatEventSerializer implements JsonSerializer<HeatEventObject> {
    public JsonElement serialize(HeatEventObject heatEvent, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject object = new JsonObject();
        object.addProperty("objectGuid", heatEvent.realmGet$objectGuid());
        // comment and description are separate properties, and each is copied from its own field.
        object.addProperty("comment", heatEvent.realmGet$comment());
        object.addProperty("animal", heatEvent.realmGet$animal());
        object.addProperty("lactationNumber", heatEvent.realmGet$lactationNumber());
        object.addProperty("user", heatEvent.realmGet$user());
        // The event's heat time and its update time are written as two separate properties, and
        // neither is derived from the other here.
        object.addProperty("heatDateTime", heatEvent.realmGet$heatDateTime());
        object.addProperty("heatCode", heatEvent.realmGet$heatCode());
        object.addProperty("heatSign", heatEvent.realmGet$heatSign());
        object.addProperty("updateDateTime", heatEvent.realmGet$updateDateTime());
        object.addProperty("description", heatEvent.realmGet$description());
        return object;
    }
}
