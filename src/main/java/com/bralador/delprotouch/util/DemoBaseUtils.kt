/*
 * Moves every stored demo date forward so the demo data looks current. restartDemoDate takes the
 * last saved demo anchor time from Preferences, or a fixed fallback when none is saved, and saves
 * the current time as the new anchor. It then adds the elapsed difference to the date string
 * fields of animals, events and daily data, all within one Realm write transaction. moveDate does
 * the per-field work: it parses the string, adds the milliseconds and formats the result back,
 * passing null through.
 */
package com.bralador.delprotouch.util

import com.bralador.delprotouch.model.AbortionEventObject
import com.bralador.delprotouch.model.ActivityLevelDataObject
import com.bralador.delprotouch.model.AnimalActionSettingObject
import com.bralador.delprotouch.model.AnimalDailyObject
import com.bralador.delprotouch.model.AnimalFeedDailyConsumptionObject
import com.bralador.delprotouch.model.AnimalNoteEventObject
import com.bralador.delprotouch.model.AnimalObject
import com.bralador.delprotouch.model.BcsDailyDataObject
import com.bralador.delprotouch.model.CalvingEventObject
import com.bralador.delprotouch.model.CullEventObject
import com.bralador.delprotouch.model.DiagnosesAndTreatmentEventObject
import com.bralador.delprotouch.model.DryOffEventObject
import com.bralador.delprotouch.model.GroupChangeEventObject
import com.bralador.delprotouch.model.HeatEventObject
import com.bralador.delprotouch.model.InseminationEventObject
import com.bralador.delprotouch.model.PregnancyCheckEventObject

import io.realm.Realm

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun restartDemoDate() {
    var start = Preferences.getDemoDate()
    // A null or zero anchor means no shift has been made yet, so the gap is measured from the
    // fixed fallback moment instead. For example, with the fallback at 14:00 and the clock at
    // 15:00 on the same day, diff is 3,600,000 ms and every date moves one hour later.
    if (start == null || start == 0L) {
        // Mock demo date
        start = SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault())
            .parse("19-06-2018 14:00")
            .time
    } else
        start = Preferences.getDemoDate()
    val currentTimeMillis = System.currentTimeMillis()
    // The new anchor is saved before any record changes, so the next call measures only the time
    // since this one. Two calls in quick succession give a diff near zero.
    Preferences.setDemoDate(currentTimeMillis)
    // A positive diff moves dates later; if the device clock was set back since the last anchor,
    // diff is negative and dates move earlier.
    val diff = currentTimeMillis - start

    // Step 2. Get a Realm instance.
    val realm = Realm.getDefaultInstance()

    // Step 3. Write the data.
    realm.beginTransaction()

    // Every field write below happens between beginTransaction and commitTransaction, as Realm
    // requires for changing managed objects. All record types are committed together.
    val findAll = realm.where(AnimalObject::class.java).findAll()
    findAll?.forEach {
        it.expectedDryOff = it.expectedDryOff.moveDate(diff)
        it.expectedCalvingDate = it.expectedCalvingDate.moveDate(diff)
        it.lastDryOffDate = it.lastDryOffDate.moveDate(diff)
        it.birthDate = it.birthDate.moveDate(diff)
        it.lastHeatDate = it.lastHeatDate.moveDate(diff)
        it.lastInseminationDate = it.lastInseminationDate.moveDate(diff)
    }

    val findAll5 = realm.where(AbortionEventObject::class.java).findAll()
    findAll5?.forEach {
        it.abortionDateTime = it.abortionDateTime.moveDate(diff)
    }

    val findAll6 = realm.where(HeatEventObject::class.java).findAll()
    findAll6?.forEach {
        it.heatDateTime = it.heatDateTime.moveDate(diff)
    }

    val findAll7 = realm.where(InseminationEventObject::class.java).findAll()
    findAll7?.forEach {
        if (it.bloodDischargeDate != null)
            it.bloodDischargeDate = it.bloodDischargeDate.moveDate(diff)

        it.inseminationDateTime = it.inseminationDateTime.moveDate(diff)
    }

    val findAll8 = realm.where(DryOffEventObject::class.java).findAll()
    findAll8?.forEach {
        it.dryOffDateTime = it.dryOffDateTime.moveDate(diff)
    }

    val findAll9 = realm.where(PregnancyCheckEventObject::class.java).findAll()
    findAll9?.forEach {
        it.pregnancyDateTime = it.pregnancyDateTime.moveDate(diff)
    }

    val findAll10 = realm.where(CullEventObject::class.java).findAll()
    findAll10?.forEach {
        it.eventDate = it.eventDate.moveDate(diff)
        it.expectedCullDate = it.expectedCullDate.moveDate(diff)
    }

    val findAll11 = realm.where(GroupChangeEventObject::class.java).findAll()
    findAll11?.forEach {
        it.groupChangeDateTime = it.groupChangeDateTime.moveDate(diff)
    }

    val findAll12 = realm.where(AnimalNoteEventObject::class.java).findAll()
    findAll12?.forEach {
        it.timestamp = it.timestamp.moveDate(diff)
    }

    val findAll13 = realm.where(CalvingEventObject::class.java).findAll()
    findAll13?.forEach {
        it.calvingDate = it.calvingDate.moveDate(diff)
        it.dumpOrDiversionEndDate = it.dumpOrDiversionEndDate.moveDate(diff)
    }

    val findAll14 = realm.where(DiagnosesAndTreatmentEventObject::class.java).findAll()
    findAll14?.forEach {
        it.ailmentDateTime = it.ailmentDateTime.moveDate(diff)
        it.meatWaitEndDate = it.meatWaitEndDate.moveDate(diff)
    }

    val findAll15 = realm.where(ActivityLevelDataObject::class.java).findAll()
    // Activity entries, daily records, feed consumption and body-condition entries get the same
    // shift, so the spacing between entries stays the same.
    findAll15?.forEach { it.entryDateTime = it.entryDateTime.moveDate(diff) }

    val findAll16 = realm.where(AnimalActionSettingObject::class.java).findAll()
    findAll16?.forEach {
        it.startDate = it.startDate.moveDate(diff)
        it.endDate = it.endDate.moveDate(diff)
    }

        val findAll17 = realm.where(AnimalDailyObject::class.java).findAll()
        findAll17?.forEach { it.date = it.date.moveDate(diff) }

    val findAll18 = realm.where(AnimalFeedDailyConsumptionObject::class.java).findAll()
    findAll18?.forEach { it.date = it.date.moveDate(diff) }

    val findAll19 = realm.where(BcsDailyDataObject::class.java).findAll()
    findAll19?.forEach { it.dateAndTime = it.dateAndTime.moveDate(diff) }

    realm.commitTransaction()

    // Step 4. Close!
    realm.close()
}

/**
 * A null input returns null without reaching the parser. Any other string must be in a form
 * parseToDateTime accepts, and the result comes back in getFormDateTime's format.
 */
fun String?.moveDate(diff: Long): String? {
    if (this == null)
        return null
    // The shift is made in epoch milliseconds, so a diff of 86,400,000 moves a value by exactly 24
    // hours of elapsed time.
    return DateParser.getFormDateTime(Date(DateParser.parseToDateTime(this).time + diff))
}
