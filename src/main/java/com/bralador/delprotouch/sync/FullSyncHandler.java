/*
 * Downloads a full copy of farm data from the gateway into the local Realm database, as a chain of
 * Android Handler messages. Each step fetches one kind of data and then posts the code of the next
 * step. syncData or syncDataWithoutAsking checks the connection, shows the progress dialog, builds
 * the notification and takes a wake lock before posting START. START opens one Realm transaction
 * that stays open until FINISH commits and closes it. Animals fetched early are turned into paged
 * OR queries that the event loop and the per-animal steps reuse, so those animal steps must run
 * first.
 */
package com.bralador.delprotouch.sync;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.R;
import com.bralador.delprotouch.comm.AbstractClient;
import com.bralador.delprotouch.comm.clients.NotificationsClient;
import com.bralador.delprotouch.dataprovider.AbstractDataProvider;
import com.bralador.delprotouch.dataprovider.ActivityLevelDataProvider;
import com.bralador.delprotouch.dataprovider.AnimalActionSettingProvider;
import com.bralador.delprotouch.dataprovider.AnimalActivityProvider;
import com.bralador.delprotouch.dataprovider.AnimalDailyProvider;
import com.bralador.delprotouch.dataprovider.AnimalFeedDailyConsumptionProvider;
import com.bralador.delprotouch.dataprovider.AnimalGroupProvider;
import com.bralador.delprotouch.dataprovider.AnimalMilkSettingProvider;
import com.bralador.delprotouch.dataprovider.AnimalProvider;
import com.bralador.delprotouch.dataprovider.AnimalSelectionProvider;
import com.bralador.delprotouch.dataprovider.BcsDailyDataProvider;
import com.bralador.delprotouch.dataprovider.BreedingPersonProvider;
import com.bralador.delprotouch.dataprovider.BullProvider;
import com.bralador.delprotouch.dataprovider.CalvingEaseTypeProvider;
import com.bralador.delprotouch.dataprovider.CodeSetProvider;
import com.bralador.delprotouch.dataprovider.DiagnosisProvider;
import com.bralador.delprotouch.dataprovider.DrugParameterProvider;
import com.bralador.delprotouch.dataprovider.DrugProvider;
import com.bralador.delprotouch.dataprovider.EnumProvider;
import com.bralador.delprotouch.dataprovider.EventProvider;
import com.bralador.delprotouch.dataprovider.FarmProvider;
import com.bralador.delprotouch.dataprovider.FeedProvider;
import com.bralador.delprotouch.dataprovider.HealthEventDrugUsageProvider;
import com.bralador.delprotouch.dataprovider.HeatCodeProvider;
import com.bralador.delprotouch.dataprovider.HeatSignProvider;
import com.bralador.delprotouch.dataprovider.HerdProvider;
import com.bralador.delprotouch.dataprovider.PregCheckStatusDataProvider;
import com.bralador.delprotouch.dataprovider.SemenProvider;
import com.bralador.delprotouch.dataprovider.SortAnimalProvider;
import com.bralador.delprotouch.dataprovider.SortAreaProvider;
import com.bralador.delprotouch.dataprovider.TreatmentDrugUsageProvider;
import com.bralador.delprotouch.dataprovider.TreatmentProvider;
import com.bralador.delprotouch.dataprovider.UserProvider;
import com.bralador.delprotouch.dialog.NoConnectionDialog;
import com.bralador.delprotouch.dialog.SyncProgressDialog;
import com.bralador.delprotouch.model.AbortionEventObject;
import com.bralador.delprotouch.model.ActivityLevelDataObject;
import com.bralador.delprotouch.model.AnimalActionSettingObject;
import com.bralador.delprotouch.model.AnimalActivityObject;
import com.bralador.delprotouch.model.AnimalDailyObject;
import com.bralador.delprotouch.model.AnimalFeedDailyConsumptionObject;
import com.bralador.delprotouch.model.AnimalGroupObject;
import com.bralador.delprotouch.model.AnimalMilkSettingObject;
import com.bralador.delprotouch.model.AnimalNoteEventObject;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.model.AnimalSelectionObject;
import com.bralador.delprotouch.model.BCSEventObject;
import com.bralador.delprotouch.model.BcsDailyDataObject;
import com.bralador.delprotouch.model.BreedingPersonObject;
import com.bralador.delprotouch.model.BullObject;
import com.bralador.delprotouch.model.CalvingEaseTypeObject;
import com.bralador.delprotouch.model.CalvingEventObject;
import com.bralador.delprotouch.model.CodeSetObject;
import com.bralador.delprotouch.model.CullEventObject;
import com.bralador.delprotouch.model.DiagnosesAndTreatmentEventObject;
import com.bralador.delprotouch.model.DiagnosisObject;
import com.bralador.delprotouch.model.DrugObject;
import com.bralador.delprotouch.model.DrugParametersObject;
import com.bralador.delprotouch.model.DryOffEventObject;
import com.bralador.delprotouch.model.EnumObject;
import com.bralador.delprotouch.model.FarmObject;
import com.bralador.delprotouch.model.FeedObject;
import com.bralador.delprotouch.model.GroupChangeEventObject;
import com.bralador.delprotouch.model.HealthEventDrugUsageObject;
import com.bralador.delprotouch.model.HeatCodeObject;
import com.bralador.delprotouch.model.HeatEventObject;
import com.bralador.delprotouch.model.HeatSignObject;
import com.bralador.delprotouch.model.HerdObject;
import com.bralador.delprotouch.model.InseminationEventObject;
import com.bralador.delprotouch.model.PregCheckStatusObject;
import com.bralador.delprotouch.model.PregnancyCheckEventObject;
import com.bralador.delprotouch.model.SemenObject;
import com.bralador.delprotouch.model.SortAnimalObject;
import com.bralador.delprotouch.model.SortAreaObject;
import com.bralador.delprotouch.model.SyncSettingsObject;
import com.bralador.delprotouch.model.TreatmentDrugUsageObject;
import com.bralador.delprotouch.model.TreatmentObject;
import com.bralador.delprotouch.model.UserObject;
import com.bralador.delprotouch.model.enums.CodeSets;
import com.bralador.delprotouch.model.enums.Enums;
import com.bralador.delprotouch.model.enums.LactationSyncSettings;
import com.bralador.delprotouch.util.FarmConfiguration;
import com.bralador.delprotouch.util.NetworkUtil;
import com.bralador.delprotouch.util.Preferences;
import com.bralador.delprotouch.util.SimpleDialog;
import com.bralador.delprotouch.util.TestLoggerKt;
import com.bralador.gatewaycom.builder.Condition;
import com.bralador.gatewaycom.builder.QueryBuilder;
import com.bralador.gatewaycom.main.GatewayClientMain;
import com.bralador.gatewaycom.vo.VO;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

/**
 * A single shared Handler drives the whole sync. Every step runs in handleMessage on this
 * handler's looper, so the provider callbacks and the shared fields are used one step at a time.
 * Each callback posts or calls the next step only after its own data has been written into mRealm.
 */
public class FullSyncHandler extends Handler {

    /**
     * Created lazily by getInstance. Handler's no-argument constructor binds to the Looper of the
     * thread that first calls getInstance, so every later message runs on that thread.
     */
    public static FullSyncHandler instance;
    /**
     * Message codes for the steps. Their numbers do not give the run order: for example
     * ANIMAL_GROUPS goes on to MALE_CALF (46) and then ANIMALS, and ENUMS goes to HEAT_CODES
     * before HEAT_SIGNS. Each step's callback names the code that follows it.
     */
    private static final int START = 0;
    private static final int FARM = 1;
    private static final int USERS = START + 2;
    private static final int HERDS = START + 3;
    private static final int ANIMAL_GROUPS = START + 4;
    private static final int ANIMALS = START + 5;
    private static final int CODE_SETS = START + 6;
    private static final int ENUMS = START + 7;
    private static final int HEAT_SIGNS = START + 8;
    private static final int HEAT_CODES = START + 9;
    private static final int BULLS = START + 10;
    private static final int SEMENS = START + 11;
    private static final int PREPARE_LOOP = START + 12;
    private static final int LOOP_ITERATOR = START + 13;
    private static final int HEAT_EVENTS = START + 14;
    private static final int INSEMINATION_EVENTS = START + 15;
    private static final int DRY_OFF_EVENTS = START + 16;
    private static final int ABORTION_EVENTS = START + 17;
    private static final int PREGNANCY_CHECK_EVENTS = START + 18;
    private static final int CULL_EVENTS = START + 19;
    private static final int GROUP_CHANGE_EVENTS = START + 20;
    private static final int NOTE_EVENTS = START + 21;
    private static final int CALVING_EVENTS = START + 22;
    private static final int DIAGNOSES_AND_TREATMENT_EVENTS = START + 23;
    private static final int BCS_EVENT = START + 24;
    private static final int DIAGNOSIS = START + 25;
    private static final int TREATMENTS = START + 26;
    private static final int DRUGS = START + 27;
    private static final int DRUG_PARAMETERS = START + 28;
    private static final int TREATMENT_DRUG_USAGES = START + 29;
    private static final int HEALTH_EVENT_DRUG_USAGES = START + 30;
    private static final int ANIMAL_ACTION_SETTINGS = START + 31;
    private static final int SORT_ANIMAL = START + 32;
    private static final int ANIMAL_MILK_SETTINGS = START + 33;
    private static final int BCS_DATA = START + 34;
    private static final int BREEDING_PERSON = START + 35;
    private static final int ANIMAL_DAILY = START + 36;
    private static final int SORT_AREAS = START + 37;
    private static final int ANIMAL_ACTIVITIES = START + 38;
    private static final int ACTIVITY_LEVEL_DATA = START + 39;
    private static final int CALVING_EASE_TYPE = START + 40;
    private static final int ANIMAL_FEED_DAILY_CONSUMPTION = START + 41;
    private static final int FEED = START + 42;
    private static final int ANIMAL_SELECTION = START + 43;
    private static final int PREG_CHECK_STATUS = START + 44;
    /**
     * Commits the transaction and tears down all sync state. It is reached from PREG_CHECK_STATUS,
     * or straight from the feed-consumption step when the farm has no feeding.
     */
    private static final int FINISH = START + 45;
    /**
     * Fetches male calves before the regular animal step, so they are also in mAnimalList when the
     * per-animal queries are built.
     */
    private static final int MALE_CALF = START + 46;

