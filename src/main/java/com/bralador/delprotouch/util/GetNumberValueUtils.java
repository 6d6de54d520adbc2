package com.bralador.delprotouch.util;

import android.content.Context;

import com.bralador.delprotouch.R;

/**
 * Class for retrieve numeric value from editText value. If non-numeric value is set, inform user by dialog.
 */
public class GetNumberValueUtils {
    public static int getInteger(final String value, final Context ctx){

        try {
            // Non-numeric, empty, null or out-of-range input shows a dialog and returns 0, the
            // same as a real 0.
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            SimpleDialog.showMessage(R.string.wrong_format, ctx);
            return 0;
        }
    }
}
