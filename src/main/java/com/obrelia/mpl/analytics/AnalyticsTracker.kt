/*
 * Sends named Firebase Analytics events for screens, taps, consent choices and server error codes
 * across the app, through one shared AnalyticsTracker obtained from get(). Each public method
 * picks an event name, sometimes through a when on a code, a payment type or a flag, and pairs it
 * with a Bundle built fresh by one of three property getters. These give a timestamp only; the
 * timestamp plus a user id that falls back to GUEST; or both of those plus device manufacturer,
 * model and type. The error helpers turn UCOM status codes into event names and send nothing for
 * codes with no mapping. On creation the instance registers with the default EventBus so that a
 * settings event can switch Firebase collection on or off.
 */
package com.obrelia.mpl.analytics

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import com.obrelia.framework.logger.AppLog
import com.obrelia.mpl.common.ContextUtils
import com.obrelia.mpl.common.SharedPreferenceManager
import com.obrelia.mplframework.events.SettingsOptionEvent
import com.obrelia.mplframework.utils.PreferenceUtil
import com.google.firebase.analytics.FirebaseAnalytics
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.sql.Timestamp
import java.util.Date
import org.json.JSONException
import org.json.JSONObject

/**
 * Custom Firebase Analytics . All analytics events are tracking
 * cross screen
 */
class AnalyticsTracker private constructor() {

    /**
     * Firebase handle obtained once in init from the application context. Every logEvent call in
     * this class goes through it, so whether events are collected depends on the flag that onEvent
     * sets on this same object.
     */
    private val firebaseObj: FirebaseAnalytics

    /**
     * Runs once, when the companion builds the single instance. It reads the application context
     * from ContextUtils at that moment, so the first get() call has to come after that context is
     * available. The EventBus registration is kept for the life of the instance, so onEvent
     * receives every SettingsOptionEvent posted from then on.
     */
    init {
        firebaseObj = FirebaseAnalytics.getInstance(ContextUtils.getApplicationContext())
        EventBus.getDefault().register(this)
    }

    /**
     * The consent screens and settings post option 101 after saving ANALYTICS_PERFORMANCE; the
     * saved choice turns Firebase's collection on or off.
     */
    @Subscribe
    fun onEvent(event: SettingsOptionEvent) {
        // Other option types are ignored. The preference is read when the event is delivered, so
        // the value saved before posting decides. With the default EventBus thread mode this runs
        // on whichever thread posted the event.
        if (event.optionType == 101) {
            firebaseObj.setAnalyticsCollectionEnabled(PreferenceUtil.instance().getBooleanParam("ANALYTICS_PERFORMANCE"))
        }
    }

    /**
     * disableAccNotification
     * Turn OFF push notification in Account screen
     */
    private fun disableAccNotification() {
        // Reached only from acctAllowNotification(false). The payload is TIMESTAMP and USER_ID
        // copied from a fresh bundle.
        val accPushDisabled = Bundle()
        accPushDisabled.putAll(valuesWithUserId)
        firebaseObj.logEvent("Acct_Push_OFF", accPushDisabled)
    }

    /**
     * disableBioMetric
     * Disable BioMetric in MPO settings
     */
    private fun disableBioMetric() {
        // Reached only from acctBiometricEnabled(false), with the same timestamp and user id
        // payload as the on branch.
        val accBioMetricDisabled = Bundle()
        accBioMetricDisabled.putAll(valuesWithUserId)
        firebaseObj.logEvent("Acct_bio_OFF", accBioMetricDisabled)
    }

    /**
     * Builds a new Bundle on every read, so a caller can add its own keys without touching any
     * other event. TIMESTAMP holds java.sql.Timestamp.toString() of the current time, in the
     * yyyy-mm-dd hh:mm:ss.f form in the device's default time zone.
     */
    private val timeStampBundle: Bundle
        get() {
            val bundle = Bundle()
            val timestamp = Timestamp(Date().time)
            bundle.putString("TIMESTAMP", timestamp.toString())
            return bundle
        }

    /********************************** UCOM Error codes handling *************************************/
    private fun getUCOMErrorEventName(ucomCode: String?): String? {
        // Maps a six-digit UCOM status code string to a Firebase event name: "260203" gives
        // "ERR_pumpoffline" and "279904" gives "ERR_nowallet". Null, empty and unlisted codes
        // leave the result null, and every caller treats null as "send nothing". Matching is exact
        // string equality, so "0260203" or a code with surrounding spaces finds no entry.
        var ucomError: String? = null
        if (!TextUtils.isEmpty(ucomCode)) {
            // Both 260231 and 280004 map to ERR_loyaltyfail, so in the data the two are told apart
            // only by the UCOM_ERROR_CODE parameter the caller attaches. Codes 274002 and 262601
            // also share names with events sent elsewhere (ERR_dupecard from errDupecard).
            when (ucomCode) {
                "260202" -> ucomError = "ERR_pumpinuse"
                "260203" -> ucomError = "ERR_pumpoffline"
                "260204" -> ucomError = "ERR_invalidpump"
                "260205" -> ucomError = "ERR_pumpnoresp"
                "260206" -> ucomError = "ERR_mobileauth"
                "260207" -> ucomError = "ERR_POStimeout7"
                "260209" -> ucomError = "ERR_txninflight"
                "260216" -> ucomError = "ERR_cardinfofail"
                "260218" -> ucomError = "ERR_issuerdata"
                "260219" -> ucomError = "ERR_issuernetw"
                "260225" -> ucomError = "ERR_datamismatch"
                "260231" -> ucomError = "ERR_loyaltyfail"
                "260309" -> ucomError = "ERR_pumpstarted"
                "260312" -> ucomError = "ERR_cancelling"
                "260315" -> ucomError = "ERR_alrcanceled"
                "260316" -> ucomError = "ERR_txncompletd"
                "260318" -> ucomError = "ERR_authnotfound"
                "262601" -> ucomError = "uComERRPayNotSupported"
                "262602" -> ucomError = "ERR_invalidfunds"
                "262603" -> ucomError = "ERR_POStimeout3"
                "269701" -> ucomError = "ERR_3DSfail"
                "269702" -> ucomError = "ERR_3DSnoauth"
                "269801" -> ucomError = "ERR_fraudblock"
                "269802" -> ucomError = "ERR_paralleltxn"
                "269902" -> ucomError = "ERR_invalidtype"
                "269904" -> ucomError = "ERR_invglobalID"
                "269905" -> ucomError = "ERR_missingsite"
                "269906" -> ucomError = "ERR_SiteQR_offline"
                "272707" -> ucomError = "ERR_nostoreID"
                "274001" -> ucomError = "ERR_cardnotsupp"
                "274002" -> ucomError = "ERR_dupecard"
                "279904" -> ucomError = "ERR_nowallet"
                "279905" -> ucomError = "ERR_noaccount"
                "279907" -> ucomError = "ERR_cardsharing"
                "279908" -> ucomError = "ERR_acctdeactive"
                "279909" -> ucomError = "ERR_deletedcard"
                "279910" -> ucomError = "ERR_invalidpay"
                "280003" -> ucomError = "ERR_expiredoff"
                "280004" -> ucomError = "ERR_loyaltyfail"
            }
        }
        return ucomError
    }

    /***************************** UCOM Error Events **************************************************/
    /*
    LogEvents for UCOM errors
     */
    private fun logUCOMErrorEvent(
        eventName: String?, ucomCode: String?,
        statusCode: String?,
        message: String?
    ) {
        // Shared by uCOMAuthErrorEvent and uCOMErrorEvent. Both pass only names that
        // getUCOMErrorEventName has already returned as non-empty, and the eventName!! below
        // relies on that.
        val error = Bundle()
        //send only first 100 chars
        val sendMessage =
            if (!TextUtils.isEmpty(message)) message!!.substring(0, Math.min(message.length, 100)) else ""
        // sendMessage is never null at this point, so this check only keeps an empty message
        // empty. A 250-character message arrives as characters 0 to 99. A 40-character one passes
        // whole, because the end index is min(length, 100).
        error.putString("MAS_ERROR_MESSAGE", if (TextUtils.isEmpty(sendMessage)) "" else sendMessage)
        // Missing status and UCOM codes are stored as empty strings rather than null, so both
        // parameters are present in every event sent from here.
        error.putString("MAS_ERROR_CODE", if (TextUtils.isEmpty(statusCode)) "" else statusCode)
        error.putString("UCOM_ERROR_CODE", if (TextUtils.isEmpty(ucomCode)) "" else ucomCode)
        // User fields are added last. Their keys (TIMESTAMP, USER_ID) differ from the three error
        // keys, so putAll overwrites none of them.
        error.putAll(valuesWithUserId)
        firebaseObj.logEvent(eventName!!, error)
    }

