/*
 * Declares compile-time constants in one singleton object and nothing else: short text
 * identifiers, key names, fixed text values, six-digit code strings and a single Boolean flag. The
 * object has no methods or mutable state, so there is no call order to respect; other code reads
 * these values by name. Most values share a prefix followed by an underscore, such as ERR_, GCO_,
 * LID_, NLID_, Acct_, OFF_, SF_ or F_, so related identifiers sort together wherever they are
 * listed as text. Every value is case-sensitive text, so changing one letter's case produces a
 * different identifier for any code that compares or keys on it.
 */
package com.obrelia.mpl.analytics

/**
 * A Kotlin object has exactly one instance, and each const val here is inlined into the bytecode
 * of every caller at compile time. Editing a value therefore has no effect on already compiled
 * callers until they are rebuilt against the new value.
 */
object AnalyticsConstants {
    /**
     * The keys below mix naming styles: some values are lower camel case, some upper snake case
     * and some lower snake case. Lookups by key must match the exact spelling stored here.
     */
    const val EXCPTN_TAG = "Exception"
    /**
     * Differs from KEY_UCOM_STATUS_CODE further down ("statusCode" against "uComstatusCode"), so
     * the two keys never collide in a shared map.
     */
    const val STATUS_CODE = "statusCode"
    const val MESSAGE = "message"
    /**
     * Upper-case text, unlike most values here; a case-sensitive check against "guest" would not
     * match.
     */
    const val GUEST_USER = "GUEST"
    /**
     * Key values here are fully upper case ("USER_ID", "TIMESTAMP"), unlike the lower snake case
     * keys a few lines below.
     */
    const val PARAM_USER_ID = "USER_ID"
    const val PARAM_TIMESTAMP = "TIMESTAMP"
    const val ANALYTICS_ON = "S_AnalyticsOn"
    const val STATION_NAME = "Station"
    const val REDEEMED_OPTION = "redeemed_option"
    const val PUMP_NUMBER = "pump_number"
    /**
     * The explicit String type is the same type Kotlin infers for the untyped constants. Note the
     * mixed case in "app_Id" against the all-lower "app_version".
     */
    const val APP_ID:String="app_Id"
    const val APP_VERSION:String="app_version"
    const val DEVICE_MODEL:String="device_model"
    const val DEVICE_ID:String="device_id"
    const val DEVICE_TYPE:String="device_type"
    /**
     * Kept distinct from STATUS_CODE by the "uCom" prefix, so both values can sit side by side in
     * one set of parameters.
     */
    const val KEY_UCOM_STATUS_CODE = "uComstatusCode"
    const val SAVE_FOR_NEXT_TIME = "save_for_next_time"
    const val REDEEM_CLOSE = "F_Redeemclose"
    /**
     * A single-character value, so a comparison with equals is case-sensitive: "p" does not match
     * it.
     */
    const val PAYMENT_TYPE_PAYPAL_CASE = "P"
    /**
     * Same allowloc suffix as F_allowlocYES/NO and SF_allowlocYES/NO further down. Only the prefix
     * distinguishes the three pairs.
     */
    const val GCO_ALLOW_LOCATION_NO = "GCO_allowlocNO"
    const val GCO_ALLOW_LOCATION_YES = "GCO_allowlocYES"
    const val EVENT_NO_PUMP = "F_Pumpnone"
    const val GCO_YOUR_PUMP_CONTINUE = "GCO_Yourpumpcont"
    const val GCO_PUMP_SELECT_QR = "GCO_PumpselQR"
    /**
     * Its value uses the E_ prefix, which it shares only with LOYALTY_QR_SCAN ("E_LoyaltyQR").
     */
    const val ESSO_EXTRA_SCREEN = "E_LLID"
    const val EVENT_F_VIEW_SAVE_STATION = "SF_viewsaved"
    const val EVENT_F_STATION_FINDER = "SF_dashboard"
    const val EVENT_LOYALTY_HISTORY = "H_LoyaltyHistory"
    const val EVENT_F_START_FUEL_NOW = "F_Startfuelnow"
    const val EVENT_F_CANCEL_START_FUEL_NOW = "F_Cncl_StartFuelNow"
    const val CONFIRM_PAYMENT_GPAY = "F_GPay"
    /**
     * From here to the 3DS entries, most values carry the ERR_ prefix. The exception is
     * EVENT_UCOM_ERR_PAY_NOT_SUPPORTED, whose value "uComERRPayNotSupported" has no underscore, so
     * a prefix filter on "ERR_" would not include it.
     */
    const val EVENT_UCOM_ERROR_TXN_PENDING_TIMEOUT = "ERR_txncompletd"
    const val EVENT_UCOM_ERR_TXN_IN_PROGRESS = "ERR_txninflight"
    const val EVENT_UCOM_ERROR_TXN_CANCELLED = "ERR_alrcanceled"
    const val EVENT_UCOM_ERR_PAY_NOT_SUPPORTED = "uComERRPayNotSupported"
    const val EVENT_UCOM_ERR_MISSING_SITEID = "ERR_SiteQR_offline"
    const val EVENT_UCOM_ERROR_POS_NOT_RESPONDING = "ERR_pumpnoresp"
    const val EVENT_UCOM_ERR_RE_CANCEL = "ERR_cancelling"
    const val EVENT_UCOM_ERROR_PUMP_BUSY = "ERR_pumpinuse"
    const val EVENT_UCOM_ERR_OFFER_EXPRIED = "ERR_expiredoff"
    const val EVENT_UCOM_ERR_PARALLEL_TXN = "ERR_paralleltxn"
    const val EVENT_UCOM_ERR_SITE_NOT_ON_BOARDED = "ERR_nostoreID"
    const val EVENT_F_USER_MODEL = "SF_modnoloyalty"
    const val EVENT_UCOM_ERR_AUTH_NOT_FOUND = "ERR_authnotfound"
    const val EVENT_UCOM_ERR_MOB_AUTH_IN_PROGRESS = "ERR_mobileauth"
    const val EVENT_UCOM_ERR_PUMP_NO_INVALID = "ERR_invalidpump"
    const val EVENT_UCOM_ERR_PUMP_IN_USE = "ERR_pumpstarted"
    /**
     * Differs from EVENT_UCOM_ERR_POS_TIMEOUT only in its last character ("ERR_POStimeout7"
     * against "ERR_POStimeout3"). A prefix match on "ERR_POStimeout" would therefore catch both.
     */
    const val EVENT_UCOM_ERR_REQ_TIMEUT = "ERR_POStimeout7"
    const val EVENT_UCOM_ERR_POS_TIMEOUT = "ERR_POStimeout3"
    const val EVENT_UCOM_ERR_NO_LOCATION_FOUND = "ERR_missingsite"
    const val EVENT_UCOM_ERR_FUND_SRC_INVALID = "ERR_invalidfunds"
    const val EVENT_UCOM_ERR_INAVLID_REQ_FORMAT = "ERR_invalidtype"
    const val EVENT_UCOM_ERR_NO_ACCOUNT_FOUND = "ERR_noaccount"
    const val EVENT_UCOM_ERR_NO_WALLET_FOUND = "ERR_nowallet"
    const val EVENT_UCOM_ERR_LOYALTY_ACCOUNT_AUTH_FAIL = "ERR_loyaltyfail"
    const val EVENT_UCOM_ERR_CARD_INFO_MISMATCH = "ERR_cardinfofail"
    const val EVENT_UCOM_ERR_ACCOUNT_BLOCKED = "ERR_fraudblock"
    const val EVENT_UCOM_ERR_ACCOUNT_DEACTIVATED = "ERR_acctdeactive"
    const val EVENT_UCOM_ERR_CARD_ALREADY_ENROLLED = "ERR_cardsharing"
    const val EVENT_UCOM_ERR_CARD_AUTH_FAIL = "ERR_datamismatch"
    const val EVENT_UCOM_ERR_CARD_DETAILS_EXP = "ERR_issuerdata"
    const val EVENT_UCOM_ERR_CARD_NOT_SUPPORTED = "ERR_cardnotsupp"
    const val EVENT_UCOM_ERR_PAY_AUTH_ERROR = "ERR_issuernetw"
    const val EVENT_UCOM_ERROR_PUMP_OFFLINE = "ERR_pumpoffline"
    const val EVENT_UCOM_ERR_ACC_IN_ACTIVE = "ERR_deletedcard"
    const val EVENT_UCOM_ERR_DUPLICATE_CARD = "ERR_dupecard"
    const val EVENT_UCOM_ERR_LOYALTY_FAILED = "ERR_loyaltyfail"
    const val EVENT_UCOM_ERR_INVALID_GLOBAL_TXN_ID = "ERR_invglobalID"
    const val EVENT_UCOM_ERR_INVALID_REQ = "ERR_invalidpay"
    const val EVENT_UCOM_ERROR_3DS_DECLINED = "ERR_3DSfail"
    const val EVENT_UCOM_ERROR_3DS_TIMEOUT_NETWORK = "ERR_3DSnoauth"
    const val EVENT_F_PUMP_SELECTION = "F_pumpselection"
    /**
     * The MS_ prefix is shared only by these two values; "Maintanance" is spelled the same way in
     * both the name and the value.
     */
    const val EVENT_FORCE_UPGRADE = "MS_Forced_Upgrade"
    const val EVENT_APP_MAINTANANCE = "MS_App_Maintanance"
    const val EVENT_ERR_DUPLICATE_CARD = "ERR_dupecard"
    const val EVENT_ERR_CARD_EDIT_FAIL = "ERR_cardeditfail"
    const val EVENT_ERROR_WAF_BLOCKED = "ERR_WAFblock"
    /**
     * Three default-payment identifiers follow, all built on the base "Acct_defaultpay" with an
     * optional suffix (Ideal, Ban). A startsWith check on the base would match all three.
     */
    const val EVENT_ACC_DEFAULT_PAY = "Acct_defaultpay"
    const val EVENT_ACC_IDEAL_DEFAULT_PAY = "Acct_defaultpayIdeal"
    const val EVENT_ACC_BANCONTACT_DEFAULT_PAY = "Acct_defaultpayBan"
    const val EVENT_ERR_ALREADY_REG = "ERR_alreadyreg"
    const val EVENT_ERR_GENERIC_FAIL = "ERR_genericfail"
    const val EVENT_F_NOW_FUELING_SORRY = "F_NowFuelSorry"
    const val EVENT_F_NOW_FUELING = "F_Nowfuelling"
    /**
     * The F_Now prefix groups this with the other two now-fuelling values directly above.
     */
    const val EVENT_F_NOW_FUELING_TIMER = "F_Now1sttimer"
    const val EVENT_F_PUMP_SELEC_CONTINUE = "F_Pumpselcont"
    const val EVENT_F_CONFIRM_PAYMENT = "F_confpayment"
    const val EVENT_F_CONFIRM_BACK_BUTTON = "F_confpaymentBack"
    const val EVENT_F_YOUR_PUMP_CONTINUE = "F_Yourpumpcont"
    const val EVENT_F_YOUR_PUMP_SCREEN = "F_Yourpumpis"
    const val EVENT_F_PUMP_SELEC_QR = "F_PumpselQR"
    /**
     * Shares its "SelectPump" wording with no F_ value; the F_ pump selection value is
     * "F_pumpselection" with a lower-case p.
     */
    const val EVENT_GCO_SELECT_PUMP = "GCO_SelectPump"

