/*
 * Pulls every record for one animal from the gateway as a chain of Handler messages. Each step
 * requests one kind of data, writes it into one shared Realm write transaction and posts the next
 * step's code. startSync records the animal and list context and posts START. After the connection
 * and server checks, ServerCheckListener opens the Realm, begins the transaction and posts
 * CHECK_IF_MALE, which leads into the event steps, then lookups keyed by ids gathered from earlier
 * results, then settings and recent daily data. FINISH commits and opens the animal card, an error
 * in any step cancels the transaction, and mIsWorking blocks overlapping runs.
 */
package com.bralador.delprotouch.sync;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.activity.MainActivity;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.comm.clients.AnimalActionSettingClient;
import com.bralador.delprotouch.comm.clients.AnimalActivityClient;
import com.bralador.delprotouch.comm.clients.AnimalClient;
import com.bralador.delprotouch.comm.clients.AnimalDailyClient;
import com.bralador.delprotouch.comm.clients.AnimalMilkSettingClient;
import com.bralador.delprotouch.comm.clients.AnimalSelectionClient;
import com.bralador.delprotouch.comm.clients.BcsDailyDataClient;
import com.bralador.delprotouch.comm.clients.DiagnosisClient;
import com.bralador.delprotouch.comm.clients.DrugClient;
import com.bralador.delprotouch.comm.clients.EventClient;
import com.bralador.delprotouch.comm.clients.HealthEventDrugUsageClient;
import com.bralador.delprotouch.comm.clients.MaleCalvesClient;
import com.bralador.delprotouch.comm.clients.SortAnimalClient;
import com.bralador.delprotouch.comm.clients.TreatmentClient;
import com.bralador.delprotouch.dataprovider.AnimalProvider;
import com.bralador.delprotouch.dataprovider.EventProvider;
import com.bralador.delprotouch.fragment.AnimalCardFragment;
import com.bralador.delprotouch.model.AbortionEventObject;
import com.bralador.delprotouch.model.AnimalActionSettingObject;
import com.bralador.delprotouch.model.AnimalActivityObject;
import com.bralador.delprotouch.model.AnimalDailyObject;
import com.bralador.delprotouch.model.AnimalFilterObject;
import com.bralador.delprotouch.model.AnimalMilkSettingObject;
import com.bralador.delprotouch.model.AnimalNoteEventObject;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.model.AnimalSelectionObject;
import com.bralador.delprotouch.model.BCSEventObject;
import com.bralador.delprotouch.model.BcsDailyDataObject;
import com.bralador.delprotouch.model.CalvingEventObject;
import com.bralador.delprotouch.model.CullEventObject;
import com.bralador.delprotouch.model.DiagnosesAndTreatmentEventObject;
import com.bralador.delprotouch.model.DiagnosisObject;
import com.bralador.delprotouch.model.DrugObject;
import com.bralador.delprotouch.model.DryOffEventObject;
import com.bralador.delprotouch.model.GroupChangeEventObject;
import com.bralador.delprotouch.model.HealthEventDrugUsageObject;
import com.bralador.delprotouch.model.HeatEventObject;
import com.bralador.delprotouch.model.InseminationEventObject;
import com.bralador.delprotouch.model.MaleOrFemaleAnimalObject;
import com.bralador.delprotouch.model.PregnancyCheckEventObject;
import com.bralador.delprotouch.model.SortAnimalObject;
import com.bralador.delprotouch.model.TreatmentObject;
import com.bralador.delprotouch.model.enums.ListType;
import com.bralador.delprotouch.util.NetworkUtil;
import com.bralador.delprotouch.util.Preferences;
import com.bralador.delprotouch.util.SimpleDialog;
import com.bralador.delprotouch.util.TestLoggerKt;
import com.bralador.delprotouch.version.VersionHelper;
import com.bralador.gatewaycom.builder.Condition;
import com.bralador.gatewaycom.builder.QueryBuilder;
import com.bralador.gatewaycom.vo.VO;

import io.realm.Realm;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

/**
 * Each step starts in handleMessage, and only the previous step's callback posts it, so the steps
 * run one after another on this Handler's thread and never overlap.
 */
public class AnimalFullSyncHandler extends Handler {

