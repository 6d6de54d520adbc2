/*
 * Helpers that order items by translated display name and refresh an animal's pending flag.
 */
package com.bralador.delprotouch.util

import com.bralador.delprotouch.model.AnimalObject
import com.bralador.delprotouch.ui.OptionSection
import io.realm.Realm

fun <T> sortItemsByName(
    items: List<T>,
    translator: OptionSection.DisplayName<T>
): List<T> =
    items.map { it to translator.getDisplayName(it) }
        .sortedBy { it.second }
        .map { it.first }

/**
 * Any count above zero for the animal's guid sets pending; zero clears it.
 */
fun AnimalObject.checkIfPending(realm: Realm) {
    pending =
        PendingUtils.checkIfPending(realm, animalGuid) > 0
}
