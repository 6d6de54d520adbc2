/*
 * Names four enum categories as bare constants, with no data attached.
 */
package com.bralador.delprotouch.model.enums;

public enum Enums {
    ActivityLevel, AnimalNoteEventType, PregnancyCheckResult, ReproductionStatus;
}
