/*
 * Sort choices for calving notes, each pairing a label resource with a param field path. The
 * number and group paths go through animal, while event order uses "id".
 */
package com.bralador.delprotouch.model.enums;

import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.R;

public enum CalvingNotesSortOption {
    EventOrder(R.string.sort_calving_event_order, "id"),
    AnimalNumber(R.string.sort_calving_animal_number, "animal.numberInt"),
    GroupNumber(R.string.sort_calving_group_number, "animal.group");

    public int resId;
    public String param;

    CalvingNotesSortOption(int resId, String param) {
        this.resId = resId;
        this.param = param;
    }

    @Override
    public String toString() {
        return DelProTouchApplication.getStringFromRes(resId);
    }
}
