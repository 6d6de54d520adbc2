/*
 * Runs the licensing screen that decides whether the device may use the app, and stores the
 * outcome in Preferences. On creation it picks one of three paths: show a status handed in through
 * the intent, reuse the stored status when the stored code matches a locally generated service
 * code, or revalidate the stored product code with the licensing server. The register button
 * follows the same split: service codes and blank input are handled locally, and anything else is
 * sent as an add-device request. Every path ends in setStatus, the single place that turns a
 * status number into the message, the icon, the continue button and possibly an app restart. The
 * demo button prepares a fresh demo Realm in the background. Permission callbacks from
 * EasyPermissionActivity initialise the settings store and the device-ID view.
 */
package com.bralador.delprotouch.activity

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.bralador.delprotouch.DelProTouchApplication
import com.bralador.delprotouch.R
import com.bralador.delprotouch.fragment.SetServerFragment
import com.bralador.delprotouch.ui.LabeledEditText
import com.bralador.delprotouch.util.LocaleUtil
import com.bralador.delprotouch.util.Preferences
import com.bralador.delprotouch.util.RealmMigrations
import com.bralador.delprotouch.util.SettingsStoreUtils
import com.bralador.delprotouch.util.generateServiceCode
import com.bralador.delprotouch.util.restartDemoDate
import com.bralador.licesing.LicenseInfoListener
import com.bralador.licesing.getImei
import com.bralador.licesing.sendAddDeviceLicenseInfo
import com.bralador.licesing.sendValidateDeviceLicenseInfo
import com.lalosoft.easypermission.EasyPermissionActivity
import com.lalosoft.easypermission.RegisterPermission
import io.realm.Realm
import io.realm.RealmConfiguration
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@RegisterPermission(permissions = [
    Manifest.permission.WRITE_EXTERNAL_STORAGE,
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WAKE_LOCK,
    Manifest.permission.BLUETOOTH,
    Manifest.permission.BLUETOOTH_ADMIN,
    Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
    Manifest.permission.INTERNET,
    Manifest.permission.ACCESS_NETWORK_STATE,
    Manifest.permission.ACCESS_WIFI_STATE
])
/**
 * Its UI state lives in the views themselves; startStatus and the Preferences flags for demo and
 * licensed are read again in the callbacks to choose the next step.
 */
class RegistrationActivity : EasyPermissionActivity() {

    /**
     * NOT_SET is the default for a missing status extra and is below zero, so the status branch of
     * setStatus never renders it. onCreate uses it to tell an explicit status from a normal start
     * that needs validation.
     */
    companion object {
        private const val STATUS = "status"
        private const val UNIQUE_FARM_ID = "unique_farm_id"
        const val NOT_SET = -2
        const val UNKNOWN = -1

        /**
         * When uniqueFarmId is left null, a null string extra is stored, and getStringExtra reads
         * it back as null.
         */
        fun newIntent(context: Context, status: Int = NOT_SET, uniqueFarmId: String? = null): Intent {
            return Intent(context, RegistrationActivity::class.java)
                .putExtra(STATUS, status)
                .putExtra(UNIQUE_FARM_ID, uniqueFarmId)
        }
    }

    /**
     * Read once in onCreate. setStatus uses it to decide whether statuses 3, 5 and 8 show the
     * continue button and whether failing statuses restart the app. The register callback uses it
     * to decide whether to jump straight to MainActivity.
     */
    internal var startStatus = NOT_SET
    /**
     * Checked by onRequestPermissionGranted so the device-ID view is refreshed only once this
     * activity has gone through onCreate.
     */
    private var activityCreated = false

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            // Applies the stored locale before the views are inflated. Any exception is only
            // printed, so startup continues with the context as it was.
            attachBaseContext(LocaleUtil.updateResourcesToLocale(applicationContext))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onCreate(savedInstanceState)
        activityCreated = true
        setContentView(R.layout.activity_registration)

        if (Preferences.isLicensed()) { //no demo if one time licensed
            findViewById<LinearLayout>(R.id.activity_registration_demo_btn).visibility = View.GONE
        }

        // Pre-fills the field so the validation request below sends the stored product code.
        findViewById<LabeledEditText>(R.id.activity_registration_product_code).setText(Preferences.getProductCode())

        startStatus = intent.getIntExtra(STATUS, NOT_SET)
        val uniqueFarmIdFromIntent = intent.getStringExtra(UNIQUE_FARM_ID)

