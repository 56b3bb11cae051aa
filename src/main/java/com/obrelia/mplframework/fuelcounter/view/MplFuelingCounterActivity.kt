/*
 * Runs the screen that waits for fueling to start, and moves on to the now-fueling screen, the
 * payment confirmation screen or a cancel or failure dialog. onCreate reads the extras, connects a
 * websocket through PetroWebSocketDataHolder and registers a network callback. When the socket
 * opens, it starts CountDownTimerService, whose per-second broadcasts drive the progress
 * animation, and posts a Handler runnable that marks a pump timeout and asks the view model for
 * transaction status. Socket messages and transaction status results both dispatch on a status
 * string, and shared state lives in PreferenceUtil (FUEL_STATUS, animation progress),
 * PetroWebSocketDataHolder and AppFlagHolder. A cancel from the header sends a USER_CANCEL payment
 * status call, and LiveData observers on its success and error results decide which dialog
 * appears.
 */
package com.obrelia.mplframework.fuelcounter.view

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.sydalio.android.`$InternalALPlugin`
import com.obrelia.framework.logger.AppLog
import com.obrelia.mpl.analytics.AnalyticsTracker
import com.obrelia.mpl.common.config.ConfigManager
import com.obrelia.mplframework.FirstFuelApplication
import com.obrelia.mplframework.R
import com.obrelia.mplframework.activity.MplCoreActivity
import com.obrelia.mplframework.activity.MplPaymentConfirmationActivity
import com.obrelia.mplframework.authorization.utils.PaymentAuthorizationFailureUtils
import com.obrelia.mplframework.databinding.ActivityFuelingCounterLytBinding
import com.obrelia.mplframework.enums.FuellingStatus
import com.obrelia.mplframework.fuelcounter.model.PaymentStatusResponse
import com.obrelia.mplframework.fuelcounter.viewmodel.MplFuelCounterViewModel
import com.obrelia.mplframework.listeners.PetroWebSocketListeners
import com.obrelia.mplframework.manager.PetroWebSocketManager
import com.obrelia.mplframework.network.manager.mobileevent.MobileEventsNetworkManager
import com.obrelia.mplframework.nowfuel.view.MplNowFuelingActivity
import com.obrelia.mplframework.utils.AppFlagHolder
import com.obrelia.mplframework.utils.CommonUtils
import com.obrelia.mplframework.utils.DialogUtils
import com.obrelia.mplframework.utils.GsonUtil
import com.obrelia.mplframework.utils.IntentUtility
import com.obrelia.mplframework.utils.PetroWebSocketDataHolder
import com.obrelia.mplframework.utils.PetroWebSocketFailureUtils
import com.obrelia.mplframework.utils.PreferenceUtil
import com.obrelia.mplframework.utils.Utility
import com.obrelia.mplframework.views.MplTextView
import com.google.gson.JsonElement

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Response

/**
 * Also acts as the websocket listener: connectWebSocket registers this instance with the socket
 * manager, so the onWebSocket callbacks below arrive here.
 */