    /**
     * Extends a fresh valuesWithUserId bundle, so the result carries TIMESTAMP and USER_ID plus
     * device_model (manufacturer and model joined by one space) and a fixed device_type of
     * Android. Each read builds new bundles all the way down, which is why methods can add keys
     * such as pump_number or MFA_VALUE straight onto the result.
     */
    private val valuesWithDeviceModel: Bundle
        get() {
            val bundle = valuesWithUserId
            // Build.MANUFACTURER and Build.MODEL are read on every call rather than cached. They
            // do not change while the app runs, so the cost is only the string concatenation.
            bundle.putString("device_model", Build.MANUFACTURER + " " + Build.MODEL)
            bundle.putString("device_type", "Android")
            return bundle
        }

    /**
     * Starts from a new timestamp bundle and adds USER_ID from shared preferences. Like the other
     * getters it allocates on every read, so two reads in one method give two separate bundles,
     * whose timestamps may differ.
     */
    private val valuesWithUserId: Bundle
        get() {
            val bundle = timeStampBundle
            var userId = SharedPreferenceManager.getStringValue(
                ContextUtils.getApplicationContext(),
                "USER_ID", "null"
            )
            // The literal default "null" means no id is stored. Both that and an empty stored
            // value become GUEST, so USER_ID is never blank in an event.
            userId = if (("null" == userId) || TextUtils.isEmpty(userId)) {
                "GUEST"
            } else userId
            bundle.putString("USER_ID", userId)
            return bundle
        }

    private fun guestSkipReceiptScreen() {
        // Reached from guestSkipReceiptScreenOpt(false). Like the other guest-prefixed methods it
        // sends only TIMESTAMP, with no USER_ID.
        val bundle = timeStampBundle
        firebaseObj.logEvent("GCO_recptskipno", bundle)
    }

    private fun guestmktgEventNotSend() {
        // Reached from guestOptOffers(false). It sends the same event name, GCO_nomktg_send, as
        // guestSkipMarketingScreen, so the two paths cannot be told apart in the data.
        val bundle = timeStampBundle
        firebaseObj.logEvent("GCO_nomktg_send", bundle)
    }

    private fun loyaltyModelAlert() {
        // Reached from loyaltyUserModelAlert(false), with the user id payload.
        val bundle = valuesWithUserId
        firebaseObj.logEvent("SF_modloynotver", bundle)
    }

    private fun marketingOnRegistrationSkipped() {
        // Reached from optMktgOnRegistration(false). Like its on branch it carries the timestamp
        // only.
        val bundle = timeStampBundle
        firebaseObj.logEvent("Reg_mktg_no", bundle)
    }

    private fun notOptedRedemption() {
        // Reached from redemptionOpted(false). It carries device fields, as the on branch does.
        val bundle = valuesWithDeviceModel
        firebaseObj.logEvent("F_RedeemoptionNO", bundle)
    }

    private fun skipAccLocationSettings() {
        // Reached from acctLocSettings(false).
        val bundle = valuesWithUserId
        firebaseObj.logEvent("Acct_LocOFF", bundle)
    }

    private fun skipEmailPreference() {
        // Reached from optEmailPref(false). Like the on branch it carries TIMESTAMP and USER_ID.
        val bundle = valuesWithUserId
        firebaseObj.logEvent("LID_emailnone", bundle)
    }

    private fun skipLocationAccess() {
        // Reached from allowLocationAccess(false), with the same device payload as F_allowlocYES.
        val bundle = valuesWithDeviceModel
        firebaseObj.logEvent("F_allowlocNO", bundle)
    }

    private fun skipMarketingOption() {
        // Reached from acctMktgOption(false).
        val bundle = Bundle()
        bundle.putAll(valuesWithUserId)
        firebaseObj.logEvent("Acct_mktgoptOUT", bundle)
    }

    private fun unSaveStation(stationName: String?) {
        // Reached from saveStation(false, name). It sends the same Station parameter as
        // SF_savestation, and the name may be null.
        val bundle = Bundle()
        bundle.putString("Station", stationName)
        bundle.putAll(valuesWithUserId)
        firebaseObj.logEvent("SF_unsave", bundle)
    }

    fun HistDashboard() {
        // Copying the getter's result into a new Bundle with putAll gives the same contents as
        // using the getter directly, because the getter already returns a fresh bundle. Both
        // styles appear throughout this class and are interchangeable.
        val bundle = Bundle()
        bundle.putAll(valuesWithUserId)
        firebaseObj.logEvent("Hist_dashboard", bundle)
    }

    fun HistLoyalty() {
        val bundle = Bundle()
        bundle.putAll(valuesWithUserId)
        firebaseObj.logEvent("Hist_loyalty", bundle)
    }

    fun NLIDLogin() {
        // The local name shadows the property, and its value is a new timestamp-only bundle. The
        // not-logged-in login events (email, Apple, Facebook, LinkedIn, Twitter) all send no
        // USER_ID.
        val timeStampBundle = timeStampBundle
        firebaseObj.logEvent("NLID_emaillogin", timeStampBundle)
    }

    fun QRCodeScreen() {
        // Camera and QR-related screens in the F_ flow carry the device fields. Their back
        // buttons, such as selectQRCodeBackButton, carry only user fields.
        val bundle = valuesWithDeviceModel
        firebaseObj.logEvent("F_ScanQRcode", bundle)
    }

    fun acctAddBanContact() {
        val bundle = Bundle()
        bundle.putAll(valuesWithUserId)
        firebaseObj.logEvent("Acct_AddBancontact", bundle)
    }

    fun acctAddCard() {
        val bundle = Bundle()
        bundle.putAll(valuesWithUserId)
        firebaseObj.logEvent("Acct_addcard", bundle)
    }

    fun acctAddCardDone(cardType: String?) {
        // Card_Type is stored as passed, null included. paymentCardAdded sends the same parameter
        // under ADD_Card_done for the add-card flow.
        val bundle = Bundle()
        bundle.putAll(valuesWithUserId)
        bundle.putString("Card_Type", cardType)
        firebaseObj.logEvent("Acct_addcarddone", bundle)
    }

    fun acctAddIdeal() {
        val bundle = Bundle()
        bundle.putAll(valuesWithUserId)
        firebaseObj.logEvent("Acct_AddiDeal", bundle)
    }

    fun acctAddLoyalty() {
        val bundle = Bundle()
        bundle.putAll(valuesWithUserId)
        firebaseObj.logEvent("Acct_addloyalty", bundle)
    }

    fun acctAddPaypal() {
        val bundle = Bundle()
        bundle.putAll(valuesWithUserId)
        firebaseObj.logEvent("Acct_addpaypal", bundle)
    }

    fun acctAllowNotification(isAllowed: Boolean) {
        // True logs Acct_Push_ON here. False hands off to disableAccNotification, which builds its
        // own bundle and logs Acct_Push_OFF. acctBiometricEnabled, acctLocSettings and
        // acctMktgOption use the same on/off split.
        val add = Bundle()
        add.putAll(valuesWithUserId)
        if (isAllowed) {
            firebaseObj.logEvent("Acct_Push_ON", add)
        } else {
            disableAccNotification()
        }
    }

    fun acctBanContactDefaultPay() {
        val add = Bundle()
        add.putAll(valuesWithUserId)
        firebaseObj.logEvent("Acct_defaultpayBan", add)
    }

    fun acctBiometricEnabled(isAllowed: Boolean) {
        // True logs Acct_bio_ON. False goes to disableBioMetric for Acct_bio_OFF.
        val add = Bundle()
        add.putAll(valuesWithUserId)
        if (isAllowed) {
            firebaseObj.logEvent("Acct_bio_ON", add)
        } else {
            disableBioMetric()
        }
    }

    fun acctDashboard() {
        val add = Bundle()
        add.putAll(valuesWithUserId)
        firebaseObj.logEvent("Acct_dashboard", add)
    }

    fun acctDefaultPay() {
        val add = Bundle()
        add.putAll(valuesWithUserId)
        firebaseObj.logEvent("Acct_defaultpay", add)
    }

    fun acctDelAccount() {
        val add = Bundle()
        add.putAll(valuesWithUserId)
        firebaseObj.logEvent("Acct_del_account", add)
    }

    fun acctDelCard() {
        val add = Bundle()
        add.putAll(valuesWithUserId)
        firebaseObj.logEvent("Acct_delcard", add)
    }

