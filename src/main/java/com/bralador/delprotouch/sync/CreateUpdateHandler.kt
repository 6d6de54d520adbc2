/*
 * Queues local creates and updates of farm records and sends them to the gateway server one item
 * at a time, then reads the server's resulting state back into the local Realm database. Two
 * actors serialize the work: stackChannel is the single consumer that changes the shared
 * SendStack, and channel drains that stack by peeking the top item and stepping it through
 * processAction until a step returns false. Each item's progress lives in ActorObject.actionType
 * and keys, and the sender writes them back to the stack with replace after every successful step.
 * create and update push items and wake the sender, while removePending takes queued items back
 * out and reverts their local pending changes. The suspend helpers pop, peek, get, push, replace
 * and remove each send one StackChannelObject, and the reads wait on a reply channel.
 */
package com.bralador.delprotouch.sync

import android.util.Log
import com.bralador.delprotouch.DelProTouchApplication
import com.bralador.delprotouch.R
import com.bralador.delprotouch.activity.MainActivity
import com.bralador.delprotouch.comm.AbstractClient
import com.bralador.delprotouch.comm.CommSyncException
import com.bralador.delprotouch.comm.ResponseObject
import com.bralador.delprotouch.comm.UpdateResponseObject
import com.bralador.delprotouch.comm.clients.AnimalClient
import com.bralador.delprotouch.comm.clients.AnimalMilkSettingClient
import com.bralador.delprotouch.comm.clients.BcsDailyDataClient
import com.bralador.delprotouch.comm.clients.EventClient
import com.bralador.delprotouch.comm.clients.FarmClient
import com.bralador.delprotouch.comm.clients.HealthEventDrugUsageClient
import com.bralador.delprotouch.comm.clients.SortAnimalClient
import com.bralador.delprotouch.dataprovider.AnimalProvider
import com.bralador.delprotouch.dataprovider.EventProvider
import com.bralador.delprotouch.dataprovider.helper.PendingEventHelper
import com.bralador.delprotouch.fragment.SetServerFragment
import com.bralador.delprotouch.model.AnimalMilkSettingObject
import com.bralador.delprotouch.model.AnimalObject
import com.bralador.delprotouch.model.BCSEventObject
import com.bralador.delprotouch.model.DiagnosesAndTreatmentEventObject
import com.bralador.delprotouch.model.HealthEventDrugUsageObject
import com.bralador.delprotouch.model.HeatEventObject
import com.bralador.delprotouch.model.SortAnimalObject
import com.bralador.delprotouch.model.interfaces.GatewayEventObject
import com.bralador.delprotouch.model.interfaces.UpdateObject
import com.bralador.delprotouch.model.serializers.ActorDeseriallizer
import com.bralador.delprotouch.model.serializers.AnimalGroupSerializer
import com.bralador.delprotouch.model.serializers.AnimalMilkSettingsSerializer
import com.bralador.delprotouch.model.serializers.AnimalObjectSerializer
import com.bralador.delprotouch.model.serializers.DiagnosesAndTreatmentEventSerializer
import com.bralador.delprotouch.model.serializers.HealthEventDrugUsageSerializer
import com.bralador.delprotouch.model.serializers.HeatEventSerializer
import com.bralador.delprotouch.model.serializers.SortAnimalSerializer
import com.bralador.delprotouch.util.HealthEventWarning
import com.bralador.delprotouch.util.NetworkUtil
import com.bralador.delprotouch.util.Preferences
import com.bralador.delprotouch.util.SimpleDialog
import com.bralador.delprotouch.util.checkIfPending
import com.bralador.delprotouch.util.logTime
import com.bralador.gatewaycom.builder.Condition
import com.bralador.gatewaycom.builder.QueryBuilder
import com.bralador.gatewaycom.vo.HealthEventDrugUsage
import com.bralador.gatewaycom.vo.VO
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.GsonBuilder
import io.realm.Realm
import io.realm.RealmObject
import java.lang.reflect.Type
import java.util.Calendar
import java.util.Random
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.launch

/**
 * Suffix added to a heat event's objectGuid to store its previous version beside the edited one;
 * restorePreviousVersion and the GetUpdated step look the backup up as objectGuid plus this
 * suffix.
 */
