package com.bralador.delprotouch.util

import com.bralador.delprotouch.dataprovider.AnimalMilkSettingProvider
import com.bralador.delprotouch.dataprovider.EventProvider
import com.bralador.delprotouch.dataprovider.SortAnimalProvider
import com.bralador.delprotouch.model.AbortionEventObject
import com.bralador.delprotouch.model.AnimalNoteEventObject
import com.bralador.delprotouch.model.BCSEventObject
import com.bralador.delprotouch.model.CalvingEventObject
import com.bralador.delprotouch.model.CullEventObject
import com.bralador.delprotouch.model.DiagnosesAndTreatmentEventObject
import com.bralador.delprotouch.model.DryOffEventObject
import com.bralador.delprotouch.model.GroupChangeEventObject
import com.bralador.delprotouch.model.HeatEventObject
import com.bralador.delprotouch.model.InseminationEventObject
import com.bralador.delprotouch.model.PregnancyCheckEventObject
import com.bralador.delprotouch.sync.checkIfAnimalIsPending
import io.realm.Realm

/**
 * Handy methods for handling the pending state of events and animals.
 */

class PendingUtils {

    companion object {

        /**
         * Return values of checkIfPending: HIDE for nothing pending, VISIBLE for pending events,
         * sort or milk setting, GREY for the animal itself pending.
         */
        const val HIDE = 0
        const val VISIBLE = 1
        const val GREY = 2

        /**
         * Check if there is a pending event, sort or milk setting for this animal. If there is return VISIBLE
         * Check if the animal is added to the app but not yet synced. If is pending then it should be shown greyed out.
         *
         * @param realm
         * @param animalGuid
         * @return VISIBLE, GREY or HIDE depending on the pending state
         */
        fun checkIfPending(realm: Realm, animalGuid: String): Int {
            // Each lambda is true when its source has nothing pending. any stops at the first
            // false one, so, for example, a pending heat event means no later provider is created
            // or queried.
            val isAnimalPending = listOf(
                // Event checks
                { EventProvider(realm, HeatEventObject::class.java).countPendingEvents(animalGuid) == 0L },
                { EventProvider(realm, AbortionEventObject::class.java).countPendingEvents(animalGuid) == 0L },
                { EventProvider(realm, DryOffEventObject::class.java).countPendingEvents(animalGuid) == 0L },
                { EventProvider(realm, InseminationEventObject::class.java).countPendingEvents(animalGuid) == 0L },
                { EventProvider(realm, PregnancyCheckEventObject::class.java).countPendingEvents(animalGuid) == 0L },
                { EventProvider(realm, CullEventObject::class.java).countPendingEvents(animalGuid) == 0L },
                { EventProvider(realm, AnimalNoteEventObject::class.java).countPendingEvents(animalGuid) == 0L },
                { EventProvider(realm, GroupChangeEventObject::class.java).countPendingEvents(animalGuid) == 0L },
                { EventProvider(realm, CalvingEventObject::class.java).countPendingEvents(animalGuid) == 0L },
                { EventProvider(realm, DiagnosesAndTreatmentEventObject::class.java).countPendingEvents(animalGuid) == 0L },
                { EventProvider(realm, BCSEventObject::class.java).countPendingEvents(animalGuid) == 0L },
                // Sort check
                { !SortAnimalProvider(realm).hasAnimalSortPending(animalGuid) },
                // Milk setting check
                { !AnimalMilkSettingProvider(realm).hasAnimalMilkSettingPending(animalGuid) }
            )
                .any { !it() }

            // Pending events, sort or milk settings take precedence over the animal's own pending
            // state.
            return if (isAnimalPending) {
                VISIBLE
            } else if (checkIfAnimalIsPending(animalGuid)) {
                GREY
            } else {
                HIDE
            }
        }
    }
}
