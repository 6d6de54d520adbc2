package com.bralador.delprotouch.reveiver;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bralador.delprotouch.files.BluetoothFilesObserver;

/**
 * Registered by MainActivity for BluetoothAdapter.ACTION_STATE_CHANGED: starts the Bluetooth file
 * observer when Bluetooth comes on and stops it when Bluetooth goes off. The RFID reader looks for
 * its device again through BluetoothUtils' own state receiver.
 */
public class BluetoothStateBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
        if (state == BluetoothAdapter.STATE_ON) {
            BluetoothFilesObserver.setShouldBeRunning(true);
            BluetoothFilesObserver.startService(context);
        } else if (state == BluetoothAdapter.STATE_OFF) {
            // Cleared first, or the service starts itself again in onDestroy.
            BluetoothFilesObserver.setShouldBeRunning(false);
            BluetoothFilesObserver.stopService(context);
        }
    }
}
