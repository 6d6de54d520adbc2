/*
 * Shows the splash screen, checks the device license, then opens the main screen or registration.
 * onCreate posts a 1500 ms timer and either calls nextStep at once or asks the licensing library
 * to add or validate the device. The timer and the license path each call nextStep, and a flag
 * lets only the later call route. License replies are saved to Preferences first, so routing sees
 * the new status and remaining days.
 */
package com.bralador.delprotouch.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler

import com.bralador.delprotouch.R
import com.bralador.delprotouch.sync.TimestampSyncHandler
import com.bralador.delprotouch.util.Preferences
import com.bralador.delprotouch.util.generateServiceCode
import com.bralador.licesing.LicenseInfoListener
import com.bralador.licesing.sendAddDeviceLicenseInfo
import com.bralador.licesing.sendValidateDeviceLicenseInfo

/**
 * Splash Activity to load when app start
 *
 */
class SplashActivity : BaseActivity() {

    /**
     * Gate for nextStep: the first call only sets it, so routing waits for both the timer and the
     * license path.
     */
    var nextStep: Boolean = false

    /**
     * Farm id from a successful license reply. The timer's runnable reads it when it fires, so a
     * reply that arrives first still reaches nextStep.
     */
    var farmId: String? = null

    /**
     * Validation status from Preferences, replaced by any license reply. nextStep routes on it,
     * and a stored -1 skips licensing.
     */
    var currentStatus = -1

    private val splashHandler = Handler()

    private val splashRunnable = Runnable { nextStep(farmId) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TimestampSyncHandler.getInstance()
        setContentView(R.layout.activity_splash)
        Preferences.setDemo(false)
        // Posted on every path, so the timer is always one of the two nextStep calls.
        splashHandler.postDelayed(splashRunnable, mSPLASH_TIME_OUT)

        currentStatus = Preferences.getValidationStatus()

        val androidServiceCode = generateServiceCode(true)
        val iosServiceCode = generateServiceCode(false)
        val productCode = Preferences.getProductCode()

        if (currentStatus != -1) {

            // No license call is made when the product code or farm guid is blank, or when the
            // product code equals either generated service code. nextStep is called at once and
            // the timer routes.
            if (productCode.isBlank() ||
                Preferences.getFarmGuid().isBlank() ||
                productCode == androidServiceCode ||
                productCode == iosServiceCode
            )
                nextStep()
            else {

                // Status 12 registers the device with sendAddDeviceLicenseInfo. Every other status
                // re-validates it.
                if (currentStatus == 12) {
                    sendAddDeviceLicenseInfo(
                        this,
                        "1.1.41",
                        Preferences.getProductCode(),
                        Preferences.getFarmGuid(),
                        Preferences.getFarmName(),
                        Preferences.getDdmVersion(),
                        object : LicenseInfoListener {
                            override fun onSuccess(
                                validation: Int,
                                remainingDays: Int,
                                uniqueFarmId: String?
                            ) {
                                // Status and remaining days are saved before nextStep so its
                                // routing sees the reply. farmId is kept for the timer in case it
                                // fires second.
                                currentStatus = validation
                                Preferences.setRemianingDays(remainingDays)
                                Preferences.setValidationStatus(validation)
                                this@SplashActivity.farmId = uniqueFarmId
                                nextStep(uniqueFarmId)
                            }

                            // Add-path errors route directly, without nextStep or its gate. More
                            // than 0 remaining days opens the main screen; otherwise registration
                            // opens with the current status.
                            override fun onLicensingError() {
                                if (Preferences.getRemainingDays() > 0) {
                                    val intent = Intent(
                                        this@SplashActivity,
                                        MainActivity::class.java
                                    )
                                    startActivity(intent)
                                } else {
                                    val intent = RegistrationActivity.newIntent(
                                        this@SplashActivity,
                                        currentStatus
                                    )
                                    startActivity(intent)
                                }
                            }

                            override fun onConnectionError() {

                                if (Preferences.getRemainingDays() > 0) {
                                    val intent = Intent(
                                        this@SplashActivity,
                                        MainActivity::class.java
                                    )
                                    startActivity(intent)
                                } else {
                                    val intent = RegistrationActivity.newIntent(
                                        this@SplashActivity,
                                        currentStatus
                                    )
                                    startActivity(intent)
                                }

                            }

                        }
                    )
                } else {

                    sendValidateDeviceLicenseInfo(
                        this,
                        "1.1.41",
                        Preferences.getProductCode(),
                        Preferences.getFarmGuid(),
                        Preferences.getFarmName(),
                        Preferences.getDdmVersion(),
                        object : LicenseInfoListener {
                            override fun onSuccess(
                                validation: Int,
                                remainingDays: Int,
                                uniqueFarmId: String?
                            ) {
                                currentStatus = validation
                                Preferences.setRemianingDays(remainingDays)
                                Preferences.setValidationStatus(validation)
                                this@SplashActivity.farmId = uniqueFarmId
                                nextStep(uniqueFarmId)
                            }

                            // Validate-path errors fall back to nextStep, which routes on the
                            // status stored before the call.
                            override fun onLicensingError() {
                                nextStep()
                            }

                            override fun onConnectionError() {
                                nextStep()
                            }

                        }
                    )
                }

            }
        } else
            nextStep()
    }

    /**
     * Synchronized so the flag check and set act as one step.
     */
    @Synchronized
    private fun nextStep(uniqueFarmId: String? = null) {

        if (nextStep) {

            // A non-blank farm id that differs from the stored farm guid goes to registration with
            // that id, before any status check.
            if (uniqueFarmId != null && !uniqueFarmId.isBlank() && uniqueFarmId != Preferences.getFarmGuid())
                startActivity(RegistrationActivity.newIntent(this, currentStatus, uniqueFarmId))
            else {

                // Status 0, 3, 5 or 12 opens the main screen only while remaining days exceed 0,
                // so status 5 with 0 days goes to registration. Status 6 or 8 always opens the
                // main screen. Any other status, -1 included, goes to registration.
                if (currentStatus == 0 || currentStatus == 3 || currentStatus == 5 || currentStatus == 12) {
                    if (Preferences.getRemainingDays() > 0) {
                        val intent = Intent(this, MainActivity::class.java)
                        startActivity(intent)
                    } else {
                        val intent = RegistrationActivity.newIntent(this, currentStatus)
                        startActivity(intent)
                    }
                } else if (currentStatus == 6 ||
                    currentStatus == 8
                ) {

                    startActivity(Intent(this, MainActivity::class.java))
                } else
                    startActivity(RegistrationActivity.newIntent(this, currentStatus))
            }
            finish()
        }

        // Set after the check, so the first call only arms the gate and the second routes.
        nextStep = true
    }

    override fun onDestroy() {
        // Drops a pending timer so nextStep does not run after the activity is destroyed.
        splashHandler.removeCallbacks(splashRunnable)
        super.onDestroy()
    }

    companion object {
        private const val mSPLASH_TIME_OUT = 1500L
    }
}
