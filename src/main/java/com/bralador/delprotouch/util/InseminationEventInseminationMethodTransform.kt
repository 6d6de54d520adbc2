/*
 * For each object, copies the integer inseminationMethod into the string field
 * newInseminationMethod as its decimal text, so 1 becomes "1".
 */
package com.bralador.delprotouch.util

import io.realm.DynamicRealmObject
import io.realm.RealmObjectSchema

internal object InseminationEventInseminationMethodTransform: RealmObjectSchema.Function {
	override fun apply(obj: DynamicRealmObject) {
		val oldInseminationMethod = obj.getInt("inseminationMethod")
		obj.setString("newInseminationMethod", oldInseminationMethod.toString())
	}
}