    /**
     * Message codes for the steps. Their numeric order is not the run order: after the server
     * check the chain starts at CHECK_IF_MALE (25), goes to ANIMAL or straight to HEAT_EVENTS,
     * then follows 2 through 24 in sequence.
     */
    private static final int START = 0;
    private static final int ANIMAL = 1;
    private static final int HEAT_EVENTS = 2;
    private static final int INSEMINATION_EVENTS = 3;
    private static final int DRY_OFF_EVENTS = 4;
    private static final int ABORTION_EVENTS = 5;
    private static final int PREGNANCY_CHECK_EVENTS = 6;
    private static final int CULL_EVENTS = 7;
    private static final int GROUP_CHANGE_EVENTS = 8;
    private static final int NOTE_EVENTS = 9;
    private static final int CALVING_EVENTS = 10;
    private static final int DIAGNOSES_AND_TREATMENT_EVENTS = 11;
    private static final int BCS_EVENTS = 12;
    private static final int DIAGNOSIS = 13;
    private static final int TREATMENTS = 14;
    private static final int HEALTH_EVENT_DRUG_USAGES = 15;
    private static final int DRUGS = 16;
    private static final int ANIMAL_ACTION_SETTINGS = 17;
    private static final int SORT_ANIMAL = 18;
    private static final int ANIMAL_MILK_SETTINGS = 19;
    private static final int BCS_DATA = 20;
    private static final int ANIMAL_DAILY = 21;
    private static final int ANIMAL_ACTIVITIES = 22;
    private static final int ANIMAL_SELECTION = 23;
    /**
     * FINISH has to stay last because it commits the transaction and closes the Realm that every
     * earlier step writes into.
     */
    private static final int FINISH = 24;
    /**
     * ServerCheckListener posts this code as the literal 25, so renumbering it means changing that
     * call as well.
     */
    private static final int CHECK_IF_MALE = 25;

    /**
     * Single shared instance created lazily by getInstance; the busy flag and the collected id
     * lists live on it, so only one animal sync runs at a time.
     */
    public static AnimalFullSyncHandler instance;

    /**
     * Distinct, non-empty diagnosis values taken from the diagnosis and treatment events; the
     * DIAGNOSIS request is skipped when this is empty. This list and the three below are cleared
     * by ServerCheckListener before each run and again at FINISH.
     */
    List<String> mDiagnosis = new ArrayList<>();

    /**
     * Treatment numbers from the same events, added without removing duplicates; they select the
     * records fetched in TREATMENTS.
     */
    List<Integer> mTreatments = new ArrayList<>();

    /**
     * Keys of the diagnosis and treatment events, used by HEALTH_EVENT_DRUG_USAGES to fetch the
     * drug usages of those events.
     */
    List<Integer> mEventId = new ArrayList<>();

    /**
     * Drug values from the fetched drug usages, so it is filled only after
     * HEALTH_EVENT_DRUG_USAGES and read by DRUGS.
     */
    List<Integer> mDrugs = new ArrayList<>();

    /**
     * Replaced only by startSync while no sync is running; used for dialogs, the gateway check and
     * the final fragment change.
     */
    MainActivity mContext;

    /**
     * Opened by ServerCheckListener with one write transaction that spans the whole chain. It is
     * committed at FINISH or when the animal is removed, cancelled on error, and closed in each of
     * those cases.
     */
    Realm mRealm;

    /**
     * Shown by ServerCheckListener and dismissed on every path that ends the chain after that
     * point.
     */
    ProgressDialog mProgressDialog;

    /**
     * Set in START before the gateway check. It is cleared when the connection or server check
     * fails, when the animal is removed, on a step error and at FINISH. Package-visible so that
     * ServerCheckListener can clear it.
     */
    boolean mIsWorking;

    /**
     * Taken from the START message's arg1 and handed to AnimalCardFragment at FINISH.
     */
    private int mStarterPosition;

    /**
     * Time taken at START; FINISH subtracts it to log how long the run took.
     */
    public static long startMs;

    /**
     * These three fields choose the list the card opens in. A null list type means all animals;
     * otherwise mSelectedAnimal picks the type's my-list filter over its all-list filter.
     */
    private ListType mListType;
    private boolean mSelectedAnimal;
    private String mAnimalGuid;

    public static AnimalFullSyncHandler getInstance() {
        // The Handler's no-argument constructor binds the instance to the Looper of whichever
        // thread first calls this method.
        if (instance == null) {
            instance = new AnimalFullSyncHandler();
        }

        return instance;
    }