    // app assistant events
    const val EVENT_APP_ASSISTANT_OPEN_APP = "AA_OpenAA"
    const val EVENT_APP_ASSISTANT_TOPIC_TAP = "AA_TopicTap"
    const val EVENT_APP_ASSISTANT_SEARCH_FAQ = "AA_SearchFAQ"

    //API response
    const val API_CALLED = "api_called"

    /**
     * Belongs with the cancel-transaction values grouped further down, which use the same
     * "canceltxn" suffix after different screen prefixes.
     */
    const val SCAN_QR_CANCEL_TRANSACTION = "F_ScanQRcanceltxn"

    /**
     * The key comes first, followed by the card-type values it can hold. Each value equals its
     * constant name, all upper case.
     */
    const val CARD_TYPE="Card_Type"
    const val VISA="VISA"
    const val MASTERCARD="MASTERCARD"
    const val IDEAL="IDEAL"
    const val BANCONTACT="BANCONTACT"
    const val AMEX="AMEX"
    /**
     * The profile-percentage values are strings, not numbers, in steps of ten from "30" to "100".
     * Comparing them as text sorts "100" before "30", because '1' precedes '3'. Convert with
     * toInt() before doing any range checks.
     */
    const val PROFILE_COMPLETE_30_PERCENT = "30"
    const val PROFILE_COMPLETE_40_PERCENT = "40"
    const val PROFILE_COMPLETE_50_PERCENT = "50"
    const val PROFILE_COMPLETE_60_PERCENT = "60"
    const val PROFILE_COMPLETE_70_PERCENT = "70"
    const val PROFILE_COMPLETE_80_PERCENT = "80"
    const val PROFILE_COMPLETE_90_PERCENT = "90"
    const val PROFILE_COMPLETE_100_PERCENT = "100"

