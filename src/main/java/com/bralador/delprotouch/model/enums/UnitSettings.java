/*
 * Measurement unit choices, metric or English, each shown through its localized string resource
 * when toString is called.
 */
package com.bralador.delprotouch.model.enums;

import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.R;

public enum UnitSettings {

    Metrics(R.string.metrics), English(R.string.english);

    private int resId;

    UnitSettings(int resId) {
        this.resId = resId;
    }

    @Override
    public String toString() {
        return DelProTouchApplication.getStringFromRes(resId);
    }
}