    fun acctDelLoyalty() {
        val add = Bundle()
        add.putAll(valuesWithUserId)
        firebaseObj.logEvent("Acct_delloyalty", add)
    }

    fun acctDelPayPal() {
        val add = Bundle()
        add.putAll(valuesWithUserId)
        firebaseObj.logEvent("Acct_delPayPal", add)
    }

    fun acctEditMobile() {
        val add = Bundle()
        add.putAll(valuesWithUserId)
        firebaseObj.logEvent("Acct_edit_mobile", add)
    }

    fun acctIdealDefaultPay() {
        val add = Bundle()
        add.putAll(valuesWithUserId)
        firebaseObj.logEvent("Acct_defaultpayIdeal", add)
    }

    fun acctLocSettings(isAllowed: Boolean) {
        // True logs Acct_LocON. False goes to skipAccLocationSettings for Acct_LocOFF. Both carry
        // user fields only, while the F_, GCO_ and SF_ location events also carry device fields.
        val add = Bundle()
        add.putAll(valuesWithUserId)
        if (isAllowed) {
            firebaseObj.logEvent("Acct_LocON", add)
        } else {
            skipAccLocationSettings()
        }
    }

    fun acctLogout() {
        val add = Bundle()
        add.putAll(valuesWithUserId)
        firebaseObj.logEvent("Acct_logout", add)
    }

    /****************************************** Account Settings ****************************************************/
    fun acctMktgOption(isAllowed: Boolean) {
        // True logs Acct_mktgoptIN. False goes to skipMarketingOption for Acct_mktgoptOUT.
        val add = Bundle()
        add.putAll(valuesWithUserId)
        if (isAllowed) {
            firebaseObj.logEvent("Acct_mktgoptIN", add)
        } else {
            skipMarketingOption()
        }
    }

    fun activateOffer() {
        val add = Bundle()
        add.putAll(valuesWithUserId)
        firebaseObj.logEvent("OFF_loadactivate", add)
    }

    /**********************************API Authorization Error Event *********************************************/
    fun addForbiddenError(
        apiUrl: String, deviceId: String,
        appId: String, appVersion: String
    ) {
        // The app id, version, device id and API fields go in first, then device model, device
        // type, user id and timestamp from a fresh bundle. None of the keys overlap, so every
        // parameter survives. This is the only event that also carries a caller-supplied
        // device_id.
        val bundle = Bundle()
        bundle.putString("app_Id", appId)
        bundle.putString("app_version", appVersion)
        bundle.putString("device_id", deviceId)
        bundle.putString("api_called", apiUrl)
        bundle.putAll(valuesWithDeviceModel)
        firebaseObj.logEvent("ERR_WAFblock", bundle)
    }

    fun addPaymentCard() {
        // The getter result is sent as is. ADD_ events belong to the add-payment flow, while
        // Acct_add events such as acctAddCard belong to the account screen.
        val bundle = valuesWithUserId
        firebaseObj.logEvent("ADD_Card", bundle)
    }

    fun addPaypal() {
        val add = valuesWithUserId
        firebaseObj.logEvent("ADD_PayPal", add)
    }

    fun allRewardsButton(accountId: Long?) {
        // A null account id leaves MWISE_ACCOUNT_ID out of the event rather than storing a
        // placeholder. A non-null one is stored as a long, not as text.
        val add = valuesWithUserId
        if (accountId != null) {
            add.putLong("MWISE_ACCOUNT_ID", accountId)
        }
        firebaseObj.logEvent("Extras_AllRewards", add)
    }

    fun allowLocationAccess(isAllowed: Boolean) {
        // F_-prefixed location consent. allowLocationAccessGCO and sfLocationAccess record the
        // same choice for their flows under GCO_ and SF_ names, and they log both answers
        // themselves instead of calling a helper.
        val bundle = valuesWithDeviceModel
        if (isAllowed) {
            firebaseObj.logEvent("F_allowlocYES", bundle)
        } else {
            skipLocationAccess()
        }
    }

    /*******************************************Submit GeoLocation***********************************************/
    fun allowLocationAccessGCO(isAllowed: Boolean) {
        // Each branch builds its own device bundle. Only the event name records the answer.
        if (isAllowed) {
            val bundle = valuesWithDeviceModel
            firebaseObj.logEvent("GCO_allowlocYES", bundle)
        } else {
            val bundle = valuesWithDeviceModel
            firebaseObj.logEvent("GCO_allowlocNO", bundle)
        }
    }

    fun alreadyRegisterd(ucomCode: String?, statusCode: String?, message: String?) {
        // Timestamp-only bundle, so no USER_ID is attached. Codes and message are stored exactly
        // as given: null stays null, and the message is not cut to 100 characters as
        // logUCOMErrorEvent does.
        val timeStampBundle = timeStampBundle
        timeStampBundle!!.putString("UCOM_ERROR_CODE", ucomCode)
        timeStampBundle.putString("MAS_ERROR_CODE", statusCode)
        timeStampBundle.putString("MAS_ERROR_MESSAGE", message)
        firebaseObj.logEvent("ERR_alreadyreg", timeStampBundle)
    }

    /*******************************************Consent Collection***********************************************/
    fun analyticsEnable() {
        // Consent turned on in settings. This is only an event; collection itself is switched by
        // onEvent when the settings option is posted.
        val bundle = valuesWithDeviceModel
        firebaseObj.logEvent("S_AnalyticsOn", bundle)
    }

    fun appMaintanance() {
        val bundle = valuesWithUserId
        firebaseObj.logEvent("MS_App_Maintanance", bundle)
    }

    /*********************************NLID SignIn Social Logins******************************************************/
    fun appleSignIn() {
        // Social sign-in events all send the timestamp only, because they fire before a user id
        // exists in preferences.
        val timeStampBundle = timeStampBundle
        firebaseObj.logEvent("NLID_applelogin", timeStampBundle)
    }

    /******************************************Station Finder*******************************************************/
    fun applyFilter() {
        val add = Bundle()
        add.putAll(valuesWithUserId)
        firebaseObj.logEvent("SF_applyfilters", add)
    }

    fun applyMaxMFA() {
        val bundle = valuesWithUserId
        firebaseObj.logEvent("MFA_setmaxdone", bundle)
    }

    fun bannerOkButtonTab(isUserLoggedIn: Boolean) {
        // The same banner tap is split into LID_ and NLID_ names by login state. Both carry device
        // and user fields, so a logged-out tap reports USER_ID as GUEST only if no id is stored.
        if (isUserLoggedIn) {
            val bundle = valuesWithDeviceModel
            firebaseObj.logEvent("LID_BrdCstBnrOK", bundle)
        } else {
            val bundle = valuesWithDeviceModel
            firebaseObj.logEvent("NLID_BrdCstBnrOK", bundle)
        }
    }

    fun cancelStartFuelingNow() {
        val bundle = valuesWithUserId
        firebaseObj.logEvent("F_Cncl_StartFuelNow", bundle)
    }

    fun challengedFlowAlert() {
        // A 3DS prompt while adding a payment method. fuelling3dsPrompt is the wait screen for the
        // same kind of check during fuelling.
        val bundle = valuesWithUserId
        firebaseObj.logEvent("ADD_3DSonbprompt", bundle)
    }

    fun closeRedeem() {
        val bundle = valuesWithDeviceModel
        firebaseObj.logEvent("F_Redeemclose", bundle)
    }

    fun completeProfileEmailPrefLink() {
        // The four completeProfile links send user fields only. They follow the LID_ naming of the
        // logged-in dashboard.
        val bundle = valuesWithUserId
        firebaseObj.logEvent("LID_profemail", bundle)
    }

    fun completeProfileLocationLink() {
        val bundle = valuesWithUserId
        firebaseObj.logEvent("LID_profLocation", bundle)
    }

    fun completeProfileLoyaltyLink() {
        val bundle = valuesWithUserId
        firebaseObj.logEvent("LID_profaddloy", bundle)
    }

    fun completeProfilePaymentLink() {
        val bundle = valuesWithUserId
        firebaseObj.logEvent("LID_profpayment", bundle)
    }

    fun confirmBtnClick(paymentType: String) {
        // Only these six exact payment type strings produce an event. Any other value, including a
        // lower-case spelling, logs nothing. "P" selects the PayPal event, so passing "PAYPAL"
        // would be dropped silently.
        val bundle = valuesWithUserId
        when (paymentType) {
            "MASTERCARD" -> {
                firebaseObj.logEvent("F_PayMaster", bundle)
            }
            "BANCONTACT" -> {
                firebaseObj.logEvent("F_PayBancontact", bundle)
            }
            "P" -> {
                firebaseObj.logEvent("F_PayPayPal", bundle)
            }
            "AMEX" -> {
                firebaseObj.logEvent("F_PayAmex", bundle)
            }
            "VISA" -> {
                firebaseObj.logEvent("F_PayVisa", bundle)
            }
            "IDEAL" -> {
                firebaseObj.logEvent("F_PayiDeal", bundle)
            }
        }
    }

