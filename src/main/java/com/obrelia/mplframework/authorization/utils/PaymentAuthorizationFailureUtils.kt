/*
 * Turns a failed payment authorization response into what the user sees. onFailureResponse reports
 * the failure to analytics and branches on the status code. Depending on the code it shows an
 * alert, resets the session, or hands off to MplAuthorizationActivity's failure handling. For 500
 * and 502, handle500ErrorCodeFromWebSocket branches again on the websocket status string. Each
 * alert goes through Utility.showAlertMessage, and the activity is finished or replaced only
 * inside the button callback. After branching, onFailureResponse clears the shared websocket
 * responses and the pre-authorization amount.
 */
package com.obrelia.mplframework.authorization.utils

import android.app.Activity
import android.content.DialogInterface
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
import com.obrelia.mplframework.utils.AppFlagHolder
import com.obrelia.mplframework.utils.CommonUtils
import com.obrelia.mplframework.utils.PetroWebSocketDataHolder
import com.obrelia.mplframework.utils.PreferenceUtil
import com.obrelia.mplframework.utils.Utility
import org.json.JSONException
import java.io.IOException

/**
 * Every member sits in the companion object, so callers use it as a static helper without creating
 * an instance.
 */
class PaymentAuthorizationFailureUtils {


    companion object {
        /**
         * Chooses the handling for a 500 or 502 response from statusCodeFromWebSocket. errorCode
         * carries the status code and is passed on to showErrorMessage, which shows the gateway
         * timeout text instead of the message when that code is empty. An empty or unmatched
         * websocket status shows statusMsg with no title.
         */
        private fun handle500ErrorCodeFromWebSocket(activity: Activity, errorCode: String, statusMsg: String, statusCodeFromWebSocket:String) {
            try {
                if(!TextUtils.isEmpty(statusCodeFromWebSocket)){
                    when(statusCodeFromWebSocket){
                        "pump_in_use" -> {
                            // Keeps the server message but adds the pump_in_use_title text as the
                            // dialog title.
                            showErrorMessage(activity,statusMsg,errorCode,
                                `$InternalALPlugin`.getStringNoDefaultValue(activity,
                                    R.string.pump_in_use_title))
                        }
                        "Failure" ->{
                            // Only this exact wording, ignoring case, is replaced by the
                            // pump_not_reserved_message text. Any other Failure message, including
                            // a reworded one, is shown as sent.
                            if(statusMsg.equals("We are unable to reserve the pump for you. Please try again in sometime.", ignoreCase = true)){
                                showErrorMessage(activity,`$InternalALPlugin`.getStringNoDefaultValue(activity,
                                    R.string.pump_not_reserved_message),errorCode,"")
                            }else{
                                showErrorMessage(activity,statusMsg,errorCode,"")
                            }
                        }
                        "payment_card_failure"->{
                            // Only an MplAuthorizationActivity is handled here. For any other
                            // activity this branch does nothing and the activity stays open.
                            if(activity is MplAuthorizationActivity){
                                // For 502 the message is compared with the app's own
                                // pump_in_use_message text. A match shows that text with the
                                // pump-in-use title. Any other 502 message finishes the activity
                                // with no dialog.
                                if(errorCode.equals("502",ignoreCase = true)){
                                    if(statusMsg.equals(`$InternalALPlugin`.getStringNoDefaultValue(activity,R.string.pump_in_use_message),ignoreCase = true)){
                                        showErrorMessage(activity,`$InternalALPlugin`.getStringNoDefaultValue(activity,R.string.pump_in_use_message),
                                            errorCode,`$InternalALPlugin`.getStringNoDefaultValue(activity,R.string.pump_in_use_title))
                                    }else{
                                        activity.finish()
                                    }
                                }else{
                                    // Any code other than 502, such as 500, goes to the activity's
                                    // own transaction-failure UI instead of a dialog.
                                    activity.showTransactionFailureUI()
                                }
                                // finish runs straight away only when nothing was shown; the
                                // dialog finishes the activity once dismissed.
                            }
                        }
                        else -> {
                            showErrorMessage(activity,statusMsg,errorCode,"")
                        }
                    }
                }else{
                    showErrorMessage(activity,statusMsg,errorCode,"")
                }
            } catch (exception: JSONException) {
                AppLog.printLog("Exception",
                    AppLog.getClassName(),
                    AppLog.getMethodName(),
                    AppLog.getLineNumber(), exception)
            } catch (exception: IOException) {
                AppLog.printLog("Exception",
                    AppLog.getClassName(),
                    AppLog.getMethodName(),
                    AppLog.getLineNumber(), exception)
            }
        }
        /**
         * uComErrorCode is only sent to analytics. statusCode selects the branch, statusMsg is the
         * text shown, and status is the websocket status used for 500 and 502. Unless an exception
         * escapes, every branch falls through to the cleanup at the end.
         */
        @Throws(JSONException::class)
        fun onFailureResponse(activity: Activity, uComErrorCode: String, statusCode: String, statusMsg: String, status: String){

            //Send failure analytics event
            AnalyticsTracker.get().uCOMAuthErrorEvent(uComErrorCode, statusMsg, statusCode)
            // Passes the same three values to CommonUtils as well, together with the activity.
            CommonUtils.uCOMAuthErrorEvent(activity, uComErrorCode, statusMsg, statusCode)
            // An empty statusCode skips the branches; showErrorMessage then shows the gateway
            // timeout text because the code is empty.
            if(!TextUtils.isEmpty(statusCode)) {
                when (statusCode) {
                    "401" -> {
                            //Alert message, then Dashboard screen in Non Logged in state
                            showNonLoggedInDashBoardOnSessionExpiry(activity, statusMsg)
                    }
                    "500" -> {
                        //Send failure analytics event
                        AnalyticsTracker.get().errGenericFail()

                        //ALERT Dialog Message will be showed in this case
                        handle500ErrorCodeFromWebSocket(activity, statusCode, statusMsg, status)
                    }

                    "502" -> {
                        //Send failure analytics event
                        AnalyticsTracker.get().errGenericFail()

                        //ALERT Dialog Message will be showed in this case
                        handle500ErrorCodeFromWebSocket(activity, statusCode, statusMsg, status)
                    }
                    "505" -> {
                        // 505 acts only when the message is payment_card_failure, the product type
                        // is Germany and the stored payment type is GIROPAY. The activity is then
                        // treated as an MplAuthorizationActivity and given the stored card id.
                        // Every other 505 shows nothing, though the cleanup still runs.
                        if(statusMsg.equals("payment_card_failure",ignoreCase = true)){
                            if(Utility.isProductTypeGermany()){
                                if(PetroWebSocketDataHolder.instance().paymentType!=null){
                                    if(PetroWebSocketDataHolder.instance().paymentType.equals("GIROPAY",ignoreCase = true)) {
                                        (activity as MplAuthorizationActivity).handleGiroPayPaymentFailure(
                                            PetroWebSocketDataHolder.instance().payCardInfo.cardId
                                        )
                                    }
                                }
                            }
                        }
                    }
                    else -> {
                        //ALERT Dialog Message will be showed in this case
                        showErrorMessage(activity,statusMsg,statusCode,"")
                    }
                }
            }else{
                showErrorMessage(activity,statusMsg,statusCode,"")
            }

            //NOTE:Always Set null to websocket payload and socket connect response when Failure occurs
            //avoid floating values in case of success or failure in transaction
            PetroWebSocketDataHolder.instance().socketStatusResponse = null
            PetroWebSocketDataHolder.instance().socketTransactionCompleteResponse = null
            //setting mPreAuthAmountDuringFueling Member variable to null since transaction failed
            FirstFuelApplication.getInstance().setmPreAuthAmountDuringFueling(null)
        }

        /**
         * Shows statusMsg under title, or the gateway timeout text when statusCode is empty. The
         * button callback decides where the user goes: 401 opens MplLoginActivity and finishes,
         * any other code just finishes. Example: code "503" with message "Busy" shows "Busy" and
         * closes the screen on tap.
         */
        fun showErrorMessage(activity: Activity,statusMsg:String,statusCode:String,title:String) {
            val errorMsg: String
            if(TextUtils.isEmpty(statusCode)){
                errorMsg = `$InternalALPlugin`.getStringNoDefaultValue(activity,R.string.gateway_timeout_common_msg)
            }else{
                errorMsg = statusMsg
            }
            Utility.showAlertMessage(activity, errorMsg, title) { _: DialogInterface, _: Int ->
                if("401".equals(statusCode, ignoreCase = true)){
                    val intent = Intent(activity, MplLoginActivity::class.java)
                    // Only NEW_TASK is set, without CLEAR_TASK, so unlike the session-expiry path
                    // the older activities in the task are not cleared.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    activity.startActivity(intent)
                    activity.finish()
                }else{
                    activity.finish()
                }
            }
        }
        /**
         * Used for 401. It shows the server message with no title and does nothing more until the
         * button is tapped. Then it clears the preferences except two flags, nulls the cached
         * user, card and offer data, marks the session expired, and restarts the dashboard in a
         * fresh task.
         */
        private fun showNonLoggedInDashBoardOnSessionExpiry(activity:Activity, errorMsg:String) {
            Utility.showAlertMessage(activity, errorMsg,"") { _: DialogInterface, _: Int ->
                //Always set Session validation checker response object to null
                //while Clearing entire data after Session Expiry or successful logout

                FirstFuelApplication.getInstance().sessionValidationResponse = null

                // Store Value to not to Clear to cross check later before clear
                val howToFuelShownPref = PreferenceUtil.instance().getBooleanParam("how_to_fuel_shown")
                // Both flags are read before clearPreference and written back after it, so these
                // two values survive the wipe. Reading them after the clear would lose them.
                val isPreAuthScreenShownPref = PreferenceUtil.instance().getBooleanParam("IS_PRE_AUTH_SCREEN_SHOWN")

                // Clear All Preference on Session expiry or logout
                PreferenceUtil.instance().clearPreference()

                // Restore the How To Fuel shown flag
                PreferenceUtil.instance().saveBooleanParam("how_to_fuel_shown", howToFuelShownPref)

                // Setting isFirstTime Value to true
                PreferenceUtil.instance().saveBooleanParam("IS_FIRST_TIME", true)

                // resetting user id
                PreferenceUtil.instance().saveStringParam("USER_ID", "null")

                // Restore the pre auth screen shown flag
                PreferenceUtil.instance().saveBooleanParam("IS_PRE_AUTH_SCREEN_SHOWN", isPreAuthScreenShownPref)

                // updating mPin as Null
                FirstFuelApplication.getInstance().setmPin(null)

                // resetting mIsPinAdded flag to false
                FirstFuelApplication.getInstance().setmIsPinAdded(false)

                // marking session as expired
                FirstFuelApplication.getInstance().setSessionExpired(true)

                // updating mLoyaltyCardAdded as false
                FirstFuelApplication.getInstance().setmLoyaltyCardAdded(false)

                // updating mIsCardAdded as false
                FirstFuelApplication.getInstance().setmIsCardAdded(false)
                // First name, loyalty number map and offer details are nulled as well, so none of
                // the previous user's profile stays in the application object.
                FirstFuelApplication.getInstance().setmFirstName(null)
                FirstFuelApplication.getInstance().setmLoyaltyNumReplaceMap(null)
                FirstFuelApplication.getInstance().setmOfferDetails(null)
                // reinitializing card list
                AppFlagHolder.getInstance().cardPaymentList = null
                AppFlagHolder.getInstance().loyaltyCardList = null
                AppFlagHolder.getInstance().setSTAC_ID(null)

                // Go to Dashboard in Non Logged in state
                val intent = Intent(activity, MplBaseActivity::class.java)
                // CLEAR_TASK with NEW_TASK removes every activity in the task, so Back cannot
                // return to screens from the expired session.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(intent)
                activity.finish()
            }

        }
    }
}
