package com.bralador.delprotouch.util;

import android.app.ProgressDialog;
import android.content.Context;

import com.bralador.delprotouch.R;

/**
 * The progress dialog shown while a timestamp sync runs. At most one is on screen; close may be
 * called from any thread and when none is showing.
 */
public class TimestampDialog {

    private static ProgressDialog dialog;

    public static synchronized void show(Context context) {
        if (context == null || (dialog != null && dialog.isShowing()))
            return;
        dialog = ProgressDialog.show(context, context.getString(R.string.sync),
                context.getString(R.string.timestamp_sync_is_working), true, false);
    }

    public static synchronized void close() {
        if (dialog != null) {
            // dismiss throws IllegalArgumentException once the activity's window is gone.
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            dialog = null;
        }
    }
}
