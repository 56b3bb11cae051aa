/*
 * Runs the payment-authorisation waiting screen of the fuelling flow. onCreate sets up the views,
 * reads intent extras and creates the 3DS service, then either forwards pay-inside users to the
 * fuelling counter or requests authorisation. Guest checkouts and card-like payment types first
 * collect 3DS device data through Quavavio3DSecureService and then call the view model; other
 * payment types call it directly with empty device data. The view model's LiveData results lead to
 * the fuelling counter on approval, to a 3DS challenge on a CHALLENGED status, or to failure
 * dialogs and screens. Timeouts, the global transaction id and similar values are copied into the
 * shared PetroWebSocketDataHolder singleton, and a GiroPay branch can delete a card and provision
 * GiroPay again.
 */
package com.obrelia.mplframework.authorization.view

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.sydalio.android.`$InternalALPlugin`
import com.sydalio.android.`$InternalALPlugin`.getStringNoDefaultValue
import com.obrelia.framework.logger.AppLog
import com.obrelia.mpl.analytics.AnalyticsTracker
import com.obrelia.mplframework.FirstFuelApplication
import com.obrelia.mplframework.R
import com.obrelia.mplframework.activity.MplBaseActivity
import com.obrelia.mplframework.activity.MplCoreActivity
import com.obrelia.mplframework.activity.MplTransactionFailureActivity
import com.obrelia.mplframework.authorization.model.AdditionalInfo
import com.obrelia.mplframework.authorization.model.PaymentAuthorisationResponse
import com.obrelia.mplframework.authorization.model.ResponseData
import com.obrelia.mplframework.authorization.model.ThreeDSecureInfo
import com.obrelia.mplframework.authorization.utils.Quavavio3DSecureService
import com.obrelia.mplframework.authorization.utils.QuavavioDataCallback
import com.obrelia.mplframework.authorization.utils.PaymentAuthorizationFailureUtils
import com.obrelia.mplframework.authorization.viewmodel.MplAuthorizationViewModel
import com.obrelia.mplframework.databinding.ActivityAuthorizationLytBinding
import com.obrelia.mplframework.enums.FuellingStatus
import com.obrelia.mplframework.fuelcounter.view.MplFuelingCounterActivity
import com.obrelia.mplframework.giropay.utils.GiroPayNotificationTimer
import com.obrelia.mplframework.giropay.view.MplOneStepAwayGiroPayPaymentActivity
import com.obrelia.mplframework.giropay.view.MplSetupGiroPayPaymentActivity
import com.obrelia.mplframework.model.customerdetails.ChallengeRequestParameters
import com.obrelia.mplframework.model.customerdetails.accounts.AccountDetails
import com.obrelia.mplframework.features.pinauth.model.GiroPayCommonResponse
import com.obrelia.mplframework.fuelfinder.model.fuelstationdetails.BaseResponse
import com.obrelia.mplframework.network.manager.mobileevent.MobileEventsNetworkManager
import com.obrelia.mplframework.utils.AppFlagHolder
import com.obrelia.mplframework.utils.CommonUtils
import com.obrelia.mplframework.utils.DialogUtils
import com.obrelia.mplframework.utils.GsonUtil
import com.obrelia.mplframework.utils.NotificationCountDownTimer
import com.obrelia.mplframework.utils.PetroWebSocketDataHolder
import com.obrelia.mplframework.utils.PreferenceUtil
import com.obrelia.mplframework.utils.Utility
import com.pridalia.sdk.android.mwiseevents.models.EventDataList
import com.quavavio.threedsv2.core.AuthenticationRequestParameters
import com.quavavio.threedsv2.core.ChallengeParameters
import com.quavavio.threedsv2.core.ChallengeStatusReceiver
import com.quavavio.threedsv2.core.CompletionEvent
import com.quavavio.threedsv2.core.InvalidInputException
import com.quavavio.threedsv2.core.QuavavioCompletionEvent
import com.quavavio.threedsv2.core.ProtocolErrorEvent
import com.quavavio.threedsv2.core.RuntimeErrorEvent
import com.quavavio.threedsv2.core.SDKRuntimeException
import com.quavavio.threedsv2.core.Transaction
import com.nimbusds.jose.util.Base64URL

import java.io.IOException

import org.json.JSONException

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * Implements View.OnClickListener so onClick can send the user home. Back presses are swallowed,
 * so the screen is left through the navigation its own methods start.
 */
class MplAuthorizationActivity : MplCoreActivity(), View.OnClickListener {
    /**
     * Extra 3DS data from the last successful getQuavavioRawData call. Each success replaces the
     * list rather than adding to it, and the list is sent with the device data in the
     * authorisation request.
     */
    private var additionalInfoList: ArrayList<AdditionalInfo> = ArrayList()

    /**
     * Amount handed to the fuelling counter. capturePreAuthDetails sets it, and while it is null
     * or empty setAuthStatus starts nothing.
     */
    private var preAuthAmount: String? = null
    private lateinit var binding: ActivityAuthorizationLytBinding
    /**
     * createTransaction and authRequestParams are assigned only in getQuavavioRawData's onSuccess.
     * The CHALLENGED branch reads createTransaction, so reaching a challenge without that step
     * throws UninitializedPropertyAccessException, which the dialog callbacks' catch blocks log.
     */
    private lateinit var createTransaction: Transaction
    private lateinit var authRequestParams: AuthenticationRequestParameters
    /**
     * Set from the IS_FROM_PAYINSIDE extra. When it is true, getPumpAuthInfo skips authorisation
     * entirely and goes to payInSideNavigation.
     */
    private var isFromPayInside = false
    /**
     * Guest checkout flag from the intent. It forces the 3DS route, selects the guest
     * authorisation call, and is passed to the fuelling counter and failure screens.
     */
    private var mIsFromGCOFlow = false

    /**
     * Holds the pending 5-second automatic start of a challenge so the dialog button can cancel
     * it. It is null until a CHALLENGED response arrives.
     */
    private var handler: Handler? = null
    /**
     * Device data returned by the 3DS service. It is cleared to an empty string when that service
     * reports an error.
     */
    private var deviceData: String? = null
    private var quavavio3DSecureService: Quavavio3DSecureService? = null
    /**
     * Public, and created in initView. Every request and result on this screen goes through it,
     * and every call site uses a safe call, so nothing is sent or observed before initView runs.
     */
    var authorizationViewModel: MplAuthorizationViewModel? = null