        // With an explicit status, no server call is made. The remaining days still come from
        // Preferences, because the intent carries only the status and the farm id.
        if (startStatus != NOT_SET) {
            setStatus(startStatus,
                    Preferences.getRemainingDays(),
                    uniqueFarmIdFromIntent)
        } else {
            val productCode = Preferences.getProductCode()
            // Both service-code variants are checked. A match skips the server and shows the
            // status and days that the register button stored when that code was entered.
            if (productCode == generateServiceCode(true) ||
                    productCode == generateServiceCode(false)) {
                setStatus(Preferences.getValidationStatus(),
                        Preferences.getRemainingDays(),
                        uniqueFarmIdFromIntent)
            } else {
                //validate the stored product code with the licensing server
                findViewById<LinearLayout>(R.id.activity_registration_register_btn).isEnabled = false
                // The register button stays disabled until one of the three callbacks runs.
                // onSuccess re-enables it, and so do setLicensingError and setConnectionProblem.
                // The request carries the product code, farm GUID, farm name and DDM version from
                // Preferences.
                sendValidateDeviceLicenseInfo(this, "1.1.41",
                        findViewById<LabeledEditText>(R.id.activity_registration_product_code).getText(),
                        Preferences.getFarmGuid(), Preferences.getFarmName(), Preferences.getDdmVersion(),
                        object : LicenseInfoListener {
                            // afterValidation is true only here. A farm id returned by the server
                            // that differs from the stored GUID therefore restarts the app,
                            // instead of only showing the mismatch message.
                            override fun onSuccess(validationStatus: Int, remainingDays: Int, uniqueFarmId: String?) {
                                findViewById<LinearLayout>(R.id.activity_registration_register_btn).isEnabled = true
                                Preferences.setValidationStatus(validationStatus)
                                Preferences.setRemianingDays(remainingDays)
                                setStatus(validationStatus,
                                        remainingDays,
                                        uniqueFarmId,
                                        true)
                            }

                            override fun onLicensingError() {
                                setLicensingError()
                            }

                            override fun onConnectionError() {
                                setConnectionProblem()
                            }
                        })
            }
        }

        // openMainActivityAndCloseRest already clears the task; finish ends this instance
        // explicitly as well.
        findViewById<LinearLayout>(R.id.activity_registration_continue_btn).setOnClickListener {
            openMainActivityAndCloseRest()
            finish()
        }

