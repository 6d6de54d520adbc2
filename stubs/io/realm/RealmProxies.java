/*
 * Part of the in-memory Realm stand-in in stubs/ (see README). Under Realm every stored object is an
 * instance of a generated subclass io.realm.<Model>RealmProxy, and sync/CreateUpdateHandler.kt
 * registers its Gson serializers under seven of those names. These are the seven: the store
 * (RealmStore.Table) hands out instances of them for these models, so the serializers apply to stored
 * objects as under Realm. (Realm's own generated proxies in src/main/java/io/realm are not built.)
 */
package io.realm;

class AnimalMilkSettingObjectRealmProxy extends com.bralador.delprotouch.model.AnimalMilkSettingObject {
}

class HeatEventObjectRealmProxy extends com.bralador.delprotouch.model.HeatEventObject {
}

class SortAnimalObjectRealmProxy extends com.bralador.delprotouch.model.SortAnimalObject {
}

class HealthEventDrugUsageObjectRealmProxy extends com.bralador.delprotouch.model.HealthEventDrugUsageObject {
}

class AnimalObjectRealmProxy extends com.bralador.delprotouch.model.AnimalObject {
}

class AnimalGroupObjectRealmProxy extends com.bralador.delprotouch.model.AnimalGroupObject {
}

class DiagnosesAndTreatmentEventObjectRealmProxy extends com.bralador.delprotouch.model.DiagnosesAndTreatmentEventObject {
}
