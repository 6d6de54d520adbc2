/*
 * Base fragment for list screens that mirrors the user's per-animal edits into Realm as
 * EventStorage entries, so that unsent work can be restored. Each list type has its own
 * preferences flag that is held true while entries are being removed or rewritten. Other writers
 * poll that flag for up to 10 seconds before they touch storage. Subclasses must call
 * removeEventsIfDBwasInUpdateState() during creation, or onResume() throws. After that,
 * onItemChanged/onItemRemoved write single entries, saveState() rewrites every entry in one
 * main-thread transaction, and onDestroy() deletes the entries unless the work should be kept.
 */
package com.bralador.delprotouch.fragment

import android.app.ProgressDialog
import android.os.Bundle
import android.util.Log

import com.bralador.delprotouch.DelProTouchApplication
import com.bralador.delprotouch.R
import com.bralador.delprotouch.adapter.BatchAdapter
import com.bralador.delprotouch.adapter.BatchAdapter.BatchItem
import com.bralador.delprotouch.adapter.BatchLiveAdapter
import com.bralador.delprotouch.adapter.BatchLiveAdapter.BatchLiveItem
import com.bralador.delprotouch.adapter.InventoryAdapter
import com.bralador.delprotouch.adapter.InventoryAdapter.InventoryItem
import com.bralador.delprotouch.events.storage.EventListType
import com.bralador.delprotouch.events.storage.EventStorage
import com.bralador.delprotouch.events.storage.EventType
import com.bralador.delprotouch.events.storage.EventsDAO
import com.bralador.delprotouch.model.AnimalObject
import com.bralador.delprotouch.model.enums.ListType
import com.bralador.delprotouch.model.enums.ReproductionAttentionType
import com.bralador.delprotouch.model.interfaces.GatewayEventObject

import io.realm.RealmQuery
import io.realm.RealmResults

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hooks returning null or doing nothing are overridden per screen; the defaults make saveState and
 * restore write or rebuild nothing for that list kind.
 */
abstract class StoreEventsFragment : AbstractFragment() {

    /**
     * Used to scope removeData(), to fill each EventStorage, and in saveState a first element of
     * BatchAnimalInventory selects the inventory path.
     */
    abstract fun getEventTypes(): ArrayList<EventType>

    /**
     * Null elements are tolerated here; callers filter them out, except the "null" guid case in
     * getGatewayEventObjectsForAnimal.
     */
    abstract fun getGatewayEventObjects(): List<GatewayEventObject>

    /**
     * Key for storage that leads to storage of given list of events
     */
    val key get() = getEventListType().name + getListType().name


    /**
     * List of changed items,  should be dismissed after sending events
     */
    @JvmField
    val locallyStoredEvents: MutableList<EventStorage> = mutableListOf<EventStorage>()


    /**
     * Set only by removeEventsIfDBwasInUpdateState(); onResume() checks it to enforce that call.
     */
    private var wasDBcheckDone = false

    /**
     * This creation time is used for updating creation time of items that weren't removed
     */
    val creationTimeStamp = System.currentTimeMillis()

    /**
     * Shown by saveState() and dismissed when saving completes or the fragment is destroyed.
     */
    private var syncDialog: ProgressDialog? = null

    /**
     * This shows the state of storage
     * Locking db access until state is changed
     */
    protected fun isDatabaseUpdate(): Boolean {
        // key is computed on each read, from the isLive, mAttentionType and mIsMyList that the
        // subclass has set, so each list type has its own flag.
        return DelProTouchApplication.preferences.getBoolean(key, false)
    }

    /**
     * commit() writes synchronously, so the flag is on disk before the next step runs. The key
     * uses the current list fields: with isLive true and mAttentionType null it is "Live" +
     * "AllAnimals".
     */
    protected fun setDatabaseUpdate(newState: Boolean) {
        log("Changing storage update to $newState")
        DelProTouchApplication.preferencesEditor.putBoolean(key, newState)
        DelProTouchApplication.preferencesEditor.commit()
    }

