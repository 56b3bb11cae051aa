/*
 * Shows a login web page in a WebView and turns the auth code it redirects back with into a
 * loyalty-card call, so a card can be added or verified. The flow is chosen by
 * Utility.getNectarStatus() together with Utility.isProductTypeUk(): the UK flow goes through
 * verifyNectarAuth, and the other flow goes through performAddTrumfApi. Both calls go out through
 * LoyaltyProvider. Their responses come back as event-bus events, handled on the main thread while
 * the activity is registered between onStart and onStop. A response either opens
 * MplVerifyNectarCardActivity or returns the message to the caller. A null response reloads the
 * login page. The URL handlers and the verify handler share flagSuccess, so a code is taken at
 * most once per attempt.
 */
package com.obrelia.mplframework.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ab.android.utility.EventDispatcher;
import com.adapter.loyalty.LoyaltyProvider;
import com.adapter.loyalty.model.api.response.AddLoyaltyCardAPIResponse;
import com.adapter.loyalty.model.api.response.VerifyLoyaltyCardAPIResponse;
import com.adapter.loyalty.model.request.AddCardRequest;
import com.adapter.loyalty.model.request.card.CardAuthRequest;
import com.adapter.loyalty.model.request.card.DataCapture;
import com.adapter.loyalty.model.request.card.DataDynamic;
import com.adapter.loyalty.model.request.card.DataStatic;
import com.adapter.loyalty.model.request.card.Details;
import com.adapter.loyalty.model.request.card.DeviceInfo;
import com.adapter.loyalty.utils.AppSessionHeaders;
import com.sydalio.android.$InternalALPlugin;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.enums.ApiResponseStatus;
import com.obrelia.mplframework.utils.AppFlagHolder;
import com.obrelia.mplframework.utils.CommonUtils;
import com.obrelia.mplframework.utils.DialogUtils;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.Utility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class TrumpLoginActivity extends MplCoreActivity implements View.OnClickListener {
    /**
     * Set true by each loadLoginUrl call; onPageFinished clears it the first time a page finishes.
     */
    boolean showingPageLoadProgress = true;
    /**
     * Copied into the DataCapture raw data of each CardAuthRequest built by getCardAuthRequest.
     */
    private String rawData;
    private WebView mWebView;
    private TextView mHeaderCancelBtn;
    /**
     * Origin flags filled by getDataFromIntent. onBackPressed combines them to choose between
     * opening the verify screen and returning RESULT_CANCELED.
     */
    private boolean isFromAccountScreen, iSDirectNectar, paymentSummery, mIsFromDashBoard, isFromOffersFlow, isFromTransaction;
    /**
     * True once a UK-flow redirect holding the auth code has been taken, so later redirects of the
     * same page do not start a second verify. It is cleared in onCreate and whenever a verify
     * response arrives.
     */
    private boolean flagSuccess = false;

    /**
     * Receives the result of verifyNectarAuth. Any non-null ApiResponse goes to
     * handleAddTrumfSuccessResponse whatever its status, and the status is checked there. A null
     * one shows the error and reloads the login page so the user can try again. Clearing
     * flagSuccess first lets the next redirect be taken.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VerifyLoyaltyCardAPIResponse verifyLoyaltyCardAPIResponse) {
        try {

            flagSuccess = false;
            Utility.hideProgressDialog();
            if (verifyLoyaltyCardAPIResponse.getApiResponse()!=null ) {
                handleAddTrumfSuccessResponse(verifyLoyaltyCardAPIResponse.getApiResponse().getMessage(), verifyLoyaltyCardAPIResponse.getApiResponse().getStatus());
            } else {
                Utility.handleErrorResponse(this, verifyLoyaltyCardAPIResponse.getApiResponse());
                loadLoginUrl();
            }
        } catch (Exception e) {
            // Makes the page visible again so a failure while handling the response does not leave
            // a blank screen.
            mWebView.setVisibility(View.VISIBLE);
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }

    }

    /**
     * Receives the result of performAddTrumfApi, which hid the WebView before the call. On a null
     * response, loadLoginUrl makes the WebView visible again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddLoyaltyCardAPIResponse addLoyaltyCardAPIResponse) {
        try {
            Utility.hideProgressDialog();
            if (addLoyaltyCardAPIResponse.getApiResponse()!=null ) {
                handleAddTrumfSuccessResponse(addLoyaltyCardAPIResponse.getApiResponse().getMessage(), addLoyaltyCardAPIResponse.getApiResponse().getStatus());
            } else {
                // Reached only when getApiResponse() is null, so there is no message to show.
                Utility.showNetworkFailureAlertMessage(this);
                loadLoginUrl();
            }
        } catch (Exception e) {
            mWebView.setVisibility(View.VISIBLE);
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }
    }


    /**
     * Builds the verify payload: the authorization code plus one Details entry that holds capture
     * data, location and device facts. The capture block and the dynamic block share a single
     * timestamp, so both report the same moment.
     */
    private CardAuthRequest getCardAuthRequest(String authorizationId) {
        CardAuthRequest cardAuthRequest = new CardAuthRequest();

        cardAuthRequest.setAuthorizationId(authorizationId);

        // Locale.US keeps the digits ASCII on any device locale. The GMT zone makes the text
        // independent of the device clock zone, and the pattern adds no offset suffix.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        String time = dateFormat.format(new Date());

        DeviceInfo deviceInfo = new DeviceInfo();

        Details details = new Details();
        List<Details> list = new ArrayList<>();
        details.setProvider("PROVIDER");

        DataCapture dataCapture = new DataCapture();
        dataCapture.setRawData(rawData);
        dataCapture.setCaptureTime(time);

        // Each request gets a new random UUID as its event id, so two captures of the same code
        // are still distinct events.
        dataCapture.setDataEventId(String.valueOf(UUID.randomUUID()));
        details.setDataCapture(dataCapture);

        DataDynamic dataDynamic = new DataDynamic();
        // Location comes from the shared AppFlagHolder singleton as last stored there; this method
        // does not read it from the device.
        dataDynamic.setLatitude(AppFlagHolder.getInstance().getLatitude());
        dataDynamic.setLongitude(AppFlagHolder.getInstance().getLongitude());
        dataDynamic.setCaptureTime(time);
        dataDynamic.setIpAddress("");
        details.setDataDynamic(dataDynamic);

        DataStatic dataStatic = new DataStatic();
        dataStatic.setModel(Build.MODEL);
        dataStatic.setOs(Build.VERSION.RELEASE);
        dataStatic.setOsVersion(Build.VERSION.RELEASE);
        dataStatic.setType("Android");
        details.setDataStatic(dataStatic);

        list.add(details);
        deviceInfo.setDetails(list);

        if (PreferenceUtil.instance().getStringParam("device_per_id") == null) {
            deviceInfo.setId(PreferenceUtil.instance().getStringParam("device_per_id"));
        } else {
            deviceInfo.setId(PreferenceUtil.instance().getStringParam("device_tk"));
        }
        deviceInfo.setKind($InternalALPlugin.getStringNoDefaultValue(this, R.string.reg_form_mobile));
        cardAuthRequest.setDeviceInfo(deviceInfo);

        return cardAuthRequest;
    }

    /**
     * With no extras, every flag keeps its default of false. In the UK flow, onBackPressed treats
     * that as a first-card entry and opens the verify screen.
     */
    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isFromAccountScreen = CommonUtils.getBooleanFromBundle(bundle, "from_account_screen");
            paymentSummery = CommonUtils.getBooleanFromBundle(bundle, "fuel_payment_summery");
            mIsFromDashBoard = CommonUtils.getBooleanFromBundle(bundle, "FROM_DASHBOARD");
            isFromOffersFlow = CommonUtils.getBooleanFromBundle(bundle, "FROM_OFFERS_SCREEN");
            isFromTransaction = CommonUtils.getBooleanFromBundle(bundle, "src_trans_cmpl");
            iSDirectNectar = CommonUtils.getBooleanFromBundle(bundle, "is_direct_from_nectar");
        }
    }

    /**
     * In the UK flow, the message and status are forwarded to the verification screen, which
     * decides between success and failure. Otherwise the message is returned as the "result" extra
     * with RESULT_OK, whatever the status says.
     */
    private void handleAddTrumfSuccessResponse(String sucessMessage, String status) {
        if (Utility.getNectarStatus() && Utility.isProductTypeUk())
            openVerificationAcitivity(sucessMessage, status);
        else {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("result", sucessMessage);
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        }
    }

    /**
     * Called only for failures of the main page. It removes the spinner and the broken page, then
     * shows the network failure alert.
     */
    private void handleWebViewOnError(WebView view) {
        Utility.hideProgressDialog();
        view.setVisibility(View.INVISIBLE);
        String errorMessage;
        if (!Utility.isNetworkAvailable(this)) {
            errorMessage = $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2);
        } else {
            errorMessage = $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt1);
        }
        Utility.showNetworkFailureAlertMessage(this, true);
    }

    /**
     * Loads the start page for the current flow and installs new chrome and web clients. It runs
     * from onCreate and again after a null API response, so each call replaces the earlier clients
     * and shows the progress dialog again.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void loadLoginUrl() {
        mWebView.setVisibility(View.VISIBLE);
        if (Utility.getNectarStatus() && Utility.isProductTypeUk())
            mWebView.loadUrl($InternalALPlugin.getStringNoDefaultValue(this, R.string.nectar_auth_url));
        else
            mWebView.loadUrl($InternalALPlugin.getStringNoDefaultValue(this, R.string.trumf_login_url));
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // Re-armed so onPageFinished dismisses the dialog shown on the next line once this page
        // has loaded.
        showingPageLoadProgress = true;
        Utility.showProgressDialog(this);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                AppLog.printLog("JSAlert", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), result.toString());
                DialogInterface.OnClickListener okClickListener = (dialog, which) -> {
                    result.confirm();
                    onBackPressed();
                };
                DialogInterface.OnClickListener cancelClickListener = (dialog, which) -> result.cancel();
                DialogUtils.showAlert(TrumpLoginActivity.this, "", message, $InternalALPlugin.getStringNoDefaultValue(TrumpLoginActivity.this, R.string.global_ok_btn_txt)
                        , okClickListener, $InternalALPlugin.getStringNoDefaultValue(TrumpLoginActivity.this, R.string.global_cancel_btn_txt), cancelClickListener, R.style.alertDialogThemeCustom);
                return true;
            }
        });


        mWebView.setWebViewClient(new WebViewClient() {

            // String-URL callback used by older WebView versions; it routes into the same private
            // handler as the newer callback.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return shouldOverrideUrlLoading(url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();

                if (Utility.getNectarStatus() && Utility.isProductTypeUk() && !flagSuccess) {
                    String[] url = uri.toString().split("=");
                    if (url != null && uri.toString().contains($InternalALPlugin.getStringNoDefaultValue(TrumpLoginActivity.this, R.string.nectar_auth_response_redirect)) && url[0].contains("code") && url.length > 1) {
                        flagSuccess = true;
                        AppLog.printLog("OKHTTP", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), " " + url);
                        // The code value ends at the next query parameter, if any
                        int spaceIndex = url[1].indexOf('&');
                        String code = spaceIndex >= 0 ? url[1].substring(0, spaceIndex) : url[1];
                        verifyNectarAuth(code);

                        return true;
                    }
                }


                return shouldOverrideUrlLoading(uri.toString());
            }

            // Returns false for every URL, so the WebView always loads it and the method acts only
            // through side effects. In the UK flow the first URL with the redirect marker sets
            // flagSuccess even when no code is extracted. verifyNectarAuth runs only when an "&"
            // follows the code at index above zero, so "...code=abc&x=1" sends "abc" but
            // "...code=abc" sends nothing.
            private boolean shouldOverrideUrlLoading(String result) {

                if (Utility.getNectarStatus() && Utility.isProductTypeUk() && !flagSuccess) {
                    if (result.contains($InternalALPlugin.getStringNoDefaultValue(TrumpLoginActivity.this, R.string.nectar_auth_response_redirect))) {
                        flagSuccess = true;
                        String[] url = result.split("=");
                        if (url.length > 1) {
                            AppLog.printLog("OKHTTP", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), " " + url);
                            int spaceIndex = url[1].indexOf('&');
                            if (spaceIndex > 0) {
                                String code = url[1].substring(0, spaceIndex);
                                verifyNectarAuth(code);
                            }
                            return false;
                        }
                    }
                    // In the UK flow before success, the generic loyalty redirect check below is
                    // never reached.
                    return false;
                }
                // For the other flow the code is the text between the first and second "=", and it
                // only counts when the URL contains loyalty_redirect_base_url.
                String[] val = result.split("=");
                if (val.length > 0 && result.contains($InternalALPlugin.getStringNoDefaultValue(TrumpLoginActivity.this, R.string.loyalty_redirect_base_url)) && val[0].contains("code") && val.length > 1) {
                    String code = val[1];
                    // Hidden while the add-card call runs. A null response or an exception in the
                    // handler shows it again.
                    mWebView.setVisibility(View.INVISIBLE);
                    performAddTrumfApi(code);
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The flag limits dismissal to the first finished page after a load. Later
                // redirect hops then cannot close the dialog shown by performAddTrumfApi or
                // verifyNectarAuth.
                if (showingPageLoadProgress) {
                    Utility.hideProgressDialog();
                    showingPageLoadProgress = false;
                }
            }


            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Errors for sub-resources such as images or scripts are ignored; only failure of
                // the page itself triggers the error handling.
                if (request.isForMainFrame()) {
                    handleWebViewOnError(view);
                }
            }
        });
    }

    /**
     * Hands the outcome to MplVerifyNectarCardActivity, copying the origin flags from this
     * activity's intent. A status containing "Success" marks the card verified both on the
     * application object and in the "Loyalty Card Verified" preference. Any other status,
     * including null, clears both.
     */
    private void openVerificationAcitivity(String sucessMessage, String status) {
        Intent intent = new Intent(this, MplVerifyNectarCardActivity.class);
        intent.putExtra("First_card", getIntent().getBooleanExtra("First_card", false));
        intent.putExtra("FROM_DASHBOARD", getIntent().getBooleanExtra("FROM_DASHBOARD", false));
        intent.putExtra("from_account_screen", getIntent().getBooleanExtra("from_account_screen", false));
        intent.putExtra("src_trans_cmpl", getIntent().getBooleanExtra("src_trans_cmpl", false));
        intent.putExtra("FROM_PROFILE_SCREEN", getIntent().getBooleanExtra("FROM_PROFILE_SCREEN", false));
        intent.putExtra("verify_now_button", getIntent().getBooleanExtra("verify_now_button",false));
        // FLAG_ACTIVITY_FORWARD_RESULT sends the new screen's result to whoever started this
        // activity, which finishes just below.
        intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        if (status != null && status.contains("Success")) {
            // Replaces the copied verify_now_button value; it is true only when the message
            // matches the card_verified_successfully text, ignoring case.
            intent.putExtra("verify_now_button", sucessMessage.equalsIgnoreCase($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.card_verified_successfully)));
            intent.putExtra(ApiResponseStatus.SUCCESS.name(), true);
            intent.putExtra("REQUEST_CODE", 124);
            FirstFuelApplication.getInstance().setCardVerified(true);
            FirstFuelApplication.getPrefInstance().saveBooleanParam("Loyalty Card Verified", true);
        } else {
            intent.putExtra(ApiResponseStatus.SUCCESS.name(), false);
            FirstFuelApplication.getInstance().setCardVerified(false);
            FirstFuelApplication.getPrefInstance().saveBooleanParam("Loyalty Card Verified", false);
        }
        startActivity(intent);
        finish();
    }

    /**
     * Sends the code as the muid, with payment type "l", through LoyaltyProvider.addLoyaltyCard.
     * The answer arrives as an AddLoyaltyCardAPIResponse event. When the network is down, the
     * dialog is closed and the offline prompt is shown instead.
     */
    private void performAddTrumfApi(String code) {
        Utility.showProgressDialog(this);
        String authToken = PreferenceUtil.instance().getStringParam("USER_ID");
        String loyaltyToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");

        // Only the literal text "null" counts as missing here, and only when both values are.
        if ("null".equals(authToken) && "null".equals(loyaltyToken)) {
            return;
        }
        AddCardRequest addCardRequest = new AddCardRequest();
        addCardRequest.setMuid(code);
        addCardRequest.setPaymentType("l");
        if (Utility.isNetworkAvailable(this)) {
            Utility.showProgressDialog(this);
            // AppSessionHeaders is a shared singleton, so the token and the card_masking_key value
            // must be set before addLoyaltyCard reads them.
            AppSessionHeaders.getInstance().setAuthToken(loyaltyToken);
            AppSessionHeaders.getInstance().setEncryptKey(PreferenceUtil.instance().getStringParam("card_masking_key"));
            LoyaltyProvider.INSTANCE.addLoyaltyCard(this, authToken, addCardRequest, AppSessionHeaders.getInstance());
        } else {
            Utility.hideProgressDialog();
            Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
        }
    }

    /**
     * Builds the CardAuthRequest from the code and calls verifyLoyaltyCard; the answer arrives as
     * a VerifyLoyaltyCardAPIResponse event. Only the auth token is set on the shared headers, so
     * the encrypt key keeps whatever value it already holds.
     */
    private void verifyNectarAuth(String code) {
        Utility.showProgressDialog(this);
        String authToken = PreferenceUtil.instance().getStringParam("USER_ID");
        String loyaltyToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");

        if ("null".equals(authToken) && "null".equals(loyaltyToken)) {
            return;
        }

        CardAuthRequest cardAuthRequest = getCardAuthRequest(code);
        AppSessionHeaders.getInstance().setAuthToken(loyaltyToken);
        LoyaltyProvider.INSTANCE.verifyLoyaltyCard(this, authToken, cardAuthRequest, AppSessionHeaders.getInstance());
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext($InternalALPlugin.wrap(base));
    }

    /**
     * A profile-launched screen routes by the AppFlagHolder from-screen value: "DASHBOARD" opens
     * MplBaseActivity, "PROFILE" opens MplProfileCompletionActivity, and anything else sets
     * RESULT_OK. In the UK flow it may open the verify screen with SUCCESS false. Any origin flag
     * requests a dashboard refresh and returns RESULT_CANCELED with the original intent. Every
     * path ends by finishing the activity.
     */
    @Override
    public void onBackPressed() {
        if (getIntent().getBooleanExtra("FROM_PROFILE_SCREEN", false)) {
            if (AppFlagHolder.getInstance().getFromScreenValue().equalsIgnoreCase("DASHBOARD"))
            {
                this.startActivity(new Intent(this, MplBaseActivity.class));
            }
            else if((AppFlagHolder.getInstance().getFromScreenValue().equalsIgnoreCase("PROFILE"))) {
                this.startActivity(new Intent(this, MplProfileCompletionActivity.class));
            }
            else if (PreferenceUtil.instance().getBooleanParam("IS_FROM_PAY_DETAIL_CARD")) {
                setResult(Activity.RESULT_OK);
                PreferenceUtil.instance().saveBooleanParam("IS_FROM_PAY_DETAIL_CLUBCARD", false);
            } else {
                setResult(Activity.RESULT_OK);
            }
            finish();
        } else if (Utility.getNectarStatus() && Utility.isProductTypeUk()) {
            // && binds tighter than ||, so this is true either when no origin flag is set or when
            // iSDirectNectar is set, whatever the other flags are.
            if (!isFromAccountScreen && !paymentSummery && !mIsFromDashBoard && !isFromOffersFlow && !isFromTransaction || iSDirectNectar) {
                if (iSDirectNectar) {
                    FirstFuelApplication.getInstance().setDashboardRefresh(true);
                }
                Intent intent = new Intent(this, MplVerifyNectarCardActivity.class);
                intent.putExtra("First_card", getIntent().getBooleanExtra("First_card", false));
                intent.putExtra("FROM_DASHBOARD", getIntent().getBooleanExtra("FROM_DASHBOARD", false));
                intent.putExtra("from_account_screen", getIntent().getBooleanExtra("from_account_screen", false));
                intent.putExtra("FROM_PROFILE_SCREEN", getIntent().getBooleanExtra("FROM_PROFILE_SCREEN", false));
                intent.putExtra(ApiResponseStatus.SUCCESS.name(), false);
                // Request code 100 is used for an account-screen entry and 124 for every other
                // entry.
                if (getIntent().getBooleanExtra("from_account_screen", false))
                    startActivityForResult(intent, 100);
                else
                    startActivityForResult(intent, 124);
                overridePendingTransition(R.anim.no_anim, R.anim.push_down);
            } else if (paymentSummery || mIsFromDashBoard || isFromOffersFlow || isFromTransaction || isFromAccountScreen) {
                FirstFuelApplication.getInstance().setDashboardRefresh(true);
                this.setResult(RESULT_CANCELED, getIntent());
            }
        } else if (paymentSummery || mIsFromDashBoard || isFromOffersFlow || isFromTransaction || isFromAccountScreen) {
            FirstFuelApplication.getInstance().setDashboardRefresh(true);
            this.setResult(RESULT_CANCELED, getIntent());
        }

        finish();
    }


    @Override
    public void onClick(View view) {
        // The header cancel text is the only view given this listener; it behaves exactly like the
        // back key.
        if (view.getId() == mHeaderCancelBtn.getId()) {
            onBackPressed();
        }
    }


    /**
     * The views must be found before loadLoginUrl uses mWebView, and getDataFromIntent must run
     * before any back press reads the origin flags.
     */
    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_trump_login);
        mWebView = findViewById(R.id.trumf_login_webview);
        flagSuccess = false;

        mHeaderCancelBtn = findViewById(R.id.header_left_txt);

        mHeaderCancelBtn.setOnClickListener(this);

        RelativeLayout baseLayout = findViewById(R.id.common_header);
        // The shared header may be absent from this layout, so its background is only changed when
        // it is found.
        if (baseLayout != null) {
            baseLayout.setBackground(ContextCompat.getDrawable(baseLayout.getContext(), R.drawable.transparent_bg));
        }
        mHeaderCancelBtn.setVisibility(View.VISIBLE);

        getDataFromIntent();

        loadLoginUrl();
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        $InternalALPlugin.onCreateView(name, context, attrs);

        return super.onCreateView(name, context, attrs);
    }

    @Override
    public void onStart() {
        // API responses reach the onEvent handlers only while this registration is active, which
        // lasts from onStart until onStop.
        super.onStart();
        EventDispatcher.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventDispatcher.unregister(this);
    }


}
