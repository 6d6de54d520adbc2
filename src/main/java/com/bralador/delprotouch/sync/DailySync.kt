/*
 * Runs a once-a-day refresh that clears the local Realm tables and fetches them again from the
 * gateway in a fixed sequence of forty numbered steps. A call to sync checks demo mode and the
 * gateway version, takes a partial wake lock and posts a message to this Handler. handleMessage
 * then checks the timer, that no other sync handler is busy and that Wi-Fi is up, probes the
 * gateway and asks CheckDBHelper whether the server matches, and only then starts a worker
 * coroutine. The worker backs up the base file and runs every step inside one Realm transaction;
 * if all steps pass it commits, otherwise it cancels, copies the backup back and relaunches the
 * app. The companion holds a lazily created instance and, each time an instance is built, arms an
 * exact wake alarm fifteen minutes ahead.
 */
package com.bralador.delprotouch.sync

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.os.PowerManager
import android.util.Log

import com.bralador.delprotouch.DelProTouchApplication
import com.bralador.delprotouch.R
import com.bralador.delprotouch.adapter.SettingsAdapterOld
import com.bralador.delprotouch.comm.AbstractClient
import com.bralador.delprotouch.dataprovider.AbstractDataProvider
import com.bralador.delprotouch.dataprovider.ActivityLevelDataProvider
import com.bralador.delprotouch.dataprovider.AnimalActionSettingProvider
import com.bralador.delprotouch.dataprovider.AnimalActivityProvider
import com.bralador.delprotouch.dataprovider.AnimalDailyProvider
import com.bralador.delprotouch.dataprovider.AnimalFeedDailyConsumptionProvider
import com.bralador.delprotouch.dataprovider.AnimalGroupProvider
import com.bralador.delprotouch.dataprovider.AnimalMilkSettingProvider
import com.bralador.delprotouch.dataprovider.AnimalProvider
import com.bralador.delprotouch.dataprovider.AnimalSelectionProvider
import com.bralador.delprotouch.dataprovider.BcsDailyDataProvider
import com.bralador.delprotouch.dataprovider.BreedingPersonProvider
import com.bralador.delprotouch.dataprovider.BullProvider
import com.bralador.delprotouch.dataprovider.CalvingEaseTypeProvider
import com.bralador.delprotouch.dataprovider.CodeSetProvider
import com.bralador.delprotouch.dataprovider.DiagnosisProvider
import com.bralador.delprotouch.dataprovider.DrugParameterProvider
import com.bralador.delprotouch.dataprovider.DrugProvider
import com.bralador.delprotouch.dataprovider.EventProvider
import com.bralador.delprotouch.dataprovider.FeedProvider
import com.bralador.delprotouch.dataprovider.HealthEventDrugUsageProvider
import com.bralador.delprotouch.dataprovider.HeatCodeProvider
import com.bralador.delprotouch.dataprovider.HeatSignProvider
import com.bralador.delprotouch.dataprovider.HerdProvider
import com.bralador.delprotouch.dataprovider.PregCheckStatusDataProvider
import com.bralador.delprotouch.dataprovider.SemenProvider
import com.bralador.delprotouch.dataprovider.SortAnimalProvider
import com.bralador.delprotouch.dataprovider.SortAreaProvider
import com.bralador.delprotouch.dataprovider.TreatmentDrugUsageProvider
import com.bralador.delprotouch.dataprovider.TreatmentProvider
import com.bralador.delprotouch.dataprovider.UserProvider
import com.bralador.delprotouch.dialog.NoConnectionDialog
import com.bralador.delprotouch.fragment.SetServerFragment
import com.bralador.delprotouch.model.AbortionEventObject
import com.bralador.delprotouch.model.ActivityLevelDataObject
import com.bralador.delprotouch.model.AnimalActionSettingObject
import com.bralador.delprotouch.model.AnimalActivityObject
import com.bralador.delprotouch.model.AnimalDailyObject
import com.bralador.delprotouch.model.AnimalFeedDailyConsumptionObject
import com.bralador.delprotouch.model.AnimalGroupObject
import com.bralador.delprotouch.model.AnimalMilkSettingObject
import com.bralador.delprotouch.model.AnimalNoteEventObject
import com.bralador.delprotouch.model.AnimalObject
import com.bralador.delprotouch.model.AnimalSelectionObject
import com.bralador.delprotouch.model.BCSEventObject
import com.bralador.delprotouch.model.BcsDailyDataObject
import com.bralador.delprotouch.model.BreedingPersonObject
import com.bralador.delprotouch.model.BullObject
import com.bralador.delprotouch.model.CalvingEaseTypeObject
import com.bralador.delprotouch.model.CalvingEventObject
import com.bralador.delprotouch.model.CodeSetItemObject
import com.bralador.delprotouch.model.CodeSetObject
import com.bralador.delprotouch.model.CullEventObject
import com.bralador.delprotouch.model.DiagnosesAndTreatmentEventObject
import com.bralador.delprotouch.model.DiagnosisObject
import com.bralador.delprotouch.model.DrugObject
import com.bralador.delprotouch.model.DrugParametersObject
import com.bralador.delprotouch.model.DryOffEventObject
import com.bralador.delprotouch.model.FeedObject
import com.bralador.delprotouch.model.GroupChangeEventObject
import com.bralador.delprotouch.model.HealthEventDrugUsageObject
import com.bralador.delprotouch.model.HeatCodeObject
import com.bralador.delprotouch.model.HeatEventObject
import com.bralador.delprotouch.model.HeatSignObject
import com.bralador.delprotouch.model.HerdObject
import com.bralador.delprotouch.model.InseminationEventObject
import com.bralador.delprotouch.model.PregCheckStatusObject
import com.bralador.delprotouch.model.PregnancyCheckEventObject
import com.bralador.delprotouch.model.SemenObject
import com.bralador.delprotouch.model.SortAnimalObject
import com.bralador.delprotouch.model.SortAreaObject
import com.bralador.delprotouch.model.TreatmentDrugUsageObject
import com.bralador.delprotouch.model.TreatmentObject
import com.bralador.delprotouch.model.UserObject
import com.bralador.delprotouch.model.enums.CodeSets
import com.bralador.delprotouch.model.enums.LactationSyncSettings
import com.bralador.delprotouch.util.FarmConfiguration
import com.bralador.delprotouch.util.NetworkUtil
import com.bralador.delprotouch.util.Preferences
import com.bralador.delprotouch.util.SimpleDialog
import com.bralador.delprotouch.util.WakeReceiver
import com.bralador.delprotouch.util.logTime
import com.bralador.delprotouch.version.VersionHelper
import com.bralador.gatewaycom.builder.Condition
import com.bralador.gatewaycom.builder.QueryBuilder
import com.bralador.gatewaycom.main.GatewayClientMain
import com.bralador.gatewaycom.vo.VO

