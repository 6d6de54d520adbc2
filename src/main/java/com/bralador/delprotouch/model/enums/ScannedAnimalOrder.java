package com.bralador.delprotouch.model.enums;

import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.R;

/**
 * Where a newly scanned animal goes in the batch, live batch and inventory lists: after the ones
 * scanned before it, or on top of them. toString returns the localised label.
 */
public enum ScannedAnimalOrder {

    FirstScannedFirstOnList(R.string.first_scanned_first_on_list), LastScannedFirstOnList(R.string.last_scanned_first_on_list);

    private int resId;

    ScannedAnimalOrder(int resId) {
        this.resId = resId;
    }

    @Override
    public String toString() {
        return DelProTouchApplication.getStringFromRes(resId);
    }
}
