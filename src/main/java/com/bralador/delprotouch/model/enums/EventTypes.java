/*
 * Event type filter choices, with AllReproductionEvents first, each tied to a label string
 * resource. A type can also be looked up by its index in declaration order.
 */
package com.bralador.delprotouch.model.enums;

import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.R;

public enum EventTypes {

    AllReproductionEvents(R.string.all_reproduction_events), Heat(R.string.heat), Insemination(R.string.insemination), PregnancyCheck(R.string.preg_check), DryOff(R.string.dry_off), Calving(R.string.calving), Abortion(R.string.abortion), GroupChange(R.string.group_change), DiagnosesAndTreatment(R.string.diagnosis_treatment),
    AnimalNote(R.string.notes), CullDecision(R.string.cull_decision), BCS(R.string.bcs);

    private int resId;

    EventTypes(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }

    /**
     * @return the position of the enum in values, or 0 if it is not found
     */
    public static int getPosition(EventTypes eventType) {

        // For any non-null argument the loop returns the constant's ordinal. For example, BCS
        // yields 11.
        int i = 0;

        for (EventTypes type : values()) {

            if(eventType == type)
                return i;

            i++;
        }

        // Only a null argument reaches this line, and it maps to AllReproductionEvents at index 0.
        return 0;
    }

    @Override
    public String toString() {
        return DelProTouchApplication.getStringFromRes(resId);
    }
}