const val UPDATE_POSTFIX = "UPDATE"
/**
 * Single-consumer actor that owns every change made through the helpers below, so operations on
 * stack run one at a time in the order they were sent. Unlimited capacity means send never
 * suspends and trySend only fails once the channel is closed. Pop, Get and Peek answer on the
 * caller's response channel.
 */
@OptIn(ObsoleteCoroutinesApi::class, DelicateCoroutinesApi::class)
val stackChannel: SendChannel<StackChannelObject> = GlobalScope.actor<StackChannelObject>(capacity = Channel.UNLIMITED) {
    for (obj in channel) {
        when (obj.stackOperation) {
            StackOperation.Push -> obj.actorObject?.let { stack.push(it) }
            StackOperation.Pop -> obj.actorObject?.let { actorObject -> obj.response?.send(stack.pop(actorObject)) }
            StackOperation.Remove -> obj.actorObject?.let { stack.removeElement(it) }
            StackOperation.Replace -> obj.actorObject?.let { stack.replaceElement(it) }
            StackOperation.Get -> obj.actorObject?.let { actorObject -> obj.response?.send(stack.get(actorObject)) }
            StackOperation.Peek -> obj.response?.send(stack.peek())
            StackOperation.Clear -> stack.items.clear()
            // Shows the WiFi warning on the main thread while a diagnoses and treatment event is
            // still queued and the device is off WiFi, and stops the health warning once no such
            // event is queued.
            StackOperation.CheckIfHealth -> {
                val healthActor = stack.items.find { it.requestClass == DiagnosesAndTreatmentEventObject::class.java }
                if (healthActor != null) {
                    if (!NetworkUtil.isConnectedToWiFi(DelProTouchApplication.getInstance())) {
                        GlobalScope.launch(Dispatchers.Main) { showWifiWarning() }
                    }
                } else {
                    HealthEventWarning.stopWarning()
                }
            }
        }
        Log.d("SendStack", "size ${stack.items.size}")
    }
}
/**
 * Sender actor: each Int it receives is only a wake-up signal and its value is ignored. Work is
 * done only on WiFi and only when the server's farm matches the stored one. The top item is
 * peeked, not popped, so it stays on the stack until the Finish step removes it. Every true result
 * from processAction is stored with replace before the next step runs. A false result leaves the
 * item where it is, to be retried on a later wake-up. Example: a create goes SendCreate,
 * GetCreated, GetAnimal, then Finish.
 */
@OptIn(ObsoleteCoroutinesApi::class, DelicateCoroutinesApi::class)
val channel: SendChannel<Int> = GlobalScope.actor<Int>(capacity = Channel.UNLIMITED) {
    for (start in channel) {
        if (NetworkUtil.isConnectedToWiFi(DelProTouchApplication.getInstance()) && checkIfServerMatch()) {
            val item = peek()
            item?.let {
                startMs = System.currentTimeMillis()
                var result = processAction(it)
                while (result) {
                    replace(it)
                    result = processAction(it)
                }
            }
        }
        logTime("Create/Update", System.currentTimeMillis() - startMs)
        // Runs after every wake-up, whether or not an item was processed.
        GlobalScope.launch(Dispatchers.Main) {
            notifySyncFinished()
        }
    }
}

/**
 * Start time of the item being processed; it is set only when an item is found and is read by the
 * logTime call.
 */
var startMs: Long = 0

/**
 * Field declared on RealmObject itself are skipped. Serializers are registered for Realm's
 * generated proxy classes because managed objects are instances of those subclasses, not of the
 * model classes. Class.forName throws while this value is initialized if a named class is absent.
 */
val gson = GsonBuilder()
        .setExclusionStrategies(object : ExclusionStrategy {
            override fun shouldSkipField(f: FieldAttributes): Boolean {
                return f.declaringClass == RealmObject::class.java
            }

            override fun shouldSkipClass(clazz: Class<*>): Boolean = false
        })
        .registerTypeAdapter(Class.forName("io.realm.AnimalMilkSettingObjectRealmProxy") as Type, AnimalMilkSettingsSerializer())
        .registerTypeAdapter(Class.forName("io.realm.HeatEventObjectRealmProxy") as Type, HeatEventSerializer())
        .registerTypeAdapter(Class.forName("io.realm.SortAnimalObjectRealmProxy") as Type, SortAnimalSerializer())
        .registerTypeAdapter(Class.forName("io.realm.HealthEventDrugUsageObjectRealmProxy") as Type, HealthEventDrugUsageSerializer())
        .registerTypeAdapter(Class.forName("io.realm.AnimalObjectRealmProxy") as Type, AnimalObjectSerializer())
        .registerTypeAdapter(Class.forName("io.realm.AnimalGroupObjectRealmProxy") as Type, AnimalGroupSerializer())
        .registerTypeAdapter(Class.forName("io.realm.DiagnosesAndTreatmentEventObjectRealmProxy") as Type, DiagnosesAndTreatmentEventSerializer())
        .registerTypeAdapter(Class.forName(ActorObject::class.java.name) as Type, ActorDeseriallizer())
        .create()

