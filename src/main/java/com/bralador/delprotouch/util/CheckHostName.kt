/*
 * Finds a reachable farm gateway for a typed host name. It first tries four spellings of the name
 * in turn, then falls back to Bonjour discovery of "_soap._tcp" services on "local.". findAddress
 * shows a blocking progress dialog and feeds candidate addresses, one at a time, into a single
 * actor. The actor calls checkAddress and decides whether to report success, record a GUID
 * mismatch, stop on a connection problem, or report not found after the discovery timeout. The
 * top-level subscribe holds the Bonjour subscription so the actor can dispose it once a farm is
 * accepted, and all listener calls and dialog changes are posted to the main thread.
 */
package com.bralador.delprotouch.util

import android.app.ProgressDialog
import android.util.Log
import com.bralador.delprotouch.DelProTouchApplication
import com.bralador.delprotouch.R
import com.bralador.delprotouch.comm.Api
import com.bralador.delprotouch.comm.GatewayServices
import com.bralador.delprotouch.comm.RequestObject
import com.bralador.delprotouch.comm.RestClient
import com.bralador.delprotouch.model.FarmObject
import com.github.druk.rx2dnssd.Rx2DnssdBindable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.launch
import org.reactivestreams.Publisher
import java.io.IOException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * Written by the Bonjour browse in findAddress and disposed by stopSearch; being top-level, each
 * call to findAddress overwrites the previous value.
 */
var subscribe: Disposable? = null

fun findAddress(hostName: String, port: String, listener: CheckHostNameListener, farmGuid: String) {

    val dialog = ProgressDialog.show(DelProTouchApplication.getInstance().currentActivity,
            DelProTouchApplication.getStringFromRes(R.string.checking_db),
            DelProTouchApplication.getStringFromRes(R.string.please_wait),
            true, false)


    // Example: "farm.local." loses its trailing dot to become "farm.local", and then the replace
    // turns it into "farm"; replace removes every ".local" in the name, not only a suffix.
    var pureHost = hostName
    if (hostName.endsWith(".")) {
        pureHost = hostName.substring(0, hostName.length - 1)
    }
    pureHost = pureHost.replace(".local", "")

    // addresses[0] is the bare name, used as the typed host in results and as the name that
    // Bonjour hostnames must match.
    val addresses = listOf(pureHost, "$pureHost.", "$pureHost.local", "$pureHost.local.")

    // Set when a farm answered with a different GUID, so onNotFound can tell a GUID mismatch apart
    // from no answer at all.
    var incorrectGuid = false
    //create actor
    @OptIn(ObsoleteCoroutinesApi::class, DelicateCoroutinesApi::class)
    val actor = GlobalScope.actor<CheckHostObject>(capacity = Channel.UNLIMITED) {

        // Stops Bonjour browsing once a farm has been accepted, ends the search and closes the
        // dialog.
        fun stopSearch(msg: CheckHostObject) {
            if (subscribe != null && !subscribe!!.isDisposed) {
                subscribe?.dispose()
            }

            // Completing with true wakes the waiting producer with a result, and cancelling the
            // actor closes it for further sends.
            msg.deferred?.complete(true)
            this@actor.cancel()

            GlobalScope.launch(Dispatchers.Main) {
                if (dialog != null && dialog.isShowing)
                    dialog.dismiss()

            }
        }

        @Suppress("LoopToCallChain")
        for (msg in channel)
        {
            // Reached for the message built by the Bonjour timeout fallback, which ends the search
            // as not found.
            if (msg.scanningTimeout) {

                GlobalScope.launch(Dispatchers.Main) {
                    if (dialog != null && dialog.isShowing)
                        try {
                            dialog.dismiss()
                        } catch (e: IllegalArgumentException) {
                            e.printStackTrace()
                        }

                    listener.onNotFound(incorrectGuid, msg.pureHost)
                    this@actor.cancel()
                }
            } else {

                val productCode = Preferences.getProductCode()
                // checkAddress blocks inside the actor, so each candidate is fully checked before
                // the next message is taken from the channel.
                val response = checkAddress(msg.address, msg.port, msg.farmGuid)

                // checkAddress has already shown the connection message; the search stops without
                // calling the listener.
                if (response.connectionProblem) {
                    GlobalScope.launch(Dispatchers.Main) {
                        dialog.dismiss()
                    }
                    this@actor.cancel()
                } else if (!response.incorrectGuid && response.farmObject != null) {
                    stopSearch(msg)
                    sendResult(listener::onSuccess, msg.address, msg.pureHost, msg.isIPAddress, response.farmObject!!, false)
                    return@actor
                } else if (response.farmObject != null && (productCode == generateServiceCode(true) || productCode == generateServiceCode(false))) {
                    stopSearch(msg)
                    sendResult(listener::onSuccess, msg.address, msg.pureHost, msg.isIPAddress, response.farmObject!!, true)
                    return@actor
                } else if (response.incorrectGuid && response.farmObject != null) {
                    incorrectGuid = true
                }
            }
            // Completing with false lets the producer send the next typed address; Bonjour
            // messages carry no deferred and skip this step.
            msg.deferred?.complete(false)
        }
    }




    GlobalScope.launch {
        var gotResult = false
        for (address in addresses) {
            val deferred = CompletableDeferred<Boolean>()
            // Typed names are sent with isIPAddress false, and each send waits for the actor's
            // verdict before the next one.
            actor.send(CheckHostObject(address, port, farmGuid, addresses[0], false, deferred = deferred))
            // Only the verdict for the last awaited address decides whether Bonjour is started.
            gotResult = deferred.await()
        }

        // none of the typed addresses answered: look the host up via Bonjour
        if (!gotResult) {
            // After a success or a connection problem the actor is closed for sending, so
            // discovery starts only while the search is still open.
            if (!actor.isClosedForSend) {
                val rxDnssd = Rx2DnssdBindable(DelProTouchApplication.getInstance())
                subscribe = rxDnssd.browse("_soap._tcp", "local.")
                        .compose(rxDnssd.resolve())
                        .compose(rxDnssd.queryRecords())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .timeout(30, TimeUnit.SECONDS, Publisher {
                            if (!actor.isClosedForSend) {
                                val result = CheckHostObject("", "", "", addresses[0], true, true)
                                actor.trySend(result)
                            }
                        }).subscribe({
                            var hostName = it.hostname
                            if (hostName != null) {

                                if (hostName.endsWith(".")) {
                                    hostName = hostName.substring(0, hostName.length - 1)
                                }
                                // Example: a resolved "Farm.local." becomes "Farm.local" and then
                                // "Farm", which equals "farm" when case is ignored; only results
                                // with an IPv4 address are used.
                                if (hostName.replace(".local", "").equals(addresses[0], true) && it.inet4Address != null) {
                                    Log.d("SearchingProblem", "Address match")
                                    val ip = it.inet4Address!!.hostAddress
                                    if (ip != null && !ip.isBlank() && !actor.isClosedForSend) {
                                        // Discovered hosts are sent with isIPAddress true and the
                                        // resolved IPv4 text as the address.
                                        val result = CheckHostObject(ip, port, farmGuid, addresses[0], true)
                                        actor.trySend(result)
                                    }
                                }
                            }
                        }, {
                            Log.e("TAG", "error", it)
                        })
            }
        }
    }

}