    fun confirmMFA(mfaValue: String?, saveMFA: Boolean) {
        // MFA_VALUE is stored as given. save_for_next_time is the text "true" or "false" rather
        // than a boolean parameter, so reports have to compare strings.
        val bundle = valuesWithDeviceModel
        bundle.putString("MFA_VALUE", mfaValue)
        bundle.putString("save_for_next_time", java.lang.Boolean.toString(saveMFA))
        firebaseObj.logEvent("F_ConfirmMFA", bundle)
    }

    fun confirmMFABackButton() {
        val bundle = valuesWithUserId
        firebaseObj.logEvent("F_ConfirmMFABack", bundle)
    }

    fun confirmPaymentCancelTransaction() {
        // The cancel and launch events of the fuelling screens (MFA, pump selection, QR scan, your
        // pump) carry device fields.
        val bundle = valuesWithDeviceModel
        firebaseObj.logEvent("F_Confpaymentcanceltxn", bundle)
    }

    fun confirmPymtBackBtn() {
        val bundle = valuesWithUserId
        firebaseObj.logEvent("F_confpaymentBack", bundle)
    }

    fun confirmPymtContinueBtn() {
        val bundle = valuesWithUserId
        firebaseObj.logEvent("F_confpayment", bundle)
    }

    fun confirmSkipEmailVerificationScreen(isEmailVerified: Boolean) {
        // Both answers log here. A verified email gives Reg_email_verify; otherwise
        // Reg_emailskipskip, distinct from Reg_emailskip sent by skipConfirmEmailScreen.
        val bundle = valuesWithUserId
        if (isEmailVerified) {
            firebaseObj.logEvent("Reg_email_verify", bundle)
        } else {
            firebaseObj.logEvent("Reg_emailskipskip", bundle)
        }
    }

    fun digitalCardBanner() {
        val bundle = Bundle()
        bundle.putAll(valuesWithUserId)
        firebaseObj.logEvent("OFF_digitalcard", bundle)
    }

    fun displayLocationAnimation() {
        // F_ version of the location animation. locationAnimation sends GCO_loc_Animation for the
        // guest flow.
        val bundle = valuesWithDeviceModel
        firebaseObj.logEvent("F_loc_Animation", bundle)
    }

    fun editMFA() {
        val bundle = valuesWithUserId
        firebaseObj.logEvent("F_ChangeMFA", bundle)
    }

    fun editPayment() {
        // The edit events for payment, pump and rewards carry device fields. editMFA carries user
        // fields only.
        val bundle = valuesWithDeviceModel
        firebaseObj.logEvent("F_ChangePayment", bundle)
    }

    fun editPump() {
        val bundle = valuesWithDeviceModel
        firebaseObj.logEvent("F_ChangePump", bundle)
    }

    fun editRewards() {
        val bundle = valuesWithDeviceModel
        firebaseObj.logEvent("F_ChangeRewards", bundle)
    }

    fun errCardeditfail(ucomCode: String?, masCode: String?, message: String?) {
        // Codes are turned into empty strings, but the message is stored as passed, untrimmed and
        // possibly null. errDupecard follows the same shape.
        val add = Bundle()
        add.putString("UCOM_ERROR_CODE", if (TextUtils.isEmpty(ucomCode)) "" else ucomCode)
        add.putString("MAS_ERROR_CODE", if (TextUtils.isEmpty(masCode)) "" else masCode)
        add.putString("MAS_ERROR_MESSAGE", message)
        add.putAll(valuesWithUserId)
        firebaseObj.logEvent("ERR_cardeditfail", add)
    }

    fun errDupecard(ucomCode: String?, masCode: String?, message: String?) {
        // ERR_dupecard is also the name getUCOMErrorEventName gives code 274002, so this method
        // and the UCOM error paths feed one event name.
        val add = Bundle()
        add.putString("UCOM_ERROR_CODE", if (TextUtils.isEmpty(ucomCode)) "" else ucomCode)
        add.putString("MAS_ERROR_CODE", if (TextUtils.isEmpty(masCode)) "" else masCode)
        add.putString("MAS_ERROR_MESSAGE", message)
        add.putAll(valuesWithUserId)
        firebaseObj.logEvent("ERR_dupecard", add)
    }

    fun errGenericFail() {
        // A failure with no codes attached: only the timestamp and user id are sent.
        val add = Bundle()
        add.putAll(valuesWithUserId)
        firebaseObj.logEvent("ERR_genericfail", add)
    }

    fun essoExtraScreenDisplay() {
        val bundle = valuesWithDeviceModel
        firebaseObj.logEvent("E_LLID", bundle)
    }

    fun eventInvalidConsumerId(xAmznTraceId: String = "") {
        // When callers omit the trace id it defaults to an empty string, so the parameter is
        // always present. Like the other timestamp-only events it has no USER_ID.
        val bundle = timeStampBundle
        bundle!!.putString("xAmznTraceId", xAmznTraceId)
        firebaseObj.logEvent("Invalid_Consumer_ID_Event", bundle)
    }

    fun eventMedalliaFeedback() {
        // The three feedback-prompt answers each have their own event name and the same device
        // payload.
        val bundle = valuesWithDeviceModel
        firebaseObj.logEvent("F_Medalliapop_Feedback", bundle)
    }

    fun eventMedalliaMayLater() {
        val bundle = valuesWithDeviceModel
        firebaseObj.logEvent("F_Medalliapop_MayLater", bundle)
    }

    fun eventMedalliaNoThanks() {
        val bundle = valuesWithDeviceModel
        firebaseObj.logEvent("F_Medalliapop_NoThanks", bundle)
    }

    /**
     * When there is no pump
     */
    fun eventNoPump() {
        val bundle = valuesWithDeviceModel
        firebaseObj.logEvent("F_Pumpnone", bundle)
    }

    fun fbSignIn() {
        val timeStampBundle = timeStampBundle
        firebaseObj.logEvent("NLID_fblogin", timeStampBundle)
    }

    fun forceUpgrade() {
        // Forced upgrade and maintenance (appMaintanance) share the MS_ prefix and the user id
        // payload.
        val bundle = valuesWithUserId
        firebaseObj.logEvent("MS_Forced_Upgrade", bundle)
    }

    fun fuelling3dsPrompt() {
        val add = Bundle()
        add.putAll(valuesWithUserId)
        firebaseObj.logEvent("F_Plswait_3DS", add)
    }

    /****************************** GGPay Pay Chennels ************************************************/
    fun gPayConfirmPaymentButtonClick() {
        // Google Pay events carry device fields. The confirm-payment tap is logged here rather
        // than through confirmBtnClick, which has no branch for it.
        val bundle = valuesWithDeviceModel
        firebaseObj.logEvent("F_GPay", bundle)
    }

    fun gPayPaymentMethodAdded() {
        val bundle = valuesWithDeviceModel
        firebaseObj.logEvent("Acc_AddGPay", bundle)
    }

    /*********************************** GOOG PAY METHOD DELETE EVENT *************************************/
    fun gPayPaymentMethodUnlink() {
        val bundle = valuesWithDeviceModel
        firebaseObj.logEvent("Acc_UnlinkPopGpayYes", bundle)
    }

    /************************G-COFlows Start**************************************/
    fun gcoLaunchMFA() {
        // GCO_ flow screens such as MFA, please-wait and scan carry device fields, unlike the
        // guest-prefixed GCO_ methods below that send the timestamp only.
        val bundle = valuesWithDeviceModel
        firebaseObj.logEvent("GCO_MFA", bundle)
    }

    fun gcoLaunchPleaseWait() {
        val bundle = valuesWithDeviceModel
        firebaseObj.logEvent("GCO_Pleasewait", bundle)
    }

    fun gcoMFALink(mfaValue: String?) {
        // MFA_VALUE is stored as passed. Unlike confirmMFA there is no save_for_next_time
        // parameter.
        val bundle = valuesWithDeviceModel
        bundle.putString("MFA_VALUE", mfaValue)
        firebaseObj.logEvent("GCO_ConfirmMFA", bundle)
    }

    fun gcoScanQRCodeButton() {
        val bundle = valuesWithDeviceModel
        firebaseObj.logEvent("GCO_ScanQRcodebutton", bundle)
    }

