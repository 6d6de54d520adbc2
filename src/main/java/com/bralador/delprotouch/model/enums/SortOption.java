/*
 * Animal list sort choices, each with a label resource and a param string naming the field to sort
 * on.
 */
package com.bralador.delprotouch.model.enums;

import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.R;

public enum SortOption {

    /**
     * A null param marks an option with no field name. That covers addition order and the day
     * counts from DaysSinceLastHeat to DaysToBuildUp, seven options in all, while the other seven
     * carry a name.
     */
    AdditionOrder(R.string.addition_order, null),
    AnimalNumber(R.string.animal_number, "numberInt"),
    GroupNumber(R.string.group_number, "group"),
    AnimalStatus(R.string.animal_status, "reproductionStatus"),
    DaysInMilk(R.string.days_in_milk, "daysInMilk"),
    DaysSinceLastHeat(R.string.days_since_last_heat, null),
    DaysSinceLastInsemination(R.string.days_since_insemination, null),
    DaysToPregnancyCheck(R.string.days_to_preg_check, null),
    DaysToDryOff(R.string.animal_days_to_dry_off, null),
    DaysToCalving(R.string.animal_days_to_calving, null),
    DaysToBuildUp(R.string.days_to_build_up, null),
    HighActivityLevel(R.string.high_activity_level, "highActivity"),
    HoursSinceHighActivity(R.string.hours_since_high_activity, "hoursSinceHighActivity"),
    RelativeActivity(R.string.relative_activity_p, "relativeActivity");

    public int resId;
    public String param;

    SortOption(int resId, String param) {
        this.resId = resId;
        this.param = param;
    }

    @Override
    public String toString() {
        return DelProTouchApplication.getStringFromRes(resId);
    }

}