    /**
     * The value "F_Pleasewait" is the F_ twin of GCO_PLEASE_WAIT ("GCO_Pleasewait") further down.
     */
    const val EVENT_F_PAYMENT_AUTHORIZE= "F_Pleasewait"

    /**
     * The value repeats the constant's name exactly, like MFA_VALUE_KEY's sibling keys
     * MAS_ERROR_CODE and UCOM_ERROR_CODE.
     */
    const val MWISE_ACCOUNT_ID = "MWISE_ACCOUNT_ID"

    /**
     * A lower snake case key, unlike the AA_ event values it sits near.
     */
    const val APP_ASSISTANT_TOPIC_SELECTED = "app_assistant_topic_selected"


    // CONSTANTS FOR MPL EVENTS
    //Dashboard module
    const val EVENT_F_LOC_ANIMATION = "F_loc_Animation"
    /**
     * Its value uses the F_ prefix, although it sits under the dashboard heading;
     * GCO_LOCATION_ANIMATION further down is the same identifier under the GCO_ prefix.
     */
    const val EVENT_F_ALLOW_LOC_YES = "F_allowlocYES"
    const val EVENT_F_ALLOW_LOC_NO = "F_allowlocNO"
    const val EVENT_F_TRANSACTION_DONE = "F_TxnComplDone"
    const val EVENT_LID_WELCOM = "LID_welcom"
    /**
     * The S_ prefix is shared with ANALYTICS_ON ("S_AnalyticsOn"); these two are the On/Off pair
     * for the functional setting.
     */
    const val EVENT_S_FUNCTIONAL_ON = "S_FunctionalOn"
    const val EVENT_S_FUNCTIONAL_OFF = "S_FunctionalOff"
    const val EVENT_LID_EMAIL_PREF = "LID_emailpref"
    const val EVENT_LID_EMAIL_NONE = "LID_emailnone"
    const val EVENT_LID_EMAIL_OFFERS = "LID_emailoffers"
    const val EVENT_LID_GPS_ON = "LID_GPS_on"
    /**
     * Close to EVENT_LID_COMPLETE_PROFILE on the next line in wording, but the values differ
     * ("LID_profcomplete" against "LID_compl_prof"), so the two never match each other.
     */
    const val EVENT_LID_PROFILE_COMPLETE = "LID_profcomplete"
    const val EVENT_LID_COMPLETE_PROFILE = "LID_compl_prof"
    const val EVENT_LID_SET_DEF_PAY = "LID_setdefpay"
    const val EVENT_LID_OPEN_INBOX = "LID_openinbox"
    const val EVENT_LID_ADD_LOYALTY = "LID_addloyalty"
    const val EVENT_LID_OFFER_THUMBNAIL = "LID_offthumbnail"
    const val EVENT_LID_ADD_PAYMENT = "LID_addpayment"
    const val EVENT_LID_START_PAY = "LID_start_pay"
    const val EVENT_LID_START_FUEL = "LID_Startfuel"
    const val EVENT_LID_START_EMAIL = "LID_Start_email"
    /**
     * The LID_prof values below share one prefix followed by the item name. A
     * startsWith("LID_prof") check also matches "LID_profcomplete" above.
     */
    const val EVENT_LID_PROF_ADD_LOY = "LID_profaddloy"
    const val EVENT_LID_PROF_EMAIL = "LID_profemail"
    const val EVENT_LID_PROF_LOCATION = "LID_profLocation"
    const val EVENT_LID_PROF_PAYMENT = "LID_profpayment"

