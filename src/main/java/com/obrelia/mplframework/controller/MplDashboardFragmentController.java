/*
 * Drives the dashboard screen for a host MplBaseActivity: it builds the intents that open payment,
 * loyalty, location, fuel-finder and profile screens, runs the session, validate-user, logout,
 * delete-account, email-verification, push-token and provision network calls, and receives their
 * results through the listener interfaces it implements. A typical start-up path goes from
 * handleDeviceResultOk or handleFingerPrintPromptDisplay to generateSessionToken or
 * setUpDashboardUI, then validateUser, and finally onValidateUserResponse, which hands the parsed
 * response to the OnDashboardFragmentListener. State is shared mostly through PreferenceUtil keys
 * such as "USER_ID" and "LOGGED_IN_USER_AUTH_TOKEN", the FirstFuelApplication singleton and
 * AppFlagHolder rather than through fields of this class. Payment-list helpers filter, order and
 * check stored Cards against the Config support flags.
 */
package com.obrelia.mplframework.controller;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.adapter.loyalty.LoyaltyProvider;
import com.adapter.loyalty.utils.AppSessionHeaders;
import com.sydalio.android.$InternalALPlugin;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mpl.analytics.AnalyticsTracker;
import com.obrelia.mpl.common.config.ConfigManager;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.activity.AddDeutschlandCardActivity;
import com.obrelia.mplframework.activity.MplAddPaymentMethodActivity;
import com.obrelia.mplframework.activity.MplBaseActivity;
import com.obrelia.mplframework.activity.MplEmailPreferenceActivity;
import com.obrelia.mplframework.activity.MplEmailVerificationScreen;
import com.obrelia.mplframework.activity.MplFuelFinderActivity;
import com.obrelia.mplframework.activity.MplLocationActivity;
import com.obrelia.mplframework.activity.MplOffersActivity;
import com.obrelia.mplframework.activity.MplProfileCompletionActivity;
import com.obrelia.mplframework.activity.MplPumpSelectionActivity;
import com.obrelia.mplframework.activity.TrumfIntroActivity;
import com.obrelia.mplframework.config.Config;
import com.obrelia.mplframework.enums.CardType;
import com.obrelia.mplframework.fragments.MplDashboardFragment;
import com.obrelia.mplframework.fuelfinder.model.StationList;
import com.obrelia.mplframework.listeners.OnDashboardFragmentListener;
import com.obrelia.mplframework.fuelfinder.model.fuelstationdetails.BaseResponse;
import com.obrelia.mplframework.model.customerdetails.Cards;
import com.obrelia.mplframework.model.customerdetails.CommonResponse;
import com.obrelia.mplframework.features.pinauth.model.GiroPayCommonResponse;
import com.obrelia.mplframework.model.profileCompletionModel.ProfileCompletionModel;
import com.obrelia.mplframework.model.pushtoken.UpdatePushTokenRequest;
import com.obrelia.mplframework.network.manager.account.AccountDeleteNetworkManager;
import com.obrelia.mplframework.network.manager.account.AccountDeleteResponseListener;
import com.obrelia.mplframework.network.manager.email.EmailVerificationNetworkManager;
import com.obrelia.mplframework.network.manager.email.EmailVerifyResponseListener;
import com.obrelia.mplframework.network.manager.error.IMSErrorCodeManager;
import com.obrelia.mplframework.network.manager.giropay.AddProvisionDetailsNetworkManager;
import com.obrelia.mplframework.network.manager.giropay.ProvisionStatusResponseListener;
import com.obrelia.mplframework.network.manager.logout.LogoutNetworkManager;
import com.obrelia.mplframework.network.manager.logout.LogoutResponseListener;
import com.obrelia.mplframework.network.manager.mobileevent.MobileEventsNetworkManager;
import com.obrelia.mplframework.network.manager.session.SessionTokenNetworkManager;
import com.obrelia.mplframework.network.manager.session.SessionTokenResponseListener;
import com.obrelia.mplframework.network.manager.session.UpdatePushTokenResponseListener;
import com.obrelia.mplframework.network.manager.user.UserNetworkManager;
import com.obrelia.mplframework.network.manager.user.ValidateUserResponseListener;
import com.obrelia.mplframework.utils.AppFlagHolder;
import com.obrelia.mplframework.utils.CommonUtils;
import com.obrelia.mplframework.utils.DialogUtils;
import com.obrelia.mplframework.utils.GsonUtil;
import com.obrelia.mplframework.utils.PetroWebSocketDataHolder;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.Utility;
import com.google.gson.reflect.TypeToken;
import com.natasa.progressviews.CircleProgressBar;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Response;

/**
 * Each network manager is handed this instance as its callback, so one controller receives the
 * result of every request it starts; the onResponse/onErrorResponse/onFailure trio reports the
 * request started in generateSessionToken, while the other call families use their own prefixed
 * callback names.
 */
