/*
 * A Gson serializer that flattens an animal group into a JSON object holding its key, number, name
 * and herd key, each read through its realmGet$ accessor. The type and context arguments are never
 * consulted, and a null value becomes a JsonNull member rather than being left out.
 */
package com.bralador.delprotouch.model.serializers;

import com.bralador.delprotouch.model.AnimalGroupObject;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class AnimalGroupSerializer implements JsonSerializer<AnimalGroupObject> {
    public JsonElement serialize(AnimalGroupObject group, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject object = new JsonObject();
        object.addProperty("key", group.realmGet$key());
        object.addProperty("number", group.realmGet$number());
        object.addProperty("name", group.realmGet$name());
        object.addProperty("herdKey", group.realmGet$herdKey());
        return object;
    }
}