    //Live data - F_Pumpselcont
    const val SELECT_PUMP_CANCEL_TRANSACTION = "F_Selpumpcanceltxn"
    /**
     * The F_ values in this group have GCO_ counterparts further down with the same suffix, for
     * example "F_SelPumpcamera" and "GCO_SelPumpcamera".
     */
    const val SELECT_PUMP_CAMERA = "F_SelPumpcamera"
    const val SCAN_QR_CODE_CAMERA = "F_ScanQRcamera"
    const val SCAN_QR_CODE_CAMERA_CANCEL = "F_Cameracancel"
    const val SCAN_QR_CODE_BTN = "F_ScanQRcodebutton"

    //Live data - F_Yourpumpcont
    const val YOUR_PUMP_CANCEL_TRANSACTION = "F_Yourpumpcanceltxn"
    /**
     * Each cancel value in this section follows the pattern F_ plus screen plus "canceltxn",
     * except where the screen segment is written in another case ("Confpayment").
     */
    const val MFA_CANCEL_TRANSACTION = "F_MFAcanceltxn"
    const val CON_PAYMENT_CANCEL_TRANSACTION = "F_Confpaymentcanceltxn"

    //Live data - 1 step away
    const val ONE_STEP_AWAY_CONTINUE = "F_1stepcont"
    const val ONE_STEP_AWAY_CANCEL = "F_1stepcancel"
    const val ONE_STEP_AWAY = "F_1step"

    //Registration module
    const val EVENT_REGISTER_PROFILE_30 = "LID_30"
    /**
     * Each value is "LID_" followed by the matching PROFILE_COMPLETE text above. For example,
     * "LID_" + PROFILE_COMPLETE_70_PERCENT gives "LID_70", which equals EVENT_REGISTER_PROFILE_70,
     * so both forms compare equal.
     */
    const val EVENT_REGISTER_PROFILE_40 = "LID_40"
    const val EVENT_REGISTER_PROFILE_50 = "LID_50"
    const val EVENT_REGISTER_PROFILE_60 = "LID_60"
    const val EVENT_REGISTER_PROFILE_70 = "LID_70"
    const val EVENT_REGISTER_PROFILE_80 = "LID_80"
    const val EVENT_REGISTER_PROFILE_90 = "LID_90"
    const val EVENT_REGISTER_PROFILE_100 = "LID_100"

    const val EVENT_NLID_APPLE_LOGIN = "NLID_applelogin"

    /**
     * The Reg_email values share a base; "Reg_emailskip" is a prefix of "Reg_emailskipskip", so a
     * startsWith check cannot tell them apart, while equals can.
     */
    const val EVENT_REG_EMAIL_VERIFY = "Reg_email_verify"
    const val EVENT_REG_EMAIL_INBOX = "Reg_email_inbox"
    const val EVENT_REG_EMAIL_SKIP_SKIP = "Reg_emailskipskip"
    const val EVENT_REG_EMAIL_SKIP = "Reg_emailskip"

