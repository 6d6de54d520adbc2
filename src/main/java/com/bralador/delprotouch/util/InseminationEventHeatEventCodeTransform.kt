/*
 * For each object, stores the integer heatEventCode as decimal text in the string field
 * newHeatEventCode, so 8 becomes "8".
 */
package com.bralador.delprotouch.util

import io.realm.DynamicRealmObject
import io.realm.RealmObjectSchema

internal object InseminationEventHeatEventCodeTransform: RealmObjectSchema.Function {
	override fun apply(obj: DynamicRealmObject) {
		val oldHeatEventCode = obj.getInt("heatEventCode")
		obj.setString("newHeatEventCode", oldHeatEventCode.toString())
	}
}
