/*
 * Sends this device's license record to the licensing service as either an add or a validate SOAP
 * request. The record is built by getWCFDeviceInfo from build properties, today's date and the
 * Android ID. Both public functions handle the reply the same way. A null response or a transport
 * failure reports a connection error. A successful reply with a validation code reports success.
 * Other replies report a licensing error. If the ID comes back blank, nothing is sent and a toast
 * is shown.
 */
package com.bralador.licesing

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import com.bralador.delprotouch.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@SuppressLint("MissingPermission")
fun sendAddDeviceLicenseInfo(
    context: Context,
    appVersion: String,
    productCode: String,
    uniqFarmId: String?,
    farmName: String?,
    ddmVersion : String?,
    listener : LicenseInfoListener
) {
    val wcfDeviceInfo = getWCFDeviceInfo(context, appVersion, productCode, uniqFarmId, farmName, ddmVersion)
    // getImei returns an empty string on SecurityException, so a blank ID means it could not be
    // read.
    if (wcfDeviceInfo.uniqueId.isNotBlank()) {
        RestClient.create(Api::class.java)
            .sendAddRequest(
                LicenseRequest(RequestBody(RequestBodyContent("companion", "PASSWORD_PLACEHOLDER", wcfDeviceInfo), null)))
            .enqueue(object : Callback<LicenseResponse> {
                override fun onResponse(call: Call<LicenseResponse>?, response: Response<LicenseResponse>?) {
                    if (response == null) listener.onConnectionError()
                    else if (response.isSuccessful) {
                        response.body()?.let {
                            // Success needs a validation code. A missing remainingDays becomes 0,
                            // and uniqueFarmId is passed through even if null.
                            if (it.validationCode != null) listener.onSuccess(it.validationCode ?: -1, it.remainingDays ?: 0, it.uniqueFarmId)
                            else listener.onLicensingError()
                        }
                    } else listener.onLicensingError()
                }

                // Network or conversion failures are all reported as connection errors, with no
                // detail.
                override fun onFailure(call: Call<LicenseResponse>?, t: Throwable?) { listener.onConnectionError() }
            })
    } else Toast.makeText(context, R.string.message_if_permissions_denied, Toast.LENGTH_LONG).show()
}

@SuppressLint("MissingPermission")
fun sendValidateDeviceLicenseInfo(
    context: Context,
    appVersion: String,
    productCode: String,
    uniqFarmId: String,
    farmName: String?,
    ddmVersion : String?,
    listener : LicenseInfoListener
) {
    val wcfDeviceInfo =
        getWCFDeviceInfo(context, appVersion, productCode, uniqFarmId, farmName, ddmVersion)
    if (wcfDeviceInfo.uniqueId.isNotBlank()) {
        RestClient.create(Api::class.java)
            .sendValidateRequest(
                LicenseRequest(RequestBody(null, RequestBodyContent("companion", "PASSWORD_PLACEHOLDER", wcfDeviceInfo)))
            )
            .enqueue(object : Callback<LicenseResponse> {
                override fun onResponse(
                    call: Call<LicenseResponse>?,
                    response: Response<LicenseResponse>?
                ) {
                    if (response == null) listener.onConnectionError()
                    else if (response.isSuccessful) {
                        response.body()?.let {
                            if (it.validationCode != null) listener.onSuccess(
                                it.validationCode ?: -1,
                                it.remainingDays ?: 0, it.uniqueFarmId)
                            else listener.onLicensingError()
                        }
                    } else listener.onLicensingError()
                }

                override fun onFailure(call: Call<LicenseResponse>?, t: Throwable?) { listener.onConnectionError() }
            })
    } else Toast.makeText(context, R.string.message_if_permissions_denied, Toast.LENGTH_LONG).show()

}

private fun getWCFDeviceInfo(
    context: Context, appVersion: String,
    productCode: String,
    uniqFarmId: String?,
    farmName: String?,
    ddmVersion : String?
): WCFDeviceLicenseInfo {
    // Today's date is formatted as year-month-day using the default locale.
    val todayDate =
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
    // Manufacturer and model are joined with one space.
    val deviceModel = Build.MANUFACTURER + " " + Build.MODEL
    val deviceAndroidVersion = Build.VERSION.RELEASE
    val deviceIMEI = getImei(context)

    return WCFDeviceLicenseInfo(
        appVersion,
        todayDate,
        deviceModel,
        deviceAndroidVersion,
        productCode, uniqFarmId, farmName, ddmVersion, deviceIMEI)
}

@SuppressLint("MissingPermission", "HardwareIds")
fun getImei(context: Context): String {
    return try {
        // Reads Settings.Secure.ANDROID_ID. It is the value checked as uniqueId before any request
        // is sent.
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    } catch (e: SecurityException) {
        e.printStackTrace()
        ""
    }
}
