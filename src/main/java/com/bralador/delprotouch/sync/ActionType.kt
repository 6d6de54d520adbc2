/*
 * Enumerates the actions an ActorObject carries; Finish selects its branch without Realm writes.
 */
package com.bralador.delprotouch.sync

enum class ActionType {

    SendCreate,
    GetCreated,
    SendUpdate,
    GetUpdated,
    GetAnimal,
    SendHealthDrugUsage,
    UpdateHealthDrugUsage,
    GetHealthDrugUsages,
    Finish

}