    //Confirm MFA
    const val EVENT_MFA = "F_MFA"
    /**
     * Two key values follow in mixed case ("MyOrders", "Screen_Name"), followed by pay-with values
     * that use the F_Pay prefix.
     */
    const val MY_ORDERS = "MyOrders"
    const val SCREEN_NAME = "Screen_Name"
    /**
     * The payment-method part after F_Pay uses its own casing ("iDeal", "Amex"), which is not the
     * same as the card-type values such as "IDEAL" and "AMEX" above.
     */
    const val EVENT_F_PAY_WITH_PAYPAL = "F_PayPayPal"
    const val EVENT_F_PAY_WITH_MASTER = "F_PayMaster"
    const val EVENT_F_PAY_WITH_VISA = "F_PayVisa"
    const val EVENT_F_PAY_WITH_IDEAL = "F_PayiDeal"
    const val EVENT_F_PAY_WITH_BANCONTACT = "F_PayBancontact"
    const val EVENT_F_PAY_WITH_AMEX = "F_PayAmex"
    const val EMPTY_STRING = ""
    /**
     * This is the four-character text "null", not Kotlin's null. A string template applied to a
     * null reference, such as "$x", produces exactly this text, so equals(NULL) detects a null
     * that has already been turned into text.
     */
    const val NULL = "null"
    const val EVENT_ACC_LOGOUT = "Acct_logout"
    const val EVENT_ACC_DELETE_ACCOUNT = "Acct_del_account"
    /**
     * Opt-in and opt-out use the same base "Acct_mktgopt" with IN and OUT in upper case.
     */
    const val EVENT_ACC_MKTG_OPTION = "Acct_mktgoptIN"
    const val EVENT_ACC_SKIP_MKTG_OPTION = "Acct_mktgoptOUT"
    const val EVENT_ACC_ADD_CARD_DONE = "Acct_addcarddone"
    const val EVENT_ACC_ADD_CARD = "Acct_addcard"
    const val EVENT_ACC_DELETE_CARD = "Acct_delcard"
    const val EVENT_ACC_ADD_BANCONTACT = "Acct_AddBancontact"
    const val EVENT_ACC_ADD_IDEAL = "Acct_AddiDeal"
    /**
     * The Acct_, Hist_ and OFF_ dashboard values differ only in prefix and casing ("dashboard"
     * against "dashloyalty").
     */
    const val EVENT_ACC_DASHBOARD = "Acct_dashboard"
    const val EVENT_HIST_DASHBOARD = "Hist_dashboard"
    const val EVENT_HIST_LOYALTY = "Hist_loyalty"
    const val EVENT_ACC_ADD_LOYALTY = "Acct_addloyalty"
    const val EVENT_ACC_DELETE_LOYALTY = "Acct_delloyalty"
    /**
     * The OFF_ values from here on differ from one another only after the prefix.
     */
    const val EVENT_OFF_DASHBOARD_LOYALTY = "OFF_dashloyalty"
    const val EVENT_OFF_DASHBOARD_VERIFY = "OFF_dashNnotver"
    const val EVENT_OFF_NO_LOYALTY_DASHBOARD = "OFF_dashnoloyalty"
    const val EVENT_OFF_ACTIVATE_OFFER = "OFF_loadactivate"
    const val EVENT_OFF_VIEW_ACTIVATED_OFFER = "OFF_viewoffer"
    const val EVENT_OFF_FIND_OUT_MORE = "OFF_findoutmore"
    const val EVENT_OFF_MORE_ABOUT_LOYALTY = "OFF_moreabLoyal"
    const val EVENT_OFF_ADD_LOYALTY = "OFF_addloyalty"
    const val EVENT_OFF_COMPLETED_FUELING = "OFF_8fuelings"
    const val EVENT_OFF_CONGRATS = "OFF_congrats"
    const val EVENT_OFF_DIGITAL_CARD = "OFF_digitalcard"
    const val EVENT_OFF_LOYALTY_CONSENT = "OFF_Germoffacc"
    /**
     * The NLID_ login values all end in "login", which lets a suffix check group them.
     * EVENT_NLID_APPLE_LOGIN above follows the same pattern.
     */
    const val EVENT_NLID_FB_LOGIN = "NLID_fblogin"
    const val EVENT_NLID_TWITTER_LOGIN = "NLID_twittlogin"
    const val EVENT_NLID_EMAIL_LOGIN = "NLID_emaillogin"
    const val EVENT_NLID_LINKEDIN_LOGIN = "NLID_linkdlogin"
    const val EVENT_NLID_GCO_GUEST = "NLID_GCO_Guest"
    const val EVENT_REG_NLID_REG = "Reg_NLID_reg"
    /**
     * The H_ values share a prefix with EVENT_LOYALTY_HISTORY ("H_LoyaltyHistory") near the top.
     * "H_call_CC" is a prefix of "H_call_CC_call".
     */
    const val EVENT_H_MAIN_SCREEN = "H_main_screen"
    const val EVENT_H_CALL = "H_call_CC"
    const val EVENT_H_EMAIL = "H_email"
    const val EVENT_H_CALL_CC_CALL = "H_call_CC_call"
    /**
     * M_GDPR values sit under the M_ prefix, while the GDPR_ values a few lines down carry no
     * screen prefix, so the two sets never share a value.
     */
    const val EVENT_M_PRODUCT_INFO = "M_ProdInfo"
    const val EVENT_M_GDPR_AP = "M_GDPR_AP_Only"
    const val EVENT_M_GDPR_ACCEPT = "M_GDPR_Accept"
    const val EVENT_H_FAQS = "H_FAQs"
    const val EVENT_H_FEEDBACK = "H_Feedback"
    const val EVENT_H_TUTORIAL = "H_tutorial"
    const val EVENT_H_YOUTUBE = "H_YouTube"
    const val EVENT_ACC_LOCATION_OFF = "Acct_LocOFF"
    const val EVENT_ACC_ADD_PAYPAL = "Acct_addpaypal"
    const val EVENT_ACC_EDIT_MOBILE = "Acct_edit_mobile"
    /**
     * The On/Off pairs here end in upper-case "ON" and "OFF", unlike the S_ pair, which uses "On"
     * and "Off".
     */
    const val EVENT_ACC_BIO_METRIC_OFF = "Acct_bio_OFF"
    const val EVENT_ACC_BIO_METRIC_ON = "Acct_bio_ON"
    const val EVENT_ACC_LOCATION_ON = "Acct_LocON"
    const val EVENT_ACC_PUSH_NOTIFICATION_ON = "Acct_Push_ON"
    const val EVENT_ACC_PUSH_NOTIFICATION_OFF = "Acct_Push_OFF"
    const val EVENT_GDPR_BOTH = "GDPR_Both_On"
    const val EVENT_GDPR_APP = "GDPR_AP_Only"
    const val EVENT_GDPR_ACCEPT_ALL = "GDPR_AcceptAll"
    const val EVENT_REG_MOBILE_ADD = "Reg_mobileadd"
    const val EVENT_REG_MKTG_NO = "Reg_mktg_no"
    const val EVENT_REG_MKTG_YES = "Reg_mktg_yes"
    /**
     * The value's own prefix is MFA_, which differs from the F_MFA and GCO_MFA identifiers used
     * elsewhere.
     */
    const val EVENT_MFA_SET_MAX_DONE = "MFA_setmaxdone"
    const val EVENT_ALL_REWARDS_BTN = "Extras_AllRewards"
    const val EVENT_ACC_DELETE_PAYPAL = "Acct_delPayPal"
    const val MANAGE_CARD_BTN = "Acct_Managecards"
    /**
     * The value starts with "Acc_" rather than the "Acct_" used by the other account values, so an
     * "Acct_" prefix filter skips these two.
     */
    const val GPAY_PAYMENT_METHOD_ADDED = "Acc_AddGPay"
    const val GPAY_PAYMENT_METHOD_UNLINK = "Acc_UnlinkPopGpayYes"
    /**
     * The ADDL_ values are split across this block and the one below. They share the prefix, so
     * they can be grouped by it regardless of where they are declared.
     */
    const val EVENT_ADDL_VERIFIED="ADDL_verified"
    const val EVENT_ADDL_COMPLETE="ADDL_complete"
    const val EVENT_F_LOYALTY_USER_MODEL_VERIFY="SF_modloyverif"
    const val EVENT_F_LOYALTY_VIEW_MODEL_DETAILS="SF_modviewdetail"
    const val EVENT_F_GUEST_MODEL="SF_modnotlogged"
    const val EVENT_F_LOYALTY_MODEL_NOT_VERIFY="SF_modloynotver"
    const val EVENT_F_APPLY_FILTERS="SF_applyfilters"
    /**
     * "SF_allowlocYES" and "SF_allowlocNO" complete the third allowloc pair alongside the F_ and
     * GCO_ ones.
     */
    const val SF_ALLOW_YES = "SF_allowlocYES"
    const val SF_ALLOW_NO = "SF_allowlocNO"
    const val SF_CLEAR_FILTER = "SF_Clearfilter"
    const val EVENT_F_SAVE_STATION="SF_savestation"
    const val EVENT_F_UN_SAVE_STATION="SF_unsave"
    const val EVENT_F_GET_DIRECTIONS="SF_getdirections"
    /**
     * The ADD_ values differ from the ADDL_ values by one letter, and "ADD_" is itself a prefix of
     * "ADDL_"... only as far as "ADD", since the next character is an underscore in one and "L" in
     * the other.
     */
    const val EVENT_ADD_CARD = "ADD_Card"
    const val EVENT_ADD_CARD_DONE = "ADD_Card_done"
    const val EVENT_ADD_PAYPAL = "ADD_PayPal"
    const val EVENT_ADDL_ADD_LOYALTY="ADDL_addloyalty"
    const val EVENT_ADDL_LOYALTY_SIGNUP="ADDL_loysignup"
    const val EVENT_ADDL_VERIFY_NOW="ADDL_verifyNOW"
    const val EVENT_ADDL_VERIFY_LATER="ADDL_verifylater"
    const val EVENT_ADDL_VERIFY_SKIP="ADDL_verifyskip"
    const val EVENT_ADDL_VERIFY_COUNT="ADDL_verifycont"
    /**
     * The F_ScanQRcode value is a prefix of "F_ScanQRcodebutton" and "F_ScanQRcodeBack", so only
     * equals distinguishes the three.
     */
    const val EVENT_F_SCAN_QR_CODE="F_ScanQRcode"
    const val EVENT_F_PUMP_BACK_BUTTON="F_pumpselectBack"
    const val EVENT_F_PUMP_BACK_BUTTON_SCAN_QR="F_ScanQRcodeBack"
    /**
     * "F_TxnComplete" is not a prefix of "F_TxnCompDetails" or "F_TxnComplDone", because each
     * abbreviates "complete" differently.
     */
    const val EVENT_F_TRANSACTION_COMPLETE = "F_TxnComplete"
    const val EVENT_F_TRANSACTION_COMPLETE_DETAILS = "F_TxnCompDetails"
    const val EVENT_F_TRANSACTION_DECLINED = "F_txndeclined"
    const val EVENT_F_FUELING_3DS_PROMPT="F_Plswait_3DS"
    const val LOYALTY_QR_SCAN = "E_LoyaltyQR"
    const val EVENT_ADD_3DSONB_PROMPT = "ADD_3DSonbprompt"
    const val EVENT_M_TELL_A_FRIEND = "M_TAFriend"
    const val EVENT_M_DASHBOARD = "M_dashboard"
    const val EVENT_F_TRANSACTION_DETAILS_VAT = "F_TxnDetailsVAT"
    const val EVENT_F_CHANGE_PAYMENT = "F_ChangePayment"
    const val EVENT_F_CHANGE_PUMP = "F_ChangePump"
    /**
     * The F_Change values share one prefix followed by the item being changed.
     */
    const val EVENT_F_CHANGE_MFA = "F_ChangeMFA"
    const val EVENT_F_CHANGE_REWARDS = "F_ChangeRewards"
    const val EVENT_F_CONFIRM_MFA = "F_ConfirmMFA"
    const val EVENT_F_MFA_BACK_BUTTON = "F_ConfirmMFABack"
    const val EVENT_F_MFA_SAVED_NEXT_TIME = "F_MFASaved"
    const val EVENT_F_IN_APP_RATING = "F_AppRevAndroid"
    /**
     * The yes/no pair uses upper-case suffixes "Yes" and "NO" that differ in casing from each
     * other.
     */
    const val EVENT_F_REDEEM_OPTED = "F_RedeemoptionYes"
    const val EVENT_F_NOT_REDEEM_OPTED = "F_RedeemoptionNO"
    /**
     * The three pop-up values share the base "F_Medalliapop_" and differ only in their final word.
     */
    const val EVENT_MEDALLIA_FEEDBACK = "F_Medalliapop_Feedback"
    const val EVENT_MEDALLIA_MAY_LATER = "F_Medalliapop_MayLater"
    const val EVENT_MEDALLIA_NO_THANKS = "F_Medalliapop_NoThanks"

