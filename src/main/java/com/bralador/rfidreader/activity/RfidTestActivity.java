/*
 * Shows each token read from a paired RFID reader as a line in a list, and reacts to Bluetooth
 * state through the BluetoothListener callbacks. onCreate hands itself to the BluetoothUtils
 * singleton, which searches for any known paired reader, and registers the adapter-state receiver.
 * onDestroy undoes both and closes the reader's socket. When Bluetooth is off, the screen asks the
 * user to enable it, and a positive result restarts the search.
 */
package com.bralador.rfidreader.activity;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bralador.rfidreader.R;
import com.bralador.rfidreader.bluetooth.BluetoothDeviceType;
import com.bralador.rfidreader.bluetooth.BluetoothListener;
import com.bralador.rfidreader.bluetooth.BluetoothUtils;

public class RfidTestActivity extends AppCompatActivity implements BluetoothListener {

    private ArrayAdapter<String> mListAdapter;

    /**
     * Request code matched in onActivityResult to recognise the result of the enable-Bluetooth
     * prompt.
     */
    public static final int REQUEST_ENABLE_BT = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rfid_test);

        // A null device address lets the search connect to any paired reader of a known type.
        BluetoothUtils.getInstance(this, null).registerBroadcastReceiver(this);

        mListAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.activity_main_list)).setAdapter(mListAdapter);
    }

    @Override
    public void bluetoothNotSupported() {
        new AlertDialog.Builder(RfidTestActivity.this)
                .setMessage(R.string.bluetooth_not_supported)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void bluetoothDisabled() {
        Intent enableBTIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        startActivityForResult(enableBTIntent, REQUEST_ENABLE_BT);
    }

    @Override
    public void bluetoothMessage(String s, BluetoothDeviceType type) {
        // Each row reads token, colon, enum constant name, e.g. "E2001234: RS420"; name() is used,
        // so AIR_STICK shows as AIR_STICK rather than its toString prefix AirStick.
        mListAdapter.add(s + ": " + type.name());
    }

    @Override
    public void bluetoothDisconnected() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.bluetooth_disconnected)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void bluetoothReconnect() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ENABLE_BT && resultCode == RESULT_OK) {
            // Runs the search again once the user has switched Bluetooth on; the state receiver
            // may start a search as well, and findDevice's mIsConnecting flag keeps that to one
            // attempt.
            BluetoothUtils.getInstance(this, null).checkBluetooth();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        BluetoothUtils.getInstance(this, null).unreigsterBroadcastReceiver(this);
        // The singletons let go of this screen, so nothing reaches its window, and the reader's
        // socket is closed.
        BluetoothUtils.getInstance(null, null).disconnect();
    }
}
