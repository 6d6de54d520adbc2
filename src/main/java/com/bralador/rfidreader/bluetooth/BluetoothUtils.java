/*
 * Owns the connection to one paired RFID reader. It checks the adapter and picks a bonded device
 * whose name matches a known type. It connects on a ConnectThread, then reads tokens on a
 * ConnectedThread and passes each one to BluetoothHandler. A single static instance holds the
 * state, and every getInstance call replaces its listener and target address. findDevice and
 * manageConnectedSocket are synchronized and share mIsConnecting, so that the receiver,
 * checkBluetooth and the connect thread run only one connect attempt at a time.
 */
package com.bralador.rfidreader.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.Set;

public class BluetoothUtils {

    private static final String TAG = BluetoothUtils.class.getSimpleName();
    private static BluetoothUtils instance;

    private BluetoothAdapter mBluetoothAdapter;

    private BluetoothListener mListener;
    private ConnectedThread mConnectedThread;
    /**
     * Address of the last connected reader, compared in findDevice against the requested address.
     */
    private String mConnectedDeviceAddress;
    /**
     * Volatile because ConnectThread clears it from its own thread, outside the lock.
     */
    private volatile boolean mIsConnecting;
    /**
     * Requested device address; null means any paired reader of a known type.
     */
    private String mUsedDevice;

    /**
     * Only the first call runs the constructor and its immediate Bluetooth check. Later calls
     * overwrite the listener and address, even with null, so getInstance(null, null) detaches the
     * caller from this object and from BluetoothHandler.
     */
    public static BluetoothUtils getInstance(BluetoothListener listener, String usedDevice) {
        if (instance == null) {
            instance = new BluetoothUtils(listener, usedDevice);
        } else {
            instance.setListener(listener);
            instance.mUsedDevice = usedDevice;
        }

        return instance;
    }

    private BluetoothUtils(BluetoothListener listener, String usedDevice) {
        mUsedDevice = usedDevice;
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        mListener = listener;
        BluetoothHandler.getInstance().setListener(listener);
        if (mBluetoothAdapter == null) {
            Log.i(TAG, "Bluetooth not supported");
            if (mListener != null) {
                mListener.bluetoothNotSupported();
            }
        } else {
            checkBluetooth();
        }
    }

    public void registerBroadcastReceiver(Context context) {
        final IntentFilter bluetoothStatusIntentFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        context.registerReceiver(mReceiver, bluetoothStatusIntentFilter);
    }

