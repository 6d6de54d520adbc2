/*
 * Pulls records changed on the gateway since the last cutoff time into the local Realm database,
 * one data type per step, on a dedicated worker thread. The public sync entry point runs guard
 * checks, confirms the gateway is reachable and matches the stored server, takes a partial wake
 * lock and posts START. Each later step makes one client request, and its callback stores the rows
 * and posts the next step's message, so steps run strictly one after another. A single SyncObject
 * rides along in every message, carrying the cutoff date and the animal GUIDs gathered on the way
 * for the final milk-setting, notification and per-animal steps. FINISH saves the run's start time
 * as the next cutoff.
 */
package com.bralador.delprotouch.sync;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.R;
import com.bralador.delprotouch.activity.MainActivity;
import com.bralador.delprotouch.comm.AbstractClient;
import com.bralador.delprotouch.comm.NotificationObject;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.comm.clients.ActivityLevelDataClient;
import com.bralador.delprotouch.comm.clients.AnimalActionSettingClient;
import com.bralador.delprotouch.comm.clients.AnimalClient;
import com.bralador.delprotouch.comm.clients.AnimalMilkSettingClient;
import com.bralador.delprotouch.comm.clients.BullClient;
import com.bralador.delprotouch.comm.clients.EventClient;
import com.bralador.delprotouch.comm.clients.HealthEventDrugUsageClient;
import com.bralador.delprotouch.comm.clients.HerdClient;
import com.bralador.delprotouch.comm.clients.MaleCalvesClient;
import com.bralador.delprotouch.comm.clients.NotificationsClient;
import com.bralador.delprotouch.comm.clients.SortAnimalClient;
import com.bralador.delprotouch.dataprovider.AnimalGroupProvider;
import com.bralador.delprotouch.dialog.NoConnectionDialog;
import com.bralador.delprotouch.fragment.AnimalListFragment;
import com.bralador.delprotouch.fragment.SetServerFragment;
import com.bralador.delprotouch.model.AbortionEventObject;
import com.bralador.delprotouch.model.ActivityLevelDataObject;
import com.bralador.delprotouch.model.AnimalActionSettingObject;
import com.bralador.delprotouch.model.AnimalGroupObject;
import com.bralador.delprotouch.model.AnimalMilkSettingObject;
import com.bralador.delprotouch.model.AnimalNoteEventObject;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.model.BCSEventObject;
import com.bralador.delprotouch.model.BullObject;
import com.bralador.delprotouch.model.CalvingEventObject;
import com.bralador.delprotouch.model.CullEventObject;
import com.bralador.delprotouch.model.DiagnosesAndTreatmentEventObject;
import com.bralador.delprotouch.model.DryOffEventObject;
import com.bralador.delprotouch.model.GroupChangeEventObject;
import com.bralador.delprotouch.model.HealthEventDrugUsageObject;
import com.bralador.delprotouch.model.HeatEventObject;
import com.bralador.delprotouch.model.HerdObject;
import com.bralador.delprotouch.model.InseminationEventObject;
import com.bralador.delprotouch.model.MaleOrFemaleAnimalObject;
import com.bralador.delprotouch.model.PregnancyCheckEventObject;
import com.bralador.delprotouch.model.SortAnimalObject;
import com.bralador.delprotouch.model.SyncSettingsObject;
import com.bralador.delprotouch.model.interfaces.TimestampSyncObject;
import com.bralador.delprotouch.util.DateParser;
import com.bralador.delprotouch.util.NetworkUtil;
import com.bralador.delprotouch.util.Preferences;
import com.bralador.delprotouch.util.SimpleDialog;
import com.bralador.delprotouch.util.TestLoggerKt;
import com.bralador.delprotouch.util.TimestampDialog;
import com.bralador.delprotouch.util.TimestampReceiver;
import com.bralador.delprotouch.version.VersionHelper;
import com.bralador.gatewaycom.builder.Condition;
import com.bralador.gatewaycom.builder.QueryBuilder;
import com.google.common.collect.Lists;

import io.realm.Realm;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * A Handler whose handleMessage is the step machine: each message code is one step, all steps run
 * on the looper handed in by getInstance, and client callbacks post back into it through
 * sendMessage.
 */
public class TimestampSyncHandler extends Handler {

