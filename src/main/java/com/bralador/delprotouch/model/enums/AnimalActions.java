/*
 * Maps each action on an animal to a label string resource and an icon drawable resource. One
 * constant both picks the action and supplies what is shown for it.
 */
package com.bralador.delprotouch.model.enums;

import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.R;

/**
 * A complex enum that is used to display and decide which action to do with an animal
 */
public enum AnimalActions {
    /**
     * Each constant passes the label id first and the icon id second, in the constructor's order.
     */
    Heat(R.string.heat, R.drawable.action_heat), Insemination(R.string.insemination, R.drawable.action_insemination), PregCheck(R.string.preg_check, R.drawable.action_pregcheck), DryOff(R.string.dry_off, R.drawable.action_dryoff), Abortion(R.string.abortion, R.drawable.action_abortion), GroupChange(R.string.group_change, R.drawable.action_group_change), Notes(R.string.notes, R.drawable.ic_notes),
    /**
     * Empty carries 0 for both ids instead of a resource.
     */
    DiagnosisTreatment(R.string.diagnosis_treatment, R.drawable.action_diagnosis_treatment), ChangeTransponderId(R.string.change_transponder_id, R.drawable.action_transponder_id), CalvingNote(R.string.calving_note, R.drawable.action_calving_note), BCS(R.string.bcs_tab, R.drawable.action_bcs), Empty(0, 0);

    public final int actionNameResId;

    public final int drawableResID;

    private AnimalActions(int resId, int resDrawableId) {
        this.actionNameResId = resId;
        this.drawableResID = resDrawableId;
    }

    @Override
    public String toString() {
        // The label comes from the application instance as a CharSequence and is turned into a
        // plain String here.
        return DelProTouchApplication.getInstance().getText(actionNameResId).toString();
    }
}