    /**
     * In demo mode nothing happens. With a null context, the fields are stored (unless a sync is
     * running) but no sync starts.
     */
    public void startSync(MainActivity context, String animalGuid, int starterPosition, boolean selectedAnimal, ListType listType) {
        if (Preferences.isDemo()) {
            return;
        }
        // While a sync runs, the stored context, animal and list settings are kept, so a second
        // call cannot change the animal of the running chain. Its START message then finds
        // mIsWorking set and does not start a run.
        if (!mIsWorking) {
            mContext = context;
            mAnimalGuid = animalGuid;
            mSelectedAnimal = selectedAnimal;
            mListType = listType;
        }
        if (context != null) {
            if (!VersionHelper.INSTANCE.isValidToCommunicateWithGateway(Preferences.getDdmVersion())) {
                SimpleDialog.showMessage(R.string.license_status_ddm_version_not_compatible, mContext);
            } else {
                FragmentManager fm = mContext.getSupportFragmentManager();

                // Popping back to and including the first back-stack entry empties the fragment
                // back stack before the sync opens the animal card.
                if (fm.getBackStackEntryCount() > 0) {
                    FragmentManager.BackStackEntry entry = fm.getBackStackEntryAt(0);
                    fm.popBackStackImmediate(entry.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
                // The starter position travels to START in the message's arg1.
                Message message = Message.obtain(this, START, starterPosition, 0);
                sendMessage(message);
            }
        }
    }

    public boolean isWorking() {
        return mIsWorking;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case START:
                // A run starts only when neither this handler nor the full, timestamp or daily
                // sync is working. requireNonNull throws if the daily sync instance is null.
                if (!mIsWorking && !FullSyncHandler.getInstance().isWorking() && !TimestampSyncHandler.getInstance().isWorking()
                        && !Objects.requireNonNull(DailySync.Companion.getInstance()).isWorking()) {
                    mIsWorking = true;
                    startMs = System.currentTimeMillis();
                    mStarterPosition = msg.arg1;
                    // The flag is already set, so another START arriving during the asynchronous
                    // connection check is refused. If the gateway is unreachable, no Realm or
                    // dialog has been opened yet, so clearing the flag is the only cleanup.
                    NetworkUtil.checkGatewayConnection(mContext, (isConnected, linkUp, anyType, remoteAddress) -> {
                        if (isConnected) {
                            // On a matching server the listener opens the Realm transaction and
                            // posts CHECK_IF_MALE; on a different server it clears mIsWorking.
                            CheckDBHelper.checkIfServerMatch(new ServerCheckListener(this));
                        } else {
                            mIsWorking = false;
                        }
                    });
                } else if (!FullSyncHandler.getInstance().isWorking()){
                    SimpleDialog.showMessage(R.string.some_other_sync_is_working, mContext);
                }
                break;
            case ANIMAL:

                AnimalClient.getInstance().getAnimal(new ServiceCallback<List<AnimalObject>>(mRealm) {
                    @Override
                    public void onSuccess(List<AnimalObject> animals, Realm realm) {
                        // An empty list means the animal no longer exists on the server, so it is
                        // removed locally, the removal committed, and the sync stops.
                        if (animals.size() > 0) {
                            // If writing through the callback's Realm throws
                            // IllegalStateException, the animals go through a separate default
                            // Realm in its own committed transaction instead. That write lands
                            // outside the shared transaction and stays even if a later step
                            // cancels it.
                            try {
                                realm.insertOrUpdate(animals);
                            } catch (IllegalStateException e) {
                                Realm mRealm = Realm.getDefaultInstance();
                                mRealm.beginTransaction();
                                mRealm.insertOrUpdate(animals);
                                mRealm.commitTransaction();
                                mRealm.close();
                            }
                            // Only a non-empty result continues the chain.
                            sendEmptyMessage(HEAT_EVENTS);
                        } else {
                            new AnimalProvider(mRealm).removeAnimal(mAnimalGuid);
                            mRealm.commitTransaction();
                            mRealm.close();
                            mProgressDialog.dismiss();
                            mIsWorking = false;
                        }
                    }

                    @Override
                    public void onError(int errorMess) {
                        SimpleDialog.showMessage(errorMess, mContext);
                        // Cancelling rolls back what this run wrote through mRealm. The id lists
                        // are not cleared here; ServerCheckListener clears them at the next run.
                        mRealm.cancelTransaction();
                        mRealm.close();
                        mProgressDialog.dismiss();
                        mIsWorking = false;
                    }
                }, mAnimalGuid);
                break;
            case HEAT_EVENTS:
                // Each event step fetches only this animal's events of one type; newCallback
                // stores them and then posts the step given as its second argument.
                new EventClient<>(HeatEventObject.class)
                        .getEventForAnimal(newCallback(HeatEventObject.class, INSEMINATION_EVENTS), mAnimalGuid);
                break;
            case INSEMINATION_EVENTS:
                new EventClient<>(InseminationEventObject.class)
                        .getEventForAnimal(newCallback(InseminationEventObject.class, DRY_OFF_EVENTS), mAnimalGuid);
                break;
            case DRY_OFF_EVENTS:
                new EventClient<>(DryOffEventObject.class)
                        .getEventForAnimal(newCallback(DryOffEventObject.class, ABORTION_EVENTS), mAnimalGuid);
                break;
            case ABORTION_EVENTS:
                new EventClient<>(AbortionEventObject.class)
                        .getEventForAnimal(newCallback(AbortionEventObject.class, PREGNANCY_CHECK_EVENTS), mAnimalGuid);
                break;
            case PREGNANCY_CHECK_EVENTS:
                new EventClient<>(PregnancyCheckEventObject.class)
                        .getEventForAnimal(newCallback(PregnancyCheckEventObject.class, CULL_EVENTS), mAnimalGuid);
                break;
            case CULL_EVENTS:
                new EventClient<>(CullEventObject.class)
                        .getEventForAnimal(newCallback(CullEventObject.class, GROUP_CHANGE_EVENTS), mAnimalGuid);
                break;
            case GROUP_CHANGE_EVENTS:
                new EventClient<>(GroupChangeEventObject.class)
                        .getEventForAnimal(newCallback(GroupChangeEventObject.class, NOTE_EVENTS), mAnimalGuid);
                break;
            case NOTE_EVENTS:
                new EventClient<>(AnimalNoteEventObject.class)
                        .getEventForAnimal(newCallback(AnimalNoteEventObject.class, CALVING_EVENTS), mAnimalGuid);
                break;
            case CALVING_EVENTS:
                new EventClient<>(CalvingEventObject.class)
                        .getEventForAnimal(newCallback(CalvingEventObject.class, DIAGNOSES_AND_TREATMENT_EVENTS), mAnimalGuid);
                break;
            // This step's callback fills mDiagnosis, mTreatments and mEventId, which the
            // DIAGNOSIS, TREATMENTS and HEALTH_EVENT_DRUG_USAGES steps read, so it must run before
            // them.
            case DIAGNOSES_AND_TREATMENT_EVENTS:
                new EventClient<>(DiagnosesAndTreatmentEventObject.class)
                        .getEventForAnimal(newCallback(DiagnosesAndTreatmentEventObject.class, BCS_EVENTS), mAnimalGuid);
                break;
            case BCS_EVENTS:
                new EventClient<>(BCSEventObject.class)
                        .getEventForAnimal(newCallback(BCSEventObject.class, DIAGNOSIS), mAnimalGuid);
                break;
            case DIAGNOSIS:
                // With nothing collected, the request is skipped and the chain moves straight on,
                // and the next three steps do the same. Example: events that carry no treatment
                // leave mTreatments empty, so TREATMENTS posts HEALTH_EVENT_DRUG_USAGES without
                // making a request.
                if (mDiagnosis.size() > 0) {
                    DiagnosisClient.getInstance().getDiagnosis(newCallback(DiagnosisObject.class, TREATMENTS), mDiagnosis);
                } else {
                    sendEmptyMessage(TREATMENTS);
                }
                break;
            case TREATMENTS:
                if (mTreatments.size() > 0) {
                    TreatmentClient.getInstance().getTreatment(newCallback(TreatmentObject.class, HEALTH_EVENT_DRUG_USAGES), mTreatments);
                } else {
                    sendEmptyMessage(HEALTH_EVENT_DRUG_USAGES);
                }
                break;
            case HEALTH_EVENT_DRUG_USAGES:
                // The callback of this request fills mDrugs, so DRUGS has to follow it.
                if (mEventId.size() > 0) {
                    HealthEventDrugUsageClient.getInstance().getHealthEventDrugUsage(newCallback(HealthEventDrugUsageObject.class, DRUGS), mEventId);
                } else {
                    sendEmptyMessage(DRUGS);
                }
                break;
            case DRUGS:
                if (mDrugs.size() > 0) {
                    DrugClient.getInstance().getDrugs(newCallback(DrugObject.class, ANIMAL_ACTION_SETTINGS), mDrugs);
                } else {
                    sendEmptyMessage(ANIMAL_ACTION_SETTINGS);
                }
                break;
            // Requests only active action settings reached through this animal's milk setting.
            case ANIMAL_ACTION_SETTINGS:
                AnimalActionSettingClient.getInstance()
                        .getAnimalActionSettings(newCallback(AnimalActionSettingObject.class, SORT_ANIMAL),
                                prepareGroupedWhereConditionsForAnimalActionSetting());
                break;
            // Sort records are filtered by the same milk-setting path as the action settings, but
            // without the active condition.
            case SORT_ANIMAL:
                SortAnimalClient.getInstance()
                        .getSortAnimals(newCallback(SortAnimalObject.class, ANIMAL_MILK_SETTINGS),
                                prepareGroupedWhereConditionsForAnimals());
                break;
            case ANIMAL_MILK_SETTINGS:
                AnimalMilkSettingClient.getInstance()
                        .getAnimalMilkSettings(newCallback(AnimalMilkSettingObject.class, BCS_DATA),
                                prepareGroupedWhereConditionsForIds());
                break;
            // The BCS data and animal daily steps limit results to the last seven days, counted
            // from the device clock at the moment the query is built.
            case BCS_DATA:
                BcsDailyDataClient.getInstance()
                        .getBcsDailyDatas(newCallback(BcsDailyDataObject.class, ANIMAL_DAILY),
                                prepareGroupedWhereConditionsForBcsData());
                break;
            case ANIMAL_DAILY:
                AnimalDailyClient.getInstance()
                        .getAnimalDaily(newCallback(AnimalDailyObject.class, ANIMAL_ACTIVITIES),
                                prepareGroupedWhereConditionsForAnimalDaily());
                break;
            case ANIMAL_ACTIVITIES:
                AnimalActivityClient.getInstance()
                        .getAnimalActivities(newCallback(AnimalActivityObject.class, ANIMAL_SELECTION),
                                mAnimalGuid);
                break;
            case ANIMAL_SELECTION:
                // Selections are requested without any animal condition.
                AnimalSelectionClient.getInstance()
                        .getAnimalSelections(newCallback(AnimalSelectionObject.class, FINISH));
                break;
            case FINISH:
                // Committing makes the run's writes permanent. The Realm stays open for the list
                // queries below and is closed after them.
                mRealm.commitTransaction();
                mDiagnosis.clear();
                mTreatments.clear();
                mEventId.clear();
                mDrugs.clear();
                mProgressDialog.dismiss();
                final List<AnimalObject> animalList = new ArrayList<>();
                // No list type gives a null filter; otherwise the my-list filter is used when
                // mSelectedAnimal is true, else the all-list filter. A null filter from either
                // source loads all animals.
                AnimalFilterObject filter = mListType == null ?
                        null : (mSelectedAnimal ? mListType.getMyListFilter() : mListType.getAllListFilter());
                if (filter != null) {
                    new AnimalProvider(mRealm).getAnimals(animalList::addAll, filter, mListType);
                } else {
                    new AnimalProvider(mRealm).getAllAnimals(animalList::addAll);
                }

                // Merges the synced animal into the list: an equal entry is replaced at its own
                // index, keeping its position, and a missing one is put first. Example: list [A,
                // B, C] with result B' equal to B gives [A, B', C], and result D gives [D, A, B,
                // C]. The card opens only when the animal is found, using the first result and
                // defaulting the list type to AllAnimals.
                new AnimalProvider(mRealm).getAnimal(result -> {
                    if (result.size() > 0) {
                        for (AnimalObject object : result) {
                            int i = animalList.indexOf(object);
                            if (i == -1) {
                                animalList.add(0, object);
                            } else {
                                animalList.remove(i);
                                animalList.add(i, object);
                            }
                        }
                        mContext.changeFragment(AnimalCardFragment.newInstance(result.get(0), null, animalList, mStarterPosition, mSelectedAnimal, mListType ==  null ? ListType.AllAnimals : mListType));
                    }

                }, mAnimalGuid);
                mRealm.close();
                mIsWorking = false;
                // The logged duration runs from START to here, so it includes the connection and
                // server checks.
                TestLoggerKt.logTime("Animal full sync", System.currentTimeMillis() - startMs);
                break;
            case CHECK_IF_MALE:
                // First step after the server check: it asks the gateway for this animal's
                // male-or-female record.
                MaleCalvesClient.getInstance().getAnimal(new ServiceCallback<List<MaleOrFemaleAnimalObject>>(mRealm) {
                    @Override
                    public void onSuccess(List<MaleOrFemaleAnimalObject> animals, Realm realm) {
                        // When the record exists, all eleven local event types for this animal are
                        // removed before the event steps fetch them again.
                        if (animals.size() > 0) {
                            new EventProvider<>(mRealm, HeatEventObject.class).removeEventsForAnimal(mAnimalGuid);
                            new EventProvider<>(mRealm, DryOffEventObject.class).removeEventsForAnimal(mAnimalGuid);
                            new EventProvider<>(mRealm, AbortionEventObject.class).removeEventsForAnimal(mAnimalGuid);
                            new EventProvider<>(mRealm, PregnancyCheckEventObject.class).removeEventsForAnimal(mAnimalGuid);
                            new EventProvider<>(mRealm, CullEventObject.class).removeEventsForAnimal(mAnimalGuid);
                            new EventProvider<>(mRealm, GroupChangeEventObject.class).removeEventsForAnimal(mAnimalGuid);
                            new EventProvider<>(mRealm, AnimalNoteEventObject.class).removeEventsForAnimal(mAnimalGuid);
                            new EventProvider<>(mRealm, InseminationEventObject.class).removeEventsForAnimal(mAnimalGuid);
                            new EventProvider<>(mRealm, CalvingEventObject.class).removeEventsForAnimal(mAnimalGuid);
                            new EventProvider<>(mRealm, DiagnosesAndTreatmentEventObject.class).removeEventsForAnimal(mAnimalGuid);
                            new EventProvider<>(mRealm, BCSEventObject.class).removeEventsForAnimal(mAnimalGuid);
                            // A male record is converted and stored here, skipping the ANIMAL step
                            // and going straight to HEAT_EVENTS. Any other gender goes to ANIMAL,
                            // which fetches the full animal record. The comparison is
                            // case-sensitive.
                            if (animals.get(0).realmGet$gender().equals("Male")) {
                                try {
                                    realm.insertOrUpdate(animals.get(0).toAnimal());
                                } catch (IllegalStateException e) {
                                    Realm mRealm = Realm.getDefaultInstance();
                                    mRealm.beginTransaction();
                                    mRealm.insertOrUpdate(animals.get(0).toAnimal());
                                    mRealm.commitTransaction();
                                    mRealm.close();
                                }
                                sendEmptyMessage(HEAT_EVENTS);
                            } else {
                                sendEmptyMessage(ANIMAL);
                            }
                        } else {
                            // An empty answer removes the animal locally and ends the run with the
                            // removal committed, in the same way as the ANIMAL step.
                            new AnimalProvider(mRealm).removeAnimal(mAnimalGuid);
                            mRealm.commitTransaction();
                            mRealm.close();
                            mProgressDialog.dismiss();
                            mIsWorking = false;
                        }
                    }

                    @Override
                    public void onError(int errorMess) {
                        SimpleDialog.showMessage(errorMess, mContext);
                        mRealm.cancelTransaction();
                        mRealm.close();
                        mProgressDialog.dismiss();
                        mIsWorking = false;
                    }
                }, mAnimalGuid);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the callback for one step. Results are stored in the callback's Realm when both are
     * non-null, the id lists are filled for the diagnosis-and-treatment and drug-usage types, and
     * nextMessage is then posted. A null result stores nothing but still advances the chain.
     */
    private <T extends RealmObject> ServiceCallback<List<T>> newCallback(
            Class<T> clazz, final int nextMessage) {
        return new ServiceCallback<List<T>>(mRealm) {
            @Override
            public void onSuccess(List<T> result, Realm realm) {
                if (realm != null && result != null) {
                    realm.insertOrUpdate(result);
                }
                if (result != null) {
                    // Only these two result types feed the id lists; every other type is simply
                    // stored.
                    if (clazz.equals(DiagnosesAndTreatmentEventObject.class)) {
                        for (T object : result) {
                            DiagnosesAndTreatmentEventObject diagObject =
                                    (DiagnosesAndTreatmentEventObject) object;
                            if (diagObject.realmGet$treatment() != null) {
                                mTreatments.add(diagObject.realmGet$treatment());
                            }
                            // Diagnoses are de-duplicated and empty strings are skipped.
                            // Treatments and keys are added as they come, so a treatment shared by
                            // two events appears twice.
                            if (diagObject.realmGet$diagnosis() != null && !diagObject.realmGet$diagnosis().isEmpty()
                                    && !mDiagnosis.contains(diagObject.realmGet$diagnosis())) {
                                mDiagnosis.add(diagObject.realmGet$diagnosis());
                            }
                            if (diagObject.realmGet$key() != null) {
                                mEventId.add(diagObject.realmGet$key());
                            }
                        }
                    } else if (clazz.equals(HealthEventDrugUsageObject.class)) {
                        for (T object : result) {
                            HealthEventDrugUsageObject evObject =
                                    (HealthEventDrugUsageObject) object;
                            // Each usage adds its drug value as it is, one entry per usage.
                            mDrugs.add(evObject.realmGet$drug());
                        }
                    }
                }
                sendEmptyMessage(nextMessage);
            }

            @Override
            public void onError(int errorMess) {
                // Ends the run: cancelling rolls back this run's writes through mRealm, and the id
                // lists are cleared so the next run starts empty.
                SimpleDialog.showMessage(errorMess, mContext);
                mRealm.cancelTransaction();
                mRealm.close();
                mDiagnosis.clear();
                mTreatments.clear();
                mEventId.clear();
                mDrugs.clear();
                mIsWorking = false;
                mProgressDialog.dismiss();
            }

            @Override
            protected void onSkip(String message) {
                sendEmptyMessage(nextMessage);
            }
        };
    }

    /**
     * Matches action settings whose milk setting belongs to this animal and whose Active field
     * equals "true", with both conditions joined by AND.
     */
    private QueryBuilder prepareGroupedWhereConditionsForAnimalActionSetting() {
        return new QueryBuilder().
                addAndGroup(Condition.equal, "AnimalMilkSetting.Animal.ObjectGuid", mAnimalGuid,
                        Condition.equal, "Active", "true");
    }

    private QueryBuilder prepareGroupedWhereConditionsForAnimals() {
        return new QueryBuilder().addCondition(Condition.equal, "AnimalMilkSetting.Animal.ObjectGuid",
                mAnimalGuid);
    }

    private QueryBuilder prepareGroupedWhereConditionsForIds() {
        return new QueryBuilder().addCondition(Condition.equal, "Animal.ObjectGuid",
                mAnimalGuid);
    }

    private QueryBuilder prepareGroupedWhereConditionsForBcsData() {
        // Calendar.add with DAY_OF_MONTH rolls back into earlier months, so on the 3rd of a month
        // the limit falls in the previous month. The date passed on still carries the current time
        // of day.
        Calendar sevenDaysAgo = Calendar.getInstance();
        sevenDaysAgo.add(Calendar.DAY_OF_MONTH, -7);
        return new QueryBuilder().
                addAndGroup(Condition.equal, "Animal.ObjectGuid", mAnimalGuid,
                        Condition.greaterOrEqual, "DateAndTime",
                        VO.prepareStringFromDateForEventLimit(sevenDaysAgo.getTime()));
    }

    /**
     * Same seven-day limit as the BCS data query, applied to the Date field instead of
     * DateAndTime.
     */
    private QueryBuilder prepareGroupedWhereConditionsForAnimalDaily() {
        Calendar sevenDaysAgo = Calendar.getInstance();
        sevenDaysAgo.add(Calendar.DAY_OF_MONTH, -7);
        return new QueryBuilder().
                addAndGroup(Condition.equal, "Animal.ObjectGuid", mAnimalGuid,
                        Condition.greaterOrEqual, "Date",
                        VO.prepareStringFromDateForEventLimit(sevenDaysAgo.getTime()));
    }
}