    /**
     * Creates a GiroPay provision for the signed-in user. On success it starts the notification
     * timer and opens the one-step-away GiroPay screen. It is reached from getConsumerDetails when
     * the account has a membership. The stored user id and token are force-unwrapped, so a missing
     * preference throws.
     */
    private fun callAddProvisionApi() {
        val consumerID = PreferenceUtil.instance().getStringParam("USER_ID")
        val userToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN")
        // With no network, only an alert is shown; no request is sent and no observers are
        // attached.
        if (!Utility.isNetworkAvailable(this)) {
            Utility.showAlertMessage(this, getStringNoDefaultValue(this, R.string.network_error_prompt2))
        } else {
            authorizationViewModel?.addProvisionApi(this, consumerID!!, userToken!!)
            // The observers are attached after the request is issued. LiveData delivers the value
            // to this lifecycle owner on the main thread, so a response that arrives before
            // observation is still handled once the observer is attached.
            authorizationViewModel?.giroPayCommonResponse
                ?.observe(this) { addProvisionResponseModel: Response<GiroPayCommonResponse>? ->
                    Utility.hideProgressDialog()
                    // A null body changes nothing on screen except that the progress dialog is
                    // hidden.
                    if (addProvisionResponseModel?.body() != null) {
                        // Falls back to an empty deep link when the response has none, so the
                        // timer and the next screen get a non-null string.
                        val deeplinkUrl =
                            if (addProvisionResponseModel.body()!!
                                    .responseData.giropay.deepLink != null
                            ) addProvisionResponseModel.body()!!
                                .responseData.giropay.deepLink else ""
                        // Any exception while starting the timer stops it. Navigation to the next
                        // screen continues either way.
                        try {
                            GiroPayNotificationTimer.getInstance()!!
                                .initCountdownTimer(this, deeplinkUrl)
                            GiroPayNotificationTimer.getInstance()!!.startCountDownTimer()
                        } catch (ignored: Exception) {
                            GiroPayNotificationTimer.getInstance()!!.onCountDownTimerStop()
                        }
                        // Marks that GiroPay setup began inside the fuelling flow, then stores the
                        // provision id under giropay_provision_id for the following screens.
                        AppFlagHolder.getInstance().isFromFuellingFlow = true
                        PreferenceUtil.instance().saveStringParam(
                            "giropay_provision_id",
                            addProvisionResponseModel.body()!!.responseData.provisionId
                        )
                        // The deep link is passed with call_required set to false. This activity
                        // finishes so that back navigation does not return to the waiting screen.
                        val giroPayPaymentIntent =
                            Intent(this, MplOneStepAwayGiroPayPaymentActivity::class.java)
                        giroPayPaymentIntent.putExtra("giroPayDeeplink", deeplinkUrl)
                        giroPayPaymentIntent.putExtra("call_required", false)
                        startActivity(giroPayPaymentIntent)
                        finish()
                    }
                }
            // A provision error hides the progress dialog and leaves the handling to
            // Utility.handleErrorResponse.
            authorizationViewModel?.giroPayCommonErrorResponse
                ?.observe(this) { responseBodyResponse: Response<GiroPayCommonResponse>? ->
                    Utility.hideProgressDialog()
                    Utility.handleErrorResponse(this, responseBodyResponse)
                }
        }
    }

    /**
     * Copies timing and transaction settings from an authorised or challenged response into
     * PetroWebSocketDataHolder, then works out preAuthAmount. nowFuelTimeOut, pollingTimeOut and
     * pollingTrigger are multiplied by 1000, so 30 is stored as 30000. pumpTimeOut and fuelTimeOut
     * are stored as received, so fuelTimeOut and nowFuelTimeOut hold the same source value at two
     * scales.
     */
    private fun capturePreAuthDetails(responseData: ResponseData) {
        PetroWebSocketDataHolder.instance().nowFuelTimeOut =
            1000 * responseData.nowFuelTimeOut.toInt()
        PetroWebSocketDataHolder.instance().pollingTimeOut = 1000 * responseData.pollingTimeOut
        PetroWebSocketDataHolder.instance().pollingTrigger = 1000 * responseData.pollingTrigger
        PetroWebSocketDataHolder.instance().pumpTimeOut = responseData.pumpTimeOut.toInt()
        PetroWebSocketDataHolder.instance().fuelTimeOut = responseData.nowFuelTimeOut
        PetroWebSocketDataHolder.instance().isPushEnabled = responseData.pushEnabled
        PetroWebSocketDataHolder.instance().globalTransactionId =
            responseData.globalTransactionId
        // A zero amount in the response means the amount comes from elsewhere: first the PREAUTH
        // preference, then the application's in-fuelling amount. If both are empty, preAuthAmount
        // keeps its previous value (null on first use), and setAuthStatus will not navigate.
        if (responseData.preAuthAmount == 0.0) {
            if (!TextUtils.isEmpty(PreferenceUtil.instance().getStringParam("PREAUTH"))) {
                preAuthAmount = PreferenceUtil.instance().getStringParam(
                    "PREAUTH",
                    getStringNoDefaultValue(this, R.string.default_pre_auth_amount)
                )
            } else if (!TextUtils.isEmpty(FirstFuelApplication.getInstance().getmPreAuthAmountDuringFueling())
                && FirstFuelApplication.getInstance().getmPreAuthAmountDuringFueling() != null
            ) {
                preAuthAmount = Utility.removeDecimalFromString(
                    FirstFuelApplication.getInstance().getmPreAuthAmountDuringFueling()
                )
            }
        } else {
            // A non-zero Double is first turned into its string form, so 50.0 becomes "50.0"
            // before removeDecimalFromString receives it.
            preAuthAmount = Utility.removeDecimalFromString(responseData.preAuthAmount.toString())
        }
    }

