/*
 * Rebuilds an ActorObject from Gson JSON by reading each field by name. It passes a numeric or
 * string key to the constructor, which then takes its branch that never touches Realm. The stored
 * request text and the keys are copied in afterward.
 */
package com.bralador.delprotouch.model.serializers

import com.bralador.delprotouch.sync.ActionType
import com.bralador.delprotouch.sync.ActorObject
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class ActorDeseriallizer : JsonDeserializer<ActorObject> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ActorObject? {
        json?.asJsonObject?.let {
            // RequestObjectKey parse is special case
            val requestObjectKey: Any = try { it.get("requestObjectKey").asInt } catch (e: NumberFormatException) { it.get("requestObjectKey").asString }
            val actionType = ActionType.valueOf(it.get("actionType").asString)
            val animalGuid = it.get("animalGuid").asString
            val update = it.get("update").asBoolean
            val requestObjectClass = it.get("requestObjectClass").asString

            val actorObject = ActorObject(actionType, requestObjectKey, animalGuid, update, requestObjectClass)

            // Parse keys
            it.get("keys").asJsonArray.forEach {
                actorObject.keys.add(it.asString)
            }

            // Overwrites the empty request that the key-only constructor path leaves.
            actorObject.request = it.get("request").asString

            return actorObject
        }

        // Reached only when json is null, since asJsonObject throws on any other non-object
        // element.
        return null
    }
}
