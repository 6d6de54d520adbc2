/*
 * Handles a broadcast by logging it and asking the shared TimestampSyncHandler instance to sync,
 * using the receiving context.
 */
package com.bralador.delprotouch.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.bralador.delprotouch.sync.TimestampSyncHandler;

public class TimestampReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("TimestampSync", "receive");
        TimestampSyncHandler.getInstance().sync(context);
    }
}
