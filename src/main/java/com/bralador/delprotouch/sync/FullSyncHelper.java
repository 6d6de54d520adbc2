/*
 * Either imports a base Realm file from external storage or runs a normal data sync through the
 * FullSyncHandler singleton, chosen by a flag. The import copies a DelPro base file into a
 * temporary file and moves it over the application's base path. It then records the sync time,
 * logs the user out and ends the process.
 */
package com.bralador.delprotouch.sync;

import android.os.Environment;
import android.util.Log;

import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.activity.MainActivity;
import com.bralador.delprotouch.adapter.SettingsAdapterOld;
import com.bralador.delprotouch.util.Preferences;

import java.io.File;
import java.io.IOException;

public class FullSyncHelper {

    /**
     * Both listeners are only passed through to FullSyncHandler.syncData, and the import path does
     * not use them.
     */
    private FullSyncHandler.SyncDataDialogListener mSyncDataDialogListener;
    private FullSyncHandler.SyncDataHelperListener mSyncDataHelperLocalListener;

    public FullSyncHelper(FullSyncHandler.SyncDataHelperListener listener, FullSyncHandler.SyncDataDialogListener dialogListener) {
        this.mSyncDataDialogListener = dialogListener;
        this.mSyncDataHelperLocalListener = listener;
    }

    public void startSync(boolean importSettings, MainActivity activity) {

        if (importSettings) {
            // The existing base file is replaced only after the import file has been found and
            // copied in full.
            File destBasePath = new File(DelProTouchApplication.BASE_PATH);

            String path = Environment.getExternalStorageDirectory().toString();
            File source = new File(path + "/DelPro", "delpro_base.realm");
            if (source.exists()) {
                // On an IOException at any step, the partial temp file is removed and both the
                // timestamp update and the logout are skipped.
                File tempBasePath = new File(DelProTouchApplication.BASE_PATH + ".tmp");
                try {
                    SettingsAdapterOld.copy(source, tempBasePath);
                    // The delete result only drives the log line. If the old file remains, the
                    // rename below decides whether the import fails.
                    if (destBasePath.exists() && destBasePath.delete())
                        Log.i("ImportExportBase", "file deleted");
                    if (!tempBasePath.renameTo(destBasePath))
                        throw new IOException("Could not move imported base into place");
                    Preferences.setLastSyncTimestamp(System.currentTimeMillis());
                    activity.logout();
                } catch (IOException e) {
                    e.printStackTrace();
                    tempBasePath.delete();
                }
            }
            // Reached whether or not the source was found or the copy succeeded, so every import
            // request ends the process.
            System.exit(0);
        } else {
            FullSyncHandler.getInstance().syncData(activity, mSyncDataHelperLocalListener, mSyncDataDialogListener);
        }
    }
}
