/*
 * Wraps one request as an action type, the target object serialized to JSON with its class name, a
 * key, and the animal it concerns. What construction does depends on the argument. An Int or
 * String only records the key. An object is keyed and serialized, and unless the action is Finish,
 * it is marked pending and written to the default Realm together with its animal. The
 * requestObject property is rebuilt from the stored JSON on every read.
 */
package com.bralador.delprotouch.sync

import com.bralador.delprotouch.model.AbortionEventObject
import com.bralador.delprotouch.model.AnimalObject
import com.bralador.delprotouch.model.BCSEventObject
import com.bralador.delprotouch.model.DiagnosesAndTreatmentEventObject
import com.bralador.delprotouch.model.DryOffEventObject
import com.bralador.delprotouch.model.InseminationEventObject
import com.bralador.delprotouch.model.PregnancyCheckEventObject
import com.bralador.delprotouch.model.interfaces.GatewayEventObject
import com.bralador.delprotouch.model.interfaces.UpdateObject
import com.bralador.delprotouch.util.Preferences
import io.realm.Realm
import io.realm.RealmObject
import java.util.UUID

/**
 * requestObjectClass defaults to the runtime class of the constructor argument, so for an Int or
 * String key it names that boxed type unless the caller passes a class name, as the deserializer
 * does.
 */
open class ActorObject(
        var actionType: ActionType,
        requestObject: Any,
        val animalGuid: String,
        val update: Boolean,
        var requestObjectClass: String = requestObject.javaClass.name ) {

    // requestObjectKey can be GUID or Int, we use Any
    var request: String
    /**
     * The constructor never adds to this list; callers fill it afterward.
     */
    val keys: MutableList<String> = ArrayList()
    val requestObjectKey: Any

    /**
     * Each read deserializes request with the class named by requestObjectClass and returns a new
     * instance. Changes to that instance are kept only if it is assigned back through the setter.
     */
    var requestObject: Any
        get() = gson.fromJson(request, Class.forName(requestObjectClass))
        set(item) {
            request = gson.toJson(item)
            requestObjectClass = item.javaClass.name
        }

    init {
        // Key-only path used when rebuilding from JSON: Realm is not accessed, and request stays
        // empty until the caller sets it.
        if (requestObject is String || requestObject is Int) {
            request = ""
            requestObjectKey = requestObject
        } else {
            // Set pending TRUE on Animal and Event
            if (actionType == ActionType.Finish) {
                // Finish only takes the key and serializes the object; nothing is written to
                // Realm.
                requestObjectKey = if (requestObject is UpdateObject) {
                    requestObject.getKeyOrGuid()
                } else {
                    (requestObject as GatewayEventObject).getKeyOrGuid()
                }
                request = gson.toJson(requestObject)
            } else if (update) {
                // The update path requires an UpdateObject; any other type throws
                // ClassCastException here.
                requestObjectKey = (requestObject as UpdateObject).getKeyOrGuid()
                val realm = Realm.getDefaultInstance()
                realm.apply {
                    // Joins an open transaction and leaves its commit to the caller.
                    val ownsTransaction = !isInTransaction
                    if (ownsTransaction) {
                        beginTransaction()
                    }

                    // Save request json with pending true
                    requestObject.setAsPending()
                    request = gson.toJson(requestObject)

                    // Reading the property deserializes the JSON produced just above, so the
                    // stored copy carries the pending state; this must run after request is
                    // assigned.
                    insertOrUpdate(this@ActorObject.requestObject as RealmObject)

                    // Save pending animal
                    var animal = realm.where(AnimalObject::class.java).equalTo("objectGuid", animalGuid).findFirst()!!
                    animal.pending = true

                    insertOrUpdate(animal)

                    if (ownsTransaction) commitTransaction()
                    close()
                }
            } else {
                // Add animal guid and user id to requestObject
                requestObject as GatewayEventObject
                // Animal and user are set before serializing, so request carries both.
                requestObject.setAnimal(animalGuid)
                requestObject.setUser(Preferences.getLoggedUserId())
                request = gson.toJson(requestObject)

                // Create pending objects
                val realm = Realm.getDefaultInstance()

                realm.apply {
                    // This branch always begins its own transaction, so it must not be entered
                    // while this thread already has one open.
                    beginTransaction()

                    // Generate unique id or GUID
                    if (requestObject is DiagnosesAndTreatmentEventObject || requestObject is BCSEventObject) {
                        var unique: Int
                        do {
                            unique = random.nextInt(9999999) + 1
                        } while (where((requestObject as RealmObject)::class.java).equalTo("key", unique).count() > 0)
                        requestObjectKey = unique
                    } else {
                        var guid: String
                        do {
                            guid = UUID.randomUUID().toString()
                        } while (where((requestObject as RealmObject)::class.java).equalTo("objectGuid", guid).count() > 0)
                        requestObjectKey = guid
                    }

                    // The key goes into the matching slot; for example, key 42 gives
                    // setAsPending(null, 42, animalGuid).
                    if (requestObjectKey is Int) requestObject.setAsPending(null, requestObjectKey as Int, animalGuid) else requestObject.setAsPending(requestObjectKey as String, null, animalGuid)

                    insertOrUpdate(requestObject)
                    // The animal is saved in the same transaction, so the event and the pending
                    // animal commit together.
                    insertOrUpdate(changePendingAnimal(realm, requestObject))

                    commitTransaction()
                    close()
                }
            }
        }
    }

    /**
     * Loads the animal by GUID, throwing if it is absent, marks it pending and derives its
     * reproduction status from the event type.
     */
    private fun changePendingAnimal(realm: Realm, eventObject: GatewayEventObject) : AnimalObject {
        val animal = realm.where(AnimalObject::class.java).equalTo("objectGuid", animalGuid).findFirst()!!
        animal.setPending(true)

        // Both insemination branches set Bred, so any prior status, Fresh included, becomes Bred.
        if (eventObject is InseminationEventObject && animal.reproductionStatus == "Fresh") {
            animal.reproductionStatus = "Bred"
        } else if (eventObject is InseminationEventObject) {
            animal.reproductionStatus = "Bred"
        } else if (eventObject is PregnancyCheckEventObject && eventObject.result == "Positive") {
            animal.reproductionStatus = "Pregnant"
        } else if (eventObject is PregnancyCheckEventObject && eventObject.result == "Negative") {
            animal.reproductionStatus = "Open"
        } else if (eventObject is PregnancyCheckEventObject) {
            animal.reproductionStatus = "Bred"
        } else if (eventObject is AbortionEventObject) {
            animal.reproductionStatus = "Open"
        } else if (eventObject is DryOffEventObject) {
            animal.reproductionStatus = "Dry"
        }

        animal.pending = true

        return animal
    }

    /**
     * Resolves requestObjectClass by name; an unknown name throws ClassNotFoundException, as
     * reading requestObject would.
     */
    @get:Throws(ClassNotFoundException::class)
    val requestClass: Class<*> get() {
        return Class.forName(requestObjectClass)
    }
}
