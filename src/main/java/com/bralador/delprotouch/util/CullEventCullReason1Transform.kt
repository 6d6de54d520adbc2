/*
 * For each object, stores the integer cullReason1 as decimal text in newCullReason1, so 4 becomes
 * "4", leaving cullReason1 unchanged.
 */
package com.bralador.delprotouch.util

import io.realm.DynamicRealmObject
import io.realm.RealmObjectSchema

internal object CullEventCullReason1Transform: RealmObjectSchema.Function {
	override fun apply(obj: DynamicRealmObject) {
		val oldCullReason1 = obj.getInt("cullReason1")
		obj.setString("newCullReason1", oldCullReason1.toString())
	}
}