/**
 * Shared queue of pending sends; stackChannel changes it, while checkIfAnimalIsPending and
 * countEventsForAnimal read its items directly.
 */
val stack: SendStack = SendStack()

val random = Random()

/**
 * Stores a copy of the heat event under objectGuid plus the same suffix that
 * restorePreviousVersion strips. It opens and commits its own transaction, so the caller must not
 * already be in one.
 */
@Suppress("unused")
fun copyAndSaveHeatEvent(event: HeatEventObject, realm: Realm) {
    val copy = event.copy()
    copy.setObjectGuid(copy.objectGuid + "UPDATE")
    realm.beginTransaction()
    realm.insertOrUpdate(copy)
    realm.commitTransaction()
}

/**
 * Queues a new event as a SendCreate item with update false. It pushes and then wakes the sender
 * in one coroutine, so the sender finds the item. The health warning check runs at once on the
 * caller's thread and does not wait for the push.
 */
fun create(eventObject: GatewayEventObject, animal: String) {
    val actorObject = ActorObject(ActionType.SendCreate, eventObject, animal, false)
    GlobalScope.launch {
        push(actorObject)
        channel.send(0)
    }
    if (eventObject is DiagnosesAndTreatmentEventObject && !NetworkUtil.isConnectedToWiFi(DelProTouchApplication.getInstance()))
        HealthEventWarning.getInstance(null).startWarning()
}

/**
 * Queues an update as a SendUpdate item with update true and the class name. It first pops the
 * queued item that the stack matches to this one. For a sort order, that match means the new
 * update cancels the queued one, so nothing is requeued. For milk settings, the update is requeued
 * only while a pending code is still set. If nothing was queued, the update is always pushed and
 * the sender is woken.
 */
fun <T> update(updateObject: T, clazz: Class<*>) where T : RealmObject, T : UpdateObject {
    val actorObject = ActorObject(ActionType.SendUpdate, updateObject, updateObject.animalGuid, true, clazz.name)
    GlobalScope.launch {
        val item = pop(actorObject)
        item?.let {
            Log.d("SendStack", it.requestObjectClass)
            var removePending = true

            // Clears the stored sort order's pending flag and recomputes the animal's pending
            // state in one transaction, without sending anything.
            if (it.requestObject is SortAnimalObject) {
                removePending = false
                val realm = Realm.getDefaultInstance()
                realm.beginTransaction()
                val sortAnimalObject = realm.where(SortAnimalObject::class.java).equalTo("key", (it.requestObject as SortAnimalObject).key).findFirst()
                sortAnimalObject?.let { soa ->
                    soa.pending = false
                    realm.insertOrUpdate(soa)
                }

                realm.where(AnimalObject::class.java).equalTo("objectGuid", it.animalGuid).findFirst()?.let { animal ->
                    animal.checkIfPending(realm)
                    realm.insertOrUpdate(animal)
                }

                realm.commitTransaction()
                realm.close()
            } else if (it.requestObject is AnimalMilkSettingObject) {
                val amso = it.requestObject as AnimalMilkSettingObject
                // False here means all four codes are back to their server values, so the update
                // is dropped.
                removePending = removePendingFromRemindCode(amso.key, it)
            }

            // Leaves without pushing the new update.
            if (!removePending) {
                return@launch
            }
        }
        push(actorObject)
        channel.send(0)
    }
}

/**
 * Wakes the sender without queuing anything.
 */
@Suppress("unused")
fun checkStack() {
    Log.d("SendStack", "checkStack")
    channel.trySend(0)
}

@Suppress("unused")
fun checkIfHealth() {
    stackChannel.trySend(StackChannelObject(StackOperation.CheckIfHealth))
}