    /**
     * How many animals getAnimals puts into one OR query. For example, 650 animals give pages of
     * 300, 300 and 50, so three queries go into each query list.
     */
    public static int BY_ANIMAL_PAGE_SIZE = 100;
    private static int PAGE_SIZE = 300;
    /**
     * Page sizes for the drug-parameter and health-event-drug-usage requests. The number of the
     * last page is the list size divided by these values, using integer division.
     */
    private static int DRUG_PARAMETERS_PAGE_SIZE = 300;
    private static int HEALTH_EVENT_DRUG_USAGE_PAGE_SIZE = 300;

    /**
     * Start time of the running sync, used only for the total passed to TestLoggerKt.logTime at
     * FINISH.
     */
    private static long startMs;

    /**
     * One Realm instance for the whole sync. START opens it and begins a transaction, every
     * provider writes through it, and FINISH commits and closes it. The count queries in the
     * callbacks therefore see rows that are not yet committed.
     */
    private Realm mRealm;
    /**
     * Set when the gateway check succeeds. FINISH uses it for the total time and saves it as the
     * last-sync and last-one-day-sync timestamps.
     */
    private long mStartSyncTime;

    /**
     * Time in milliseconds added up over all pages of each paged step. addSummary turns each total
     * into seconds once its step ends. START sets all of these back to zero.
     */
    private long mAnimalSettingsTime;
    private long mSortAnimalsTime;
    private long mAnimalMilkSettingsTime;
    private long mAnimalDailyTime;
    private long mHeatEventsTime;
    private long mInseminationEventsTime;
    private long mDryOffEventsTime;
    private long mAbortionEventsTime;
    private long mPregnancyCheckEventsTime;
    private long mCullEventsTime;
    private long mGroupEventsTime;
    private long mNotesEventTime;
    private long mCalvingEventTime;
    private long mDiagnosesAndTreatmentEventsTime;
    private long mBCSEventTime;
    private long mDrugParametersTime;
    private long mHealthEventDrugUsagesTime;
    private long mBcsDailyDatasTime;

    /**
     * Paged OR queries built by getAnimals, one entry per page of PAGE_SIZE animals. This list
     * asks for active action settings, matching each animal's milk-setting animal id with Active
     * equal to true.
     */
    private List<QueryBuilder> mAnimalActionSettingsQueries = new ArrayList<>();
    /**
     * Daily records dated within the last seven days, matched on the Date field. AnimalDaily uses
     * this list.
     */
    private List<QueryBuilder> mAnimal7DaysQueries = new ArrayList<>();
    /**
     * Records whose DateAndTime falls within the last seven days. BCS daily data uses this list.
     */
    private List<QueryBuilder> mAnimal7DaysTimeQueries = new ArrayList<>();
    /**
     * Holds only non-male animals (gender set and not "Male"), matched on Animal.ObjectId.
     * AnimalMilkSetting uses this list.
     */
    private List<QueryBuilder> mAnimalIdQueries = new ArrayList<>();
    /**
     * Non-male animals matched through AnimalMilkSetting.Animal.ObjectId. The sort-animal step
     * uses this list.
     */
    private List<QueryBuilder> mSortAnimalIdQueries = new ArrayList<>();
    /**
     * Drives the event loop: each entry is one page. Each animal adds a condition that
     * LactationNumber is at least the lowest lactation to download.
     */
    private List<QueryBuilder> mEventQueries = new ArrayList<>();
    /**
     * Same as mEventQueries, but tests NewLactationNumber; used only for abortion events.
     */
    private List<QueryBuilder> mAbortionEventQueries = new ArrayList<>();

    /**
     * The notification manager and builder are set just before START. Every progress update
     * reposts notification id 123, and FINISH cancels that id.
     */
    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;
    /**
     * Told once, at FINISH, after the transaction is committed and the dialog is dismissed.
     */
    private SyncDataHelperListener mListener;
    private SyncProgressDialog mDialog;

    /**
     * Progress units for the whole run after PREPARE_LOOP recomputes it. Until then the dialog
     * runs on a scale of 100, set at START.
     */
    private int mMaxProgressSize;
    /**
     * Units completed so far on the dialog's current scale. The incrementProgress overloads raise
     * it, and PREPARE_LOOP rescales it.
     */
    private double mProgress;
    /**
     * Progress share per animal group, 30 divided by the number of stored groups. For example, 5
     * groups give 6 per group. If the group preferences select fewer groups, the animal step adds
     * less than 30 in total.
     */
    private double mFirstProgressConst;

    private Context mContext;

    /**
     * Lines of the form "<category> size: <n> time: <s>s", one per finished step. FINISH logs the
     * list and then clears it.
     */
    private List<String> mSummaryList = new ArrayList<>();
    /**
     * Guards against starting a second run. It is set at the start of syncData and
     * syncDataWithoutAsking, and cleared on each path that gives up, at FINISH and in cancelSync.
     */
    private boolean mIsWorking;

    /**
     * Keeps the CPU awake while the message chain runs with the screen off. It is released at
     * FINISH or in cancelSync.
     */
    private PowerManager.WakeLock mWakeLock;

    /**
     * Returns the one shared handler, creating it the first time it is called.
     */
    public static FullSyncHandler getInstance() {
        if (instance == null) {
            instance = new FullSyncHandler();
        }
        return instance;
    }

    private FullSyncHandler() {

    }

    public boolean isWorking() {
        return mIsWorking;
    }

    /**
     * Filled during a run: animals from the male-calf and animal steps, drugs whose default
     * parameter ids are fetched later, and diagnosis/treatment events whose keys page the
     * health-event drug usage requests. START and FINISH clear all three.
     */
    private List<AnimalObject> mAnimalList = new ArrayList<>();
    private List<DrugObject> mDrugList = new ArrayList<>();
    private List<DiagnosesAndTreatmentEventObject> mDiagnosesAndTreatmentList = new ArrayList<>();

    /**
     * Returns the keys of one page of the list. requestNumber is zero-based. For example, 650
     * events with pageSize 300 give 300 keys for page 0 and 1, 50 keys for page 2, and an empty
     * list for any later page.
     */
    public static List<Integer> prepareDiagnosisAndTreatmentPagedIds(List<DiagnosesAndTreatmentEventObject> list, int requestNumber, int pageSize) {
        List<Integer> result = new ArrayList<>();
        int startPosition = requestNumber * pageSize;
        // count is the exclusive end index, capped at the list size so the last page can be short.
        int count = pageSize + startPosition;
        if (count > list.size()) {
            count = list.size();
        }
        for (int i = startPosition; i < count; i++) {
            result.add(list.get(i).realmGet$key());
        }
        return result;
    }