    fun gcoScanQRCodeCamera(isScanned: Boolean) {
        // The scan result picks the event: a completed camera scan gives GCO_ScanQRcamera, and a
        // cancelled camera gives GCO_Cameracancel.
        if (isScanned) {
            val bundle = valuesWithDeviceModel
            firebaseObj.logEvent("GCO_ScanQRcamera", bundle)
        } else {
            val bundle = valuesWithDeviceModel
            firebaseObj.logEvent("GCO_Cameracancel", bundle)
        }
    }

    /********************************GDPR Analytics******************************************************/
    fun gdprAcceptAll() {
        // The consent choices differ in payload. Accept-all, analytics-only and both-on send
        // TIMESTAMP only, while functional-only and reject-all also send user and device fields.
        val add = timeStampBundle
        firebaseObj.logEvent("GDPR_AcceptAll", add)
    }

    fun gdprAnalytics() {
        val add = timeStampBundle
        firebaseObj.logEvent("GDPR_AP_Only", add)
    }

    fun gdprBoth() {
        val add = timeStampBundle
        firebaseObj.logEvent("GDPR_Both_On", add)
    }

    fun gdprFunctionEnable() {
        val add = valuesWithDeviceModel
        firebaseObj.logEvent("GDPR_Fun_Only", add)
    }

    fun gdprRejectAll() {
        val add = valuesWithDeviceModel
        firebaseObj.logEvent("GDPR_RejecttAll", add)
    }

    fun gdprTellAFriend(isAllowed: Boolean) {
        // Accepting gives M_GDPR_Accept, otherwise M_GDPR_AP_Only. Both carry user fields only.
        val add = valuesWithUserId
        if (isAllowed) {
            firebaseObj.logEvent("M_GDPR_Accept", add)
        } else {
            firebaseObj.logEvent("M_GDPR_AP_Only", add)
        }
    }

    fun getDirectionBtn(stationName: String?) {
        // Station may be null; it is put before the user fields and no key collides.
        val add = Bundle()
        add.putString("Station", stationName)
        add.putAll(valuesWithUserId)
        firebaseObj.logEvent("SF_getdirections", add)
    }

    fun guestFuelling() {
        // Guest checkout entry, with a timestamp only, like the other not-logged-in events.
        val timeStampBundle = timeStampBundle
        firebaseObj.logEvent("NLID_GCO_Guest", timeStampBundle)
    }

    fun guestModelAlert() {
        val timeStampBundle = timeStampBundle
        firebaseObj.logEvent("SF_modnotlogged", timeStampBundle)
    }

    fun guestOptOffers(isAllowed: Boolean) {
        // True logs GCO_mktg_send. False goes to guestmktgEventNotSend, which sends
        // GCO_nomktg_send.
        val bundle = timeStampBundle
        if (isAllowed) {
            firebaseObj.logEvent("GCO_mktg_send", bundle)
        } else {
            guestmktgEventNotSend()
        }
    }

    fun guestPumpSelection() {
        val bundle = timeStampBundle
        firebaseObj.logEvent("GCO_SelectPump", bundle)
    }

    fun guestReceiptScreen() {
        val bundle = timeStampBundle
        firebaseObj.logEvent("GCO_sendreceipt", bundle)
    }

    fun guestSkipMarketingScreen() {
        // Same event name as guestmktgEventNotSend, so skipping the screen and declining offers
        // look alike in the data.
        val bundle = timeStampBundle
        firebaseObj.logEvent("GCO_nomktg_send", bundle)
    }

    fun guestSkipReceiptScreenOpt(isAllowed: Boolean) {
        // True logs GCO_recptskipyes. False goes to guestSkipReceiptScreen for GCO_recptskipno.
        val bundle = timeStampBundle
        if (isAllowed) {
            firebaseObj.logEvent("GCO_recptskipyes", bundle)
        } else {
            guestSkipReceiptScreen()
        }
    }

    fun guestThankYouLater() {
        // The guest thank-you events are all timestamp-only, including the register and close
        // taps.
        val bundle = timeStampBundle
        firebaseObj.logEvent("GCO_thankulater", bundle)
    }

    fun guestThankYouRegister() {
        val timeStampBundle = timeStampBundle
        firebaseObj.logEvent("GCO_thku_regnow", timeStampBundle)
    }

    fun guestThankYouScreen() {
        val bundle = timeStampBundle
        firebaseObj.logEvent("GCO_thanku", bundle)
    }

    fun guestThankYouScreenClose() {
        val bundle = timeStampBundle
        firebaseObj.logEvent("GCO_thku_close", bundle)
    }

    fun hCallCC() {
        // Every H_ help-menu event, like H_LoyaltyHistory, sends the timestamp and user id only.
        val bundle = Bundle()
        bundle.putAll(valuesWithUserId)
        firebaseObj.logEvent("H_call_CC", bundle)
    }

    fun hCallCC_Call() {
        val bundle = Bundle()
        bundle.putAll(valuesWithUserId)
        firebaseObj.logEvent("H_call_CC_call", bundle)
    }

    fun hEmail() {
        val bundle = Bundle()
        bundle.putAll(valuesWithUserId)
        firebaseObj.logEvent("H_email", bundle)
    }

    /************************************* Help Menu************************************************/
    fun hFAQs() {
        val bundle = Bundle()
        bundle.putAll(valuesWithUserId)
        firebaseObj.logEvent("H_FAQs", bundle)
    }

    fun hFeedback() {
        val bundle = Bundle()
        bundle.putAll(valuesWithUserId)
        firebaseObj.logEvent("H_Feedback", bundle)
    }

    fun hMainScreen() {
        val bundle = Bundle()
        bundle.putAll(valuesWithUserId)
        firebaseObj.logEvent("H_main_screen", bundle)
    }

    fun hTutorial() {
        val bundle = Bundle()
        bundle.putAll(valuesWithUserId)
        firebaseObj.logEvent("H_tutorial", bundle)
    }

    fun hYouTube() {
        val bundle = Bundle()
        bundle.putAll(valuesWithUserId)
        firebaseObj.logEvent("H_YouTube", bundle)
    }

    /********************************** In App Rating Event************************************************/
    fun inAppRatingEVent() {
        // The user id payload only. The name includes the platform, because the event is separate
        // from any store-review event of another platform.
        val add = valuesWithUserId
        firebaseObj.logEvent("F_AppRevAndroid", add)
    }

    /******************************************G-CO Events****************************************************/
    /**
     * Launch Scan Code Screen
     */
    fun launchScanCodeScreen() {
        // Despite its name, this sends the guest-flow GCO_ScanQRcode. QRCodeScreen sends the F_
        // flow's F_ScanQRcode.
        val bundle = valuesWithDeviceModel
        firebaseObj.logEvent("GCO_ScanQRcode", bundle)
    }

    /**
     * Launch Too Late Screen
     */
    fun launchTooLate() {
        val bundle = valuesWithDeviceModel
        firebaseObj.logEvent("F_Toolate", bundle)
    }

    /**
     * Launch Your Pump Screen
     */
    fun launchYourPumpScreen() {
        val bundle = valuesWithDeviceModel
        firebaseObj.logEvent("GCO_Yourpumpis", bundle)
    }

    /*************************************LID Events*************************************/
    fun lidAddLoyalty() {
        // Logs OFF_addloyalty from the loyalty area. lidAddLoyaltyLink sends the distinct
        // LID_addloyalty from the dashboard link.
        val add = Bundle()
        add.putAll(valuesWithUserId)
        firebaseObj.logEvent("OFF_addloyalty", add)
    }

    fun lidAddLoyaltyLink() {
        // LID_ dashboard events send the timestamp and user id, read fresh for each event.
        val add = valuesWithUserId
        firebaseObj.logEvent("LID_addloyalty", add)
    }

    fun lidAddPaymentMethodLink() {
        val add = valuesWithUserId
        firebaseObj.logEvent("LID_addpayment", add)
    }

    fun lidAllowLocationLink() {
        val add = valuesWithUserId
        firebaseObj.logEvent("LID_GPS_on", add)
    }

    fun lidCompleteProfileBtn() {
        val add = valuesWithUserId
        firebaseObj.logEvent("LID_compl_prof", add)
    }

    fun lidConfirmEmailAlert() {
        val add = valuesWithUserId
        firebaseObj.logEvent("LID_Start_email", add)
    }

    fun lidDefaultPymtMethodButton() {
        val add = valuesWithUserId
        firebaseObj.logEvent("LID_setdefpay", add)
    }

    fun lidDisplaySiteName() {
        val add = valuesWithUserId
        firebaseObj.logEvent("LID_welcom", add)
    }

