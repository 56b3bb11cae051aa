/*
 * Shows the fuelling-in-progress screen and waits for the result of a fuel transaction from two
 * sources: messages pushed over the shared web socket and, once an authorization timer runs out,
 * repeated status polls made through the view model. A completion from either source goes to
 * handleTxnCompletion, which records the status and opens the payment confirmation screen with the
 * receipt. A socket failure goes to handleFailure, which ends the flow with an alert. State shared
 * with other screens lives in PetroWebSocketDataHolder (socket manager, completion, receipt and
 * first-poll flags) and PreferenceUtil (FUEL_STATUS, user id, auth token). Two main-thread
 * handlers carry the polling loop and the final sorry-screen timeout, and removeCallback clears
 * both on completion, failure, stop and destroy.
 */
package com.obrelia.mplframework.nowfuel.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.sydalio.android.`$InternalALPlugin`
import com.obrelia.framework.logger.AppLog
import com.obrelia.mpl.analytics.AnalyticsTracker
import com.obrelia.mplframework.FirstFuelApplication
import com.obrelia.mplframework.R
import com.obrelia.mplframework.activity.MplCoreActivity
import com.obrelia.mplframework.activity.MplPaymentConfirmationActivity
import com.obrelia.mplframework.activity.MplSorryScreenActivity
import com.obrelia.mplframework.config.Config
import com.obrelia.mplframework.databinding.ActivityNowFuelingLytBinding
import com.obrelia.mplframework.databinding.ActivityPayinsideFuellingBinding
import com.obrelia.mplframework.enums.FuellingStatus
import com.obrelia.mplframework.listeners.PetroWebSocketListeners
import com.obrelia.mplframework.manager.PetroWebSocketManager
import com.obrelia.mplframework.nowfuel.viewmodel.MplNowFuelViewModel
import com.obrelia.mplframework.utils.AppFlagHolder
import com.obrelia.mplframework.utils.CommonUtils
import com.obrelia.mplframework.utils.DialogUtils
import com.obrelia.mplframework.utils.PetroWebSocketDataHolder
import com.obrelia.mplframework.utils.PetroWebSocketFailureUtils
import com.obrelia.mplframework.utils.PreferenceUtil
import com.obrelia.mplframework.utils.Utility

import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as the web socket listener for transaction events, the media prepared listener for the
 * looping video, and the touch and scroll listener that keeps the animation view in place.
 */
