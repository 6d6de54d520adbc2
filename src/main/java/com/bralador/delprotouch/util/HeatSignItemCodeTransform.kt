/*
 * For each heat sign object, writes the integer itemCode into newItemCode as decimal text, so 30
 * becomes "30".
 */
package com.bralador.delprotouch.util

import io.realm.DynamicRealmObject
import io.realm.RealmObjectSchema

internal object HeatSignItemCodeTransform: RealmObjectSchema.Function {
	override fun apply(obj: DynamicRealmObject) {
		val oldCode = obj.getInt("itemCode")
		obj.setString("newItemCode", oldCode.toString())
	}
}
