/*
 * Runs a service that watches the external-storage bluetooth and Download folders for writes to
 * the app's preferences file and opens MainActivity to import the file once its writes finish.
 * onCreate makes the service foreground on Android O and later and builds one FileObserver for
 * each folder that exists. onStartCommand starts the observers, or ends the service when it
 * receives the stop action. Each observer records event codes for each matching file name and
 * fires when they form the expected five-event sequence. Static flags let callers check whether
 * watching is on and make onDestroy restart the service; scanForNewPreferences does a one-shot
 * scan of the same folders.
 */
package com.bralador.delprotouch.files;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.FileObserver;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.activity.MainActivity;
import com.bralador.delprotouch.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class BluetoothFilesObserver extends Service {

    /**
     * Static so callers without a service reference can read it; set true in onCreate and
     * startWatching, and false in stopWatching.
     */
    private static AtomicBoolean isObserverOn = new AtomicBoolean(false);

    private final static int FOREGROUND_SERVICE_ID = 13058274;
    private final static int PENDING_INTENT_REQUEST_CODE = 13058;

    private List<BluetoothFolderObserver> observers;

    private final static String COMMAND_STOP_SERVICE = "stop_bluetooth_files_observer_service";

    /**
     * Read in onDestroy: while true, destroying the service starts it again.
     */
    private static boolean shouldBeRunning = false;

    public static void setShouldBeRunning(boolean shouldBeRunning) {
        BluetoothFilesObserver.shouldBeRunning = shouldBeRunning;
    }

    public static boolean isServiceRunning() {
        return isObserverOn.get();
    }

    public static void startService(Context context) {

        Context appContext = context.getApplicationContext();

        Intent startIntent = new Intent(appContext, BluetoothFilesObserver.class);

        // From Android O on, the service must then call startForeground soon after starting, which
        // onCreate does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            appContext.startForegroundService(startIntent);

        } else {

            appContext.startService(startIntent);

        }

    }

    public static void stopService(Context context) {

        Context appContext = context.getApplicationContext();
        Intent stopIntent = new Intent(appContext, BluetoothFilesObserver.class);

        stopIntent.setAction(COMMAND_STOP_SERVICE);

        appContext.stopService(stopIntent);

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // An intent whose action is COMMAND_STOP_SERVICE removes the notification and stops the
        // service; any other start calls startWatching, including repeated starts.
        boolean shouldStopService = COMMAND_STOP_SERVICE.equals(intent.getAction());

        if (shouldStopService) {

            stopForeground(true);

            stopSelf();

        } else {

            startWatching();

        }

        // The system does not recreate the service after killing its process.
        return START_NOT_STICKY;

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Marked on at creation, before any observer exists or watches anything.
        isObserverOn.set(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            Utils.createNotificationChannel(this);

            Intent notificationIntent = new Intent(
                    getApplicationContext(), MainActivity.class);

            // Tapping the ongoing notification opens MainActivity; FLAG_UPDATE_CURRENT refreshes
            // an existing PendingIntent with this request code.
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    getApplicationContext(), PENDING_INTENT_REQUEST_CODE,
                    notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            Notification notification =
                    new NotificationCompat.Builder(this, "channelIdBluetoothFileObserver")
                            .setSmallIcon(R.drawable.ic_notification_icon)
                            .setWhen(System.currentTimeMillis())
                            .setContentText(getString(R.string.bluetooth_file_observer_message))
                            .setContentIntent(pendingIntent)
                            .setOngoing(true)
                            .build();

            startForeground(FOREGROUND_SERVICE_ID, notification);

        }

        // The folder list is fixed here, so a folder created later is not watched until the
        // service is created again; with neither folder present, the list is empty.
        observers = new ArrayList<>();
        for (String path: getBluetoothFoldersAbsPaths()) {
            observers.add(new BluetoothFolderObserver(path, this));
        }
    }

    @Override
    public void onDestroy() {

        // Watching ends before the optional restart below.
        stopWatching();

        if (shouldBeRunning) {

            startService(this);

        }

        super.onDestroy();

    }

    public void startWatching() {

        for(BluetoothFolderObserver observer: observers) {
            observer.startWatching();
        }

        isObserverOn.set(true);

    }

    public void stopWatching() {

        isObserverOn.set(false);
        for(BluetoothFolderObserver observer: observers) {
            observer.stopWatching();
        }

    }

    /**
     * Watches one folder for create, close-write and modify events and keeps a per-file event
     * history in eventsForFile.
     */
    private static class BluetoothFolderObserver extends FileObserver {

        private static void log(String msg) {
            Log.i("BluetoothFileWatchers", msg);
        }

        final String path;
        final Context context;

        public BluetoothFolderObserver(String path, Context context) {

            super(path, FileObserver.CREATE | FileObserver.CLOSE_WRITE | FileObserver.MODIFY);
            this.path = path;
            this.context = context;
            eventsForFile = new HashMap<>();

        }

        @Override
        public void onEvent(int event, @Nullable String fileName) {

            log(event + " " + fileName);

            if (fileName != null) {
                // Substring match, so any name that contains the base name counts, such as a
                // numbered copy; other files are ignored.
                if (fileName.contains(DelProTouchFiles.PREFERENCES_FILE_NAME_NO_EXTENSION)) {

                    if (!(eventsForFile.containsKey(fileName))) {

                        eventsForFile.put(fileName, new ArrayList<>());

                    }

                    List<Integer> eventsList = eventsForFile.get(fileName);

                    //noinspection ConstantConditions
                    eventsList.add(event);

                    // Every event rechecks all tracked files, not just this one.
                    checkEventsForFiles();

                }
            }

        }

        /**
         * Maps each tracked file name to the event codes seen since its entry was last removed.
         */
        private final HashMap<String, List<Integer>> eventsForFile;

        private void checkEventsForFiles() {

            // The iterator's remove drops entries safely during the loop; a removed file starts a
            // fresh list on its next event.
            Iterator<String> filesToCheckIterator = eventsForFile.keySet().iterator();
            while (filesToCheckIterator.hasNext()) {
                String fileName = filesToCheckIterator.next();
                if (!checkEventsInList(eventsForFile.get(fileName), fileName)) {
                    filesToCheckIterator.remove();
                }
            }

        }

        // Expects the sequence CREATE, CLOSE_WRITE, MODIFY, MODIFY, CLOSE_WRITE; returns false once it no longer matches or is complete
        private boolean checkEventsInList(List<Integer> eventsList, String fileName) {

            // Stays true while each event seen matches its slot, so a shorter matching list is
            // kept, e.g. [CREATE, CLOSE_WRITE] waits for more events while [CREATE, MODIFY] fails
            // at slot 1 and is dropped.
            boolean result = true;

            for (int i = 0; i < eventsList.size()  && i < 5; i++) {

                switch(i) {
                    case 0: if(eventsList.get(i) != FileObserver.CREATE) result = false;
                        break;
                    case 1: if(eventsList.get(i) != FileObserver.CLOSE_WRITE) result = false;
                        break;
                    case 2: if(eventsList.get(i) != FileObserver.MODIFY) result = false;
                        break;
                    case 3: if(eventsList.get(i) != FileObserver.MODIFY) result = false;
                        break;
                    case 4: if(eventsList.get(i) != FileObserver.CLOSE_WRITE) result = false;
                }

                // All five events matched, so the import starts; NEW_TASK is needed because the
                // context is a service, not an activity.
                if (i == 4 && result) {

                    Intent importFileActivityIntent = createImportFileIntent(
                            context, path + "/" + fileName,
                            Intent.FLAG_ACTIVITY_NEW_TASK);

                    try {
                        context.startActivity(importFileActivityIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Returning false removes the completed entry, so a later write of the same
                    // file can trigger again.
                    return false;

                }

            }

            return result;

        }

    }

    /**
     * Keeps the most recently modified matching file across both folders and returns null when
     * none match.
     */
    public static File scanForNewPreferences() {

        File latestPreferencesFile = null;

        for (String folderPath : getBluetoothFoldersAbsPaths()) {

            File f = new File(folderPath);
            if (f.exists() && f.isDirectory()) {

                // listFiles returns null when the folder cannot be read.
                File[] filesInFolder = f.listFiles();
                if (filesInFolder != null) {

                    for (File git : filesInFolder) {

                        if (git.getName().contains(DelProTouchFiles.PREFERENCES_FILE_NAME_NO_EXTENSION)) {

                            if (latestPreferencesFile == null) {

                                latestPreferencesFile = git;

                            } else {

                                // Only a newer file replaces the pick, and the old pick is then
                                // deleted; older matches are left alone. E.g. a (t1), b (t3), c
                                // (t2) in that order: a is deleted when b is seen, c stays, and b
                                // is returned.
                                if (git.lastModified() > latestPreferencesFile.lastModified()) {

                                    latestPreferencesFile.delete();
                                    latestPreferencesFile = git;

                                }

                            }

                        }

                    }

                }

            }

        }

        return latestPreferencesFile;

    }

    /**
     * Only folders that exist at call time are included, so the list holds zero, one or two paths.
     */
    private static List<String> getBluetoothFoldersAbsPaths() {

       List<String> result = new ArrayList<>(2);

        File f = new File(Environment.getExternalStorageDirectory().toString() + "/bluetooth");
        if (f.exists()) result.add(f.getAbsolutePath());

        File f1 = new File(Environment.getExternalStorageDirectory().toString() + "/Download");
        if (f1.exists()) result.add(f1.getAbsolutePath());

        return result;
    }

    public static Intent createImportFileIntent(Context context, File file) {
        return createImportFileIntent(context, file.getAbsolutePath(), 0);
    }

    public static Intent createImportFileIntent(Context context, File file, int flags) {
        return createImportFileIntent(context, file.getAbsolutePath(), flags);
    }

    public static Intent createImportFileIntent(Context context, String filePath) {
        return createImportFileIntent(context, filePath, 0);
    }

    public static Intent createImportFileIntent(Context context, String filePath, int flags) {

        // With SINGLE_TOP and CLEAR_TOP, an existing MainActivity is reused rather than recreated;
        // the path travels in the extra, and the caller's flags are OR'd onto the fixed ones.
        final Intent intent = new Intent(context, MainActivity.class);

        intent.putExtra("file_received_activity_path_intent_extra", filePath);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT |
                flags);

        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        return intent;

    }

}
