/*
 * Callbacks through which the Bluetooth layer reports adapter state, read tokens and connection
 * loss to a screen.
 */
package com.bralador.rfidreader.bluetooth;

public interface BluetoothListener {
    void bluetoothNotSupported();
    void bluetoothDisabled();
    void bluetoothMessage(String s, BluetoothDeviceType type);
    void bluetoothDisconnected();
    void bluetoothReconnect();
}
