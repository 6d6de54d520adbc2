/*
 * Copies each object's integer breed into the string field newBreed as decimal text, so 15 becomes
 * "15".
 */
package com.bralador.delprotouch.util

import io.realm.DynamicRealmObject
import io.realm.RealmObjectSchema

internal object MaleOrFemaleAnimalBreedTransform: RealmObjectSchema.Function {
	override fun apply(obj: DynamicRealmObject) {
		val oldBreed = obj.getInt("breed")
		obj.setString("newBreed", oldBreed.toString())
	}
}
