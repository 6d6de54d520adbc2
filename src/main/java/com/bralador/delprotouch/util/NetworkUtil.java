/*
 * Checks for Wi-Fi and tests the gateway by requesting farm data, reporting the result through
 * NetworkUtilListener. checkGatewayConnection schedules a progress dialog one second ahead and
 * sends the request at once. The success, error and exception paths clear showDialog and dismiss
 * any dialog. The static showDialog flag and dialog are shared by all calls, and a one-permit
 * semaphore keeps the delayed dialog task and these paths from running at the same time.
 */
package com.bralador.delprotouch.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.comm.Api;
import com.bralador.delprotouch.comm.GatewayServices;
import com.bralador.delprotouch.comm.RequestObject;
import com.bralador.delprotouch.comm.RestClient;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.model.FarmObject;

import io.realm.Realm;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Semaphore;

public class NetworkUtil {

    private static Semaphore semaphore = new Semaphore(1);

    private static boolean showDialog;
    private static ProgressDialog dialog;

    /**
     * Returns false for a null context or when there is no active network. Returns true only when
     * the active network is connected or connecting and its type is Wi-Fi, so connected mobile
     * data gives false.
     */
    public static synchronized boolean isConnectedToWiFi(Context context) {
        if(context == null)
            return false;

        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        boolean isConnected = false;
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            isConnected = true;
        }

        return (isConnected && networkInfo.getType() == ConnectivityManager.TYPE_WIFI);
    }


    public static synchronized void checkGatewayConnection(Context context, NetworkUtilListener listener) {
        // Passes null ip and port, so RestClient.getShortAdapter decides the target.
        checkGatewayConnection(context, null, null, listener);
    }

    public static synchronized void checkGatewayConnection(Context context, String ip, String port, NetworkUtilListener listener) {

        // The dialog is scheduled only when none exists. new Handler() binds to the calling
        // thread's Looper, so this must be called on a thread that has one.
        if(dialog == null) {

            showDialog = true;

            new Handler().postDelayed(() -> {
                try {
                    semaphore.acquire();
                    // If showDialog is already false, a reply came within the one-second delay and
                    // no dialog is shown.
                    if (showDialog) {
                        Activity act = DelProTouchApplication.getInstance().getCurrentActivity();

                        // The passed context is preferred if it is a live Activity. Otherwise the
                        // application's current activity is used. Creation runs on the UI thread
                        // because the delayed task may not be on it.
                        if(context != null && context instanceof Activity && !((Activity)context).isFinishing() && dialog == null) {
                            ((Activity)context).runOnUiThread(() -> dialog = ProgressDialog.show(context, "Checking gateway connection", "Please wait...", true, false));
                        } else if(act != null && !act.isFinishing() && dialog == null) {
                            act.runOnUiThread(() -> dialog = ProgressDialog.show(act, "Checking gateway connection", "Please wait...", true, false));
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    semaphore.release();
                }
            }, 1000);
        }

        try {
            // The action string is built from the GetData constant of GatewayServices, and the
            // body is a RequestObject for FarmObject with an empty map.
            Api api = RestClient.getShortAdapter(ip, port).create(Api.class);
            api.getFarm(new RequestObject(FarmObject.class, new HashMap(), true, false), "http://tempuri.org/IGatewayService/" + GatewayServices.GetData)
                    .enqueue(new ServiceCallback<List<FarmObject>>(null) {
                        @Override
                        public void onSuccess(List<FarmObject> result, Realm realm) {
                            try {
                                semaphore.acquire();
                                showDialog = false;

                                if (dialog != null) {
                                    try {
                                        dialog.dismiss();
                                    } catch (IllegalArgumentException e) {
                                        e.printStackTrace();
                                    }
                                    dialog = null;
                                }

                                // Only the first farm is reported: its guid, name and DDM version.
                                // A null or empty list counts as not connected. The listener runs
                                // while the semaphore is held.
                                if (result != null && result.size() > 0) {
                                    listener.isConnected(true, result.get(0).realmGet$farmGuid(), result.get(0).realmGet$name(), result.get(0).realmGet$DDMVersion());
                                } else {
                                    listener.isConnected(false, null, null, null);
                                }
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            } finally {
                                semaphore.release();
                            }
                        }

                        @Override
                        public void onError(int error) {
                            try {
                                semaphore.acquire();
                                showDialog = false;
                                // On error the dialog is dismissed only when it is showing, but
                                // the listener is always called with false.
                                if (dialog != null && dialog.isShowing()) {
                                    try {
                                        dialog.dismiss();
                                    } catch (IllegalArgumentException e) {
                                        e.printStackTrace();
                                    }
                                    dialog = null;
                                }
                                listener.isConnected(false, null, null, null);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            } finally {
                                semaphore.release();
                            }
                        }
                    });

        } catch (NoClassDefFoundError e) {
            // The gateway interface could not be created; report no connection.
            try {
                semaphore.acquire();
                showDialog = false;

                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }

                listener.isConnected(false, null, null, null);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            } finally {
                semaphore.release();
            }
        }
    }

    /**
     * Receives the gateway check result. The three strings are null whenever isConnected is false.
     */
    public interface NetworkUtilListener {
        void isConnected(boolean isConnected, String farmguid, String farmName, String ddmVersion);
    }
}