    /**
     * Runs one sync step for the message code in msg.what. The event-loop codes carry the current
     * page index in msg.obj. Each step finishes by posting the next code, so only one step is in
     * progress at a time.
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case START:
                // syncData has already acquired the lock, so a new one is created here only when
                // it is missing or not held.
                if (mWakeLock == null || !mWakeLock.isHeld()) {
                    PowerManager pm = (PowerManager) DelProTouchApplication.getInstance().getSystemService(Context.POWER_SERVICE);
                    if (pm != null) {
                        mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "FullSyncLock");
                        mWakeLock.acquire();
                    }
                }
                startMs = System.currentTimeMillis();
                mProgress = 0;
                // Every provider writes into this one open transaction. Nothing is committed until
                // FINISH, so data already downloaded stays uncommitted until the sync ends.
                mRealm = Realm.getDefaultInstance();
                mRealm.beginTransaction();
                // Clears what a previous run left behind, so pages and lists are not added twice
                // when this handler is reused.
                mAnimalList.clear();
                mDrugList.clear();
                mDiagnosesAndTreatmentList.clear();
                mAnimalActionSettingsQueries.clear();
                mAnimal7DaysQueries.clear();
                mAnimal7DaysTimeQueries.clear();
                mAnimalIdQueries.clear();
                mSortAnimalIdQueries.clear();
                mEventQueries.clear();
                mAbortionEventQueries.clear();
                mAnimalSettingsTime = mSortAnimalsTime = mAnimalMilkSettingsTime = mAnimalDailyTime = 0;
                mHeatEventsTime = mInseminationEventsTime = mDryOffEventsTime = mAbortionEventsTime = 0;
                mPregnancyCheckEventsTime = mCullEventsTime = mGroupEventsTime = mNotesEventTime = 0;
                mCalvingEventTime = mDiagnosesAndTreatmentEventsTime = mBCSEventTime = 0;
                mDrugParametersTime = mHealthEventDrugUsagesTime = mBcsDailyDatasTime = 0;
                // Early steps measure progress on a scale of 100 until PREPARE_LOOP knows the real
                // amount of work.
                mDialog.startProgress(100);
                sendEmptyMessage(FARM);
                break;
            case FARM:
                getFarm();
                break;
            case USERS:
                getUsers();
                break;
            case HERDS:
                getHerds();
                break;
            case ANIMAL_GROUPS:
                getAnimalGroups();
                break;
            case ANIMALS:
                // Starts from all stored groups. A group selection saved in preferences takes
                // priority over a herd selection, and with neither saved every group is used.
                // getAnimals then walks the chosen groups starting at index 0.
                new AnimalGroupProvider(mRealm).getGroups(groups -> {
                    List<SyncSettingsObject> herdList = Preferences.getSyncDataHerd();
                    List<SyncSettingsObject> groupList = Preferences.getSyncDataGroup();
                    if (groupList.size() > 0) {
                        groups = new AnimalGroupProvider(mRealm).getGroups(groupList);
                    } else if (herdList.size() > 0) {
                        groups = new AnimalGroupProvider(mRealm).getGroupsForHerds(herdList);
                    }
                    getAnimals(groups, 0, System.currentTimeMillis());
                });
                break;
            case CODE_SETS:
                // Both steps walk every value of their enum, starting at index 0. The timestamp
                // passed in measures the whole step.
                getCodeSets(0, System.currentTimeMillis());
                break;
            case ENUMS:
                getEnum(0, System.currentTimeMillis());
                break;
            case HEAT_SIGNS:
                getHeatSigns();
                break;
            case HEAT_CODES:
                getHeatCodes();
                break;
            case BULLS:
                getBulls();
                break;
            case SEMENS:
                getSemens();
                break;
            case PREPARE_LOOP:
                // Counts the progress units left. Each event page costs 10, and each query page in
                // every list costs 1, so event pages are counted again by mEventQueries.size().
                // The fixed 17 covers the single-request steps.
                mMaxProgressSize = mEventQueries.size() * 10;

                mMaxProgressSize += mAnimalActionSettingsQueries.size();
                mMaxProgressSize += mAnimal7DaysQueries.size();
                mMaxProgressSize += mAnimal7DaysTimeQueries.size();
                mMaxProgressSize += mAnimalIdQueries.size();
                mMaxProgressSize += mSortAnimalIdQueries.size();

                mMaxProgressSize += mEventQueries.size();
                mMaxProgressSize += mAbortionEventQueries.size();
                mMaxProgressSize += 17;//single events count
                // Adds about 1 percent spare, and at least 1 unit. For example, 51 units give 0
                // extra from the 1 percent, so 1 is added and the total is 52.
                int one = (int) (mMaxProgressSize * 0.01);
                mMaxProgressSize += one == 0 ? 1 : one;
                // Rescales so that progress already made keeps its share. For example, with 52
                // units and mProgress at 40 out of 100, sum is 0.4. The new maximum is (int)(52 +
                // 20.8) = 72, and mProgress becomes 28.8, which is still 40 percent.
                double sum = mProgress / 100;
                mMaxProgressSize = (int) (mMaxProgressSize + mMaxProgressSize * (sum));
                mProgress = mMaxProgressSize * (sum);

                mDialog.startProgress(mMaxProgressSize);
                mDialog.setProgress(mProgress);

                // The position starts at -1 because LOOP_ITERATOR adds 1 before use, so the first
                // page handled is 0.
                sendMessage(Message.obtain(this, LOOP_ITERATOR, -1));
                break;
            case LOOP_ITERATOR:
                // Each message moves to the next event page. A page runs all event types from heat
                // to BCS, and BCS_EVENT posts LOOP_ITERATOR again with the same page index.
                int position = (int) msg.obj;
                position++;
                if (position < mEventQueries.size()) {
                    sendMessage(Message.obtain(this, HEAT_EVENTS, position));
                } else {
                    // After the last page, logs one summary line per event type. Each line uses
                    // the row count of the whole table and the time added up over all pages.
                    long newSize = mRealm.where(HeatEventObject.class).count();
                    addSummary(mHeatEventsTime, (int) newSize, "Heat Events");

                    newSize = mRealm.where(InseminationEventObject.class).count();
                    addSummary(mInseminationEventsTime, (int) newSize, "Insemination Events");

                    newSize = mRealm.where(DryOffEventObject.class).count();
                    addSummary(mDryOffEventsTime, (int) newSize, "Dry Off Events");

                    newSize = mRealm.where(AbortionEventObject.class).count();
                    addSummary(mAbortionEventsTime, (int) newSize, "Abortion Events");

                    newSize = mRealm.where(PregnancyCheckEventObject.class).count();
                    addSummary(mPregnancyCheckEventsTime, (int) newSize, "Pregnancy Check Events");

                    newSize = mRealm.where(CullEventObject.class).count();
                    addSummary(mCullEventsTime, (int) newSize, "Cull Events");

                    newSize = mRealm.where(GroupChangeEventObject.class).count();
                    addSummary(mGroupEventsTime, (int) newSize, "Group Change Events");

                    newSize = mRealm.where(AnimalNoteEventObject.class).count();
                    addSummary(mNotesEventTime, (int) newSize, "Note Events");

                    newSize = mRealm.where(CalvingEventObject.class).count();
                    addSummary(mCalvingEventTime, (int) newSize, "Calving Events");

                    newSize = mRealm.where(DiagnosesAndTreatmentEventObject.class).count();
                    addSummary(mDiagnosesAndTreatmentEventsTime, (int) newSize, "Diagnoses/Treatment Events");

                    newSize = mRealm.where(BCSEventObject.class).count();
                    addSummary(mBCSEventTime, (int) newSize, "BCS Events");
                    Log.d("EventsSummary", mSummaryList.toString());
                    sendEmptyMessage(DIAGNOSIS);
                }
                break;
            case HEAT_EVENTS:
                getHeatEvents((Integer) msg.obj);
                break;
            case INSEMINATION_EVENTS:
                getInseminationEvent((Integer) msg.obj);
                break;
            case DRY_OFF_EVENTS:
                getDryOffEvent((Integer) msg.obj);
                break;
            case ABORTION_EVENTS:
                getAbortionEvent((Integer) msg.obj);
                break;
            case PREGNANCY_CHECK_EVENTS:
                getPregnancyCheckEvent((Integer) msg.obj);
                break;
            case CULL_EVENTS:
                getCullEvent((Integer) msg.obj);
                break;
            case GROUP_CHANGE_EVENTS:
                getGroupChangeEvent((Integer) msg.obj);
                break;
            case NOTE_EVENTS:
                getNoteEvent((Integer) msg.obj);
                break;
            case CALVING_EVENTS:
                getCalvingEvent((Integer) msg.obj);
                break;
            case DIAGNOSES_AND_TREATMENT_EVENTS:
                getDiagnosesAndTreatmentEvent((Integer) msg.obj);
                break;
            case BCS_EVENT:
                getBCSEvent((Integer) msg.obj);
                break;
            case DIAGNOSIS:
                getDiagnosis();
                break;
            case TREATMENTS:
                getTreatment();
                break;
            case DRUGS:
                getDrug();
                break;
            case DRUG_PARAMETERS:
                // Gathers the default parameter id of every downloaded drug. The last page number
                // is the count divided by the page size, so 650 ids give pages 0 to 2. An exact
                // multiple such as 600 also gives pages 0 to 2.
                List<Integer> parameterIds = new ArrayList<>();
                for (DrugObject drug : mDrugList) {
                    parameterIds.add(drug.getDefaultParameters());
                }
                getDrugParameter(parameterIds, 0, parameterIds.size() / DRUG_PARAMETERS_PAGE_SIZE);
                break;
            case TREATMENT_DRUG_USAGES:
                getTreatmentDrugUsage();
                break;
            case HEALTH_EVENT_DRUG_USAGES:
                // Pages through the stored diagnosis/treatment events in the same way, from page 0
                // up to size divided by 300.
                getHealthEventDrugUsage(0, mDiagnosesAndTreatmentList.size() / HEALTH_EVENT_DRUG_USAGE_PAGE_SIZE);
                break;
            case ANIMAL_ACTION_SETTINGS:
                getAnimalActionSettings(0);
                break;
            case SORT_ANIMAL:
                getSortAnimal(0);
                break;
            case ANIMAL_MILK_SETTINGS:
                getAnimalMilkSetting(0);
                break;
            case BCS_DATA:
                getBSCData(0);
                break;
            case BREEDING_PERSON:
                getBreedingPerson();
                break;
            case ANIMAL_DAILY:
                getAnimalDaily(0);
                break;
            case SORT_AREAS:
                getSortAreas();
                break;
            case ANIMAL_ACTIVITIES:
                getAnimalActivities();
                break;
            case ACTIVITY_LEVEL_DATA:
                getActivityLevelData();
                break;
            case CALVING_EASE_TYPE:
                getCalvingEaseTypes();
                break;
            case ANIMAL_FEED_DAILY_CONSUMPTION:
                getAnimalFeedDailyConsumption();
                break;
            case FEED:
                getFeed();
                break;
            case ANIMAL_SELECTION:
                getAnimalSelection();
                break;
            case PREG_CHECK_STATUS:
                getPregCheckStatus();
                break;
            case FINISH:
                // Moves the bar to full and then removes the progress notification.
                incrementToFullProgress();

                mNotifyManager.cancel(123);

                // Commits everything written since START in one step and closes the instance.
                // mRealm must not be used again until the next START.
                mRealm.commitTransaction();
                mRealm.close();

                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                    mDialog = null;
                }
                // The listener is called after the commit, so it can read the new data.
                mListener.onSyncFinished();
                long l = System.currentTimeMillis() - mStartSyncTime;
                mSummaryList.add("All sync time: " + l / 1000);
                Log.i("EventData", "All sync time: " + l);
                mAnimalList.clear();
                mDrugList.clear();
                mDiagnosesAndTreatmentList.clear();
                mIsWorking = false;
                Log.i("SyncSummary", mSummaryList.toString());
                mSummaryList.clear();
                if (mWakeLock != null && mWakeLock.isHeld()) {
                    mWakeLock.release();
                    mWakeLock = null;
                }
                // Both timestamps record when the gateway check succeeded, not when the sync
                // ended.
                Preferences.setLastSyncTimestamp(mStartSyncTime);
                Preferences.setLastOneDaySync(mStartSyncTime);
                // Only calls TimestampSyncHandler.getInstance(); nothing else is called on that
                // handler here.
                TimestampSyncHandler.getInstance();
                // Once the new data is stored, starts fetching notifications from the
                // notifications client.
                NotificationsClient.getInstance().getFirstNotification();
                TestLoggerKt.logTime("FullSync", System.currentTimeMillis() - startMs);
                break;
            case MALE_CALF:
                // Picks groups by the same rules as the ANIMALS step: saved groups first, then
                // saved herds, otherwise every stored group.
                new AnimalGroupProvider(mRealm).getGroups(groups -> {
                    List<SyncSettingsObject> herdList = Preferences.getSyncDataHerd();
                    List<SyncSettingsObject> groupList = Preferences.getSyncDataGroup();
                    if (groupList.size() > 0) {
                        groups = new AnimalGroupProvider(mRealm).getGroups(groupList);
                    } else if (herdList.size() > 0) {
                        groups = new AnimalGroupProvider(mRealm).getGroupsForHerds(herdList);
                    }
                    getMaleCalf(groups, 0, System.currentTimeMillis());
                });
                break;
        }
    }

    /**
     * Posts the next event type for the same page index.
     */
    private void sendLoopMessage(int what, int position) {
        sendMessage(Message.obtain(this, what, position));
    }

