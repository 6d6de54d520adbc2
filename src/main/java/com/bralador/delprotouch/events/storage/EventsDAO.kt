/*
 * Builds Realm queries over EventStorage from filters set by chained calls. getQuery combines
 * every filter that has been set with AND. loadTo passes the matches to a callback once, and the
 * remove methods delete matches inside a transaction.
 */
package com.bralador.delprotouch.events.storage

import io.realm.Realm
import io.realm.RealmQuery
import io.realm.RealmResults

import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * It contains the filters for the EventStorage.
 */
class EventsDAO private constructor(val realm: Realm) {

    // empty instance ready to be called
    companion object {
        @JvmStatic
        fun with(realm: Realm): EventsDAO {
            return EventsDAO(realm)
        }
    }

    private var listener: ((RealmResults<EventStorage>) -> Unit)? = null

    /**
     * Each filter stays null until set, then applies to every later getQuery call on this
     * instance.
     */
    private var animalGuuids: List<String>? = null
    private var eventTypes: String? = null
    private var ageLimit: Long? = null
    private var listType: String? = null

    fun animalGuuid(animalGuuids: List<String>): EventsDAO {
        this.animalGuuids = animalGuuids
        return this
    }

    fun listType(listType: EventListType): EventsDAO {
        this.listType = EventStorage.transformListType(listType)
        return this
    }

    fun eventTypes(eventTypes: ArrayList<EventType>): EventsDAO {
        this.eventTypes = EventStorage.transformAndSortEventTypes(eventTypes)
        return this
    }

    /**
     * The 48-hour cutoff stays on this instance, so later loadTo calls keep it.
     */
    fun load48hrsTo(listener: (RealmResults<EventStorage>) -> Unit) {

        // Sets ageLimit to the last 48hours
        this.ageLimit = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(48)
        loadTo(listener)
    }

    private fun getQuery(): RealmQuery<EventStorage> {
        val query = realm.where(EventStorage::class.java)

        query.findAll()

        ageLimit?.let {
            query.greaterThan("creationTime", it)
        }

        query.findAll()

        // Animal ids form one OR group: [a, b, c] becomes (a OR b OR c).
        animalGuuids?.let {

            query.beginGroup()

            val lastIndex = it.lastIndex
            var x = 0
            for (animalGuuid in it) {
                query.equalTo("animalObjectGuid", animalGuuid)

                if (x != lastIndex)
                    query.or()
                x++
            }

            query.endGroup()
        }

        query.findAll()

        listType?.let {
            query.equalTo("listTypeStringValue", it)
        }

        query.findAll()
        // Event types are matched as a single string by equality, so the stored value must equal
        // the whole transformed list.
        eventTypes?.let {
            query.equalTo("eventTypesStringValue", it)
        }

        return query
    }

    fun loadTo(newListner: (RealmResults<EventStorage>) -> Unit) {

        listener = newListner

        // Runs the callback once, synchronously; it is not registered for later changes.
        listener?.let {
            val query = getQuery()
            query.findAll()
            val results = query.findAll()
            it.invoke(results)
        }
    }

    /**
     * Removes the events older than 48 hours.
     * */
    fun removeOlderThan48hrs() {

        // Query the realm for events older than 48 hours
        ageLimit = null
        // ageLimit is cleared first so a cutoff from load48hrsTo is not combined with this
        // less-than filter. The other filters still apply.
        val ageLimit = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(48)
        val results = getQuery().lessThan("creationTime", ageLimit).findAll()

        removeAll(results)
    }

    fun removeAll() {
        // With no filters set, this deletes every EventStorage object.
        val results = getQuery().findAll()
        removeAll(results)
    }

    fun removeAll(results: RealmResults<EventStorage>) {

        // Joins an open transaction and commits only a transaction it began itself.
        val ownsTransaction = !realm.isInTransaction
        if (ownsTransaction)
            realm.beginTransaction()

        // Inside a caller's transaction, the deletion is committed only when that caller commits.
        results.deleteAllFromRealm()

        if (ownsTransaction)
            realm.commitTransaction()
    }
}