/**
 * Withdraws pending entries from the send stack and reverts their local changes. Each entry is
 * copied from r into an unmanaged object, so it can be read inside the main-thread coroutine. It
 * is wrapped in an ActorObject that get uses to find the matching queued item. Each entry gets its
 * own coroutine and its own Realm transaction, and entries with no queued match are skipped.
 */
fun removePending(items: List<PendingEventHelper.PendingEventObject>, r: Realm) {
    items.forEachIndexed { index, it ->

        // Unmanaged copy of the pending object
        val event = if (it.eventObject != null) {
            r.copyFromRealm(it.eventObject as RealmObject)
        } else {
            r.copyFromRealm(it.updateObject as RealmObject)
        }

        val actorObject = ActorObject(ActionType.Finish, event, "", it.updateObject != null)
        GlobalScope.launch(Dispatchers.Main) {

            get(actorObject)?.let { aobj ->

                val realm = Realm.getDefaultInstance()
                realm.beginTransaction()

                // A count of 1 means this entry is the animal's only item still in a send step, so
                // the animal is reloaded to clear its pending state.
                if (countEventsForAnimal(aobj.animalGuid) == 1) {
                    val animalsProvider = AnimalProvider(realm)
                    animalsProvider.getAnimal(removePendingAnimalListener(realm), aobj.animalGuid)
                }

                val requestObject = aobj.requestObject

                // Updates are reverted in place and sent on to GetUpdated, which fetches the
                // server's version.
                if (aobj.update) {
                    if (requestObject is HeatEventObject) {
                        restorePreviousVersion(aobj.requestObjectKey!!, requestObject, realm)
                    } else if (requestObject is AnimalMilkSettingObject) {
                        // Each pending code is flipped back. Example: remindCode1 true with
                        // pendingCode1 true becomes remindCode1 false and pendingCode1 false,
                        // undoing the user's toggle.
                        if (requestObject.pendingCode1) {
                            requestObject.pendingCode1 = false
                            requestObject.remindCode1 = !requestObject.remindCode1
                        }
                        if (requestObject.pendingCode2) {
                            requestObject.pendingCode2 = false
                            requestObject.remindCode2 = !requestObject.remindCode2
                        }
                        if (requestObject.pendingCode3) {
                            requestObject.pendingCode3 = false
                            requestObject.remindCode3 = !requestObject.remindCode3
                        }
                        if (requestObject.pendingCode4) {
                            requestObject.pendingCode4 = false
                            requestObject.remindCode4 = !requestObject.remindCode4
                        }
                        realm.copyToRealmOrUpdate(requestObject)
                    } else if (requestObject is SortAnimalObject) {
                        // A pending sort order is reset to no sorting, with area -1 and sortOnce
                        // false.
                        if (requestObject.pending) {
                            requestObject.pending = false
                            requestObject.sortOnce = false
                            requestObject.sortAreaNumber = -1
                        }
                        realm.copyToRealmOrUpdate(requestObject)
                    }
                    aobj.actionType = ActionType.GetUpdated
                } else {
                    // A withdrawn create never reaches the server, so its local row is deleted and
                    // the item moves on to refreshing the animal.
                    aobj.actionType = ActionType.GetAnimal
                    replace(aobj)
                    val obj = (aobj.requestObject as RealmObject)
                    // Diagnoses, drug usage and BCS events are keyed by an Int key and the rest by
                    // objectGuid. findFirst()!! throws if the row is already gone.
                    val result = realm.where(obj.javaClass)
                    (if (aobj.requestClass == DiagnosesAndTreatmentEventObject::class.java
                            || aobj.requestClass == HealthEventDrugUsageObject::class.java
                            || aobj.requestClass == BCSEventObject::class.java) {
                        result.equalTo("key", aobj.requestObjectKey as Int)
                    } else {
                        result.equalTo("objectGuid", aobj.requestObjectKey as String)
                    }).findFirst()!!.deleteFromRealm()
                }

                realm.commitTransaction()
                realm.close()
            }

            // After the last entry's coroutine runs, the visible main screen is refreshed.
            if (index == items.lastIndex) {
                val currentActivity = DelProTouchApplication.getInstance().currentActivity
                if (currentActivity != null
                        && !currentActivity.isFinishing
                        && currentActivity is MainActivity) {
                    currentActivity.refreshFragment()
                }
            }

        }
    }
}

