/*
 * For each object, stores the integer cullReason2 as decimal text in newCullReason2, so 9 becomes
 * "9", leaving cullReason2 unchanged.
 */
package com.bralador.delprotouch.util

import io.realm.DynamicRealmObject
import io.realm.RealmObjectSchema

internal object CullEventCullReason2Transform: RealmObjectSchema.Function {
	override fun apply(obj: DynamicRealmObject) {
		val oldCullReason2 = obj.getInt("cullReason2")
		obj.setString("newCullReason2", oldCullReason2.toString())
	}
}
