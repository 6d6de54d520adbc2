/*
 * Moves reader events from background threads onto the thread whose looper this singleton was
 * created on, and forwards them to the current listener. Read tokens travel as MESSAGE_READ with
 * the type id in arg1, and disconnects travel as an empty message. Reconnect prompts travel as a
 * message that reposts itself every ten seconds until stopReconnecting clears the shared static
 * flag.
 */
package com.bralador.rfidreader.bluetooth;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

public class BluetoothHandler extends Handler {

    private static final String TAG = BluetoothHandler.class.getSimpleName();

    private final static int MESSAGE_READ = 1;
    private final static int MESSAGE_BLUETOOTH_DISCONNECTED = 2;
    private final static int MESSAGE_BLUETOOTH_RECONNECT = 3;

    /**
     * Null while no screen is attached; every case checks it before calling, so events arriving
     * then are dropped.
     */
    private BluetoothListener mListener;

    private static BluetoothHandler instance;
    private static boolean mReconnecting;

    public static BluetoothHandler getInstance() {
        if (instance == null) {
            instance = new BluetoothHandler();
        }
        return instance;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MESSAGE_READ:
                if (mListener != null) {
                    mListener.bluetoothMessage((String) msg.obj, BluetoothDeviceType.getDeviceTypeById(msg.arg1));
                }
                break;
            case MESSAGE_BLUETOOTH_DISCONNECTED:
                if (mListener != null) {
                    mListener.bluetoothDisconnected();
                }
                break;
            case MESSAGE_BLUETOOTH_RECONNECT:
                // The loop ends once mReconnecting is cleared or the listener is gone; a later
                // sendBluetoothReconnect starts it again.
                if (mReconnecting && mListener != null){
                    mListener.bluetoothReconnect();
                    sendEmptyMessageDelayed(MESSAGE_BLUETOOTH_RECONNECT, 10000);
                }
                break;
            default:
                Log.i(TAG, "Wrong message type");
        }
    }

    void sendMessage(String s, BluetoothDeviceType type) {
        // The enum id goes in arg1 and is mapped back in handleMessage, e.g. AIR_STICK travels as
        // 2 and returns as AIR_STICK.
        sendMessage(Message.obtain(this, MESSAGE_READ, type.getId(), 0, s));
    }

    void sendBluetoothDisconnecteMessage() {
        sendEmptyMessage(MESSAGE_BLUETOOTH_DISCONNECTED);
    }

    public void sendBluetoothReconnect(){
        mReconnecting = true;
        sendEmptyMessage(MESSAGE_BLUETOOTH_RECONNECT);
    }

    public void stopReconnecting() {
        mReconnecting = false;
    }

    public void setListener(BluetoothListener listener) {
        mListener = listener;
    }

}