@Suppress("unused")
fun clearStack() {
    stackChannel.trySend(StackChannelObject(StackOperation.Clear))
}

/**
 * After this call the sender stops receiving wake-ups; channel.send throws and trySend fails.
 */
fun closeChannel() {
    channel.close()
}

/**
 * True if any queued item, at any step, belongs to the animal.
 */
fun checkIfAnimalIsPending(animalGuid: String): Boolean {
    stack.items.forEach {
        if (it.animalGuid == animalGuid) {
            return true
        }
    }
    return false
}

/**
 * Returns true while any of the four pending codes on the stored settings is set, so the update is
 * still needed. Returns true as well if the settings row is not found. When none is set, it
 * recomputes the animal's pending state and returns false. It opens and commits its own
 * transaction.
 */
private fun removePendingFromRemindCode(key: Int, item: ActorObject): Boolean {
    val realm = Realm.getDefaultInstance()
    realm.beginTransaction()
    var removePending = true
    realm.where(AnimalMilkSettingObject::class.java).equalTo("key", key).findFirst()?.let { rAmso ->
        if (!rAmso.pendingCode1 && !rAmso.pendingCode2 && !rAmso.pendingCode3 && !rAmso.pendingCode4) {
            realm.where(AnimalObject::class.java).equalTo("objectGuid", item.animalGuid).findFirst()?.let { animal ->
                animal.checkIfPending(realm)
                realm.insertOrUpdate(animal)
            }
            removePending = false
        }
    }

    realm.commitTransaction()
    realm.close()
    return removePending
}

/**
 * Called after a create gets a response. It deletes the local pending row, looked up by key when
 * requestObjectKey is an Int and by objectGuid when it is a String, and then restores any saved
 * heat-event version. requestObjectKey must be non-null, because key!! throws otherwise.
 */
private fun removePendingObject(actorObject: ActorObject) {
    val it = actorObject.requestObject
    if (it is RealmObject) {
        val realm = Realm.getDefaultInstance()
        realm.beginTransaction()
        val key = actorObject.requestObjectKey
        val obj = if (actorObject.update && key is Int) {
            realm.where(it.javaClass).equalTo("key", key).findFirst()
        } else if (actorObject.update && key is String) {
            realm.where(it.javaClass).equalTo("objectGuid", key).findFirst()
        } else if (key is Int) {
            realm.where(it.javaClass).equalTo("key", key).findFirst()
        } else if (key is String) {
            realm.where(it.javaClass).equalTo("objectGuid", key).findFirst()
        } else {
            null
        }
        obj?.deleteFromRealm()
        restorePreviousVersion(key!!, it, realm)
        realm.commitTransaction()
        realm.close()
    }
}

/**
 * Only heat events are handled. Example: key "abc" looks up "abcUPDATE", saves a copy under "abc"
 * and deletes the backup. Every occurrence of the suffix is removed from the guid. The caller must
 * hold an open transaction.
 */
fun restorePreviousVersion(requestObjectKey: Any, requestObject: Any, realm: Realm) {
    if (requestObject is HeatEventObject) {
        val eventProvider = EventProvider(realm, HeatEventObject::class.java)
        (eventProvider.getEvent("${requestObjectKey}$UPDATE_POSTFIX") as HeatEventObject?)?.let { it ->
            val copy = it.copy()
            copy.objectGuid = copy.objectGuid.replace(oldValue = UPDATE_POSTFIX, newValue = "")
            realm.insertOrUpdate(copy)
            it.deleteFromRealm()
        }
    }
}

/**
 * Fails when no server is set, during the first sync or when the farm request throws. Otherwise it
 * compares the server's first farm guid with the stored one; when no guid is stored, the
 * comparison is against false and never matches.
 */
private fun checkIfServerMatch(): Boolean {

    if (!Preferences.checkIfServerSet()) {
        return false
    }

    if (SetServerFragment.FIRST_SYNC) {
        return false
    }

    var farmGuid: String?
    try {
        val farms = FarmClient.getInstance().farm
        farmGuid = farms?.firstOrNull()?.farmGuid
    } catch (e: CommSyncException) {
        return false
    }

    return farmGuid == (Preferences.getFarmGuid() ?: false)
}

/**
 * A null msg shows the communication problem dialog and any non-null msg shows the server problem
 * dialog; the text of msg itself is not displayed.
 */
