/*
 * Two lactation sync choices, the current lactation or the last and current ones, each labelled
 * through a string resource.
 */
package com.bralador.delprotouch.model.enums;

import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.R;

public enum LactationSyncSettings {

    CurrentLactation(R.string.only_first), LastAndCurrentLactation(R.string.first_and_second);

    int resId;

    LactationSyncSettings(int resId) {
        this.resId = resId;
    }

    @Override
    public String toString() {
        return DelProTouchApplication.getStringFromRes(resId);
    }
}
