/*
 * For each object, copies the integer calvingEaseType into the string field newCalvingEaseType as
 * decimal text, so 3 becomes "3".
 */
package com.bralador.delprotouch.util

import io.realm.DynamicRealmObject
import io.realm.RealmObjectSchema

internal object CalvingNoteCalvingEaseTypeTransform: RealmObjectSchema.Function {
	override fun apply(obj: DynamicRealmObject) {
		val oldCalvingEaseType = obj.getInt("calvingEaseType")
		obj.setString("newCalvingEaseType", oldCalvingEaseType.toString())
	}
}