    fun lidEmailPrefLink() {
        val add = valuesWithUserId
        firebaseObj.logEvent("LID_emailpref", add)
    }

    fun lidOpenInbox() {
        val add = valuesWithUserId
        firebaseObj.logEvent("LID_openinbox", add)
    }

    fun lidPaymentMethodAlert() {
        val add = valuesWithUserId
        firebaseObj.logEvent("LID_start_pay", add)
    }

    fun lidStartFuelling() {
        val add = valuesWithUserId
        firebaseObj.logEvent("LID_Startfuel", add)
    }

    /*********************** LinkedIn Sign In Event *****************************************************/
    fun linkedinSignIn() {
        // Timestamp only, like the other social sign-in events.
        val timeStampBundle = timeStampBundle
        firebaseObj.logEvent("NLID_linkdlogin", timeStampBundle)
    }

    fun locationAnimation() {
        // GCO_ version of the location animation; displayLocationAnimation sends the F_ one.
        val bundle = valuesWithDeviceModel
        firebaseObj.logEvent("GCO_loc_Animation", bundle)
    }

    /*******************************************UCOM Error Handling******************************************************/
    fun logUCOMErrorEvents(ucomCode: String?, statusCode: String?, message: String?) {
        // The public entry point for UCOM errors given as separate strings. Unlike
        // logUCOMErrorEvent it keeps the full message, unchanged and possibly null. For an
        // unlisted code such as "999999" nothing is sent. Codes are put before the user fields and
        // no keys collide.
        val add = Bundle()
        add.putString("UCOM_ERROR_CODE", if (!TextUtils.isEmpty(ucomCode)) ucomCode else "")
        add.putString("MAS_ERROR_CODE", if (TextUtils.isEmpty(statusCode)) "" else statusCode)
        add.putString("MAS_ERROR_MESSAGE", message)
        add.putAll(valuesWithUserId)
        // The lookup runs last. A null or empty code gives a null name, and the event is skipped.
        val eventName = getUCOMErrorEventName(ucomCode)
        if (!TextUtils.isEmpty(eventName)) {
            firebaseObj.logEvent(eventName!!, add)
        }
    }

    fun loyaltyCardVerified() {
        val add = valuesWithUserId
        firebaseObj.logEvent("ADDL_verified", add)
    }

    fun loyaltyComplete() {
        val add = valuesWithUserId
        firebaseObj.logEvent("ADDL_complete", add)
    }

    /*************************************** Loyalty /off-account events **************************************/
    fun loyaltyCompleted8Fuelling() {
        // OFF_ loyalty events all send the timestamp and user id only.
        val add = Bundle()
        add.putAll(valuesWithUserId)
        firebaseObj.logEvent("OFF_8fuelings", add)
    }

    fun loyaltyConsentAlert() {
        val add = Bundle()
        add.putAll(valuesWithUserId)
        firebaseObj.logEvent("OFF_Germoffacc", add)
    }

    /***************************************Loyalty Start**********************************************/
    fun loyaltyDashboard() {
        val add = Bundle()
        add.putAll(valuesWithUserId)
        firebaseObj.logEvent("OFF_dashloyalty", add)
    }

    fun loyaltyFireworksAlert() {
        val add = Bundle()
        add.putAll(valuesWithUserId)
        firebaseObj.logEvent("OFF_congrats", add)
    }

    /**************************************- LOYALTY - Launch Loyalty History Screen ********************/
    fun loyaltyHistory() {
        val add = Bundle()
        add.putAll(valuesWithUserId)
        firebaseObj.logEvent("H_LoyaltyHistory", add)
    }

    /**********************************************Scan QR Loyalty code ********************************************/
    fun loyaltyQRCodeScreen() {
        val bundle = valuesWithDeviceModel
        firebaseObj.logEvent("E_LoyaltyQR", bundle)
    }

    fun loyaltySignUpLink() {
        val bundle = valuesWithUserId
        firebaseObj.logEvent("ADDL_loysignup", bundle)
    }

    fun loyaltyUserModelAlert(loyaltyVerified: Boolean) {
        // True logs SF_modloyverif. False goes to loyaltyModelAlert for SF_modloynotver.
        val bundle = Bundle()
        bundle.putAll(valuesWithUserId)
        if (loyaltyVerified) {
            firebaseObj.logEvent("SF_modloyverif", bundle)
        } else {
            loyaltyModelAlert()
        }
    }

    fun loyaltyVerifyDashboard() {
        val add = Bundle()
        add.putAll(valuesWithUserId)
        firebaseObj.logEvent("OFF_dashNnotver", add)
    }

    fun loyaltyViewModelAlertDetails() {
        val add = Bundle()
        add.putAll(valuesWithUserId)
        firebaseObj.logEvent("SF_modviewdetail", add)
    }

    /*************************************** Loyalty /off-account events end**************************************/

    /************************************** Comman Dashboard Events************************************************/
    fun loyaltygetStarted() {
        // ADDL_ events mark steps of the add-loyalty flow, each with the user payload.
        val bundle = valuesWithUserId
        firebaseObj.logEvent("ADDL_addloyalty", bundle)
    }

    fun mDashboard() {
        // The M_ dashboard events send user fields only.
        val add = Bundle()
        add.putAll(valuesWithUserId)
        firebaseObj.logEvent("M_dashboard", add)
    }

    fun mProdAndInfo() {
        val add = Bundle()
        add.putAll(valuesWithUserId)
        firebaseObj.logEvent("M_ProdInfo", add)
    }

    fun mTAFriend() {
        val add = Bundle()
        add.putAll(valuesWithUserId)
        firebaseObj.logEvent("M_TAFriend", add)
    }

    fun mangaCardBtn() {
        // This Acct_ event carries device fields, unlike most Acct_ events, which send user fields
        // only.
        val bundle = valuesWithDeviceModel
        firebaseObj.logEvent("Acct_Managecards", bundle)
    }

    fun mfaCancelTransaction() {
        val bundle = valuesWithDeviceModel
        firebaseObj.logEvent("F_MFAcanceltxn", bundle)
    }

    fun mfaScreenLaunch() {
        val bundle = valuesWithDeviceModel
        firebaseObj.logEvent("F_MFA", bundle)
    }

    fun moreAbtEarningPts() {
        val add = Bundle()
        add.putAll(valuesWithUserId)
        firebaseObj.logEvent("OFF_findoutmore", add)
    }

    fun moreAbtLoyalty() {
        val add = Bundle()
        add.putAll(valuesWithUserId)
        firebaseObj.logEvent("OFF_moreabLoyal", add)
    }

    /**
     * My Order event
     */
    fun myOrders() {
        // The event name has no flow prefix. The payload has device fields.
        val bundle = valuesWithDeviceModel
        firebaseObj.logEvent("MyOrders", bundle)
    }

    fun noLoyaltyAddedDashboard() {
        val add = Bundle()
        add.putAll(valuesWithUserId)
        firebaseObj.logEvent("OFF_dashnoloyalty", add)
    }

    fun nonLoggedInRegisterBtn() {
        // Registration from the logged-out state, so timestamp only.
        val timeStampBundle = timeStampBundle
        firebaseObj.logEvent("Reg_NLID_reg", timeStampBundle)
    }

    fun nowFuellingScreen() {
        // F_Nowfuelling and the first-timer event F_Now1sttimer both send the user fields.
        val add = Bundle()
        add.putAll(valuesWithUserId)
        firebaseObj.logEvent("F_Nowfuelling", add)
    }

    fun nowFuellingScreenTimer() {
        val bundle = Bundle()
        bundle.putAll(valuesWithUserId)
        firebaseObj.logEvent("F_Now1sttimer", bundle)
    }

    fun offerThumbnaail() {
        val bundle = Bundle()
        bundle.putAll(valuesWithUserId)
        firebaseObj.logEvent("LID_offthumbnail", bundle)
    }

    /*************************************** 1 STEP Flow Event****************************************************/
    fun oneStepAwayCancel() {
        // The one-step screen's launch, continue and cancel events each carry device fields.
        val bundle = valuesWithDeviceModel
        firebaseObj.logEvent("F_1stepcancel", bundle)
    }

    fun oneStepAwayContinue() {
        val bundle = valuesWithDeviceModel
        firebaseObj.logEvent("F_1stepcont", bundle)
    }

    fun oneStepAwayLaunch() {
        val bundle = valuesWithDeviceModel
        firebaseObj.logEvent("F_1step", bundle)
    }

    /**
     * Tracks the Open App Assistant event.
     *
     * @param previousScreenName
     */
    fun openAppAssistant(previousScreenName: String?) {
        // Screen_Name holds the caller's previous screen name, null included.
        val bundle = valuesWithUserId
        bundle.putString("Screen_Name", previousScreenName)
        firebaseObj.logEvent("AA_OpenAA", bundle)
    }