import io.realm.Realm

import java.io.File
import java.io.IOException
import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext

/**
 * Subclasses Handler with the no-argument constructor, so messages are delivered on the Looper of
 * the thread that creates the instance. The fields below carry one run's state between
 * handleMessage, the worker coroutine and the callbacks. The Realm and the dialog exist only while
 * a run is active, and isWorking keeps a second run from starting.
 */
class DailySync : Handler() {
    /**
     * Opened on the worker thread at the start of a run and closed at its end. Realm instances are
     * bound to the thread that opened them, so every use below stays on that single worker thread.
     * A failed run sets it back to null when it rolls back, which makes the later commit and close
     * checks skip it.
     */
    private var realm: Realm? = null
    /**
     * Shown only when a sync starts while a current activity is alive, so it stays null when the
     * sync runs without a visible screen. The worker dismisses it through the main dispatcher at
     * the end of the run.
     */
    internal var progressDialog: ProgressDialog? = null
    /**
     * Created lazily in sync and acquired with a thirty-minute timeout. PowerManager wake locks
     * are reference counted by default. That is why every acquire below is guarded by isHeld: with
     * one hold at a time, one release frees the lock.
     */
    private var wakeLock: PowerManager.WakeLock? = null
    /**
     * Set to true once the server matches and the worker is about to launch, and cleared after the
     * final commit and close. handleMessage refuses to start a run while it is true.
     */
    var isWorking = false
    /**
     * Wall-clock start of the current run in milliseconds, used only to log how long the run took.
     */
    var startMs: Long = 0

    /**
     * Every construction arms the wake alarm, so the first getInstance call also schedules a wake
     * fifteen minutes out.
     */
    init {
        //set alarm to make sure we will run
        scheduleWakeup(DelProTouchApplication.getInstance())
    }

    /**
     * Entry point for both the timed trigger and the manual one. With checkIfSync true it posts
     * CHECK_IF_SYNC, which lets handleMessage skip the run if today's sync is done or the
     * configured time has not come. With false it posts FULL_SYNC, which skips that timer check.
     * The message is handled later on the Handler's Looper, not inside this call.
     */
    fun sync(context: Context, checkIfSync: Boolean) {
        // don't run if we are in demo mode
        if (Preferences.isDemo()) {
            return
        }
        // The gateway data model version is stored as a string. The literal text "null" marks a
        // version that was never read and stops the sync here.
        val ddmVersionString = Preferences.getDdmVersion()

        // one day sync disable for older ddm versions
        if ("null" == ddmVersionString) {
            return
        }
        // An incompatible gateway version ends the call before the wake lock is taken. The warning
        // appears only when a live activity exists and the stored version is not empty, so a blank
        // version fails without a message.
        if (!VersionHelper.isValidToCommunicateWithGateway(ddmVersionString)) {
            val activity = DelProTouchApplication.getInstance().currentActivity
            if (activity != null && !activity.isFinishing && "" != ddmVersionString) {
                SimpleDialog.showMessage(R.string.license_status_ddm_version_not_compatible, activity)
            }
            return
        }

        if (wakeLock == null) { //lazy loading: first call, create wakeLock via PowerManager.
            val pm = context
                    .getSystemService(Context.POWER_SERVICE) as PowerManager
            // PARTIAL_WAKE_LOCK keeps the CPU running while the screen may turn off, which is all
            // a background sync needs.
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    "OneDaySync")
        }

        // The timeout is 30 * 60 * 1000 = 1,800,000 ms, so the system drops the lock after thirty
        // minutes even if no release path is reached. Skipping acquire while the lock is held
        // keeps the reference count at one.
        if (wakeLock != null && !wakeLock!!.isHeld) {
            wakeLock!!.acquire(30 * 60 * 1000L)
        }