    /**
     * "F_Toolate" is a prefix of "F_Toolateok".
     */
    const val TOO_LATE_SCREEN = "F_Toolate"
    const val TOO_LATE_OK = "F_Toolateok"

    /**
     * These are the GCO_ counterparts of the F_ camera and QR values above, with the same
     * suffixes.
     */
    const val GCO_SELECT_PUMP_CAMERA = "GCO_SelPumpcamera"
    const val GCO_SCAN_QR_CAMERA = "GCO_ScanQRcamera"
    const val GCO_SCAN_QR_CAMERA_CANCEL = "GCO_Cameracancel"
    const val GCO_SCAN_QR_CODE = "GCO_ScanQRcodebutton"
    const val GCO_PUMP_SELECT_CONTINUE = "GCO_Pumpselcont"
    /**
     * The receipt-skip pair ends in lower-case "yes" and "no", unlike the upper-case YES/NO used
     * by the allowloc pairs.
     */
    const val EVENT_GCO_SENDER_RECEIPT = "GCO_sendreceipt"
    const val EVENT_GCO_MKTG_SEND = "GCO_mktg_send"
    const val EVENT_GCO_NO_MKTG_SEND = "GCO_nomktg_send"
    const val EVENT_GCO_RECEIPT_SKIP_YES = "GCO_recptskipyes"
    const val EVENT_GCO_RECEIPT_SKIP_NO = "GCO_recptskipno"
    const val GDPR_REJECT_ALL = "GDPR_RejecttAll"
    const val GDPR_FUNCTION_ENABLE = "GDPR_Fun_Only"
    const val GCO_SCAN_QR_CODE_SCREEN = "GCO_ScanQRcode"
    /**
     * The GCO_ thank-you values use three different spellings of the base ("thanku", "thku_",
     * "thankulater"), so no single prefix beyond "GCO_th" groups all four.
     */
    const val EVENT_GCO_THANK_YOU = "GCO_thanku"
    const val EVENT_GCO_THANK_YOU_REG_NOW = "GCO_thku_regnow"
    const val EVENT_GCO_THANK_YOU_CLOSE = "GCO_thku_close"
    const val EVENT_GCO_THANK_YOU_LATER = "GCO_thankulater"
    const val EVENT_GCO_CONFIRM_MFA = "GCO_ConfirmMFA"
    const val GCO_YOUR_PUMP = "GCO_Yourpumpis"
    const val REDEEM_NOT_DISPLAY = "F_Redeemnotdisplayed"
    const val SETTINGS_CAMERA_ENABLE = "Acct_CamON"
    const val SETTINGS_CAMERA_DISABLE = "Acct_CamOFF"