    /**
     * Marks the sync as stopped. It changes only the notification text, the wake lock and the busy
     * flag.
     */
    public void cancelSync() {
        if (mBuilder != null) {
            mBuilder.setContentText("Download canceled").setProgress(0, 0, false);
            mNotifyManager.notify(123, mBuilder.build());
        }
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
            mWakeLock = null;
        }
        mIsWorking = false;
    }

    /**
     * Implemented by callers that need to know when a full sync has been committed.
     */
    public interface SyncDataHelperListener {
        void onSyncFinished();
    }

    /**
     * Lets the caller act when the user confirms the sync. onAccept runs just before the gateway
     * check.
     */
    public interface SyncDataDialogListener {
        void onAccept();

        void onSaveAddress(boolean isSave);
    }

    /**
     * Starts a full sync without an access-point listener.
     */
    public void syncData(Context context,
                         SyncDataHelperListener listener
    ) {
        syncData(context, listener, null);
    }

    /**
     * Asks the user to confirm before syncing. The run starts only if Wi-Fi is on, no other sync
     * is busy and the gateway can be reached. Each path that gives up clears mIsWorking, so a
     * later call can try again.
     */
    public void syncData(Context context,
                         SyncDataHelperListener listener,
                         SyncDataDialogListener accessPointUrlListener
    ) {
        // A second call while a run is busy, or while the confirmation dialog is open, returns at
        // once.
        if (!mIsWorking) {
            mIsWorking = true;
        } else {
            return;
        }
        mContext = context;
        mListener = listener;

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(R.string.info_before_sync);
        builder.setPositiveButton(R.string.continue_lbl, (dialog, which) -> {
            // Checks for Wi-Fi specifically, not just any network. Without it, the user gets a
            // dialog whose retry action calls syncData again with the same arguments.
            boolean isConnected = NetworkUtil.isConnectedToWiFi(context);
            if (!isConnected) {
                mIsWorking = false;
                NoConnectionDialog.showNoConnectionDialog(context, "Full sync", () -> syncData(context, listener, accessPointUrlListener));
                return;
            }
            // Refuses to start while a timestamp, daily or animal full sync is running. Each of
            // these cases shows its own message.
            if (TimestampSyncHandler.getInstance().isWorking()) {
                mIsWorking = false;
                SimpleDialog.showMessage(R.string.timestamp_sync_is_working, context);
            } else if (Objects.requireNonNull(DailySync.Companion.getInstance()).isWorking()) {
                mIsWorking = false;
                SimpleDialog.showMessage(R.string.daily_sync_is_working, context);
            } else if (AnimalFullSyncHandler.getInstance().isWorking()) {
                SimpleDialog.showMessage(R.string.some_other_sync_is_working, context);
                mIsWorking = false;
            } else {
                if (accessPointUrlListener != null) {
                    accessPointUrlListener.onAccept();
                }
                NetworkUtil.checkGatewayConnection(context, (hasGatewayConnection, address, login, password) -> {
                    if (hasGatewayConnection) {
                        // The progress dialog cannot be cancelled, so the user cannot dismiss it
                        // while the transaction is open. The notification, the wake lock and the
                        // start time are all set before START is posted, because every step uses
                        // them.
                        mStartSyncTime = System.currentTimeMillis();
                        mDialog = SyncProgressDialog.newInstance(mContext);
                        mDialog.setCancelable(false);
                        mDialog.show();
                        mBuilder = new NotificationCompat.Builder(mContext);
                        mBuilder.setContentTitle("DelPro Sync")
                                .setContentText("Download in progress")
                                .setSmallIcon(R.mipmap.ic_launcher);
                        mNotifyManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                        mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "FullSyncLock");
                        mWakeLock.acquire();
                        sendEmptyMessage(START);
                    } else {
                        mIsWorking = false;
                        NoConnectionDialog.showNoConnectionDialog(
                                context,
                                "Full sync",
                                () -> syncData(context, listener, accessPointUrlListener)
                        );
                    }
                });
            }
        });
        // Cancelling or dismissing the confirmation dialog releases the busy flag.
        builder.setNegativeButton(R.string.cancel_lbl, (dialog, which) -> {
            mIsWorking = false;
        });
        builder.setOnCancelListener(dialog -> {
            mIsWorking = false;
        });
        builder.show();
    }

    /**
     * Starts a full sync without the confirmation dialog or the Wi-Fi check. It still refuses
     * while a timestamp sync or this sync is busy. If the gateway cannot be reached it just clears
     * the flag and shows nothing.
     */
    void syncDataWithoutAsking(Context context,
                               SyncDataHelperListener listener
    ) {
        if (TimestampSyncHandler.getInstance().isWorking() || mIsWorking) {
            return;
        } else {
            mIsWorking = true;
        }

        mContext = context;
        mListener = listener;

        NetworkUtil.checkGatewayConnection(context, (hasGatewayConnection, address, login, password) -> {
            if (hasGatewayConnection) {
                mStartSyncTime = System.currentTimeMillis();
                // Attaches the progress dialog to the application's current activity, not to the
                // given context.
                mDialog = SyncProgressDialog.newInstance(DelProTouchApplication.getInstance().getCurrentActivity());
                mDialog.setCancelable(false);
                mDialog.show();
                mBuilder = new NotificationCompat.Builder(mContext);
                mBuilder.setContentTitle("DelPro Sync")
                        .setContentText("Download in progress")
                        .setSmallIcon(R.mipmap.ic_launcher);
                mNotifyManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "FullSyncLock");
                mWakeLock.acquire();
                sendEmptyMessage(START);
            } else {
                mIsWorking = false;
            }
        });
    }

    /**
     * Turns milliseconds into whole seconds using integer division, so 2500 ms is shown as 2s.
     */
    private void addSummary(long time, int count, String category) {
        time = time / 1000;
        mSummaryList.add(category + " size: " + count + " time: " + time + "s");
    }

    /**
     * Sets progress to the current maximum, then shows a full notification bar.
     */
    private void incrementToFullProgress() {
        mProgress = mMaxProgressSize;
        mDialog.setFullProgress();
        mBuilder.setProgress(100, 100, false);
        mNotifyManager.notify(123, mBuilder.build());
    }

    /**
     * Adds one unit. The notification bar is scaled to 100 and takes its value from the dialog's
     * current progress, not from mProgress directly.
     */
    private void incrementProgress() {
        mProgress++;
        mDialog.setProgress(mProgress);
        mBuilder.setProgress(100, mDialog.getCurrentProgress(), false);
        mNotifyManager.notify(123, mBuilder.build());
    }

    /**
     * Adds a fractional amount, such as mFirstProgressConst for each animal group.
     */
    private void incrementProgress(double count) {
        mProgress += count;
        mDialog.setProgress(mProgress);
        mBuilder.setProgress(100, mDialog.getCurrentProgress(), false);
        mNotifyManager.notify(123, mBuilder.build());
    }

    /**
     * Downloads the farm record. Only the first returned farm's guid, name and DDM version are
     * saved to preferences. With no farms, the preferences stay as they were, and the step still
     * moves on to users.
     */
    private void getFarm() {
        mDialog.changeStepName(R.string.farm_step);
        long startTime = System.currentTimeMillis();
        new FarmProvider(mRealm).getFromGateway(farms -> {
            if (farms.size() > 0) {
                Preferences.setFarmGuid(farms.get(0).realmGet$farmGuid());
                Preferences.setFarmName(farms.get(0).realmGet$name());
                Preferences.setDdmVersion(farms.get(0).realmGet$DDMVersion());
            }
            long newSize = mRealm.where(FarmObject.class).count();
            incrementProgress();
            addSummary(System.currentTimeMillis() - startTime, (int) newSize, "Farms");
            sendEmptyMessage(USERS);
        }, mDialog);
    }

    /**
     * Each single-request step follows the same pattern: show the step name, call the provider
     * once, count the stored rows, add the summary line and progress, then post the next code.
     */
    private void getUsers() {
        long startTime = System.currentTimeMillis();
        mDialog.changeStepName(R.string.users_step);
        new UserProvider(mRealm).getFormGateway(val -> {
            long newSize = mRealm.where(UserObject.class).count();
            addSummary(System.currentTimeMillis() - startTime, (int) newSize, "Users");
            incrementProgress();
            sendEmptyMessage(HERDS);
        }, mDialog);
    }

    private void getHerds() {
        long startTime = System.currentTimeMillis();
        mDialog.changeStepName(R.string.herds_step);
        new HerdProvider(mRealm).getFromGateway(val -> {
            long newSize = mRealm.where(HerdObject.class).count();
            addSummary(System.currentTimeMillis() - startTime, (int) newSize, "Herds");
            incrementProgress();
            sendEmptyMessage(ANIMAL_GROUPS);
        }, mDialog);
    }

    /**
     * Downloads the groups. Their count sets the per-group progress share used by the male-calf
     * and animal steps, and the next step is MALE_CALF.
     */
    private void getAnimalGroups() {
        long startTime = System.currentTimeMillis();
        mDialog.changeStepName(R.string.animal_groups_step);
        new AnimalGroupProvider(mRealm).getFromGateway(val -> {
            long newSize = mRealm.where(AnimalGroupObject.class).count();
            addSummary(System.currentTimeMillis() - startTime, (int) newSize, "Animal Groups");
            incrementProgress();
            mFirstProgressConst = 30d / newSize;
            sendEmptyMessage(MALE_CALF);
        }, mDialog);
    }

    /**
     * Fetches animals one group at a time. Each callback calls this method again with counter + 1,
     * so requests go out one after another. When every group is done, the gathered animals are
     * turned into the paged query lists.
     */
    private void getAnimals(List<AnimalGroupObject> groups, int counter, long startTime) {
        if (counter < groups.size()) {
            long requestStartTime = System.currentTimeMillis();
            mDialog.changeStepName(DelProTouchApplication.getInstance().getString(R.string.animals_step, groups.get(counter).getNumber()));
            new AnimalProvider(mRealm).getFromGateway(groups.get(counter), val -> {
                // Adds to the male calves already in the list, so the queries built below cover
                // both.
                mAnimalList.addAll(val);
                Log.d("FullSync", "get animal: " + (System.currentTimeMillis() - requestStartTime) / 1000);
                getAnimals(groups, counter + 1, startTime);
                incrementProgress(mFirstProgressConst);
            }, mDialog);
        } else {
            long newSize;
            // Sets the limit to seven days before now, for the Date and DateAndTime filters.
            Calendar instance = Calendar.getInstance();
            instance.add(Calendar.DAY_OF_MONTH, -7);

            QueryBuilder tmpActionQuery = null;
            QueryBuilder tmpAnimal7DaysQuery = null;
            QueryBuilder tmpAnimal7DaysTimeQuery = null;
            QueryBuilder tmpAnimalIdQuery = null;
            QueryBuilder tmpSortAnimalIdQuery = null;
            QueryBuilder tmpEventQuery = null;
            QueryBuilder tmpAbortionEventQuery = null;
            // index counts animals. Each time it reaches a multiple of PAGE_SIZE, the current
            // builders are closed and new ones are opened.
            int index = 0;
            for (AnimalObject animal : mAnimalList) {
                // At index 0 every builder is still null, so the first pass only opens builders.
                // Later passes also save the previous page.
                if (index % PAGE_SIZE == 0) {
                    if (tmpActionQuery != null) {
                        mAnimalActionSettingsQueries.add(tmpActionQuery.endOr());
                    }
                    if (tmpAnimal7DaysQuery != null) {
                        mAnimal7DaysQueries.add(tmpAnimal7DaysQuery.endOr());
                    }
                    if (tmpAnimal7DaysTimeQuery != null) {
                        mAnimal7DaysTimeQueries.add(tmpAnimal7DaysTimeQuery.endOr());
                    }
                    // The two non-male builders are saved only while isOr() reports an open OR
                    // group.
                    if (tmpAnimalIdQuery != null && tmpAnimalIdQuery.isOr()) {
                        mAnimalIdQueries.add(tmpAnimalIdQuery.endOr());
                    }
                    if (tmpSortAnimalIdQuery != null && tmpSortAnimalIdQuery.isOr()) {
                        mSortAnimalIdQueries.add(tmpSortAnimalIdQuery.endOr());
                    }
                    if (tmpEventQuery != null) {
                        mEventQueries.add(tmpEventQuery.endOr());
                    }
                    if (tmpAbortionEventQuery != null) {
                        mAbortionEventQueries.add(tmpAbortionEventQuery.endOr());
                    }

                    tmpActionQuery = new QueryBuilder().startOr();
                    tmpAnimal7DaysQuery = new QueryBuilder().startOr();
                    tmpAnimal7DaysTimeQuery = new QueryBuilder().startOr();
                    tmpAnimalIdQuery = new QueryBuilder().startOr();
                    tmpSortAnimalIdQuery = new QueryBuilder().startOr();
                    tmpEventQuery = new QueryBuilder().startOr();
                    tmpAbortionEventQuery = new QueryBuilder().startOr();
                }
                // Each animal adds one AND pair to each page builder, so one page asks for many
                // animals in a single request.
                tmpActionQuery.addAndGroup(Condition.equal, "AnimalMilkSetting.Animal.ObjectId", animal.realmGet$objectId().toString(), Condition.equal, "Active", "true");
                tmpAnimal7DaysQuery.addAndGroup(Condition.equal, "Animal.ObjectId", animal.realmGet$objectId().toString(), Condition.greaterOrEqual, "Date", VO.prepareStringFromDateForEventLimit(instance.getTime()));
                tmpAnimal7DaysTimeQuery.addAndGroup(Condition.equal, "Animal.ObjectId", animal.realmGet$objectId().toString(), Condition.greaterOrEqual, "DateAndTime", VO.prepareStringFromDateForEventLimit(instance.getTime()));
                // With last-and-current-lactation sync, the lowest lactation is lowered by one.
                // For example, lactation 3 queries LactationNumber >= 2, while lactation 0 stays
                // at 0.
                Integer lactationNumber = animal.realmGet$lactationNumber();
                if (Preferences.getSyncForLactation() == LactationSyncSettings.LastAndCurrentLactation && lactationNumber >= 1) {
                    lactationNumber -= 1;
                }
                tmpEventQuery.addAndGroup(Condition.equal, "Animal.ObjectId", animal.realmGet$objectId().toString(), Condition.greaterOrEqual, "LactationNumber", lactationNumber.toString());
                // Abortion events use the same lowest lactation, but test NewLactationNumber.
                tmpAbortionEventQuery.addAndGroup(Condition.equal, "Animal.ObjectId", animal.realmGet$objectId().toString(), Condition.greaterOrEqual, "NewLactationNumber", lactationNumber.toString());

                // Animals with no gender, or with gender "Male", get no milk-setting or
                // sort-animal condition.
                if (animal.realmGet$gender() != null && !animal.realmGet$gender().equals("Male")) {
                    if (!tmpAnimalIdQuery.isOr()) {
                        tmpAnimalIdQuery.startOr();
                    }
                    tmpAnimalIdQuery.addCondition(Condition.equal, "Animal.ObjectId", animal.realmGet$objectId().toString());

                    if (!tmpSortAnimalIdQuery.isOr()) {
                        tmpSortAnimalIdQuery.startOr();
                    }
                    tmpSortAnimalIdQuery.addCondition(Condition.equal, "AnimalMilkSetting.Animal.ObjectId", animal.realmGet$objectId().toString());
                }

                index++;
            }
            //for last iteration
            if (index > 0) {
                if (tmpActionQuery != null) {
                    mAnimalActionSettingsQueries.add(tmpActionQuery.endOr());
                }
                if (tmpAnimal7DaysQuery != null) {
                    mAnimal7DaysQueries.add(tmpAnimal7DaysQuery.endOr());
                }
                if (tmpAnimal7DaysTimeQuery != null) {
                    mAnimal7DaysTimeQueries.add(tmpAnimal7DaysTimeQuery.endOr());
                }
                if (tmpAnimalIdQuery != null && tmpAnimalIdQuery.isOr()) {
                    mAnimalIdQueries.add(tmpAnimalIdQuery.endOr());
                }
                if (tmpSortAnimalIdQuery != null && tmpSortAnimalIdQuery.isOr()) {
                    mSortAnimalIdQueries.add(tmpSortAnimalIdQuery.endOr());
                }
                if (tmpEventQuery != null) {
                    mEventQueries.add(tmpEventQuery.endOr());
                }
                if (tmpAbortionEventQuery != null) {
                    mAbortionEventQueries.add(tmpAbortionEventQuery.endOr());
                }
            }

            // The count covers every stored animal, male calves included. startTime was taken when
            // the ANIMALS message was handled.
            newSize = mRealm.where(AnimalObject.class).count();
            addSummary(System.currentTimeMillis() - startTime, (int) newSize, "Animals");
            sendEmptyMessage(CODE_SETS);
        }
    }

    /**
     * Walks the groups one request at a time, as getAnimals does. Progress goes up by one group
     * share only once, after the last group.
     */
    private void getMaleCalf(List<AnimalGroupObject> groups, int counter, long startTime) {
        if (counter < groups.size()) {
            mDialog.changeStepName(DelProTouchApplication.getInstance().getString(R.string.male_calf_step, groups.get(counter).getNumber()));
            new AnimalProvider(mRealm).getMaleCalfFromGateway(groups.get(counter), val -> {
                mAnimalList.addAll(val);
                getMaleCalf(groups, counter + 1, startTime);
            }, mDialog);
        } else {
            long newSize = mRealm.where(AnimalObject.class).count();
            addSummary(System.currentTimeMillis() - startTime, (int) newSize, "Male Calf");
            incrementProgress(mFirstProgressConst);
            sendEmptyMessage(ANIMALS);
        }
    }

    /**
     * Requests each CodeSets value in declaration order, one request at a time, then counts all
     * stored code sets.
     */
    private void getCodeSets(int counter, long startTime) {
        mDialog.changeStepName(R.string.code_sets_step);
        if (counter < CodeSets.values().length) {
            new CodeSetProvider(mRealm).getFromGateway(CodeSets.values()[counter], val -> {
                getCodeSets(counter + 1, startTime);
            }, mDialog);
        } else {
            long newSize = mRealm.where(CodeSetObject.class).count();
            addSummary(System.currentTimeMillis() - startTime, (int) newSize, "Code Sets");
            incrementProgress();
            sendEmptyMessage(ENUMS);
        }
    }

    /**
     * Same sequential walk over every Enums value. The next step is HEAT_CODES.
     */
    private void getEnum(int counter, long startTime) {
        mDialog.changeStepName(R.string.enums_step);
        if (counter < Enums.values().length) {
            new EnumProvider(mRealm).getDataFromGateway(Enums.values()[counter], val -> {
                getEnum(counter + 1, startTime);
            }, mDialog);
        } else {
            long newSize = mRealm.where(EnumObject.class).count();
            addSummary(System.currentTimeMillis() - startTime, (int) newSize, "Enums");
            incrementProgress();
            sendEmptyMessage(HEAT_CODES);
        }
    }

    /**
     * Heat codes come after enums and before heat signs, whatever the numbers of the message
     * codes.
     */
    private void getHeatCodes() {
        long startTime = System.currentTimeMillis();
        mDialog.changeStepName(R.string.heat_codes_steps);
        new HeatCodeProvider(mRealm).getFormGateway(val -> {
            long newSize = mRealm.where(HeatCodeObject.class).count();
            addSummary(System.currentTimeMillis() - startTime, (int) newSize, "Heat Codes");
            incrementProgress();
            sendEmptyMessage(HEAT_SIGNS);
        }, mDialog);
    }


    private void getHeatSigns() {
        long startTime = System.currentTimeMillis();
        mDialog.changeStepName(R.string.heat_signs_steps);
        new HeatSignProvider(mRealm).getFormGateway(val -> {
            long newSize = mRealm.where(HeatSignObject.class).count();
            addSummary(System.currentTimeMillis() - startTime, (int) newSize, "Heat Signs");
            incrementProgress();
            sendEmptyMessage(BULLS);
        }, mDialog);
    }


    private void getBulls() {
        long startTime = System.currentTimeMillis();
        mDialog.changeStepName(R.string.bulls_steps);
        new BullProvider(mRealm).getFormGateway(val -> {
            long newSize = mRealm.where(BullObject.class).count();
            addSummary(System.currentTimeMillis() - startTime, (int) newSize, "Bulls");
            incrementProgress();
            sendEmptyMessage(SEMENS);
        }, mDialog);
    }

    /**
     * The last reference-data step. PREPARE_LOOP then sizes progress from the query lists built by
     * getAnimals.
     */
    private void getSemens() {
        long startTime = System.currentTimeMillis();
        mDialog.changeStepName(R.string.semens_step);
        new SemenProvider(mRealm).getFromGateway(val -> {
            long newSize = mRealm.where(SemenObject.class).count();
            addSummary(System.currentTimeMillis() - startTime, (int) newSize, "Semens");
            incrementProgress();
            sendEmptyMessage(PREPARE_LOOP);
        }, mDialog);
    }

    /**
     * First event type for page counter. Its callback adds the time to this type's total and posts
     * the next type for the same page.
     */
    private void getHeatEvents(int counter) {
        mDialog.changeStepName(R.string.events_step);
        long startTime = System.currentTimeMillis();
        new EventProvider<>(mRealm, HeatEventObject.class).getFromGateway(val -> {
            incrementProgress();
            mHeatEventsTime += (System.currentTimeMillis() - startTime);
            sendLoopMessage(INSEMINATION_EVENTS, counter);
        }, mDialog, true, mEventQueries.get(counter));
    }

    private void getInseminationEvent(int counter) {
        long startTime = System.currentTimeMillis();
        new EventProvider<>(mRealm, InseminationEventObject.class).getFromGateway(val -> {
            incrementProgress();
            mInseminationEventsTime += (System.currentTimeMillis() - startTime);
            sendLoopMessage(DRY_OFF_EVENTS, counter);
        }, mDialog, true, mEventQueries.get(counter));
    }

    private void getDryOffEvent(int counter) {
        long startTime = System.currentTimeMillis();
        new EventProvider<>(mRealm, DryOffEventObject.class).getFromGateway(val -> {
            incrementProgress();
            mDryOffEventsTime += (System.currentTimeMillis() - startTime);
            sendLoopMessage(ABORTION_EVENTS, counter);
        }, mDialog, true, mEventQueries.get(counter));
    }

    /**
     * Runs only when an abortion query exists for this page. Otherwise it still adds one unit and
     * moves on, so each page always passes through all the event types.
     */
    private void getAbortionEvent(int counter) {
        long startTime = System.currentTimeMillis();
        if (counter < mAbortionEventQueries.size()) {
            new EventProvider<>(mRealm, AbortionEventObject.class).getFromGateway(val -> {
                incrementProgress();
                mAbortionEventsTime += (System.currentTimeMillis() - startTime);
                sendLoopMessage(PREGNANCY_CHECK_EVENTS, counter);
            }, mDialog, true, mAbortionEventQueries.get(counter));
        } else {
            incrementProgress();
            sendLoopMessage(PREGNANCY_CHECK_EVENTS, counter);
        }
    }

    private void getPregnancyCheckEvent(int counter) {
        long startTime = System.currentTimeMillis();
        new EventProvider<>(mRealm, PregnancyCheckEventObject.class).getFromGateway(val -> {
            incrementProgress();
            mPregnancyCheckEventsTime += (System.currentTimeMillis() - startTime);
            sendLoopMessage(CULL_EVENTS, counter);
        }, mDialog, true, mEventQueries.get(counter));
    }

    private void getCullEvent(int counter) {
        long startTime = System.currentTimeMillis();
        new EventProvider<>(mRealm, CullEventObject.class).getFromGateway(val -> {
            incrementProgress();
            mCullEventsTime += (System.currentTimeMillis() - startTime);
            sendLoopMessage(GROUP_CHANGE_EVENTS, counter);
        }, mDialog, true, mEventQueries.get(counter));
    }

    private void getGroupChangeEvent(int counter) {
        long startTime = System.currentTimeMillis();
        new EventProvider<>(mRealm, GroupChangeEventObject.class).getFromGateway(val -> {
            incrementProgress();
            mGroupEventsTime += (System.currentTimeMillis() - startTime);
            sendLoopMessage(NOTE_EVENTS, counter);
        }, mDialog, true, mEventQueries.get(counter));
    }

    private void getNoteEvent(int counter) {
        long startTime = System.currentTimeMillis();
        new EventProvider<>(mRealm, AnimalNoteEventObject.class).getFromGateway(val -> {
            incrementProgress();
            mNotesEventTime += (System.currentTimeMillis() - startTime);
            sendLoopMessage(CALVING_EVENTS, counter);
        }, mDialog, true, mEventQueries.get(counter));
    }

    private void getCalvingEvent(int counter) {
        long startTime = System.currentTimeMillis();
        new EventProvider<>(mRealm, CalvingEventObject.class).getFromGateway(val -> {
            incrementProgress();
            mCalvingEventTime += (System.currentTimeMillis() - startTime);
            sendLoopMessage(DIAGNOSES_AND_TREATMENT_EVENTS, counter);
        }, mDialog, true, mEventQueries.get(counter));
    }

    /**
     * Unlike the other event types, it keeps the returned events. Their keys later page the
     * health-event drug usage requests.
     */
    private void getDiagnosesAndTreatmentEvent(int counter) {
        long startTime = System.currentTimeMillis();
        new EventProvider<>(mRealm, DiagnosesAndTreatmentEventObject.class).getFromGatewayResponse(results -> {
            mDiagnosesAndTreatmentList.addAll(results);
            incrementProgress();
            mDiagnosesAndTreatmentEventsTime += (System.currentTimeMillis() - startTime);
            sendLoopMessage(BCS_EVENT, counter);
        }, mDialog, true, mEventQueries.get(counter));
    }

    /**
     * The last event type of a page. It hands the same page index back to LOOP_ITERATOR, which
     * moves on to the next page.
     */
    private void getBCSEvent(int counter) {
        long startTime = System.currentTimeMillis();
        new EventProvider<>(mRealm, BCSEventObject.class).getFromGateway(val -> {
            incrementProgress();
            mBCSEventTime += (System.currentTimeMillis() - startTime);
            sendMessage(Message.obtain(this, LOOP_ITERATOR, counter));
        }, mDialog, true, mEventQueries.get(counter));
    }

    /**
     * After the event loop, the health data follows in this order: diagnoses, treatments, drugs,
     * drug parameters, treatment drug usages, and then health-event drug usages.
     */
    private void getDiagnosis() {
        mDialog.changeStepName(R.string.diagnosis_step);
        long startTime = System.currentTimeMillis();
        new DiagnosisProvider(mRealm).getFromGateway(val -> {
            long newSize = mRealm.where(DiagnosisObject.class).count();
            incrementProgress();
            addSummary(System.currentTimeMillis() - startTime, (int) newSize, "Diagnosis Events");
            sendEmptyMessage(TREATMENTS);
        }, mDialog);
    }

    private void getTreatment() {
        mDialog.changeStepName(R.string.treatments_step);
        long startTime = System.currentTimeMillis();
        new TreatmentProvider(mRealm).getFromGateway(val -> {
            long newSize = mRealm.where(TreatmentObject.class).count();
            incrementProgress();
            addSummary(System.currentTimeMillis() - startTime, (int) newSize, "Treatment Events");
            sendEmptyMessage(DRUGS);
        }, mDialog);
    }

    private void getDrug() {
        mDialog.changeStepName(R.string.drugs_step);
        long startTime = System.currentTimeMillis();
        new DrugProvider(mRealm).getFromGateway(val -> {
            // Keeps the returned drugs so the next step can gather their default parameter ids.
            mDrugList.addAll(val);
            long newSize = mRealm.where(DrugObject.class).count();
            incrementProgress();
            addSummary(System.currentTimeMillis() - startTime, (int) newSize, "Drugs");
            sendEmptyMessage(DRUG_PARAMETERS);
        }, mDialog);
    }

    /**
     * Requests pages 0 to maxPage one after another, adding up the time. The page number passed to
     * GatewayClientMain.getPage is one more than the local page counter.
     */
    private void getDrugParameter(List<Integer> parameterIds, int page, int maxPage) {
        mDialog.changeStepName(R.string.drug_parameters_step);
        if (page <= maxPage) {
            long startTime = System.currentTimeMillis();
            new DrugParameterProvider(mRealm).getFromGateway(val -> {
                mDrugParametersTime += (System.currentTimeMillis() - startTime);
                getDrugParameter(parameterIds, page + 1, maxPage);
            }, mDialog, GatewayClientMain.getPage(parameterIds, page + 1, DRUG_PARAMETERS_PAGE_SIZE));
        } else {
            incrementProgress();
            long newSize = mRealm.where(DrugParametersObject.class).count();
            addSummary(mDrugParametersTime, (int) newSize, "Drug Parameters");
            sendEmptyMessage(TREATMENT_DRUG_USAGES);
        }
    }

    private void getTreatmentDrugUsage() {
        mDialog.changeStepName(R.string.treatment_drug_usages_step);
        long startTime = System.currentTimeMillis();
        new TreatmentDrugUsageProvider(mRealm).getFromGateway(val -> {
            long newSize = mRealm.where(TreatmentDrugUsageObject.class).count();
            incrementProgress();
            addSummary(System.currentTimeMillis() - startTime, (int) newSize, "Treatment Drug Usage");
            sendEmptyMessage(HEALTH_EVENT_DRUG_USAGES);
        }, mDialog);
    }

    /**
     * Requests drug usages for one page of diagnosis/treatment event keys at a time. Progress goes
     * up once, after the last page.
     */
    private void getHealthEventDrugUsage(int page, int maxPage) {
        if (page <= maxPage) {
            long startTime = System.currentTimeMillis();
            List<Integer> pagedEventIds = prepareDiagnosisAndTreatmentPagedIds(mDiagnosesAndTreatmentList, page, HEALTH_EVENT_DRUG_USAGE_PAGE_SIZE);
            new HealthEventDrugUsageProvider(mRealm).getFromGateway(val -> {
                mHealthEventDrugUsagesTime += (System.currentTimeMillis() - startTime);
                getHealthEventDrugUsage(page + 1, maxPage);
            }, mDialog, pagedEventIds);
        } else {
            long newSize = mRealm.where(HealthEventDrugUsageObject.class).count();
            incrementProgress();
            addSummary(mHealthEventDrugUsagesTime, (int) newSize, "Health Event Drug Usage");
            sendEmptyMessage(ANIMAL_ACTION_SETTINGS);
        }
    }

    /**
     * Walks the action-setting query pages, adding one unit per page. When the provider reports a
     * skip, the rest of the pages are dropped and the step moves on.
     */
    private void getAnimalActionSettings(int counter) {
        mDialog.changeStepName(R.string.animal_actions_step);
        if (counter < mAnimalActionSettingsQueries.size()) {
            long startTime = System.currentTimeMillis();
            new AnimalActionSettingProvider(mRealm).getFromGateway(new AbstractDataProvider.DataProviderWithSkipListener<Void>() {
                @Override
                public void onSuccess(Void data) {
                    incrementProgress();
                    mAnimalSettingsTime += (System.currentTimeMillis() - startTime);
                    getAnimalActionSettings(counter + 1);
                }

                // Ends the step early: logs the skip, writes the summary with the time so far and
                // posts the next step.
                @Override
                public void onSkip(String data) {
                    TestLoggerKt.logSending("AnimalAction", "skip");
                    long newSize = mRealm.where(AnimalActionSettingObject.class).count();
                    addSummary(mAnimalSettingsTime, (int) newSize, "Animal Action Setting");
                    sendEmptyMessage(SORT_ANIMAL);
                }
            }, mDialog, mAnimalActionSettingsQueries.get(counter));
        } else {
            long newSize = mRealm.where(AnimalActionSettingObject.class).count();
            addSummary(mAnimalSettingsTime, (int) newSize, "Animal Action Setting");
            sendEmptyMessage(SORT_ANIMAL);
        }
    }

    /**
     * Same paged pattern as the action settings, using the non-male sort-animal queries.
     */
    private void getSortAnimal(int counter) {
        mDialog.changeStepName(R.string.sort_animals_step);
        if (counter < mSortAnimalIdQueries.size()) {
            long startTime = System.currentTimeMillis();
            new SortAnimalProvider(mRealm).getFromGateway(new AbstractDataProvider.DataProviderWithSkipListener<Void>() {
                @Override
                public void onSuccess(Void data) {
                    incrementProgress();
                    mSortAnimalsTime += (System.currentTimeMillis() - startTime);
                    getSortAnimal(counter + 1);
                }

                @Override
                public void onSkip(String data) {
                    TestLoggerKt.logSending("SortAnimal", "skip");
                    long newSize = mRealm.where(SortAnimalObject.class).count();
                    addSummary(mSortAnimalsTime, (int) newSize, "Sort Animal");
                    sendEmptyMessage(ANIMAL_MILK_SETTINGS);
                }
            }, mDialog, mSortAnimalIdQueries.get(counter));
        } else {
            long newSize = mRealm.where(SortAnimalObject.class).count();
            addSummary(mSortAnimalsTime, (int) newSize, "Sort Animal");
            sendEmptyMessage(ANIMAL_MILK_SETTINGS);
        }
    }

    /**
     * Same paged pattern, except progress goes up only once, when the step ends, not on each page.
     */
    private void getAnimalMilkSetting(int counter) {
        mDialog.changeStepName(R.string.animal_milk_settings_step);
        if (counter < mAnimalIdQueries.size()) {
            long startTime = System.currentTimeMillis();
            new AnimalMilkSettingProvider(mRealm).getFromGateway(new AbstractDataProvider.DataProviderWithSkipListener<Void>() {
                @Override
                public void onSuccess(Void data) {
                    mAnimalMilkSettingsTime += (System.currentTimeMillis() - startTime);
                    getAnimalMilkSetting(counter + 1);
                }

                @Override
                public void onSkip(String data) {
                    TestLoggerKt.logSending("AnimalMilkSetting", "skip");
                    long newSize = mRealm.where(AnimalMilkSettingObject.class).count();
                    incrementProgress();
                    addSummary(mAnimalMilkSettingsTime, (int) newSize, "Animal Milk Setting");
                    sendEmptyMessage(BCS_DATA);
                }
            }, mDialog, mAnimalIdQueries.get(counter));
        } else {
            long newSize = mRealm.where(AnimalMilkSettingObject.class).count();
            incrementProgress();
            addSummary(mAnimalMilkSettingsTime, (int) newSize, "Animal Milk Setting");
            sendEmptyMessage(BCS_DATA);
        }
    }

    /**
     * Uses the seven-day DateAndTime queries. A skip ends the step just as it does for action
     * settings.
     */
    private void getBSCData(int counter) {
        mDialog.changeStepName(R.string.bcs_data_step);
        if (counter < mAnimal7DaysTimeQueries.size()) {
            long startTime = System.currentTimeMillis();
            new BcsDailyDataProvider(mRealm).getFromGateway(new AbstractDataProvider.DataProviderWithSkipListener<Void>() {
                @Override
                public void onSuccess(Void data) {
                    incrementProgress();
                    mBcsDailyDatasTime += (System.currentTimeMillis() - startTime);
                    getBSCData(counter + 1);
                }

                @Override
                public void onSkip(String data) {
                    TestLoggerKt.logSending("BcsData", "skip");
                    long newSize = mRealm.where(BcsDailyDataObject.class).count();
                    addSummary(mBcsDailyDatasTime, (int) newSize, "Bcs Data");
                    sendEmptyMessage(BREEDING_PERSON);
                }
            }, mDialog, mAnimal7DaysTimeQueries.get(counter));
        } else {
            long newSize = mRealm.where(BcsDailyDataObject.class).count();
            addSummary(mBcsDailyDatasTime, (int) newSize, "Bcs Data");
            sendEmptyMessage(BREEDING_PERSON);
        }
    }

    private void getBreedingPerson() {
        mDialog.changeStepName(R.string.breeding_persons_step);
        long startTime = System.currentTimeMillis();
        new BreedingPersonProvider(mRealm).getFormGateway(val -> {
            long newSize = mRealm.where(BreedingPersonObject.class).count();
            incrementProgress();
            addSummary(System.currentTimeMillis() - startTime, (int) newSize, "Breeding Person");
            sendEmptyMessage(ANIMAL_DAILY);
        }, mDialog);
    }

    /**
     * Uses the seven-day Date queries, one unit per page, and ends early on a skip.
     */
    private void getAnimalDaily(int counter) {
        mDialog.changeStepName(R.string.animal_daily_step);
        if (counter < mAnimal7DaysQueries.size()) {
            long startTime = System.currentTimeMillis();
            new AnimalDailyProvider(mRealm).getFromGateway(new AbstractDataProvider.DataProviderWithSkipListener<Void>() {
                @Override
                public void onSuccess(Void data) {
                    incrementProgress();
                    mAnimalDailyTime += (System.currentTimeMillis() - startTime);
                    getAnimalDaily(counter + 1);
                }

                @Override
                public void onSkip(String data) {
                    TestLoggerKt.logSending("AnimalDaily", "skip");
                    long newSize = mRealm.where(AnimalDailyObject.class).count();
                    addSummary(mAnimalDailyTime, (int) newSize, "Animal Daily");
                    sendEmptyMessage(SORT_AREAS);
                }
            }, mDialog, mAnimal7DaysQueries.get(counter));
        } else {
            long newSize = mRealm.where(AnimalDailyObject.class).count();
            addSummary(mAnimalDailyTime, (int) newSize, "Animal Daily");
            sendEmptyMessage(SORT_AREAS);
        }
    }

    /**
     * A skip takes the same path as success: both count the sort areas, add progress and move on
     * to animal activities.
     */
    private void getSortAreas() {
        mDialog.changeStepName(R.string.sort_areas_step);
        long startTime = System.currentTimeMillis();
        new SortAreaProvider(mRealm).getFormGateway(new AbstractDataProvider.DataProviderWithSkipListener<Void>() {
            @Override
            public void onSuccess(Void data) {
                long newSize = mRealm.where(SortAreaObject.class).count();
                incrementProgress();
                addSummary(System.currentTimeMillis() - startTime, (int) newSize, "Sort Area");
                sendEmptyMessage(ANIMAL_ACTIVITIES);
            }

            @Override
            public void onSkip(String data) {
                TestLoggerKt.logSending("SortArea", "skip");
                long newSize = mRealm.where(SortAreaObject.class).count();
                incrementProgress();
                addSummary(System.currentTimeMillis() - startTime, (int) newSize, "Sort Area");
                sendEmptyMessage(ANIMAL_ACTIVITIES);
            }
        }, mDialog);
    }

    private void getAnimalActivities() {
        mDialog.changeStepName(R.string.animal_activities_step);
        long startTime = System.currentTimeMillis();
        new AnimalActivityProvider(mRealm).getFormGateway(val -> {
            long newSize = mRealm.where(AnimalActivityObject.class).count();
            incrementProgress();
            addSummary(System.currentTimeMillis() - startTime, (int) newSize, "Animal Activity");
            sendEmptyMessage(ACTIVITY_LEVEL_DATA);
        }, mDialog);
    }

    private void getActivityLevelData() {
        mDialog.changeStepName(R.string.activity_level_data_step);
        long startTime = System.currentTimeMillis();
        new ActivityLevelDataProvider(mRealm).getFromGateway(val -> {
            long newSize = mRealm.where(ActivityLevelDataObject.class).count();
            incrementProgress();
            addSummary(System.currentTimeMillis() - startTime, (int) newSize, "Activity Level Data");
            sendEmptyMessage(CALVING_EASE_TYPE);
        }, mDialog);
    }

    private void getCalvingEaseTypes() {
        long startTime = System.currentTimeMillis();
        mDialog.changeStepName(R.string.event_calving_wase);
        new CalvingEaseTypeProvider(mRealm).getFormGateway(val -> {
            long newSize = mRealm.where(CalvingEaseTypeObject.class).count();
            addSummary(System.currentTimeMillis() - startTime, (int) newSize, "Calving Ease Types");
            incrementProgress();
            sendEmptyMessage(ANIMAL_FEED_DAILY_CONSUMPTION);
        }, mDialog);
    }

    /**
     * When the farm has no feeding, the feed, animal selection and pregnancy-check-status steps
     * are all skipped and the sync goes straight to FINISH.
     */
    private void getAnimalFeedDailyConsumption() {
        mDialog.changeStepName(R.string.animal_feed_step);
        if (FarmConfiguration.checkIfFeeding(mRealm)) {
            long startTime = System.currentTimeMillis();
            new AnimalFeedDailyConsumptionProvider(mRealm).getFormGateway(val -> {
                long newSize = mRealm.where(AnimalFeedDailyConsumptionObject.class).count();
                incrementProgress();
                addSummary(System.currentTimeMillis() - startTime, (int) newSize, "Animal Feed Daily Consumption");
                sendEmptyMessage(FEED);
            }, mDialog);
        } else {
            sendEmptyMessage(FINISH);
        }
    }

    /**
     * Runs only on farms with feeding, after the daily feed consumption step.
     */
    private void getFeed() {
        mDialog.changeStepName(R.string.feed_step);
        long startTime = System.currentTimeMillis();
        new FeedProvider(mRealm).getFormGateway(val -> {
            long newSize = mRealm.where(FeedObject.class).count();
            incrementProgress();
            addSummary(System.currentTimeMillis() - startTime, (int) newSize, "Feed");
            sendEmptyMessage(ANIMAL_SELECTION);
        }, mDialog);
    }

    private void getAnimalSelection() {
        mDialog.changeStepName(R.string.animal_selection_step);
        long startTime = System.currentTimeMillis();
        new AnimalSelectionProvider(mRealm).getFormGateway(val -> {
            long newSize = mRealm.where(AnimalSelectionObject.class).count();
            incrementProgress();
            addSummary(System.currentTimeMillis() - startTime, (int) newSize, "Animal Selections");
            sendEmptyMessage(PREG_CHECK_STATUS);
        }, mDialog);
    }

    /**
     * The last step on farms with feeding. Its callback posts FINISH.
     */
    private void getPregCheckStatus() {
        long startTime = System.currentTimeMillis();
        mDialog.changeStepName(R.string.event_pregnancy_check_status);
        new PregCheckStatusDataProvider(mRealm).getFormGateway(val -> {
            long newSize = mRealm.where(PregCheckStatusObject.class).count();
            addSummary(System.currentTimeMillis() - startTime, (int) newSize, "Preg Check Status");

            incrementProgress();
            sendEmptyMessage(FINISH);
        }, mDialog);
    }

    /**
     * Joins the summary lines with a blank line between each pair and shows them in a dialog. It
     * then writes the same text to the client log file, framed by banner lines.
     */
    private void showSummaryDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        StringBuilder stringBuilder = new StringBuilder();
        int index = 0;
        for (String str : mSummaryList) {
            stringBuilder.append(str);
            if (index < mSummaryList.size() - 1) {
                stringBuilder.append("\n\n");
            }
            index++;
        }
        builder.setMessage(stringBuilder.toString());
        builder.show();
        stringBuilder.insert(0, "################ Full sync log ################\n");
        AbstractClient.logFile(stringBuilder.append("###############################################\n").toString(), true);
    }


}
