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

    private FullSyncHandler.SyncDataDialogListener mSyncDataDialogListener;
    private FullSyncHandler.SyncDataHelperListener mSyncDataHelperLocalListener;

    public FullSyncHelper(FullSyncHandler.SyncDataHelperListener listener, FullSyncHandler.SyncDataDialogListener dialogListener) {
        this.mSyncDataDialogListener = dialogListener;
        this.mSyncDataHelperLocalListener = listener;
    }

    public void startSync(boolean importSettings, MainActivity activity) {

        if (importSettings) {
            // The existing base file is removed before the source is checked, so it is gone even
            // when no import file is found.
            File destBasePath = new File(DelProTouchApplication.BASE_PATH);
            if (destBasePath.exists() && destBasePath.delete())
                Log.i("ImportExportBase", "file deleted");

            String path = Environment.getExternalStorageDirectory().toString();
            File source = new File(path + "/DelPro", "delpro_base.realm");
            if (source.exists()) {
                try {
                    SettingsAdapterOld.copy(source, destBasePath);
                    // Stamped only after the copy succeeds; a failed copy leaves the old
                    // timestamp.
                    Preferences.setLastSyncTimestamp(System.currentTimeMillis());
                    activity.logout();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Reached whether the copy succeeded, failed or was skipped, so the import path always
            // ends the process.
            System.exit(0);
        } else {
            // Without import, the shared FullSyncHandler runs the sync with the listeners given to
            // the constructor.
            FullSyncHandler.getInstance().syncData(activity, mSyncDataHelperLocalListener, mSyncDataDialogListener);
        }
    }
}
