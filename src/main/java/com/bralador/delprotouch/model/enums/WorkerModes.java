/*
 * Worker modes, each bundling a label resource, an icon drawable, the EventType it records and the
 * attention types kept in dueList.
 */
package com.bralador.delprotouch.model.enums;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.events.storage.EventType;

public enum WorkerModes {

    HeatMode(R.string.heat_mode, R.drawable.button_heat, EventType.WorkerHeat, ReproductionAttentionType.HeatCheckDue),
    /**
     * This mode covers both insemination due types, and HealthMode passes all ten attention types.
     * Every other mode lists exactly one.
     */
    InseminationMode(R.string.insemination_mode, R.drawable.button_insemination, EventType.WorkerInsemination, ReproductionAttentionType.InseminationDue, ReproductionAttentionType.InseminationCheckDue),
    PregCheckMode(R.string.pregnancy_check_mode, R.drawable.button_pregcheck, EventType.WorkerPregCheck, ReproductionAttentionType.PregCheckDue),
    DryOffMode(R.string.dry_off_mode, R.drawable.button_dryoff, EventType.WorkerDryOff, ReproductionAttentionType.DryOffDue),
    HealthMode(R.string.health_mode, R.drawable.button_diagnosis_treatment, EventType.WorkerHealth, ReproductionAttentionType.values());

    public int labelId;
    public int iconId;
    public ReproductionAttentionType[] dueList;
    public EventType eventType;

    WorkerModes(int labelId, int iconId, EventType eventType, ReproductionAttentionType... dueList) {
        this.labelId = labelId;
        this.iconId = iconId;
        this.dueList = dueList;
        this.eventType = eventType;
    }
}