    fun openInboxConfirmEmailScreen() {
        val bundle = valuesWithUserId
        firebaseObj.logEvent("Reg_email_inbox", bundle)
    }

    fun optEmailPref(isAllowed: Boolean) {
        // True logs LID_emailoffers. False goes to skipEmailPreference for LID_emailnone.
        val bundle = valuesWithUserId
        if (isAllowed) {
            firebaseObj.logEvent("LID_emailoffers", bundle)
        } else {
            skipEmailPreference()
        }
    }

    /********************************************Mkt Compliance*************************************************************/
    fun optMktgOnRegistration(isAllowed: Boolean) {
        // True logs Reg_mktg_yes. False goes to marketingOnRegistrationSkipped. Both send the
        // timestamp only.
        val bundle = timeStampBundle
        if (isAllowed) {
            firebaseObj.logEvent("Reg_mktg_yes", bundle)
        } else {
            marketingOnRegistrationSkipped()
        }
    }

    /*********************************************ADD Payment Cards Flow Event *************************************/
    fun paymentCardAdded(cardType: String?) {
        // Card_Type is stored as passed; compare acctAddCardDone for the account screen.
        val add = valuesWithUserId
        add.putString("Card_Type", cardType)
        firebaseObj.logEvent("ADD_Card_done", add)
    }

    fun profileCompleted() {
        val add = Bundle()
        add.putAll(valuesWithUserId)
        firebaseObj.logEvent("LID_profcomplete", add)
    }

    /** Add User Details - Profile Completion % and General
     * Details events
     */
    fun profileCompletionEvent(percentage: String?) {
        // Only the strings "30" to "100" in steps of ten produce an event, named LID_ followed by
        // the value. "70" gives LID_70, while "20", "75" or "70%" match no branch and nothing is
        // logged. A null or empty percentage is skipped before the when.
        if (!TextUtils.isEmpty(percentage)) {
            var eventName: String? = null
            when (percentage) {
                "30" -> eventName = "LID_30"
                "40" -> eventName = "LID_40"
                "50" -> eventName = "LID_50"
                "60" -> eventName = "LID_60"
                "70" -> eventName = "LID_70"
                "80" -> eventName = "LID_80"
                "90" -> eventName = "LID_90"
                "100" -> eventName = "LID_100"
            }
            // eventName is still null whenever no branch matched, so the !! below runs only for a
            // matched value.
            if (!TextUtils.isEmpty(eventName)) {
                val add = Bundle()
                add.putAll(valuesWithUserId)
                firebaseObj.logEvent(eventName!!, add)
            }
        }
    }

    fun pumpSelectContinue(pumpNumber: String) {
        // pump_number is stored as text. selectPumpContinueBtn, yourPumpContinue and
        // yourPumpContinueBtn send the same parameter under their own F_ or GCO_ names.
        val bundle = valuesWithDeviceModel
        bundle.putString("pump_number", pumpNumber)
        firebaseObj.logEvent("GCO_Pumpselcont", bundle)
    }

    fun pumpSelectQR() {
        val bundle = valuesWithDeviceModel
        firebaseObj.logEvent("GCO_PumpselQR", bundle)
    }

    /**
     * Pump Selection
     */
    fun pumpSelection() {
        val bundle = valuesWithDeviceModel
        firebaseObj.logEvent("GCO_pumpselection", bundle)
    }

    fun pymtAuthorizingScreen() {
        val bundle = valuesWithDeviceModel
        firebaseObj.logEvent("F_Pleasewait", bundle)
    }

    /********************************************** Redemption Event *******************************************************/
    fun redeemNotDisplay() {
        val bundle = valuesWithDeviceModel
        firebaseObj.logEvent("F_Redeemnotdisplayed", bundle)
    }

    fun redemptionOpted(isRedemtionOpted: Boolean) {
        // True logs F_RedeemoptionYes. False goes to notOptedRedemption for F_RedeemoptionNO.
        val bundle = valuesWithDeviceModel
        if (isRedemtionOpted) {
            firebaseObj.logEvent("F_RedeemoptionYes", bundle)
        } else {
            notOptedRedemption()
        }
    }

    fun saveMFAForNextTime() {
        val add = valuesWithUserId
        firebaseObj.logEvent("F_MFASaved", add)
    }

    fun saveStation(isFavStation: Boolean, stationName: String?) {
        // True logs SF_savestation with Station and user fields. False passes the name to
        // unSaveStation, which sends SF_unsave with the same fields.
        val add = Bundle()
        add.putString("Station", stationName)
        add.putAll(valuesWithUserId)
        if (isFavStation) {
            firebaseObj.logEvent("SF_savestation", add)
        } else {
            unSaveStation(stationName)
        }
    }

    fun scanQRCancelTransaction() {
        val bundle = valuesWithDeviceModel
        firebaseObj.logEvent("F_ScanQRcanceltxn", bundle)
    }

    fun scanQRCodeCamera(isScanned: Boolean) {
        // F_ version of gcoScanQRCodeCamera. A completed scan gives F_ScanQRcamera, and a
        // cancelled camera gives F_Cameracancel.
        if (isScanned) {
            val bundle = valuesWithDeviceModel
            firebaseObj.logEvent("F_ScanQRcamera", bundle)
        } else {
            val bundle = valuesWithDeviceModel
            firebaseObj.logEvent("F_Cameracancel", bundle)
        }
    }

    fun scanQRcodeBtn() {
        val bundle = valuesWithDeviceModel
        firebaseObj.logEvent("F_ScanQRcodebutton", bundle)
    }

    fun searchAppAssitant() {
        val add = valuesWithUserId
        firebaseObj.logEvent("AA_SearchFAQ", add)
    }

    /**
     * Select Pump Screen
     */
    fun selectPumpCamera() {
        // F_SelPumpcamera. tapQRCodeIcon sends the GCO_ counterpart.
        val bundle = valuesWithDeviceModel
        firebaseObj.logEvent("F_SelPumpcamera", bundle)
    }

    fun selectPumpCancelTransaction() {
        val bundle = valuesWithDeviceModel
        firebaseObj.logEvent("F_Selpumpcanceltxn", bundle)
    }

    fun selectPumpContinueBtn(pumpNumber: String) {
        val bundle = valuesWithDeviceModel
        bundle.putString("pump_number", pumpNumber)
        firebaseObj.logEvent("F_Pumpselcont", bundle)
    }

    fun selectPumpQRBtn() {
        val bundle = valuesWithDeviceModel
        firebaseObj.logEvent("F_PumpselQR", bundle)
    }

    /**
     * Find me at - Launch Select Pump Screen
     */
    fun selectPumpScreen() {
        val bundle = valuesWithDeviceModel
        firebaseObj.logEvent("F_pumpselection", bundle)
    }

    fun selectPumpScreenBackButton() {
        // The back buttons here and in the MFA, payment and QR screens send user fields only,
        // while the screens they leave carry device fields.
        val bundle = valuesWithUserId
        firebaseObj.logEvent("F_pumpselectBack", bundle)
    }

    fun selectQRCodeBackButton() {
        val bundle = valuesWithUserId
        firebaseObj.logEvent("F_ScanQRcodeBack", bundle)
    }

    /*********************************Settings Events**********************************************************/
    fun settingsCameraDisable() {
        // The getter is evaluated inline as the argument, so a fresh bundle is still built for
        // each call.
        firebaseObj.logEvent("Acct_CamOFF", valuesWithDeviceModel)
    }

    fun settingsCameraEnable() {
        firebaseObj.logEvent("Acct_CamON", valuesWithDeviceModel)
    }

    fun settingsFunctional(allowed: Boolean) {
        // Both branches send the same payload. Only the event name records whether functional
        // consent was turned on or off.
        val bundle: Bundle
        if (allowed) {
            bundle = valuesWithUserId
            firebaseObj.logEvent("S_FunctionalOn", bundle)
        } else {
            bundle = valuesWithUserId
            firebaseObj.logEvent("S_FunctionalOff", bundle)
        }
    }

    fun sfClearFilter() {
        firebaseObj.logEvent("SF_Clearfilter", valuesWithDeviceModel)
    }

    /***************************** Station Finder Filter Allow Location Access Events **************************/
    /**
     * The below events will be sending device info and user id to analytics.
     *
     * @param allowed
     */
    fun sfLocationAccess(allowed: Boolean) {
        if (allowed) {
            // Each branch builds its own device bundle. Only the event name records the answer.
            val bundle = valuesWithDeviceModel
            firebaseObj.logEvent("SF_allowlocYES", bundle)
        } else {
            val bundle = valuesWithDeviceModel
            firebaseObj.logEvent("SF_allowlocNO", bundle)
        }
    }