        sendEmptyMessage(if (checkIfSync) CHECK_IF_SYNC else FULL_SYNC)
    }

    /**
     * Decides whether a run may start. If it may, it chains three asynchronous checks before the
     * worker launches: the gateway connection, then whether the gateway is the expected server,
     * then the sync itself. Every path that does not reach the worker gives up the wake lock taken
     * in sync. The refused-start branch at the end also drops the lock object, while the callback
     * paths keep it for reuse.
     */
    override fun handleMessage(msg: Message?) {
        // FULL_SYNC and a null message keep checkTimers true, so only CHECK_IF_SYNC applies the
        // day and time rules.
        var checkTimers = true
        // The type is read now because the retry in the no-connection dialog runs after this
        // method returns. A null message retries as FULL_SYNC.
        val retryWhat = msg?.what ?: FULL_SYNC
        if (msg != null && msg.what == CHECK_IF_SYNC) {
            checkTimers = checkIfSync()
        }

        //check one more time that no other sync is in progress
        val normal = FullSyncHandler.getInstance().isWorking
        val timestamp = TimestampSyncHandler.getInstance().isWorking
        val animal = AnimalFullSyncHandler.getInstance().isWorking
        // The daily sync runs only over Wi-Fi. Without it, the else branch logs the reason and
        // gives up the wake lock.
        val isWifi = NetworkUtil.isConnectedToWiFi(DelProTouchApplication.getInstance())

        AbstractClient.logFile(Date(), "Starting OneDaySync", true)
        // All six conditions must hold. When the run is refused, the else branch logs each of them
        // by name.
        if (!isWorking && checkTimers && !normal && !timestamp && !animal && isWifi) {
            AbstractClient.logFile(Date(), "OneDaySync Checking gateway connection", true)
            // The result arrives through the listener, so nothing further happens in handleMessage
            // after this call. All remaining work happens in isConnected.
            NetworkUtil.checkGatewayConnection(DelProTouchApplication.getInstance(), object : NetworkUtil.NetworkUtilListener {

                // With available false the no-connection branch runs. serverIp, serverInstanceName
                // and version are not used in this callback.
                override fun isConnected(available: Boolean, serverIp: String?, serverInstanceName: String?, version: String?) {
                    if (available) {

                        // CheckDBHelper answers through one of two callbacks. serverMatch starts
                        // the sync; differentServer only warns and releases the wake lock.
                        CheckDBHelper.checkIfServerMatch(object : CheckDBHelper.CheckDBHelperListener {
                            @OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
                            override fun serverMatch() {
                                AbstractClient.logFile(Date(), "------ OneDaySync Started", true)

                                // run sync
                                val activity = DelProTouchApplication.getInstance().currentActivity
                                if (activity != null && !activity.isDestroyed) {
                                    // The dialog is indeterminate and not cancelable, so the user
                                    // cannot close it. Only the dismiss posted at the end of the
                                    // worker removes it.
                                    progressDialog = ProgressDialog.show(activity, "One day sync", "Please wait...", true, false)
                                }
                                // Set before the worker launches, so a message handled in the
                                // meantime sees the run as busy.
                                isWorking = true
                                startMs = System.currentTimeMillis()
                                // One dedicated thread for the whole run keeps the Realm instance
                                // on the thread that opened it. invokeOnCompletion closes this
                                // context when the coroutine ends, which frees that thread.
                                val syncContext = newSingleThreadContext("ODS SingleThread")
                                GlobalScope.launch(syncContext) {
                                    //copy Realm base
                                    val copyFilePath = Environment.getExternalStorageDirectory().toString()
                                    // BASE_PATH is the live Realm file. It is the source of the
                                    // backup here and the restore target if the steps fail.
                                    val baseSource = File(DelProTouchApplication.BASE_PATH)

                                    // The live base is copied to external storage before anything
                                    // is deleted. A failed copy is printed and its partial file
                                    // removed; the sync continues without a backup, and the
                                    // failure path then keeps the rolled back live base.
                                    if (baseSource.exists()) {
                                        // The backup sits in a DelPro folder on external storage
                                        // under a fixed name. The rollback and the success cleanup
                                        // later look for this same path.
                                        val baseDest = File("$copyFilePath/DelPro", "delpro_base_copy.realm")
                                        try {
                                            SettingsAdapterOld.copy(baseSource, baseDest)
                                        } catch (e: IOException) {
                                            e.printStackTrace()
                                            baseDest.delete()
                                        }

                                    }

                                    // Opens the default Realm configuration on the worker thread.
                                    // The transaction started here ends only after the last step,
                                    // so all deletes made through this Realm either commit
                                    // together or are cancelled together. Each step checks realm
                                    // for null before deleting, but the providers are handed the
                                    // value as it is.
                                    realm = Realm.getDefaultInstance()
                                    if (realm != null) {
                                        if (!realm!!.isInTransaction) {
                                            realm!!.beginTransaction()
                                        }
                                    }

                                    // i is the step number, and after the loop it is also the
                                    // count of steps that passed. success starts true so that step
                                    // 0 runs, and any step that sets it false ends the loop at
                                    // that step.
                                    var i = 0
                                    var success = true
                                    // Step 14 fills these lists from the fetched animals, and
                                    // steps 15 to 25 and 32 to 36 read them, so step 14 must stay
                                    // ahead of those steps. Each entry is one query covering up to
                                    // PAGE_SIZE animals.
                                    val actionSettingQueryList = arrayListOf<QueryBuilder>()
                                    val animalDailyQueryList = arrayListOf<QueryBuilder>()
                                    val bcsDailyQueryList = arrayListOf<QueryBuilder>()
                                    val milkSettingQueryList = arrayListOf<QueryBuilder>()
                                    val sortAnimalQueryList = arrayListOf<QueryBuilder>()
                                    val healthEventQueryList = arrayListOf<QueryBuilder>()
                                    val abortionEventQueryList = arrayListOf<QueryBuilder>()
                                    // Runs the steps in order by number. Most steps delete one
                                    // local table and then refill it through its provider, taking
                                    // success from the provider's result. Once a step fails,
                                    // nothing after it runs. The tables that step and the earlier
                                    // steps cleared stay cleared until the transaction is
                                    // cancelled below.
                                    while (success) {
                                        when (i) {
                                            // Steps 0 to 13 are plain reloads: delete, then one
                                            // provider call. Step 2 refills the groups, and step
                                            // 14 later asks AnimalGroupProvider for its
                                            // synchronised groups.
                                            0 -> {
                                                if (realm != null) {
                                                    realm!!.delete(UserObject::class.java)
                                                }
                                                success = UserProvider(realm).formGateway
                                            }

                                            1 -> {
                                                if (realm != null) {
                                                    realm!!.delete(HerdObject::class.java)
                                                }
                                                success = HerdProvider(realm).fromGateWay
                                            }

                                            2 -> {
                                                if (realm != null) {
                                                    realm!!.delete(AnimalGroupObject::class.java)
                                                }
                                                success = AnimalGroupProvider(realm).fromGateway
                                            }

                                            3 -> {
                                                if (realm != null) {
                                                    realm!!.delete(CodeSetItemObject::class.java)
                                                }
                                                if (realm != null) {
                                                    realm!!.delete(CodeSetObject::class.java)
                                                }
                                                success = true
                                                // Both code set tables are cleared first, and then
                                                // every supported code set is fetched. The loop
                                                // carries on after a failure so that each set is
                                                // tried, and any single failure fails the step.
                                                for (codeSet in CodeSets.supportedValues()) {
                                                    if (!CodeSetProvider(realm).getFromGateway(codeSet)) {
                                                        success = false
                                                    }
                                                }
                                            }

                                            4 -> {
                                                if (realm != null) {
                                                    realm!!.delete(HeatCodeObject::class.java)
                                                }
                                                success = HeatCodeProvider(realm).formGateway
                                            }

                                            5 -> {
                                                if (realm != null) {
                                                    realm!!.delete(HeatSignObject::class.java)
                                                }
                                                success = HeatSignProvider(realm).formGateway
                                            }

                                            6 -> {
                                                if (realm != null) {
                                                    realm!!.delete(BullObject::class.java)
                                                }
                                                success = BullProvider(realm).formGateway
                                            }

                                            7 -> {
                                                if (realm != null) {
                                                    realm!!.delete(SemenObject::class.java)
                                                }
                                                success = SemenProvider(realm).fromGateway
                                            }

                                            8 -> {
                                                if (realm != null) {
                                                    realm!!.delete(BreedingPersonObject::class.java)
                                                }
                                                success = BreedingPersonProvider(realm).formGateway
                                            }

                                            9 -> {
                                                if (realm != null) {
                                                    realm!!.delete(SortAreaObject::class.java)
                                                }
                                                success = SortAreaProvider(realm).formGateway
                                            }

                                            10 -> {
                                                if (realm != null) {
                                                    realm!!.delete(CalvingEaseTypeObject::class.java)
                                                }
                                                success = CalvingEaseTypeProvider(realm).formGateway
                                            }

                                            11 -> {
                                                if (realm != null) {
                                                    realm!!.delete(FeedObject::class.java)
                                                }
                                                success = FeedProvider(realm).formGateway
                                            }

                                            12 -> {
                                                if (realm != null) {
                                                    realm!!.delete(AnimalSelectionObject::class.java)
                                                }
                                                success = AnimalSelectionProvider(realm).formGateway
                                            }

                                            13 -> {
                                                if (realm != null) {
                                                    realm!!.delete(PregCheckStatusObject::class.java)
                                                }
                                                success = PregCheckStatusDataProvider(realm).formGateway
                                            }

                                            14 -> {
                                                if (realm != null) {
                                                    realm!!.delete(AnimalObject::class.java)
                                                }
                                                // Rebuilds the animal table one group at a time, for
                                                // the groups AnimalGroupProvider reports as
                                                // synchronised. Each group fetches both its regular
                                                // animals and its male calves. A null from either
                                                // fetch marks failure, but the loop still visits the
                                                // remaining groups. animalObjects only collects the
                                                // results in memory so the per-animal queries can be
                                                // built.
                                                val groupObjects = AnimalGroupProvider(realm).synchronisedGroups
                                                val animalObjects = ArrayList<AnimalObject>()
                                                success = true
                                                for (groupObject in groupObjects) {
                                                    val animals = AnimalProvider(realm).getFromGateway(groupObject)
                                                    if (animals != null) {
                                                        animalObjects.addAll(animals)
                                                        val calfs = AnimalProvider(realm).getMaleCalfFromGateway(groupObject)
                                                        if (calfs != null) {
                                                            animalObjects.addAll(calfs)
                                                        } else {
                                                            success = false
                                                        }
                                                    } else {
                                                        success = false
                                                    }
                                                }
                                                // Query batches are built only when every group came
                                                // back. After a failure the lists stay empty and the
                                                // loop ends at this step anyway.
                                                if (success) {
                                                    var actionSettingQueryBuilder: QueryBuilder? = null
                                                    var animalDailyQueryBuilder: QueryBuilder? = null
                                                    var bcsDailyQueryBuilder: QueryBuilder? = null
                                                    var milkSettingQueryBuilder: QueryBuilder? = null
                                                    var sortAnimalQueryBuilder: QueryBuilder? = null
                                                    var healthEventQueryBuilder: QueryBuilder? = null
                                                    var abortionEventQueryBuilder: QueryBuilder? = null
                                                    // One cut-off seven days back is computed once for
                                                    // all animals. For example, a run on the 10th limits
                                                    // daily data and body condition data to records
                                                    // dated the 3rd or later.
                                                    val calendar = Calendar.getInstance()
                                                    calendar.add(Calendar.DAY_OF_MONTH, -7)
                                                    var n = 0
                                                    for (animalObject in animalObjects) {
                                                        // Starts a new batch of OR-joined per-animal
                                                        // conditions at every multiple of PAGE_SIZE, after
                                                        // first closing the previous batch into its list.
                                                        // The second test also starts a new batch at the
                                                        // last animal whenever its index is not a multiple
                                                        // of PAGE_SIZE. With 5 animals the batches hold
                                                        // animals 0 to 3 and then animal 4. With 301 animals
                                                        // they hold 300 and 1.
                                                        if (n % PAGE_SIZE == 0 || n == animalObjects.size - 1 && n % PAGE_SIZE > 0) {
                                                            if (actionSettingQueryBuilder != null) {
                                                                actionSettingQueryList.add(actionSettingQueryBuilder.endOr())
                                                            }
                                                            if (animalDailyQueryBuilder != null) {
                                                                animalDailyQueryList.add(animalDailyQueryBuilder.endOr())
                                                            }
                                                            if (bcsDailyQueryBuilder != null) {
                                                                bcsDailyQueryList.add(bcsDailyQueryBuilder.endOr())
                                                            }
                                                            if (milkSettingQueryBuilder != null) {
                                                                // Milk-setting and sort-animal batches get
                                                                // conditions only from animals whose gender is not
                                                                // "Male". A batch of either kind is added to its
                                                                // list only if isOr is true; otherwise it is dropped
                                                                // rather than sent.
                                                                if (!milkSettingQueryBuilder.isOr) {
                                                                    milkSettingQueryBuilder = null
                                                                }
                                                                if (milkSettingQueryBuilder != null) {
                                                                    milkSettingQueryList.add(milkSettingQueryBuilder.endOr())
                                                                }
                                                            }
                                                            if (sortAnimalQueryBuilder != null) {
                                                                if (!sortAnimalQueryBuilder.isOr) {
                                                                    sortAnimalQueryBuilder = null
                                                                }
                                                                if (sortAnimalQueryBuilder != null) {
                                                                    sortAnimalQueryList.add(sortAnimalQueryBuilder.endOr())
                                                                }
                                                            }
                                                            if (healthEventQueryBuilder != null) {
                                                                healthEventQueryList.add(healthEventQueryBuilder.endOr())
                                                            }
                                                            if (abortionEventQueryBuilder != null) {
                                                                abortionEventQueryList.add(abortionEventQueryBuilder.endOr())
                                                            }
                                                            // Each kind gets a fresh QueryBuilder opened with
                                                            // startOr. Conditions added until the next boundary
                                                            // are then joined into one query per batch.
                                                            actionSettingQueryBuilder = QueryBuilder().startOr()
                                                            animalDailyQueryBuilder = QueryBuilder().startOr()
                                                            bcsDailyQueryBuilder = QueryBuilder().startOr()
                                                            milkSettingQueryBuilder = QueryBuilder().startOr()
                                                            sortAnimalQueryBuilder = QueryBuilder().startOr()
                                                            healthEventQueryBuilder = QueryBuilder().startOr()
                                                            abortionEventQueryBuilder = QueryBuilder().startOr()
                                                        }
                                                        // Every animal adds one AND group to each of the
                                                        // first three builders. Each group pairs the
                                                        // animal's ObjectId with a second condition: an
                                                        // active action setting, daily data dated on or
                                                        // after the cut-off, or body condition data from the
                                                        // cut-off onward.
                                                        actionSettingQueryBuilder?.addAndGroup(Condition.equal, "AnimalMilkSetting.Animal.ObjectId", animalObject.objectId.toString(), Condition.equal, "Active", "true")
                                                        animalDailyQueryBuilder?.addAndGroup(Condition.equal, "Animal.ObjectId", animalObject.objectId.toString(), Condition.greaterOrEqual, "Date", VO.prepareStringFromDateForEventLimit(calendar.time))
                                                        bcsDailyQueryBuilder?.addAndGroup(Condition.equal, "Animal.ObjectId", animalObject.objectId.toString(), Condition.greaterOrEqual, "DateAndTime", VO.prepareStringFromDateForEventLimit(calendar.time))

                                                        // The LastAndCurrentLactation setting lowers the
                                                        // bound by one lactation so the previous one is
                                                        // included. An animal in lactation 3 asks for
                                                        // LactationNumber 2 and up, while lactation 0 stays
                                                        // at 0 because of the >= 1 test. Any other setting
                                                        // keeps the current lactation as the bound.
                                                        var lactNum = animalObject.lactationNumber
                                                        if (Preferences.getSyncForLactation() == LactationSyncSettings.LastAndCurrentLactation && lactNum >= 1) {
                                                            lactNum--
                                                        }

                                                        // Health events filter on LactationNumber, but
                                                        // abortion events filter on NewLactationNumber. That
                                                        // is why abortions have a list of their own, which
                                                        // step 18 reads instead of this one.
                                                        healthEventQueryBuilder?.addAndGroup(Condition.equal, "Animal.ObjectId", animalObject.objectId.toString(), Condition.greaterOrEqual, "LactationNumber", lactNum.toString())
                                                        abortionEventQueryBuilder?.addAndGroup(Condition.equal, "Animal.ObjectId", animalObject.objectId.toString(), Condition.greaterOrEqual, "NewLactationNumber", lactNum.toString())

                                                        // Animals with a null gender are left out of the
                                                        // milk and sort queries, as are those whose gender
                                                        // equals "Male". Every other value is included.
                                                        if (animalObject.gender != null) {
                                                            if (animalObject.gender != "Male") {
                                                                if (milkSettingQueryBuilder != null && !milkSettingQueryBuilder.isOr && milkSettingQueryBuilder != null) {
                                                                    milkSettingQueryBuilder.startOr()
                                                                }
                                                                milkSettingQueryBuilder?.addCondition(Condition.equal, "Animal.ObjectId", animalObject.objectId.toString())
                                                                if (sortAnimalQueryBuilder != null && !sortAnimalQueryBuilder.isOr && sortAnimalQueryBuilder != null) {
                                                                    sortAnimalQueryBuilder.startOr()
                                                                }
                                                                sortAnimalQueryBuilder?.addCondition(Condition.equal, "AnimalMilkSetting.Animal.ObjectId", animalObject.objectId.toString())
                                                            }
                                                        }

                                                        n++
                                                    }
                                                    // The group still open after the last animal is appended as well.
                                                    actionSettingQueryBuilder?.let { actionSettingQueryList.add(it.endOr()) }
                                                    animalDailyQueryBuilder?.let { animalDailyQueryList.add(it.endOr()) }
                                                    bcsDailyQueryBuilder?.let { bcsDailyQueryList.add(it.endOr()) }
                                                    // Milk-setting and sort-animal batches follow the
                                                    // same isOr rule here as at the batch boundaries.
                                                    milkSettingQueryBuilder?.takeIf { it.isOr }?.let { milkSettingQueryList.add(it.endOr()) }
                                                    sortAnimalQueryBuilder?.takeIf { it.isOr }?.let { sortAnimalQueryList.add(it.endOr()) }
                                                    healthEventQueryBuilder?.let { healthEventQueryList.add(it.endOr()) }
                                                    abortionEventQueryBuilder?.let { abortionEventQueryList.add(it.endOr()) }
                                                }
                                            }

                                            // Steps 15 to 25 each clear one event table and fetch
                                            // it again through a generic EventProvider, with one
                                            // request per batch from step 14. The loop tries every
                                            // batch even after one fails, and a single failure
                                            // fails the step. With no animals the list is empty,
                                            // so the step succeeds and leaves the table empty.
                                            15 -> {
                                                if (realm != null) {
                                                    realm!!.delete(HeatEventObject::class.java)
                                                }
                                                val eventProvider = EventProvider(realm, HeatEventObject::class.java)
                                                success = true
                                                for (healthEventQueryBuilder in healthEventQueryList) {
                                                    if (!eventProvider.getFromGateway(true, healthEventQueryBuilder)) {
                                                        success = false
                                                    }
                                                }
                                            }

                                            16 -> {
                                                if (realm != null) {
                                                    realm!!.delete(InseminationEventObject::class.java)
                                                }
                                                val eventProvider = EventProvider(realm, InseminationEventObject::class.java)
                                                success = true
                                                for (healthEventQueryBuilder in healthEventQueryList) {
                                                    if (!eventProvider.getFromGateway(true, healthEventQueryBuilder)) {
                                                        success = false
                                                    }
                                                }
                                            }

                                            17 -> {
                                                if (realm != null) {
                                                    realm!!.delete(DryOffEventObject::class.java)
                                                }
                                                val eventProvider = EventProvider(realm, DryOffEventObject::class.java)
                                                success = true
                                                for (healthEventQueryBuilder in healthEventQueryList) {
                                                    if (!eventProvider.getFromGateway(true, healthEventQueryBuilder)) {
                                                        success = false
                                                    }
                                                }
                                            }

                                            18 -> {
                                                if (realm != null) {
                                                    realm!!.delete(AbortionEventObject::class.java)
                                                }
                                                // Reads the abortion list, whose batches filter on
                                                // NewLactationNumber rather than LactationNumber.
                                                val eventProvider = EventProvider(realm, AbortionEventObject::class.java)
                                                success = true
                                                for (abortionEventQueryBuilder in abortionEventQueryList) {
                                                    if (!eventProvider.getFromGateway(true, abortionEventQueryBuilder)) {
                                                        success = false
                                                    }
                                                }
                                            }

                                            19 -> {
                                                if (realm != null) {
                                                    realm!!.delete(PregnancyCheckEventObject::class.java)
                                                }
                                                val eventProvider = EventProvider(realm, PregnancyCheckEventObject::class.java)
                                                success = true
                                                for (healthEventQueryBuilder in healthEventQueryList) {
                                                    if (!eventProvider.getFromGateway(true, healthEventQueryBuilder)) {
                                                        success = false
                                                    }
                                                }
                                            }

                                            20 -> {
                                                if (realm != null) {
                                                    realm!!.delete(CullEventObject::class.java)
                                                }
                                                val eventProvider = EventProvider(realm, CullEventObject::class.java)
                                                success = true
                                                for (healthEventQueryBuilder in healthEventQueryList) {
                                                    if (!eventProvider.getFromGateway(true, healthEventQueryBuilder)) {
                                                        success = false
                                                    }
                                                }
                                            }

                                            21 -> {
                                                if (realm != null) {
                                                    realm!!.delete(GroupChangeEventObject::class.java)
                                                }
                                                val eventProvider = EventProvider(realm, GroupChangeEventObject::class.java)
                                                success = true
                                                for (healthEventQueryBuilder in healthEventQueryList) {
                                                    if (!eventProvider.getFromGateway(true, healthEventQueryBuilder)) {
                                                        success = false
                                                    }
                                                }
                                            }

                                            22 -> {
                                                if (realm != null) {
                                                    realm!!.delete(AnimalNoteEventObject::class.java)
                                                }
                                                val eventProvider = EventProvider(realm, AnimalNoteEventObject::class.java)
                                                success = true
                                                for (healthEventQueryBuilder in healthEventQueryList) {
                                                    if (!eventProvider.getFromGateway(true, healthEventQueryBuilder)) {
                                                        success = false
                                                    }
                                                }
                                            }

                                            23 -> {
                                                if (realm != null) {
                                                    realm!!.delete(CalvingEventObject::class.java)
                                                }
                                                val eventProvider = EventProvider(realm, CalvingEventObject::class.java)
                                                success = true
                                                for (healthEventQueryBuilder in healthEventQueryList) {
                                                    if (!eventProvider.getFromGateway(true, healthEventQueryBuilder)) {
                                                        success = false
                                                    }
                                                }
                                            }

                                            24 -> {
                                                if (realm != null) {
                                                    realm!!.delete(BCSEventObject::class.java)
                                                }
                                                val eventProvider = EventProvider(realm, BCSEventObject::class.java)
                                                success = true
                                                for (healthEventQueryBuilder in healthEventQueryList) {
                                                    if (!eventProvider.getFromGateway(true, healthEventQueryBuilder)) {
                                                        success = false
                                                    }
                                                }
                                            }

                                            25 -> {
                                                if (realm != null) {
                                                    realm!!.delete(DiagnosesAndTreatmentEventObject::class.java)
                                                }
                                                val eventProvider = EventProvider(realm, DiagnosesAndTreatmentEventObject::class.java)
                                                success = true
                                                for (healthEventQueryBuilder in healthEventQueryList) {
                                                    if (!eventProvider.getFromGateway(true, healthEventQueryBuilder)) {
                                                        success = false
                                                    }
                                                }
                                            }

                                            // Steps 26 to 28 reload diagnoses, treatments and
                                            // drugs without using any of the batch lists.
                                            26 -> {
                                                if (realm != null) {
                                                    realm!!.delete(DiagnosisObject::class.java)
                                                }
                                                success = DiagnosisProvider(realm).fromGateway
                                            }

                                            27 -> {
                                                if (realm != null) {
                                                    realm!!.delete(TreatmentObject::class.java)
                                                }
                                                success = TreatmentProvider(realm).fromGateway
                                            }

                                            28 -> {
                                                if (realm != null) {
                                                    realm!!.delete(DrugObject::class.java)
                                                }
                                                success = DrugProvider(realm).fromGateway
                                            }

                                            29 -> {
                                                if (realm != null) {
                                                    realm!!.delete(DrugParametersObject::class.java)
                                                }
                                                // Collects each drug's defaultParameters value
                                                // through the getDrugs callback, then fetches drug
                                                // parameters in pages of PAGE_SIZE values. The page
                                                // loop reads paramList as it stands when getDrugs
                                                // returns. The loop runs from 0 through size /
                                                // PAGE_SIZE and asks for 1-based pages, so 650
                                                // values give pages 1, 2 and 3. Unlike the event
                                                // steps, this step stops at the first failed page.
                                                val paramList = ArrayList<Int>()

                                                DrugProvider(realm).getDrugs(object : AbstractDataProvider.DataProviderListener<List<DrugObject>> {
                                                    override fun onSuccess(data: List<DrugObject>) {
                                                        for (drugObject in data.filterNotNull()) {
                                                            paramList.add(drugObject.defaultParameters)
                                                        }
                                                    }
                                                })

                                                val maxPageNumber = paramList.size / PAGE_SIZE
                                                val drugParameterProvider = DrugParameterProvider(realm)
                                                success = true
                                                for (pageNumber in 0..maxPageNumber) {
                                                    if (!drugParameterProvider.getFromGateway(GatewayClientMain.getPage(paramList, pageNumber + 1, PAGE_SIZE))) {
                                                        success = false
                                                        break
                                                    }
                                                }
                                            }

                                            30 -> {
                                                if (realm != null) {
                                                    realm!!.delete(TreatmentDrugUsageObject::class.java)
                                                }
                                                success = TreatmentDrugUsageProvider(realm).fromGateway
                                            }

                                            31 -> {
                                                if (realm != null) {
                                                    realm!!.delete(HealthEventDrugUsageObject::class.java)
                                                }
                                                // Pages through diagnoses-and-treatment events
                                                // PAGE_SIZE at a time with getHealthEvents and sends
                                                // each page's event keys to the gateway to fetch
                                                // their drug usages. The loop ends on an empty page,
                                                // on the first failed request, or when
                                                // getHealthEvents throws IndexOutOfBoundsException.
                                                // Only the failed request marks the step as failed.
                                                val healthEventDrugUsageProvider = HealthEventDrugUsageProvider(realm)
                                                val dAndTEventProvider = EventProvider(realm,
                                                        DiagnosesAndTreatmentEventObject::class.java)
                                                success = true
                                                var page = 0
                                                try {
                                                    while (true) {
                                                        val objects = dAndTEventProvider.getHealthEvents(page, PAGE_SIZE)
                                                        if (objects.size == 0) {
                                                            break
                                                        }
                                                        val ids = ArrayList<Int>()
                                                        for (diagnosesAndTreatmentEventObject in objects.filterNotNull()) {
                                                            ids.add(diagnosesAndTreatmentEventObject.key)
                                                        }
                                                        if (!healthEventDrugUsageProvider.getFromGateway(ids)) {
                                                            success = false
                                                            break
                                                        }
                                                        page++
                                                    }
                                                } catch (e: IndexOutOfBoundsException) {
                                                    // no further pages of events
                                                }

                                            }

                                            32 -> {
                                                if (realm != null) {
                                                    realm!!.delete(AnimalActionSettingObject::class.java)
                                                }
                                                // Steps 32 to 36 use the remaining batch lists from
                                                // step 14: action settings, sort animals, milk
                                                // settings, body condition daily data and animal
                                                // daily data. Each step tries every batch and fails
                                                // if any batch fails.
                                                val provider = AnimalActionSettingProvider(realm)
                                                success = true
                                                for (actionSettingQueryBuilder in actionSettingQueryList) {
                                                    if (!provider.getFromGateway(actionSettingQueryBuilder)) {
                                                        success = false
                                                    }
                                                }
                                            }

                                            33 -> {
                                                if (realm != null) {
                                                    realm!!.delete(SortAnimalObject::class.java)
                                                }
                                                val provider = SortAnimalProvider(realm)
                                                success = true
                                                for (sortAnimalQueryBuilder in sortAnimalQueryList) {
                                                    if (!provider.getFromGateway(sortAnimalQueryBuilder)) {
                                                        success = false
                                                    }
                                                }
                                            }

                                            34 -> {
                                                if (realm != null) {
                                                    realm!!.delete(AnimalMilkSettingObject::class.java)
                                                }
                                                val provider = AnimalMilkSettingProvider(realm)
                                                success = true
                                                for (milkSettingQueryBuilder in milkSettingQueryList) {
                                                    if (!provider.getFormGateway(milkSettingQueryBuilder)) {
                                                        success = false
                                                    }
                                                }
                                            }

                                            35 -> {
                                                if (realm != null) {
                                                    realm!!.delete(BcsDailyDataObject::class.java)
                                                }
                                                val provider = BcsDailyDataProvider(realm)
                                                success = true
                                                for (bcsDailyQueryBuilder in bcsDailyQueryList) {
                                                    if (!provider.getFromGateway(bcsDailyQueryBuilder)) {
                                                        success = false
                                                    }
                                                }
                                            }

                                            36 -> {
                                                if (realm != null) {
                                                    realm!!.delete(AnimalDailyObject::class.java)
                                                }
                                                val provider = AnimalDailyProvider(realm)
                                                success = true
                                                for (animalDailyQueryBuilder in animalDailyQueryList) {
                                                    if (!provider.getFromGateway(animalDailyQueryBuilder)) {
                                                        success = false
                                                    }
                                                }
                                            }

                                            37 -> {
                                                if (realm != null) {
                                                    realm!!.delete(AnimalActivityObject::class.java)
                                                }
                                                // Steps 37 and 38 reload activity data without using
                                                // the batch lists.
                                                success = AnimalActivityProvider(realm).formGateway
                                            }

                                            38 -> {
                                                if (realm != null) {
                                                    realm!!.delete(ActivityLevelDataObject::class.java)
                                                }
                                                success = ActivityLevelDataProvider(realm).fromGateway
                                            }

                                            39 -> {
                                                // Only when FarmConfiguration.checkIfFeeding returns
                                                // true is feed consumption cleared and reloaded.
                                                // Otherwise success keeps the true left by step 38,
                                                // and the step passes with the table untouched.
                                                if (FarmConfiguration.checkIfFeeding(realm)) {
                                                    if (realm != null) {
                                                        realm!!.delete(AnimalFeedDailyConsumptionObject::class.java)
                                                    }
                                                    success = AnimalFeedDailyConsumptionProvider(realm).formGateway
                                                }
                                            }

                                            // all steps done
                                            else -> success = false
                                        }
                                        // Step 40 falls into the else branch, which sets success
                                        // to false to leave the loop. A complete run therefore
                                        // ends with i at 40, while a failure at step k ends with i
                                        // at k.
                                        if (!success) {
                                            break
                                        }
                                        i++
                                    }

                                    AbstractClient.logFile(Date(), "------ OneDaySync finished: steps: $i", true)
                                    logTime("DailySync", System.currentTimeMillis() - startMs)

                                    Log.d("DailySync", "finished steps: " + i)
                                    // A value of 39 or less means one of steps 0 to 39 failed. For
                                    // example, a failure in step 14 leaves i at 14 and takes this
                                    // branch, while a full run skips it and commits.
                                    if (i <= 39) {
                                        Log.d("DailySync", "Not everything passed")
                                        // not ready
                                        if (realm != null) {
                                            if (realm!!.isInTransaction) {
                                                // Cancelling discards every delete and refill made
                                                // through this Realm during the run. realm is then
                                                // set to null so the commit and close after this
                                                // branch are skipped.
                                                realm!!.cancelTransaction()
                                            }
                                            realm!!.close()
                                            realm = null
                                        }

                                        //copy back backup; without one the live base stays as it is
                                        val baseBackup = File("$copyFilePath/DelPro", "delpro_base_copy.realm")
                                        if (baseBackup.exists()) {
                                            // delete old
                                            if (baseSource.exists()) {
                                                // The live file is deleted before the copy, so the
                                                // backup replaces it rather than being written over
                                                // it. This run's Realm was closed just above.
                                                val deleted = baseSource.delete()
                                                if (deleted) {
                                                    Log.i("ImportExportBase", "file deleted")
                                                }
                                            }
                                            try {
                                                SettingsAdapterOld.copy(baseBackup, baseSource)
                                            } catch (e: IOException) {
                                                e.printStackTrace()
                                            }

                                        }

                                        //restart App
                                        if (DelProTouchApplication.getInstance().currentActivity != null) {
                                            if (!DelProTouchApplication.getInstance().currentActivity.isFinishing) {
                                                // Relaunches the app so it reopens on the restored
                                                // base file. System.exit(0) ends the process, so
                                                // nothing below runs on this path. Without a current
                                                // activity that is still open, no restart happens
                                                // and execution continues below with nothing to commit.
                                                val PM = DelProTouchApplication.getInstance().packageManager
                                                val intent = PM.getLaunchIntentForPackage(DelProTouchApplication.getInstance().packageName)
                                                intent!!.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                                DelProTouchApplication.getInstance().currentActivity.startActivity(intent)
                                                System.exit(0)
                                            }
                                        }

                                    } else {

                                        //set timestamp of sync
                                        Preferences.setLastOneDaySync(System.currentTimeMillis())

                                        // clean up
                                        val path = Environment.getExternalStorageDirectory().toString()
                                        // After a full run the backup is no longer needed, so it
                                        // is removed from the same external path it was written
                                        // to.
                                        val file = File("$path/DelPro", "delpro_base_copy.realm")
                                        if (file.exists()) {
                                            file.delete()
                                        }
                                    }

                                    // The dialog belongs to the UI, so its dismissal is posted to
                                    // the main dispatcher. It runs on its own and may happen
                                    // before or after the commit below.
                                    GlobalScope.launch(Dispatchers.Main) {
                                        if (progressDialog != null && progressDialog!!.isShowing) {
                                            progressDialog!!.dismiss()
                                        }
                                    }

                                    if (realm != null) {
                                        // Commits the single transaction opened before step 0, so
                                        // all refilled tables appear together. After a failed run
                                        // realm is already null here.
                                        realm!!.commitTransaction()
                                    }

                                    if (realm != null) {
                                        realm!!.close()
                                    }
                                    // Cleared after the commit and close, so another sync request
                                    // passes the guard only once this run has ended.
                                    isWorking = false
                                    // Keeps the wake lock object for the next run. Only the
                                    // refused-start branch in handleMessage also clears the
                                    // reference.
                                    releaseWakeLock()
                                }.invokeOnCompletion { syncContext.close() }

                            }

                            // The other outcome of checkIfServerMatch. The run stops before any
                            // backup or delete, isWorking is never set, and only the wake lock is
                            // released before the warning is shown.
                            override fun differentServer() {
                                AbstractClient.logFile(Date(), "OneDaySync different Server", true)
                                Log.d("OneDaySync", "differentServer")
                                releaseWakeLock()
                                val activity = DelProTouchApplication.getInstance().currentActivity
                                if (activity != null && !activity.isFinishing) {
                                    SimpleDialog.showMessage(R.string.connect_to_incorrect_gw, activity)
                                }
                            }
                        })
                    } else {
                        // The wake lock is released before the dialog, since the dialog may stay
                        // open for any length of time.
                        AbstractClient.logFile(Date(), "OneDaySync connection problem", true)
                        releaseWakeLock()
                        NoConnectionDialog.showNoConnectionDialog(DelProTouchApplication.getInstance().currentActivity,
                                "One day",
                                object : NoConnectionDialog.NoConnectionDialogListener {
                                    override fun serverChanged() {
                                        // Android recycles a Message once handleMessage returns,
                                        // so the type captured on entry is posted. The retry goes
                                        // through the same CHECK_IF_SYNC or FULL_SYNC path as the
                                        // original.
                                        if (wakeLock != null && !wakeLock!!.isHeld) {
                                            // Because the lock was released before the dialog, it
                                            // is taken again here with the same thirty-minute
                                            // timeout before the retry is posted.
                                            wakeLock!!.acquire(30 * 60 * 1000L)
                                        }
                                        sendEmptyMessage(retryWhat)
                                    }
                                })

                    }
                }
            })
        } else {
            // For a refused start, each condition is logged on its own line. For example, when
            // only Wi-Fi is missing, isWorking shows false and mobileIsConnectedToWiFi shows
            // false.
            val s = StringBuilder()
                    .append("OneDaySync not started")
                    .append("\n")
                    .append("isWorking: ")
                    .append(isWorking)
                    .append("\n")
                    .append("checkIfSync: ")
                    .append(checkTimers)
                    .append("\n")
                    .append("fullSyncIsWorking: ")
                    .append(normal)
                    .append("\n")
                    .append("timestampIsWorking: ")
                    .append(timestamp)
                    .append("\n")
                    .append("fullAnimalIsWorking: ")
                    .append(animal)
                    .append("\n")
                    .append("mobileIsConnectedToWiFi: ")
                    .append(isWifi)
            AbstractClient.logFile(Date(), s.toString(), true)

            //release wake lock if not in progress already
            if (wakeLock != null && wakeLock!!.isHeld) {
                // Clearing the reference as well as releasing means the next sync call creates a
                // fresh lock through PowerManager.
                wakeLock!!.release()
                wakeLock = null
            }
        }
    }


    /**
     * Used at the end of the worker and by the callbacks that abandon a run. It releases only
     * while the lock is held, because releasing an under-locked WakeLock throws; the timed acquire
     * may already have expired. Unlike the refused-start branch, it keeps the object for reuse.
     */
    private fun releaseWakeLock() {
        if (wakeLock != null && wakeLock!!.isHeld) {
            wakeLock!!.release()
        }
    }

    /**
     * The timer rule for CHECK_IF_SYNC messages. It returns true only when a server is set,
     * SetServerFragment.FIRST_SYNC is false, the last daily sync fell on an earlier calendar day
     * and the configured time of day has been reached. The last-sync time is written only after a
     * complete run, so a failed run leaves it unchanged and the next check can retry the same day.
     */
    private fun checkIfSync(): Boolean {
        val setServer = Preferences.checkIfServerSet()
        var checkTimers = false
        if (setServer && !SetServerFragment.FIRST_SYNC) {
            //check server and timer
            val lastSync = Preferences.getLastOneDaySync()

            // A stored value of 0 falls in 1970, so a device that has never synced passes the
            // same-day test. Year, month and day are compared in the default time zone, so the day
            // boundary is local midnight, not 24 hours after the last run.
            val lastSyncDay = Calendar.getInstance()
            lastSyncDay.timeInMillis = lastSync
            val currentSyncDay = Calendar.getInstance()

            //check day
            if (lastSyncDay.get(Calendar.YEAR) == currentSyncDay.get(Calendar.YEAR)
                    && lastSyncDay.get(Calendar.MONTH) == currentSyncDay.get(Calendar.MONTH)
                    && lastSyncDay.get(Calendar.DAY_OF_MONTH) == currentSyncDay.get(Calendar.DAY_OF_MONTH)) {
                AbstractClient.logFile(Date(), "OneDaySync last sync and current days are the same", true)
                return false
            }

            val time = Preferences.getOneDaySyncTime()

            // The setting is read as hours and minutes separated by a colon, and each part goes
            // through Integer.parseInt, so the string must have that form. For example, "06:30"
            // gives syncHour 6 and syncMinute 30.
            val syncHour = Integer.parseInt(time.split(":".toRegex())[0])
            val syncMinute = Integer.parseInt(time.split(":".toRegex())[1])
            val currentHour = currentSyncDay.get(Calendar.HOUR_OF_DAY)
            val currentMinute = currentSyncDay.get(Calendar.MINUTE)

            // The sync time has come when its hour is earlier than the current hour, or is the
            // same hour with minutes at or before the current minute. With 06:30, 07:05 passes and
            // 06:30 passes, but 06:10 does not.
            if (syncHour < currentHour || syncHour == currentHour && syncMinute <= currentMinute) {
                checkTimers = true
            }

            if (!checkTimers) {
                AbstractClient.logFile(Date(), "OneDaySync last sync " + syncHour + ":" + syncMinute + " current time " + currentHour + ":" + currentMinute, true)
            }
        } else {
            AbstractClient.logFile(Date(), "OneDaySync server not set or first sync not completed", true)
        }
        return checkTimers
    }

    companion object {
        /**
         * Fifteen minutes in milliseconds: 1000 * 60 * 15 = 900,000.
         */
        private const val DELAY = 1000 * 60 * 15
        /**
         * sync posts these message codes, and handleMessage and the dialog retry read them back.
         */
        private const val FULL_SYNC = 0
        private const val CHECK_IF_SYNC = 1
        /**
         * Created by the first getInstance call; nothing in this class resets it.
         */
        private var instance: DailySync? = null
        /**
         * The upper size of the step 14 batches, of the drug parameter pages in step 29 and of the
         * event pages in step 31.
         */
        private const val PAGE_SIZE = 300

        /**
         * Creates the instance on the first call, which also runs init and arms the wake alarm.
         * Because a Handler binds to the Looper of the thread that creates it, the first caller's
         * thread decides where handleMessage runs.
         */
        fun getInstance(): DailySync? {
            if (instance == null) {
                instance = DailySync()
            }
            return instance
        }

        /**
         * Lets callers check whether getInstance has run yet, without creating the instance and
         * arming the alarm as a side effect.
         */
        fun checkIfInstanceNull(): Boolean = instance == null


        /**
         * Arms a one-shot RTC_WAKEUP alarm that broadcasts to WakeReceiver 900,000 ms from now.
         * Request code 0 and an explicit intent to the same receiver give an equal PendingIntent
         * on every call, so each call replaces the pending alarm rather than adding another.
         */
        fun scheduleWakeup(context: Context) {

            val alarmIntent = PendingIntent.getBroadcast(context, 0, Intent(context, WakeReceiver::class.java), 0)
            val manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val time = Calendar.getInstance()
            time.timeInMillis = System.currentTimeMillis()
            time.add(Calendar.MILLISECOND, DELAY)


            // From Android 6.0, setExactAndAllowWhileIdle lets the alarm fire even while the
            // device is in Doze. Older versions have no idle mode to bypass, so setExact is
            // enough.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time.timeInMillis, alarmIntent)
            } else {
                manager.setExact(AlarmManager.RTC_WAKEUP, time.timeInMillis, alarmIntent)
            }

        }
    }
}
