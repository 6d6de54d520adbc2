// Stand-in for Crashlytics (a crash-reporting service, not served here): a Fabric kit whose reported
// exceptions go to the Android log instead of a server.
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Fabric;

public class Crashlytics {

    /**
     * The kit started with Fabric.with, or null if none was started.
     */
    public static Crashlytics getInstance() {
        return Fabric.getKit(Crashlytics.class);
    }

    public static void logException(Throwable throwable) {
        Log.e("Crashlytics", "reported exception", throwable);
    }
}
