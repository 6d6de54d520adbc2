/*
 * On each broadcast, schedules the next wakeup if a DailySync instance already exists, then runs a
 * sync with the context and true. requireNonNull throws NullPointerException if getInstance
 * returns null.
 */
package com.bralador.delprotouch.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.bralador.delprotouch.sync.DailySync;

import java.util.Objects;

public class WakeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("OneDaySync", "receive");

        if (!DailySync.Companion.checkIfInstanceNull()) {
            DailySync.Companion.scheduleWakeup(context);
        }

        Objects.requireNonNull(DailySync.Companion.getInstance()).sync(context, true);
    }
}