private fun showMessageDialog(msg: String? = null) {
    val currentActivity = DelProTouchApplication.getInstance().currentActivity
    if (currentActivity != null
            && !currentActivity.isFinishing) {
        GlobalScope.launch(Dispatchers.Main) {
            if (msg == null) {
                SimpleDialog.showMessage(R.string.communication_problem, DelProTouchApplication.getInstance().currentActivity)
            } else {
                SimpleDialog.showMessage(R.string.server_problem, DelProTouchApplication.getInstance().currentActivity)
            }
        }
    }
}

/**
 * On an error, it deletes the local pending row, saves the error and jumps the item to GetAnimal,
 * so the animal is reloaded from the server. On success it deletes the pending row and leaves
 * processAction to record the created keys. With no response it returns null, and the item stays
 * at SendCreate to be retried.
 */
private fun sendCreate(item: ActorObject): ResponseObject? {
    val responseObject: ResponseObject? = EventClient(item.requestClass).sendCreate(item.requestObject)
    return if (responseObject?.error != null) {
        showMessageDialog(responseObject.error?.type)
        removePendingObject(item)
        AbstractClient.saveError(item.animalGuid, responseObject.error)
        item.actionType = ActionType.GetAnimal
        responseObject
    } else if (responseObject?.success != null) {
        removePendingObject(item)
        responseObject
    } else {
        showMessageDialog()
        null
    }
}

/**
 * The reply channel has no buffer, so the caller suspends until the stack actor answers.
 */
suspend private fun pop(actorObject: ActorObject): ActorObject? {
    val rc = Channel<ActorObject?>()
    stackChannel.send(StackChannelObject(StackOperation.Pop, actorObject, rc))
    return rc.receive()
}

suspend private fun peek(): ActorObject? {
    val rc = Channel<ActorObject?>()
    stackChannel.send(StackChannelObject(StackOperation.Peek, response = rc))
    return rc.receive()
}

suspend private fun push(actorObject: ActorObject) {
    stackChannel.send(StackChannelObject(StackOperation.Push, actorObject))
}

suspend private fun replace(actorObject: ActorObject) {
    stackChannel.send(StackChannelObject(StackOperation.Replace, actorObject))
}

suspend private fun remove(actorObject: ActorObject) {
    stackChannel.send(StackChannelObject(StackOperation.Remove, actorObject))
}

suspend private fun get(actorObject: ActorObject): ActorObject? {
    val rc = Channel<ActorObject?>()
    stackChannel.send(StackChannelObject(StackOperation.Get, actorObject, rc))
    return rc.receive()
}

/**
 * Counts this animal's items that are still sending, leaving out those only refetching at
 * GetUpdated or GetAnimal.
 */
private fun countEventsForAnimal(animalGuid: String): Int {
    var count = 0
    stack.items.forEach { obj ->
        if (obj.actionType != ActionType.GetUpdated && obj.actionType != ActionType.GetAnimal) {
            if (obj.animalGuid == animalGuid) {
                count++
            }
        }
    }
    return count
}

/**
 * Runs one step for the item and returns true to go on with the step now stored in actionType. An
 * update goes SendUpdate, GetUpdated, GetAnimal, Finish, except for AnimalObject, which goes from
 * GetUpdated straight to Finish. A treatment with drug usages goes SendCreate, GetCreated,
 * GetAnimal, SendHealthDrugUsage, GetHealthDrugUsages, UpdateHealthDrugUsage, GetCreated,
 * GetAnimal, Finish. The second pass reaches Finish because its drug list was cleared.
 */