    /**
     * IllegalArgumentException, thrown when the receiver is not registered with that context, is
     * printed and ignored.
     */
    public void unreigsterBroadcastReceiver(Context context) {
        try {
            context.unregisterReceiver(mReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    // Looks for the device again once Bluetooth has been switched on
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // -1 marks a missing extra and is ignored, like every state other than STATE_ON.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
            if (state == BluetoothAdapter.STATE_ON) {
                findDevice(mUsedDevice);
            }
        }
    };

    public void disconnect() {
        if (mConnectedThread != null) {
            // false leaves mIsCancelled unset, so the reading thread still treats the closed
            // socket as a lost connection and posts a disconnect message to the handler.
            mConnectedThread.cancel(false);
        }
    }

    public void checkBluetooth() {
        if (!mBluetoothAdapter.isEnabled()) {
            Log.i(TAG, "Bluetooth disabled");
            if (mListener != null) {
                mListener.bluetoothDisabled();
            }
        } else {
            findDevice(mUsedDevice);
        }
    }

    public List<BluetoothDevice> getPairedDevices() {
        List<BluetoothDevice> devices = new ArrayList<>();
        // Keeps only bonded devices whose name starts with a known type prefix; unlike findDevice,
        // it does not require advertised UUIDs.
        for (BluetoothDevice bluetoothDevice : mBluetoothAdapter.getBondedDevices()) {
            if (BluetoothDeviceType.getDeviceType(bluetoothDevice) != null) {
                devices.add(bluetoothDevice);
            }
        }
        return devices;
    }

    private void setListener(BluetoothListener listener) {
        mListener = listener;
        BluetoothHandler.getInstance().setListener(listener);
    }

    // Connects to the first paired known device, or to the one with the given address
    private synchronized void findDevice(String deviceName) {
        // A different device was requested: drop the current connection
        if (mConnectedDeviceAddress != null &&
                deviceName != null &&
                !deviceName.equals(mConnectedDeviceAddress) &&
                mConnectedThread != null) {
            // cancel(true) marks the close as intended, so the old reading thread exits without
            // posting a disconnect message.
            mConnectedThread.cancel(true);
            mConnectedThread = null;
        }
        // Skips the search while an attempt is running or the current socket is still connected.
        // mIsConnecting is cleared here when no device matches, by ConnectThread on failure and by
        // manageConnectedSocket on success.
        if (!mIsConnecting && (mConnectedThread == null
                || !mConnectedThread.getSocket().isConnected())) {
            // Set under the lock before the thread starts, so a second caller sees the attempt in
            // progress.
            mIsConnecting = true;
            Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
            if (pairedDevices.size() > 0) {
                for (BluetoothDevice device : pairedDevices) {
                    Log.i(TAG, device.getName() + " " + device.getAddress());
                    BluetoothDeviceType deviceType = BluetoothDeviceType.getDeviceType(device);
                    // UUIDs must be known because ConnectThread builds its socket from the first
                    // one, and deviceName is compared with the device address. The first match in
                    // the bonded set's iteration order is used.
                    if ((deviceType != null) && (device.getUuids() != null)
                            && (deviceName == null || deviceName.equals(device.getAddress()))) {
                        Log.i(TAG, "Device founded: " + deviceType.name());
                        ConnectThread connectThread = new ConnectThread(device, deviceType);
                        connectThread.start();
                        return;
                    }
                }
            }
            mIsConnecting = false;
        }
    }

    private synchronized void manageConnectedSocket(BluetoothSocket socket, BluetoothDeviceType deviceType, String connectedDeviceAddress) {
        // Runs on the ConnectThread. The new reader is stored before mIsConnecting drops, so a
        // findDevice call arriving next finds the connected socket and does not search again.
        mConnectedThread = new ConnectedThread(socket, deviceType);
        mConnectedThread.start();
        mIsConnecting = false;
        mConnectedDeviceAddress = connectedDeviceAddress;
    }

    private class ConnectThread extends Thread {
        private final BluetoothSocket mmSocket;
        private final BluetoothDeviceType mmBluetoothDeviceType;
        private String deviceAddress;

        ConnectThread(BluetoothDevice device, BluetoothDeviceType type) {
            BluetoothSocket tmp = null;
            mmBluetoothDeviceType = type;
            deviceAddress = device.getAddress();

            try {
                // Opens an RFCOMM socket to the first service UUID the device advertises; if
                // creation fails, mmSocket stays null and run gives up at once.
                tmp = device.createRfcommSocketToServiceRecord(device.getUuids()[0].getUuid());
            } catch (IOException e) {
                e.printStackTrace();
            }
            mmSocket = tmp;
        }

        public void run() {
            if (mmSocket == null) {
                mIsConnecting = false;
                return;
            }
            // Discovery is cancelled before connecting because an ongoing discovery slows down
            // connection.
            mBluetoothAdapter.cancelDiscovery();

            try {
                // Blocks until the link is up or fails. On failure the socket is closed and the
                // flag cleared, with no callback to the listener.
                mmSocket.connect();
            } catch (IOException e) {
                e.printStackTrace();

                try {
                    mmSocket.close();
                } catch (IOException connectException) {
                    connectException.printStackTrace();
                }
                mIsConnecting = false;
                return;
            }

            Log.i(TAG, "Device connected.");

            manageConnectedSocket(mmSocket, mmBluetoothDeviceType, deviceAddress);
        }
    }

    private class ConnectedThread extends Thread {
        private final BluetoothSocket mmSocket;
        private final InputStream mmInStream;
        private boolean mIsCancelled;
        private final BluetoothDeviceType mmBluetoothDeviceType;

        ConnectedThread(BluetoothSocket socket, BluetoothDeviceType type) {
            mmSocket = socket;
            mmBluetoothDeviceType = type;
            InputStream tmpIn = null;

            try {
                tmpIn = socket.getInputStream();
            } catch (IOException e) {
                e.printStackTrace();
            }

            mmInStream = tmpIn;
        }

        public void run() {
            // Scanner splits on whitespace, so each token becomes one message: a line "A1 B2"
            // yields "A1" then "B2".
            Scanner scanner = new Scanner(mmInStream);
            // A working connection ends any reconnect loop running in the handler.
            BluetoothHandler.getInstance().stopReconnecting();
            while (true) {
                try {
                    String s = scanner.next();
                    Log.i(TAG, s);
                    BluetoothHandler.getInstance().sendMessage(s, mmBluetoothDeviceType);
                } catch (Exception e) {
                    // Any exception from next() ends the loop, including the one raised when the
                    // socket is closed; only an unintended close is reported as a disconnect.
                    if (!mIsCancelled) {
                        cancel(false);
                        Log.i(TAG, "Bluetooth disconnected");
                        BluetoothHandler.getInstance().sendBluetoothDisconnecteMessage();
                    }
                    break;
                }
            }
        }

        private void cancel(boolean isCancelled) {
            mIsCancelled = isCancelled;
            try {
                mmSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        BluetoothSocket getSocket() {
            return mmSocket;
        }
    }
}