/**
 * Runs the listener on the main thread; typedAddress carries the bare name from addresses[0].
 */
private fun sendResult(listener: (String, String, Boolean, FarmObject, Boolean) -> Unit, address: String, typedAddress: String, isIPAddress: Boolean, farm: FarmObject, changePort: Boolean) {

    GlobalScope.launch(Dispatchers.Main) {
        listener(address, typedAddress, isIPAddress, farm, changePort)
    }
}

/**
 * Asks the gateway at address:port for its farm and only looks at the first farm in the body. A
 * blank farmGuid or the text "null" accepts any farm, while any other GUID marks the response as
 * incorrectGuid when it differs. A third argument of true marks a connection problem, which stops
 * the search.
 */
private fun checkAddress(address: String, port: String, farmGuid: String): CheckResponseObject {

    try {
        val api = RestClient.getShortAdapter(address, port).create(Api::class.java)
        val request = api.getFarm(RequestObject(FarmObject::class.java, HashMap<String, String>(), true, false),
                "http://tempuri.org/IGatewayService/${GatewayServices.GetData}")

        val response = request.execute()
        val result = response.body()
        if (response.isSuccessful && (result?.size ?: 0) > 0) {

            if (farmGuid.isBlank() || farmGuid == "null")
                return CheckResponseObject(false, result!!.first())
            else {
                val resultFarm = result!!.first()
                return if (farmGuid == resultFarm.farmGuid)
                    CheckResponseObject(false, resultFarm)
                else
                    CheckResponseObject(true, resultFarm)
            }
        } else
            return CheckResponseObject(false, null)
    } catch (e: NoRouteToHostException) {
        // Unreachable, timed-out or unknown hosts just fail this candidate so the next one is
        // tried.
        e.printStackTrace()
        return CheckResponseObject(false, null)
    } catch (e: SocketTimeoutException) {
        e.printStackTrace()
        return CheckResponseObject(false, null)
    } catch (e: ConnectException) {
        e.printStackTrace()
        // ConnectException and other IOExceptions show a message and stop the search; the more
        // specific IOException subclasses are caught earlier and do not reach this branch.
        GlobalScope.launch(Dispatchers.Main) {
            SimpleDialog.showMessage(R.string.connection_problem, DelProTouchApplication.getInstance().currentActivity)
        }
        return CheckResponseObject(false, null, true)
    } catch (e: UnknownHostException) {
        e.printStackTrace()
        return CheckResponseObject(false, null)
    } catch (e: IOException) {
        GlobalScope.launch(Dispatchers.Main) {
            SimpleDialog.showMessage(R.string.connection_problem, DelProTouchApplication.getInstance().currentActivity)
        }
        return CheckResponseObject(false, null, true)
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
        return CheckResponseObject(false, null)
    }
}
