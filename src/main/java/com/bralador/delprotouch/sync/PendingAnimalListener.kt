package com.bralador.delprotouch.sync

import com.bralador.delprotouch.dataprovider.AbstractDataProvider
import com.bralador.delprotouch.model.AnimalObject
import com.bralador.delprotouch.util.checkIfPending
import io.realm.Realm

/*
    Checks the pending state of the first received animal and then stores it in the
    Realm database.
*/

internal class PendingAnimalListener<in T>(private val realm: Realm) : AbstractDataProvider.DataProviderListener<List<AnimalObject>> {

    /**
     * Only the first animal is handled; an empty list throws IndexOutOfBoundsException.
     */
    override fun onSuccess(dataList: List<AnimalObject>) {
        // The pending check runs before the insert, so the stored object has already been through
        // it.
        dataList[0].checkIfPending(realm)
        realm.insertOrUpdate(dataList[0])
    }
}

internal fun removePendingAnimalListener(realm: Realm) = PendingAnimalListener<Any>(realm)
