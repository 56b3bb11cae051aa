/*
 * Manages one WebSocket connection that receives JSON status messages and passes them to a
 * PetroWebSocketListeners instance and to PetroWebSocketDataHolder. connectSocket picks a
 * signed-in or guest endpoint and builds a WebSocketClient whose callbacks feed the shared
 * handling code. Each incoming message updates lastServerPingTime and re-arms an inactivity check
 * on the main-thread Handler. A remote close retries up to MAX_RECONNECT_ATTEMPTS times with a
 * growing delay. Other closes either reset the stored fuel status or show an error or network
 * prompt. isConnectionCloseTimeout is shared between closeWebSocket and the onClose callbacks and
 * decides which close path runs.
 */
package com.obrelia.mplframework.manager

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.sydalio.android.`$InternalALPlugin`
import com.obrelia.framework.logger.AppLog
import com.obrelia.mplframework.R
import com.obrelia.mplframework.activity.MplBaseActivity
import com.obrelia.mplframework.activity.MplPaymentConfirmationActivity
import com.obrelia.mplframework.enums.FuellingStatus
import com.obrelia.mplframework.listeners.PetroWebSocketListeners
import com.obrelia.mplframework.utils.AppConstants
import com.obrelia.mplframework.utils.AppFlagHolder
import com.obrelia.mplframework.utils.PetroWebSocketDataHolder
import com.obrelia.mplframework.utils.PetroWebSocketFailureUtils
import com.obrelia.mplframework.utils.PreferenceUtil
import com.obrelia.mplframework.utils.UrlUtility
import com.obrelia.mplframework.utils.Utility
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlin.math.pow
import org.json.JSONException
import org.json.JSONObject
import org.java_websocket.drafts.Draft_6455 as Draft
import org.java_websocket.enums.ReadyState
import org.java_websocket.handshake.ServerHandshake
import org.java_websocket.client.WebSocketClient

/**
 * Holds connection state in plain fields with no locking, so the client's callback thread, the
 * main-thread Handler and the UI thread all read and write them.
 */
class PetroWebSocketManager {

    /**
     * Receives open, message, failure and connection-error events; every call is null-safe, so
     * events before setActivityListener are dropped.
     */
    internal var webSocketListeners: PetroWebSocketListeners? = null
    /**
     * Set by closeWebSocket and read in onClose: true sends the close down the quiet reset path
     * instead of handleOnCloseSocket.
     */
    internal var isConnectionCloseTimeout = false
    private var isGuestUser = false
    private var webSocketClient: WebSocketClient? = null
    /**
     * Counts scheduled reconnects; only reconnect increments it, and onClose stops retrying once
     * it reaches MAX_RECONNECT_ATTEMPTS.
     */
    internal var reconnectAttempts = 0
    /**
     * Time of the last received message in epoch milliseconds; 0 means no message yet, which keeps
     * resetInactivityTimer from arming the check.
     */
    internal var lastServerPingTime = 0L
    /**
     * Bound to the main looper, so the inactivity check and delayed reconnects run on the UI
     * thread.
     */
    private var handler = Handler(Looper.getMainLooper())
    /**
     * Only set to true, so onWebSocketOpen reaches listeners at most once for each manager, even
     * across reconnects.
     */
    private var isWebSocketConnected = false
    companion object {
        private const val MAX_RECONNECT_ATTEMPTS = 3
        private const val INACTIVITY_TIMEOUT_MS = 90000L
        private const val RECONNECT_DELAY_MS = 5000L
        private const val MAX_RECONNECT_DELAY_MS = 10000L
        private const val TAG = "WebSocketManager"
    }

    fun setActivityListener(listener: PetroWebSocketListeners) {
        this.webSocketListeners = listener
    }

    /**
     * Inactivity check: after INACTIVITY_TIMEOUT_MS with no message it marks the close as a
     * timeout and closes the socket; otherwise it asks resetInactivityTimer to re-arm.
     */
    private val runnable =
        Runnable {
            // Example: last message at t=0 and check at t=91000 gives 91000 > 90000, so the socket
            // closes; because every message re-posts this runnable, it normally runs only after a
            // full quiet period.
            if (System.currentTimeMillis() - lastServerPingTime > INACTIVITY_TIMEOUT_MS)
            {
                isConnectionCloseTimeout = true
                closeWebSocket(true)
            }
            else resetInactivityTimer()
        }