    fun skipConfirmEmailScreen() {
        // Reg_emailskip, distinct from the Reg_emailskipskip sent by
        // confirmSkipEmailVerificationScreen(false).
        val add = valuesWithUserId
        firebaseObj.logEvent("Reg_emailskip", add)
    }

    fun skipLoyalty() {
        // Skipping loyalty verification. verifyLoyaltyLater and verifyLoyaltyContinue record the
        // other answers.
        val bundle = valuesWithUserId
        firebaseObj.logEvent("ADDL_verifyskip", bundle)
    }

    /*******************************************F_NowFuelSorry screen ****************************************/
    fun sorryScreen() {
        // The device fields are copied into a new bundle. The result equals using the getter
        // directly.
        val add = Bundle()
        add.putAll(valuesWithDeviceModel)
        firebaseObj.logEvent("F_NowFuelSorry", add)
    }

    fun startFuellingScreen() {
        val add = Bundle()
        add.putAll(valuesWithUserId)
        firebaseObj.logEvent("F_Startfuelnow", add)
    }

    fun stationFinderMenu() {
        val add = Bundle()
        add.putAll(valuesWithUserId)
        firebaseObj.logEvent("SF_dashboard", add)
    }

    /**
     * Tracks the tapped App Assistant fixed topic.
     *
     * @param appAssistantFixedTopicTapped
     */
    fun tapAppAssistantTopic(appAssistantFixedTopicTapped: String?) {
        // The topic text is stored as passed, null included.
        val bundle = valuesWithUserId
        bundle.putString("app_assistant_topic_selected", appAssistantFixedTopicTapped)
        firebaseObj.logEvent("AA_TopicTap", bundle)
    }

    fun tapQRCodeIcon() {
        firebaseObj.logEvent("GCO_SelPumpcamera", valuesWithDeviceModel)
    }

    fun tooLateOk() {
        // Acknowledging the too-late screen, with the same device payload as launchTooLate.
        val bundle = valuesWithDeviceModel
        firebaseObj.logEvent("F_Toolateok", bundle)
    }

    fun twitterSignIn() {
        // Timestamp only, like the other social sign-in events.
        val timeStampBundle = timeStampBundle
        firebaseObj.logEvent("NLID_twittlogin", timeStampBundle)
    }

    fun txnCompleteScreen() {
        // The transaction-complete screen and its done and details taps, the declined screen and
        // the VAT receipt each send user fields only.
        val add = Bundle()
        add.putAll(valuesWithUserId)
        firebaseObj.logEvent("F_TxnComplete", add)
    }

    fun txnDeclinedScreen() {
        val add = Bundle()
        add.putAll(valuesWithUserId)
        firebaseObj.logEvent("F_txndeclined", add)
    }

    fun txnDetailsBtnClicked() {
        val add = Bundle()
        add.putAll(valuesWithUserId)
        firebaseObj.logEvent("F_TxnCompDetails", add)
    }

    fun txnDoneBtnClicked() {
        val add = Bundle()
        add.putAll(valuesWithUserId)
        firebaseObj.logEvent("F_TxnComplDone", add)
    }

    /*************************************UCOM Error Analytics****************************************************/
    fun uCOMAuthErrorEvent(ucomCode: String?, masMessage: String?, masCode: String?) {
        // The parameters arrive as code, message and status, but logUCOMErrorEvent takes code,
        // status and message, so masCode and masMessage are passed in the order that puts them
        // into MAS_ERROR_CODE and MAS_ERROR_MESSAGE. A null code is skipped; an empty one reaches
        // the lookup and gets no name.
        var eventName: String? = null
        if (ucomCode != null) {
            eventName = getUCOMErrorEventName(ucomCode)
            if (!TextUtils.isEmpty(eventName)) {
                logUCOMErrorEvent(eventName, ucomCode, masCode, masMessage)
            }
        }
    }

    fun uCOMErrorEvent(mdata: JSONObject?) {
        // Reads uComstatusCode, message and statusCode from a server JSON object. Nothing happens
        // unless the object exists and has uComstatusCode. Absent message and statusCode stay
        // empty strings. For example {"uComstatusCode":"262602"} sends ERR_invalidfunds with empty
        // MAS fields.
        var ucomCode = ""
        var statusCode = ""
        var message = ""
        // The exception is held outside the try so that it is logged after the block. The lookup
        // below then runs either way.
        var e: JSONException? = null
        if ((mdata != null) && mdata.has("uComstatusCode")) {
            try {
                ucomCode = mdata.getString("uComstatusCode")
                message = if (mdata.has("message")) mdata.getString("message") else ""
                statusCode = if (mdata.has("statusCode")) mdata.getString("statusCode") else ""
            } catch (exception: JSONException) {
                e = exception
            }
            if (e != null) {
                AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e)
            }
            // If a read threw, fields read before it keep their values and the rest stay empty. An
            // event is still sent whenever ucomCode was read and maps to a name.
            val eventName = getUCOMErrorEventName(ucomCode)
            if (!TextUtils.isEmpty(eventName)) {
                logUCOMErrorEvent(eventName, ucomCode, statusCode, message)
            }
        }
    }

    fun userModelAlert() {
        // Station-finder pop-up for a user with no loyalty card, carrying the user fields.
        val bundle = Bundle()
        bundle.putAll(valuesWithUserId)
        firebaseObj.logEvent("SF_modnoloyalty", bundle)
    }

    fun validMobileNumber() {
        // Registration step before login, so timestamp only.
        val bundle = timeStampBundle
        firebaseObj.logEvent("Reg_mobileadd", bundle)
    }

    fun verifyLoyaltyContinue() {
        // ADDL_ verification answers (continue, later, now) each send the user payload.
        val add = valuesWithUserId
        firebaseObj.logEvent("ADDL_verifycont", add)
    }

    fun verifyLoyaltyLater() {
        val add = valuesWithUserId
        firebaseObj.logEvent("ADDL_verifylater", add)
    }

    fun verifyLoyaltyNow() {
        val add = valuesWithUserId
        firebaseObj.logEvent("ADDL_verifyNOW", add)
    }

    fun viewActivatedOffer() {
        // OFF_viewoffer sends the user fields, as activateOffer does.
        val add = Bundle()
        add.putAll(valuesWithUserId)
        firebaseObj.logEvent("OFF_viewoffer", add)
    }

    fun viewSavedStation() {
        // Station-finder saved list, with the user fields, like SF_savestation.
        val add = Bundle()
        add.putAll(valuesWithUserId)
        firebaseObj.logEvent("SF_viewsaved", add)
    }

    fun viewVATReceipt() {
        val bundle = Bundle()
        bundle.putAll(valuesWithUserId)
        firebaseObj.logEvent("F_TxnDetailsVAT", bundle)
    }

    fun yourPumpCancelTransaction() {
        // The F_ your-pump screen and its cancel event carry device fields. launchYourPumpScreen
        // sends the GCO_ screen event.
        val bundle = valuesWithDeviceModel
        firebaseObj.logEvent("F_Yourpumpcanceltxn", bundle)
    }

    fun yourPumpContinue(pumpNumber: String) {
        val bundle = valuesWithDeviceModel
        bundle.putString("pump_number", pumpNumber)
        firebaseObj.logEvent("GCO_Yourpumpcont", bundle)
    }

    fun yourPumpContinueBtn(pumpNumber: String) {
        // F_ counterpart of yourPumpContinue, with the same pump_number parameter.
        val bundle = valuesWithDeviceModel
        bundle.putString("pump_number", pumpNumber)
        firebaseObj.logEvent("F_Yourpumpcont", bundle)
    }

    fun yourPumpScreen() {
        // F_Yourpumpis, paired with launchYourPumpScreen's GCO_Yourpumpis for the guest flow.
        val bundle = valuesWithDeviceModel
        firebaseObj.logEvent("F_Yourpumpis", bundle)
    }

    /**
     * Holds the single instance. It is built when the class is first initialised, which the JVM
     * does once, so concurrent first calls to get() still see one tracker and one EventBus
     * registration.
     */
    companion object {
        private val sObj = AnalyticsTracker()

        /**
         * Get the AnalyticsTracker object.
         *
         * @return the shared instance
         */
        @JvmStatic
        fun get(): AnalyticsTracker {
            // The private constructor leaves this as the only way to reach the tracker, and every
            // caller shares the same Firebase handle.
            return this.sObj
        }
    }
}
