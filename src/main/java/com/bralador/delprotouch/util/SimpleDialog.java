package com.bralador.delprotouch.util;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * Shows a message from a string resource in an AlertDialog and returns the dialog. A null context
 * (no current activity) shows nothing and returns null.
 */
public class SimpleDialog {

    public static AlertDialog showMessage(int messageId, Context context) {
        return showMessage(messageId, context, null);
    }

    /**
     * The listener runs when OK is pressed; a null listener only closes the dialog.
     */
    public static AlertDialog showMessage(int messageId, Context context, DialogInterface.OnClickListener listener) {
        if (context == null)
            return null;
        return new AlertDialog.Builder(context)
                .setMessage(messageId)
                .setPositiveButton(android.R.string.ok, listener)
                .show();
    }

    /**
     * The listener runs on OK; Cancel only closes the dialog.
     */
    public static AlertDialog showMessageWithOkCancel(int messageId, Context context, DialogInterface.OnClickListener listener) {
        if (context == null)
            return null;
        return new AlertDialog.Builder(context)
                .setMessage(messageId)
                .setPositiveButton(android.R.string.ok, listener)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Back and a touch outside don't close it; only OK does.
     */
    public static AlertDialog showNonCancelableMessage(int messageId, Context context) {
        if (context == null)
            return null;
        return new AlertDialog.Builder(context)
                .setMessage(messageId)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