    /**
     * Only the first false-to-true change stamps the restored entries with this fragment's
     * creationTimeStamp, inside its own transaction; later true assignments and false assignments
     * just store the value.
     */
    private var wereChangesMade = false
        set(value) {
            if (value && field != value) {
                mRealm.beginTransaction()
                oldEvents?.filter { it.isValid && it.isManaged }?.forEach { it.creationTime = creationTimeStamp }
                mRealm.commitTransaction()
            }
            field = value
        }

    protected fun isDatabaseUpdating(): Boolean {
        return isDatabaseUpdate()
    }


    /**
     * Together with mIsMyList and isLive, selects the storage key and the EventListType that
     * entries are filed under.
     */
    @JvmField
    protected var mAttentionType: ReproductionAttentionType? = null

    @JvmField
    protected var mIsMyList: Boolean = false

    @JvmField
    protected var isLive: Boolean = false

    /**
     * In batch mode onDestroy removes entries synchronously, and saveState adds one extra entry
     * built from a null item.
     */
    protected open fun isBatchMode(): Boolean {
        return false
    }


    /**
     * Set once stored events were restored to the adapter
     */
    @JvmField
    protected var wereItemsRestored = false


    /**
     * When true, onDestroy discards the stored entries even if changes were made.
     */
    @JvmField
    protected var wereEventsSended = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        log("OnCreate ${isDatabaseUpdate()}")
    }

    /**
     * Fails fast when a subclass skipped the storage check during creation.
     */
    override fun onResume() {
        super.onResume()
        if (!wasDBcheckDone)
            throw IllegalStateException("Inheritors of StorageEventFragment must call removeEventsIfDBwasInUpdateState() in onCreate()")
    }


    /**
     * A flag still true at this point means an earlier removal or save did not finish, so the
     * whole list's entries are discarded instead of restored.
     */
    protected fun removeEventsIfDBwasInUpdateState() {
        wasDBcheckDone = true
        if (isDatabaseUpdating()) removeData()
    }

    protected fun removeData() {
        EventsDAO.with(mRealm).listType(getEventListType()).eventTypes(getEventTypes()).removeAll()
    }

    /**
     * Cached once so getEventListType can index by ordinal without allocating a new array on each
     * call.
     */
    companion object {
        private val EventListTypes = EventListType.values()
    }

    /**
     * Only items with an animal are written by saveState's batch path.
     */
    open protected fun isBatchItemValid(item: BatchItem): Boolean {
        if (item.animal != null)
            return true
        return false
    }

    override fun onDestroy() {
        if (isBatchMode()) {
            // Parsed as sent OR (nothing restored AND nothing changed): restored or edited work
            // that was not sent stays in storage for the next visit.
            if (wereEventsSended || (!wereItemsRestored) && (!wereChangesMade)) {
                try {

                    removeLocallyStoredEvents()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            log("Should remove data?")
            if (wereEventsSended || (!wereItemsRestored) && (!wereChangesMade)) {
                log("removing storage data  is update now ${isDatabaseUpdate()}")

                // The wait runs off the main thread, and the deletion is moved back to Main
                // because mRealm is used there. It polls every 500 ms and gives up waiting after
                // 10 s, then removes anyway. GlobalScope lets it run after the fragment is gone.
                GlobalScope.launch {
                    //wait while db is in update mode
                    val time = System.currentTimeMillis()
                    while (isDatabaseUpdate() && (System.currentTimeMillis() - time < 10000)) {
                        delay(500)
                    }
                    val job = GlobalScope.launch(Dispatchers.Main) {
                        try {

                            removeLocallyStoredEvents()

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    job.join()
                }
            }
        }
        syncDialog?.dismiss()
        super.onDestroy()
    }


    /**
     * Returns Log.w's result so the call can be used as an expression.
     */
    fun log(msg: String): Int {

        return Log.w("Storage", msg)

    }

    /**
     * Removes the locally stored events from realm, marking the storage
     * as being updated until the removal is done
     */
    protected fun removeLocallyStoredEvents() {
        log("Removing old data")
        // The flag is cleared only inside the not-closed branches, so with a closed realm it stays
        // true and the next creation wipes this list's storage.
        setDatabaseUpdate(true)

        if (locallyStoredEvents is RealmResults<*>) {
            // It doesn't matter what types we cast there, they just have to be same
            val eventsForDeletion = locallyStoredEvents as RealmResults<EventStorage>
            // in case we are removing db, while loading data from it
            if (!mRealm.isClosed) {
                mRealm.beginTransaction()
                try {
                    eventsForDeletion.deleteAllFromRealm()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
                mRealm.commitTransaction()
                setDatabaseUpdate(false)
            }

            locallyStoredEvents.clear()
        } else {
            // in case we are removing db, while loading data from it
            if (!mRealm.isClosed) {
                // The list may hold unmanaged copies added by saveEventToRealm, so each one is
                // looked up again by its index field and the managed row is deleted.
                mRealm.beginTransaction()
                locallyStoredEvents.forEach {
                    try {
                        val storage = mRealm.where(EventStorage::class.java).equalTo("index", it.index).findFirst()
                        storage?.apply { deleteFromRealm() }
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    }
                }

                mRealm.commitTransaction()
                setDatabaseUpdate(false)
            }


            // Cleared even when the realm was closed and nothing was deleted.
            locallyStoredEvents.clear()
        }
    }


    /**
     * The flag is set before saving so that restored entries are re-stamped before the first new
     * write.
     */
    protected fun onItemChanged(it: InventoryAdapter.InventoryItem?) {
        wereChangesMade = true
        saveEventToRealm(getEventStorage(it))
    }

    protected fun onItemChanged(it: BatchLiveItem?) {
        wereChangesMade = true
        saveEventToRealm(getEventStorage(it))
    }

    protected fun onItemChanged(it: BatchItem?) {
        wereChangesMade = true
        saveEventToRealm(getEventStorage(it))
    }

    /**
     * Removal also flips wereChangesMade, so an emptied list still counts as changed in onDestroy.
     */
    protected fun onItemRemoved(it: InventoryItem?) {
        wereChangesMade = true
        deleteFromRealm(getEventStorage(it))
    }

    protected fun onItemRemoved(it: BatchLiveItem?) {
        wereChangesMade = true
        deleteFromRealm(getEventStorage(it))
    }

    protected fun onItemRemoved(it: BatchItem?) {
        wereChangesMade = true
        deleteFromRealm(getEventStorage(it))
    }

    /**
     * The dialog is not cancelable, which blocks input until the completion handler dismisses it.
     */
    fun saveState() {
        syncDialog?.dismiss()

        syncDialog = ProgressDialog.show(context, null, getString(R.string.loading), false, false)
        //we're ok to wait in explicit background thread
        val job = GlobalScope.launch {
            val time = System.currentTimeMillis()
            log("Saving state ${isDatabaseUpdate()}")
            // Same bounded wait as onDestroy: at most 10 s in 500 ms steps for another writer to
            // clear the flag.
            while (isDatabaseUpdate() && (System.currentTimeMillis() - time < 10000)) {
                delay(500)
            }
            val mjob = GlobalScope.launch(Dispatchers.Main) {
                // Old entries are deleted first and a transaction is then opened on Main. Every
                // later write joins that transaction, which stays open until the completion
                // handler.
                removeLocallyStoredEvents()
                mRealm.beginTransaction()
            }
            // Joining ensures that the deletion and the open transaction exist before any entries
            // are written.
            mjob.join()
            //till this point there will be no one that wants to store events

            setDatabaseUpdate(true)
            val events = getGatewayEventObjects().filterNotNull()
            val eventListType = getEventTypes()
            // Path choice, for example: Live list with getEventTypes() = [BatchAnimalInventory,
            // ...] uses inventory items; any other Live list uses batch-live items; a non-live
            // list uses valid batch items.
            if (getEventListType() == EventListType.Live) {
                //Check if there is batch mode or inventory mode
                if (eventListType.size > 0 && (eventListType[0] == EventType.BatchAnimalInventory)) {
                    //Inventory mode
                    if (isBatchMode() && events.isNotEmpty()) {
                        // This extra entry comes from a null item, so its guid is "null" and
                        // getGatewayEventObjectsForAnimal gives it every event unfiltered. Each
                        // write is posted separately to Main, spaced 8 ms apart.
                        delay(8)
                        GlobalScope.launch(Dispatchers.Main) {
                            if (!mRealm.isClosed) {
                                // Reopens a transaction if none is active, so a write never runs
                                // outside one.
                                if (!mRealm.isInTransaction) mRealm.beginTransaction()
                                val index = getEventStorage(null as InventoryItem?)
                                saveEventToRealmInBatch(index)
                            }
                        }
                    }

                    getAnimalInventoryItems()?.forEach {
                        delay(8)
                        GlobalScope.launch(Dispatchers.Main) {
                            if (!mRealm.isClosed) {
                                if (!mRealm.isInTransaction) mRealm.beginTransaction()
                                val index = getEventStorage(it)
                                saveEventToRealmInBatch(index)
                            }
                        }

                    }
                } else {
                    //Live mode
                    if (isBatchMode() && events.isNotEmpty()) {
                        delay(8)
                        GlobalScope.launch(Dispatchers.Main) {
                            if (!mRealm.isClosed) {
                                if (!mRealm.isInTransaction) mRealm.beginTransaction()
                                val index = getEventStorage(null as BatchLiveItem?)
                                saveEventToRealmInBatch(index)
                            }
                        }
                    }

                    getBatchLiveItems()?.forEach {
                        delay(8)

                        GlobalScope.launch(Dispatchers.Main) {
                            if (!mRealm.isClosed) {
                                if (!mRealm.isInTransaction) mRealm.beginTransaction()
                                val index = getEventStorage(it)
                                saveEventToRealmInBatch(index)
                            }
                        }
                    }
                }


            } else {
                //Batch mode
                getBatchItems()?.filter { isBatchItemValid(it) }?.forEach {

                    delay(8)

                    GlobalScope.launch(Dispatchers.Main) {
                        if (!mRealm.isClosed) {
                            if (!mRealm.isInTransaction) mRealm.beginTransaction()
                            val index = getEventStorage(it)
                            saveEventToRealmInBatch(index)
                        }


                    }
                }
            }
        }

        // Both branches run on Main, because a Realm transaction must end on the thread that began
        // it. A normal finish commits and a cancelled job rolls back. The writes were launched in
        // GlobalScope, so they are not children of job.
        job.invokeOnCompletion {
            if (!job.isCancelled) {
                GlobalScope.launch(Dispatchers.Main) {
                    if (mRealm != null)
                        if (mRealm.isInTransaction) mRealm.commitTransaction()
                    syncDialog?.dismiss()
                }

            } else {
                GlobalScope.launch(Dispatchers.Main) {
                    if (mRealm != null)
                        if (mRealm.isInTransaction) mRealm.cancelTransaction()

                    syncDialog?.dismiss()
                }

            }
            log("Saving coroutine done")
            // Runs on the thread that completed the job, not on Main.
            setDatabaseUpdate(false)

        }

    }

    /**
     * Entries restored from storage; kept so the wereChangesMade setter can re-stamp them.
     */
    private var oldEvents: RealmResults<EventStorage>? = null

    /**
     *
     * Restore old events to batch adapter
     */
    fun restoreOldEventsForBatchAdapter(oldEvents: RealmResults<EventStorage>, mAdapter: BatchAdapter?): List<GatewayEventObject> {
        // The animal comes from the stored link, or else from a query by objectGuid. The item is
        // built by createNewBatchItem with its stored order, and the events are collected whether
        // or not an animal was found. The next order index is max + 1: stored orders 0, 3 and 5
        // give 6. The restored results join locallyStoredEvents, so a later save or destroy
        // deletes them.
        this.oldEvents = oldEvents
        val eventsForTheList = mutableListOf<GatewayEventObject>()
        if (mAdapter != null && oldEvents.isNotEmpty()) {
            val mastitisBatchList = mutableListOf<BatchItem>()
            oldEvents.forEach {
                var animal = it.animal
                if (animal == null && it.animalObjectGuid != null) {
                    try {
                        animal = RealmQuery.createQuery(mRealm, AnimalObject::class.java).equalTo("objectGuid", it.animalObjectGuid).findFirst()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (animal != null) {
                    createNewBatchItem(animal, it.scanned)?.apply {
                        order = it.order
                    }?.let { item -> mastitisBatchList.add(item) }
                }
                eventsForTheList.addAll(it.getListOfEvents())

            }
            mAdapter.restore(mastitisBatchList)
            mAdapter.updateOrderIndex(oldEvents.max("order").toInt() + 1)

            mAdapter.notifyDataSetChanged()
            locallyStoredEvents.addAll(oldEvents)
        }
        // Set even when the adapter was null or nothing was stored, which affects the onDestroy
        // condition.
        wereItemsRestored = true
        setSummaryInfo()
        return eventsForTheList
    }

    /**
     * Called after a batch restore so subclasses can refresh summary views.
     */
    open protected fun setSummaryInfo() {}

    /**
     * The default only records the results; subclasses supply the rebuild.
     */
    open protected fun restoreOldEventsForBatchLiveAdapter(oldEvents: RealmResults<EventStorage>, mAdapter: BatchLiveAdapter?): List<GatewayEventObject> {
        this.oldEvents = oldEvents
        return listOf()
    }

    open protected fun restoreOldEventsForAnimalInventory(oldEvents: RealmResults<EventStorage>, mAdapter: InventoryAdapter?): List<GatewayEventObject> {
        this.oldEvents = oldEvents
        return listOf()
    }

    /**
     * The default returns null, so nothing is added to the restored list.
     */
    open protected fun createNewBatchItem(animal: AnimalObject, scanned: Boolean): BatchItem? {
        return null
    }

    /**
     * A null result makes saveState skip writing items for that path.
     */
    open protected fun getAnimalInventoryItems(): List<InventoryItem>? {
        return null
    }

    open protected fun getBatchItems(): List<BatchItem>? {
        return null
    }

    open protected fun getBatchLiveItems(): List<BatchLiveItem>? {
        return null
    }


    /**
     * A null item yields guid "null", order 0, status 0 and false. The boolean slot is read back
     * as scanned on restore; the two overloads below fill it from correct and checked.
     */
    protected fun getEventStorage(it: BatchItem?): EventStorage {
        return EventStorage(creationTimeStamp, it?.animal?.animalGuid ?: "null", it?.animal, it?.order ?: 0, it?.status ?: 0, it?.scanned ?: false, getEventListType(), getEventTypes(), getGatewayEventObjectsForAnimal(it?.animal?.animalGuid ?: "null"))
    }

    protected fun getEventStorage(it: BatchLiveItem?): EventStorage {
        return EventStorage(creationTimeStamp, it?.animal?.animalGuid ?: "null", it?.animal, it?.order ?: 0, 0, it?.correct ?: false, getEventListType(), getEventTypes(), getGatewayEventObjectsForAnimal(it?.animal?.animalGuid ?: "null"))
    }

    protected fun getEventStorage(it: InventoryItem?): EventStorage {
        return EventStorage(creationTimeStamp, it?.animal?.animalGuid ?: "null", it?.animal, it?.order ?: 0, 0, it?.checked ?: false, getEventListType(), getEventTypes(), getGatewayEventObjectsForAnimal(it?.animal?.animalGuid ?: "null"))
    }

    /**
     * "null" is the sentinel from getEventStorage: it returns the full list, nulls included. Any
     * other guid gets only non-null events with a matching animalGuid.
     */
    fun getGatewayEventObjectsForAnimal(guuid: String?): List<GatewayEventObject> {
        if ("null" == guuid) return getGatewayEventObjects()
        return getGatewayEventObjects().filterNotNull().filter { it1 -> it1.animalGuid == guuid }
    }

    /**
     * An unmanaged entry is first upserted by primary key to obtain a managed object, which is
     * then deleted. Only the first list entry with the same animal guid is removed.
     */
    private fun deleteFromRealm(itm: EventStorage) {
        var eventStorage = itm
        if ((!eventStorage.isManaged) || (!eventStorage.isValid)) {

            try {
                mRealm.beginTransaction()
                eventStorage = mRealm.copyToRealmOrUpdate(eventStorage)
                mRealm.commitTransaction()

            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }

        locallyStoredEvents.find {
            it.animalObjectGuid == eventStorage.animalObjectGuid
        }?.apply {
            locallyStoredEvents.remove(this)
        }

        if (eventStorage.isValid && eventStorage.isManaged) {
            try {
                mRealm.beginTransaction()
                eventStorage.deleteFromRealm()

                mRealm.commitTransaction()

            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Separate short transactions per edit. An animal already tracked is not added again, so
     * repeated edits keep one list entry. insertOrUpdate does not return a managed object, so the
     * list holds the unmanaged event.
     */
    private fun saveEventToRealm(event: EventStorage) {
        if (!mRealm.isClosed) {
            try {
                mRealm.beginTransaction()
                mRealm.insertOrUpdate(event)
                mRealm.commitTransaction()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }

            locallyStoredEvents.filter { it.animalObjectGuid == event.animalObjectGuid }.also {
                if (it.isEmpty()) locallyStoredEvents.add(event)
            }
        }
    }

    /**
     * Stores the event inside the transaction opened while saving state
     * @see saveState
     */
    private fun saveEventToRealmInBatch(event: EventStorage) {
        // Writes into saveState's open transaction without committing, and adds to the list
        // unconditionally because saveState cleared it first.
        if (!mRealm.isClosed) {
            if (!mRealm.isInTransaction) mRealm.beginTransaction()
            try {
                mRealm.insertOrUpdate(event)
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }


            locallyStoredEvents.add(event)

        }
    }

    /**
     * A null attention type, or one not listed here, files entries under AllAnimals.
     */
    protected fun getListType(): ListType {
        val listType: ReproductionAttentionType? = mAttentionType

        if (listType == null) return ListType.AllAnimals
        return when (listType) {
            ReproductionAttentionType.HeatCheckDue -> {
                ListType.HeatCheckDue
            }
            ReproductionAttentionType.InseminationDue -> {
                ListType.InseminationDue
            }
            ReproductionAttentionType.InseminationCheckDue -> {
                ListType.InseminationCheckDue
            }
            ReproductionAttentionType.PregCheckDue -> {
                ListType.PregCheckDue
            }
            ReproductionAttentionType.DryOffDue -> {
                ListType.DryOffDue
            }
            ReproductionAttentionType.CalvingDue -> {
                ListType.CalvingDue
            }
            ReproductionAttentionType.BuildUpDue -> {
                ListType.BuildUpDue
            }
            ReproductionAttentionType.ActivityAttention -> {
                ListType.ActivityAttentions
            }
            ReproductionAttentionType.OngoingTreatment -> {
                ListType.OngoingTreatment
            }
            ReproductionAttentionType.MeatWithholdDays -> {
                ListType.MeatWithholdDays
            }
            else -> ListType.AllAnimals
        }
    }

    /**
     * Relies on EventListType ordinals following ListType, with "my list" variants 10 places
     * later: list ordinal 3 maps to index 3, or 13 when mIsMyList is set, while ordinal 0 stays 0.
     * An index beyond the enum throws ArrayIndexOutOfBoundsException.
     */
    protected fun getEventListType(): EventListType {
        if (isLive) return EventListType.Live
        var ordinal = getListType().ordinal
        if (ordinal != 0) {
            if (mIsMyList) ordinal += 10
        }
        return EventListTypes[ordinal]
    }
}
