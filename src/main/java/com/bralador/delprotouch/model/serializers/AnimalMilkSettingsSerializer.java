/*
 * A Gson serializer that turns one milk-setting record into a flat JSON object carrying its key,
 * its animal reference and two sets of four numbered code slots. The type and context arguments
 * are not used, so the output depends only on the record.
 */
package com.bralador.delprotouch.model.serializers;

import com.bralador.delprotouch.model.AnimalMilkSettingObject;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class AnimalMilkSettingsSerializer implements JsonSerializer<AnimalMilkSettingObject> {
    public JsonElement serialize(AnimalMilkSettingObject milkSetting, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject object = new JsonObject();
        object.addProperty("key", milkSetting.realmGet$key());
        object.addProperty("animal", milkSetting.realmGet$animal());
        // The remind and pending codes are copied slot by slot, and each JSON name ends in the
        // same digit as its accessor, from 1 to 4. A new slot therefore needs its own line in each
        // group.
        object.addProperty("remindCode1", milkSetting.realmGet$remindCode1());
        object.addProperty("remindCode2", milkSetting.realmGet$remindCode2());
        object.addProperty("remindCode3", milkSetting.realmGet$remindCode3());
        object.addProperty("remindCode4", milkSetting.realmGet$remindCode4());
        object.addProperty("pendingCode1", milkSetting.realmGet$pendingCode1());
        object.addProperty("pendingCode2", milkSetting.realmGet$pendingCode2());
        object.addProperty("pendingCode3", milkSetting.realmGet$pendingCode3());
        object.addProperty("pendingCode4", milkSetting.realmGet$pendingCode4());
        return object;
    }
}
