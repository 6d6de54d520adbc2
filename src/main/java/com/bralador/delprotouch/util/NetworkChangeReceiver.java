/*
 * Calls checkStack from the sync package whenever a broadcast arrives while the active network is
 * Wi-Fi; otherwise it does nothing.
 */
package com.bralador.delprotouch.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bralador.delprotouch.sync.CreateUpdateHandlerKt;

public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {

        if(NetworkUtil.isConnectedToWiFi(context)) {
            CreateUpdateHandlerKt.checkStack();
        }
    }
}
