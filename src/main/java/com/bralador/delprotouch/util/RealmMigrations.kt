/*
 * Upgrades databases from schema versions below 36 by turning a fixed set of integer fields on
 * several Realm classes into string fields that hold the same number as decimal text. Each
 * conversion runs the same four steps in order: it adds a temporary string field, fills it for
 * each object with one of the transform objects, drops the integer field, then gives the string
 * field the old name. Classes missing from the schema are skipped, and each field is converted
 * only while it is still an integer.
 */
package com.bralador.delprotouch.util

import io.realm.DynamicRealm
import io.realm.RealmFieldType
import io.realm.RealmMigration

/**
 * This class handles the required migrations on Realm
 */
class RealmMigrations : RealmMigration {

	/**
	 * All instances share one hash code, which matches the equals below.
	 */
	override fun hashCode(): Int = RealmMigrations::class.java.hashCode()

	/**
	 * Any RealmMigrations equals any other, so instances are interchangeable wherever migrations
	 * are compared.
	 */
	override fun equals(other: Any?): Boolean {
		other ?: return false
		return other is RealmMigrations
	}

	override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
		val schema = realm.schema
		// Databases at version 36 or above pass through untouched.
		if (oldVersion < 36) {
			schema["CodeSetItemObject"]?.also {
				// The type check stops a second run from converting a field that already holds
				// text.
				if (it.getFieldType("code") == RealmFieldType.INTEGER) {
					it.addField("newCode", String::class.java)
					// The transform must run after the new field is added and before the old one
					// is removed, because it reads the integer and writes the string; code 42
					// becomes "42".
					it.transform(CodeSetItemCodeTransform)
					it.removeField("code")
					it.renameField("newCode", "code")
				}
			}
			schema["HeatSignObject"]?.also {
				if (it.getFieldType("itemCode") == RealmFieldType.INTEGER) {
					it.addField("newItemCode", String::class.java)
					it.transform(HeatSignItemCodeTransform)
					it.removeField("itemCode")
					// The string copy becomes the primary key before the rename and keeps it once
					// it is named itemCode; distinct integers give distinct decimal strings, so
					// the keys stay unique.
					it.addPrimaryKey("newItemCode")
					it.renameField("newItemCode", "itemCode")
				}
			}
			schema["HeatCodeObject"]?.also {
				if (it.getFieldType("itemCode") == RealmFieldType.INTEGER) {
					it.addField("newItemCode", String::class.java)
					it.transform(HeatCodeItemCodeTransform)
					it.removeField("itemCode")
					it.addPrimaryKey("newItemCode")
					it.renameField("newItemCode", "itemCode")
				}
			}
			schema["CalvingEaseTypeObject"]?.also {
				if (it.getFieldType("itemCode") == RealmFieldType.INTEGER) {
					it.addField("newItemCode", String::class.java)
					it.transform(CalvingEaseTypeItemCodeTransform)
					it.removeField("itemCode")
					it.addPrimaryKey("newItemCode")
					it.renameField("newItemCode", "itemCode")
				}
			}
			// Breed fields get no primary key, unlike the item-code classes above.
			schema["AnimalObject"]?.also {
				if (it.getFieldType("breed") == RealmFieldType.INTEGER) {
					it.addField("newBreed", String::class.java)
					it.transform(AnimalBreedTransform)
					it.removeField("breed")
					it.renameField("newBreed", "breed")
				}
			}
			schema["MaleOrFemaleAnimalObject"]?.also {
				if (it.getFieldType("breed") == RealmFieldType.INTEGER) {
					it.addField("newBreed", String::class.java)
					it.transform(MaleOrFemaleAnimalBreedTransform)
					it.removeField("breed")
					it.renameField("newBreed", "breed")
				}
			}
			// Each field of this class is checked and converted on its own, so a field that is
			// already converted does not block the other.
			schema["HeatEventObject"]?.also {
				if (it.getFieldType("heatSign") == RealmFieldType.INTEGER) {
					it.addField("newHeatSign", String::class.java)
					it.transform(HeatEventHeatSignTransform)
					it.removeField("heatSign")
					it.renameField("newHeatSign", "heatSign")
				}
				if (it.getFieldType("heatCode") == RealmFieldType.INTEGER) {
					it.addField("newHeatCode", String::class.java)
					it.transform(HeatEventHeatCodeTransform)
					it.removeField("heatCode")
					it.renameField("newHeatCode", "heatCode")
				}
			}
			// These three conversions are independent, and each uses its own temporary field name,
			// so they cannot collide.
			schema["InseminationEventObject"]?.also {
				if (it.getFieldType("heatEventSign") == RealmFieldType.INTEGER) {
					it.addField("newHeatEventSign", String::class.java)
					it.transform(InseminationEventHeatEventSignTransform)
					it.removeField("heatEventSign")
					it.renameField("newHeatEventSign", "heatEventSign")
				}
				if (it.getFieldType("heatEventCode") == RealmFieldType.INTEGER) {
					it.addField("newHeatEventCode", String::class.java)
					it.transform(InseminationEventHeatEventCodeTransform)
					it.removeField("heatEventCode")
					it.renameField("newHeatEventCode", "heatEventCode")
				}
				if (it.getFieldType("inseminationMethod") == RealmFieldType.INTEGER) {
					it.addField("newInseminationMethod", String::class.java)
					it.transform(InseminationEventInseminationMethodTransform)
					it.removeField("inseminationMethod")
					it.renameField("newInseminationMethod", "inseminationMethod")
				}
			}
			schema["CalvingNoteObject"]?.also {

				if (it.getFieldType("calvingEaseType") == RealmFieldType.INTEGER) {
					it.addField("newCalvingEaseType", String::class.java)
					it.transform(CalvingNoteCalvingEaseTypeTransform)
					it.removeField("calvingEaseType")
					it.renameField("newCalvingEaseType", "calvingEaseType")
				}
			}
			schema["CullEventObject"]?.also {

				if (it.getFieldType("cullReason1") == RealmFieldType.INTEGER) {
					it.addField("newCullReason1", String::class.java)
					it.transform(CullEventCullReason1Transform)
					it.removeField("cullReason1")
					it.renameField("newCullReason1", "cullReason1")
				}

				if (it.getFieldType("cullReason2") == RealmFieldType.INTEGER) {
					it.addField("newCullReason2", String::class.java)
					it.transform(CullEventCullReason2Transform)
					it.removeField("cullReason2")
					it.renameField("newCullReason2", "cullReason2")
				}
			}
		}
	}
}