    /**
     * These key values are upper snake case, matching their constant names character for
     * character.
     */
    const val MFA_VALUE_KEY = "MFA_VALUE"
    const val MAS_ERROR_CODE = "MAS_ERROR_CODE"
    const val MAS_ERROR_MESSAGE = "MAS_ERROR_MESSAGE"

    const val UCOM_ERROR_CODE = "UCOM_ERROR_CODE"

    /**
     * These are the GCO_ forms of the F_ please-wait, pump-selection and location-animation
     * values, spelled with the same casing after the prefix.
     */
    const val GCO_PLEASE_WAIT = "GCO_Pleasewait"
    const val GCO_PUMP_SELECTION = "GCO_pumpselection"
    const val GCO_LOCATION_ANIMATION = "GCO_loc_Animation"

    const val GCO_MFA = "GCO_MFA"

    /**
     * The LID_ and NLID_ values differ only in the leading "N"; "LID_BrdCstBnrOK" is contained
     * inside "NLID_BrdCstBnrOK" but is not a prefix of it.
     */
    const val LID_BANNER_OK_BUTTON = "LID_BrdCstBnrOK"
    const val NLID_BANNER_OK_BUTTON = "NLID_BrdCstBnrOK"

    /**
     * Codes are kept as six-digit strings. An integer code must be converted before comparison;
     * for example, 260216.toString() equals UCOM_ERR_CODE_260216. The trailing semicolons are
     * optional in Kotlin.
     */
    const val  UCOM_ERR_CODE_269906="269906";