    /**
     * Message codes for the steps. The numbers only tell steps apart; the order comes from the
     * whatNext argument each step passes, so BCS_EVENTS (15) runs before
     * DIAGNOSES_AND_TREATMENT_EVENTS (14) and FINISH (23) follows CHECK_IF_BULL (24). To add a
     * step, pick an unused code and splice it in by changing the previous step's whatNext.
     */
    private static final int START = 0;
    private static final int MIGRATIONS = 1;
    private static final int HERDS = 2;
    private static final int ANIMALS = 3;
    private static final int BULLS = 4;
    private static final int HEAT_EVENTS = 5;
    private static final int INSEMINATION_EVENTS = 6;
    private static final int DRY_OFF_EVENTS = 7;
    private static final int ABORTION_EVENTS = 8;
    private static final int PREGNANCY_CHECK_EVENTS = 9;
    private static final int CULL_EVENTS = 10;
    private static final int GROUP_CHANGE_EVENTS = 11;
    private static final int NOTE_EVENTS = 12;
    private static final int CALVING_EVENTS = 13;
    private static final int BCS_EVENTS = 15;
    private static final int DIAGNOSES_AND_TREATMENT_EVENTS = 14;
    private static final int HEALTH_EVENT_DRUG_USAGE = 16;
    private static final int ANIMAL_ACTION_SETTINGS = 17;
    private static final int SORT = 18;
    private static final int ACTIVITY_LEVEL_DATA = 19;
    private static final int FINISH = 23;
    private static final int ANIMAL_MILK_SETTINGS = 20;
    private static final int GET_ANIMAL_GUID_NOTIFICATIONS = 21;
    private static final int ANIMAL_BY_GUID = 22;
    private static final int CHECK_IF_BULL = 24;
    /**
     * Lazily created singleton; getInstance is the only place that assigns it.
     */
    private static TimestampSyncHandler instance;
    /**
     * Wall-clock time when the current run passed the server check in START; FINISH stores it as
     * the next cutoff and uses it for the logged run duration.
     */
    private static long startMs;

    /**
     * Partial wake lock created in sync once the server matches. It is released and nulled at
     * FINISH, on request errors, on START's retry paths and in stopWithoutSync, so the next run
     * makes a new one.
     */
    PowerManager.WakeLock mWakeLock;
    /**
     * Notified when a run ends or is turned away; FINISH clears it after the call, while the early
     * exits in sync and stopWithoutSync leave it set.
     */
    TimestampSyncListener mListener;
    /**
     * Kept so the wrong-gateway message is not stacked when sync is called again while it is still
     * showing.
     */
    Dialog mWrongGWDialog;

    /**
     * The first call starts a HandlerThread and binds the handler to its looper, so every
     * handleMessage call runs on that background thread. Creating the instance also schedules the
     * repeating alarm, so that happens once per process.
     */
    public static TimestampSyncHandler getInstance() {
        if (instance == null) {
            HandlerThread workerThread = new HandlerThread("TimestampSyncThread");
            workerThread.start();
            instance = new TimestampSyncHandler(workerThread.getLooper());
        }
        return instance;
    }

    private TimestampSyncHandler(Looper looper) {
        super(looper);
        scheduleWakeup(DelProTouchApplication.getInstance());
    }

