/*
 * Time display patterns, each tying a label resource to one SimpleDateFormat built at enum load.
 * getTimeFormat returns that same instance every time.
 */
package com.bralador.delprotouch.model.enums;

import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.R;

import java.text.SimpleDateFormat;

public enum TimePatternSettings {

    /**
     * "HH" gives hours 00 to 23, while "hh" gives 01 to 12, followed by the AM/PM marker from "a".
     */
    TwentyFour(R.string.time_pattern_24h, new SimpleDateFormat("HH:mm")), Twelve(R.string.time_pattern_ampm, new SimpleDateFormat("hh:mm a"));

    int resId;

    SimpleDateFormat timeFormat;

    TimePatternSettings(int resId, SimpleDateFormat timeFormat) {
        this.resId = resId;
        this.timeFormat = timeFormat;
    }

    public SimpleDateFormat getTimeFormat() {
        return timeFormat;
    }

    @Override
    public String toString() {
        return DelProTouchApplication.getStringFromRes(resId);
    }
}
