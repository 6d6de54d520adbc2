/*
 * Attention categories an animal can be flagged with, each carrying a label string resource, an
 * icon drawable and an optional field name. toString gives the localized label.
 */
package com.bralador.delprotouch.model.enums;

import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.R;

public enum ReproductionAttentionType {
    /**
     * Arguments are label, icon, then field name. Each of the first seven field names is the
     * constant name with a lowercase first letter, e.g. "heatCheckDue".
     */
    HeatCheckDue(R.string.heat_check_due, R.drawable.button_heat_check_attention, "heatCheckDue"),
    InseminationDue(R.string.insemination_due, R.drawable.button_insemination_attention, "inseminationDue"),
    /**
     * Shares its icon with InseminationDue.
     */
    InseminationCheckDue(R.string.insemination_check_due, R.drawable.button_insemination_attention, "inseminationCheckDue"),
    PregCheckDue(R.string.preg_check_due, R.drawable.button_preg_check_attention, "pregCheckDue"),
    DryOffDue(R.string.dry_off_due, R.drawable.button_dry_off_attention, "dryOffDue"),
    CalvingDue(R.string.calving_due, R.drawable.button_calving_attention, "calvingDue"),
    BuildUpDue(R.string.build_up_due, R.drawable.button_buildup_attention, "buildUpDue"),
    /**
     * This and the next two constants have a null field name, so getFieldName callers must handle
     * null for them.
     */
    ActivityAttention(R.string.activity_attention_list, R.drawable.button_activity_attention, null),
    MeatWithholdDays(R.string.meat_withkold_days_report, R.drawable.button_ongoing_treatment, null),
    /**
     * Shares its icon with MeatWithholdDays.
     */
    OngoingTreatment(R.string.animal_treatment, R.drawable.button_ongoing_treatment, null);

    private int resId;
    private String fieldName;
    private int iconId;

    ReproductionAttentionType(int resId, int iconId, String fieldName) {
        this.resId = resId;
        this.fieldName = fieldName;
        this.iconId = iconId;
    }

    public String getFieldName() {
        return fieldName;
    }

    public int getResId() {
        return resId;
    }

    public int getIconId() {
        return iconId;
    }

    @Override
    public String toString() {
        return DelProTouchApplication.getStringFromRes(resId);
    }
}
