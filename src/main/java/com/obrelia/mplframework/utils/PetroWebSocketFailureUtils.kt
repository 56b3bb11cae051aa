/*
 * Turns a failure message from the fuelling web socket into analytics events and a user-facing
 * reaction, then clears the cached socket and pre-authorisation state. onFailureResponse is the
 * entry point and reads statusCode plus an optional message. A 401 goes to a session-expiry flow
 * that wipes stored user data and restarts at MplBaseActivity. A 500 or 502 goes to
 * handle500ErrorCodeFromWebSocket, which branches on the inner status field, and any other code
 * shows a plain alert. Alerts are posted to the activity's UI thread and, once dismissed, open the
 * next screen and finish that activity.
 */
package com.obrelia.mplframework.utils

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.sydalio.android.`$InternalALPlugin`
import com.obrelia.framework.logger.AppLog
import com.obrelia.mpl.analytics.AnalyticsTracker
import com.obrelia.mplframework.FirstFuelApplication
import com.obrelia.mplframework.R
import com.obrelia.mplframework.activity.MplBaseActivity
import com.obrelia.mplframework.activity.MplLoginActivity
import com.obrelia.mplframework.authorization.view.MplAuthorizationActivity
import com.obrelia.mplframework.fuelcounter.view.MplFuelingCounterActivity
import org.json.JSONException
import org.json.JSONObject