    fun connectSocket(
        consumerId: String,
        authToken: String,
        activity: Activity,
        isGuestUser: Boolean
    ) {
        // Stored so that reconnect can later rebuild the same kind of connection without the
        // caller.
        this.isGuestUser = isGuestUser
        if (isGuestUser) {
            AppLog.printLog(
                "Websocket Connection",
                AppLog.getClassName(),
                AppLog.getMethodName(),
                AppLog.getLineNumber(),
                "Guest User True"
            )
            connectGuestSocket(activity)
        } else {
            connect(consumerId, authToken, activity)
        }
    }

    /**
     * Builds a client for a signed-in user. The URI is derived from consumerId and the headers
     * from authToken and consumerId. Calling it again replaces webSocketClient with a new
     * instance.
     */
    private fun connect(consumerId: String, authToken: String, activity: Activity) {
        val headerMap = AppConstants.getOpenSocketConnectionHeaders(authToken, consumerId)

        val socketUrl = UrlUtility.getAuthPumpInfoUri(consumerId).toString()

        webSocketClient = object : WebSocketClient(
            UrlUtility.getAuthPumpInfoUri(consumerId), Draft(), headerMap, 0
        ) {
            override fun onOpen(handshake: ServerHandshake?) {
                Utility.setStartTime()
                PetroWebSocketDataHolder.instance().setTxComplete(false)
                // Guards the open callback so the reconnect path does not report a second open.
                if (!isWebSocketConnected) {
                    isWebSocketConnected = true
                    webSocketListeners?.onWebSocketOpen()
                }
            }

            override fun onMessage(message: String?) {
                try {
                    // The timestamp is written before the emptiness check, so even an empty frame
                    // counts as activity and keeps the inactivity timer alive.
                    lastServerPingTime = System.currentTimeMillis()
                    resetInactivityTimer()
                    if (!TextUtils.isEmpty(message)) {
                        onMessageReceived(message)
                    }
                } catch (ex: Exception) {
                    AppLog.printLog(
                        "Exception",
                        AppLog.getClassName(),
                        AppLog.getMethodName(),
                        AppLog.getLineNumber(),
                        ex
                    )
                }
            }

            override fun onClose(code: Int, reason: String?, remote: Boolean) {

                // Only closes started by the server are retried. Local closes, including timeouts,
                // skip straight to the else branch.
                if (remote && reconnectAttempts < MAX_RECONNECT_ATTEMPTS) {
                    reconnect(activity)
                } else {
                    if (!isConnectionCloseTimeout) {
                        handleOnCloseSocket(activity)
                    } else {
                        // Timeout close path: the fuel status goes back to INIT, then
                        // closeWebSocket(false) clears the flag so a later close takes the normal
                        // path.
                        PreferenceUtil.instance()
                            .saveStringParam("FUEL_STATUS", FuellingStatus.INIT.toString())
                        closeWebSocket(false)
                    }
                }
            }

            // Only the listener is told; cleanup and retry are left to onClose.
            override fun onError(ex: Exception?) {
                webSocketListeners?.onWebSocketConnectionError()
            }
        }
        // The custom socket factory is used only when the URL contains "wss". Other URLs connect
        // with the client's defaults.
        if (socketUrl.contains("wss")) {
            try {
                val trustAllCerts = arrayOf<TrustManager>(@SuppressLint("CustomX509TrustManager")
                object : X509TrustManager {
                    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
                        AppLog.printLog("WebSocketManager", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), "checkClientTrusted called")
                    }
                    // Accepts a server chain only if the leaf certificate is inside its validity
                    // dates and the platform default trust manager also accepts the chain.
                    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
                        try {
                            // An empty chain throws here too, and the catch below turns it into a
                            // CertificateException that fails the handshake.
                            chain[0].checkValidity()
                            getDefaultTrustManager().checkServerTrusted(chain, authType)
                            AppLog.printLog("WebSocketManager", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), "checkServerTrusted called")
                        } catch (e: Exception) {
                            throw CertificateException("Certificate not valid or trusted.")
                        }
                    }
                    override fun getAcceptedIssuers(): Array<X509Certificate> {
                        AppLog.printLog("WebSocketManager", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), "getAcceptedIssuers called")
                        return arrayOf()
                    }

                })
                // Uses the first TLS version getSSLContext can create, and the platform default
                // context when it returns null; the context is then initialised with the custom
                // trust manager.
                val sslContext = getSSLContext() ?: SSLContext.getDefault()
                sslContext.init(null, trustAllCerts, SecureRandom())
                val socketFactory = sslContext.socketFactory
                webSocketClient!!.setSocketFactory(socketFactory)
                // The handshake runs on the client's own thread. Exceptions from setup or
                // connect are only logged, so the caller gets no failure signal from here.
                webSocketClient!!.connect()
            } catch (e: Exception) {
                AppLog.printLog(
                    TAG,
                    PetroWebSocketManager::class.java.simpleName,
                    Thread.currentThread().stackTrace[1].methodName,
                    AppLog.getLineNumber(), e
                )
            }
        } else {
            webSocketClient!!.connect()
        }
    }

    // Platform trust manager used to verify the server's certificate chain
    private fun getDefaultTrustManager(): X509TrustManager {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        return factory.trustManagers.first { it is X509TrustManager } as X509TrustManager
    }

    /**
     * Asks for TLSv1.3 first, falls back to TLSv1.2 when that is missing, and returns null only if
     * neither protocol is available.
     */
    private fun getSSLContext(): SSLContext? {
        var res: SSLContext? = null
        try {
            res = SSLContext.getInstance("TLSv1.3")
        } catch (ex: NoSuchAlgorithmException) {
           return try {
                SSLContext.getInstance("TLSv1.2")
            } catch (e: NoSuchAlgorithmException) {
                null
            }
        }
        return res
    }


    /**
     * Runs for closes that are not retried and not timeouts. It always stores fuel status INIT,
     * then picks one follow-up, checked in order.
     */
    internal fun handleOnCloseSocket(activity: Activity) {
        PreferenceUtil.instance().saveStringParam("FUEL_STATUS", FuellingStatus.INIT.toString())
        // A client that never reached the open state means the handshake did not complete, so a
        // gateway-timeout error with code "100" is shown on the UI thread.
        if (webSocketClient!!.readyState == ReadyState.NOT_YET_CONNECTED) {
            activity.runOnUiThread {
                PetroWebSocketFailureUtils.showErrorMessage(
                    activity,
                    `$InternalALPlugin`.getStringNoDefaultValue(
                        activity,
                        R.string.gateway_timeout_common_msg
                    ), "100", ""
                )
            }
        } else if (!Utility.isNetworkAvailable(activity)) {
            // A connection that was made but lost while the network is down leads to the network
            // prompt below.
            checkNetworkStatusAndFinish(activity)
        } else if (Utility.isTouchIdEnabled(activity) && AppFlagHolder.getInstance()
                .isAppStateForFingerprint
        ) {
            // With the network up, and only if touch ID and the fingerprint flag are both set, the
            // flag is cleared and cookies are removed.
            AppFlagHolder.getInstance().isAppStateForFingerprint = false
            Utility.clearTwitterCookies()
        }
    }

    /**
     * Does nothing once the transaction is marked complete. onOpen sets it back to false on each
     * connection.
     */
    private fun checkNetworkStatusAndFinish(activity: Activity) {
        if (!PetroWebSocketDataHolder.instance().isTxComplete) {
            activity.runOnUiThread {
                Utility.showAlertMessage(
                    activity,
                    `$InternalALPlugin`.getStringNoDefaultValue(
                        activity,
                        R.string.network_error_prompt2
                    ), ""
                ) { dialog, _ ->
                    closeWebSocket(false)
                    // The dialog button closes the socket first. From the payment confirmation
                    // screen it then opens MplBaseActivity as a new task; on MplBaseActivity it
                    // only dismisses; any other activity is finished.
                    if (activity is MplPaymentConfirmationActivity) {
                        val mainActivity = Intent(activity, MplBaseActivity::class.java)
                        mainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        activity.startActivity(mainActivity)
                    } else if (activity is MplBaseActivity) {
                        dialog.dismiss()
                    } else {
                        activity.finish()
                    }
                }
            }
        }
    }

    /**
     * Routes a parsed message by its top-level status. Success messages whose responseData has no
     * "status" key are ignored; non-success messages clear the stored status and go to
     * onWebSocketFailure.
     */
    private fun handleWebSocketMessage(message: JSONObject) {
        if (isSuccessResponse(message)) {
            // Throws JSONException when responseData is missing or not an object, which
            // onMessageReceived catches and logs.
            val responseDataJSONObject = message.getJSONObject("responseData")
            if (responseDataJSONObject.has("status")) {
                PetroWebSocketDataHolder.instance().setSocketStatusResponse(responseDataJSONObject)
                webSocketListeners?.onWebSocketMessageReceived(
                    message,
                    responseDataJSONObject
                )
            }
        } else {
            PetroWebSocketDataHolder.instance().setSocketStatusResponse(null)
            webSocketListeners?.onWebSocketFailure(message)
        }
    }

    /**
     * Returns true only for a "status" value equal to "success" in any case, so "SUCCESS" passes.
     * A missing key or a read error returns false.
     */
    private fun isSuccessResponse(message: JSONObject): Boolean {
        try {
            if (!message.has("status")) {
                return false
            }
            val status = message.getString("status")
            return "success".equals(status, ignoreCase = true)
        } catch (_: Exception) {
        }
        return false
    }

    /**
     * Entry point for raw text. Null or empty text is skipped, text that is not a JSON object is
     * logged and dropped, and any other exception is caught by the outer block.
     */
    internal fun onMessageReceived(message: String?) {
        try {
            if(!TextUtils.isEmpty(message)) {
                try {
                    // Example: {"status":"success","responseData":{"status":"x"}} is stored and
                    // sent to onWebSocketMessageReceived; {"status":"error"} goes to
                    // onWebSocketFailure.
                    val myJson = JSONObject(message)
                    AppLog.printLog(
                        "WebSocketManager",AppLog.getClassName(),
                        AppLog.getMethodName(),
                        AppLog.getLineNumber(),
                        message
                    )
                    handleWebSocketMessage(myJson)
                } catch (e: JSONException) {
                    AppLog.printLog(
                        "WebSocketManager",AppLog.getClassName(),
                        AppLog.getMethodName(),
                        AppLog.getLineNumber(),
                        e
                    )
                }
            }
        }catch (e : Exception)
        {
            AppLog.printLog(
                "WebSocketManager",AppLog.getClassName(),
                AppLog.getMethodName(),
                AppLog.getLineNumber(),
                e
            )
        }
    }

    /**
     * Schedules a fresh connectSocket call after a backoff delay, using the stored guest flag and
     * the user id and token read from preferences at the moment it runs.
     */
    internal fun reconnect(activity: Activity) {
        if (reconnectAttempts < MAX_RECONNECT_ATTEMPTS) {
            // Delay is 5000 × 2^(attempt−1), capped at 10000: attempt 1 waits 5000 ms, and
            // attempts 2 and 3 both wait 10000 ms because 20000 is capped.
            reconnectAttempts++
            val reconnectDelay = (RECONNECT_DELAY_MS * 2.0.pow(reconnectAttempts - 1).toInt()).coerceAtMost(
                MAX_RECONNECT_DELAY_MS)
            handler.postDelayed({
                // A missing id or token becomes an empty string, and the connection is still
                // attempted with it.
                val consumerId = PreferenceUtil.instance().getStringParam("USER_ID")?:""
                val authToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN")?:""
                connectSocket(
                    consumerId,
                    authToken,
                    activity,
                    isGuestUser
                )
            }, reconnectDelay)
        } else {
            AppLog.printLog(
                TAG, AppLog.getClassName(),
                AppLog.getMethodName(),
                AppLog.getLineNumber(),
                "Max reconnection attempts reached"
            )
        }
    }

    /**
     * Moves the inactivity check to INACTIVITY_TIMEOUT_MS from now, but only when a message has
     * arrived in the last 45000 ms; otherwise the pending check stays as it is.
     */
    internal fun resetInactivityTimer() {
        // After onMessage this always holds, since lastServerPingTime was just set to the current
        // time.
        if (lastServerPingTime > 0 && (System.currentTimeMillis() - lastServerPingTime) < 45000L) {
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, INACTIVITY_TIMEOUT_MS)
        }
    }

    /**
     * Closes a client only if it is non-null and not already closed, and logs any exception from
     * close.
     */
    private fun safeClose(client: WebSocketClient?) {
        if(client != null){
            if (!client.isClosed()) {
                try {
                    client.close()
                } catch (ex: Exception) {
                    AppLog.printLog(
                        TAG, AppLog.getClassName(),
                        AppLog.getMethodName(),
                        AppLog.getLineNumber(),
                        ex
                    )
                }
            }
        }
    }

    /**
     * Public close. It records the timeout flag before anything else, so onClose sees the right
     * value even when the method returns early.
     */
    fun closeWebSocket(isConnectionCloseTimeout: Boolean) {
        this.isConnectionCloseTimeout = isConnectionCloseTimeout
        if (PetroWebSocketDataHolder.instance().webSocketManager == null) {
            return
        }
        // Only an open connection is closed here, and only then is the manager cleared from
        // PetroWebSocketDataHolder; the early return above runs when the holder already has no
        // manager.
        if (webSocketClient!!.connection.isOpen) {
            webSocketClient!!.close()
            safeClose(webSocketClient)
            PetroWebSocketDataHolder.instance().webSocketManager = null
        }
    }

    /*Start Guest Connection*/

    private fun connectGuestSocket(activity: Activity) {
        // The guest connection uses the device id to build both the URI and the logged URL; its
        // headers come from the activity alone.
        val deviceId = Utility.getDeviceId(activity)
        val headerMap = AppConstants.getOpenGCOSocketConnectionHeaders(activity)

        val socketUrl = UrlUtility.getGCOAuthPumpInfoUri(deviceId).toString()
        AppLog.printLog(
            "Websocket URL",
            AppLog.getClassName(),
            AppLog.getMethodName(),
            AppLog.getLineNumber(),
            socketUrl
        )

        // Guest client whose callbacks match the signed-in client: they share the same fields,
        // timer and reconnect counter.
        webSocketClient = object : WebSocketClient(
            UrlUtility.getGCOAuthPumpInfoUri(deviceId), Draft(), headerMap, 0
        ) {
            override fun onOpen(handshake: ServerHandshake?) {
                Utility.setStartTime()
                PetroWebSocketDataHolder.instance().setTxComplete(false)
                AppLog.printLog(
                    "Websocket OPEN",
                    AppLog.getClassName(),
                    AppLog.getMethodName(),
                    AppLog.getLineNumber(),
                    "Web Socket Connected"
                )
                if (!isWebSocketConnected) {
                    isWebSocketConnected = true
                    webSocketListeners?.onWebSocketOpen()
                }
            }

            override fun onMessage(message: String?) {
                try {
                    lastServerPingTime = System.currentTimeMillis()
                    resetInactivityTimer()
                    if (!TextUtils.isEmpty(message)) {
                        onMessageReceived(message)
                    }
                } catch (ex: Exception) {
                    AppLog.printLog(
                        "Exception",
                        AppLog.getClassName(),
                        AppLog.getMethodName(),
                        AppLog.getLineNumber(),
                        ex
                    )
                }
            }

            override fun onClose(code: Int, reason: String?, remote: Boolean) {
                // Same retry rule as the signed-in client, so guest and signed-in reconnects draw
                // on one shared attempt count.
                if (remote && reconnectAttempts < MAX_RECONNECT_ATTEMPTS) {
                    reconnect(activity)
                } else {
                    if (!isConnectionCloseTimeout) {
                        handleOnCloseSocket(activity)
                    } else {
                        PreferenceUtil.instance()
                            .saveStringParam("FUEL_STATUS", FuellingStatus.INIT.toString())
                        closeWebSocket(false)
                    }
                }
            }

            override fun onError(ex: Exception?) {
                webSocketListeners?.onWebSocketConnectionError()
            }
        }
        // The TLS setup here matches connect(). Both "wss" and other URLs connect
        // asynchronously.
        if (socketUrl.contains("wss")) {
            try {
                val trustAllCerts = arrayOf<TrustManager>(@SuppressLint("CustomX509TrustManager")
                object : X509TrustManager {
                    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
                        AppLog.printLog("WebSocketManager", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), "checkClientTrusted called")
                    }
                    // Same check as the signed-in client: the leaf certificate's dates first, then
                    // the platform default trust manager, and any failure is rethrown as
                    // CertificateException.
                    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
                        try {
                            chain[0].checkValidity()
                            getDefaultTrustManager().checkServerTrusted(chain, authType)
                            AppLog.printLog("WebSocketManager", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), "checkServerTrusted called")
                        } catch (e: Exception) {
                            throw CertificateException("Certificate not valid or trusted.")
                        }
                    }
                    override fun getAcceptedIssuers(): Array<X509Certificate> {
                        AppLog.printLog("WebSocketManager", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), "getAcceptedIssuers called")
                        return arrayOf()
                    }
                })
                val sslContext = getSSLContext() ?: SSLContext.getDefault()
                sslContext.init(null, trustAllCerts, SecureRandom())
                val socketFactory = sslContext.socketFactory
                webSocketClient!!.setSocketFactory(socketFactory)
                webSocketClient!!.connect()
            } catch (e: Exception) {
                AppLog.printLog(
                    TAG,
                    PetroWebSocketManager::class.java.simpleName,
                    Thread.currentThread().stackTrace[1].methodName,
                    AppLog.getLineNumber(), e
                )
            }
        } else {
            webSocketClient!!.connect()
        }
    }

    /*End Guest Connection*/
}
