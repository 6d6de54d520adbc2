/*
 * Describes each batch work mode by its label, its icon, the EventType it records and the
 * attention types it relates to. valuesForDialog builds the ordered subset of modes to offer. That
 * subset depends on farm configuration read through the Realm and on whether the culling list is
 * active.
 */
package com.bralador.delprotouch.model.enums;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.events.storage.EventType;
import com.bralador.delprotouch.util.FarmConfiguration;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public enum BatchModes {

    InseminationMode(R.string.insemination_mode, R.drawable.button_insemination, EventType.BatchInsemination, ReproductionAttentionType.InseminationDue, ReproductionAttentionType.InseminationCheckDue),
    /**
     * Modes that pass ReproductionAttentionType.values() relate to all ten attention types.
     */
    GroupChangeMode(R.string.group_change_mode, R.drawable.button_group_change, EventType.BatchGroupChange, ReproductionAttentionType.values()),
    DryOffMode(R.string.dry_off_mode, R.drawable.button_dryoff, EventType.BatchDryOff, ReproductionAttentionType.DryOffDue),
    SortOnce(R.string.sort_once_mode, R.drawable.button_sort, EventType.BatchSortOnce, ReproductionAttentionType.values()),
    HealthMode(R.string.health_mode, R.drawable.button_diagnosis_treatment, EventType.BatchHealth, ReproductionAttentionType.values()),
    /**
     * With no varargs given, dueList here is an empty array, not null.
     */
    AnimalInventoryMode(R.string.inventory_mode, R.drawable.button_inventory, EventType.BatchAnimalInventory),
    NotesMode(R.string.notes, R.drawable.button_notes, EventType.BatchNotes, ReproductionAttentionType.values());

    public int labelId;
    public int iconId;
    public EventType eventType;
    public ReproductionAttentionType[] dueList;

    BatchModes(int labelId, int iconId, EventType eventType, ReproductionAttentionType... dueList) {
        this.labelId = labelId;
        this.iconId = iconId;
        this.eventType = eventType;
        this.dueList = dueList;
    }

    /**
     * The order is fixed: insemination, group change, dry off, optional sort once, health,
     * optional inventory, notes. A VMS farm outside culling list mode gets five entries, and a
     * non-VMS farm in culling list mode gets seven.
     */
    public static List<BatchModes> valuesForDialog(Realm realm, boolean inCullingListMode) {

        List<BatchModes> batchModesList = new ArrayList<>();
        batchModesList.add(InseminationMode);
        batchModesList.add(GroupChangeMode);
        batchModesList.add(DryOffMode);

        // Sort once is only offered on non-VMS farms
        if (!FarmConfiguration.checkIfVMS(realm))
            batchModesList.add(SortOnce);

        batchModesList.add(HealthMode);

        // Inventory mode is offered only when the caller reports culling list mode.
        if (inCullingListMode)
            batchModesList.add(AnimalInventoryMode);

        batchModesList.add(NotesMode);

        return batchModesList;
    }
}
