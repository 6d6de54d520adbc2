/*
 * Provides four fixed pregnancy-check-due choices numbered 1 to 4, each labelled from a formatted
 * string resource and shown by toString.
 */
package com.bralador.delprotouch.model;

import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.R;

public class PregCheckDue {

    public static PregCheckDue[] values = new PregCheckDue[4];

    private String label;
    private Integer number;

    static {
        // The static block runs at class load, so the application's resources must already be
        // reachable when PregCheckDue is first touched.
        values[0] = new PregCheckDue(1);
        values[1] = new PregCheckDue(2);
        values[2] = new PregCheckDue(3);
        values[3] = new PregCheckDue(4);
    }

    public PregCheckDue(Integer number) {
        label = DelProTouchApplication.getStringFromRes(R.string.preg_check_due_nr, number);
        this.number = number;
    }

    public Integer getNumber() {
        return number;
    }

    @Override
    public String toString() {
        return label;
    }
}
