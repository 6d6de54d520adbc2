/*
 * Kinds of events, split into worker and batch entries. EventsDAO filters stored events by lists
 * of these.
 */
package com.bralador.delprotouch.events.storage

enum class EventType  {

    WorkerHeat,
    WorkerInsemination,
    WorkerPregCheck,
    WorkerDryOff,
    WorkerHealth,

    BatchInsemination,
    BatchGroupChange,
    BatchDryOff,
    BatchSortOnce,
    BatchHealth,
    BatchAnimalInventory,
    BatchNotes,
}
