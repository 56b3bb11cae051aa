/*
 * Runs a settings screen where the user toggles location, camera and notification access and
 * analytics and functional consent, and, for the Bene product type, picks a country and language.
 * Switch states are read from runtime permissions, the system notification setting and
 * PreferenceUtil in onCreate, and again in onResume, so changes made in system settings show up on
 * return. A touch listener marks which switch the user touched, and onCheckedChanged acts only on
 * those marked changes, so programmatic setChecked calls trigger no prompts or logging. When a
 * tracked setting changes for Bene, a two-step network chain runs: a preference session token is
 * fetched, then onResponse calls the preference API with it, with a progress dialog shown around
 * each call. Permission results update the switches and stored flags, and for location they also
 * update the profile completion task.
 */
package com.obrelia.mplframework.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mpl.analytics.AnalyticsTracker;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.model.customerdetails.CommonResponse;
import com.obrelia.mplframework.model.profileCompletionModel.ProfileCompletionRequest;
import com.obrelia.mplframework.network.LogoutManagerListener;
import com.obrelia.mplframework.network.manager.error.IMSErrorCodeManager;
import com.obrelia.mplframework.network.manager.mobileevent.MobileEventsNetworkManager;
import com.obrelia.mplframework.network.manager.preference.PreferenceAPIResponseListener;
import com.obrelia.mplframework.network.manager.preference.PreferenceNetworkManager;
import com.obrelia.mplframework.network.manager.session.SessionTokenNetworkManager;
import com.obrelia.mplframework.network.manager.session.SessionTokenResponseListener;
import com.obrelia.mplframework.utils.ApiUtility;
import com.obrelia.mplframework.utils.AppSettingUtils;
import com.obrelia.mplframework.utils.CommonUtils;
import com.obrelia.mplframework.utils.GsonUtil;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.SettingsPreferences;
import com.obrelia.mplframework.utils.Utility;
import com.obrelia.mplframework.views.MplTextView;
import com.pridalia.sdk.android.mwiseevents.service.transaction.MWiseTask;

import java.io.IOException;

import retrofit2.Response;

/**
 * Implements every listener interface itself, so all view events and network callbacks arrive on
 * this one instance. The token callbacks (onResponse, onErrorResponse, onFailure) and the
 * preference callbacks (the onPreferenceApi methods) stay apart only because they are separate
 * interface methods.
 */