        findViewById<LinearLayout>(R.id.activity_registration_register_btn).setOnClickListener {
            val code = findViewById<LabeledEditText>(R.id.activity_registration_product_code).getText()
            // Service codes bypass the server. Both variants store status 5, licensed and the
            // code; the false variant stores 1 remaining day and the true variant stores 2. The
            // onCreate check at the service-code comparison later recognises either one.
            if (code == generateServiceCode(false)) {
                Preferences.setValidationStatus(5)
                Preferences.setIsLicensed(true)
                Preferences.setProductCode(code)
                Preferences.setRemianingDays(1)
                openMainActivityAndCloseRest()
                finish()
            } else if (code == generateServiceCode(true)) {
                Preferences.setValidationStatus(5)
                Preferences.setIsLicensed(true)
                Preferences.setProductCode(code)
                Preferences.setRemianingDays(2)
                openMainActivityAndCloseRest()
                finish()
            } else if (findViewById<LabeledEditText>(R.id.activity_registration_product_code).getText().isBlank()) {
                setStatus(4, 0, null)
            } else {
                // Unlike validation, the add-device request sends no farm GUID, name or DDM
                // version.
                sendAddDeviceLicenseInfo(this, "1.1.41",
                        findViewById<LabeledEditText>(R.id.activity_registration_product_code).getText(),
                        null, null, null,
                        object : LicenseInfoListener {
                            override fun onSuccess(validationStatus: Int, remainingDays: Int, uniqueFarmId: String?) {
                                // Status, code and days are stored before the status is examined,
                                // so even a rejected code becomes the stored product code that the
                                // next start validates.
                                Preferences.setValidationStatus(validationStatus)
                                Preferences.setProductCode(findViewById<LabeledEditText>(R.id.activity_registration_product_code).getText())
                                Preferences.setRemianingDays(remainingDays)
                                when (validationStatus) {
                                    // For statuses 0 and 12 the device counts as licensed only
                                    // with days left. For example, status 12 with 0 days stores
                                    // the values and shows the message, but leaves the licensed
                                    // flag and the demo button unchanged.
                                    0,
                                    12 -> { //registered only if remaining days are given
                                        if (remainingDays > 0) {
                                            Preferences.setIsLicensed(true)
                                            findViewById<LinearLayout>(R.id.activity_registration_register_btn).isEnabled = true
                                            findViewById<LinearLayout>(R.id.activity_registration_demo_btn).visibility = View.GONE
                                            // The farm id from the server replaces the stored GUID
                                            // before setStatus runs, so setStatus sees them as
                                            // equal and shows no mismatch.
                                            if (uniqueFarmId != null) {
                                                Preferences.setFarmGuid(uniqueFarmId)
                                            }
                                            setStatus(validationStatus,
                                                    remainingDays,
                                                    uniqueFarmId)
                                            // Leaves the screen only when it was opened with an
                                            // explicit status or from demo mode. On a normal start
                                            // the user sees the result and uses the continue
                                            // button.
                                            if (startStatus != NOT_SET || Preferences.isDemo()) {
                                                openMainActivityAndCloseRest()
                                                finish()
                                            }
                                        } else {
                                            setStatus(validationStatus,
                                                    remainingDays,
                                                    uniqueFarmId)
                                        }
                                    }
                                    // These statuses mark the device licensed whatever the
                                    // remaining days, and hide the demo button as at startup for
                                    // licensed devices.
                                    3,
                                    5,
                                    6,
                                    8 -> { //successful registration
                                        Preferences.setIsLicensed(true)
                                        findViewById<LinearLayout>(R.id.activity_registration_register_btn).isEnabled = true
                                        findViewById<LinearLayout>(R.id.activity_registration_demo_btn).visibility = View.GONE
                                        if (uniqueFarmId != null) {
                                            Preferences.setFarmGuid(uniqueFarmId)
                                        }
                                        setStatus(validationStatus,
                                                remainingDays,
                                                uniqueFarmId)
                                        if (startStatus != NOT_SET || Preferences.isDemo()) {
                                            openMainActivityAndCloseRest()
                                            finish()
                                        }
                                    }
                                    else -> {//not authorized
                                        // Any other status is only shown. The licensed flag keeps
                                        // its previous value.
                                        setStatus(validationStatus,
                                                remainingDays,
                                                uniqueFarmId)
                                    }
                                }


                            }

                            override fun onLicensingError() {
                                setLicensingError()
                            }

                            override fun onConnectionError() {
                                setConnectionProblem()
                            }
                        })
            }
        }

        findViewById<LinearLayout>(R.id.activity_registration_demo_btn).setOnClickListener {
            // A non-cancelable dialog blocks the screen while the demo database is prepared off
            // the main thread.
            val dialog = AlertDialog.Builder(this)
                    .setMessage(R.string.preparing_demo_base)
                    .setCancelable(false)
                    .show()
            // Runs on GlobalScope's default dispatcher, so the file work below stays off the main
            // thread.
            GlobalScope.launch {
                // Set first, so openMainActivityAndCloseRest later knows to switch back to the
                // normal base.
                Preferences.setDemo(true)
                // The demo database is seeded from the bundled asset file and opened under a
                // separate name, so it does not overwrite the normal database file.
                val configuration = RealmConfiguration.Builder()
                        .name("delpro-demo.realm")
                        .assetFile("demo_base.realm")
                        .schemaVersion(36)
                        .migration(RealmMigrations())
                        .build()

                val path = configuration.path
                val file = File(path)
                if (file.exists()) { //to create fresh instance
                    file.delete()
                }

                // Realm instances requested through the default configuration from here on open
                // the demo file.
                Realm.setDefaultConfiguration(configuration)
                restartDemoDate()
                dialog.dismiss()
                // Starting the activity and finishing must happen on the main thread, hence the
                // switch back to Dispatchers.Main.
                GlobalScope.launch(Dispatchers.Main) {
                    startActivity(Intent(this@RegistrationActivity, MainActivity::class.java))
                    finish()
                }

            }
        }