class MplFuelingCounterActivity : MplCoreActivity(), View.OnClickListener,
    PetroWebSocketListeners {
    private lateinit var binding: ActivityFuelingCounterLytBinding
    /**
     * Main-looper handler that holds the pump-timeout runnable. removeCallback uses the same
     * instance to cancel it.
     */
    private var handler: Handler? = Handler(Looper.getMainLooper())
    /**
     * Pump-timeout runnable created in initializeTimer. It stays null until the socket first
     * opens, and removeCallback does nothing before then.
     */
    private var mRunnable: Runnable? = null
    private lateinit var viewModel: MplFuelCounterViewModel
    private var animationTimer: CountDownTimer? = null
    /**
     * Seconds elapsed in the countdown, worked out from each broadcast as 90 minus the seconds
     * left.
     */
    private var progressTime: Float = 0.0f
    /**
     * Set in onStop. The first countdown broadcast received after the screen comes back then
     * restores the animation progress once and clears the flag.
     */
    private var isForeground = false
    private var mPayInsideHandler: Handler? = null
    private var mPayInsideRunnable: Runnable? = null
    /**
     * Assigned only in showPaymentPopup, which onCreate always calls. onDestroy reads it without
     * checking, so that call must stay in onCreate.
     */
    private lateinit var alertDialog: AlertDialog
    private var mIsFromGCOFlow = false
    private var connectivityManager: ConnectivityManager? = null
    private lateinit var networkCallback: ConnectivityManager.NetworkCallback
    /**
     * True once a network was lost and no network has become available since. It makes the next
     * onAvailable re-query the transaction status once.
     */
    private var networkStatus = false
    /**
     * Assigned in onCreate only outside the guest checkout flow. transactionStatusCheck reads
     * consumerId and authToken, and reading them before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var consumerId: String
    private lateinit var authToken: String
    private var isFromPayInside = false
    /**
     * Global transaction id from the "globalTx" extra. It may stay null and is passed as is to the
     * status and payment calls.
     */
    private var mGlobalTx: String? = null
    /**
     * Guards onWebSocketOpen, so the countdown service and the timeout runnable are started only
     * once even if the socket reopens.
     */
    private var isTimerIntialised = false

    /**
     * This method is responsible to connect the web socket if Fuel status is INIT
     */
    private fun connectWebSocket() {
        // Connects only while the stored FUEL_STATUS matches INIT, ignoring case. A missing
        // preference does not match, so no socket is opened.
        if (PreferenceUtil.instance().getStringParam("FUEL_STATUS")
                .equals(FuellingStatus.INIT.toString(), ignoreCase = true)
        ) {
            // The manager is created, stored, registered and connected on a new thread, off the
            // main thread. The manager is read back from the holder, so later callers reach the
            // same instance.
            Thread {
                PetroWebSocketDataHolder.instance()
                    .setWebSocketManager(PetroWebSocketManager())
                val webSocketManager = PetroWebSocketDataHolder.instance().webSocketManager
                if (null != webSocketManager) {
                    webSocketManager.setActivityListener(this)
                    // A missing user id or token falls back to an empty string, so connectSocket
                    // always gets non-null arguments.
                    var userId = PreferenceUtil.instance().getStringParam("USER_ID")
                    if (userId == null) {
                        userId = ""
                    }
                    var authToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN")
                    if (authToken == null) {
                        authToken = ""
                    }
                    webSocketManager.connectSocket(
                        userId, authToken, this, mIsFromGCOFlow
                    )
                }
            }.start()
        }
    }


    private fun initView() {
        Utility.darkenStatusBar(this, R.color.notification_status_bar)
        RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).setMargins(200, 22, 0, 0)
        // The left header text works as the cancel button: it is made visible and labelled, and
        // clicks are routed to onClick.
        binding.headerLyt.headerLeftTxt.visibility = View.VISIBLE
        binding.headerLyt.headerLeftTxt.text = `$InternalALPlugin`.getStringNoDefaultValue(
            resources, R.string.global_cancel_btn_txt
        )
        binding.headerLyt.headerLeftTxt.setTextColor(
            ContextCompat.getColor(
                this, R.color.cancel_text_button_blue
            )
        )
        binding.headerLyt.headerLeftTxt.setOnClickListener(this)
        // INVISIBLE keeps the price text's space in the layout for that product type, whereas the
        // nozzle layout below is removed with GONE.
        if (Utility.isProductTypeNorway()) {
            binding.fuelingCounterFuelingpriceText.visibility = View.INVISIBLE
        } else {
            binding.fuelingCounterFuelingpriceText.visibility = View.VISIBLE
        }
        if (Utility.isProductTypeBene()) {
            binding.liftPumpNozzleLayout.visibility = View.GONE
        } else {
            binding.liftPumpNozzleLayout.visibility = View.VISIBLE
            binding.liftNozzleTitleText.text = `$InternalALPlugin`.getStringNoDefaultValue(
                resources, R.string.lift_nozzle_title
            )
        }
        // Any API connection failure reported by the view model hides the progress dialog, logs
        // the message and leaves for the dashboard, whatever step the screen is in.
        val apiConnectionFailureLiveData = viewModel.getApiConnectionFailureLiveData()
        apiConnectionFailureLiveData.observe(this) { response: String? ->
            Utility.hideProgressDialog()
            AppLog.printLog(
                "API Failure",
                AppLog.getClassName(),
                AppLog.getMethodName(),
                AppLog.getLineNumber(),
                response
            )
            FirstFuelApplication.getInstance().navigateToDashBoardScreen()
        }
    }

    /**
     * Picks how the text is set: when the view is a TextView it goes through
     * `$InternalALPlugin`.setText, and otherwise through MplTextView's own setText.
     */
    private fun setTextFromResource(mplTextView: MplTextView, resourceId: Int) {
        if (mplTextView is TextView) {
            `$InternalALPlugin`.setText(mplTextView, resourceId)
        } else {
            mplTextView.setText(resourceId)
        }
    }


    /**
     * This method is responsible to handle the failure scenarios coming from web socket
     */
    private fun handleFailure(socketResponse: JSONObject?) {
        // A null response is ignored. Otherwise FUEL_STATUS goes back to INIT first, so a later
        // connectWebSocket call is allowed to connect again.
        if (socketResponse != null) {
            PreferenceUtil.instance()
                .saveStringParam("FUEL_STATUS", FuellingStatus.INIT.toString())
            // getString throws JSONException when "status" or "statusCode" is missing. Only the
            // exact pair Failure/505 (ignoring case) shows the local dialog, and every other
            // failure goes to PetroWebSocketFailureUtils.
            if ("Failure".equals(
                    socketResponse.getString("status"),
                    ignoreCase = true
                ) && "505".equals(
                    socketResponse.getString("statusCode"),
                    ignoreCase = true
                )
            ) {
                AppFlagHolder.getInstance().setSTAC_ID(null)
                AnalyticsTracker.get().uCOMErrorEvent(socketResponse)
                CommonUtils.uCOMErrorEvent(this, socketResponse)
                // Pressing OK closes the socket and finishes the screen, so the dialog is the last
                // step of this failure path.
                val okListener =
                    DialogInterface.OnClickListener { _: DialogInterface?, _: Int ->
                        val webSocketManager = PetroWebSocketDataHolder.instance().webSocketManager
                        if (webSocketManager != null) {
                            webSocketManager.closeWebSocket(true)
                        }
                        finish()
                    }
                val message = socketResponse.getString("message")
                // The dialog is built with runOnUiThread, so it lands on the main thread whichever
                // thread delivers the socket failure.
                runOnUiThread {
                    DialogUtils.showAlert(
                        this, null, message,
                        `$InternalALPlugin`.getStringNoDefaultValue(
                            this, R.string.global_ok_btn_txt
                        ), okListener, null, null,
                        R.style.alertDialogThemeCustom
                    )
                }
            } else {
                // STAC_ID is cleared on both branches before the failure is reported.
                AppFlagHolder.getInstance().setSTAC_ID(null)
                PetroWebSocketFailureUtils.onFailureResponse(
                    this,
                    socketResponse
                )
            }
        }
    }

    /**
     * This method is used to call the payment status API
     */
    private fun paymentStatusCheck(
        consumerId: String, userAuthToken: String,
        globalTx: String?, reconFuelStatus: String
    ) {
        // Only starts the request. The result arrives through viewModel.paymentStatusResponse or
        // paymentStatusErrorResponse, which callers observe right after this call.
        viewModel.paymentStatusCall(consumerId, userAuthToken, globalTx, reconFuelStatus)
    }

    /**
     * Observes the payment status LiveData, so each call adds one more observer bound to this
     * activity. Because LiveData hands the current value to a new observer, a result that arrived
     * just before registration is still delivered.
     */
    private fun paymentStatusResponse(details: String) {
        val liveData = viewModel.paymentStatusResponse
        // Non-successful responses are ignored here. For the user cancel path, errors are handled
        // by the paymentStatusErrorResponse observer in onClick.
        liveData.observe(
            this
        ) { response ->
            if (response.isSuccessful) {
                PreferenceUtil.instance()
                    .saveStringParam("FUEL_STATUS", FuellingStatus.INIT.toString())
                FirstFuelApplication.getInstance().setmPreAuthAmountDuringFueling(null)
                val webSocketManager = PetroWebSocketDataHolder.instance().webSocketManager
                if (webSocketManager != null) {
                    webSocketManager.closeWebSocket(true)
                }
                // Chooses the message shown. A non-empty details string wins; an empty one falls
                // back to the response body's message. For example, USER_CANCEL passes "" and
                // shows the body message, while AUTO_CANCEL passes the transaction status message.
                var paymentMsg: String? = details
                val title =
                    `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.transaction_cancelled_title)
                if (details.isEmpty()) {
                    val paymentResponse = response.body()
                    paymentMsg = paymentResponse?.message
                }
                displayCancelAlert(title, paymentMsg)
                PetroWebSocketDataHolder.instance().setSocketStatusResponse(null)
                PetroWebSocketDataHolder.instance().setSocketTransactionCompleteResponse(null)
                // Removes the pump-timeout runnable so that it cannot fire again after the
                // cancellation.
                onPauseTimer()
            }
        }
    }

    /**
     * The only button finishes the activity, so closing this dialog also closes the screen.
     */
    private fun displayCancelAlert(title: String, errMsg: String?) {
        val okListener =
            DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int -> finish() }
        DialogUtils.showAlert(
            this, title, errMsg,
            `$InternalALPlugin`.getStringNoDefaultValue(
                this,
                R.string.global_ok_btn_txt
            ),
            okListener, null, null, R.style.alertDialogThemeCustom
        )
    }

    /**
     * This method is responsible to handle the failure response coming from Payment status API
     *
     * @param response -Payment status response
     */
    private fun handleFailureScenarios(response: PaymentStatusResponse) {
        // The first branch needs an exact "Failure" status. Other status codes under it, apart
        // from 505 and 502, do nothing.
        if ("Failure" == response.status) {
            val code = response.statusCode
            // On 505, pressing OK reopens the pump selection screen with the stored pump number,
            // location id, QR flag, the loyalty data and pump info as JSON, and this class's name,
            // then finishes this screen.
            if ("505" == code) {
                AppFlagHolder.getInstance().setSTAC_ID(null)
                AnalyticsTracker.get().uCOMAuthErrorEvent(
                    response.uComstatusCode,
                    response.message,
                    response.statusCode
                )
                CommonUtils.uCOMAuthErrorEvent(
                    this, response.uComstatusCode, response.message,
                    response.statusCode
                )
                val triggerFavListener =
                    DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                        dialog.cancel()
                        startActivity(
                            IntentUtility.getPumpSelectionScreenIntent(
                                this,
                                PreferenceUtil.instance().getStringParam("PUMP_NUMBER", ""),
                                FirstFuelApplication.getPumpInfo().locationId,
                                PreferenceUtil.instance().getBooleanParam(
                                    "IS_FROM_QR_CODE_SCREEN"
                                ), true,
                                GsonUtil.toJson(
                                    PetroWebSocketDataHolder.instance().loyaltyResponseData
                                ),
                                GsonUtil.toJson(FirstFuelApplication.getPumpInfo()),
                                mIsFromGCOFlow, MplFuelingCounterActivity::class.java.simpleName, false
                            )
                        )
                        finish()
                    }
                DialogUtils.showAlert(
                    this, null, response.message,
                    `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.global_ok_btn_txt),
                    triggerFavListener, null, null, R.style.alertDialogThemeCustom
                )
            } else if ("502" == code) {
                // On 502, STAC_ID is cleared, a generic failure analytics event is sent and
                // PaymentAuthorizationFailureUtils takes over.
                AppFlagHolder.getInstance().setSTAC_ID(null)
                AnalyticsTracker.get().errGenericFail()
                PaymentAuthorizationFailureUtils.onFailureResponse(
                    this,
                    response.uComstatusCode,
                    response.statusCode,
                    response.message,
                    response.status
                )
            }
        } else if ("Failure".equals(
                response.status,
                ignoreCase = true
            ) && "505".equals(response.statusCode, ignoreCase = true)
        ) {
            // Reached only when the status matches "Failure" ignoring case but not exactly, for
            // example "FAILURE" with statusCode "505". It then shows the same pump-selection
            // dialog.
            AppFlagHolder.getInstance().setSTAC_ID(null)
            AnalyticsTracker.get().uCOMAuthErrorEvent(
                response.uComstatusCode,
                response.message,
                response.statusCode
            )
            CommonUtils.uCOMAuthErrorEvent(
                this,
                response.statusCode, response.message, response.statusCode
            )
            // Any exception while building the dialog or its listener is logged and the screen
            // stays open with no dialog.
            try {
                val libRefreshListener =
                    DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
                        startActivity(
                            IntentUtility.getPumpSelectionScreenIntent(
                                this,
                                PreferenceUtil.instance().getStringParam("PUMP_NUMBER", ""),
                                FirstFuelApplication.getPumpInfo().locationId,
                                PreferenceUtil.instance().getBooleanParam(
                                    "IS_FROM_QR_CODE_SCREEN"
                                ), true,
                                GsonUtil.toJson(
                                    PetroWebSocketDataHolder.instance().loyaltyResponseData
                                ),
                                GsonUtil.toJson(FirstFuelApplication.getPumpInfo()),
                                mIsFromGCOFlow, MplFuelingCounterActivity::class.java.simpleName, false
                            )
                        )
                        finish()
                    }
                DialogUtils.showAlert(
                    this, null, response.message,
                    `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.global_ok_btn_txt),
                    libRefreshListener, null, null, R.style.alertDialogThemeCustom
                )
            } catch (e: Exception) {
                AppLog.printLog(
                    "Exception",
                    AppLog.getClassName(),
                    AppLog.getMethodName(),
                    AppLog.getLineNumber(),
                    e
                )
            }
        }
    }

    /**
     * Turns elapsed seconds into a fraction of the animation. For example, an animation duration
     * of 90000 ms gives 90 s, and 30 s elapsed sets progress to 30 / 90 ≈ 0.33.
     */
    private fun saveAnimationProgress(progressTime: Float) {
        val animationCountdownTimerLyt = binding.animationCountdownTimerLyt
        var time = (progressTime / (animationCountdownTimerLyt.animationViewTimer
            .getDuration() / 1000))
        animationCountdownTimerLyt.animationViewTimer.progress = time
    }

    private fun showPaymentPopup() {
        // Shows the now-fueling notice at the top of the window. Its text depends on whether the
        // application session has expired.
        alertDialog = DialogUtils.showAlert(
            this,
            LayoutInflater.from(this).inflate(R.layout.dialog_now_fueling, null),
            null,
            null,
            null,
            null,
            null,
            null, true,
            R.style.alertDialogThemeCustom,
            true
        )
        // The gravity change is written back through window.attributes so that the dialog is drawn
        // at the top.
        val window = this.alertDialog.window
        val wlp = window?.attributes
        wlp?.gravity = Gravity.TOP
        alertDialog.window?.attributes = wlp
        val detailsTv = alertDialog.findViewById<TextView>(R.id.details_txt)
        val topTv =
            alertDialog.findViewById<TextView>(R.id.top_txt)
        topTv?.text =
            `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.check_you_paid_before_txt)
        if (FirstFuelApplication.getInstance().isSessionExpired) {
            detailsTv?.text = `$InternalALPlugin`.getStringNoDefaultValue(
                this,
                R.string.details_fueling_gco_dialog_txt
            )
        } else {
            detailsTv?.text = `$InternalALPlugin`.getStringNoDefaultValue(
                this,
                R.string.details_fueling_dialog_txt
            )
        }
        val okayBtn = alertDialog.findViewById<View>(R.id.okay_btn)
        okayBtn?.setOnClickListener { view: View? -> alertDialog.dismiss() }
        alertDialog.show()
        // Closes the notice on its own after the configured driveOffInterval. For example, a value
        // of 10 gives 10 * 1000 = 10000 ms. The OK button can close it earlier.
        Handler().postDelayed(
            { alertDialog.dismiss() },
            (ConfigManager.getInteger("framework", "driveOffInterval") * 1000).toLong()
        )
    }

    /**
     * This method is responsible to prepare the current fueling transaction status scenarios
     */
    private fun transactionStatusCheck() {
        // Uses consumerId and authToken, which exist only outside the guest checkout flow. The
        // result is delivered to the transactionStatusResponse observer registered in onCreate.
        viewModel.transactionStatusCall(consumerId, authToken, mGlobalTx)
    }

    /**
     * This method is responsible to handle the response scenarios of Transaction status API
     *
     * @param response - Response data
     */
    private fun transactionStatusResponse(response: Response<JsonElement>) {
        // The body is parsed again as text, so the body and a "responseData" object are required.
        // A missing key makes getJSONObject or getString throw JSONException.
        val responseObject = JSONObject(response.body().toString())
        val responseData = responseObject.getJSONObject("responseData")
        val responseStatus = responseData.getString("status")
        if (responseStatus != null) {
            when (responseStatus) {
                "STARTED_FUELING" -> startedFueling(responseData)
                "AUTHORIZED", "AUTHORISED" -> {
                    // The timeout runnable sets isPumpTimeout. An AUTHORIZED status after the
                    // timeout is auto-cancelled, while one before the timeout simply reconnects
                    // the socket.
                    if (PetroWebSocketDataHolder.instance().isPumpTimeout) {
                        paymentStatusCheck(
                            consumerId, authToken,
                            mGlobalTx, "AUTO_CANCEL"
                        )
                        // The message from responseData becomes the cancel dialog text in
                        // paymentStatusResponse, in place of the payment body's message.
                        val details = responseData.getString("message")
                        paymentStatusResponse(details)
                    } else {
                        connectWebSocket()
                    }
                }
                "TRANSACTION_CANCELED" -> {
                    // Resets the transaction: FUEL_STATUS goes back to INIT, the pre-auth amount
                    // is cleared and the socket is closed before the cancel dialog appears.
                    PreferenceUtil.instance()
                        .saveStringParam("FUEL_STATUS", FuellingStatus.INIT.toString())
                    FirstFuelApplication.getInstance().setmPreAuthAmountDuringFueling(null)
                    val webSocketManager = PetroWebSocketDataHolder.instance().webSocketManager
                    if (webSocketManager != null) {
                        webSocketManager.closeWebSocket(true)
                    }
                    val transactionTitle =
                        `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.transaction_cancelled_title)
                    // Here the message is read from the top-level response object, not from
                    // responseData.
                    displayCancelAlert(transactionTitle, responseObject.getString("message"))
                    PetroWebSocketDataHolder.instance().setSocketStatusResponse(null)
                    PetroWebSocketDataHolder.instance().setSocketTransactionCompleteResponse(null)
                    onPauseTimer()
                }
                "TRANSACTION_COMPLETE_SUCCESS" -> transactionComplete(responseData)
            }
        }
    }

    /**
     * This method is responsible to show an error meaasge
     */
    private fun showTimeOutErrorMessageWithZeroAmount(
        errMsg: String,
        title: String,
        receipt: JSONObject, responseData: JSONObject
    ) {
        // OK on the timeout dialog continues to handleZeroTransaction with the receipt and the
        // full socket response.
        val okBtnListener =
            DialogInterface.OnClickListener { dialogInterface: DialogInterface?, i: Int ->
                handleZeroTransaction(
                    receipt, responseData
                )
            }
        DialogUtils.showAlert(
            this, title, errMsg,
            `$InternalALPlugin`.getStringNoDefaultValue(
                this,
                R.string.global_ok_btn_txt
            ),
            okBtnListener, null, null, R.style.alertDialogThemeCustom
        )
    }

    /**
     * getString throws JSONException when "globalTransactionId" is missing. startedFueling catches
     * it, and the screen then stays open.
     */
    private fun handleFuelingInProgress(socketResponse: JSONObject) {
        val globalTransactionId = socketResponse.getString("globalTransactionId")
        var stationName = ""
        // The station name stays empty when no pump info is stored.
        if (FirstFuelApplication.getPumpInfo() != null) {
            stationName = FirstFuelApplication.getPumpInfo()
                .siteName
        }
        val intent = Intent(this, MplNowFuelingActivity::class.java)
        intent.putExtra("globalTransactionId", globalTransactionId)
        intent.putExtra("station_name", stationName)
        intent.putExtra("From Guest Checkout Flow", mIsFromGCOFlow)
        // The now-fueling screen is started in a new task and this activity finishes, so it does
        // not stay behind it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        overridePendingTransition(R.anim.fade_in_main, R.anim.fade_out_main)
        finish()
    }

    /**
     * Marks the transaction complete and clears STAC_ID before handling it. The response is stored
     * in the holder only after handleTxnCompletion returns.
     */
    private fun transactionComplete(responseData: JSONObject) {
        PetroWebSocketDataHolder.instance().setTxComplete(true)
        // reset the transaction ID while new transaction reset done.
        AppFlagHolder.getInstance().setSTAC_ID(null)
        handleTxnCompletion(responseData)
        PetroWebSocketDataHolder.instance().setSocketTransactionCompleteResponse(responseData)
    }


    /**
     * With AUTHORIZE_GCO_WEBSOCKET set, the screen just closes. Otherwise it opens the payment
     * confirmation with the receipt and, when present, the global transaction id.
     */
    private fun handleZeroTransaction(
        receipt: JSONObject,
        socketResponse: JSONObject
    ) {
        AppLog.printLog(
            "FirstFuelApplication", AppLog.getClassName(),
            AppLog.getMethodName(), AppLog.getLineNumber(), "is GCO flow " +
                    PreferenceUtil.instance().getBooleanParam("AUTHORIZE_GCO_WEBSOCKET")
        )
        if (PreferenceUtil.instance().getBooleanParam("AUTHORIZE_GCO_WEBSOCKET")) {
            finish()
        } else {
            val intent = Intent(this, MplPaymentConfirmationActivity::class.java)
            intent.putExtra("receipt", receipt.toString())
            // has() is checked first. The try still logs a JSONException, for example when the
            // value cannot be read as a string.
            if (socketResponse.has("globalTransactionId")) {
                try {
                    intent.putExtra(
                        "globalTransactionId",
                        socketResponse.getString("globalTransactionId")
                    )
                } catch (e: JSONException) {
                    AppLog.printLog(
                        "Exception", AppLog.getClassName(),
                        AppLog.getMethodName(), AppLog.getLineNumber(), e
                    )
                }
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            overridePendingTransition(R.anim.fade_in_main, R.anim.fade_out_main)
            finish()
        }
    }

    /**
     * The base context is wrapped by `$InternalALPlugin` before the activity uses it.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(`$InternalALPlugin`.wrap(newBase))
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }

    /**
     * The viewModel must exist before initView, because initView observes its API failure
     * LiveData.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFuelingCounterLytBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        // Initializes the viewModel.
        viewModel = ViewModelProvider(this)[MplFuelCounterViewModel::class.java]
        initView()

        // To get the value from the intents
        val extras = intent.extras
        // Extras are optional and each key is applied only when present. "PreAuthAmount" is
        // converted by the view model before being shown.
        if (extras != null) {
            if (extras.containsKey("IS_FROM_PAYINSIDE")) {
                isFromPayInside = extras.getBoolean("IS_FROM_PAYINSIDE")
            }
            if (extras.containsKey("PreAuthAmount")) {
                var preAuthAmountFromUser = extras.getString("PreAuthAmount")
                preAuthAmountFromUser = viewModel.getPreAuthAmountViewAsPerCurrencyType(
                    preAuthAmountFromUser, this
                )
                setVariablePreAuthText(preAuthAmountFromUser)
            }
            if (extras.containsKey("globalTx")) {
                mGlobalTx = extras.getString("globalTx")
            }
            // The pump number from extras is replaced further down by the value stored under
            // PUMP_NUMBER in preferences.
            if (extras.containsKey("PUMP_NUMBER")) {
                binding.animationCountdownTimerLyt.fuelingCounterPumpnoText
                    .text = (extras.getString("PUMP_NUMBER"))
            }
            if (extras.containsKey("station_name")) {
                binding.headerLyt.headerStationNameText
                    .text = extras.getString("station_name")
            }
            if (extras.containsKey("From Guest Checkout Flow")) {
                mIsFromGCOFlow = extras.getBoolean("From Guest Checkout Flow", false)
            }
        }

        // In the guest checkout flow consumerId and authToken are left unset, which is why the
        // network callback skips the status check in that flow.
        if (mIsFromGCOFlow) {
            // Do nothing
        } else {
            consumerId = PreferenceUtil.instance().getStringParam("USER_ID")
            authToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN")
        }

        // Connects only when FUEL_STATUS is INIT. The socket's open callback later starts the
        // countdown and the timeout.
        connectWebSocket()

        AnalyticsTracker.get().startFuellingScreen()
        val pumpNumber = PreferenceUtil.instance().getStringParam("PUMP_NUMBER")
        binding.animationCountdownTimerLyt.fuelingCounterPumpnoText.text = pumpNumber
        // The popup is shown on every creation, and alertDialog is assigned here.
        showPaymentPopup()
        connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // The callback re-queries the transaction status after a network loss followed by
        // recovery, except in the guest checkout flow. onAvailable on registration does nothing,
        // because no loss has been recorded yet.
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                if (networkStatus) {
                    Utility.dismissDialog(this@MplFuelingCounterActivity)
                    networkStatus = false
                    if (!mIsFromGCOFlow) {
                        transactionStatusCheck()
                    }
                }
            }

            // Only records the loss. Dismissing the dialog and re-checking the status wait for the
            // next onAvailable.
            override fun onLost(network: Network) {
                super.onLost(network)
                networkStatus = true
            }
        }
        val networkRequest = NetworkRequest.Builder().build()
        if (connectivityManager != null) {
            connectivityManager!!.registerNetworkCallback(
                networkRequest, networkCallback
            )
        }

        // Only successful responses with a body reach transactionStatusResponse. A null response
        // throws from the !! check.
        viewModel.transactionStatusResponse.observe(
            this
        ) { response: Response<JsonElement>? ->
            if (response!!.isSuccessful) {
                if (response.body() != null) {
                    transactionStatusResponse(response)
                }
            }
        }
    }

    /**
     * With pay inside enabled, a fixed instruction string is shown; otherwise the proceed text is
     * formatted with the amount in the currency format.
     */
    private fun setVariablePreAuthText(preAuthAmountFromUser: String?) {
        val payInsideEnabled: Boolean = AppFlagHolder.getInstance().isPayInsideEnabled
        if (payInsideEnabled) {
            setTextFromResource(
                binding.fuelingCounterFuellinginstructionText,
                R.string.start_fuel_subtitle4
            )
        } else {
            binding.fuelingCounterFuellinginstructionText.text = String.format(
                `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.proceed_pump_text),
                viewModel.getPreAuthAmountViewAsPerCurrencyType(preAuthAmountFromUser, this)
            )
        }
    }

    // Method to remove the Handler postDelayed
    fun onPauseTimer() {
        removeCallback()
    }

    /**
     * Clicks on the header cancel text are handled; any other view id is ignored.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.header_left_txt) {
            AnalyticsTracker.get().cancelStartFuelingNow()
            if (Utility.isProductTypeBene()) {
                MobileEventsNetworkManager.get().trackEvents(
                    "Transaction cancelled",
                    this, CommonUtils.getEventList()
                )
            }
            Utility.applyBtnAnimation(this, binding.headerLyt.headerLeftTxt)
            // The button is disabled right away, so a second tap cannot send another cancel
            // request.
            binding.headerLyt.headerLeftTxt.isEnabled = false
            val payInsideHandler = mPayInsideHandler
            val payInsideRunnable = mPayInsideRunnable
            // for pay inside, cancelling drops the pending callback and closes this screen
            if (AppFlagHolder.getInstance().isPayInsideEnabled && (payInsideHandler != null) && (payInsideRunnable != null)) {
                // In the pay inside case the pending pay inside callback is dropped and the screen
                // closes without calling the payment status API.
                payInsideHandler.removeCallbacks(payInsideRunnable)
                finish()
            } else {
                // The user id and token are read fresh from preferences, and !! throws if either
                // is missing.
                val userId = PreferenceUtil.instance().getStringParam("USER_ID")
                val userAuthToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN")
                // Asks the payment status API for a USER_CANCEL, then observes its success with
                // empty details so the body message is shown.
                paymentStatusCheck(userId!!, userAuthToken!!, mGlobalTx, "USER_CANCEL")
                paymentStatusResponse("")
                // An error result is parsed into PaymentStatusResponse and passed to
                // handleFailureScenarios to pick the dialog. A body that cannot be parsed throws
                // from the !! check.
                viewModel.paymentStatusErrorResponse.observe(
                    this
                ) { response ->
                    if (response.errorBody() != null) {
                        val paymentStatusResponseus = GsonUtil.fromJson(
                            response.errorBody()!!.string(),
                            PaymentStatusResponse::class.java
                        )
                        handleFailureScenarios(paymentStatusResponseus!!)
                    }
                }
            }
            // Runs on both branches, so the pump-timeout runnable never fires after a cancel.
            removeCallback()
        }
    }

    /**
     * Removes the timeout runnable, dismisses the popup, stops the countdown service and
     * unregisters the network callback before the activity goes away.
     */
    override fun onDestroy() {
        removeCallback()
        // Reads alertDialog without checking, which relies on showPaymentPopup having run in
        // onCreate.
        if (alertDialog.isShowing) {
            alertDialog.dismiss()
        }
        stopService(
            Intent(
                this@MplFuelingCounterActivity,
                CountDownTimerService::class.java
            )
        )
        if (connectivityManager != null) {
            connectivityManager!!.unregisterNetworkCallback(
                networkCallback
            )
        }
        super.onDestroy()
    }

    /**
     * The back key is ignored on this screen and super is not called.
     */
    override fun onBackPressed() {
        // do nothing
    }

    /**
     * The station name is refreshed from the stored pump info, if any. The countdown receiver is
     * registered with RECEIVER_EXPORTED and unregistered again in onPause.
     */
    override fun onResume() {
        super.onResume()
        if (FirstFuelApplication.getPumpInfo() != null) {
            binding.headerLyt.headerStationNameText
                .text = FirstFuelApplication.getPumpInfo().siteName
        }
        registerReceiver(
            broadcastReceiver,
            IntentFilter(CountDownTimerService.COUNTDOWN_BR),
            RECEIVER_EXPORTED
        )
    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(broadcastReceiver)
    }

    /**
     * Receives the per-second broadcasts from CountDownTimerService. The countdownTimer extra
     * holds the seconds left.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.extras != null) {
                val timerValue = intent.getLongExtra("countdownTimer", 90000L)
                // For example, 60 seconds left gives progressTime = 90 - 60 = 30. The value is
                // updated on every broadcast, but it is applied to the animation only when
                // isForeground is set.
                progressTime = 90F - (timerValue)

                if (isForeground) {
                    saveAnimationProgress(progressTime)
                    isForeground = false
                }
            }
        }
    }

    /**
     * onPause runs before onStop and has already unregistered the receiver, so this call normally
     * throws IllegalArgumentException, which is swallowed.
     */
    override fun onStop() {
        isForeground = true
        try {
            unregisterReceiver(broadcastReceiver)
        } catch (e: Exception) {
            // already unregistered. ignore
        }
        super.onStop()
    }

    /**
     * callback method for Socket connection error
     */
    override fun onWebSocketConnectionError() {
        // Writes -1 as the stored animation progress and removes the timeout runnable after a
        // connection error.
        PreferenceUtil.instance().saveFloatParam("START_FUELLING_ANIMATION_PROGRESS", -1f)
        removeCallback()
    }

    /**
     * callback method for Socket Failure
     *
     * @param response socket response
     */
    override fun onWebSocketFailure(response: JSONObject?) {
        if (animationTimer != null) {
            animationTimer!!.cancel()
        }
        // The transaction is marked complete and the socket is closed before handleFailure decides
        // which dialog to show.
        PetroWebSocketDataHolder.instance().setTxComplete(true)
        PreferenceUtil.instance().saveFloatParam("START_FUELLING_ANIMATION_PROGRESS", -1f)
        val webSocketManager = PetroWebSocketDataHolder.instance().webSocketManager
        if (webSocketManager != null) {
            webSocketManager.closeWebSocket(true)
        }
        handleFailure(response)
    }

    override fun onWebSocketMessageReceived(socketResponse: JSONObject?, data: JSONObject?) {
        if (animationTimer != null) {
            animationTimer!!.cancel()
        }
        PreferenceUtil.instance().saveFloatParam("START_FUELLING_ANIMATION_PROGRESS", -1f)
        // Dispatches on the upper-cased data status. Null data or an unknown status does nothing
        // beyond the progress reset above.
        when (data?.getString("status")?.uppercase()) {
            "STARTED_FUELING" -> {
                startedFueling(data!!)
            }

            "TRANSACTION_COMPLETE_SUCCESS" -> {
                transactionComplete(data!!)
            }

            "TRANSACTION_CANCELED" -> {
                // A cancel reported by the socket stores the status in FUEL_STATUS, sends the
                // error events, shows the failure dialog and then clears the holder and the
                // timeout runnable.
                PetroWebSocketDataHolder.instance().setTxComplete(true)
                FirstFuelApplication.getInstance().setmPreAuthAmountDuringFueling(null)
                PreferenceUtil.instance().saveStringParam(
                    "FUEL_STATUS",
                    data!!.getString("status").uppercase()
                )
                AnalyticsTracker.get().uCOMErrorEvent(socketResponse)
                CommonUtils.uCOMErrorEvent(this, socketResponse)
                onTransactionFailure(socketResponse)
                val webSocketManager = PetroWebSocketDataHolder.instance().webSocketManager
                if (webSocketManager != null) {
                    webSocketManager.closeWebSocket(true)
                }
                PetroWebSocketDataHolder.instance().setSocketStatusResponse(null)
                PetroWebSocketDataHolder.instance().setSocketTransactionCompleteResponse(null)
                onPauseTimer()
            }
        }
    }

    /**
     * FUEL_STATUS is saved before navigating. A failure in handleFuelingInProgress is only logged,
     * so the status stays saved while the screen remains open.
     */
    private fun startedFueling(responseData: JSONObject) {
        PreferenceUtil.instance().saveStringParam(
            "FUEL_STATUS",
            responseData.getString("status").uppercase()
        )
        try {
            handleFuelingInProgress(responseData)
        } catch (e: Exception) {
            AppLog.printLog(
                "Websocket Success", AppLog.getClassName(),
                AppLog.getMethodName(), AppLog.getLineNumber(),
                "KEY_STARTED_FUELING" + e.localizedMessage
            )
        }
    }

    /**
     * callback method when websocket connection has been opened
     */
    override fun onWebSocketOpen() {
        // The first open starts the countdown service and the timeout. For example, a pumpTimeOut
        // of 90 posts the runnable at (90 + 1) * 1000 = 91000 ms, one second after the service's
        // 90 s countdown ends.
        if (!isTimerIntialised) {
            initializeTimer((PetroWebSocketDataHolder.instance().pumpTimeOut + 1) * 1000)
        }
    }

    /**
     * This method is responsible to initialise the fueling timer to show the
     * animation count down progress
     */
    private fun initializeTimer(totalTime: Int) {
        // The service begins counting in its onCreate, so a startService call while it is already
        // running does not restart the countdown.
        startService(
            Intent(
                this,
                CountDownTimerService::class.java
            )
        )
        isTimerIntialised = true
        // On timeout the cancel text is hidden, the holder's isPumpTimeout is set and, unless
        // AUTHORIZE_GCO_WEBSOCKET is set, the status is queried. An AUTHORIZED result then
        // triggers the AUTO_CANCEL path.
        mRunnable = Runnable {
            binding.headerLyt.headerLeftTxt.visibility = View.INVISIBLE
            PetroWebSocketDataHolder.instance().isPumpTimeout = true
            if (!PreferenceUtil.instance().getBooleanParam("AUTHORIZE_GCO_WEBSOCKET")) {
                transactionStatusCheck()
            }
        }
        handler!!.postDelayed(mRunnable!!, totalTime.toLong())
    }

    /**
     * This method is responsible to remove the animation call back from handler
     */
    fun removeCallback() {
        // Does nothing until initializeTimer has created the runnable, so it can be called at any
        // point in the screen's life.
        if (handler != null && mRunnable != null) {
            handler!!.removeCallbacks(mRunnable!!)
        }
    }

    /**
     * This method is responsible for service to implement the Timer
     */
    class CountDownTimerService : Service() {
        /**
         * A single broadcast intent is reused for every tick; only its countdownTimer extra
         * changes.
         */
        var intent = Intent(COUNTDOWN_BR)
        var countDownTimer: CountDownTimer? = null

        /**
         * Binding is not supported; the service is used only through startService and stopService.
         */
        override fun onBind(intent: Intent): IBinder? {
            return null
        }

        override fun onCreate() {
            super.onCreate()
            // Counts down pumpTimeOut seconds with one tick per second. Each tick broadcasts the
            // whole seconds left; for example, 45500 ms remaining sends 45.
            object : CountDownTimer(
                PetroWebSocketDataHolder.instance().pumpTimeOut * 1000L,
                1000
            ) {
                override fun onTick(millisUntilFinished: Long) {
                    val time = millisUntilFinished / 1000
                    intent.putExtra("countdownTimer", time)
                    sendBroadcast(intent)
                }

                override fun onFinish() {
                    // Do nothing
                }
            }.also { countDownTimer = it }.start()
        }

        /**
         * Cancels the countdown so that no broadcasts are sent after stopService.
         */
        override fun onDestroy() {
            countDownTimer!!.cancel()
            super.onDestroy()
        }

        companion object {
            /**
             * Action string shared by the service's broadcast intent and the activity's
             * IntentFilter. Both sides must use the same value.
             */
            const val COUNTDOWN_BR = "com.obrelia.mplframework"
        }
    }

    /**
     * This method is responsible to handle the fueling transaction completion status
     * Navigates to MplPaymentConfirmationActivity if success
     *
     * @param socketResponseObject - Transaction completion status message
     */
    private fun handleTxnCompletion(socketResponseObject: JSONObject) {
        // The timeout runnable is removed and FUEL_STATUS is saved before any navigation, so a
        // completed transaction never triggers the timeout.
        onPauseTimer()
        PreferenceUtil.instance().saveStringParam(
            "FUEL_STATUS", socketResponseObject.getString("status")
                .uppercase()
        )
        var totalAmount: String
        // Without a receipt, a gateway timeout message is shown with code "100".
        if (socketResponseObject.has("receipt")) {
            val state = socketResponseObject.getJSONObject("receipt")
            if (state.has("totalTransactionAmount")) {
                PetroWebSocketDataHolder.instance().setSocketStatusResponse(null)
                // The zero-amount flag is false unless the receipt states it. A zero-amount
                // receipt closes the socket and shows the timeout dialog; any other receipt goes
                // to payment confirmation.
                var isZeroAmtTransaction = false
                if (state.has("zeroAmountTransaction")) {
                    isZeroAmtTransaction = state.getBoolean("zeroAmountTransaction")
                }
                if (state.has("totalTransactionAmount")) {
                    if (isZeroAmtTransaction) {
                        val webSocketManager =
                            PetroWebSocketDataHolder.instance().webSocketManager
                        if (webSocketManager != null) {
                            webSocketManager.closeWebSocket(true)
                        }
                        // The timeout dialog is posted to the UI thread, because this method can
                        // also run from a socket callback.
                        this.runOnUiThread {
                            val errMsg =
                                `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.transaction_time_out_msg1)
                            val errTitle =
                                `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.transaction_time_out_msg1_title)
                            showTimeOutErrorMessageWithZeroAmount(errMsg, errTitle, state, socketResponseObject)
                        }
                    } else {
                        // create a receipt
                        if (PetroWebSocketDataHolder.instance().isReceiptAvailableReceived) {
                            // The socket is closed with false only when the holder reports that
                            // the receipt was received; otherwise it stays open while the
                            // confirmation screen starts.
                            val webSocketManager =
                                PetroWebSocketDataHolder.instance().webSocketManager
                            if (webSocketManager != null) {
                                webSocketManager.closeWebSocket(false)
                            }
                        }
                        // Marks a VAT receipt as available and passes the receipt plus any global
                        // transaction id to payment confirmation. The guest checkout extra is
                        // added only when AUTHORIZE_GCO_WEBSOCKET is set.
                        val intent1 = Intent(this, MplPaymentConfirmationActivity::class.java)
                        intent1.putExtra("receipt", state.toString())
                        FirstFuelApplication.getInstance().setVatReceiptAvailable(true)
                        if (socketResponseObject.has("globalTransactionId")) {
                            intent1.putExtra(
                                "globalTransactionId",
                                socketResponseObject.getString("globalTransactionId")
                            )
                        }
                        if (PreferenceUtil.instance().getBooleanParam("AUTHORIZE_GCO_WEBSOCKET")) {
                            intent1.putExtra("From Guest Checkout Flow", true)
                        }
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent1)
                        overridePendingTransition(R.anim.fade_in_main, R.anim.fade_out_main)
                        finish()
                    }
                }
            }
            // Checked separately from the branches above. A fuel total of 0 or below, or one that
            // cannot be parsed as a number, closes the socket with false; a positive total leaves
            // it as it is.
            if (state.has("fuelTotalAmount")) {
                totalAmount = Utility.convertCommaToDot(
                    state.optString("fuelTotalAmount", "0")
                )!!
                try {
                    if (totalAmount.toDouble() <= 0) {
                        val webSocketManager =
                            PetroWebSocketDataHolder.instance().webSocketManager
                        if (webSocketManager != null) {
                            webSocketManager.closeWebSocket(false)
                        }
                    }
                } catch (e: NumberFormatException) {
                    // A NumberFormatException also closes the socket with false and is logged.
                    val webSocketManager = PetroWebSocketDataHolder.instance().webSocketManager
                    if (webSocketManager != null) {
                        webSocketManager.closeWebSocket(false)
                    }
                    AppLog.printLog(
                        "Exception", AppLog.getClassName(),
                        AppLog.getMethodName(), AppLog.getLineNumber(), e
                    )
                }
            }
        } else {
            // Shows the gateway timeout message with code "100" and an empty last argument.
            PetroWebSocketFailureUtils.showErrorMessage(
                this,
                `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.gateway_timeout_common_msg), "100", ""
            )
        }
        // Runs on every path, so the stored socket status response is always cleared when this
        // method returns.
        PetroWebSocketDataHolder.instance().setSocketStatusResponse(null)
    }

    /**
     * This method is responsible to handle the transaction failure based on its
     * statuses
     *
     * @param errorResponse - Transaction failure message
     */
    private fun onTransactionFailure(errorResponse: JSONObject?) {
        // Clears both stored socket responses and the pre-auth amount, and closes the socket
        // before showing anything.
        PetroWebSocketDataHolder.instance().setSocketStatusResponse(null)
        PetroWebSocketDataHolder.instance().setSocketTransactionCompleteResponse(null)
        FirstFuelApplication.getInstance().setmPreAuthAmountDuringFueling(null)
        val webSocketManager = PetroWebSocketDataHolder.instance().webSocketManager
        if (webSocketManager != null) {
            webSocketManager.closeWebSocket(true)
        }
        // A message in the response is shown with the cancelled title, and the timeout runnable is
        // removed. Without a message, only the gateway timeout error is shown.
        if (errorResponse != null && errorResponse.has("message")) {
            Utility.showAlertMessage(
                this, errorResponse.getString("message"),
                `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.transaction_cancelled_title)
            )
            onPauseTimer()
        } else {
            // This branch leaves the timeout runnable in place; the TRANSACTION_CANCELED caller
            // removes it afterwards.
            PetroWebSocketFailureUtils.showErrorMessage(
                this,
                `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.gateway_timeout_common_msg), "100", ""
            )
        }
    }
}
