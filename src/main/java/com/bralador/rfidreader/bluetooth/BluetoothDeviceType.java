/*
 * Lists the supported reader models, each with the name prefix that identifies it among paired
 * devices and a numeric id that carries the type through a handler message's arg1.
 */
package com.bralador.rfidreader.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.support.annotation.Nullable;

public enum BluetoothDeviceType{
    RS420("RS420", 1),
    AIR_STICK("AirStick", 2);

    private final String mDeviceNamePrefix;
    private final int mId;

    BluetoothDeviceType(String deviceNamePrefix, int id){
        mDeviceNamePrefix = deviceNamePrefix;
        mId = id;
    }

    @Override
    public String toString() {
        return mDeviceNamePrefix;
    }

    public int getId() {
        return mId;
    }

    @Nullable
    public static BluetoothDeviceType getDeviceType(BluetoothDevice bluetoothDevice) {
        // Constants are tried in declaration order and the first prefix match wins, so a device
        // named "RS420 01" yields RS420; a device with no name never matches and gives null.
        for (BluetoothDeviceType bluetoothDeviceType : values()) {
            if (bluetoothDevice.getName() != null && bluetoothDevice.getName().startsWith(bluetoothDeviceType.mDeviceNamePrefix)) {
                return bluetoothDeviceType;
            }
        }
        return null;
    }

    @Nullable
    public static BluetoothDeviceType getDeviceTypeById(int id) {
        for (BluetoothDeviceType bluetoothDeviceType : values()){
            if (bluetoothDeviceType.mId == id){
                return bluetoothDeviceType;
            }
        }
        return null;
    }
}