    /**
     * Runs the 3DS challenge UI for a CHALLENGED authorisation. It copies the server, ACS and
     * reference ids into ChallengeParameters and builds a JSON copy of those ids plus the SDK
     * transaction id, used only in log messages. It then starts doChallenge. Every outcome except
     * completion resets FUEL_STATUS to INIT. Completion forwards the challenge result to
     * paymentStatusCall.
     */
    private fun challengeFlow(
        transaction: Transaction,
        consumerID: String,
        userToken: String,
        threeDSecureInfo: ThreeDSecureInfo,
        globalTransactionId: String?
    ) {
        try {
            val params = ChallengeParameters()
            params.set3DSServerTransactionID(threeDSecureInfo.serverTransactionId)
            params.acsTransactionID = threeDSecureInfo.acsTransactionId
            params.setACSSignedContent(threeDSecureInfo.acsSignedContent)
            params.acsRefNumber = threeDSecureInfo.acsReferenceNumber
            // Captured so that code inside the anonymous receiver refers to the activity rather
            // than to the receiver object.
            val activity = this
            // authRequestParams is lateinit and is set only in getQuavavioRawData's onSuccess. If
            // the challenge runs without that step, this line throws; the caller's catch logs the
            // error.
            val sdkTransactionId = authRequestParams.getSDKTransactionID()
            val request: ChallengeRequestParameters =
                ChallengeRequestParameters(
                    threeDSecureInfo.serverTransactionId,
                    threeDSecureInfo.acsTransactionId,
                    threeDSecureInfo.acsReferenceNumber,
                    sdkTransactionId
                )
            val challengeRequestParameters: String = GsonUtil.toJson(request)
            try {
                // doChallenge runs on the main thread, so exceptions it raises reach the catch
                // blocks below. The trailing 5 is passed straight through to the SDK call.
                runOnUiThread {
                    transaction.doChallenge(activity, params, object : ChallengeStatusReceiver {
                        // Cancellation resets the stored fuel status and shows an alert. Unlike
                        // the error and timeout callbacks, it leaves this screen open.
                        override fun cancelled() {
                            PreferenceUtil.instance().saveStringParam(
                                "FUEL_STATUS",
                                FuellingStatus.INIT.toString()
                            )
                            CommonUtils.logAWSNetworkLogging(
                                AppLog.getClassName(),
                                AppLog.getMethodName(),
                                AppLog.getLineNumber(),
                                "FUELLING FLOW CANCELLED--/n$challengeRequestParameters"
                            )
                            DialogUtils.showAlertMessage(
                                activity,
                                getStringNoDefaultValue(activity, R.string.transaction_cancelled_title),
                                getStringNoDefaultValue(activity, R.string.transcation_cancelled)
                            )
                        }

                        override fun completed(completionEvent: CompletionEvent) {
                            if (completionEvent is QuavavioCompletionEvent) {
                                val quavavioCompletionEvent = completionEvent
                                // If the SDK reports completion with an empty CRes, or with an
                                // event that is not a QuavavioCompletionEvent, no status call is
                                // made and the screen stays as it is.
                                if (!TextUtils.isEmpty(quavavioCompletionEvent.getLastCres())) {
                                    // The last challenge response is Base64URL-encoded and passed
                                    // as the fourth ThreeDSecureInfo argument. Every other
                                    // argument is copied from the original info in its own
                                    // position.
                                    val updatedCardCreqTrans =
                                        Base64URL.encode(quavavioCompletionEvent.getLastCres())
                                            .toString()
                                    CommonUtils.logAWSNetworkLogging(
                                        AppLog.getClassName(),
                                        AppLog.getMethodName(),
                                        AppLog.getLineNumber(),
                                        "FUELLING SUCCESS/n$challengeRequestParameters/n$updatedCardCreqTrans"
                                    )
                                    val updatedThreeDSecureInfo = ThreeDSecureInfo(
                                        threeDSecureInfo.serverTransactionId,
                                        threeDSecureInfo.dsTransactionId,
                                        threeDSecureInfo.acsReferenceNumber,
                                        updatedCardCreqTrans,
                                        threeDSecureInfo.acsTransactionId,
                                        threeDSecureInfo.cardType,
                                        threeDSecureInfo.transactionId,
                                        threeDSecureInfo.acsSignedContent
                                    )

                                    // Sends the updated 3DS info with the global transaction id
                                    // captured from the CHALLENGED response. This callback itself
                                    // starts no navigation.
                                    authorizationViewModel?.paymentStatusCall(consumerID, userToken, updatedThreeDSecureInfo, globalTransactionId)

                                }
                            }
                        }

                        // Protocol and runtime errors are handled the same way: reset FUEL_STATUS,
                        // log a message that notes when the SDK gave no error text, then open the
                        // failure screen.
                        override fun protocolError(protocolErrorEvent: ProtocolErrorEvent) {
                            PreferenceUtil.instance().saveStringParam(
                                "FUEL_STATUS",
                                FuellingStatus.INIT.toString()
                            )
                            val protoErrMsg = CommonUtils.getProtocolErrorEventMsg(protocolErrorEvent)
                            CommonUtils.logAWSNetworkLogging(
                                AppLog.getClassName(),
                                AppLog.getMethodName(),
                                AppLog.getLineNumber(),
                                if (TextUtils.isEmpty(protoErrMsg.toString())) "FUELLING FLOW PROTOCOL ERROR IS NULL--/n$challengeRequestParameters/n" else "FUELLING FLOW PROTOCOL ERROR --/n$challengeRequestParameters/n$protoErrMsg"
                            )
                            try {
                                // The catch matches the IOException that showTransactionFailureUI
                                // declares.
                                activity.showTransactionFailureUI()
                            } catch (e: IOException) {
                                AppLog.printLog(
                                    "Exception",
                                    AppLog.getClassName(),
                                    AppLog.getMethodName(),
                                    AppLog.getLineNumber(),
                                    e
                                )
                            }
                        }

                        // Same handling as protocolError, using the runtime error text in the log.
                        override fun runtimeError(errorEvent: RuntimeErrorEvent) {
                            PreferenceUtil.instance().saveStringParam(
                                "FUEL_STATUS",
                                FuellingStatus.INIT.toString()
                            )
                            val runTimeErrMsg = CommonUtils.getRuntimeErroMsg(errorEvent)
                            CommonUtils.logAWSNetworkLogging(
                                AppLog.getClassName(),
                                AppLog.getMethodName(),
                                AppLog.getLineNumber(),
                                if (TextUtils.isEmpty(runTimeErrMsg.toString())) "FUELLING FLOW RUN TIME ERROR DATA IS NULL --/n$challengeRequestParameters/n" else "FUELLING FLOW RUN TIME ERROR --/n$challengeRequestParameters/n$runTimeErrMsg"
                            )
                            try {
                                activity.showTransactionFailureUI()
                            } catch (e: IOException) {
                                AppLog.printLog(
                                    "Exception",
                                    AppLog.getClassName(),
                                    AppLog.getMethodName(),
                                    AppLog.getLineNumber(),
                                    e
                                )
                            }
                        }

                        // A timeout also resets the status and opens the failure screen; the log
                        // carries only the request ids.
                        override fun timedout() {
                            PreferenceUtil.instance().saveStringParam(
                                "FUEL_STATUS",
                                FuellingStatus.INIT.toString()
                            )
                            CommonUtils.logAWSNetworkLogging(
                                AppLog.getClassName(),
                                AppLog.getMethodName(),
                                AppLog.getLineNumber(),
                                "FUELLING FLOW TIMED OUT--/n$challengeRequestParameters"
                            )
                            try {
                                activity.showTransactionFailureUI()
                            } catch (e: IOException) {
                                AppLog.printLog(
                                    "Exception",
                                    AppLog.getClassName(),
                                    AppLog.getMethodName(),
                                    AppLog.getLineNumber(),
                                    e
                                )
                            }
                        }
                    }, 5)
                }
            } catch (e: InvalidInputException) {
                AppLog.printLog(
                    "Exception",
                    AppLog.getClassName(),
                    AppLog.getMethodName(),
                    AppLog.getLineNumber(),
                    e
                )
                // Setup failures from the challenge call show the timeout alert.
                showErrorOnCancel()
            } catch (e: SDKRuntimeException) {
                AppLog.printLog(
                    "Exception",
                    AppLog.getClassName(),
                    AppLog.getMethodName(),
                    AppLog.getLineNumber(),
                    e
                )
                showErrorOnCancel()
            } catch (e: UnsatisfiedLinkError) {
                // UnsatisfiedLinkError is an Error, not an Exception, so it needs its own catch
                // here. The java.lang.Exception catches around challengeFlow in getAuthStatus
                // would not stop it.
                AppLog.printLog(
                    "Exception",
                    AppLog.getClassName(),
                    AppLog.getMethodName(),
                    AppLog.getLineNumber(),
                    e
                )
                showErrorOnCancel()
            }
        } catch (e: JSONException) {
            // A JSONException from this block is only logged. No alert is shown and the screen
            // stays as it is.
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
     * Starts authorisation and registers the handlers for its results. The route is chosen from
     * the guest flag and from the payment type held in PetroWebSocketDataHolder. On either route,
     * the observers are registered after the request starts.
     */
    private fun getAuthStatus() {
        val consumerID =
            PreferenceUtil.instance().getStringParam("USER_ID")
        val userToken =
            PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN")

        // Guest checkout always goes through 3DS device-data collection, whatever the payment
        // type.
        if (mIsFromGCOFlow) {
            getQuavavioRawData(consumerID!!, userToken!!)
        } else if (PetroWebSocketDataHolder.instance()
                .getPaymentType() != null && !PetroWebSocketDataHolder.instance().getPaymentType()
                .equals(getStringNoDefaultValue(this, R.string.ct_ideal), true) && !PetroWebSocketDataHolder.instance()
                .getPaymentType()
                .equals(getStringNoDefaultValue(this, R.string.ct_bancontact), true) && !PetroWebSocketDataHolder.instance()
                .getPaymentType()
                .equals("G_PAY", true) && !PetroWebSocketDataHolder.instance()
                .getPaymentType()
                .equals("GIROPAY", true) && !PetroWebSocketDataHolder.instance().getPayCardInfo()
                .getAccountType().equals("PAYPAL")
        ) {
            // This 3DS route is taken when the payment type is non-null and matches none of
            // ct_ideal, ct_bancontact, G_PAY or GIROPAY (ignoring case), and the card account type
            // is not exactly PAYPAL. For example, a type of CARD on a non-PAYPAL account comes
            // here, while GIROPAY or a null type goes to the direct call.
            getQuavavioRawData(consumerID!!, userToken!!)
        } else {
            // Payment types that skip 3DS send empty device data, an empty info list and an empty
            // SDK transaction id.
            authorizationViewModel?.paymentAuthorisationCall(
                this,
                consumerID!!,
                userToken!!,
                "",
                ArrayList(),
                ""
            )
        }

        // Both the AUTHORISED and AUTHORIZED spellings count as approval. Any other status, or a
        // missing body or responseData, is ignored by this observer.
        authorizationViewModel?.paymentAuthorisationResponse
            ?.observe(this) { paymentAuthorisationResponse: Response<PaymentAuthorisationResponse> ->
                if (paymentAuthorisationResponse.body()?.responseData?.status == "AUTHORISED"
                    || paymentAuthorisationResponse.body()?.responseData?.status == "AUTHORIZED"
                ) {
                    // Loyalty data is cleared first. capturePreAuthDetails must run before
                    // handlePreAuthProcess, because the latter reads the preAuthAmount the former
                    // sets.
                    PetroWebSocketDataHolder.instance().loyalty = null
                    val responseData =
                        paymentAuthorisationResponse.body()!!.responseData!!
                    capturePreAuthDetails(responseData)
                    handlePreAuthProcess(responseData)
                } else if (paymentAuthorisationResponse.body()?.responseData?.status == "CHALLENGED") {
                    PetroWebSocketDataHolder.instance().loyalty = null
                    // A challenged response gets the same timing and amount capture, then the user
                    // is asked to start the challenge.
                    AnalyticsTracker.get().fuelling3dsPrompt()
                    val responseData =
                        paymentAuthorisationResponse.body()!!.responseData!!
                    val globalTxId = responseData.globalTransactionId
                    capturePreAuthDetails(responseData)
                    // Tapping the button first removes the pending automatic start, so the
                    // challenge is not launched twice.
                    val listener = DialogInterface.OnClickListener { _, _ ->
                        handler?.removeCallbacksAndMessages(null)
                        try {
                            challengeFlow(
                                createTransaction,
                                consumerID!!,
                                userToken!!,
                                responseData.threeDSecureInfo,
                                globalTxId
                            )
                        } catch (e: java.lang.Exception) {
                            AppLog.printLog(
                                "Exception",
                                AppLog.getClassName(),
                                AppLog.getMethodName(),
                                AppLog.getLineNumber(),
                                e
                            )
                        }
                    }
                    val dialog = DialogUtils.showAlert(
                        this,
                        getStringNoDefaultValue(this, R.string.challenged_flow_title),
                        getStringNoDefaultValue(this, R.string.challenged_flow_desc),
                        getStringNoDefaultValue(this, R.string.challenged_flow_alert_btn),
                        listener,
                        null, null, R.style.alertDialogThemeCustom
                    )
                    dialog.show()

                    // If the dialog is showing, a main-looper task dismisses it after 5 * 1000 =
                    // 5000 ms and starts the challenge, so the challenge begins even without a
                    // tap. If the dialog is not showing, no automatic start is scheduled.
                    if (dialog.isShowing) {
                        // Create a new Handler
                        handler = Handler(Looper.getMainLooper())

                        handler!!.postDelayed({
                            try {
                                // A failure to dismiss is only logged; the challenge still starts.
                                dialog.dismiss()
                            } catch (e: java.lang.Exception) {
                                AppLog.printLog(
                                    "Exception",
                                    AppLog.getClassName(),
                                    AppLog.getMethodName(),
                                    AppLog.getLineNumber(),
                                    e
                                )
                            }

                            try {
                                challengeFlow(
                                    createTransaction,
                                    consumerID!!,
                                    userToken!!,
                                    responseData.threeDSecureInfo,
                                    globalTxId
                                )
                            } catch (e: java.lang.Exception) {
                                AppLog.printLog(
                                    "Exception",
                                    AppLog.getClassName(),
                                    AppLog.getMethodName(),
                                    AppLog.getLineNumber(),
                                    e
                                )
                            }

                        }, (5 * 1000).toLong())
                    }
                }
            }
        // The error body is parsed as a PaymentAuthorisationResponse. An OkHttp error body can be
        // read only once, and a null body means no failure handling runs at all.
        authorizationViewModel?.paymentAuthorisationErrorResponse
            ?.observe(this) { errorResponse: Response<PaymentAuthorisationResponse> ->
                val response =
                    errorResponse.errorBody()?.string()
                        ?.let {
                            GsonUtil.fromJson(
                                it,
                                PaymentAuthorisationResponse::class.java
                            )!!
                        }
                response?.let { handleFailureScenarios(it) }
            }
        // Result of the challenge. Only AUTHORISED or AUTHORIZED proceed. They reuse the
        // preAuthAmount captured when the CHALLENGED response arrived, because
        // capturePreAuthDetails is not called again here.
        authorizationViewModel?.challengeAuthorisationResponse
            ?.observe(this) { paymentAuthorisationResponse: Response<PaymentAuthorisationResponse> ->
                if (paymentAuthorisationResponse.body()?.responseData != null) {
                    if (paymentAuthorisationResponse.body()?.responseData?.status == "AUTHORISED") {
                        val responseData =
                            paymentAuthorisationResponse.body()!!.responseData!!
                        handlePreAuthProcess(responseData)
                    } else if (paymentAuthorisationResponse.body()?.responseData?.status == "AUTHORIZED") {
                        val responseData =
                            paymentAuthorisationResponse.body()!!.responseData!!
                        handlePreAuthProcess(responseData)
                    }
                }
            }

        // Challenge errors go through the same failure routing as errors from the first
        // authorisation call.
        authorizationViewModel?.challengeAuthorisationErrorResponse
            ?.observe(this) { errorResponse: Response<PaymentAuthorisationResponse> ->
                val response =
                    errorResponse.errorBody()?.string()
                        ?.let {
                            GsonUtil.fromJson(
                                it,
                                PaymentAuthorisationResponse::class.java
                            )!!
                        }
                response?.let { handleFailureScenarios(it) }
            }
    }


    /**
     * Loads the account to choose the GiroPay next step; here it runs after a card is deleted. An
     * account with a membership gets a new provision, and one without is sent to GiroPay setup. A
     * failed call returns to the dashboard.
     */
    private fun getConsumerDetails() {
        //        Get Consumer details api data
        val userID = PreferenceUtil.instance().getStringParam("USER_ID")
        val userToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN")
        if (!Utility.isNetworkAvailable(this)) {
            // When offline, the isAccountDeleted preference is reset to false before the alert is
            // shown.
            PreferenceUtil.instance().saveBooleanParam("isAccountDeleted", false)
            Utility.showAlertMessage(this, getStringNoDefaultValue(this, R.string.network_error_prompt2))
        } else {
            authorizationViewModel?.getConsumerDetails(userID!!, userToken!!)
            authorizationViewModel?.accountDetailsResponse
                ?.observe(this) { consumerResponse: Response<AccountDetails>? ->
                    if (consumerResponse?.body() != null) {
                        // A responseData whose string form is empty is treated like a missing one,
                        // and nothing happens.
                        if (consumerResponse.body()
                                ?.getResponseData() != null && ("" != consumerResponse.body()!!
                                .getResponseData().toString())
                        ) {
                            val memberShip =
                                consumerResponse.body()!!.getResponseData().membership
                            if (memberShip != null) {
                                memberShip.membershipId
                                //Add provision id API call
                                callAddProvisionApi()
                            } else {
                                // With no membership, no further request is made, so the progress
                                // dialog is hidden here before the setup screen opens.
                                Utility.hideProgressDialog()
                                AppFlagHolder.getInstance().isFromFuellingFlow = true
                                val setupPaymentIntent =
                                    Intent(this, MplSetupGiroPayPaymentActivity::class.java)
                                startActivity(setupPaymentIntent)
                                finish()
                            }
                        }
                    }
                }
            authorizationViewModel?.accountDetailsErrorResponse
                ?.observe(this) { consumerErrorResponse: Response<AccountDetails>? ->
                    Utility.hideProgressDialog()
                    AppLog.printLog(
                        "GiroPay Consumer API Response",
                        AppLog.getClassName(),
                        AppLog.getMethodName(),
                        AppLog.getLineNumber(),
                        "Consumer API Failed"
                    )
                    FirstFuelApplication.getInstance().navigateToDashBoardScreen()
                }
        }
    }

    /**
     * Applies optional extras, reading each key only when it is present, so missing extras keep
     * the layout text and the false defaults. It must run before getPumpAuthInfo, which branches
     * on the flags set here and overwrites the texts on the authorisation route.
     */
    private fun getIntentData() {
        val intentData = intent.extras
        if (intentData != null) {
            if (intentData.containsKey("PUMP_NUMBER")) {
                binding.authorizationSelectedPumpNumber.setText(intentData.getString("PUMP_NUMBER"))
            }
            if (intentData.containsKey("station_name")) {
                binding.headerLyt.headerText.setText(intentData.getString("station_name"))
            }
            if (intentData.containsKey("IS_FROM_PAYINSIDE")) {
                isFromPayInside = intentData.getBoolean("IS_FROM_PAYINSIDE")
            }
            // The key contains spaces and matches the key written by payInSideNavigation,
            // setAuthStatus and showTransactionFailureUI.
            if (intentData.containsKey("From Guest Checkout Flow")) {
                mIsFromGCOFlow = intentData.getBoolean("From Guest Checkout Flow", false)
            }
        }
    }

    /**
     * Asks the 3DS service for device data and a transaction, keeps both on the activity for any
     * later challenge, then sends the authorisation request with that data.
     */
    private fun getQuavavioRawData(consumerId: String, userToken: String) {
        quavavio3DSecureService?.getQuavavioRawData(object : QuavavioDataCallback {
            override fun onSuccess(
                data: String,
                additionalInfo: ArrayList<AdditionalInfo>,
                createTransaction: Transaction,
                authenticationRequestParameters: AuthenticationRequestParameters,
            ) {
                deviceData = data
                additionalInfoList = additionalInfo
                // Stored before the request is sent, so that a CHALLENGED response can pass this
                // transaction to challengeFlow.
                this@MplAuthorizationActivity.createTransaction = createTransaction
                this@MplAuthorizationActivity.authRequestParams = authenticationRequestParameters

                // Guest checkout uses the guest call, which takes no user id or token. Both calls
                // carry the SDK transaction id from the same parameters.
                if (mIsFromGCOFlow) {
                    authorizationViewModel?.guestPaymentAuthorisationCall(
                        this@MplAuthorizationActivity,
                        deviceData,
                        additionalInfoList,
                        authenticationRequestParameters.getSDKTransactionID()
                    )
                } else {
                    authorizationViewModel?.paymentAuthorisationCall(
                        this@MplAuthorizationActivity,
                        consumerId,
                        userToken,
                        deviceData,
                        additionalInfoList,
                        authenticationRequestParameters.getSDKTransactionID()
                    )
                }
            }

            override fun onError(error: Throwable) {
                // On failure the device data is cleared, no authorisation call is made, and the
                // failure screen is shown.
                deviceData = ""
                AppLog.printLog(
                    "Challenge Flow",
                    AppLog.getClassName(),
                    AppLog.getMethodName(),
                    AppLog.getLineNumber(),
                    "Error fetching data: ${error.message}"
                )
                // The failure screen is started through runOnUiThread, whatever thread reports the
                // error.
                runOnUiThread { showTransactionFailureUI() }
            }
        })
    }

    /**
     * Chooses between the pay-inside shortcut and full authorisation. On the authorisation route,
     * the station name from the pump info and the PUMP_NUMBER preference overwrite any values set
     * from extras.
     */
    private fun getPumpAuthInfo() {
        if (isFromPayInside) {
            payInSideNavigation()
        } else {
            if (FirstFuelApplication.getPumpInfo() != null) {
                val stationName = FirstFuelApplication.getPumpInfo().siteName
                binding.headerLyt.headerText.setText(stationName)
            }
            val pumpNumberId = PreferenceUtil.instance().getStringParam("PUMP_NUMBER")
            binding.authorizationSelectedPumpNumber.setText(pumpNumberId)
            /**for getting status from socket */
            PreferenceUtil.instance().saveBooleanParam(
                "AUTHORIZE_GCO_WEBSOCKET",
                mIsFromGCOFlow
            )
            getAuthStatus()
        }
    }

    /**
     * Maps a failure response to a dialog or screen, and every branch first clears the STAC id. An
     * exact "Failure" with code 505 shows the server message with an OK button that finishes the
     * activity. Code 502 is handed to PaymentAuthorizationFailureUtils. Any other code clears the
     * socket status and shows the failure screen.
     */
    private fun handleFailureScenarios(response: PaymentAuthorisationResponse) {
        val statusCode = response.statusCode
        if ("Failure" == response.status) {
            when (statusCode) {
                "505" -> {
                    AppFlagHolder.getInstance().setSTAC_ID(null)
                    AnalyticsTracker.get()
                        .uCOMAuthErrorEvent(response.uComstatusCode, response.message, statusCode)
                    CommonUtils.uCOMAuthErrorEvent(this, response.uComstatusCode, response.message, statusCode)
                    // OK cancels the dialog and finishes this activity.
                    val listener = DialogInterface.OnClickListener { dialogInterface, i ->
                        dialogInterface.cancel()
                        finish()
                    }
                    DialogUtils.showAlert(
                        this,
                        null,
                        response.message,
                        getStringNoDefaultValue(this, R.string.global_ok_btn_txt),
                        listener,
                        null,
                        null,
                        R.style.alertDialogThemeCustom
                    )
                }

                "502" -> {
                    AppFlagHolder.getInstance().setSTAC_ID(null)
                    AnalyticsTracker.get().errGenericFail()
                    PaymentAuthorizationFailureUtils.onFailureResponse(
                        this,
                        response.uComstatusCode,
                        statusCode,
                        response.message,
                        response.status
                    )
                }

                else -> {
                    // Besides the STAC id, the stored socket status response is also cleared,
                    // before the failure UI and the analytics events.
                    AppFlagHolder.getInstance().setSTAC_ID(null)
                    try {
                        PetroWebSocketDataHolder.instance().setSocketStatusResponse(null)
                        if (statusCode.equals("502", true)) {
                            val stationBusyTitle = getStringNoDefaultValue(
                                this, R.string.pump_in_use_message
                            )
                            PaymentAuthorizationFailureUtils.showErrorMessage(
                                this,
                                stationBusyTitle, statusCode,
                                getStringNoDefaultValue(this, R.string.pump_in_use_title)
                            )

                        } else {
                            showTransactionFailureUI()
                        }
                        AnalyticsTracker.get()
                            .uCOMAuthErrorEvent(response.uComstatusCode, response.message, statusCode)
                        CommonUtils.uCOMAuthErrorEvent(this, statusCode, response.message, statusCode)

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
        } else if ("Failure".equals(response.status, true)
            && "505".equals(response.statusCode, true)
        ) {
            // Reached when the status is "Failure" in another letter case with code 505, because
            // the exact spelling was handled above. It shows the same message dialog and finishes
            // on OK.
            AppFlagHolder.getInstance().setSTAC_ID(null)
            AnalyticsTracker.get()
                .uCOMAuthErrorEvent(response.uComstatusCode, response.message, response.statusCode)
            CommonUtils.uCOMAuthErrorEvent(this, response.statusCode, response.message, response.statusCode)
            try {
                val listener = DialogInterface.OnClickListener { _, _ -> finish() }
                DialogUtils.showAlert(
                    this,
                    null,
                    response.message,
                    getStringNoDefaultValue(this, R.string.global_ok_btn_txt),
                    listener,
                    null,
                    null,
                    R.style.alertDialogThemeCustom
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
        } else {
            // Everything else, including a non-exact Failure with a code other than 505, goes to
            // onFailureResponse with the raw fields.
            AppFlagHolder.getInstance().setSTAC_ID(null)
            PaymentAuthorizationFailureUtils.onFailureResponse(
                this,
                response.uComstatusCode,
                response.statusCode,
                response.message,
                response.status
            )
        }
    }

    /**
     * Last step of a successful authorisation. It logs the global transaction id and passes it,
     * together with the preAuthAmount captured earlier, to setAuthStatus.
     */
    private fun handlePreAuthProcess(responseData: ResponseData) {
        AppLog.printLog(
            "test",
            AppLog.getClassName(),
            AppLog.getMethodName(),
            AppLog.getLineNumber(),
            "globalTransactionId-->" + responseData.globalTransactionId
        )

        val globalTransactionId = responseData.globalTransactionId
        setAuthStatus(preAuthAmount, globalTransactionId)
    }

    /**
     * Creates the view model before any observer or request, picks the loader for the product type
     * and sets the waiting texts. It must run before getPumpAuthInfo, because every request
     * depends on authorizationViewModel.
     */
    private fun initView() {
        authorizationViewModel = ViewModelProvider(this).get(MplAuthorizationViewModel::class.java)

        Utility.darkenStatusBar(this, R.color.notification_status_bar)
        // Product types other than UK, Norway, Germany and Bene show the pay-outside loader. Those
        // four show the loader animation and the nozzle warning, except that Bene hides the
        // warning.
        if (!Utility.isProductTypeUk() && !Utility.isProductTypeNorway() && !Utility.isProductTypeGermany() && !Utility.isProductTypeBene()) {
            findViewById<View>(R.id.pay_outside_location_loader).visibility = View.VISIBLE
        } else {
            binding.locationLoaderAnim.visibility = View.VISIBLE
            binding.authorizationGifLoaderWebView.visibility = View.GONE
            binding.dontLiftPumpNozzleLayout.visibility = if (!Utility.isProductTypeBene()) View.VISIBLE else View.GONE
            binding.dontLiftNozzleTitleText.text = getStringNoDefaultValue(this, R.string.dont_lift_nozzle_title)
        }
        binding.authorisingPleaseWaitText.visibility = View.VISIBLE
        binding.authorisingSubDescText.visibility = View.VISIBLE
        // Bancontact and iDEAL payments get their own authorising text. Any other or null payment
        // type gets the default text.
        if (PetroWebSocketDataHolder.instance()
                .getPaymentType() != null && (PetroWebSocketDataHolder.instance()
                .getPaymentType()
                .equals(getStringNoDefaultValue(this, R.string.ct_bancontact), true) || PetroWebSocketDataHolder.instance().getPaymentType()
                .equals(getStringNoDefaultValue(this, R.string.ct_ideal), true))
        ) {
            binding.authorisingText.text = getStringNoDefaultValue(resources, R.string.lpm_payment_authorization_text)
        } else {
            binding.authorisingText.text = getStringNoDefaultValue(this, R.string.authorizing_loader_below_txt)
        }
        // The size is given in pixels from the font_20sp dimension, which getDimension has already
        // scaled for the device.
        binding.authorisingText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.font_20sp)
        )

        // A connection failure from any request hides the progress dialog and returns to the
        // dashboard.
        authorizationViewModel?.apiConnectionFailureLiveData?.observe(this) { response ->
            Utility.hideProgressDialog()
            AppLog.printLog("API Failure", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), response)
            FirstFuelApplication.getInstance().navigateToDashBoardScreen()
        }
    }

    /**
     * Pay-inside users skip authorisation. After 2000 ms on a Handler, the fuelling counter opens
     * with pump number "1", a fixed station name and both flags carried forward.
     */
    private fun payInSideNavigation() {
        Handler().postDelayed({
            // The application's package name must equal this activity's package name. Otherwise
            // nothing happens and the screen stays open.
            if (FirstFuelApplication.getInstance().packageName != null && FirstFuelApplication.getInstance().packageName == packageName) {
                val fuelingCounterScreen =
                    Intent(this, MplFuelingCounterActivity::class.java)
                fuelingCounterScreen.putExtra("PUMP_NUMBER", "1")
                fuelingCounterScreen.putExtra("station_name", "Sample Station")
                fuelingCounterScreen.putExtra("IS_FROM_PAYINSIDE", isFromPayInside)
                fuelingCounterScreen.putExtra("From Guest Checkout Flow", mIsFromGCOFlow)
                startActivity(fuelingCounterScreen)
                finish()
            }
        }, 2000)
    }

    /**
     * Opens the fuelling counter with the amount, the global transaction id and the guest flag. An
     * empty or null amount, or a package mismatch, leaves this screen in place.
     */
    private fun setAuthStatus(preAuthAmount: String?, globalTransactionId: String?) {
        if (!TextUtils.isEmpty(preAuthAmount)) {
            if (FirstFuelApplication.getInstance().packageName != null && FirstFuelApplication.getInstance().packageName == packageName) {
                val fuelingCounterScreen = Intent(this, MplFuelingCounterActivity::class.java)
                fuelingCounterScreen.putExtra("PreAuthAmount", preAuthAmount)
                fuelingCounterScreen.putExtra("globalTx", globalTransactionId)
                fuelingCounterScreen.putExtra("From Guest Checkout Flow", mIsFromGCOFlow)
                // Started as a new task. The fade transition is applied after finish() so that it
                // covers closing this screen.
                fuelingCounterScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(fuelingCounterScreen)
                finish()
                overridePendingTransition(R.anim.fade_in_main, R.anim.fade_out_main)
            }
        }
    }

    /**
     * Alert shown when the challenge cannot be started. The screen itself stays open.
     */
    private fun showErrorOnCancel() {
        Utility.showAlertMessage(
            this,
            getStringNoDefaultValue(this, R.string.pay_inside_timeout),
            getStringNoDefaultValue(this, R.string.transaction_cancelled_title)
        )
    }

    /**
     * The base context is passed through the wrap method of $InternalALPlugin before the
     * superclass receives it.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(`$InternalALPlugin`.wrap(newBase))
    }

    /**
     * Public entry point for a failed GiroPay pre-authorisation. It offers to set GiroPay up again
     * or to return to the dashboard. Choosing setup deletes the card by cardId, then reloads the
     * consumer details, which lead either to a new provision or to GiroPay setup.
     */
    fun handleGiroPayPaymentFailure(cardId: String?) {
        val yesBtnListener = DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()
            //Delete the card details
            val consumerID =
                PreferenceUtil.instance().getStringParam("USER_ID")
            val userToken =
                PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN")

            if (!Utility.isNetworkAvailable(this@MplAuthorizationActivity)) {
                Utility.showAlertMessage(
                    this@MplAuthorizationActivity,
                    getStringNoDefaultValue(this@MplAuthorizationActivity, R.string.network_error_prompt2)
                )
            } else {
                Utility.showProgressDialog(this@MplAuthorizationActivity)
                authorizationViewModel?.deletePaymentCardDetails(consumerID!!, userToken!!, cardId!!)
                // Any successful delete, whatever its body, starts the consumer-details lookup. A
                // delete error hides the progress dialog and goes to the dashboard.
                authorizationViewModel?.deleteCardResponse
                    ?.observe(this) { _ ->
                        getConsumerDetails()
                    }
                authorizationViewModel?.deleteCardErrorResponse
                    ?.observe(this) { baseFailureResponse: Response<BaseResponse>? ->
                        Utility.hideProgressDialog()
                        FirstFuelApplication.getInstance().navigateToDashBoardScreen()
                    }
            }
        }

        val noBtnListener = DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()
            //Navigate to Dashboard page
            FirstFuelApplication.getInstance().navigateToDashBoardScreen()
        }

        DialogUtils.showAlert(
            this,
            null,
            getStringNoDefaultValue(this, R.string.giropay_preauth_failure_message),
            getStringNoDefaultValue(this, R.string.giropay_preauth_setup_button),
            yesBtnListener,
            getStringNoDefaultValue(this, R.string.giropay_preauth_cancel_button),
            noBtnListener,
            R.style.alertDialogThemeCustom
        )
    }

    /**
     * super is not called, so the back button does nothing while authorisation is in progress.
     */
    override fun onBackPressed() {
        //Nothing to do
    }

    /**
     * Any click handled here returns to MplBaseActivity when the package names match. This screen
     * finishes in both cases.
     */
    override fun onClick(view: View) {
        if (FirstFuelApplication.getInstance().packageName != null && FirstFuelApplication.getInstance().packageName == packageName) {
            val navigateOnHome =
                Intent(this@MplAuthorizationActivity, MplBaseActivity::class.java)
            startActivity(navigateOnHome)
        }
        finish()
    }

    /**
     * Order matters here. The binding is set before initView uses it, extras are read before the
     * guest analytics check and the routing, and the 3DS service is created right before
     * getPumpAuthInfo starts requests.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAuthorizationLytBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // For Bene with Bancontact or iDEAL, entering this screen stops the
        // NotificationCountDownTimer and calls Utility.cancelNotificationWorkManager.
        if (Utility.isProductTypeBene() && PetroWebSocketDataHolder.instance()
                .getPaymentType() != null && (PetroWebSocketDataHolder.instance()
                .getPaymentType()
                .equals(getStringNoDefaultValue(this, R.string.ct_bancontact), true) || PetroWebSocketDataHolder.instance().getPaymentType()
                .equals(getStringNoDefaultValue(this, R.string.ct_ideal), true))
        ) {
            NotificationCountDownTimer.getInstance().onCountDownTimerStop()
            Utility.cancelNotificationWorkManager(this)
        }

        initView()

        //mWise analytics
        MobileEventsNetworkManager.get().trackEvents("Mwise_F_Pleasewait", this, CommonUtils.getEventList())

        AnalyticsTracker.get().pymtAuthorizingScreen()

        getIntentData()

        if (mIsFromGCOFlow) {
            AnalyticsTracker.get().gcoLaunchPleaseWait()
        }

        // Bene sends an extra event list to updateMWise. It holds the site id when the pump info
        // has one, the PUMP_NUMBER preference and the stored PREAUTH value.
        if (Utility.isProductTypeBene()) {
            val eventList = CommonUtils.getEventList()
            if (FirstFuelApplication.getPumpInfo() != null && FirstFuelApplication.getPumpInfo().locationId != null) {
                eventList.add(
                    EventDataList(
                        "siteId",
                        FirstFuelApplication.getPumpInfo().locationId
                    )
                )
            }
            eventList.add(
                EventDataList(
                    "PumpNumber",
                    PreferenceUtil.instance().getStringParam("PUMP_NUMBER")
                )
            )
            eventList.add(
                EventDataList(
                    "preAuthAmount",
                    PreferenceUtil.instance().getStringParam("PREAUTH")
                )
            )

            CommonUtils.updateMWise("PumpSelectionPreAuthorizePayment", eventList)
        }

        // The 3DS service must exist before getPumpAuthInfo. Otherwise getQuavavioRawData silently
        // does nothing.
        quavavio3DSecureService = Quavavio3DSecureService(this)
        getPumpAuthInfo()
    }

    /**
     * Gives $InternalALPlugin each view name before default inflation. Its return value is
     * discarded, and the view comes from the superclass.
     */
    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }
    /**
     * Opens the transaction failure screen and passes the guest flag. It is declared to throw
     * IOException, which is why the challenge callbacks catch it. The transition override and
     * finish() run even when the package check fails, so this screen closes in that case too.
     */
    @Throws(IOException::class)
    fun showTransactionFailureUI() {
        if (FirstFuelApplication.getInstance().packageName != null && FirstFuelApplication.getInstance().packageName == packageName) {
            val transactionFailureScreen = Intent(this, MplTransactionFailureActivity::class.java)
            transactionFailureScreen.putExtra("From Guest Checkout Flow", mIsFromGCOFlow)
            startActivity(transactionFailureScreen)
        }
        overridePendingTransition(R.anim.fade_in_main, R.anim.fade_out_main)
        finish()
    }
}
