/*
 * Copies each object's integer code into the string field newCode as decimal text, so -5 becomes
 * "-5".
 */
package com.bralador.delprotouch.util

import io.realm.DynamicRealmObject
import io.realm.RealmObjectSchema

internal object CodeSetItemCodeTransform: RealmObjectSchema.Function {
	override fun apply(obj: DynamicRealmObject) {
		val oldCode = obj.getInt("code")
		obj.setString("newCode", oldCode.toString())
	}
}