    /**
     * The declaration order is not numeric and has no effect, because each code is read by its
     * constant name. A new code can go anywhere in this block.
     */
    const val  UCOM_ERR_CODE_280004="280004";
    const val  UCOM_ERR_CODE_260216="260216";
    const val  UCOM_ERR_CODE_260309="260309";
    const val  UCOM_ERR_CODE_260202="260202";
    const val  UCOM_ERR_CODE_260204="260204";
    const val  UCOM_ERR_CODE_260205="260205";
    const val  UCOM_ERR_CODE_260209="260209";
    const val  UCOM_ERR_CODE_280003="280003";
    const val  UCOM_ERR_CODE_260231="260231";
    const val  UCOM_ERR_CODE_269702="269702";
    const val  UCOM_ERR_CODE_260207="260207";
    const val  UCOM_ERR_CODE_260203="260203";
    const val  UCOM_ERR_CODE_262602="262602";
    const val  UCOM_ERR_CODE_274001="274001";
    const val  UCOM_ERR_CODE_260225="260225";
    const val  UCOM_ERR_CODE_272707="272707";
    const val  UCOM_ERR_CODE_269701="269701";
    const val  UCOM_ERR_CODE_262603="262603";
    const val  UCOM_ERR_CODE_262601="262601";
    const val  UCOM_ERR_CODE_269802="269802";
    const val  UCOM_ERR_CODE_279908="279908";
    const val  UCOM_ERR_CODE_269902="269902";
    const val  UCOM_ERR_CODE_274002="274002";
    const val  UCOM_ERR_CODE_269904="269904";
    const val  UCOM_ERR_CODE_279909="279909";
    const val  UCOM_ERR_CODE_269905="269905";
    const val  UCOM_ERR_CODE_279910="279910";
    const val  UCOM_ERR_CODE_279905="279905";
    const val  UCOM_ERR_CODE_260219="260219";
    const val  UCOM_ERR_CODE_260218="260218";
    const val  UCOM_ERR_CODE_279904="279904";
    const val  UCOM_ERR_CODE_260316="260316";
    const val  UCOM_ERR_CODE_260315="260315";
    const val  UCOM_ERR_CODE_260312="260312";
    const val  UCOM_ERR_CODE_279907="279907";
    const val  UCOM_ERR_CODE_260206="260206";
    const val  UCOM_ERR_CODE_269801="269801";
    const val  UCOM_ERR_CODE_260318="260318";

    /**
     * This key is written as words joined by underscores with an "_Event" suffix, unlike the short
     * prefixed values above.
     */
    const val EVENT_INVALID_CONSUMER_ID  = "Invalid_Consumer_ID_Event"

    /**
     * Because this is a const Boolean, any if (logEvent) check in a caller is resolved at compile
     * time. Switching it to false only takes effect once callers are recompiled.
     */
    const val logEvent = true

}
