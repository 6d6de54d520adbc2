/*
 * For each object, stores the integer heatEventSign as decimal text in the string field
 * newHeatEventSign, so 6 becomes "6".
 */
package com.bralador.delprotouch.util

import io.realm.DynamicRealmObject
import io.realm.RealmObjectSchema

internal object InseminationEventHeatEventSignTransform: RealmObjectSchema.Function {
	override fun apply(obj: DynamicRealmObject) {
		val oldHeatEventSing = obj.getInt("heatEventSign")
		obj.setString("newHeatEventSign", oldHeatEventSing.toString())
	}
}