private suspend fun processAction(obj: ActorObject): Boolean {
    when (obj.actionType) {
        ActionType.SendCreate -> {
            val sendCreate = sendCreate(obj)
            sendCreate?.let {
                it.success?.let { success ->
                    obj.actionType = ActionType.GetCreated
                    success.createdObjects?.forEach { createdObject ->
                        obj.keys.add(createdObject.keyValue)
                    }
                }
            }
            // Any response, success or error, counts as progress; only a missing response stops
            // the loop.
            return sendCreate != null
        }

        ActionType.GetCreated -> {

            val realm = Realm.getDefaultInstance()
            realm.beginTransaction()

            // For BCS events, the animal's daily BCS data from the last seven days is fetched
            // again.
            if (obj.requestObjectClass == BCSEventObject::class.java.canonicalName) {
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.DATE, -7)
                try {
                    BcsDailyDataClient.getInstance()
                            .getBcsDailyDatas(QueryBuilder()
                                    .addAndGroup(Condition.equal, "Animal.ObjectGuid", obj.animalGuid,
                                            Condition.greaterOrEqual, "DateAndTime", VO.prepareStringFromDateForEventLimit(calendar.time)))?.forEach {
                                realm.insertOrUpdate(it as RealmObject)
                            }
                } catch (exc: CommSyncException) {
                    exc.printStackTrace()
                }
            }

            // Fetches each created object by the key the server returned. A failed fetch is only
            // logged, and the step still advances.
            obj.keys.forEach {
                try {
                    EventClient(obj.requestClass).getEventSync(false, it)?.forEach {
                        realm.insertOrUpdate(it as RealmObject)
                    }
                } catch (exc: CommSyncException) {
                    exc.printStackTrace()
                }
            }

            realm.commitTransaction()
            realm.close()
            obj.actionType = ActionType.GetAnimal
            return true
        }

        ActionType.GetAnimal -> {
            val realm = Realm.getDefaultInstance()
            try {
                realm.beginTransaction()

                val animalsList = AnimalClient().getAnimal(obj.animalGuid)
                animalsList.forEach {
                    realm.insertOrUpdate(it)
                }

                realm.commitTransaction()
                realm.close()

                val requestObject = obj.requestObject
                // A treatment that still carries drug usages goes on to send them; any other item
                // finishes.
                obj.actionType = if (requestObject is DiagnosesAndTreatmentEventObject && requestObject.mHealthEventDrugUsageObjects?.isEmpty() == false) ActionType.SendHealthDrugUsage else ActionType.Finish

                return true
            } catch (exc: CommSyncException) {
                exc.printStackTrace()
                if (realm.isInTransaction) realm.cancelTransaction()
                if (!realm.isClosed) realm.close()
                // actionType is still GetAnimal here, so a true skip value runs this step again,
                // and false leaves the item for a later wake-up.
                return exc.skip
            }
        }

        ActionType.SendUpdate -> {
            // A server error is saved and shown, but the item still moves on to read the server's
            // state; only a missing response stops it.
            val responseObject: UpdateResponseObject? = EventClient(obj.requestClass).update(obj.requestObject)
            return if (responseObject?.error != null) {
                AbstractClient.saveError(obj.animalGuid, responseObject.error)
                showMessageDialog(responseObject.error?.type)
                obj.actionType = ActionType.GetUpdated
                true
            } else if (responseObject?.success != null) {
                obj.actionType = ActionType.GetUpdated
                true
            } else {
                false
            }
        }

        ActionType.GetUpdated -> {

            val realm = Realm.getDefaultInstance()
            realm.beginTransaction()

            try {
                val requestObject = obj.requestObject
                // Each branch stores the server's current row for the object. The sort order and
                // milk setting branches then also refresh the animal.
                if (requestObject is SortAnimalObject) {
                    SortAnimalClient().getSortAnimal((requestObject as SortAnimalObject?)!!.key)?.forEach {
                        realm.insertOrUpdate(it)
                    }
                    obj.actionType = ActionType.GetAnimal
                } else if (requestObject is AnimalMilkSettingObject) {
                    AnimalMilkSettingClient().getAnimalMilkSetting((requestObject as AnimalMilkSettingObject?)!!.key)?.forEach {
                        realm.insertOrUpdate(it)
                    }
                    obj.actionType = ActionType.GetAnimal
                } else if (requestObject is HeatEventObject) {
                    val eventSync = EventClient(HeatEventObject::class.java).getEventSync(true, (requestObject as HeatEventObject?)!!.objectGuid)
                    eventSync?.let {
                        realm.insertOrUpdate(it)
                    }
                    // The server's version is now stored, so the local backup of the previous heat
                    // event is dropped.
                    val eventProvider = EventProvider(realm, HeatEventObject::class.java)
                    (eventProvider.getEvent("${(requestObject as HeatEventObject?)!!.objectGuid}$UPDATE_POSTFIX") as HeatEventObject?)?.deleteFromRealm()
                    obj.actionType = ActionType.GetAnimal
                } else if (requestObject is AnimalObject) {
                    val animalByGuid = AnimalClient.getInstance().getAnimal((requestObject as AnimalObject?)!!.objectGuid)
                    animalByGuid?.let {
                        realm.insertOrUpdate(it)
                    }
                    obj.actionType = ActionType.Finish
                }
                return true
            } catch (exc: CommSyncException) {
                exc.printStackTrace()
            } finally {
                realm.commitTransaction()
                realm.close()
            }
            return false
        }

        ActionType.SendHealthDrugUsage -> {
            val requestObject = obj.requestObject as DiagnosesAndTreatmentEventObject

            val healthDrugUsageList = ArrayList<HealthEventDrugUsage>()
            // Only non-default drugs are created here, each linked to the first created treatment
            // key. Default drugs are sent later as updates.
            requestObject.mHealthEventDrugUsageObjects?.filter { !(it as HealthEventDrugUsageObject).defaultDrug }?.forEach {
                val healthEventDrugUsage = HealthEventDrugUsage()
                healthEventDrugUsage.healthEvent = obj.keys.firstOrNull()
                healthEventDrugUsage.treatCowDays = it.treatCowDays
                healthEventDrugUsage.frequency = it.frequency
                healthEventDrugUsage.dosage = it.dosage
                healthEventDrugUsage.drug = it.drug
                healthDrugUsageList.add(healthEventDrugUsage)
            }

            val responseObject: ResponseObject? = HealthEventDrugUsageClient().sendCreate(healthDrugUsageList)
            val result = if (responseObject?.error != null) {
                AbstractClient.saveError(obj.animalGuid, responseObject.error)
                showMessageDialog(responseObject.error?.type)
                true
            } else if (responseObject?.success != null) {
                true
            } else {
                false
            }

            if (result) {
                obj.actionType = ActionType.GetHealthDrugUsages
            }

            return result
        }

        ActionType.UpdateHealthDrugUsage -> {
            var result = true
            val requestObject = obj.requestObject as DiagnosesAndTreatmentEventObject

            // result becomes false if any update sent got no response.
            requestObject.mHealthEventDrugUsageObjects?.filter { (it as HealthEventDrugUsageObject).defaultDrug }?.forEach {
                val responseObject: UpdateResponseObject? = EventClient(obj.requestClass).update(it)
                result = if (responseObject?.error != null) {
                    AbstractClient.saveError(obj.animalGuid, responseObject.error)
                    showMessageDialog(responseObject.error?.type)
                    result
                } else if (responseObject?.success != null) {
                    result
                } else {
                    false
                }
            }


            // Clearing the drug list means the next GetAnimal step ends in Finish instead of
            // sending the drugs again.
            if (result) {
                obj.actionType = ActionType.GetCreated
                requestObject.mHealthEventDrugUsageObjects.clear()
                obj.requestObject = requestObject
            }

            return result
        }

        ActionType.GetHealthDrugUsages -> {
            val keys = ArrayList<Int>()
            val requestObject = obj.requestObject as DiagnosesAndTreatmentEventObject

            // Created keys are converted with toInt, which throws on text that is not a number.
            obj.keys.forEach {
                keys.add(it.toInt())
            }

            val realm = Realm.getDefaultInstance()
            realm.beginTransaction()
            try {
                val healthDrugUsagesList = HealthEventDrugUsageClient().getHealthEventDrugUsage(keys)
                healthDrugUsagesList?.let {
                    realm.insertOrUpdate(healthDrugUsagesList)

                    for (healthEventDrugUsage in healthDrugUsagesList) {
                        // The server key is copied onto the first local drug usage with the same
                        // drug, so later updates target the server row.
                        requestObject.mHealthEventDrugUsageObjects?.find {
                            it.drug == healthEventDrugUsage.drug
                        }?.let {
                            it.key = healthEventDrugUsage.key
                        }
                    }

                    obj.requestObject = requestObject
                }

                obj.actionType = ActionType.UpdateHealthDrugUsage
                return true
            } catch (exc: CommSyncException) {
                exc.printStackTrace()
            } finally {
                realm.commitTransaction()
                realm.close()
            }
            return false
        }

        // Removes the item, refreshes both warnings and wakes the sender for the next queued item.
        // It returns false to end this item's loop.
        ActionType.Finish -> {
            remove(obj)
            GlobalScope.launch(Dispatchers.Main) {
                showHealthWarning()
            }
            checkIfHealth()
            channel.trySend(0)
            return false
        }
    }
}