public class MplDashboardFragmentController implements UpdatePushTokenResponseListener, AccountDeleteResponseListener,
        ValidateUserResponseListener, LogoutResponseListener,
        SessionTokenResponseListener, EmailVerifyResponseListener, ProvisionStatusResponseListener {
    /**
     * Log lines from this controller are tagged with the fragment's simple class name, so they
     * group with the fragment's own log output.
     */
    private static final String TAG = MplDashboardFragment.class.getSimpleName();
    private final MplBaseActivity activity;
    private final String bundleValue;
    /**
     * Set to true after a session token is stored and reset to false in validateUser; nothing else
     * in this class reads it.
     */
    private boolean showLoader;
    private final OnDashboardFragmentListener dashboardFragmentListener;
    /**
     * Set by resendEmailVerification and read once by onEmailVerifyUserResponse to choose between
     * the fixed success alert and the server's own message, then cleared so the next verify
     * response takes the normal path.
     */
    private boolean resendEmail;

    /**
     * The activity is used both as the Context for intents, dialogs and network calls and as the
     * MplBaseActivity whose bottom navigation and location fields are reset on logout, so it must
     * stay alive while requests started here are pending.
     */
    public MplDashboardFragmentController(MplBaseActivity activity,
                                          String bundleValue, OnDashboardFragmentListener dashboardFragmentListener) {
        this.activity = activity;
        this.bundleValue = bundleValue;
        this.dashboardFragmentListener = dashboardFragmentListener;

    }

    /**
     * Clear local storage files.
     */
    public void clearLocalStorageFiles() {
        // The path is the hidden folder name joined with a fixed file name under external storage;
        // java.io.File.delete removes a directory only when it is empty, so the log line appears
        // only when the entry was actually removed.
        File dir = new File(Environment.getExternalStorageDirectory()
                + "/.FirstFuel", "Station_Receipt_");

        if (dir.exists()) {
            if (dir.delete()) {
                AppLog.printLog(TAG, AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(),
                        "cleared cache files");
            }
        }
    }

    /**
     * Intent add payment method screen intent.
     *
     * @return the intent
     */
    public Intent intentAddPaymentMethodScreen() {
        // Flags the dashboard for refresh and records "DASHBOARD" as the source screen before
        // leaving, so the dashboard reloads on return and the payment screen knows where it was
        // opened from.
        FirstFuelApplication.getInstance().setDashboardRefresh(true);
        MobileEventsNetworkManager.get().trackEvents("Mwise_LID_addpayment", this.activity, CommonUtils.getEventList());
        AppFlagHolder.getInstance().setFromScreenValue("DASHBOARD");
        // Clearing "from_registration_flow" makes the payment screen treat this as an add from the
        // dashboard rather than as part of sign-up.
        PreferenceUtil.instance().saveBooleanParam("from_registration_flow", false);
        Intent intent = new Intent(activity, MplAddPaymentMethodActivity.class);
        // "First_card" is passed as the stored "PAYMENT_ADDED" string, whereas the
        // profile-variation path sends a boolean under the same key.
        intent.putExtra("First_card", PreferenceUtil.instance().getStringParam("PAYMENT_ADDED"));
        intent.putExtra("FROM_DASHBOARD",true);
        // Germany-type builds additionally get "FROM_PAYPAL" set to true on the intent.
        if (Utility.isProductTypeGermany()) {
            intent.putExtra("FROM_PAYPAL", true);
        }
        // The request code travels only as an extra; the caller decides whether the intent is
        // started for a result.
        intent.putExtra("REQUEST_CODE", 100);
        return intent;
    }

    /**
     * Builds the intent for the loyalty card screen with request code 124 as an extra and, unlike
     * the payment intents, touches no preferences or refresh flags.
     */
    public Intent intentAddDeutschlandScreen() {
        Intent intent = new Intent(activity, AddDeutschlandCardActivity.class);
        intent.putExtra("FROM_DASHBOARD",true);
        intent.putExtra("REQUEST_CODE", 124);
        return intent;
    }


    /**
     * Intent card payment screen intent.
     *
     * @return the intent
     */
    public Intent intentCardPaymentScreen() {
        FirstFuelApplication.getInstance().setDashboardRefresh(true);
        PreferenceUtil.instance().saveBooleanParam("from_registration_flow", false);
        AppFlagHolder.getInstance().setFromScreenValue("DASHBOARD");
        Intent intent = new Intent(activity, MplAddPaymentMethodActivity.class);
        intent.putExtra("FROM_ADD_PAYMENT_PAGE", true);
        intent.putExtra("First_card", PreferenceUtil.instance().getStringParam("PAYMENT_ADDED"));
        intent.putExtra("FROM_DASHBOARD",true);
        if (Utility.isProductTypeGermany()) {
            intent.putExtra("FROM_PAYPAL", true);
        }
        intent.putExtra("REQUEST_CODE", 100);
        return intent;
    }

    /**
     * Completes a pending provision by sending a PATCH for the id stored under
     * "giropay_provision_id"; nothing is sent when that key holds the string "null" or the
     * "giroPayEnabled" feature flag in "featureFlags" is off, and every PATCH callback later
     * resets the stored id.
     */
    public void callGiroPayPatchAPICall() {
        String userId = PreferenceUtil.instance().getStringParam("USER_ID");
        String onlyToken =
                PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");

        if (!Utility.isNetworkAvailable(activity)) {
            // Hiding the dialog here covers the case where a caller has already shown it before
            // starting this call.
            Utility.hideProgressDialog();
            Utility.showAlertMessage(activity, $InternalALPlugin.getStringNoDefaultValue(activity,R.string.network_error_prompt2));
        } else if(!PreferenceUtil.instance().getStringParam("giropay_provision_id").equalsIgnoreCase("null") && ConfigManager.getBoolean("featureFlags","giroPayEnabled",false)) {
            Utility.showProgressDialog(activity);
            AddProvisionDetailsNetworkManager.performPatchCall(activity, userId, onlyToken,PreferenceUtil.instance().getStringParam("giropay_provision_id"),this);
        }
    }

    /**
     * Call email verification service.
     */
    public void callEmailVerificationService() {
        // The progress dialog is shown before the connectivity check, so the offline branch below
        // must hide it again.
        Utility.showProgressDialog(activity);

        String userId = PreferenceUtil.instance().getStringParam("USER_ID");
        String onlyToken =
                PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");

        if (!Utility.isNetworkAvailable(activity)) {
            Utility.hideProgressDialog();
            Utility.showAlertMessage(activity, $InternalALPlugin.getStringNoDefaultValue(activity,R.string.network_error_prompt2));
        } else {
            // The result arrives in onEmailVerifyUserResponse, onEmailVerifyErrorResponse or
            // onEmailVerifyUserFailure.
            EmailVerificationNetworkManager.verifyEmail(activity, userId, onlyToken,
                    this);
        }
    }

    /**
     * Call earn offers API.
     */

    public void callEarnOffersApi() {
        // The offers area is made visible before any check, so it shows even when the request
        // below is skipped or offline.
        dashboardFragmentListener.showOffersVisibility();

        String userId = PreferenceUtil.instance().getStringParam("USER_ID");
        String onlyToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
        // The request is skipped only when both the user id and the token are the literal string
        // "null"; if either one holds a real value it goes ahead.
        if (!"null".equals(userId) || !"null".equals(onlyToken)) {
            if (Utility.isNetworkAvailable(this.activity)) {

                // The shared AppSessionHeaders instance is filled with the token and the stored
                // "card_masking_key" right before it is handed to the loyalty provider, which
                // receives that same instance.
                AppSessionHeaders.getInstance().setAuthToken(onlyToken);
                AppSessionHeaders.getInstance().setEncryptKey(PreferenceUtil.instance().getStringParam("card_masking_key"));
                LoyaltyProvider.INSTANCE.showEarnOffers(activity, userId,
                        AppSessionHeaders.getInstance());

            } else {
                Utility.showAlertMessage(activity, $InternalALPlugin.getStringNoDefaultValue(activity,R.string.network_error_prompt2));
            }

        }
    }

    /**
     * Call logout via network call.
     */
    public void logoutAccountDetails() {
        // Logs out on the server; a 200 status in onLogoutResponse wipes local preferences except
        // the few kept by handleLogoutResponse.
        String userId = PreferenceUtil.instance().getStringParam("USER_ID");
        String onlyToken =
                PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");

        if (!Utility.isNetworkAvailable(activity)) {
            Utility.hideProgressDialog();
            Utility.showAlertMessage(activity, $InternalALPlugin.getStringNoDefaultValue(activity,R.string.network_error_prompt2));
        } else {
            Utility.showProgressDialog(activity);
            LogoutNetworkManager.logOut(activity, userId, onlyToken, this);
        }
    }

    /**
     * getDimension returns a size already converted to pixels, so the text size is applied with
     * COMPLEX_UNIT_PX to avoid scaling it a second time.
     */
    public void updateTextWithStyle(String fullTxt, TextView orDivider) {
        orDivider.setMaxLines(2);
        orDivider.setSingleLine(false);
        orDivider.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.margin_16));
        orDivider.setText(fullTxt);
    }

    /**
     * The parameter shadows the activity field, so the network call and the offline alert both use
     * the activity passed in here.
     */
    public void updatePushTokenToServer(Activity activity) {
        //call update push notification service
        String deviceToken = PreferenceUtil.instance().getStringParam("FCM_TOKEN");

        // The token is re-sent only when Utility.isTimeStampOlderThanThirtyDays reports true;
        // otherwise the method does nothing, not even the connectivity check.
        if (Utility.isTimeStampOlderThanThirtyDays()) {
            String userId =
                    PreferenceUtil.instance().getStringParam("USER_ID");
            String onlyToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
            UpdatePushTokenRequest updatePushTokenRequest = new UpdatePushTokenRequest();
            updatePushTokenRequest.setDeviceToken(deviceToken);

            if (Utility.isNetworkAvailable(activity)) {
                // onUpdatePushTokenResponse and onUpdatePushTokenFailure only hide the progress
                // dialog, so nothing is stored locally after this call.
                SessionTokenNetworkManager.updatePushToken(activity, userId, onlyToken,
                        updatePushTokenRequest, MplDashboardFragmentController.this);
            } else {
                Utility.showAlertMessage(activity, $InternalALPlugin.getStringNoDefaultValue(activity,R.string.network_error_prompt2));
            }
        }
    }

    public void launchProfileCompleteScreen() {
        AnalyticsTracker.get().lidCompleteProfileBtn();
        Intent intent = new Intent(activity, MplProfileCompletionActivity.class);
        activity.startActivity(intent);

    }

    /**
     * Opens offers with a left-slide transition, applied through overridePendingTransition right
     * after startActivity.
     */
    public void launchOffersScreen() {
        AnalyticsTracker.get().offerThumbnaail();
        Intent intent = new Intent(activity, MplOffersActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    public void launchPumpSelectionScreen() {
        Intent intent = new Intent(activity, MplPumpSelectionActivity.class);
        // An empty "source_screen" extra is sent when the pump screen is opened from here.
        intent.putExtra("source_screen", "");
        activity.startActivity(intent);
    }

    /**
     * Decides on start-up between fingerprint validation, a forced logout and a plain dashboard
     * set-up, using the initial-launch flag and the stored "TOUCH_ID_ENABLED" preference.
     */
    public void handleFingerPrintPromptDisplay() {
        AppLog.printLog("Touch ID Enabled", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(),
                PreferenceUtil.instance().getBooleanParam("TOUCH_ID_ENABLED")+"");
        if (FirstFuelApplication.getInstance().isInitialLaunch() && PreferenceUtil.instance().getBooleanParam("TOUCH_ID_ENABLED")) {
            AppLog.printLog("AppConstants.APP_STATE_FOR_FINGERPRINT", AppLog.getClassName(), AppLog.getMethodName(),
                    AppLog.getLineNumber(), AppFlagHolder.getInstance().isAppStateForFingerprint()+"");
            // A pending fingerprint app state forces a server logout instead of showing the
            // dashboard, and the flag is cleared so the logout happens only once.
            if(AppFlagHolder.getInstance().isAppStateForFingerprint()) {
                logoutAccountDetails();
                AppFlagHolder.getInstance().setAppStateForFingerprint(false);
                return;
            }else if (PreferenceUtil.instance().getBooleanParam("LOG_OUT")) {
                dashboardFragmentListener.showNonLoggedInDashBoardScreen();
            }
            // "USER_ID" is read with "null" as the default, so a missing id and the stored string
            // "null" both skip fingerprint validation and dashboard set-up.
            if (!PreferenceUtil.instance().getStringParam("USER_ID", "null").equalsIgnoreCase("null")) {
                // The stored preference is true here, so this extra check asks Utility whether
                // touch authentication is usable on this device right now before prompting.
                if (Utility.isTouchIdEnabled(activity)) {
                    dashboardFragmentListener.showFingerPrintValidation();
                } else {
                    setUpDashboardUI();
                }
            }
        } else {
            setUpDashboardUI();
        }
    }


    /**
     * Users who have not yet answered the location permission question go through the location
     * screen first; the others go straight to the fuel finder.
     */
    public void navigateToFuelFinderScreen() {

        ActivityOptions options = ActivityOptions.makeCustomAnimation(activity,
                R.anim.slide_in_right, R.anim.slide_out_left);
        // The animation bundle is used only for the location-screen path; the fuel-finder path
        // applies its transition with overridePendingTransition instead.
        Bundle bndlAnimation = options.toBundle();

        if (!PreferenceUtil.instance().getBooleanParam("IS_LOCATION_PERMISSION_SELECTED")) {
            Intent intent = new Intent(activity, MplLocationActivity.class);
            intent.putExtra("action_fuel_finder", true);
            intent.putExtra("FROM_DASHBOARD",true);
            intent.putExtra("FROM_PROFILE_SCREEN", true);
            // Flow type 2 marks the fuel-finder entry into the location screen; the profile
            // "location" link below sends 3.
            intent.putExtra("INITIATED_FLOW_TYPE", 2);
            activity.startActivity(intent, bndlAnimation);
        } else {
            Intent intent = new Intent(activity, MplFuelFinderActivity.class);
            // "FROM_PROFILE_SCREEN" is added only while no station has been saved.
            if (!PreferenceUtil.instance().getBooleanParam("STATION_SAVED")) {
                intent.putExtra("FROM_PROFILE_SCREEN", true);
            }
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.fragment_slide_left_enter, R.anim.fragment_slide_left_exit);
        }
    }

    /**
     * Opens the screen for a profile-completion field name; an unknown name only records
     * "DASHBOARD" as the source screen, and a null name makes the String switch throw
     * NullPointerException.
     */
    public void onProfileVariationCTClick(String fieldName){
        AppFlagHolder.getInstance().setFromScreenValue("DASHBOARD");
        switch (fieldName) {
            case "loyalty":
                AnalyticsTracker.get().lidAddLoyaltyLink();
                Intent intent = new Intent(activity, AddDeutschlandCardActivity.class);
                intent.putExtra("First_card", true);
                intent.putExtra("FROM_PROFILE_SCREEN",true);
                intent.putExtra("FROM_DASHBOARD",true);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.fade_in_main, R.anim.fade_out_main);
                break;
            case "payment":
                AnalyticsTracker.get().lidAddPaymentMethodLink();
                Intent paymentIntent = new Intent(activity, MplAddPaymentMethodActivity.class);
                // This path sends "First_card" as the boolean true, while
                // intentAddPaymentMethodScreen sends the stored "PAYMENT_ADDED" string under the
                // same key.
                paymentIntent.putExtra("First_card", true);
                paymentIntent.putExtra("source_screen", MplDashboardFragment.class.getSimpleName());
                paymentIntent.putExtra("FROM_PROFILE_SCREEN",true);
                paymentIntent.putExtra("FROM_DASHBOARD",true);
                activity.startActivity(paymentIntent);
                break;
            case "location":
                AnalyticsTracker.get().lidAllowLocationLink();
                Intent locServicesIntent = new Intent(activity, MplLocationActivity.class);
                locServicesIntent.putExtra("INITIATED_FLOW_TYPE", 3);
                locServicesIntent.putExtra("FROM_PROFILE_SCREEN",true);
                activity.startActivity(locServicesIntent);
                activity.overridePendingTransition(R.anim.fade_in_main, R.anim.fade_out_main);
                break;
            case "emailPref":
                AnalyticsTracker.get().lidEmailPrefLink();
                Intent emailPrefIntent = new Intent(activity, MplEmailPreferenceActivity.class);
                activity.startActivity(emailPrefIntent);
                activity.overridePendingTransition(R.anim.fade_in_main, R.anim.fade_out_main);

                break;
            default:
                break;
        }

    }

    /**
     * Set up dashboard ui.
     */

    public void setUpDashboardUI() {
        // Chooses between validating the user and showing the logged-out dashboard, based on
        // whether the dashboard was already set up with a PIN and on the "LOG_OUT" preference.
        dashboardFragmentListener.isWelComeMessageDisplayed();
        // The first branch is taken when the dashboard has been set up before and a PIN is held,
        // or whenever "LOG_OUT" is true; otherwise validateUser runs straight away.
        if ((!FirstFuelApplication.getInstance().isDashBoardCalledFirstTime()
                && FirstFuelApplication.getInstance().getmPin() != null)
                || PreferenceUtil.instance().getBooleanParam("LOG_OUT")) {

            // With a cached session response, validateUser runs only when its email-validated
            // value differs from the faq_one string; with no cached response the logged-out layout
            // is shown instead.
            if (FirstFuelApplication.getInstance().getSessionValidationResponse() != null) {
                CommonResponse validationResponse = FirstFuelApplication.getInstance().
                        getSessionValidationResponse();
                if (!$InternalALPlugin.getStringNoDefaultValue(activity.getResources(),R.string.faq_one).equals(validationResponse.getResponseData().getEmailValidated())) {
                    // Refresh is switched off before validateUser so a refresh request does not
                    // repeat while validation is pending.
                    FirstFuelApplication.getInstance().setDashboardRefresh(false);
                    validateUser();
                }
            } else {
               dashboardFragmentListener.showNonLoggedInDashBoardScreen();
            }

        } else {
            FirstFuelApplication.getInstance().setDashboardRefresh(false);
            validateUser();
        }
    }

    /**
     * Handle generate session response.
     *
     * @param response the response
     */
    private void handleGenerateSessionResponse(final CommonResponse response) {
        // Only a non-null response whose status code string equals "200", ignoring case, is used;
        // any other response leaves the stored token unchanged by this method.
        if (null != response && !TextUtils.isEmpty(response.getStatusCode())
                && response.getStatusCode().equalsIgnoreCase("200")) {
            if (response.getResponseData() != null && response.getResponseData().getSessionToken() != null) {
                // The new session token replaces the stored one before validateUser reads it back,
                // so validation runs with this token.
                PreferenceUtil.instance().saveStringParam("LOGGED_IN_USER_AUTH_TOKEN",
                        response.getResponseData().getSessionToken());
                // The fingerprint-shown flag is reset to false here, so the check a few lines
                // below passes whenever "PROFILE_CONSUMER" is true.
                FirstFuelApplication.getInstance().setmIsFingerprintPromptShown(false);
                showLoader = true;
                validateUser();
                if (PreferenceUtil.instance().getBooleanParam("PROFILE_CONSUMER")
                        && !FirstFuelApplication.getInstance().ismIsFingerprintPromptShown()) {
                    // "PROFILE_CONSUMER" is cleared before the profile-completion call so the call
                    // happens once per set flag.
                    PreferenceUtil.instance().saveBooleanParam("PROFILE_CONSUMER", false);
                    activity.callProfileCompletionApi();
                }
            }
        }
    }

    /**
     * Requests a fresh session token; the result arrives in onResponse, onErrorResponse or
     * onFailure.
     */
    public void generateSessionToken() {
        String userId = PreferenceUtil.instance().getStringParam("USER_ID");
        String onlyToken =
                PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
        // With no stored user the dashboard set-up runs first, and the method still goes on to the
        // connectivity check and the session request.
        if ("null".equals(userId)) {
            setUpDashboardUI();
        }
        if (!Utility.isNetworkAvailable(activity)) {
            Utility.hideProgressDialog();
            // Offline, both the layout and the logged-out state are shown so the screen is not
            // left blank.
            dashboardFragmentListener.showDashboardLayoutVisibility();
            dashboardFragmentListener.showNonLoggedInDashBoardScreen();
            Utility.showAlertMessage(activity, $InternalALPlugin.getStringNoDefaultValue(activity.getResources(),R.string.network_error_prompt2));
        } else {
            Utility.showProgressDialog(activity);
            SessionTokenNetworkManager.invokeSession(activity, userId, onlyToken, MplDashboardFragmentController.this);
        }
    }

    @Override
    public void onResponse(Response response) {
        // The stored token is cleared first; a successful body that carries a session token writes
        // the new token back in handleGenerateSessionResponse.
        PreferenceUtil.instance().saveStringParam("LOGGED_IN_USER_AUTH_TOKEN", null);
        if (response != null && response.isSuccessful()) {
            // The cast assumes the body is a CommonResponse, which is the type
            // handleGenerateSessionResponse reads.
            handleGenerateSessionResponse((CommonResponse) response.body());
        }
    }

    @Override
    public void onErrorResponse(Response response) {
        // Error and failure both fall back to the visible logged-out dashboard, differing only in
        // the alert shown.
        Utility.hideProgressDialog();
        dashboardFragmentListener.showDashboardLayoutVisibility();
       dashboardFragmentListener.showNonLoggedInDashBoardScreen();
        Utility.handleErrorResponse(activity, response);
    }

    @Override
    public void onFailure(Throwable t) {
        Utility.hideProgressDialog();
        dashboardFragmentListener.showDashboardLayoutVisibility();
        dashboardFragmentListener.showNonLoggedInDashBoardScreen();
        Utility.showNetworkFailureAlertMessage(activity);
    }

    @Override
    public void onUpdatePushTokenResponse() {
        Utility.hideProgressDialog();
    }


    @Override
    public void onUpdatePushTokenFailure() {
        Utility.hideProgressDialog();
    }

    /**
     * With "LOG_OUT" set and the authentication screen not yet shown, the dashboard is set up
     * without a new session; in every other case a session token is requested.
     */
    public void handleDeviceResultOk() {
        if (PreferenceUtil.instance().getBooleanParam("LOG_OUT") && !FirstFuelApplication.getInstance().isIsshowAuthenticationScreenCalled()) {
            setUpDashboardUI();
        } else {
            generateSessionToken();
        }
    }

    /**
     * Users not flagged "EXISTING_CUSTOMER" get a resend button that calls
     * callEmailVerificationService; flagged users see only an OK button.
     */
    public void showResendEmailVerificationDialog(String message, String title) {
        AnalyticsTracker.get().lidConfirmEmailAlert();
        if(!PreferenceUtil.instance().getBooleanParam("EXISTING_CUSTOMER")) {
            DialogInterface.OnClickListener listener = (dialog, which) -> {
                callEmailVerificationService();
            };

            DialogUtils.showAlert(activity, title, message,
                    $InternalALPlugin.getStringNoDefaultValue(activity,R.string.resend_btn), listener,
                    $InternalALPlugin.getStringNoDefaultValue(activity.getResources(),R.string.global_ok_btn_txt), null, R.style.alertDialogThemeNectar);
        }else{
            DialogUtils.showAlert(activity, title, message,
                    $InternalALPlugin.getStringNoDefaultValue(activity.getResources(),R.string.ok_btn), null,
                    null, null, R.style.alertDialogThemeNectar);
        }

    }

    /**
     * Assumes commonResponse and its response data are non-null; the web view loads the dashboard
     * offer URL when one is present and is hidden when the offer details carry no URL.
     */
    public void showOffersWebView(CommonResponse commonResponse, WebView webView, TextView orDivider) {
        if (commonResponse.getResponseData().getOfferDetails() != null) {
            if (commonResponse.getResponseData().getOfferDetails().getDashOfferUrl() != null) {
                webView.loadUrl(commonResponse.getResponseData().getOfferDetails()
                        .getDashOfferUrl());
                webView.setVisibility(View.VISIBLE);
            } else if (webView != null) {
                webView.setVisibility(View.GONE);
            }
        }

        // The divider is hidden whenever Utility.getNectarStatus and Utility.isProductTypeUk both
        // return true, whatever happened to the web view above.
        if (Utility.getNectarStatus() && Utility.isProductTypeUk()) {
            orDivider.setVisibility(View.GONE);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the web view's space in the layout after a load error.
     */
    public void handleWebViewOnError(WebView webView) {
        Utility.hideProgressDialog();
        webView.setVisibility(View.INVISIBLE);
    }

    /**
     * Runs the container animation, stops the progress views and clears "EXISTING_CUSTOMER", which
     * changes later results of checkIfUserHasCompletedProfile and
     * showResendEmailVerificationDialog.
     */
    public void hideProgressView(View mLoyaltyOfferContainer, Animation mImageViewAnimation, ProgressBar mProgressBar, CircleProgressBar mCircleProgressBar, TextView orDivider) {
        mLoyaltyOfferContainer.startAnimation(mImageViewAnimation);
        mProgressBar.setVisibility(View.GONE);
        mCircleProgressBar.setClickable(true);
        PreferenceUtil.instance().saveBooleanParam("EXISTING_CUSTOMER",false);

        // The divider becomes INVISIBLE only when it is currently VISIBLE, so a divider already
        // GONE stays GONE.
        if (orDivider.getVisibility() == View.VISIBLE) {
            orDivider.setVisibility(View.INVISIBLE);
        }
    }

    public void showExitPopup() {
        // finishAffinity closes this activity and every activity below it in the same task with
        // the same affinity.
        DialogInterface.OnClickListener clickListener = (dialog, which) -> activity.finishAffinity();

        DialogUtils.showAlert(activity, null,
                $InternalALPlugin.getStringNoDefaultValue(activity.getResources(),R.string.dashboard_exit_app_alert_msg),
                $InternalALPlugin.getStringNoDefaultValue(activity.getResources(),R.string.feedback_btn2_prompt),
                clickListener, $InternalALPlugin.getStringNoDefaultValue(activity.getResources(),R.string.global_cancel_btn_txt), null, R.style.alertDialogThemeCustom);
    }

    /**
     * Works on the Context passed in rather than the field; the result comes back through the
     * onAccountDelete callbacks below.
     */
    public void deleteAccountDetails(Context context) {
        String userId = PreferenceUtil.instance().getStringParam("USER_ID");
        String token = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");

        if (!Utility.isNetworkAvailable(context)) {
            Utility.hideProgressDialog();
            Utility.showAlertMessage(context, $InternalALPlugin.getStringNoDefaultValue(context,R.string.network_error_prompt2));
        } else {
            Utility.showProgressDialog(context);
            AccountDeleteNetworkManager.accountDelete(context, userId, token, this);
        }
    }

    /**
     * Display card expiry message if exists.
     *
     * @param currentDate the currentDate
     */
    private void displayCardExpiryMsgIfExists(Date currentDate, String date, List<Cards> expiredCards, Activity context) {

        // An empty list shows nothing; the list is never null here because getExpiredCards always
        // returns a new list.
        if (expiredCards.isEmpty()) {
            return;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(currentDate);
        // Worked example: in a 30-day month the threshold is 23, so day "23" through "30" show the
        // reminder while day "22" does not; in a 28-day month it starts at day 21.
        int daysInMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Show the reminder only within the last days of the current month.
        if ((daysInMonth - 7) <= Integer.parseInt(date)) {
            showCardExpiryMsg(context, getExpiryMessage(expiredCards, daysInMonth, context));
        }
    }

    /**
     * Show card expiry dialog.
     *
     * @param context the context
     * @param message the alert message
     */
    private void showCardExpiryMsg(Activity context, String message) {
        try {
            // Pressing OK stores "IS_CARD_EXPIRY" as true and closes the dialog.
            DialogInterface.OnClickListener listener = (arg0, arg1) -> {
                PreferenceUtil.instance().saveBooleanParam("IS_CARD_EXPIRY", true);
                arg0.dismiss();
            };
            DialogUtils.showAlert(context,
                    $InternalALPlugin.getStringNoDefaultValue(context.getResources(),R.string.reminder_txt),
                    message, null,
                    null, $InternalALPlugin.getStringNoDefaultValue(context.getResources(),R.string.global_ok_btn_txt),
                    listener, R.style.alertDialogThemeNectar);
        } catch (Exception e) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }

    }

    /**
     * Get alert message.
     *
     * @param expiredCards the expiredCards
     * @param lastDayOfMonth the lastDayOfMonth
     * @param context the context
     * @return the String
     */
    private String getExpiryMessage(List<Cards> expiredCards, int lastDayOfMonth, Activity context) {
        String alertMsg;
        // One expiring card gets a message naming its alias and the text built as day plus "-"
        // plus expiry month, e.g. 31 and "05" give "31-05"; two or more cards get the general
        // message.
        if (expiredCards != null && expiredCards.size() == 1) {
            alertMsg = $InternalALPlugin.getStringNoDefaultValue(context,
                    R.string.single_card_expiry_message, expiredCards.get(0).getCardAlias(),
                    lastDayOfMonth + "-" + expiredCards.get(0).getExpMonth());
        } else {
            alertMsg = $InternalALPlugin.getStringNoDefaultValue(context, R.string.more_card_expiry_message);
        }

        return alertMsg;
    }


    /**
     * Get expired cards from given list.
     *
     * @param cardInfoResponse the response
     * @return the list
     */
    private List<Cards> getExpiredCards(List<Cards> cardInfoResponse, String month, String year) {
        // Collects cards whose expiry month and year strings exactly equal the given values; null
        // cards and cards with a null or empty month or year are skipped.
        List<Cards> expiredCards = new ArrayList<>();

        for (Cards cardsData : cardInfoResponse) {
            if(cardsData != null && cardsData.getExpMonth() != null && cardsData.getExpYear() != null
                    && !TextUtils.isEmpty(cardsData.getExpMonth()) && !TextUtils.isEmpty(cardsData.getExpYear())) {
                // Matching is plain string equality, so the card values must use the same
                // two-digit form as the formatted date: "05" matches, "5" does not.
                if (cardsData.getExpMonth().equals(month) && cardsData.getExpYear().equals(year)) {
                    expiredCards.add(cardsData);
                }
            }
        }
        return expiredCards;
    }

    /**
     * Formats today as "MM", "yy" and "dd", finds cards expiring this month and passes them with
     * the day to displayCardExpiryMsgIfExists.
     */
    public void handleCardsExpiringInCurrentMonth(List<Cards> cardInfoResponse, Activity context) {
        try {
            // Get current month and year to check if card is expiring.
            DateFormat monthDateFormat = new SimpleDateFormat("MM", Locale.getDefault());
            DateFormat yearDateFormat = new SimpleDateFormat("yy", Locale.getDefault());
            DateFormat currentDayDateFormat = new SimpleDateFormat("dd", Locale.getDefault());

            Date currentDate = new Date();
            String expiryMonth = monthDateFormat.format(currentDate);
            String expiryYear = yearDateFormat.format(currentDate);
            String currentDay = currentDayDateFormat.format(currentDate);

            List<Cards> expiredCards = getExpiredCards(cardInfoResponse, expiryMonth, expiryYear);
            displayCardExpiryMsgIfExists(currentDate, currentDay, expiredCards, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Call Logout service response.
     *
     * @param logoutResponse to Logout service response.
     */
    private void handleLogoutResponse(BaseResponse logoutResponse) {
        // A "200" status resets local state to logged-out; any other status only shows the server
        // message.
        if (logoutResponse.getStatusCode() != null && logoutResponse.getStatusCode().equals("200")) {


            // These values are read before clearPreference and written back afterwards, so the
            // user id, token, touch-ID setting and two onboarding flags survive the wipe.
            boolean isHowToFuelShown = PreferenceUtil.instance().getBooleanParam("how_to_fuel_shown");
            String token = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
            String uIId = PreferenceUtil.instance().getStringParam("USER_ID");
            boolean isTouchAuthenticationEnabled = PreferenceUtil.instance().getBooleanParam("TOUCH_ID_ENABLED");
            boolean isPreAuthScreenShown = PreferenceUtil.instance().getBooleanParam("IS_PRE_AUTH_SCREEN_SHOWN");
            PreferenceUtil.instance().clearPreference();
            PreferenceUtil.instance().saveStringParam("USER_ID", uIId);
            PreferenceUtil.instance().saveStringParam("LOGGED_IN_USER_AUTH_TOKEN", token);
            PreferenceUtil.instance().saveBooleanParam("TOUCH_ID_ENABLED", isTouchAuthenticationEnabled);
            // "LOG_OUT" true is what setUpDashboardUI, handleDeviceResultOk and
            // handleFingerPrintPromptDisplay check to treat the user as logged out.
            PreferenceUtil.instance().saveBooleanParam("LOG_OUT", true);
            PreferenceUtil.instance().saveBooleanParam("IS_PRE_AUTH_SCREEN_SHOWN", isPreAuthScreenShown);
            PreferenceUtil.instance().saveBooleanParam("LOGGED_IN_SESSION", false);
            PreferenceUtil.instance().saveBooleanParam("how_to_fuel_shown", isHowToFuelShown);
            PreferenceUtil.instance().saveBooleanParam("IS_FIRST_TIME", true);
            FirstFuelApplication.getInstance().setSessionValidationResponse(null);
            FirstFuelApplication.getInstance().setmPin(null);
            FirstFuelApplication.getInstance().setmIsPinAdded(false);
            FirstFuelApplication.getInstance().setSessionExpired(true);
            FirstFuelApplication.getInstance().setmIsCardAdded(false);
            FirstFuelApplication.getInstance().setmLoyaltyCardAdded(false);
            // Marking the dashboard as called for the first time again means the next
            // setUpDashboardUI goes straight to validateUser unless "LOG_OUT" is set.
            FirstFuelApplication.getInstance().setDashBoardCalledFirstTime(true);
            activity.setDisplayName(null);
            activity.setNearestLocation(null);
            activity.setIsGeoFenceEntered(false);
            // The tab bar is reset only when the SDK config exists, enables it and the activity
            // has a bottom navigation view.
            if ((FirstFuelApplication.getInstance().getSdkConfig() != null
                    && FirstFuelApplication.getInstance().getSdkConfig().ismIsTabBarEnabled()
                    && activity.getBottomNavigationView() != null)) {
                if (Utility.isProductTypeBene()){
                    activity.getBottomNavigationView().setSelectedItemId(R.id.action_third_tab);
                }else {
                    activity.getBottomNavigationView().setSelectedItemId(R.id.action_fuel);
                    // Besides selecting the fuel tab, the first menu item is checked explicitly.
                    activity.getBottomNavigationView().getMenu().getItem(0).setChecked(true);
                }
            }
            FirstFuelApplication.getInstance().setmLoginViaSocialFlow(false);

            FirstFuelApplication.getInstance().setmFirstName(null);
            FirstFuelApplication.getInstance().setmEmailId(null);
            FirstFuelApplication.getInstance().setmLoyaltyNumReplaceMap(null);
            FirstFuelApplication.getInstance().setmOfferDetails(null);

            dashboardFragmentListener.showUsernameVisibility();

            dashboardFragmentListener.showNonLoggedInDashBoardScreen();

            Utility.hideProgressDialog();

        } else {
            Utility.hideProgressDialog();
            Utility.showAlertMessage(activity, logoutResponse.getMessage());
        }
    }

    /**
     * Update Payment types based on payment count.
     *
     * @param validateUserResponse to validateUserResponse.
     * @param isTouchSupported     to
     */
    public void updatePaymentTypes(CommonResponse validateUserResponse, boolean isTouchSupported) {
        if (isTouchSupported) {
            if (Utility.isDefaultPaymentGooglePay()) {
                Utility.saveDefaultPayment("G_PAY");
                PetroWebSocketDataHolder.instance().setPaymentType("G_PAY");
            } else if (Utility.isDefaultPaymentGiroPay()) {
                Utility.saveDefaultPayment("GIROPAY");
                PetroWebSocketDataHolder.instance().setPaymentType("GIROPAY");
            } else if (isPaymentTypePaypal(validateUserResponse)) {
                // Any payment type containing "p" selects "p" here, ahead of the response's
                // default type.
                PetroWebSocketDataHolder.instance().setPaymentType(
                        "p");

            } else if (validateUserResponse.getResponseData().getDefaultPaymentType() != null) {
                PetroWebSocketDataHolder.instance().setPaymentType(validateUserResponse
                        .getResponseData().getDefaultPaymentType());
            } else {
                // With no default type in the response the type falls back to "CREDIT" and the
                // card-added flag is set to true.
                PetroWebSocketDataHolder.instance().setPaymentType("CREDIT");
                FirstFuelApplication.getInstance().setmIsCardAdded(true);

            }

        }
    }

    /**
     * Returns a new list of only the payment methods the current Config supports, in their
     * original order; a null or empty input gives an empty list.
     */
    public List<Cards> removeDisabledPaymentMethods(List<Cards> paymentList){
        List<Cards> sortedCards = new ArrayList<>();
        if (paymentList != null && !paymentList.isEmpty()) {
            for (Cards cardInfo : paymentList) {
                // Each account-type check requires a non-null account type on every card; credit
                // entries also need a non-null card type.
                if(Config.isPaypalSupported() &&
                        cardInfo.getAccountType().equalsIgnoreCase("PAYPAL")){
                    sortedCards.add(cardInfo);
                }
                else if(Config.isGooglePaySupported() &&
                        cardInfo.getAccountType().equalsIgnoreCase("GOOGLE_PAY")){
                    sortedCards.add(cardInfo);
                }
                else if(Config.isGiroPaySupported() &&
                        cardInfo.getAccountType().equalsIgnoreCase("GIROPAY")){
                    sortedCards.add(cardInfo);
                }
                else if(Config.isCreditCardSupported() &&
                        cardInfo.getAccountType().equalsIgnoreCase("CREDIT")){
                    // A "CREDIT" entry is kept only if its card type matches an enabled brand;
                    // other brands are dropped even when credit cards are supported.
                    if (Config.isMastercardCardSupported() && cardInfo.getCardType().equalsIgnoreCase(
                            CardType.MASTERCARD.name())) {
                        sortedCards.add(cardInfo);
                    } else if(Config.isVisaCardSupported() && cardInfo.getCardType().equalsIgnoreCase(
                            CardType.VISA.name())){
                        sortedCards.add(cardInfo);
                    } else if(Config.isAMEXCardSupported() && cardInfo.getCardType().equalsIgnoreCase(
                            CardType.AMEX.name())){
                        sortedCards.add(cardInfo);
                    }


                }
                else if (Config.isLocalPaymentMethodSupported() &&
                        cardInfo.getAccountType().equalsIgnoreCase("IDEAL") &&
                        PreferenceUtil.instance().getStringParam("COUNTRY_NAME").equalsIgnoreCase("NLD")) {
                    sortedCards.add(cardInfo);
                }
                else if (Config.isLocalPaymentMethodSupported() &&
                        cardInfo.getAccountType().equalsIgnoreCase("BANCONTACT") &&
                        PreferenceUtil.instance().getStringParam("COUNTRY_NAME").equalsIgnoreCase("BEL")) {
                    sortedCards.add(cardInfo);
                }
            }
        }

        return sortedCards;
    }

    /**
     * Builds a display order: default entries first, then "GOOGLE_PAY", "GIROPAY", credit-like
     * entries sorted by card type and "PAYPAL" entries sorted by card id; null input gives an
     * empty list.
     */
    public static List<Cards> sortPaymentMethodsBasedOnPaymentType(List<Cards> paymentList) {
        if (paymentList != null) {

            List<Cards> sortedCards = new ArrayList<>();
            List<Cards> creditCards = new ArrayList<>();
            List<Cards> paypalCards = new ArrayList<>();
            List<Cards> googlePayCards = new ArrayList<>();
            List<Cards> giroPayCards = new ArrayList<>();

            for (Cards cardInfo : paymentList) {

                if (cardInfo.isDefault()) {
                    // Each default card is inserted at index 0, so with two defaults the later one
                    // ends up first.
                    sortedCards.add(0, cardInfo);
                } else {
                    // Switching on the account type throws NullPointerException for a null type;
                    // types outside the listed cases are left out of the result.
                    switch (cardInfo.getAccountType()) {
                        // "IDEAL" and "BANCONTACT" are grouped and sorted together with credit
                        // cards.
                        case "IDEAL":
                        case "BANCONTACT":
                        case "CREDIT":
                            creditCards.add(cardInfo);
                            break;
                        case "GOOGLE_PAY":
                            googlePayCards.add(cardInfo);
                            break;
                        case "PAYPAL":
                            paypalCards.add(cardInfo);
                            break;
                        case "GIROPAY":
                            giroPayCards.add(cardInfo);
                            break;
                        default:
                            break;

                    }

                }
            }

            // Example: non-default "VISA" then "AMEX" credit entries come out as "AMEX", "VISA",
            // since card types compare as strings.
            creditCards.sort(new Comparator<Object>() {
                @Override
                public int compare(Object o1, Object o2) {
                    return ((Cards) o1).getCardType().compareTo(((Cards) o2).getCardType());
                }
            });

            paypalCards.sort(new Comparator<Object>() {
                @Override
                public int compare(Object o1, Object o2) {
                    return ((Cards) o1).getCardId().compareTo(((Cards) o2).getCardId());
                }
            });

            sortedCards.addAll(googlePayCards);
            sortedCards.addAll(giroPayCards);
            sortedCards.addAll(creditCards);
            sortedCards.addAll(paypalCards);

            return sortedCards;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Check whether the payment type is PayPal.
     *
     * @param validateUserResponse the validateUserResponse
     * @return the boolean
     */
    public boolean isPaymentTypePaypal(CommonResponse validateUserResponse) {
        // Substring check: any payment type string containing a lowercase "p" counts.
        return validateUserResponse.getResponseData().getPaymentType() != null &&
                validateUserResponse.getResponseData().getPaymentType().contains("p");
    }

    /**
     * The first-launch message is shown once per install, guarded by "IS_FIRST_TIME_APP_LAUNCH";
     * later launches may show the sites popup and the maintenance popup instead.
     */
    public void showInAppMessageIfAny(Bundle bundle) {
        if (Utility.isActivityNotFinishing(activity) && !PreferenceUtil.instance().getBooleanParam("IS_FIRST_TIME_APP_LAUNCH")) {
            PreferenceUtil.instance().saveBooleanParam("IS_FIRST_TIME_APP_LAUNCH", true);
            if (Config.isSiteAvailablePopupEnabled()) {
                Utility.showAlertMessage(activity, $InternalALPlugin.getStringNoDefaultValue(activity,R.string.in_app_msg_for_first_time_launch_r3));
            }
        }else {
            // The sites popup appears only for Bene-type builds with the
            // "dashboardSitesPopupEnable" flag and when the bundle is not marked as coming from
            // the thank-you screen or the fuelling flow.
            if (bundle != null && Utility.isProductTypeBene()) {
                if (ConfigManager.getBoolean("featureFlags", "dashboardSitesPopupEnable", false) && !bundle.getBoolean("from Thank you screen", false)
                        && !bundle.getBoolean("IS_FROM_BENE_FUELLING_FLOW", false)) {
                    DialogUtils.showAlert(activity, "", $InternalALPlugin.getStringNoDefaultValue(activity, R.string.in_app_msg_for_first_time_launch_r3), $InternalALPlugin.getStringNoDefaultValue(activity, R.string.global_ok_btn_txt), null, null, null, R.style.alertDialogThemeCustom);
                }
            }
            CommonUtils.showMaintenancePopup(activity);
        }

    }

    /**
     * True when any card has account type "a" and is the default; null input gives false.
     */
    public boolean validateApplePayAsDefaultPayment(final List<Cards> cards) {
        //to check apple pay payment is default or not
        if (cards != null) {
            for (Cards cardInfo : cards) {
                if (cardInfo.getAccountType().equals("a") && cardInfo.isDefault()) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean validatePaypalOrCardPaymentTypeAdded(final List<Cards> cards) {
        // The detailed check runs only when at least one payment family is enabled; with none
        // enabled the result is false.
        if(Config.isGiroPaySupported() || Config.isPaypalSupported() || Config.isGooglePaySupported()
                || Config.isCreditCardSupported() || Config.isLocalPaymentMethodSupported()) {
            return  validatePaymentMethodExistInAppConfig(cards);
        }
        return  false;
    }

    /**
     * True only when the list has exactly one card and its type is disabled in Config; the
     * activity parameter is not used.
     */
    public boolean validateSinglePaymentTypeAdded(final List<Cards> cards, MplBaseActivity activity) {
        //to check whether the only payment method added is not supported
        if (cards != null) {
            for (Cards cardInfo : cards) {
                if ((cards.size() == 1) &&
                         ((cardInfo.getAccountType().equals("PAYPAL")  && !Config.isPaypalSupported())
                        || (cardInfo.getAccountType().equals("GOOGLE_PAY") && !Config.isGooglePaySupported())
                        || (cardInfo.getAccountType().equals("GIROPAY") && !Config.isGiroPaySupported())
                        || (cardInfo.getAccountType().equals("CREDIT") && !Config.isCreditCardSupported())
                         || !Config.isLocalPaymentMethodSupported() && (
                                 (cardInfo.getAccountType().equalsIgnoreCase("IDEAL") && PreferenceUtil.instance().getStringParam("COUNTRY_NAME").equalsIgnoreCase("NLD"))
                                 || (cardInfo.getAccountType().equalsIgnoreCase("BANCONTACT") && PreferenceUtil.instance().getStringParam("COUNTRY_NAME").equalsIgnoreCase("BEL"))
                         ))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns true on the first card whose type is enabled; a credit card of an unsupported brand
     * does not end the loop, so later cards are still checked.
     */
    public boolean validatePaymentMethodExistInAppConfig(final List<Cards> cards) {
        //to check whether any added payment method is supported by the app config

        if (cards != null && !cards.isEmpty()) {
            for (Cards cardInfo : cards) {
                if(Config.isCreditCardSupported() &&
                        cardInfo.getAccountType().equalsIgnoreCase("CREDIT")){
                    if (Config.isMastercardCardSupported() && cardInfo.getCardType().equalsIgnoreCase(
                            CardType.MASTERCARD.name())) {
                        return true;
                    } else if(Config.isVisaCardSupported() && cardInfo.getCardType().equalsIgnoreCase(
                            CardType.VISA.name())){
                        return true;
                    } else if(Config.isAMEXCardSupported() && cardInfo.getCardType().equalsIgnoreCase(
                            CardType.AMEX.name())){
                        return true;
                    }
                }else if(Config.isPaypalSupported() &&
                        cardInfo.getAccountType().equalsIgnoreCase("PAYPAL")){
                    return true;
                }
                else if(Config.isGooglePaySupported() &&
                        cardInfo.getAccountType().equalsIgnoreCase("GOOGLE_PAY")){
                    return true;
                } else if(Config.isGiroPaySupported() &&
                        cardInfo.getAccountType().equalsIgnoreCase("GIROPAY")){
                    return true;
                }else if (Config.isLocalPaymentMethodSupported() && (
                        (cardInfo.getAccountType().equalsIgnoreCase("IDEAL") && PreferenceUtil.instance().getStringParam("COUNTRY_NAME").equalsIgnoreCase("NLD"))
                                || (cardInfo.getAccountType().equalsIgnoreCase("BANCONTACT") && PreferenceUtil.instance().getStringParam("COUNTRY_NAME").equalsIgnoreCase("BEL"))
                )) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Starts the validate-user request whose results arrive in the onValidateUser callbacks.
     */
    public void validateUser() {
        String userId = PreferenceUtil.instance().getStringParam("USER_ID");
        String onlyToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
        // A missing user or token shows the logged-out screen, but the request below is still made
        // when the other checks pass.
        if ("null".equals(userId) || "null".equals(onlyToken)) {
            dashboardFragmentListener.showNonLoggedInDashBoardScreen();
        }
        // While the "isSplashed" flag in "splashAndForceUpgrade" is true, nothing else happens: no
        // connectivity check and no request.
        if (!ConfigManager.getBoolean("splashAndForceUpgrade", "isSplashed", false)) {
            if (!Utility.isNetworkAvailable(activity)) {
                Utility.hideProgressDialog();
                dashboardFragmentListener.showDashboardLayoutVisibility();
                Utility.showAlertMessage(activity, $InternalALPlugin.getStringNoDefaultValue(FirstFuelApplication.getInstance(),R.string.network_error_prompt2));
            } else {
                if (showLoader) {
                    showLoader = false;
                }
                // Only Bene-type builds show the blocking progress dialog during validation.
                if (Utility.isProductTypeBene()) {
                    Utility.showProgressDialog(activity);
                }
                AppFlagHolder.getInstance().setProgressBarShowed(false);
                UserNetworkManager.validateUser(activity, userId, onlyToken, MplDashboardFragmentController.this, true);
            }
        }
    }


    public void updateLocationTask(ArrayList<ProfileCompletionModel> profileCompletionList) {

        // Marks the location task done only when location services were updated and the list has
        // entries; the list is then saved as JSON under "PROFILE_LIST", which getProfileList
        // returns.
        if (FirstFuelApplication.getInstance().isLocationServicesUpdated()
                && !Utility.isProfileCompletionListEmpty(profileCompletionList)) {
            for (ProfileCompletionModel profileModel : profileCompletionList) {
                // Both the field name "locationservices" and sequence 8 must match, so a location
                // entry with any other sequence stays incomplete.
                if (profileModel.getField().
                        equalsIgnoreCase("locationservices") && profileModel.getSequence() == 8) {
                    profileModel.setTaskCompleted(true);
                }
            }
            PreferenceUtil.instance().saveStringParam("PROFILE_LIST",
                    GsonUtil.toJson(profileCompletionList));
        }

    }

    public void handleEmailPrefTask(ArrayList<ProfileCompletionModel> profileCompletionList) {
        // With marketing enabled, each incomplete "emailpreferences" task is marked done and
        // "EMAIL_PREF_UPDATED" is set; the list is saved even when no entry changed.
        if (PreferenceUtil.instance().getBooleanParam("MARKETING_ENABLED")
                && !Utility.isProfileCompletionListEmpty(profileCompletionList)) {
            for (ProfileCompletionModel profileModel : profileCompletionList) {
                if (profileModel.getField().
                        equalsIgnoreCase("emailpreferences") && !profileModel.isTaskCompleted()) {
                    profileModel.setTaskCompleted(true);
                    PreferenceUtil.instance().saveBooleanParam("EMAIL_PREF_UPDATED", true);
                }
            }
            PreferenceUtil.instance().saveStringParam("PROFILE_LIST",
                    GsonUtil.toJson(profileCompletionList));
        }
    }


    @Override
    public void onAccountDeleteResponse(Response<BaseResponse> deleteAccountDetailsResponse) {
        Utility.hideProgressDialog();
        // Only a successful response with a body shows the server message; the logout handling
        // waits until the user presses OK.
        if (deleteAccountDetailsResponse.isSuccessful() && deleteAccountDetailsResponse.body() != null) {
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    // "isAccountDeleted" is reset before the shared logout handling runs with the
                    // stored touch-ID setting.
                    PreferenceUtil.instance().saveBooleanParam("isAccountDeleted", false);
                    Utility.handleLogoutResponse(deleteAccountDetailsResponse.body(), activity, PreferenceUtil.instance().getBooleanParam("TOUCH_ID_ENABLED"));
                }
            };
            DialogUtils.showAlert(activity, null, "" + deleteAccountDetailsResponse.body().getMessage(), $InternalALPlugin.getStringNoDefaultValue(activity,R.string.global_ok_btn_txt), listener,
                    null, null, R.style.alertDialogThemeCustom);
        }
    }

    /**
     * An error response only hides the progress dialog; no message is shown.
     */
    @Override
    public void onAccountDeleteErrorResponse(Response<BaseResponse> deleteAccountDetailsResponse) {
        Utility.hideProgressDialog();
    }

    @Override
    public void onAccountDeleteFailure(Throwable t) {
        Utility.hideProgressDialog();
        Utility.showNetworkFailureAlertMessage(activity);
    }


    @Override
    public void onEmailVerifyUserResponse(Response<CommonResponse> sendEmailVerifyLinkResponse) {
        Utility.hideProgressDialog();
        if (resendEmail) {
            Utility.showAlertMessage(activity, $InternalALPlugin.getStringNoDefaultValue(activity,R.string.confirm_email_alert_success_subtitle));
            resendEmail = false;
        } else {
            handleVerifyEmailSuccessResponse(sendEmailVerifyLinkResponse);
        }
    }

    @Override
    public void onEmailVerifyErrorResponse(Response<CommonResponse> sendEmailVerifyLinkErrorResponse) {
        Utility.hideProgressDialog();
        Utility.handleErrorResponse(activity, sendEmailVerifyLinkErrorResponse);
    }

    @Override
    public void onEmailVerifyUserFailure(Throwable t) {
        Utility.hideProgressDialog();
        Utility.showNetworkFailureAlertMessage(activity);
    }

    /**
     * Sets resendEmail before the call so the following onEmailVerifyUserResponse shows the fixed
     * success text instead of the server message.
     */
    public void resendEmailVerification() {

        resendEmail = true;
        MplEmailVerificationScreen mmEmailVerificationScreen = new MplEmailVerificationScreen();
        mmEmailVerificationScreen.callEmailVerificationService(activity, MplDashboardFragmentController.this);
    }

    /**
     * handle verification of email success response.
     *
     * @param sendEmailLinkResponse to verification success
     */
    private void handleVerifyEmailSuccessResponse(final Response<CommonResponse> sendEmailLinkResponse) {
        // A response without a body only leaves the dialog hidden, with no alert.
        if (sendEmailLinkResponse.body() != null) {
            CommonResponse commonResponse = sendEmailLinkResponse.body();
            Utility.showAlertMessage(activity, commonResponse.getMessage());
        }
    }


    @Override
    public void onLogoutResponse(Response response) {
        Utility.hideProgressDialog();
        // The body is cast to BaseResponse; a null body skips all logout handling, including the
        // cookie clearing.
        BaseResponse logoutResponse = (BaseResponse) response.body();
        if(logoutResponse != null) {
            handleLogoutResponse(logoutResponse);
            Utility.clearTwitterCookies();

        }
    }

    @Override
    public void onLogoutErrorResponse(Response response) {
        Utility.hideProgressDialog();
        Utility.handleErrorResponse(activity, response);
    }

    @Override
    public void onLogoutFailure(Throwable t) {
        Utility.hideProgressDialog();
        Utility.showNetworkFailureAlertMessage(activity);
    }

    /**
     * True only when profile completion is stored as done and the user is not flagged
     * "EXISTING_CUSTOMER".
     */
    public boolean checkIfUserHasCompletedProfile() {
        return PreferenceUtil.instance().getBooleanParam("PROFILE_COMPLETION_COMPLETED")
                && !PreferenceUtil.instance().getBooleanParam("EXISTING_CUSTOMER");

    }

    public void showNoPaymentMethodAlert(String alertTitle, String alertMessage) {
        DialogInterface.OnClickListener listener = ((dialogInterface, i) -> {
            // The listener tells its two uses apart by comparing the title with the payment-alert
            // header string: that title opens the add-payment screen, any other title only sets
            // the what's-new flag.
            if (alertTitle.equalsIgnoreCase($InternalALPlugin.getStringNoDefaultValue(activity, R.string.profile_completion_payment_alert_header))) {
                FirstFuelApplication.getInstance().setDashboardRefresh(true);
                AppFlagHolder.getInstance().setFromScreenValue("DASHBOARD");
                Intent intent = new Intent(activity, MplAddPaymentMethodActivity.class);
                intent.putExtra("First_card", PreferenceUtil.instance().getStringParam("PAYMENT_ADDED"));
                intent.putExtra("source_screen", MplDashboardFragment.class.getSimpleName());
                intent.putExtra("FROM_PROFILE_SCREEN",true);
                activity.startActivity(intent);
            }else {
                AppFlagHolder.getInstance().setIsFromWhatsNew(true);
            }

        });
        DialogUtils.showAlert(activity,alertTitle, alertMessage,
                $InternalALPlugin.getStringNoDefaultValue(activity.getResources(),R.string.global_ok_btn_txt),
                listener, null, null, R.style.alertDialogThemeCustom);
    }

    @Override
    public void onPatchApiResponse(Response<GiroPayCommonResponse> response) {
        // The stored provision id is cleared on every PATCH outcome, so the same id is never
        // patched twice from here.
        PreferenceUtil.instance().saveStringParam("giropay_provision_id",null);
        Utility.hideProgressDialog();
        if(response != null && response.body() != null){
            // A body with response data and a card status of "ACTIVE", ignoring case, shows the
            // active message whose OK reloads the dashboard; any other body shows the inactive
            // message.
            if(response.body().getResponseData() != null && response.body().getResponseData().getCard().getStatus().equalsIgnoreCase("ACTIVE")) {
                DialogInterface.OnClickListener listener = ((dialogInterface, i) -> {
                    FirstFuelApplication.getInstance().setDashboardRefresh(true);
                    FirstFuelApplication.getInstance().navigateToDashBoardScreen();
                });
                DialogUtils.showAlert(activity,null, $InternalALPlugin.getStringNoDefaultValue(activity.getResources(),R.string.giropay_active_txt_alert),
                        $InternalALPlugin.getStringNoDefaultValue(activity.getResources(),R.string.global_ok_btn_txt),
                        listener, "", null, R.style.alertDialogThemeCustom);
            }
            else{
                DialogUtils.showAlert(activity,null, $InternalALPlugin.getStringNoDefaultValue(activity.getResources(),R.string.giropay_inactive_txt_alert),
                        $InternalALPlugin.getStringNoDefaultValue(activity.getResources(),R.string.global_ok_btn_txt),
                        null, "", null, R.style.alertDialogThemeCustom);
            }

        }
    }

    @Override
    public void onPatchApiErrorResponse(Response<GiroPayCommonResponse> response) {
        Utility.hideProgressDialog();
        PreferenceUtil.instance().saveStringParam("giropay_provision_id",null);
        DialogUtils.showAlert(activity,null, $InternalALPlugin.getStringNoDefaultValue(activity.getResources(),R.string.giropay_inactive_txt_alert),
                $InternalALPlugin.getStringNoDefaultValue(activity.getResources(),R.string.global_ok_btn_txt),
                null, "", null, R.style.alertDialogThemeCustom);
    }

    @Override
    public void onPatchApiResponseFailure(Throwable t) {
        PreferenceUtil.instance().saveStringParam("giropay_provision_id",null);
        Utility.hideProgressDialog();
        DialogUtils.showAlert(activity,null, $InternalALPlugin.getStringNoDefaultValue(activity.getResources(),R.string.giropay_inactive_txt_alert),
                $InternalALPlugin.getStringNoDefaultValue(activity.getResources(),R.string.global_ok_btn_txt),
                null, "", null, R.style.alertDialogThemeCustom);
    }

    /**
     * Wipes all preferences except "how_to_fuel_shown" and writes the string "null" into the
     * token, timestamp and user keys, which the checks elsewhere in this class read as no
     * logged-in user.
     */
    public void sessionLogout() {

        boolean isHiwFuelShown = PreferenceUtil.instance().getBooleanParam("how_to_fuel_shown");
        PreferenceUtil.instance().clearPreference();
        PreferenceUtil.instance().saveStringParam("FCM_TOKEN",
                "null");
        PreferenceUtil.instance().saveStringParam("FCM_TIME_STAMP",
                "null");
        PreferenceUtil.instance().saveStringParam("USER_ID",
                "null");
        PreferenceUtil.instance().saveStringParam("LOGGED_IN_USER_AUTH_TOKEN",
                "null");
        PreferenceUtil.instance().saveBooleanParam("LOG_OUT", true);
        PreferenceUtil.instance().saveBooleanParam("IS_PRE_AUTH_SCREEN_SHOWN", false);
        PreferenceUtil.instance().saveBooleanParam("how_to_fuel_shown", isHiwFuelShown);
        PreferenceUtil.instance().saveBooleanParam("IS_FIRST_TIME", true);
        PreferenceUtil.instance().saveBooleanParam("IS_FIRST_TIME", true);
        FirstFuelApplication.getInstance().setSessionValidationResponse(null);
        // Unlike handleLogoutResponse, this path does not restore the user id or the touch-ID
        // setting, and it does not clear the PIN or the profile fields held by
        // FirstFuelApplication.
        FirstFuelApplication.getInstance().setSessionExpired(true);

        if ((FirstFuelApplication.getInstance().getSdkConfig() != null
                && FirstFuelApplication.getInstance().getSdkConfig().ismIsTabBarEnabled()
                && activity.getBottomNavigationView() != null)) {
            if (Utility.isProductTypeBene()){
                activity.getBottomNavigationView().setSelectedItemId(R.id.action_third_tab);
            }else {
                activity.getBottomNavigationView().setSelectedItemId(R.id.action_fuel);
            }
        }

    }

    public Typeface getTypeface(String path) {
        // The path is relative to the assets "fonts" folder, e.g. "bold.ttf" loads
        // "fonts/bold.ttf".
        return Typeface.createFromAsset(activity.getResources().getAssets(), String.format("fonts/%s", path));
    }

    public void setGreetingMsgForGeofencedSite(StationList closestGeoFencedSite, TextView greetingMsgTxt, TextView siteName, boolean isOpen) {
        // For a site with mobile pay, users with a completed profile who are flagged
        // "EXISTING_CUSTOMER" get a greeting from Utility; all others get the welcome-to text plus
        // the site name.
        if(closestGeoFencedSite != null && closestGeoFencedSite.getHasMobilePay()) {
            AnalyticsTracker.get().lidDisplaySiteName();
            if(PreferenceUtil.instance().getBooleanParam("PROFILE_COMPLETION_COMPLETED") &&
                    PreferenceUtil.instance().getBooleanParam("EXISTING_CUSTOMER")) {
                greetingMsgTxt.setText(Utility.getGreetingMsg(isOpen, activity, false));
            } else {
                greetingMsgTxt.setText($InternalALPlugin.getStringNoDefaultValue(activity,R.string.welcome_to_txt));
                siteName.setText(closestGeoFencedSite.getSiteName());
            }
        }else {
            // Without mobile pay, the site name is set only when present, and the plain welcome
            // text is always shown.
            if (closestGeoFencedSite != null && !TextUtils.isEmpty(closestGeoFencedSite.getSiteName())) {
                siteName.setText(closestGeoFencedSite.getSiteName());
            }

            greetingMsgTxt.setText($InternalALPlugin.getStringNoDefaultValue(activity,R.string.welcome_txt));

        }
    }

    public String getProfileList() {
        return PreferenceUtil.instance().getStringParam("PROFILE_LIST");
    }

    public Type getProfileType() {
        // The anonymous TypeToken subclass keeps the generic list type at run time, so Gson can
        // rebuild ArrayList<ProfileCompletionModel> from the "PROFILE_LIST" JSON.
        return new TypeToken<ArrayList<ProfileCompletionModel>>(){}.getType();
    }

    @Override
    public void onValidateUserResponse(Response<CommonResponse> response) {
        PreferenceUtil.instance().saveBooleanParam("AUTHORIZE_GCO_WEBSOCKET",false);
        // Profile-completion false in the response marks the profile as done; "EXISTING_CUSTOMER"
        // is written from the same false value, so it is always stored as false in this branch.
        if (response.isSuccessful() && response.body() != null && response.body().getResponseData()!=null &&  !response.body().getResponseData().isProfileCompletion()) {
            // Set Value for Existing Customer
            PreferenceUtil.instance().saveBooleanParam("PROFILE_COMPLETION_COMPLETED", true);
            PreferenceUtil.instance().saveBooleanParam("EXISTING_CUSTOMER",response.body().getResponseData().isProfileCompletion());
        }
        if (FirstFuelApplication.getInstance().ismLoginViaSocialFlow()) {
            FirstFuelApplication.getInstance().setmLoginViaSocialFlow(false);
        }
        CommonResponse validateUserResponse = response.body();
        if (validateUserResponse != null) {

            // In Norway-type builds, a user without a loyalty card who arrived by deep link is
            // sent to the intro screen once, and the deep-link flag is then cleared.
            if (Utility.isProductTypeNorway() && validateUserResponse.getResponseData() != null &&
                    !validateUserResponse.getResponseData().isLoyaltyadded() && FirstFuelApplication.getInstance().isFromDeepLink()){
                activity.startActivity(new Intent(activity, TrumfIntroActivity.class));
                FirstFuelApplication.getInstance().setFromDeepLink(false);
            }

            FirstFuelApplication.getInstance().setDashboardRefresh(false);
            FirstFuelApplication.getInstance().setSessionExpired(false);
            // Clearing these flags makes the next setUpDashboardUI take the branch that checks the
            // cached session instead of validating again right away.
            FirstFuelApplication.getInstance().setDashBoardCalledFirstTime(false);
            dashboardFragmentListener.handleOffers(validateUserResponse);

            // A pending fingerprint state turns this response into a logout and returns before the
            // card type, user id and listener handoff below are set.
            if (AppFlagHolder.getInstance().isAppStateForFingerprint()) {
                logoutAccountDetails();
                AppFlagHolder.getInstance().setAppStateForFingerprint(false);
                return;
            }

            if (validateUserResponse.getResponseData() != null) {
                FirstFuelApplication.getInstance().setmSelectedCardTypeForFueling(validateUserResponse
                        .getResponseData().getDefaultCardType());
            }

            // When the response data is null, the call on it throws and the catch skips the
            // stored-id updates, but the listener below still receives the response.
            try {
                String userIdFromService = validateUserResponse.getResponseData().getConsumerId();

                // The server's consumer id overwrites the stored "USER_ID" only when present.
                if (userIdFromService != null) {
                    PreferenceUtil.instance().
                            saveStringParam("USER_ID", userIdFromService);
                }
                if (validateUserResponse.getResponseData().getDeviceToken() != null) {
                    PreferenceUtil.instance().saveStringParam("device_tk",
                            validateUserResponse.getResponseData().getDeviceIdentifier());
                }
            } catch (Exception ex) {
                // ignored
            }
            dashboardFragmentListener.handleValidateUserResponse(validateUserResponse);


        }


    }

    @Override
    public void onValidateUserErrorResponse(Response<CommonResponse> response) {
        dashboardFragmentListener.showDashboardLayoutVisibility();
        Utility.hideProgressDialog();
        // Bene-type builds parse the error body themselves to show an IMS error code alert when
        // one is present, and fall back to the status code and message otherwise.
        if (Utility.isProductTypeBene()) {
            CommonResponse navigationFallbackResponse = new CommonResponse();
            try {
                navigationFallbackResponse = GsonUtil.fromJson(response.errorBody() != null ? response.errorBody().string() : "", CommonResponse.class);
            } catch (IOException e) {
                AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
            }
            // A parse result of null is replaced with an empty response so the getters below can
            // be called safely.
            if (navigationFallbackResponse == null) {
                navigationFallbackResponse = new CommonResponse();
            }

            if (navigationFallbackResponse != null && !TextUtils.isEmpty(navigationFallbackResponse.getImsErrorCode())) {
                new IMSErrorCodeManager().showIMSErrorAlertMessage("", navigationFallbackResponse.getMessage(), activity, navigationFallbackResponse.getImsErrorCode(), true);
            } else {
                Utility.handleErrorResponse(activity, navigationFallbackResponse.getStatusCode(), navigationFallbackResponse.getMessage(), "");
            }
        } else {
            // Other builds hand the raw response to the shared error handler.
            Utility.handleErrorResponse(activity, response);
        }
    }

    @Override
    public void onValidateUserFailure(Throwable t) {
        // A failure shows the dashboard layout and a network alert but does not switch to the
        // logged-out screen, unlike the session-token failure.
        dashboardFragmentListener.showDashboardLayoutVisibility();
        Utility.hideProgressDialog();
        Utility.showNetworkFailureAlertMessage(activity);
    }
}