class PetroWebSocketFailureUtils {
    companion object {
        private const val TAG = "WebSocketFailureUtils"

        @Throws(JSONException::class)
        fun onFailureResponse(currentActivity: Activity?, msgJSONObj: JSONObject) {

            AnalyticsTracker.get().uCOMErrorEvent(msgJSONObj)
            CommonUtils.uCOMErrorEvent(currentActivity, msgJSONObj)
            // If the object has no statusCode, getString throws here after the two error events
            // above were already sent, so the state clearing at the end is skipped.
            val errorCode = msgJSONObj.getString("statusCode")
            var message = ""
            if (msgJSONObj.has("message")) {
                message = msgJSONObj.getString("message")
            }

            if (!TextUtils.isEmpty(errorCode)) {
                when (errorCode) {
                    "401" -> showNonLoggedInDashBoardOnSessionExpiry(currentActivity, message)
                    "500", "502" -> {
                        AnalyticsTracker.get().errGenericFail()
                        handle500ErrorCodeFromWebSocket(currentActivity, errorCode, message, msgJSONObj)
                    }

                    else -> showAlertMessageIffAppIsForeground(currentActivity, errorCode, message, "")
                }
            } else {
                // An empty statusCode still arrives here as errorCode "", which makes
                // showErrorMessage swap the text for the gateway timeout string.
                showAlertMessageIffAppIsForeground(currentActivity, errorCode, message, "")
            }
            // These resets run after whichever branch was taken, because the 500/502 path catches
            // its own exceptions.
            PetroWebSocketDataHolder.instance().setSocketStatusResponse(null)
            PetroWebSocketDataHolder.instance().setSocketTransactionCompleteResponse(null)
            FirstFuelApplication.getInstance().setmPreAuthAmountDuringFueling(null)
        }

        /**
         * Acts only when the message carries a status field, and unknown status values match no
         * branch and show nothing. Any exception inside, such as from a null activity reaching !!,
         * is logged by the catch below and swallowed.
         */
        private fun handle500ErrorCodeFromWebSocket(currentActivity: Activity?, errorCode: String, message: String, msgJSONObj: JSONObject) {
            if (msgJSONObj.has("status")) {
                try {
                    val innerStatus = msgJSONObj.getString("status")
                    if (!TextUtils.isEmpty(innerStatus) && innerStatus != null)
                        when (innerStatus) {
                            "pump_in_use" -> {
                                val title = `$InternalALPlugin`.getStringNoDefaultValue(currentActivity!!, R.string.pump_in_use_title)
                                showAlertMessageIffAppIsForeground(currentActivity, errorCode, message, title)
                            }
                            "Failure" -> {
                                // The server text is compared case-insensitively with this exact
                                // English sentence, and on a match the localized
                                // pump_not_reserved_message is shown instead.
                                if (message.equals("We are unable to reserve the pump for you. Please try again in sometime.", ignoreCase = true)) {
                                    val strMsg = `$InternalALPlugin`.getStringNoDefaultValue(currentActivity!!, R.string.pump_not_reserved_message)
                                    showAlertMessageIffAppIsForeground(currentActivity, errorCode, strMsg, "")
                                } else
                                    showAlertMessageIffAppIsForeground(currentActivity!!, errorCode, message, "")
                            }
                            "payment_card_failure" -> {
                                if (currentActivity is MplAuthorizationActivity) {
                                    // For 502 an alert appears only when the server text equals
                                    // the pump-in-use string, so other 502 texts show nothing. For
                                    // 500 the transaction failure UI is shown instead.
                                    if (errorCode.equals("502", ignoreCase = true)) {
                                        if (message.equals(`$InternalALPlugin`.getStringNoDefaultValue(currentActivity, R.string.pump_in_use_message), ignoreCase = true)) {
                                            //Show pump in use instead of transaction failure
                                            val pumpInUseMsg = `$InternalALPlugin`.getStringNoDefaultValue(currentActivity, R.string.pump_in_use_message)
                                            val title = `$InternalALPlugin`.getStringNoDefaultValue(currentActivity, R.string.pump_in_use_title)
                                            showAlertMessageIffAppIsForeground(currentActivity, errorCode, pumpInUseMsg, title)
                                        }
                                    } else {
                                        currentActivity.showTransactionFailureUI()
                                    }
                                    // This runs for both 500 and 502, so the authorization screen
                                    // closes even when no alert was posted.
                                    currentActivity.finish()
                                } else if (currentActivity is MplFuelingCounterActivity) {
                                    showAlertMessageIffAppIsForeground(currentActivity, errorCode, message, "")
                                }
                            }
                        }
                } catch (e: Exception) {
                    AppLog.printLog(TAG, AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e)
                }
            }
        }

        private fun showAlertMessageIffAppIsForeground(currentActivity: Activity?, errorCode: String, strMsg: String, title: String) {
            // A null activity means no alert is shown.
            currentActivity?.runOnUiThread { showErrorMessage(currentActivity, strMsg, errorCode, title) }
        }

        private fun showNonLoggedInDashBoardOnSessionExpiry(currentActivity: Activity?, message: String) {
            currentActivity?.runOnUiThread {
                Utility.showAlertMessage(currentActivity, message, "") { dialog, which ->
                    FirstFuelApplication.getInstance().setSessionValidationResponse(null)
                    // Both flags are read before clearPreference and written back after it, so
                    // they survive the logout while all other stored preferences are wiped.
                    // USER_ID is saved as the literal text "null".
                    val isHowToFuelShown = PreferenceUtil.instance().getBooleanParam("how_to_fuel_shown")
                    val isPreAuthScreenShown = PreferenceUtil.instance().getBooleanParam("IS_PRE_AUTH_SCREEN_SHOWN")
                    PreferenceUtil.instance().clearPreference()
                    PreferenceUtil.instance().saveBooleanParam("how_to_fuel_shown", isHowToFuelShown)
                    PreferenceUtil.instance().saveBooleanParam("IS_FIRST_TIME", true)
                    PreferenceUtil.instance().saveStringParam("USER_ID", "null")
                    PreferenceUtil.instance().saveBooleanParam("IS_PRE_AUTH_SCREEN_SHOWN", isPreAuthScreenShown)

                    // In-memory PIN, card, loyalty and offer data is reset as well, and the
                    // session is marked expired for the screen started next.
                    FirstFuelApplication.getInstance().setmPin(null)
                    FirstFuelApplication.getInstance().setmIsPinAdded(false)
                    FirstFuelApplication.getInstance().setSessionExpired(true)
                    FirstFuelApplication.getInstance().setmLoyaltyCardAdded(false)
                    FirstFuelApplication.getInstance().setmIsCardAdded(false)
                    FirstFuelApplication.getInstance().setmFirstName(null)
                    FirstFuelApplication.getInstance().setmLoyaltyNumReplaceMap(null)
                    FirstFuelApplication.getInstance().setmOfferDetails(null)
                    AppFlagHolder.getInstance().setCardPaymentList(null)
                    AppFlagHolder.getInstance().setLoyaltyCardList(null)
                    AppFlagHolder.getInstance().setSTAC_ID(null)

                    val intent = Intent(currentActivity, MplBaseActivity::class.java)
                    // CLEAR_TASK together with NEW_TASK removes the existing activities in the
                    // task, so Back cannot return to the expired screen.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    currentActivity.startActivity(intent)
                    currentActivity.finish()
                }
            }
        }

        /**
         * Public alert helper. For example, statusCode "" with a live activity shows
         * gateway_timeout_common_msg in place of statusMsg, while a null activity leaves the
         * message null.
         */
        fun showErrorMessage(currentActivity: Activity?, statusMsg: String, statusCode: String, title: String) {
            var message: String? = statusMsg
            if (TextUtils.isEmpty(statusCode)) {
                message = currentActivity?.let { `$InternalALPlugin`.getStringNoDefaultValue(currentActivity, R.string.gateway_timeout_common_msg) }
            }
            // On dismissal a 401 opens MplLoginActivity, an MplAuthorizationActivity opens nothing
            // new, and any other activity opens MplBaseActivity. The current activity is then
            // finished in every case.
            Utility.showAlertMessage(currentActivity, message, title) { dialogInterface, i ->
                if ("401".equals(statusCode, ignoreCase = true)) {
                    val intent = Intent(currentActivity, MplLoginActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    currentActivity?.startActivity(intent)
                } else if (currentActivity !is MplAuthorizationActivity) {
                    val intent = Intent(currentActivity, MplBaseActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    currentActivity?.startActivity(intent)
                }
                currentActivity?.finish()
            }
        }
    }

}