    /**
     * Sets an RTC_WAKEUP repeating alarm whose first trigger is about one second from now. Request
     * code 0 with flags 0 returns the existing PendingIntent for the same intent if there is one,
     * so setting it again replaces the earlier alarm rather than adding another.
     */
    private static void scheduleWakeup(Context context) {
        // Despite its name this holds milliseconds: a delay of 15 minutes gives 1000 * 60 * 15 =
        // 900000. The product is computed in int, so it stays exact only for delays up to 35791
        // minutes.
        int mins = 1000 * 60 * Preferences.getSyncDelay();

        PendingIntent timestampPending =
                PendingIntent.getBroadcast(context, 0, new Intent(context, TimestampReceiver.class), 0);
        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + 1000,
                mins,
                timestampPending);
    }

    /**
     * Entry point for starting a run. Each guard that refuses closes the timestamp dialog and
     * calls the listener, so a waiting caller is released. START is posted only when every check
     * passes and the gateway confirms the server.
     */
    public void sync(Context context) {
        // Demo mode, and gateway versions this app cannot talk to, never sync.
        if (Preferences.isDemo()) {
            return;
        }
        if (!VersionHelper.INSTANCE.isValidToCommunicateWithGateway(Preferences.getDdmVersion())) {
            return;
        }
        Log.d("TimestampSync", "sync");
        // No run happens before a server is chosen or while the first sync after choosing one is
        // pending.
        if (!Preferences.checkIfServerSet() || SetServerFragment.FIRST_SYNC) {
            AbstractClient.logFile(new Date(), "Timestamp starting", true);
            Log.d("TimestampSync", "server not set");
            TimestampDialog.close();
            if (mListener != null) {
                mListener.onFinish();
            }
            return;
        }

        // The no-connection dialog's retry calls sync again, so a retry passes through every guard
        // from the top.
        if (!NetworkUtil.isConnectedToWiFi(context)) {
            AbstractClient.logFile(new Date(), "Timestamp not connected to wi-fi", true);
            Log.d("TimestampSync", "not connected to wifi");
            NoConnectionDialog.showNoConnectionDialog(context, "Time stamp", () -> sync(context));
            TimestampDialog.close();
            if (mListener != null) {
                mListener.onFinish();
            }
            return;
        }
        // Only one sync of any kind may run at a time. The last checks are this handler's own
        // flag, which is set from START until FINISH or a request error.
        if (FullSyncHandler.getInstance().isWorking()
                || Objects.requireNonNull(DailySync.Companion.getInstance()).isWorking()
                || TimestampSyncHandler.getInstance().isWorking()
                || AnimalFullSyncHandler.getInstance().isWorking()
                || mIsWorking) {
            AbstractClient.logFile(new Date(), "Timestamp some other sync is running", true);
            Log.d("TimestampSync", "some other sync is running");
            TimestampDialog.close();
            if (mListener != null) {
                mListener.onFinish();
            }
            return;
        }
        AbstractClient.logFile(new Date(), "Timestamp check connection", true);
        Log.d("TimestampSync", "check GW connection");
        // Asynchronous reachability check; only isReachable is used here and the other flags are
        // ignored.
        NetworkUtil.checkGatewayConnection(context, (isReachable, countsMatch, isEmpty, isGoodResponse) -> {
            if (!isReachable) {
                TimestampDialog.close();
                if (mListener != null) {
                    mListener.onFinish();
                }
                NoConnectionDialog.showNoConnectionDialog(context, "Timestamp", () -> sync(context));
            } else {
                Log.d("TimestampSync", "GW connected");
                // Confirms that the gateway matches the locally stored data before any data
                // request is made.
                CheckDBHelper.checkIfServerMatch(new CheckDBHelper.CheckDBHelperListener() {
                    @Override
                    public void serverMatch() {
                        // The wake lock keeps the CPU running while the chain of requests posts
                        // its messages, which may happen with the screen off; an earlier lock that
                        // was not released is reused.
                        if (mWakeLock == null) {
                            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                            mWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "TimestampSyncLock");
                        }
                        if (!mWakeLock.isHeld()) {
                            mWakeLock.acquire();
                        }

                        // Posted to this handler, so the run continues on the worker thread.
                        sendEmptyMessage(START);
                    }

                    @Override
                    public void differentServer() {
                        TimestampDialog.close();
                        if (mListener != null) {
                            mListener.onFinish();
                        }

                        // The message is shown only on a live activity and only if no earlier one
                        // is still showing.
                        Activity activity = DelProTouchApplication.getInstance().getCurrentActivity();
                        if (activity != null && !activity.isFinishing()) {
                            if (mWrongGWDialog == null || !mWrongGWDialog.isShowing()) {
                                mWrongGWDialog = SimpleDialog.showMessage(R.string.connect_to_incorrect_gw, activity);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * True from the moment START confirms the server until FINISH or a request error;
     * stopWithoutSync and the guard paths never set it.
     */
    private boolean mIsWorking = false;

    public boolean isWorking() {
        return mIsWorking;
    }

    /**
     * Replaces any earlier listener; there is a single slot, so only the last caller to set it is
     * notified.
     */
    public void setListener(TimestampSyncListener listener) {
        mListener = listener;
    }

    @Override
    public void handleMessage(Message message) {
        // Copied before the Looper recycles the original, so a later retry can resend it.
        final Message retryMessage = Message.obtain(message);
        // START and the delayed retries are empty messages, so syncObject is null there. Every
        // step after START receives the object built in START, which is why most steps dereference
        // it without a check.
        SyncObject syncObject = null;
        if (message.obj != null) {
            syncObject = (SyncObject) message.obj;
        }
        switch (message.what) {
            // The checks are repeated because START arrives not only from sync but also from the
            // 30-second retries below and in onError. Those post START directly, without sync's
            // gateway check or its wake lock.
            case START:
                AbstractClient.logFile(new Date(), "Timestamp starting", true);
                // When a run is blocked, two retries are set up: the dialog button resends the
                // copied START, and another START is scheduled 30 seconds ahead regardless of the
                // dialog. The wake lock is dropped because nothing runs until one of them fires.
                if (FullSyncHandler.getInstance().isWorking()
                        || Objects.requireNonNull(DailySync.Companion.getInstance()).isWorking()
                        || AnimalFullSyncHandler.getInstance().isWorking()
                        || !Preferences.checkIfServerSet() || SetServerFragment.FIRST_SYNC) {
                    // The Looper recycles the original message once handleMessage returns, so the
                    // retry resends a copy of retryMessage, taken earlier, with the same what and
                    // obj.
                    NoConnectionDialog.showNoConnectionDialog(DelProTouchApplication.getInstance().getCurrentActivity(), "Time stamp", () -> sendMessage(Message.obtain(retryMessage)));
                    sendEmptyMessageDelayed(START, 30 * 1000);
                    if (mWakeLock != null && mWakeLock.isHeld()) {
                        mWakeLock.release();
                        mWakeLock = null;
                    }
                } else if (!NetworkUtil.isConnectedToWiFi(DelProTouchApplication.getInstance())) {
                    NoConnectionDialog.showNoConnectionDialog(DelProTouchApplication.getInstance().getCurrentActivity(), "Time stamp", () -> sendMessage(Message.obtain(retryMessage)));
                    sendEmptyMessageDelayed(START, 30 * 1000);
                    if (mWakeLock != null && mWakeLock.isHeld()) {
                        mWakeLock.release();
                        mWakeLock = null;
                    }
                } else {
                    // A timestamp sync needs an earlier cutoff; with no stored timestamp (0 or
                    // less) the run stops without fetching anything.
                    if (Preferences.getLastSyncTimestamp() > 0) {
                        Log.d("TimestampSync", "Check base");
                        CheckDBHelper.checkIfServerMatch(new CheckDBHelper.CheckDBHelperListener() {
                            @Override
                            public void serverMatch() {
                                AbstractClient.logFile(new Date(), "-- Timestamp started", true);
                                Log.d("TimestampSync", "base match");
                                // The busy flag and start time are set only after the server check
                                // succeeds, so a mismatch leaves the handler idle.
                                mIsWorking = true;
                                startMs = System.currentTimeMillis();
                                SyncObject obj = new SyncObject();
                                // The stored cutoff becomes the date that every after-date request
                                // in the chain filters on.
                                obj.lastSync = new Date(Preferences.getLastSyncTimestamp());

                                sendMessage(MIGRATIONS, obj);
                            }

                            @Override
                            public void differentServer() {
                                Log.d("TimestampSync", "different base");
                                stopWithoutSync();
                            }
                        });
                    } else {
                        stopWithoutSync();
                    }
                }
                break;
            // Asks whether any configured herd or group has had group-change events since the
            // cutoff. If so, the local data is treated as outdated and the run ends at FINISH with
            // a full sync requested, instead of continuing the incremental chain.
            case MIGRATIONS:
                List<SyncSettingsObject> herdsToSync = Preferences.getSyncDataHerd();
                List<SyncSettingsObject> groupsToSync = Preferences.getSyncDataGroup();
                // With no herd or group selection there is nothing to check, so the chain goes
                // straight to HERDS.
                if (herdsToSync.size() == 0 && groupsToSync.size() == 0) {
                    sendMessage(HERDS, syncObject);
                    break;
                }
                // Opened on the worker thread only to read the groups; they are copied into new
                // ArrayLists for the request, and the instance is closed once the request has been
                // issued.
                Realm realm = Realm.getDefaultInstance();
                // A group selection takes priority; otherwise the groups that belong to the
                // selected herds are checked.
                if (groupsToSync.size() > 0) {
                    new EventClient<>(GroupChangeEventObject.class).getEventAfterDate(
                            newGetClientListener(() -> () -> sendMessage(Message.obtain(retryMessage)), GroupChangeEventObject.class, syncObject, HERDS,
                                    true),
                            (DateParser.getFormDateTime(syncObject.lastSync)),
                            new ArrayList<>(new AnimalGroupProvider(realm).getGroups(groupsToSync))
                    );
                } else {
                    new EventClient<>(GroupChangeEventObject.class).getEventAfterDate(
                            newGetClientListener(() -> () -> sendMessage(Message.obtain(retryMessage)), GroupChangeEventObject.class, syncObject, HERDS,
                                    true),
                            (DateParser.getFormDateTime(syncObject.lastSync)),
                            new ArrayList<>(new AnimalGroupProvider(realm).getGroupsForHerds(herdsToSync))
                    );
                }
                realm.close();
                break;
            // Herds are fetched in full, with no cutoff date.
            case HERDS:
                new HerdClient().getHerds(newGetClientListener(() -> () -> sendMessage(Message.obtain(retryMessage)), HerdObject.class, syncObject, ANIMALS));
                break;
            // From here on, each step fetches rows changed after the cutoff and names the
            // following step as its whatNext.
            case ANIMALS:
                new AnimalClient().getAnimalsAfterDate(
                        newGetClientListener(() -> () -> sendMessage(Message.obtain(retryMessage)), AnimalObject.class, syncObject, BULLS),
                        (DateParser.getFormDateTime(syncObject.lastSync)));
                break;
            case BULLS:
                new BullClient().getBullsAfterDate(
                        newGetClientListener(() -> () -> sendMessage(Message.obtain(retryMessage)), BullObject.class, syncObject, HEAT_EVENTS),
                        (DateParser.getFormDateTime(syncObject.lastSync)));
                break;
            case HEAT_EVENTS:
                new EventClient<>(HeatEventObject.class).getEventAfterDate(
                        newGetClientListener(() -> () -> sendMessage(Message.obtain(retryMessage)), HeatEventObject.class, syncObject, INSEMINATION_EVENTS),
                        (DateParser.getFormDateTime(syncObject.lastSync))
                );
                break;
            case INSEMINATION_EVENTS:
                new EventClient<>(InseminationEventObject.class).getEventAfterDate(
                        newGetClientListener(() -> () -> sendMessage(Message.obtain(retryMessage)), InseminationEventObject.class, syncObject, DRY_OFF_EVENTS),
                        (DateParser.getFormDateTime(syncObject.lastSync))
                );
                break;
            case DRY_OFF_EVENTS:
                new EventClient<>(DryOffEventObject.class).getEventAfterDate(
                        newGetClientListener(() -> () -> sendMessage(Message.obtain(retryMessage)), DryOffEventObject.class, syncObject, ABORTION_EVENTS),
                        (DateParser.getFormDateTime(syncObject.lastSync))
                );
                break;
            case ABORTION_EVENTS:
                new EventClient<>(AbortionEventObject.class).getEventAfterDate(
                        newGetClientListener(() -> () -> sendMessage(Message.obtain(retryMessage)), AbortionEventObject.class, syncObject, PREGNANCY_CHECK_EVENTS),
                        (DateParser.getFormDateTime(syncObject.lastSync))
                );
                break;
            case PREGNANCY_CHECK_EVENTS:
                new EventClient<>(PregnancyCheckEventObject.class).getEventAfterDate(
                        newGetClientListener(() -> () -> sendMessage(Message.obtain(retryMessage)), PregnancyCheckEventObject.class, syncObject, CULL_EVENTS),
                        (DateParser.getFormDateTime(syncObject.lastSync))
                );
                break;
            case CULL_EVENTS:
                new EventClient<>(CullEventObject.class).getEventAfterDate(
                        newGetClientListener(() -> () -> sendMessage(Message.obtain(retryMessage)), CullEventObject.class, syncObject, GROUP_CHANGE_EVENTS),
                        (DateParser.getFormDateTime(syncObject.lastSync))
                );
                break;
            // Called without a group list, and its rows are stored, unlike the MIGRATIONS check,
            // which only looks for a non-empty result.
            case GROUP_CHANGE_EVENTS:
                new EventClient<>(GroupChangeEventObject.class).getEventAfterDate(
                        newGetClientListener(() -> () -> sendMessage(Message.obtain(retryMessage)), GroupChangeEventObject.class, syncObject, NOTE_EVENTS),
                        (DateParser.getFormDateTime(syncObject.lastSync))
                );
                break;
            case NOTE_EVENTS:
                new EventClient<>(AnimalNoteEventObject.class).getEventAfterDate(
                        newGetClientListener(() -> () -> sendMessage(Message.obtain(retryMessage)), AnimalNoteEventObject.class, syncObject, CALVING_EVENTS),
                        (DateParser.getFormDateTime(syncObject.lastSync))
                );
                break;
            case CALVING_EVENTS:
                new EventClient<>(CalvingEventObject.class).getEventAfterDate(
                        newGetClientListener(() -> () -> sendMessage(Message.obtain(retryMessage)), CalvingEventObject.class, syncObject, BCS_EVENTS),
                        (DateParser.getFormDateTime(syncObject.lastSync))
                );
                break;
            // Runs after BCS_EVENTS; its callback also appends each returned event to
            // diagnosesAndTreatmentEventList for the drug-usage step.
            case DIAGNOSES_AND_TREATMENT_EVENTS:
                new EventClient<>(DiagnosesAndTreatmentEventObject.class).getEventAfterDate(
                        newGetClientListener(() -> () -> sendMessage(Message.obtain(retryMessage)), DiagnosesAndTreatmentEventObject.class, syncObject, HEALTH_EVENT_DRUG_USAGE),
                        (DateParser.getFormDateTime(syncObject.lastSync))
                );
                break;
            case BCS_EVENTS:
                new EventClient<>(BCSEventObject.class).getEventAfterDate(
                        newGetClientListener(() -> () -> sendMessage(Message.obtain(retryMessage)), BCSEventObject.class, syncObject, DIAGNOSES_AND_TREATMENT_EVENTS),
                        (DateParser.getFormDateTime(syncObject.lastSync))
                );
                break;
            // Drug usage is looked up only for the diagnosis and treatment events pulled in this
            // run; with none, the step is skipped.
            case HEALTH_EVENT_DRUG_USAGE:
                if (syncObject == null || syncObject.diagnosesAndTreatmentEventList == null ||
                        syncObject.diagnosesAndTreatmentEventList.size() <= 0) {
                    sendMessage(ANIMAL_ACTION_SETTINGS, syncObject);
                    break;
                }

                // The set drops repeated event keys: events with keys 5, 5 and 7 produce a request
                // for 5 and 7, in no guaranteed order.
                Set<Integer> keys = new HashSet<>();
                for (DiagnosesAndTreatmentEventObject event : syncObject.diagnosesAndTreatmentEventList) {
                    keys.add(event.realmGet$key());
                }

                new HealthEventDrugUsageClient().getHealthEventDrugUsage(
                        newGetClientListener(() -> () -> sendMessage(Message.obtain(retryMessage)), HealthEventDrugUsageObject.class, syncObject, ANIMAL_ACTION_SETTINGS),
                        Lists.newArrayList(keys)
                );
                break;
            case ANIMAL_ACTION_SETTINGS:
                new AnimalActionSettingClient().getAnimalActionSettingsAfterDate(
                        newGetClientListener(() -> () -> sendMessage(Message.obtain(retryMessage)), AnimalActionSettingObject.class, syncObject, SORT),
                        (DateParser.getFormDateTime(syncObject.lastSync))
                );
                break;
            case SORT:
                new SortAnimalClient().getSortAnimalsAfterDate(
                        newGetClientListener(() -> () -> sendMessage(Message.obtain(retryMessage)), SortAnimalObject.class, syncObject, ACTIVITY_LEVEL_DATA),
                        (DateParser.getFormDateTime(syncObject.lastSync))
                );
                break;
            // Activity level data is fetched without a cutoff date.
            case ACTIVITY_LEVEL_DATA:
                new ActivityLevelDataClient().getActivityLevelData(
                        newGetClientListener(() -> () -> sendMessage(Message.obtain(retryMessage)), ActivityLevelDataObject.class, syncObject, ANIMAL_MILK_SETTINGS)
                );
                break;
            // The page count uses floor division, with at least one page for a non-empty list.
            // With page size P and 2P + 10 GUIDs, pages is 2. Because getAnimalMilkSetting goes on
            // while the page index is at most pages, indexes 0, 1 and 2 are requested, and index 2
            // covers the last 10 GUIDs. The count is recomputed each time the paging loop returns
            // to this step.
            case ANIMAL_MILK_SETTINGS:
                int pages1 = (syncObject.animalGuids.size() / FullSyncHandler.BY_ANIMAL_PAGE_SIZE);
                if (pages1 == 0 && syncObject.animalGuids.size() > 0) {
                    pages1 = 1;
                }
                getAnimalMilkSetting(pages1, syncObject);
                break;
            // Adds the objectIds of the latest notifications to the GUID list so those animals are
            // fetched too. Success and error both continue to CHECK_IF_BULL, so a failed
            // notification request never stops the run.
            case GET_ANIMAL_GUID_NOTIFICATIONS:
                final SyncObject finalSyncObject = syncObject;
                NotificationsClient.getInstance()
                        .getLastNotifiactions(new ServiceCallback<List<NotificationObject>>(null) {
                            @Override
                            public void onSuccess(List<NotificationObject> object, Realm realm) {
                                // There is no duplicate check here, so a GUID already collected
                                // from events can appear twice and is then fetched twice.
                                for (NotificationObject syncObject : object) {
                                    finalSyncObject.animalGuids.add(syncObject.objectId);
                                }

                                sendMessage(CHECK_IF_BULL, finalSyncObject);
                            }

                            @Override
                            public void onError(int error) {
                                sendMessage(CHECK_IF_BULL, finalSyncObject);
                            }
                        });
                break;
            // Second half of the per-animal loop: fetches the full record for the GUID that
            // CHECK_IF_BULL just looked at (index animalIterator - 1) and goes back to
            // CHECK_IF_BULL.
            case ANIMAL_BY_GUID:
                new AnimalClient().getAnimal(newGetClientListener(() -> () -> sendMessage(Message.obtain(retryMessage)),
                        AnimalObject.class, syncObject, CHECK_IF_BULL),
                        syncObject.animalGuids.get(syncObject.animalIterator - 1));
                break;
            // Walks animalGuids one at a time. animalIterator is incremented before the request,
            // so it counts GUIDs started and index animalIterator - 1 is the current one. With
            // GUIDs a and b, a is checked at 1 and b at 2; at 2, which equals the size, the loop
            // ends at FINISH. A male result is stored by the callback, which returns here
            // directly; any other result goes on to ANIMAL_BY_GUID.
            case CHECK_IF_BULL:
                if (syncObject.animalGuids.size() > 0 && syncObject.animalIterator < syncObject.animalGuids.size()) {
                    syncObject.animalIterator++;
                    new MaleCalvesClient().getAnimal(newGetClientListener(() -> () -> sendMessage(Message.obtain(retryMessage)),
                            MaleOrFemaleAnimalObject.class, syncObject, ANIMAL_BY_GUID),
                            syncObject.animalGuids.get(syncObject.animalIterator - 1));
                    break;
                }
                sendMessage(FINISH, syncObject);
                break;
            // Ends every completed run, including one cut short by MIGRATIONS.
            case FINISH:
                AbstractClient.logFile(new Date(), "-- Timestamp finished", true);
                // The run's start time, not its finish time, becomes the new cutoff, so records
                // changed on the gateway while the run was in progress are fetched again next time
                // rather than missed.
                Preferences.setLastSyncTimestamp(startMs);
                mIsWorking = false;

                TestLoggerKt.logTime("Timestamp sync", System.currentTimeMillis() - startMs);

                // The listener is cleared so it fires once per run.
                if (mListener != null) {
                    mListener.onFinish();
                    mListener = null;
                }
                if (mWakeLock != null && mWakeLock.isHeld()) {
                    mWakeLock.release();
                    mWakeLock = null;
                }
                // When MIGRATIONS found outdated data, a full sync starts at once. Its completion
                // callback rebuilds the animal list if that list is showing in MainActivity, then
                // records the sync time.
                if (syncObject != null && syncObject.startFullSync) {
                    FullSyncHandler.getInstance().syncDataWithoutAsking(DelProTouchApplication.getInstance().getCurrentActivity(), () -> {
                        AppCompatActivity activity = DelProTouchApplication.getInstance().getCurrentActivity();
                        if (activity != null && activity instanceof MainActivity) {
                            Fragment fragment = ((MainActivity) activity).getSupportFragmentManager().findFragmentById(R.id.content_main_frame);
                            if (fragment instanceof AnimalListFragment) {
                                ((AnimalListFragment) fragment).recreateAllAnimalsList();
                            }
                        }
                        Preferences.setLastSync();
                    });
                } else {
                    CreateUpdateHandlerKt.checkStack();
                }
                break;
        }
    }

    /**
     * Requests one page of the milk-setting loop. The callback's whatNext is ANIMAL_MILK_SETTINGS
     * and it increments animalMilkIterator on a non-null success, so each page posts
     * ANIMAL_MILK_SETTINGS, which recomputes pages and calls back here for the next index. A skip
     * jumps to notifications.
     */
    private void getAnimalMilkSetting(int pages, SyncObject obj) {
        // The page index runs from 0 to pages inclusive, so pages + 1 requests are made. When the
        // GUID count is an exact multiple of the page size, or smaller than one page, the last
        // index starts at or past the end of the list, and its OR group gets no conditions.
        if (pages <= 0 || obj.animalMilkIterator > pages) {
            sendMessage(GET_ANIMAL_GUID_NOTIFICATIONS, obj);
            return;
        }

        // The connection-problem retry calls this method again for the same page directly, rather
        // than posting a message to the handler.
        new AnimalMilkSettingClient().getAnimalMilkSettings(newGetClientListener(() -> () -> getAnimalMilkSetting(pages, obj), AnimalMilkSettingObject.class, obj, ANIMAL_MILK_SETTINGS),
                prepareGroupedWhereConditionsForAnimalGuids(obj.animalGuids,
                        "Animal.ObjectGuid",
                        obj.animalMilkIterator,
                        FullSyncHandler.BY_ANIMAL_PAGE_SIZE)
        );
    }

    /**
     * Shorthand for the usual case, where results are always stored and never trigger a full sync.
     */
    private <T extends RealmObject & TimestampSyncObject> ServiceCallback<List<T>> newGetClientListener(final GetListener listener, Class<T> cl, SyncObject syncObject, int whatNext) {
        return newGetClientListener(listener, cl, syncObject, whatNext, false);
    }

    /**
     * Builds the callback that finishes one step and moves the chain on to whatNext. On success it
     * stores the rows, collects animal GUIDs for later steps and then sends whatNext. On a skip it
     * goes straight to whatNext, or to notifications for milk settings. On an error it stops the
     * run. When checkForFullSync is set, any
     * non-empty result ends the run at FINISH with startFullSync set, and nothing is stored.
     */
    private <T extends RealmObject & TimestampSyncObject> ServiceCallback<List<T>> newGetClientListener(final GetListener listener, Class<T> cl, SyncObject syncObject, int whatNext, boolean checkForFullSync) {
        return new ServiceCallback<List<T>>(null) {
            @Override
            public void onSuccess(List<T> object, Realm database) {
                // Any migration result means the local data is outdated and a full sync is needed
                if (checkForFullSync && object != null && object.size() != 0) {
                    syncObject.startFullSync = true;
                    sendMessage(FINISH, syncObject);
                } else {
                    if (object != null) {
                        // The Realm passed in is replaced by a default instance opened here. It is
                        // committed and closed at the end of this branch, or in the male-animal
                        // branch before that branch returns.
                        database = Realm.getDefaultInstance();
                        // Collected for the drug-usage step; the milk-setting page index advances
                        // only on a non-null result.
                        if (cl.equals(DiagnosesAndTreatmentEventObject.class)) {
                            syncObject.diagnosesAndTreatmentEventList.addAll((List) object);
                            Log.d("TimestampSync", "drug usage size: " + syncObject.diagnosesAndTreatmentEventList.size());
                        } else if (cl.equals(AnimalMilkSettingObject.class)) {
                            syncObject.animalMilkIterator++;
                        }
                        // Animal, herd and bull rows are not scanned for GUIDs. From every other
                        // type, each distinct animal GUID is added once, for the milk-setting and
                        // per-animal steps.
                        if (!cl.equals(AnimalObject.class) && !cl.equals(HerdObject.class) && !cl.equals(BullObject.class)) {
                            for (T obj : object) {
                                if (obj.getAnimalGuid() != null && !syncObject.animalGuids.contains(obj.getAnimalGuid())) {
                                    syncObject.animalGuids.add(obj.getAnimalGuid());
                                }
                            }
                        }

                        // A transaction already open on this Realm is reused rather than nested.
                        if (!database.isInTransaction()) {
                            database.beginTransaction();
                        }
                        // A male result is converted to an animal row, stored at once, and the
                        // chain goes back to CHECK_IF_BULL, skipping ANIMAL_BY_GUID. A female or
                        // empty result stores nothing here and continues to whatNext, which
                        // fetches the full record.
                        if (cl.equals(MaleOrFemaleAnimalObject.class)) {
                            if (object.size() > 0 && ((MaleOrFemaleAnimalObject) object.get(0)).realmGet$gender().equals("Male")) {
                                database.insertOrUpdate(((MaleOrFemaleAnimalObject) object.get(0)).toAnimal());
                                database.commitTransaction();
                                database.close();
                                sendMessage(CHECK_IF_BULL, syncObject);
                                return;
                            }
                        } else if (cl.equals(AnimalObject.class)) {
                            // Animals are stored only when they belong to a group being synced:
                            // all groups by default, otherwise the selected groups or the groups
                            // of the selected herds. An animal with no group is always stored. For
                            // groups G1 and G2, animals in G2 or with no group are stored, and one
                            // in G3 is not.
                            Realm finalDb = database;
                            new AnimalGroupProvider(database).getGroups(allGroups -> {
                                List<SyncSettingsObject> herdsToSync = Preferences.getSyncDataHerd();
                                List<SyncSettingsObject> groupsToSync = Preferences.getSyncDataGroup();
                                List<AnimalGroupObject> groups = allGroups;
                                if (groupsToSync.size() > 0) {
                                    groups = new AnimalGroupProvider(finalDb).getGroups(groupsToSync);
                                } else if (herdsToSync.size() > 0) {
                                    groups = new AnimalGroupProvider(finalDb).getGroupsForHerds(herdsToSync);
                                }

                                // The insert runs inside the group loop, so an animal with no
                                // group goes through insertOrUpdate once per group.
                                for (AnimalGroupObject group : groups) {
                                    for (T obj : object)
                                        if (((AnimalObject) obj).realmGet$group() == null
                                                || Objects.equals(((AnimalObject) obj).realmGet$group(), group.realmGet$key())) {
                                            finalDb.insertOrUpdate(obj);
                                        }
                                }
                            });
                        } else {
                            // All other types are written as returned, updating rows that already
                            // exist.
                            database.insertOrUpdate(object);
                        }
                        database.commitTransaction();
                        database.close();
                        Log.d("TimestampSync", cl.getSimpleName() + " size: " + object.size());
                    }
                    // A success with a null list stores nothing and still moves on.
                    sendMessage(whatNext, syncObject);
                }
            }

            @Override
            protected void onSkip(String errMsg) {
                // Skipping milk settings leaves the paging loop at once.
                sendMessage(cl.equals(AnimalMilkSettingObject.class) ? GET_ANIMAL_GUID_NOTIFICATIONS : whatNext, syncObject);
            }

            @Override
            public void onError(int error) {
                // An error ends the run: the busy flag is cleared and START is retried in 30
                // seconds. That retry builds a fresh SyncObject from the stored cutoff, which
                // FINISH has not advanced, so it starts over from MIGRATIONS.
                mIsWorking = false;
                sendEmptyMessageDelayed(START, 30 * 1000);
                // Only a connection problem shows the dialog. Its button runs the retry the step
                // supplied, which resends a copy of the failed step's message with the same
                // SyncObject, so a retry from the dialog resumes where the chain stopped.
                if (error == R.string.connection_problem) {
                    NoConnectionDialog.showNoConnectionDialog(DelProTouchApplication.getInstance().getCurrentActivity(), "Time Stamp", listener.connectionProblem());
                }

                if (mWakeLock != null && mWakeLock.isHeld()) {
                    mWakeLock.release();
                    mWakeLock = null;
                }
            }
        };
    }

    /**
     * Obtains a pooled message targeted at this handler, carrying the step code and the shared
     * SyncObject.
     */
    private void sendMessage(int what, SyncObject obj) {
        sendMessage(Message.obtain(this, what, obj));
    }

    /**
     * Ends a START that cannot go ahead; it neither sets nor clears mIsWorking and leaves the
     * stored cutoff unchanged.
     */
    private void stopWithoutSync() {
        TimestampDialog.close();
        if (mListener != null) {
            mListener.onFinish();
        }
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
            mWakeLock = null;
        }
    }

    /**
     * Callback for a caller waiting on a run, called when the run finishes or is refused.
     */
    public interface TimestampSyncListener {
        void onFinish();
    }

    /**
     * Supplies the retry action for a step's connection-problem dialog; each step passes a lambda
     * that returns another lambda, which resends its own message.
     */
    private interface GetListener {
        NoConnectionDialog.NoConnectionDialogListener connectionProblem();
    }

    /**
     * Per-run state shared by all steps; it is created in START and carried as the obj of every
     * later message.
     */
    private class SyncObject {
        /**
         * Cutoff date, formatted for every after-date request.
         */
        Date lastSync;
        List<DiagnosesAndTreatmentEventObject> diagnosesAndTreatmentEventList = new ArrayList<>();
        /**
         * Animal GUIDs gathered from event and setting rows, plus notification objectIds, used by
         * the milk-setting pages and the per-animal loop.
         */
        List<String> animalGuids = new ArrayList<>();
        /**
         * Index of the next milk-setting page.
         */
        int animalMilkIterator = 0;
        /**
         * Number of GUIDs the per-animal loop has started.
         */
        int animalIterator = 0;
        /**
         * Set when MIGRATIONS finds changes; FINISH then starts a full sync.
         */
        boolean startFullSync = false;
    }

    /**
     * Builds an OR of equality conditions on the given field for one page of GUIDs. The page
     * starts at iterator * pageSize and stops before that plus pageSize, capped at the list size.
     * With 7 GUIDs and page size 3, iterator 1 gives indexes 3 to 5, and iterator 2 gives only
     * index 6.
     */
    private QueryBuilder prepareGroupedWhereConditionsForAnimalGuids(List<String> animalGuids, String where, int iterator, int pageSize) {
        QueryBuilder builder = new QueryBuilder().startOr();
        int animalIterator = iterator * pageSize;
        int limit = animalIterator + pageSize;
        if (limit > animalGuids.size()) {
            limit = animalGuids.size();
        }
        while (animalIterator < limit) {
            String animalGuid = animalGuids.get(animalIterator);
            builder.addCondition(Condition.equal, where, animalGuid);
            animalIterator++;
        }
        return builder.endOr();
    }
}