@Suppress("DEPRECATION")
class MplNowFuelingActivity : MplCoreActivity(), MediaPlayer.OnPreparedListener, View.OnTouchListener,
    PetroWebSocketListeners, View.OnScrollChangeListener {

    /**
     * Carries only the self-rescheduling polling loop started by doPolling, so that loop can be
     * cancelled on its own, as the sorry-screen runnable does.
     */
    private var pollingHandler: Handler? = Handler(Looper.getMainLooper())
    /**
     * Carries only the delayed jump to the sorry screen that is scheduled when the authorization
     * timer finishes.
     */
    private var handler: Handler? = Handler(Looper.getMainLooper())
    private lateinit var binding: ActivityNowFuelingLytBinding
    /**
     * Only one of the two bindings is inflated per instance, chosen by isPayInsideEnabled in
     * onCreate; the setup that touches binding is skipped in pay-inside mode.
     */
    private lateinit var bindingPayinsideFuellingBinding: ActivityPayinsideFuellingBinding
    private lateinit var viewModel: MplNowFuelViewModel
    private lateinit var mHeaderText: TextView
    private var siteName: String? = null
    /**
     * Read from the launching intent and sent with every status poll; stays null when the extra is
     * absent or when pay-inside mode skips getDataFromIntent.
     */
    private var globalTxId: String? = null
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * Set to true by onLost so that the next onAvailable knows a re-check is due, and cleared once
     * that check is made. An onAvailable without an earlier loss does nothing.
     */
    private var networkStatus = false
    /**
     * When false, the pump number shown is taken from preferences and replaces any PUMP_NUMBER
     * extra.
     */
    private var isFromPayInside = false
    /**
     * Passed to connectSocket in onResume when a new socket has to be opened.
     */
    private var mIsFromGCOFlow = false

    /**
     * The network-loss alert, kept so that onAvailable can dismiss it when connectivity returns.
     */
    private var mDialog: AlertDialog? = null

    private var connectivityManager: ConnectivityManager? = null
    private lateinit var networkCallback: ConnectivityManager.NetworkCallback

    //polling api called
    private fun doPolling() {
        // The first call after the timer sets isFirstTimePoll checks at once and clears the flag.
        // Every call then schedules one more check after Config.getPollingTimer() ms. For example,
        // with a 5000 ms interval the checks run at 0, 5000 and 10000 ms, and so on.
        if (PetroWebSocketDataHolder.instance().isFirstTimePoll) {
            AppLog.printLog(
                "Polling API", AppLog.getClassName(), AppLog.getMethodName(),
                AppLog.getLineNumber(), "Polling API Initiated"
            )
            transactionStatusCheck()
            PetroWebSocketDataHolder.instance().isFirstTimePoll = false
        }
        pollingHandler?.postDelayed({
            transactionStatusCheck()
            AppLog.printLog(
                "Polling API 2", AppLog.getClassName(), AppLog.getMethodName(),
                AppLog.getLineNumber(), "Polling API Called Again"
            )
            // The runnable calls doPolling again, so the loop keeps going until removeCallback or
            // the sorry-screen runnable clears pollingHandler.
            doPolling()
        }, Config.getPollingTimer())
    }

    /**
     * Every key is optional and an absent key leaves its field at the default. It must run after
     * initView because it writes into mHeaderText, which initView assigns.
     */
    private fun getDataFromIntent() {
        val mBundle = intent.extras
        if (mBundle != null) {
            if(mBundle.containsKey("IS_FROM_PAYINSIDE"))
                isFromPayInside = mBundle.getBoolean("IS_FROM_PAYINSIDE")

            if (mBundle.containsKey("PUMP_NUMBER")) {
                binding.fuelingPumpNumber.text = mBundle.getString("PUMP_NUMBER")
            }
            if (mBundle.containsKey("station_name")) {
                siteName = mBundle.getString("station_name")
                mHeaderText.text = siteName
            }
            if (mBundle.containsKey("globalTransactionId")) {
                globalTxId = mBundle.getString("globalTransactionId")
            }
            if (mBundle.containsKey("From Guest Checkout Flow")) {
                mIsFromGCOFlow = mBundle.getBoolean("From Guest Checkout Flow", false)
            }

            // Unless the flow came from pay-inside, the stored PUMP_NUMBER preference overwrites
            // the value set from the extra above.
            if (!isFromPayInside){
                binding.fuelingPumpNumber.text =
                    PreferenceUtil.instance().getStringParam("PUMP_NUMBER")
            }
        }
    }

    /**
     * Stops polling and the timeout, then resets FUEL_STATUS to INIT before branching. status,
     * statusCode and message must be present, since getString throws JSONException otherwise.
     */
    private fun handleFailure(mJson: JSONObject) {
        mJson.getString("status")

        removeCallback()
        PreferenceUtil.instance()
            .saveStringParam("FUEL_STATUS", FuellingStatus.INIT.toString())

        // Both values are compared as strings, ignoring case. For example,
        // {"status":"failure","statusCode":"505"} takes this branch, while "Failure" with "500"
        // goes to onFailureResponse.
        if ("Failure".equals(mJson.getString("status"), ignoreCase = true)
            && "505".equals(mJson.getString("statusCode"), ignoreCase = true)
        ) {
            AppFlagHolder.getInstance().setSTAC_ID(null)
            AnalyticsTracker.get().uCOMErrorEvent(mJson)
            CommonUtils.uCOMErrorEvent(this, mJson)
            // Pressing OK closes the socket with true and finishes this screen.
            val listener = DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
                PetroWebSocketDataHolder.instance().webSocketManager?.closeWebSocket(true)
                finish()
            }
            val message = mJson.getString("message")
            // Posted through runOnUiThread so the alert is built on the main thread, whichever
            // thread delivered the failure.
            runOnUiThread {
                DialogUtils.showAlert(
                    this, null, message,
                    `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.global_ok_btn_txt),
                    listener, null, null, R.style.alertDialogThemeCustom
                )
            }
        } else {
            // STAC_ID is cleared on both branches, and the remaining handling is left to
            // PetroWebSocketFailureUtils.
            AppFlagHolder.getInstance().setSTAC_ID(null)
            PetroWebSocketFailureUtils.onFailureResponse(this, mJson)
        }
    }

    //completes the transaction and navigates to payment confirmation page
    private fun handleTxnCompletion(mJson: JSONObject) {
        removeCallback()
        // The status is stored upper-cased, so "transaction_complete_success" is saved as
        // "TRANSACTION_COMPLETE_SUCCESS".
        PreferenceUtil.instance().saveStringParam(
            "FUEL_STATUS",
            mJson.getString("status").uppercase()
        )
        if (mJson.has("receipt")) {
            val receiptJson = mJson.getJSONObject("receipt")
            if (receiptJson.has("totalTransactionAmount")) {
                // Navigation happens only when the receipt carries totalTransactionAmount. The
                // socket is closed with false here only if RECEIPT_AVAILABLE has already arrived;
                // otherwise it stays open.
                PetroWebSocketDataHolder.instance().socketStatusResponse = null
                if (PetroWebSocketDataHolder.instance().isReceiptAvailableReceived) {
                    PetroWebSocketDataHolder.instance().webSocketManager?.closeWebSocket(false)
                }
                if (receiptJson.has("totalTransactionAmount")) {
                    val intent = Intent(this, MplPaymentConfirmationActivity::class.java)
                    intent.putExtra("receipt", receiptJson.toString())
                    if (mJson.has("globalTransactionId")) intent.putExtra(
                        "globalTransactionId",
                        mJson.getString("globalTransactionId")
                    )
                    // The guest-checkout extra is added only when the AUTHORIZE_GCO_WEBSOCKET
                    // preference is true; it is never set to false explicitly.
                    if (PreferenceUtil.instance().getBooleanParam("AUTHORIZE_GCO_WEBSOCKET")) {
                        intent.putExtra("From Guest Checkout Flow", true)
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                    overridePendingTransition(R.anim.fade_in_main, R.anim.fade_out_main)
                    finish()
                }
            }
            // A fuel total that parses to zero or less closes the socket. For example, a missing
            // value falls back to "0", which gives 0.0. Text that cannot be parsed closes it too,
            // and a positive amount leaves it open.
            if (receiptJson.has("fuelTotalAmount")) {
                var fuelTotalAmount = receiptJson.optString("fuelTotalAmount", "0")
                fuelTotalAmount = Utility.convertCommaToDot(fuelTotalAmount)
                try {
                    if (fuelTotalAmount.toDouble() <= 0) {
                        PetroWebSocketDataHolder.instance().webSocketManager?.closeWebSocket(false)
                    }
                } catch (exception: NumberFormatException) {
                    PetroWebSocketDataHolder.instance().webSocketManager?.closeWebSocket(false)
                    AppLog.printLog(
                        "Exception",
                        AppLog.getClassName(),
                        AppLog.getMethodName(),
                        AppLog.getLineNumber(),
                        exception
                    )
                }
            }
        } else {
            // With no receipt in the response, a gateway-timeout message is shown with code "100"
            // and the screen stays open.
            val msg = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.gateway_timeout_common_msg)
            PetroWebSocketFailureUtils.showErrorMessage(
                this,
                msg,
                "100",
                ""
            )
        }
    }

    /**
     * Chooses the animation: the web view for the UK, Germany, Bene and Norway product types or
     * productType 1, and the raw video for every other type. It also makes the shared header
     * background transparent.
     */
    private fun initView() {
        mHeaderText = findViewById(R.id.header_text)
        Utility.darkenStatusBar(this, R.color.notification_status_bar)
        val headerRL = findViewById<ViewGroup>(R.id.common_header)
        if (Utility.isProductTypeUk() || Utility.isProductTypeGermany() || Utility.isProductTypeBene()
            || Utility.isProductTypeNorway()
            || FirstFuelApplication.getInstance().sdkConfig.productType == 1
        ) {
            binding.gifWebView.visibility = View.VISIBLE
            viewModel.loadWeView(binding.gifWebView, this)
        } else {
            binding.videoView.visibility = View.VISIBLE
            playVideo()
        }
        headerRL?.background = (ContextCompat.getDrawable(headerRL.context, R.drawable.transparent_bg))
    }


    /**
     * Plays R.raw.now_fuelling from an android.resource URI with no media controls. Looping and
     * hiding the overlay are done in onPrepared. The error listener hides the overlay and returns
     * true to mark the error as handled. Any exception during setup switches to the web view
     * instead.
     */
    private fun playVideo() {
        try {
            val video = "android.resource://$packageName/" + R.raw.now_fuelling
            val uri = Uri.parse(video)
            val mVideoView = binding.videoView
            mVideoView.setMediaController(null)
            mVideoView.setVideoURI(uri)
            mVideoView.requestFocus()
            mVideoView.start()
            mVideoView.setOnPreparedListener(this)
            mVideoView.setOnErrorListener { _, what, extra ->
                binding.llDummy.visibility = View.GONE
                true
            }
        } catch (e: Exception) {
            showWebViewOnException(e)
        }
    }

    /**
     * Logs the exception, then hides the video layout and its overlay and loads the web view
     * animation in their place.
     */
    private fun showWebViewOnException(e: Exception) {
        AppLog.printLog(
            "Exception",
            AppLog.getClassName(),
            AppLog.getMethodName(),
            AppLog.getLineNumber(),
            e
        )
        binding.llDummy.visibility = View.GONE
        binding.videoViewLyt.visibility = View.GONE
        binding.gifWebView.visibility = View.VISIBLE
        viewModel.loadWeView(binding.gifWebView, this)
    }

    /**
     * Credentials are read from preferences on every call, so each poll uses the latest stored
     * token. Results arrive later through the two view-model observers registered in onCreate.
     */
    private fun transactionStatusCheck() {
        val userId = PreferenceUtil.instance().getStringParam("USER_ID")
        val token = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN")
        viewModel.transactionStatusCall(userId, token, globalTxId)
    }

    override fun attachBaseContext(base: Context) {
        // The base context is passed through `$InternalALPlugin`.wrap before the activity attaches
        // it.
        super.attachBaseContext(`$InternalALPlugin`.wrap(base))
    }

    /**
     * Called when polling begins. It logs the timer analytics event and shows the first pop-up.
     */
    fun displayPollingText() {
        AnalyticsTracker.get().nowFuellingScreenTimer()
        binding.firstPopUp.visibility = View.VISIBLE
    }

    /**
     * The body is empty and super is not called, so the back button does nothing on this screen.
     */
    override fun onBackPressed() {

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is chosen once here; the same flag is read again below to decide whether
        // initView and getDataFromIntent run.
        val isPayInsideEnabled = AppFlagHolder.getInstance().isPayInsideEnabled
        if(isPayInsideEnabled) {
            bindingPayinsideFuellingBinding = ActivityPayinsideFuellingBinding.inflate(layoutInflater)
            setContentView(bindingPayinsideFuellingBinding.root)
        } else {
            binding = ActivityNowFuelingLytBinding.inflate(layoutInflater)
            setContentView(binding.root)
        }
        viewModel = ViewModelProvider(this)[MplNowFuelViewModel::class.java]

        // In pay-inside mode both are skipped, so siteName, globalTxId and the pump number are
        // never filled in.
        if(!AppFlagHolder.getInstance().isPayInsideEnabled) {
            initView()
            getDataFromIntent()
        }
        AnalyticsTracker.get().nowFuellingScreen()
        CommonUtils.updateMWise("FuellingEvent", null)

        // Runs for Config.getAuthorizationTimer() ms. Each one-second tick only logs; the real
        // work happens in onFinish.
        mCountDownTimer = object : CountDownTimer(Config.getAuthorizationTimer(), 1000) {

            override fun onTick(millisUntilFinished: Long) {
                AppLog.printLog(
                    "Timer",
                    AppLog.getClassName(),
                    AppLog.getMethodName(),
                    AppLog.getLineNumber(),
                    millisUntilFinished.toString()
                )
            }

            override fun onFinish() {
                AppLog.printLog(
                    "Timer Finished",
                    AppLog.getClassName(),
                    AppLog.getMethodName(),
                    AppLog.getLineNumber(),
                    "Timer Finished close Websocket"
                )
                // The socket is closed with true before either branch, so once the timer has
                // ended, polling is the only source of status.
                PetroWebSocketDataHolder.instance().webSocketManager?.closeWebSocket(true)

                // In pay-inside mode the view model shows a timeout error with a zero amount, and
                // no polling starts.
                if(AppFlagHolder.getInstance().isPayInsideEnabled) {
                    viewModel.showTimeOutErrorMessageWithZeroAmount(
                        `$InternalALPlugin`.getStringNoDefaultValue(
                            this@MplNowFuelingActivity,
                            R.string.pay_inside_timeout
                        ),
                        `$InternalALPlugin`.getStringNoDefaultValue(
                            this@MplNowFuelingActivity,
                            R.string.request_timeout
                        ),
                        this@MplNowFuelingActivity
                    )
                } else {
                    displayPollingText()
                    PreferenceUtil.instance().saveStringParam(
                        "FUEL_STATUS",
                        FuellingStatus.POLLING_STARTED.toString()
                    )
                    // Setting isFirstTimePoll makes the doPolling call below check at once instead
                    // of waiting one interval.
                    PetroWebSocketDataHolder.instance().isFirstTimePoll = true
                    doPolling()

                    // Fires Config.getFuelingTimer() + 20000 ms after the authorization timer
                    // ends. For example, a 120000 ms fueling timer gives 140000 ms. It stops
                    // polling and opens the sorry screen. A completion or failure that calls
                    // removeCallback first cancels it.
                    handler?.postDelayed({
                        pollingHandler?.removeCallbacksAndMessages(null)
                        val intent =
                            Intent(
                                this@MplNowFuelingActivity,
                                MplSorryScreenActivity::class.java
                            )
                        intent.putExtra("station_name", siteName)
                        intent.putExtra(
                            "From Guest Checkout Flow",
                            PreferenceUtil.instance().getBooleanParam("AUTHORIZE_GCO_WEBSOCKET")
                        )
                        startActivity(intent)
                        finish()
                    }, Config.getFuelingTimer() + 20 * 1000)
                }
            }
        }
        // Started only here and cancelled in onDestroy; onResume does not restart it.
        mCountDownTimer!!.start()

        connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // The callbacks only flip networkStatus and show or dismiss the alert; no polling is
        // scheduled from here.
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                if (networkStatus) {
                    if (mDialog != null && mDialog!!.isShowing) mDialog!!.dismiss()
                    networkStatus = false
                    transactionStatusCheck()
                }
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                networkStatus = true
                showNetworkAlert()
            }
        }

        // Built with no extra criteria, so the callback follows whatever networks the default
        // request matches.
        val networkRequest = NetworkRequest.Builder()
            .build()

        // Registered once per creation and paired with the unregister call in onDestroy.
        connectivityManager?.registerNetworkCallback(networkRequest, networkCallback)

        viewModel.transactionStatusResponse.observe(this) { response ->
            try {
                // The body is turned into text through string interpolation. A null body becomes
                // "null", which fails to parse and is caught below.
                val mJsonObject = JSONObject("${response.body()}")

                AppLog.printLog(
                    "Polling Response",
                    AppLog.getClassName(),
                    AppLog.getMethodName(),
                    AppLog.getLineNumber(),
                    mJsonObject.toString()
                )

                val responseData = mJsonObject.getJSONObject("responseData")
                // Only a completion status is acted on here. Any other polled status is ignored
                // and polling carries on. A malformed body is logged and polling carries on.
                if ("TRANSACTION_COMPLETE_SUCCESS".equals(
                        responseData.getString("status"), ignoreCase = true)
                ) {
                    // Cancels polling and the timeout before handling the completion;
                    // handleTxnCompletion also does this.
                    removeCallback()
                    handleTxnCompletion(responseData)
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

        // An error response only shows the network-failure alert. Scheduled polls are not removed,
        // so the loop keeps retrying.
        viewModel.transactionStatusErrorResponse.observe(this) {
            Utility.showNetworkFailureAlertMessage(
                this@MplNowFuelingActivity
            )
        }


    }

    override fun onCreateView(
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? {
        // The view creation request is passed to `$InternalALPlugin` first, and the view returned
        // is still the one from super.
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }

    /**
     * Cancels the timer, clears both handlers and unregisters the network callback before super,
     * so no runnable or callback outlives the activity.
     */
    override fun onDestroy() {
        if (mCountDownTimer != null) {
            mCountDownTimer!!.cancel()
        }
        removeCallback()
        connectivityManager?.unregisterNetworkCallback(networkCallback)
        super.onDestroy()
    }

    /**
     * The video loops, and the overlay is hidden 200 ms after preparation. The call is guarded
     * because binding exists only outside pay-inside mode.
     */
    override fun onPrepared(mp: MediaPlayer) {
        if(!AppFlagHolder.getInstance().isPayInsideEnabled) {
            mp.isLooping = true
            val runnable = Runnable { binding.llDummy.visibility = View.GONE }
            binding.llDummy.postDelayed(runnable, 200)
        }
    }

    override fun onResume() {
        super.onResume()
        // A socket is created and connected only when none exists and the transaction is not yet
        // marked complete. A failure or connection error sets isTxComplete, which prevents a
        // reconnect here.
        if (PetroWebSocketDataHolder.instance().webSocketManager == null && !PetroWebSocketDataHolder.instance().isTxComplete) {
            PetroWebSocketDataHolder.instance().webSocketManager = PetroWebSocketManager()
            val userId = PreferenceUtil.instance().getStringParam("USER_ID")
            val authToken =
                PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN")
            PetroWebSocketDataHolder.instance().webSocketManager.connectSocket(
                userId,
                authToken,
                this,
                mIsFromGCOFlow
            )
            PetroWebSocketDataHolder.instance().webSocketManager?.setActivityListener(this)
        }
        // Whether the manager is new or already existed, this instance becomes its listener, so
        // events reach the screen that is currently resumed.
        if (PetroWebSocketDataHolder.instance().webSocketManager != null) {
            PetroWebSocketDataHolder.instance().webSocketManager?.setActivityListener(this)
        }
    }

    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int){
        // Pins the web view at the origin, undoing any scroll.
        binding.gifWebView.scrollTo(0, 0)
    }

    /**
     * Leaving the foreground clears polling and the sorry-screen timeout. Nothing in onResume
     * schedules them again.
     */
    override fun onStop() {
        super.onStop()
        try {
            removeCallback()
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

    /**
     * Returns true only for ACTION_MOVE, which consumes drags; taps and other actions pass
     * through.
     */
    override fun onTouch(v: View?, ev: MotionEvent): Boolean {
        val action = ev.action
        return (action == MotionEvent.ACTION_MOVE)
    }

    /**
     * Acts on two statuses only and ignores every other status.
     */
    override fun onWebSocketMessageReceived(message: JSONObject?, data: JSONObject?) {

        // getString throws JSONException when data has no status key, so status must be present in
        // every message.
        var status = data?.getString("status")?.uppercase()
        if (data != null) {
            if (status == "TRANSACTION_COMPLETE_SUCCESS") {
                PetroWebSocketDataHolder.instance().isTxComplete = true
                PetroWebSocketDataHolder.instance().isTxnCompleteReceived = true
                AppFlagHolder.getInstance().setSTAC_ID(null)
                handleTxnCompletion(data)
                // Stored after handleTxnCompletion returns, because that method clears
                // socketStatusResponse when a receipt with a total is present.
                PetroWebSocketDataHolder.instance().socketStatusResponse = data
            }
        }

        if (data != null) {
            status = data.getString("status")
            // RECEIPT_AVAILABLE closes the socket only if TRANSACTION_COMPLETE_SUCCESS was already
            // seen; either way both completion flags are set.
            if (status.uppercase() == "RECEIPT_AVAILABLE") {
                PreferenceUtil.instance().saveStringParam(
                    "FUEL_STATUS",
                    data.getString("status").uppercase()
                )
                if (PetroWebSocketDataHolder.instance().isTxnCompleteReceived) {
                    PetroWebSocketDataHolder.instance().webSocketManager?.closeWebSocket(false)
                }
                PetroWebSocketDataHolder.instance().isTxComplete = true
                PetroWebSocketDataHolder.instance().isReceiptAvailableReceived = true
                val mPreviousMplReceipt =
                    PetroWebSocketDataHolder.instance().socketTransactionCompleteResponse
                // Navigation depends on socketTransactionCompleteResponse in the holder. If it is
                // null or has no receipt key, the flags are set but the screen stays.
                if (mPreviousMplReceipt != null) {
                    if (mPreviousMplReceipt.has("receipt")) {
                        var receiptJson: JSONObject? = null
                        try {
                            receiptJson = mPreviousMplReceipt.getJSONObject("receipt")
                        } catch (e: JSONException) {
                            AppLog.printLog(
                                "Exception",
                                AppLog.getClassName(),
                                AppLog.getMethodName(),
                                AppLog.getLineNumber(),
                                e
                            )
                        }
                        // If the receipt could not be read, the confirmation screen opens without
                        // the receipt extra.
                        val intent = Intent(this, MplPaymentConfirmationActivity::class.java)
                        if (receiptJson != null) intent.putExtra(
                            "receipt",
                            receiptJson.toString()
                        )
                        if (PreferenceUtil.instance()
                                .getBooleanParam("AUTHORIZE_GCO_WEBSOCKET")
                        ) intent.putExtra("From Guest Checkout Flow", true)
                        if (mPreviousMplReceipt.has("globalTransactionId")) {
                            try {
                                intent.putExtra(
                                    "globalTransactionId",
                                    mPreviousMplReceipt.getString("globalTransactionId")
                                )
                            } catch (e: JSONException) {
                                AppLog.printLog(
                                    "Exception",
                                    AppLog.getClassName(),
                                    AppLog.getMethodName(),
                                    AppLog.getLineNumber(),
                                    e
                                )
                            }
                        }
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                        overridePendingTransition(R.anim.fade_in_main, R.anim.fade_out_main)
                        finish()
                        // finish() does not end this method, so the shared holder and application
                        // state are still cleared after the new screen is started.
                        FirstFuelApplication.getInstance().setVatReceiptAvailable(true)
                        PetroWebSocketDataHolder.instance().socketStatusResponse = null
                        PetroWebSocketDataHolder.instance().socketTransactionCompleteResponse = null
                        PetroWebSocketDataHolder.instance().loyaltyResponseData = null
                        PetroWebSocketDataHolder.instance().globalTransactionId = null
                        FirstFuelApplication.getInstance().setmPreAuthAmountDuringFueling(null)
                    }
                }
            }
        }
    }

    /**
     * Marks the transaction complete so onResume will not reconnect, and cancels polling and the
     * timeout; no message is shown.
     */
    override fun onWebSocketConnectionError() {
        PetroWebSocketDataHolder.instance().isTxComplete = true
        removeCallback()

    }

    override fun onWebSocketFailure(jsonObject: JSONObject) {
        // The flag is set and the socket closed with true before handleFailure shows any alert.
        PetroWebSocketDataHolder.instance().isTxComplete = true
        PetroWebSocketDataHolder.instance().webSocketManager?.closeWebSocket(true)
        handleFailure(jsonObject)
    }

    /**
     * Opening the socket needs no action on this screen.
     */
    override fun onWebSocketOpen() {

    }
    /**
     * Clears every pending runnable on both handlers. Calling it more than once has no further
     * effect, which matters because completion, failure, stop and destroy each call it.
     */
    fun removeCallback(){
        pollingHandler?.removeCallbacksAndMessages(null)
        handler?.removeCallbacksAndMessages(null)

    }

    /**
     * Shown from onLost. OK re-polls the status when a network is available; otherwise it
     * dismisses the alert and goes to the dashboard. The dialog is kept in mDialog so that
     * onAvailable can dismiss it.
     */
    fun showNetworkAlert(){
        val listener = DialogInterface.OnClickListener { dialog, which ->
            if(Utility.isNetworkAvailable(this)){
                transactionStatusCheck()
            } else {
                dialog.dismiss()
                FirstFuelApplication.getInstance().navigateToDashBoardScreen()
            }
        }
        // Built on the main thread through runOnUiThread, whichever thread delivers the network
        // callback.
        runOnUiThread {
            mDialog = DialogUtils.showAlert(
                this,
                "",
                `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.gateway_timeout_common_msg),
                `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.global_ok_btn_txt), listener,
                null,
                null, R.style.alertDialogThemeCustom
            )
        }
    }


}
