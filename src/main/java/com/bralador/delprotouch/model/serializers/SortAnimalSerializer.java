/*
 * A Gson serializer that writes a sort-animal record as a flat JSON object holding its key,
 * milk-setting reference, sort area, one-time flag, last update time and pending flag.
 */
package com.bralador.delprotouch.model.serializers;

import com.bralador.delprotouch.model.SortAnimalObject;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class SortAnimalSerializer implements JsonSerializer<SortAnimalObject> {
    public JsonElement serialize(SortAnimalObject sortAnimal, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject object = new JsonObject();
        object.addProperty("key", sortAnimal.realmGet$key());
        // The milk-setting value is written as stored in this record. AnimalMilkSettingsSerializer
        // is not called, so no milk-setting object is nested here.
        object.addProperty("animalMilkSetting", sortAnimal.realmGet$animalMilkSetting());
        object.addProperty("sortAreaNumber", sortAnimal.realmGet$sortAreaNumber());
        object.addProperty("sortOnce", sortAnimal.realmGet$sortOnce());
        object.addProperty("lastUpdatedTime", sortAnimal.realmGet$lastUpdatedTime());
        // The pending flag is copied as it stands, and this method never changes it.
        object.addProperty("pending", sortAnimal.realmGet$pending());
        return object;
    }
}