public class MplCommonSettingActivity extends MplCoreActivity
        implements View.OnClickListener, View.OnTouchListener, SessionTokenResponseListener,
        PreferenceAPIResponseListener, LogoutManagerListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Request codes matched in onRequestPermissionsResult; a permission request must pass the same
     * value for its result to reach the matching branch there.
     */
    private static final int REQUEST_ALLOW_LOCATION = 10;
    private static final int REQUEST_ALLOW_CAMERA = 11;

    private ImageButton mHeaderBackBtn;
    private TextView mHeaderText;
    private TextView textAnalyticsDetails;

    private SwitchCompat switchAnalytics;
    private SwitchCompat switchFunctional;
    private SwitchCompat mLocationSwitch;
    private SwitchCompat mCameraSwitch;
    private SwitchCompat mNotificationSwitch;
    private TextView functionalViemore;
    private TextView textFunctionalDetails;
    /**
     * Bound only inside the Bene country block of initViews and null otherwise; the language
     * dialog writes to displayLanguage, and it can only be opened through click listeners
     * registered in that same block.
     */
    public TextView displayCountryName;
    public TextView displayLanguage;

    private TextView analyticsViewMore;
    /**
     * Set by onTouch and consumed by onCheckedChanged; a true flag marks the next check change of
     * that switch as user-made, and each flag is cleared once it is acted on.
     */
    private boolean isLocationSwitchTapped,isCameraSwitchTapped,isNotificationSwitchTapped;

    /**
     * Created only for the Bene product type; onPreferenceApiErrorResponse uses it, and that
     * callback can only come from the preference chain, which generatePreferenceSessionToken
     * starts only for Bene.
     */
    IMSErrorCodeManager imsErrorCodeManager;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped here, before onCreate, so setContentView and every later
        // resource lookup use the wrapped context.
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        Utility.darkenStatusBar(this, R.color.notification_status_bar);
        // initViews must run before the header, permission and analytics calls below, which all
        // use the fields it binds.
        initViews();

        mHeaderBackBtn.setVisibility(View.VISIBLE);
        mHeaderText.setText($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.menu_settings));

        // Sets the location and camera switches from the current permission state; onResume
        // repeats this call.
        AppSettingUtils.checkPermissions(this,
                true,
                true,
                false,
                mLocationSwitch,
                mCameraSwitch);

        setAnalyticsStatus();

        // Only the Germany and Bene product types get the bold, clickable privacy notice link; the
        // others keep the plain text and the click listener set in initViews.
        if(Utility.isProductTypeGermany() || Utility.isProductTypeBene()) {
            setTextUserConsent(this, textAnalyticsDetails);
        }
    }

    /**
     * Starts the first call of the preference sync. It runs only for the Bene product type, and
     * only when USER_ID is not the literal text "null" (a string compare, not a null check). It
     * shows a progress dialog and requests a session token with the stored user id and auth token.
     * The reply arrives in onResponse, onErrorResponse or onFailure, and each of those hides the
     * dialog. Without a network it shows an alert and makes no call.
     */
    private void generatePreferenceSessionToken() {
        String userName = PreferenceUtil.instance().getStringParam("USER_ID");
        String sessionToken = PreferenceUtil.instance().
                getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
        if (Utility.isProductTypeBene() && !"null".equals(userName)) {
            if (Utility.isNetworkAvailable(this)) {
                Utility.showProgressDialog(this);
                SessionTokenNetworkManager.invokePreferenceSessionToken(this,
                        userName, sessionToken, this);
            } else {
                Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this,R.string.network_error_prompt2));
            }
        }
    }

    /**
     * True only when both fine and coarse location are granted; onResume compares this with the
     * stored IS_GEO_LOCATION_SET. Example: a coarse-only grant is saved as true by
     * onRequestPermissionsResult but gives false here, so the two differ on the next resume and a
     * sync starts.
     */
    private boolean checkPermission() {
        return ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                &&  ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Binds views and attaches listeners; the three permission switches get both a touch listener
     * and a check listener, which onTouch and onCheckedChanged use together to tell taps apart
     * from programmatic changes.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        mHeaderText = findViewById(R.id.header_text);
        mHeaderBackBtn = findViewById(R.id.header_back_btn);
        analyticsViewMore = findViewById(R.id.text_view_more_analytics);
        textAnalyticsDetails = findViewById(R.id.text_analytics_details);
        mLocationSwitch = findViewById(R.id.location_service_option);
        mCameraSwitch = findViewById(R.id.camera_access_option);
        mNotificationSwitch = findViewById(R.id.notification_service_option);
        switchAnalytics = findViewById(R.id.switch_analytics);
        ConstraintLayout countryLayout = findViewById(R.id.country_selection_layout);
        View divider = findViewById(R.id.divider2);

        mLocationSwitch.setOnCheckedChangeListener(this);
        mNotificationSwitch.setOnCheckedChangeListener(this);
        mCameraSwitch.setOnCheckedChangeListener(this);
        mLocationSwitch.setOnTouchListener(this);
        mNotificationSwitch.setOnTouchListener(this);
        mCameraSwitch.setOnTouchListener(this);
        switchAnalytics.setOnClickListener(this);
        switchAnalytics.setOnTouchListener(this);
        mHeaderBackBtn.setOnClickListener(this);
        textAnalyticsDetails.setOnClickListener(this);
        analyticsViewMore.setOnClickListener(this);
     
        if(Utility.isProductTypeBene()){
            imsErrorCodeManager = new IMSErrorCodeManager();
            imsErrorCodeManager.setLogoutManagerListener(this);
        }

        // The country and language row is shown for Bene when LOG_OUT has never been stored or is
        // stored as true; a stored false keeps it hidden and leaves displayCountryName and
        // displayLanguage null.
        if (Utility.isProductTypeBene() && (!PreferenceUtil.instance().hasKeyParam("LOG_OUT") ||
                PreferenceUtil.instance().getBooleanParam("LOG_OUT"))) {

            countryLayout.setVisibility(View.VISIBLE);

            displayCountryName = findViewById(R.id.text_country_name);
            displayLanguage = findViewById(R.id.text_language_name);

            findViewById(R.id.iv_dropdown).setOnClickListener(this);

            displayCountryName.setOnClickListener(this);
            displayLanguage.setOnClickListener(this);

            // Setting Country Name
            if (PreferenceUtil.instance().getStringParam("COUNTRY_NAME").equalsIgnoreCase("NLD")) {
                // NLD in any letter case fixes the language label to Dutch and hides the language
                // dropdown.
                displayCountryName.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.txt_netherlands));
                displayLanguage.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.txt_dutch));
                findViewById(R.id.iv_lang_dropdown).setVisibility(View.GONE);
            } else {
                // Any COUNTRY_NAME other than NLD is shown as Belgium, with a selectable language.
                displayCountryName.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.txt_belgium));

                // Setting Language
                if (PreferenceUtil.instance().getStringParam("CONSUMER_LANGUAGE").equalsIgnoreCase("FR")){
                    // Only FR, in any case, selects French; NL or any other stored value falls
                    // back to Dutch.
                    displayLanguage.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.txt_french));
                } else {
                    displayLanguage.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.txt_dutch));
                }
                findViewById(R.id.iv_lang_dropdown).setVisibility(View.VISIBLE);
                // The dropdown gets its listener only in this branch, matching the visibility set
                // just above.
                findViewById(R.id.iv_lang_dropdown).setOnClickListener(this);
            }
        }

        // The functional consent views are shown and bound only for UK and Germany;
        // switchFunctional, textFunctionalDetails and functionalViemore stay null for every other
        // product type.
        if (Utility.isProductTypeUk() || Utility.isProductTypeGermany()) {
            findViewById(R.id.text_functional).setVisibility(View.VISIBLE);
            switchFunctional = findViewById(R.id.switch_functional);
            switchFunctional.setVisibility(View.VISIBLE);
            switchFunctional.setOnClickListener(this);
            switchFunctional.setOnTouchListener(this);
            textFunctionalDetails = findViewById(R.id.text_functional_details);
            textFunctionalDetails.setVisibility(View.VISIBLE);
            textFunctionalDetails.setOnClickListener(this);
            functionalViemore = findViewById(R.id.text_view_more_functional);
            functionalViemore.setVisibility(View.VISIBLE);
            functionalViemore.setOnClickListener(this);
            divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppSettingUtils.checkPermissions(this,
                true,
                true,
                false,
                mLocationSwitch,
                mCameraSwitch);

        boolean status =
                NotificationManagerCompat.from(this).areNotificationsEnabled();

        // setChecked fires onCheckedChanged, which acts only if isNotificationSwitchTapped is
        // still set from an earlier touch.
        mNotificationSwitch.setChecked(status);

        // A mismatch between the stored IS_NOTIFICATION_SET and the system setting means the
        // permission changed since it was last stored. Example: stored true and system now false
        // gives a nonzero compare, so false is saved first and then a token request follows.
        if (Boolean.compare(PreferenceUtil.instance().getBooleanParam("IS_NOTIFICATION_SET"),
                NotificationManagerCompat.from(this).areNotificationsEnabled()) != 0) {

            PreferenceUtil.instance().
                    saveBooleanParam("IS_NOTIFICATION_SET",
                            NotificationManagerCompat.from(this).areNotificationsEnabled());

            //API call
            generatePreferenceSessionToken();
        }

        // Unlike the notification check, this one saves nothing; IS_GEO_LOCATION_SET is written
        // only in onRequestPermissionsResult. When both checks differ, two token requests start on
        // the same resume.
        if (Boolean.compare(checkPermission(), PreferenceUtil.instance().getBooleanParam("IS_GEO_LOCATION_SET")) != 0) {
            generatePreferenceSessionToken();
        }

        setAnalyticsStatus();
    }

    /**
     * Records which permission switch got the touch and clears the other two flags; a touch on any
     * other view clears all three. Returning true for ACTION_MOVE consumes drag events, so the
     * switch cannot be slid, while down and up pass through and a tap still toggles it. Example: a
     * tap on the camera switch sets only isCameraSwitchTapped, so the next camera check change
     * runs onCameraAccessSelected.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        isLocationSwitchTapped = v.getId() == R.id.location_service_option;
        isCameraSwitchTapped = v.getId() == R.id.camera_access_option;
        isNotificationSwitchTapped = v.getId() == R.id.notification_service_option;
        return event.getAction() == MotionEvent.ACTION_MOVE;
    }

    /**
     * Acts only on changes that follow a touch on the same switch, so setChecked calls from
     * checkPermissions, onResume and onRequestPermissionsResult do nothing here. Each flag is
     * cleared before acting, so one tap is handled once.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        int id = compoundButton.getId();
        if (id == R.id.location_service_option) {
            if (isLocationSwitchTapped) {
                isLocationSwitchTapped = false;
                AppSettingUtils.onLocationServiceOptionSelected(this,
                        mLocationSwitch,
                        mCameraSwitch);
            }
        } else if (id == R.id.camera_access_option) {
            if (isCameraSwitchTapped) {
                isCameraSwitchTapped = false;
                AppSettingUtils.onCameraAccessSelected(this,
                        mLocationSwitch,
                        mCameraSwitch);
            }
        } else if (id == R.id.notification_service_option) {
            if (isNotificationSwitchTapped) {
                isNotificationSwitchTapped = false;
                //Logging for enabling/disabling allow notifications
                logAllowNotificationSwitch(mNotificationSwitch.isChecked());
                // The switch only opens the system notification settings; onResume later reads the
                // real state back and resets the switch if the user changed nothing.
                AppSettingUtils.goToNotificationSettings(this);
            }
        }
    }

    /**
     * Dispatches by view id; the country, language and functional branches can fire only for
     * product types where initViews registered those listeners.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.header_back_btn) {
            Utility.applyBtnAnimation(this, mHeaderBackBtn);
            onBackPressed();
        } else if (id == R.id.text_view_more_analytics) {
            AppSettingUtils.updateTextViewMoreAnalytics(this, analyticsViewMore, textAnalyticsDetails);
        } else if (id == R.id.text_view_more_functional) {
            AppSettingUtils.updateTextViewMoreFunctional(this, functionalViemore, textFunctionalDetails);
        } else if (id == R.id.switch_analytics) {
            AppSettingUtils.onSwitchAnalytics(this, switchAnalytics);
            // Analytics consent changes go through the same session-token chain; for product types
            // other than Bene that call does nothing.
            generatePreferenceSessionToken();
        } else if (id == R.id.switch_functional) {
            // No sync is started for functional consent here.
            AppSettingUtils.onSwitchFunctional(switchFunctional);
        } else if (id == R.id.iv_dropdown || id == R.id.text_country_name) {
            showCountrySelectionDialog();
        } else if (id == R.id.iv_lang_dropdown || id == R.id.text_language_name) {
            // The language dialog opens only when COUNTRY_NAME is not exactly NLD, matching the
            // hidden language dropdown for that country.
            if (!PreferenceUtil.instance().getStringParam("COUNTRY_NAME").equals("NLD")) {
                showLanguageSelectionDialog();
            }
        }
    }

    @Override
    public void onSessionLogout() {

    }

    /**
     * Records the new state through AnalyticsTracker and sends the matching
     * PushNotificationsEnabled or PushNotificationsDisabled event through CommonUtils; since it
     * runs from onCheckedChanged, isChecked is already the post-toggle state.
     */
    private void logAllowNotificationSwitch(boolean isChecked) {
        AnalyticsTracker.get().acctAllowNotification(isChecked);
        if(isChecked) {
            CommonUtils.updateMWise("PushNotificationsEnabled",null);
        } else {
            CommonUtils.updateMWise("PushNotificationsDisabled",null);
        }
    }

    /**
     * Sets the consent switches from ANALYTICS_PERFORMANCE and FUNCTIONAL; setChecked on
     * switchAnalytics never reaches onCheckedChanged, because that switch has only click and touch
     * listeners.
     */
    private void setAnalyticsStatus(){
        switchAnalytics.setChecked(PreferenceUtil.instance().getBooleanParam("ANALYTICS_PERFORMANCE"));
        // switchFunctional is bound only for UK and Germany, so it is only touched for those.
        if(Utility.isProductTypeUk() || Utility.isProductTypeGermany()) {
            switchFunctional.setChecked(PreferenceUtil.instance().getBooleanParam("FUNCTIONAL"));
        }
    }

    /**
     * Turns the consent text into a span where the privacy notice phrase is clickable, drawn white
     * and underlined, and opens the browser through CommonUtils.launchBrowser. The phrase range is
     * located again to add bold, and a start index of -1 means the phrase is absent, so bold is
     * skipped.
     */
    private void setTextUserConsent(Context context, TextView tv) {
        ClickableSpan privacyNoticeSettings = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Utility.applyBtnAnimation(tv);
                CommonUtils.launchBrowser(2, context);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(context, R.color.white));
                ds.setUnderlineText(true);
            }
        };
        // The bold span below is added on top of the Spannable this call returns.
        Spannable spanPrivacyNoticeFeedback = CommonUtils.
                setSpannableString(privacyNoticeSettings,
                        tv, $InternalALPlugin.getStringNoDefaultValue(this, R.string.title_analytics_details_less),
                        $InternalALPlugin.getStringNoDefaultValue(this, R.string.action_privacy_notice_setting),
                        R.color.white, true,this);

        String textConsentMessage = ($InternalALPlugin.getStringNoDefaultValue(this, R.string.title_analytics_details_less));
        String withReadMoreClicked = $InternalALPlugin.getStringNoDefaultValue(this, R.string.action_privacy_notice_setting);
        // Bold runs from the findStartIndex result to the findLastIndex result;
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps it from growing if text is inserted at either edge.
        int startIndexPrivacyNoticeSettings = Utility.findStartIndex(textConsentMessage,withReadMoreClicked);
        int endIndexPrivacyNoticeSettings = Utility.findLastIndex(textConsentMessage,withReadMoreClicked);

        if(startIndexPrivacyNoticeSettings != -1) {
            spanPrivacyNoticeFeedback.setSpan(new StyleSpan(Typeface.BOLD), startIndexPrivacyNoticeSettings,  endIndexPrivacyNoticeSettings, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        // Removes the click listener set on this view in initViews, and LinkMovementMethod below
        // routes taps to the ClickableSpan, which does not receive clicks without it.
        tv.setOnClickListener(null);
        tv.setText(spanPrivacyNoticeFeedback, TextView.BufferType.SPANNABLE);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onFailure(Throwable ex) {
        showFailureResponse();
    }

    @Override
    public void onErrorResponse(Response response) {
        Utility.hideProgressDialog();
        Utility.handleErrorResponse(this, response);
    }

    /**
     * Second step of the sync: a body holding a non-null session token leads to the preference API
     * call with the stored user id, the auth token and that new token, whose result arrives in the
     * onPreferenceApi callbacks. The dialog is hidden first and shown again for the second call. A
     * null body, missing response data or missing token ends the chain with the dialog hidden.
     */
    @Override
    public void onResponse(Response restResponse) {
        Utility.hideProgressDialog();
        if (restResponse != null) {
            CommonResponse response = (CommonResponse) restResponse.body();
            if (response != null && response.getResponseData() != null &&
                    response.getResponseData().getSessionToken() != null) {
                String userName = PreferenceUtil.instance().getStringParam("USER_ID");
                String sessionToken = PreferenceUtil.instance().
                        getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
                if (!"null".equals(userName)) {
                    if (Utility.isNetworkAvailable(this)) {
                        Utility.showProgressDialog(this);
                        PreferenceNetworkManager.invokePreferenceApi(this,
                                userName, sessionToken, response.getResponseData().getSessionToken(), this);
                    } else {
                        Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this,
                                R.string.network_error_prompt2));
                    }
                }
            }
        }
    }

    @Override
    public void onPreferenceApiSuccessResponse(Response restResponse) {
        Utility.hideProgressDialog();

    }

    @Override
    public void onPreferenceApiFailure(Throwable ex) {
        showFailureResponse();

    }

    /**
     * Parses the error body as a CommonResponse. When it has both a status code and a message, the
     * error is logged to AnalyticsTracker and sent as an event through CommonUtils. An IMS error
     * code routes the message to imsErrorCodeManager; otherwise the message is shown in a plain
     * alert. If reading the body fails, the exception is only logged and no alert appears.
     */
    @Override
    public void onPreferenceApiErrorResponse(Response restResponse) {
        Utility.hideProgressDialog();
        if (restResponse != null) {
            try {
                CommonResponse response = GsonUtil.fromJson(restResponse.errorBody().string(), CommonResponse.class);

                if (response != null && !TextUtils.isEmpty(response.getStatusCode()) &&
                        !TextUtils.isEmpty(response.getMessage())) {
                    AnalyticsTracker.get().logUCOMErrorEvents(response.getuComstatusCode(), response.getStatusCode(), response.getMessage());
                    CommonUtils.uComErrorMwise(MplCommonSettingActivity.this, MWiseTask.getUCOMErrorEventName(response.getuComstatusCode()), response.getuComstatusCode(), response.getStatusCode(), response.getMessage());
                }

                if (response != null && !TextUtils.isEmpty(response.getImsErrorCode())) {
                    imsErrorCodeManager.showIMSErrorAlertMessage("", response.getMessage(), this, response.getImsErrorCode(), true);
                } else if (response != null) {
                    Utility.showAlertMessage(this, response.getMessage(), "");
                }
            } catch (IOException e) {
                AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
            }
        }
    }

    private void showFailureResponse() {
        Utility.hideProgressDialog();
        Utility.showNetworkFailureAlertMessage(this);
    }

    /**
     * Updates the switches and stored flags from permission results; for location it also logs
     * events, updates the profile task and starts a sync.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case REQUEST_ALLOW_LOCATION:
                // && binds tighter than ||, so this reads: one result that is granted, or two
                // results where either one is granted. Example: {DENIED, GRANTED} turns the switch
                // on and saves IS_GEO_LOCATION_SET true. An empty array, as from a cancelled
                // request, takes the else branch.
                if ((grantResults.length == 1)
                        && (grantResults[0] == PackageManager.PERMISSION_GRANTED) ||
                        ((grantResults.length == 2)
                                && ((grantResults[0] == PackageManager.PERMISSION_GRANTED) ||
                                        (grantResults[1] == PackageManager.PERMISSION_GRANTED)))) {
                    mLocationSwitch.setChecked(true);
                    MobileEventsNetworkManager.get().trackEvents("Mwise_F_allowlocYES", this, CommonUtils.getEventList());
                    //Analytics
                    AppSettingUtils.logAllowLocationEvent(mLocationSwitch.isChecked());
                    PreferenceUtil.instance().saveBooleanParam("IS_GEO_LOCATION_SET",true);

                } else  {
                    MobileEventsNetworkManager.get().trackEvents("Mwise_F_allowlocNO", this, CommonUtils.getEventList());
                    //Analytics
                    AppSettingUtils.logAllowLocationEvent(mLocationSwitch.isChecked());
                    mLocationSwitch.setChecked(false);
                    PreferenceUtil.instance().saveBooleanParam("IS_GEO_LOCATION_SET",false);
                }

                //ProfileCompletionTask
                if(!FirstFuelApplication.getInstance().isSessionExpired())
                    updateLocationTask(this);

                // Runs after every location result, granted or not, so the sync follows the newly
                // saved IS_GEO_LOCATION_SET; updateLocationTask above runs only while the session
                // is not expired.
                generatePreferenceSessionToken();

                break;

            case REQUEST_ALLOW_CAMERA:
                // Checks only the first result; an empty array counts as denied. The flag goes to
                // SettingsPreferences rather than PreferenceUtil.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mCameraSwitch.setChecked(true);
                    SettingsPreferences.getInstance(this).saveBooleanParam("is_camera_access_allowed", true);
                } else {
                    mCameraSwitch.setChecked(false);
                    SettingsPreferences.getInstance(this).saveBooleanParam("is_camera_access_allowed", false);
                }

                break;
        }
    }


    /* Mark the location services task of the profile completion as done */
    private void updateLocationTask(Context context) {

        //Update location stats
        PreferenceUtil.instance().saveIntParam("CURRENT_PROGRESS_COUNT", Utility.getTaskCompletedPercentage() * 10);
        // CURRENT_PROGRESS_COUNT, saved just above, is the completion percentage times ten, read
        // before updateProfilePreference marks locationservices; for example, 60 is stored as 600.
        Utility.updateProfilePreference("locationservices");
        //Update profile Completion status through API
        ProfileCompletionRequest profileCompletionRequest = new ProfileCompletionRequest("Permissions", "locationservices", "completed");
        // Sends the completion as category Permissions, task locationservices, status completed.
        ApiUtility.updateProfileTask(this, profileCompletionRequest);

        FirstFuelApplication.getInstance().setLocationServicesUpdated(true);

        //save data to preference
        PreferenceUtil.instance().saveBooleanParam("is_location_popup_shown", true);
        // These flags are set true whatever the permission result, since this method runs for
        // grants and denials alike.
        PreferenceUtil.instance().saveBooleanParam("IS_LOCATION_SHOWN", true);
        PreferenceUtil.instance().saveBooleanParam("IS_LOCATION_PERMISSION_SELECTED", true);

        // Existing customers also get both progress animations re-armed, and
        // PROFILE_COMPLETION_COMPLETED is set only when the re-read percentage is exactly 100.
        if (PreferenceUtil.instance().getBooleanParam("EXISTING_CUSTOMER")) {
            PreferenceUtil.instance().saveBooleanParam("PROGRESS_BAR_ANIMATION_REQUIRED", true);
            PreferenceUtil.instance().saveBooleanParam("PROGRESS_SLIDER_ANIMATION_REQUIRED", true);
            if (Utility.getTaskCompletedPercentage() == 100) {
                PreferenceUtil.instance().saveBooleanParam("PROFILE_COMPLETION_COMPLETED", true);
            }
        }
    }

    /**
     * Builds a country dialog that a touch outside does not dismiss; the first option passes NLD
     * and the second passes BEL, each with its own title and subtitle, to
     * showCountrySelectionConfirmation, and the third only closes the dialog.
     */
    private void showCountrySelectionDialog() {

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.alert_dialog_country_selection, null);
        MplTextView alertTitle1 = dialogView.findViewById(R.id.alert_subtitle1);
        MplTextView alertSubtitle2 = dialogView.findViewById(R.id.alert_subtitle2);
        MplTextView alertSubtitle3 = dialogView.findViewById(R.id.alert_subtitle3);

        dialog.setView(dialogView);
        AlertDialog alertDialog;
        alertDialog = dialog.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertTitle1.setOnClickListener(v -> {
            alertDialog.dismiss();
            showCountrySelectionConfirmation($InternalALPlugin.getStringNoDefaultValue(this, R.string.country_confirm1_title),
                    $InternalALPlugin.getStringNoDefaultValue(this, R.string.country_confirm1_subtitle), "NLD");
        });

        alertSubtitle2.setOnClickListener(v -> {
            showCountrySelectionConfirmation($InternalALPlugin.getStringNoDefaultValue(this, R.string.country_confirm2_title),
                    $InternalALPlugin.getStringNoDefaultValue(this, R.string.country_confirm2_subtitle), "BEL");
            alertDialog.dismiss();
        });

        alertSubtitle3.setOnClickListener(v -> alertDialog.dismiss());

        alertDialog.show();
    }


    /**
     * Shows the dialog for changing the language
     * from the settings screen
     */
    private void showLanguageSelectionDialog() {

        // Both choices update the label and save CONSUMER_LANGUAGE as NL or FR; initViews reads FR
        // case-insensitively and shows any other value as Dutch. The choice is only stored, and no
        // sync starts here.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.alert_dialog_language_selection, null);
        MplTextView dutAlertButton = dialogView.findViewById(R.id.text_dutch);
        MplTextView frAlertButton = dialogView.findViewById(R.id.text_french);
        MplTextView cancelButton = dialogView.findViewById(R.id.text_cancel);

        dialog.setView(dialogView);
        AlertDialog alertDialog;
        alertDialog = dialog.create();
        alertDialog.setCanceledOnTouchOutside(false);
        dutAlertButton.setOnClickListener(v -> {
            alertDialog.dismiss();
            displayLanguage.setText($InternalALPlugin.getStringNoDefaultValue(this,R.string.txt_dutch));
            PreferenceUtil.instance().saveStringParam("CONSUMER_LANGUAGE","NL");
        });

        frAlertButton.setOnClickListener(v -> {
            alertDialog.dismiss();
            displayLanguage.setText($InternalALPlugin.getStringNoDefaultValue(this,R.string.txt_french));
            PreferenceUtil.instance().saveStringParam("CONSUMER_LANGUAGE","FR");

        });

        cancelButton.setOnClickListener(v -> alertDialog.dismiss());

        alertDialog.show();
    }

    public void showCountrySelectionConfirmation(String alertTitle, String alertSubtitle, String selectedCountryCode){
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // Every view this activity inflates is first passed to $InternalALPlugin.onCreateView; its
        // return value is ignored, and super creates the view.
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }
}
