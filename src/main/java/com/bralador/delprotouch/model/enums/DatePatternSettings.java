/*
 * Date display patterns, each tying a label resource to one SimpleDateFormat built when the enum
 * loads. getDateFormat hands back that same instance on every call.
 */
package com.bralador.delprotouch.model.enums;

import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.R;

import java.text.SimpleDateFormat;

public enum DatePatternSettings {

    /**
     * All three use dashes, two-digit day and month and a four-digit year, and differ only in the
     * order of the parts.
     */
    DMY(R.string.date_pattern_dmy, new SimpleDateFormat("dd-MM-yyyy")), MDY(R.string.date_pattern_mdy, new SimpleDateFormat("MM-dd-yyyy")), YMD(R.string.date_pattern_ymd, new SimpleDateFormat("yyyy-MM-dd"));

    private int resId;
    private SimpleDateFormat dateFormat;

    DatePatternSettings(int resId, SimpleDateFormat dateFormat) {
        this.resId = resId;
        this.dateFormat = dateFormat;
    }

    public SimpleDateFormat getDateFormat() {
        return dateFormat;
    }

    @Override
    public String toString() {
        return DelProTouchApplication.getStringFromRes(resId);
    }
}
