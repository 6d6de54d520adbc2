/*
 * For each object, copies the integer heatCode into the string field newHeatCode as decimal text,
 * so 2 becomes "2".
 */
package com.bralador.delprotouch.util

import io.realm.DynamicRealmObject
import io.realm.RealmObjectSchema

internal object HeatEventHeatCodeTransform: RealmObjectSchema.Function {
	override fun apply(obj: DynamicRealmObject) {
		val oldHeatCode = obj.getInt("heatCode")
		obj.setString("newHeatCode", oldHeatCode.toString())
	}
}
