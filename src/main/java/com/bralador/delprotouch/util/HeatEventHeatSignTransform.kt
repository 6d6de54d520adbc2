/*
 * For each object, copies the integer heatSign into the string field newHeatSign as decimal text,
 * so 5 becomes "5".
 */
package com.bralador.delprotouch.util

import io.realm.DynamicRealmObject
import io.realm.RealmObjectSchema

internal object HeatEventHeatSignTransform: RealmObjectSchema.Function {
	override fun apply(obj: DynamicRealmObject) {
		val oldHeatSign = obj.getInt("heatSign")
		obj.setString("newHeatSign", oldHeatSign.toString())
	}
}