        // Sets up the device-ID view once at creation. onRequestPermissionGranted repeats it after
        // later grants.
        onIMEIpermissionsSet()
    }

    var permissionToAsk: Array<String>? = null //asked again after returning from the app settings screen
    /**
     * Set when the settings screen is opened and consumed by the next onResume.
     */
    var checkPermission = false;

    /**
     * Counts the denied permissions for which no rationale would be shown. Android returns false
     * for those when the user has chosen not to be asked again. If at least one exists, for
     * example two denied with one of them in that state, the user is sent to the app's settings
     * page. Otherwise the same array is requested again at once.
     */
    override fun onRequestPermissionDenied(permission: Array<String>?) {
        if ((permission?.count { !ActivityCompat.shouldShowRequestPermissionRationale(this, it) } ?: 0) > 0) {
            permissionToAsk = permission
            AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setMessage(R.string.message_if_permissions_denied)
                    .setPositiveButton(android.R.string.ok) { _, _ ->
                        val settingsIntent = Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:${packageName}")
                        )
                        settingsIntent.addCategory(Intent.CATEGORY_DEFAULT)
                        // NEW_TASK opens the settings page in its own task; returning from it
                        // brings this activity back through onResume.
                        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(settingsIntent)
                        // Set after launching, so the onResume that follows the return from
                        // settings re-asks for the remembered permissions.
                        checkPermission = true
                    }
                    .show()
        } else {
            askPermission(permission, this)
        }
    }


    override fun  onResume() {
        super.onResume()
        Log.d("Test","resume")
        if(checkPermission){
            checkPermission= false
            if(permissionToAsk != null) {
                // Only permissions still not granted are asked again; if the user granted all of
                // them in settings, an empty array is passed. permissionToAsk is cleared so the
                // check runs once per trip to settings.
                askPermission(permissionToAsk!!.filter { ContextCompat.checkSelfPermission(this,it) != PackageManager.PERMISSION_GRANTED }.toTypedArray(), this)
                permissionToAsk=null;
            }
        }
    }



    override fun onRequestPermissionGranted(permission: Array<String>) {
        //initialize settings store after storage permission is granted
        if (permission.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE) && permission.contains(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            SettingsStoreUtils.init()

            //we need to reload it if already loaded - HOST setting
            if (supportFragmentManager.findFragmentById(R.id.content_main_frame) is SetServerFragment) {
                (supportFragmentManager.findFragmentById(R.id.content_main_frame) as SetServerFragment).setHostAndPort()
            }
        }

        // Posted to the UI thread because the IMEI view is changed from a callback whose thread is
        // not fixed here.
        if (activityCreated) {
            runOnUiThread {
                onIMEIpermissionsSet()
            }
        }
    }

    /**
     * Wraps every base context with the stored locale. The call in onCreate and
     * onConfigurationChanged reapply it later.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleUtil.updateResourcesToLocale(base))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LocaleUtil.updateResourcesToLocale(this)
    }

    /**
     * Shows the value from getImei. A long press copies the displayed text to the clipboard under
     * the label DeviceID and shows a short toast. Each call builds a new detector and replaces the
     * touch listener.
     */
    fun onIMEIpermissionsSet() {
        findViewById<TextView>(R.id.activity_registration_imei).text = getImei(this)

        val clipboard = this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val detector = GestureDetector(applicationContext, object : GestureDetector.SimpleOnGestureListener() {
            override fun onLongPress(e: MotionEvent?) {
                val clip = ClipData.newPlainText("DeviceID",
                        findViewById<TextView>(R.id.activity_registration_imei).text)
                clipboard.primaryClip = clip
                Toast.makeText(applicationContext, R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show()
            }
        })
        // The listener returns the detector's result, so the view consumes a touch only when the
        // detector reports it handled.
        findViewById<TextView>(R.id.activity_registration_imei).setOnTouchListener { _, event ->
            detector.onTouchEvent(event)
        }
    }

    internal fun openMainActivityAndCloseRest() {
        // The base is switched back only when demo mode was active, and the demo flag is cleared
        // afterwards in every case. That order keeps the check meaningful.
        if (Preferences.isDemo()) {
            DelProTouchApplication.setNormalBase()
        }
        Preferences.setDemo(false)
        // CLEAR_TASK together with NEW_TASK leaves MainActivity as the only activity in its task.
        startActivity(Intent(this, MainActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    /**
     * Starts the launcher intent for this package and then ends the process with System.exit. Both
     * non-null assertions throw if the base context or the launch intent is missing.
     */
    private fun restartApplication() {
        val context = baseContext!!
        val packageManager = context.packageManager
        val intent = packageManager.getLaunchIntentForPackage(context.packageName)
        intent!!.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        System.exit(0)
    }

    /**
     * The remaining days are always written. A farm id mismatch takes priority over the status. A
     * negative status, such as NOT_SET, changes only the days text, and a non-negative status not
     * listed below makes the icon and message visible but keeps their previous content.
     */
    private fun setStatus(validationStatus: Int, remainingDays: Int, uniqueFarmId: String?, afterValidation: Boolean = false) {
        findViewById<AppCompatTextView>(R.id.activity_registration_remaining_days).setText(remainingDays.toString())
        val farmId = Preferences.getFarmGuid()
        // A mismatch needs a non-blank farm id that differs from the stored GUID. For example, "B"
        // against stored "A" shows the mismatch message even when the status is 8.
        if (!uniqueFarmId.isNullOrBlank() && uniqueFarmId != farmId) {
            findViewById<AppCompatImageView>(R.id.activity_registration_status_icon).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.activity_registration_status).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.activity_registration_status).text = getString(R.string.license_status_farm_id_not_equal)
            findViewById<AppCompatImageView>(R.id.activity_registration_status_icon).setImageResource(R.drawable.ic_not_validated)
            if (afterValidation) { //restart the app when the check failed after validation
                restartApplication()
            }
        } else if (validationStatus >= 0) {
            findViewById<AppCompatImageView>(R.id.activity_registration_status_icon).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.activity_registration_status).visibility = View.VISIBLE
            when (validationStatus) {
                // Statuses 0 and 12 show the continue button whenever days remain, regardless of
                // how the screen was opened.
                0 -> {
                    findViewById<AppCompatTextView>(R.id.activity_registration_status).text = getString(R.string.license_status_valid)
                    findViewById<AppCompatImageView>(R.id.activity_registration_status_icon).setImageResource(R.drawable.ic_license_warning)
                    if (remainingDays > 0) {
                        findViewById<LinearLayout>(R.id.activity_registration_continue_btn).visibility = View.VISIBLE
                    }
                }
                5 -> {
                    findViewById<AppCompatTextView>(R.id.activity_registration_status).text = getString(R.string.license_status_trial_evaluation)
                    findViewById<AppCompatImageView>(R.id.activity_registration_status_icon).setImageResource(R.drawable.ic_license_warning)
                    // Statuses 5, 3 and 8 offer the continue button only when an explicit status
                    // was passed in. After validation at a normal start, the code's own navigation
                    // decides instead.
                    if (startStatus != NOT_SET) { //show only on demand
                        findViewById<LinearLayout>(R.id.activity_registration_continue_btn).visibility = View.VISIBLE
                    }
                }
                11 -> {
                    findViewById<AppCompatTextView>(R.id.activity_registration_status).text = getString(R.string.license_status_farm_license_missing)
                    findViewById<AppCompatImageView>(R.id.activity_registration_status_icon).setImageResource(R.drawable.ic_not_validated)
                    // Statuses 11, 7, 2, 10, 4, 1 and 9 restart the app on a normal start outside
                    // demo mode. With an explicit status or in demo mode, they only show the
                    // message.
                    if (startStatus == NOT_SET && !Preferences.isDemo()) {
                        restartApplication()
                    }
                }
                // Status 6 shows its warning without restarting and without offering the continue
                // button.
                6 -> {
                    findViewById<AppCompatTextView>(R.id.activity_registration_status).text = getString(R.string.license_status_device_already_registered)
                    findViewById<AppCompatImageView>(R.id.activity_registration_status_icon).setImageResource(R.drawable.ic_license_warning)
                }
                7 -> {
                    findViewById<AppCompatTextView>(R.id.activity_registration_status).text = getString(R.string.license_status_device_not_registered)
                    findViewById<AppCompatImageView>(R.id.activity_registration_status_icon).setImageResource(R.drawable.ic_not_validated)
                    if (startStatus == NOT_SET && !Preferences.isDemo()) {
                        restartApplication()
                    }
                }
                2 -> {
                    findViewById<AppCompatTextView>(R.id.activity_registration_status).text = getString(R.string.license_status_expired)
                    findViewById<AppCompatImageView>(R.id.activity_registration_status_icon).setImageResource(R.drawable.ic_not_validated)
                    if (startStatus == NOT_SET && !Preferences.isDemo()) {
                        restartApplication()
                    }
                }
                3 -> {
                    findViewById<AppCompatTextView>(R.id.activity_registration_status).text = getString(R.string.license_status_about_to_expire)
                    findViewById<AppCompatImageView>(R.id.activity_registration_status_icon).setImageResource(R.drawable.ic_license_warning)
                    if (startStatus != NOT_SET) {
                        findViewById<LinearLayout>(R.id.activity_registration_continue_btn).visibility = View.VISIBLE
                    }
                }
                10 -> {
                    findViewById<AppCompatTextView>(R.id.activity_registration_status).text = getString(R.string.license_status_ddm_version_not_compatible)
                    findViewById<AppCompatImageView>(R.id.activity_registration_status_icon).setImageResource(R.drawable.ic_not_validated)
                    if (startStatus == NOT_SET && !Preferences.isDemo()) {
                        restartApplication()
                    }
                }
                4 -> {
                    findViewById<AppCompatTextView>(R.id.activity_registration_status).text = getString(R.string.license_status_invalid_product_code)
                    findViewById<AppCompatImageView>(R.id.activity_registration_status_icon).setImageResource(R.drawable.ic_not_validated)
                    if (startStatus == NOT_SET && !Preferences.isDemo()) {
                        restartApplication()
                    }
                }
                1 -> {
                    findViewById<AppCompatTextView>(R.id.activity_registration_status).text = getString(R.string.license_status_obsolete_product_code)
                    findViewById<AppCompatImageView>(R.id.activity_registration_status_icon).setImageResource(R.drawable.ic_not_validated)
                    if (startStatus == NOT_SET && !Preferences.isDemo()) {
                        restartApplication()
                    }
                }
                8 -> {
                    findViewById<AppCompatTextView>(R.id.activity_registration_status).text = getString(R.string.license_status_validated)
                    findViewById<AppCompatImageView>(R.id.activity_registration_status_icon).setImageResource(R.drawable.ic_validated)
                    if (startStatus != NOT_SET) {
                        findViewById<LinearLayout>(R.id.activity_registration_continue_btn).visibility = View.VISIBLE
                    }
                }
                9 -> {
                    findViewById<AppCompatTextView>(R.id.activity_registration_status).text = getString(R.string.license_status_unique_farm_id_mismatch)
                    findViewById<AppCompatImageView>(R.id.activity_registration_status_icon).setImageResource(R.drawable.ic_not_validated)
                    if (startStatus == NOT_SET && !Preferences.isDemo()) {
                        restartApplication()
                    }
                }
                12 -> {
                    findViewById<AppCompatTextView>(R.id.activity_registration_status).text = getString(R.string.license_status_del_pro_properties_not_valid)
                    findViewById<AppCompatImageView>(R.id.activity_registration_status_icon).setImageResource(R.drawable.ic_license_warning)
                    if (remainingDays > 0) {
                        findViewById<LinearLayout>(R.id.activity_registration_continue_btn).visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Used when the licensing call reports a licensing error. It shows the licensing-server
     * message and re-enables the register button that validation had disabled.
     */
    internal fun setLicensingError() {
        findViewById<AppCompatImageView>(R.id.activity_registration_status_icon).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.activity_registration_status).visibility = View.VISIBLE
        findViewById<AppCompatImageView>(R.id.activity_registration_status_icon).setImageResource(R.drawable.ic_not_validated)
        findViewById<AppCompatTextView>(R.id.activity_registration_status).text = getString(R.string.licensing_server_connection_problem)
        findViewById<LinearLayout>(R.id.activity_registration_register_btn).isEnabled = true
    }

    /**
     * Same layout as setLicensingError, but with the internet-connection message, for the
     * connection-error callback of both requests.
     */
    internal fun setConnectionProblem() {
        findViewById<AppCompatImageView>(R.id.activity_registration_status_icon).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.activity_registration_status).visibility = View.VISIBLE
        findViewById<AppCompatImageView>(R.id.activity_registration_status_icon).setImageResource(R.drawable.ic_not_validated)
        findViewById<AppCompatTextView>(R.id.activity_registration_status).text = getString(R.string.internet_connection_problem)
        findViewById<LinearLayout>(R.id.activity_registration_register_btn).isEnabled = true
    }
}
