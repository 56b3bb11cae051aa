/*
 * Serves the signed-out dashboard. It offers login, registration, guest fuelling and single
 * sign-on through Google, Facebook, Apple, Twitter and LinkedIn, and it swaps in the logged-in
 * dashboard once a session exists. Most provider paths collect an email, names and tokens into a
 * SocialUserInfo and end in socialLoginApiCal; a 201 reply stores the session in preferences and
 * may then fetch the user's preference details. LinkedIn, Twitter and Apple run in separate
 * activities through one shared launcher and return through handleActivityResult, keyed by a
 * REQUEST_CODE extra, while Google uses its own launcher and Facebook a CallbackManager.
 * Terms-acceptance data from the later response picks a re-consent screen, the first-time terms
 * screen or the dashboard.
 */
package com.obrelia.mplframework.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sydalio.android.$InternalALPlugin;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.framework.network.ServiceGenerator;
import com.obrelia.framework.network.TwitterApi;
import com.obrelia.mpl.analytics.AnalyticsTracker;
import com.obrelia.mpl.common.SharedPreferenceManager;
import com.obrelia.mpl.common.config.ConfigManager;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.activity.MplAppleSignInActivity;
import com.obrelia.mplframework.activity.MplBaseActivity;
import com.obrelia.mplframework.activity.MplGCOTermsConditionsActivity;
import com.obrelia.mplframework.activity.MplLoginActivity;
import com.obrelia.mplframework.activity.MplReConsentTermsAndConditionActivity;
import com.obrelia.mplframework.activity.MplRegistrationActivity;
import com.obrelia.mplframework.activity.MplTermsAndConditionActivity;
import com.obrelia.mplframework.activity.MplTwitterWebViewActivity;
import com.obrelia.mplframework.activity.MplWebViewActivity;
import com.obrelia.mplframework.config.Config;
import com.obrelia.mplframework.enums.FuellingStatus;
import com.obrelia.mplframework.model.customerdetails.CommonResponse;
import com.obrelia.mplframework.model.customerdetails.requests.Acceptances;
import com.obrelia.mplframework.model.profileCompletionModel.ProfileCompletionModel;
import com.obrelia.mplframework.model.social.SocialLoginRequest;
import com.obrelia.mplframework.model.userdata.SocialUserInfo;
import com.obrelia.mplframework.network.manager.login.LoginNetworkManager;
import com.obrelia.mplframework.network.manager.login.SocialLoginResponseListener;
import com.obrelia.mplframework.network.manager.preference.PreferenceNetworkManager;
import com.obrelia.mplframework.network.manager.preference.UserPreferenceDetailsResponseListener;
import com.obrelia.mplframework.network.manager.session.SessionTokenNetworkManager;
import com.obrelia.mplframework.network.manager.session.SessionTokenResponseListener;
import com.obrelia.mplframework.utils.AppConstants;
import com.obrelia.mplframework.utils.AppFlagHolder;
import com.obrelia.mplframework.utils.CommonUtils;
import com.obrelia.mplframework.utils.DialogUtils;
import com.obrelia.mplframework.utils.GsonUtil;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.UrlUtility;
import com.obrelia.mplframework.utils.Utility;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.Collections;

/**
 * The unchecked suppression covers the raw Response parameters in the listener callbacks below,
 * whose bodies are cast to CommonResponse and whose acceptance list items are cast to Acceptances.
 */
@SuppressWarnings("unchecked")
public class MplNonLoggedInDashboardFragment extends BaseFragment implements SessionTokenResponseListener, SocialLoginResponseListener,
        UserPreferenceDetailsResponseListener {

    /**
     * Used as the log tag for the Facebook and LinkedIn log lines.
     */
    private static final String TAG = MplNonLoggedInDashboardFragment.class.getSimpleName();

    private ImageView mMoreOption;
    private ImageButton mGoogleSignIn;
    private ImageView mAppleSignIn;
    private ImageView mFacebookLogin;
    /**
     * Created in facebookLogin and handed to LoginManager both at registration and at login, so
     * Facebook results reach the callback registered there.
     */
    CallbackManager callbackManager;
    /**
     * Assigned only in facebookLogin, which onCreateView runs, so it is set before any Facebook
     * button can be tapped.
     */
    private LoginManager loginManager;
    /**
     * Filled by getAccessTokenUsingAuthCode from the Twitter access-token reply and read again
     * when getEmailIdFromTwitter saves the tokens to preferences.
     */
    private String oauthToken, oauthSecretToken;
    /**
     * The hosting activity, set in onAttach; almost every alert, preference and navigation call
     * below goes through it, so it must be an MplBaseActivity.
     */
    private MplBaseActivity mMplBaseActivity;
    /**
     * The first launcher is registered in onCreateView for the Google sign-in intent; the second
     * is registered in onAttach and carries the LinkedIn, Twitter and Apple activities, whose
     * results are routed by request code.
     */
    ActivityResultLauncher<Intent> activityResultLauncher, nonLoggedInDashboardFragmentActivityResultLauncher;

    @Override
    public void onAttach(@NonNull Context context) {
        // The result launcher is registered here, during attach, so it exists before any click can
        // launch the LinkedIn, Twitter or Apple activity.
        super.onAttach(context);
        initActivityResult();
        // The cast throws ClassCastException if the host is not an MplBaseActivity. The assistant
        // hidden here is shown again in onStart.
        mMplBaseActivity = (MplBaseActivity) context;
        mMplBaseActivity.setAppAssistantVisibility(false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Colours the status bar before inflation so the signed-out screen never appears with the
        // previous bar colour.
        Utility.darkenStatusBar(getActivity(), R.color.notification_status_bar);

        // Despite its name, the variable holds a layout resource: the UK product type gets the gco
        // layout and every other type gets the standard one. Both must contain every view id that
        // initUI looks up.
        int darkenWithAlphaColor = Utility.isProductTypeUk() ? R.layout.gco_nlid_dashboard_lyt : R.layout.nlid_dashboard_lyt;
        View rootView = inflater.inflate(darkenWithAlphaColor, container, false);
        initUI(rootView);
        // Must run before any click: it creates the LoginManager and CallbackManager that
        // onFacebookLoginClick uses.
        facebookLogin();
        showInAppMessageIfAny();
        // Marks the app as past its first launch; onViewCreated sets the same flag again.
        FirstFuelApplication.getInstance().setInitialLaunch(false);
        // The banner shows only when the config flag is present and true. A missing flag falls
        // back to false.
        boolean isNLIDBannerEnabled = ConfigManager.getBoolean("featureFlags", "broadcastBannerNLIDEnabled", false);
        if (isNLIDBannerEnabled) {
            Utility.showBannerPopup(getActivity());
        }

        // This registration runs on every view creation and replaces the field. signInGoogle
        // launches through it, so Google sign-in works only after the view has been built.
        activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    //result from google api
                    Intent data = result.getData();
                    // A cancelled or failed sign-in makes getResult throw ApiException, which the
                    // catch below swallows, so the user simply stays on this screen.
                    Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                    try {
                        GoogleSignInAccount account = task.getResult(ApiException.class);
                        if (account != null) {
                            // The account's email, names and ID token go on to getGoogleDetails,
                            // which sends nothing when the email is empty.
                            getGoogleDetails(account.getEmail(), account.getGivenName(), account.getFamilyName(), account.getIdToken());
                        }
                    } catch (ApiException e) {
                        // Google sign-in failed; nothing is shown
                    }
                });

        return rootView;
    }

    private void onGCOButtonClicked(View view) {
        final Context context = mMplBaseActivity;
        // Guest fuelling is gated by a feature flag that defaults to false, so a missing flag
        // shows the disabled alert instead of starting the flow.
        boolean isGCOEnabled = ConfigManager.getBoolean("featureFlags", "gcoEnabled", false);
        if (!isGCOEnabled) {
            DialogUtils.showAlert(mMplBaseActivity, "", $InternalALPlugin.getStringNoDefaultValue(this, R.string.text_disable_gco_alert),
                    $InternalALPlugin.getStringNoDefaultValue(this, R.string.ok_btn), null, "",
                    null, R.style.alertDialogThemeCustom);
        } else {
            AnalyticsTracker.get().guestFuelling();
            // Before the terms screen opens, the guest flow is set to a credit card, any stored
            // pre-auth value is cleared and the fuel status is reset to INIT, so no state from an
            // earlier session leaks in.
            FirstFuelApplication.getInstance().setmSelectedCardTypeForFueling("CREDIT");
            PreferenceUtil.getInstance(context).saveStringParam("PREAUTH", null);
            PreferenceUtil.getInstance(context).saveStringParam("FUEL_STATUS", FuellingStatus.INIT.toString());
            Intent intent = new Intent(context, MplGCOTermsConditionsActivity.class);
            startActivity(intent);
        }
    }

    private void initUI(View rootView) {
        //Hide the header on the dashboard screen
        mMplBaseActivity.setHeaderViewVisibility(false);

        //Non-Logged in Dashboard
        ImageView mStartFuelingImgView = rootView.findViewById(R.id.dashboard_start_option_inner_img);
        Button mLoginBtn = rootView.findViewById(R.id.dashboard_login);
        Button mRegisterBtn = rootView.findViewById(R.id.dashboard_register_btn);
        // Each direct social button shows only when its provider is enabled in Config. Twitter and
        // LinkedIn have no direct button and appear only in the options dialog opened by the more
        // icon.
        boolean appleSignInEnabled = Config.isAppleSignInEnabled();
        mAppleSignIn = rootView.findViewById(R.id.dashboard_register_apple);
        mAppleSignIn.setVisibility(appleSignInEnabled ? View.VISIBLE : View.GONE);
        mFacebookLogin = rootView.findViewById(R.id.dashboard_register_facbook);
        mFacebookLogin.setVisibility(Config.isFacebookEnabled() ? View.VISIBLE : View.GONE);
        mMoreOption = rootView.findViewById(R.id.dashboard_more);
        mMoreOption.setOnClickListener(this::ssoLoginOptionClick);
        mGoogleSignIn = rootView.findViewById(R.id.dashboard_register_google);


        if (Utility.isProductTypeUk()) {
            // This view id is looked up only for the UK product type, so only the UK layout needs
            // it.
            TextView loginWithText = rootView.findViewById(R.id.or_login_with_text_view);
            loginWithText.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.or_login_with).toLowerCase());
        }
        mGoogleSignIn.setVisibility(Config.isGoogleSignInEnabled() ? View.VISIBLE : View.GONE);
        mRegisterBtn.setOnClickListener(this::onRegisterBtnClick);
        mGoogleSignIn.setOnClickListener(this::onGoogleLoginClick);
        mLoginBtn.setOnClickListener(this::onLoginBtnClick);
        mAppleSignIn.setOnClickListener(this::onAppleSignInClick);
        mFacebookLogin.setOnClickListener(this::onFacebookLoginClick);

        // The greeting text comes from Utility, with isAdded passed in along with the context.
        String mGreetingMsg = Utility.getGreetingMsg(isAdded(), getContext(), false);
        TextView greetingMsg = rootView.findViewById(R.id.dashboard_greeting_msg);
        greetingMsg.setText(mGreetingMsg);

        // Resets the websocket authorisation flag to false each time the view is built.
        PreferenceUtil.getInstance(getActivity()).saveBooleanParam("AUTHORIZE_GCO_WEBSOCKET", false);

        mStartFuelingImgView.setOnClickListener(this::onGCOButtonClicked);
    }

    private void initActivityResult() {
        // One callback serves every activity launched through this launcher. It acts only when the
        // returned data carries a REQUEST_CODE extra and the result is RESULT_OK. A cancelled
        // result or one without the extra is dropped silently.
        nonLoggedInDashboardFragmentActivityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    int resultCode = result.getResultCode();
                    if (result.getData() != null) {
                        Intent data = result.getData();
                        if (data.hasExtra("REQUEST_CODE")) {
                            // A missing value would default to 0, which matches no branch in
                            // handleActivityResult.
                            int requestCode = data.getIntExtra("REQUEST_CODE", 0);
                            if (resultCode == Activity.RESULT_OK)
                                handleActivityResult(requestCode, data);
                        }

                    }
                }
        );
    }

    /**
     * Routes a returned result by its code; at most one branch runs because the codes differ. 121
     * and 127 come from the LinkedIn and Twitter web views launched in this class and 138 from the
     * Apple activity. 101 starts profile completion and opens the dashboard, and 122 requests a
     * new session token.
     */
    private void handleActivityResult(int requestCode, Intent data) {
        if (requestCode == 101) {
            mMplBaseActivity.callProfileCompletionApi();
            navigateToDashBoardScreen();
        }
        if (requestCode == 121) {
            // The browser-style flows hide any progress dialog left from before the launch before
            // starting their own network calls.
            Utility.hideProgressDialog();
            getAccessTokenFromLinkedInWeb(data);
        }
        if (requestCode == 127) {
            Utility.hideProgressDialog();
            getAccessTokenFromTwitterWeb(data);
        }
        if (requestCode == 138) {
            Utility.hideProgressDialog();
            handleAppleLoginIntentData();
        }
        if (requestCode == 122) {
            generateSessionToken();
        }
    }

    private void handleAppleLoginIntentData() {
        // The returned intent is ignored; the Apple flow depends only on a UID saved in
        // preferences. With no UID saved, nothing happens and the user stays on this screen.
        String appleUID = PreferenceUtil.getInstance(mMplBaseActivity).getStringParam("Apple Sign In UID", null);
        if (!TextUtils.isEmpty(appleUID)) {
            Utility.showProgressDialog(requireActivity());
            // The request is built by CommonUtils from stored data rather than from a
            // SocialUserInfo, but it uses the same socialLogin listener as the other providers.
            socialLoginApiCal(CommonUtils.getAppleSignInVerifyUserRequest(mMplBaseActivity));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Undoes the hiding done in onAttach. The null check covers the case where onAttach has
        // not assigned the activity.
        if (mMplBaseActivity != null)
            mMplBaseActivity.setAppAssistantVisibility(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FirstFuelApplication.getInstance().setInitialLaunch(false);

    }

    /**
     * Opens the email login activity with a pull-up animation; this fragment stays underneath.
     */
    private void onLoginBtnClick(View view) {
        AnalyticsTracker.get().NLIDLogin();
        Utility.applyBtnAnimation(view);
        Intent loginIntent = new Intent(mMplBaseActivity, MplLoginActivity.class);
        startActivity(loginIntent);
        mMplBaseActivity.overridePendingTransition(R.anim.pull_up, R.anim.tutorial_push_up_unvisible);
    }

    private void onRegisterBtnClick(View view) {
        AnalyticsTracker.get().nonLoggedInRegisterBtn();
        launchRegisterActivity();
    }

    /**
     * Records the register analytics event, opens registration and slides it in from the right.
     */
    private void launchRegisterActivity() {
        AnalyticsTracker.get().nonLoggedInRegisterBtn();
        Intent registerIntent = new Intent(mMplBaseActivity, MplRegistrationActivity.class);
        startActivity(registerIntent);
        mMplBaseActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * The Twitter and LinkedIn handlers run from the options dialog, so their button animation
     * targets the more icon that opened it. Both turn off the biometric prompt and fingerprint app
     * state, record the SSO type and mark a social login flow before the web flow starts.
     */
    private void onTwitterLoginClick() {
        Utility.applyImageViewAnimationForSSOButtons(mMoreOption);
        FirstFuelApplication.getInstance().setmShowBiometricToBeShown(false);
        AppFlagHolder.getInstance().setAppStateForFingerprint(false);
        FirstFuelApplication.getInstance().setSsoType("Twitter");
        AnalyticsTracker.get().twitterSignIn();
        FirstFuelApplication.getInstance().setSocialLoginFlow(true);
        loginViaTwitterAPI();
    }

    private void onLinkedInLoginClick() {
        Utility.applyImageViewAnimationForSSOButtons(mMoreOption);
        FirstFuelApplication.getInstance().setmShowBiometricToBeShown(false);
        AppFlagHolder.getInstance().setAppStateForFingerprint(false);
        FirstFuelApplication.getInstance().setSsoType("LinkedIn");
        AnalyticsTracker.get().linkedinSignIn();
        FirstFuelApplication.getInstance().setSocialLoginFlow(true);
        loginUsingLinkedInWebAPI();
    }

    /**
     * Sets the same biometric, SSO type and social-flow state as the other providers, then starts
     * the Google intent through the launcher registered in onCreateView.
     */
    private void onGoogleLoginClick(View v) {
        Utility.applyImageViewAnimationForSSOButtons(mGoogleSignIn);
        FirstFuelApplication.getInstance().setmShowBiometricToBeShown(false);
        AppFlagHolder.getInstance().setAppStateForFingerprint(false);
        FirstFuelApplication.getInstance().setSsoType("google");
        FirstFuelApplication.getInstance().setSocialLoginFlow(true);
        signInGoogle();
    }

    private void onFacebookLoginClick(View v) {
        Utility.applyImageViewAnimationForSSOButtons(mFacebookLogin);
        FirstFuelApplication.getInstance().setmShowBiometricToBeShown(false);
        AppFlagHolder.getInstance().setAppStateForFingerprint(false);
        AnalyticsTracker.get().fbSignIn();
        FirstFuelApplication.getInstance().setSsoType("Facebook");
        FirstFuelApplication.getInstance().setSocialLoginFlow(true);
        // Starts the Facebook login, asking only for the email permission. The host is the
        // fragment the application reports as current, and results go to callbackManager, which
        // routes them to the callback registered in facebookLogin.
        loginManager.logInWithReadPermissions(FirstFuelApplication.getInstance().getCurrentFragment(), callbackManager, Collections.singletonList("email"));
    }

    /**
     * Only the SSO type and analytics are set here; the network check and the launch happen in
     * loginViaAppleAPI.
     */
    private void onAppleSignInClick(View v) {
        Utility.applyImageViewAnimationForSSOButtons(mAppleSignIn);
        FirstFuelApplication.getInstance().setSsoType("apple");
        AnalyticsTracker.get().appleSignIn();
        loginViaAppleAPI();
    }


    /**
     * Builds a dialog that lists the providers. Each row shows only when its Config switch is on.
     * Tapping a row runs the same handler as the matching dashboard button and then dismisses the
     * dialog.
     */
    private void ssoLoginOptionClick(View view) {
        View optionsView = LayoutInflater.from(getActivity()).inflate(R.layout.sso_options_alert_dialog, null);
        final AlertDialog optionsAlertDialog = new AlertDialog.Builder(requireActivity()).create();
        optionsAlertDialog.setView(optionsView);
        // Touches outside the dialog do not close it, so the user closes it with the cancel icon
        // or by choosing a provider.
        optionsAlertDialog.setCanceledOnTouchOutside(false);

        Layer appleSignIn = optionsView.findViewById(R.id.layer_apple);
        Layer googleSignIn = optionsView.findViewById(R.id.layer_google);
        Layer facebookLogin = optionsView.findViewById(R.id.layer_facebook);
        Layer twitterLogin = optionsView.findViewById(R.id.layer_twitter);
        Layer linkedInLogin = optionsView.findViewById(R.id.layer_linkedIn);
        ImageView imgCancel = optionsView.findViewById(R.id.cancel_alert_dialog);

        appleSignIn.setVisibility(Config.isAppleSignInEnabled() ? View.VISIBLE : View.GONE);
        googleSignIn.setVisibility(Config.isGoogleSignInEnabled() ? View.VISIBLE : View.GONE);
        facebookLogin.setVisibility(Config.isFacebookEnabled() ? View.VISIBLE : View.GONE);
        twitterLogin.setVisibility(Config.isTwitterEnabled() ? View.VISIBLE : View.GONE);
        linkedInLogin.setVisibility(Config.isLinkedInEnabled() ? View.VISIBLE : View.GONE);

        appleSignIn.setOnClickListener(view1 -> {
            onAppleSignInClick(view1);
            optionsAlertDialog.dismiss();
        });
        googleSignIn.setOnClickListener(view1 -> {
            onGoogleLoginClick(view1);
            optionsAlertDialog.dismiss();
        });
        facebookLogin.setOnClickListener(view1 -> {
            onFacebookLoginClick(view1);
            optionsAlertDialog.dismiss();
        });
        twitterLogin.setOnClickListener(view1 -> {
            onTwitterLoginClick();
            optionsAlertDialog.dismiss();
        });
        linkedInLogin.setOnClickListener(view1 -> {
            onLinkedInLoginClick();
            optionsAlertDialog.dismiss();
        });

        imgCancel.setOnClickListener(view12 -> optionsAlertDialog.dismiss());
        optionsAlertDialog.show();
    }

    /**
     * Called once per view creation. It registers a single callback on the shared LoginManager,
     * which hands success to getEmailIdUsingFB and logs cancellation and errors.
     */
    private void facebookLogin() {
        loginManager = LoginManager.getInstance();
        callbackManager = CallbackManager.Factory.create();
        loginManager.registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // Only the access token string is kept. The profile is then fetched over
                        // HTTP rather than through the Facebook SDK.
                        String token = loginResult.getAccessToken().getToken();
                        getEmailIdUsingFB(token);
                    }

                    @Override
                    public void onCancel() {
                        AppLog.printLog(TAG, AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), "Facebook Login Cancelled");
                    }

                    @Override
                    public void onError(@NonNull FacebookException e) {
                        // handle error
                        AppLog.printLog(TAG, AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), "Facebook Login Error " + e.getMessage());
                        // Shows the SDK's error message to the user as is.
                        Utility.showAlertMessage(mMplBaseActivity, e.getMessage(), "");
                    }
                });
    }

    /**
     * Fetches the Facebook profile for the given token. It continues to social login only when the
     * reply has a non-empty email and both first and last names. A missing or empty email clears
     * stored cookies and shows the email-not-found message.
     */
    private void getEmailIdUsingFB(String token) {
        TwitterApi apiService = ServiceGenerator.getTwitterInstance();
        // The Graph request asks for id, names and email, with the token appended as a query
        // parameter.
        String url = "https://graph.facebook.com/v6.0/me?fields=id,first_name, last_name, email&access_token=" + token + "&scope=email";
        // With no client from ServiceGenerator it returns silently, before any progress dialog is
        // shown.
        if (apiService == null) return ;
        Call<String> response = apiService.getEmailFromFB(url);

        // The call is built before the network check, but it is only enqueued when a connection is
        // available.
        if (Utility.isNetworkAvailable(getActivity())) {
            Utility.showProgressDialog(getActivity());
            if (response != null) {
                response.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(@NonNull Call<String> call, @NonNull retrofit2.Response<String> response) {

                        try {
                            if (response.body() != null) {
                                JSONObject jsonObject = new JSONObject(response.body());
                                if (jsonObject.has("email")) {
                                    SocialUserInfo userInfo = new SocialUserInfo();
                                    String emailAddress = jsonObject.getString("email");
                                    userInfo.setmEmail(emailAddress);
                                    userInfo.setmFirstName(jsonObject.getString("first_name"));
                                    userInfo.setmLastName(jsonObject.getString("last_name"));
                                    userInfo.setAccessToken(token);
                                    userInfo.setTokenSecret("");

                                    if (!TextUtils.isEmpty(emailAddress)) {
                                        // Both names must be non-empty. For example, an empty
                                        // last_name shows the social failure dialog rather than
                                        // sending a half-filled request.
                                        if (!(TextUtils.isEmpty(userInfo.getmFirstName()) || TextUtils.isEmpty(userInfo.getmLastName()))) {
                                            socialLoginApiCal(userInfo);
                                        } else {
                                            showErrorDialog();
                                            Utility.hideProgressDialog();
                                        }
                                    } else {
                                        Utility.clearTwitterCookies();
                                        // The alert is skipped when the fragment is detached or
                                        // the force-upgrade screen is showing, so it cannot cover
                                        // that screen.
                                        if (isAdded() && !FirstFuelApplication.getInstance().ismForceUpgradeUiShown())
                                            Utility.showAlertMessage(mMplBaseActivity, $InternalALPlugin.getStringNoDefaultValue(MplNonLoggedInDashboardFragment.this, R.string.facebook_email_not_found_msg), "");
                                        Utility.hideProgressDialog();
                                    }
                                } else {
                                    // A reply with no email key at all gets the same message but
                                    // no cookie clearing.
                                    Utility.showAlertMessage(mMplBaseActivity, $InternalALPlugin.getStringNoDefaultValue(MplNonLoggedInDashboardFragment.this, R.string.facebook_email_not_found_msg), "");
                                    Utility.hideProgressDialog();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                        Utility.hideProgressDialog();
                        Utility.showNetworkFailureAlertMessage(mMplBaseActivity, t.getMessage(), "DashboardScreen");
                    }
                });

            }
        } else {
            Utility.hideProgressDialog();
            Utility.showAlertMessage(mMplBaseActivity, $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
        }


    }

    /**
     * Wraps the Google account data in a SocialUserInfo, with the ID token as the access token.
     * Without an email nothing is sent and no message is shown.
     */
    private void getGoogleDetails(String email, String firstName, String lastName, String idToken) {
        SocialUserInfo userInfo = new SocialUserInfo();
        userInfo.setmEmail(email);
        userInfo.setmFirstName(firstName);
        userInfo.setmLastName(lastName);
        userInfo.setAccessToken(idToken);

        if (!TextUtils.isEmpty(email)) {
            socialLoginApiCal(userInfo);
        }
    }

    /**
     * The ID token is requested for the app's Google client id, so the server can check the token
     * it later receives through socialLoginApiCal.
     */
    private void signInGoogle() {
        String clientId = FirstFuelApplication.getInstance().getMplGoogleClientId();
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(clientId).requestEmail().build();
        Intent signInIntent = GoogleSignIn.getClient(requireActivity(), gso).getSignInIntent();
        activityResultLauncher.launch(signInIntent);
    }

    /**
     * The shared end point for Facebook, Google, LinkedIn, Twitter and Apple. It builds the server
     * request through CommonUtils and sends it with this fragment as the listener, so the reply
     * arrives in onSocialLoginResponse, onSocialLoginErrorResponse or onSocialLoginFailure.
     */
    private void socialLoginApiCal(SocialUserInfo userInfo) {
        SocialLoginRequest socialLoginRequest = CommonUtils.getSocialLoginRequest(mMplBaseActivity, userInfo);
        if (Utility.isNetworkAvailable(mMplBaseActivity)) {
            LoginNetworkManager.socialLogin(mMplBaseActivity, socialLoginRequest, this);
        } else {
            // Offline, the alert is shown, but a progress dialog opened by the caller is left for
            // the caller to close.
            Utility.showAlertMessage(mMplBaseActivity, $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
        }
    }

    /**
     * Opens the LinkedIn authorisation page in the app's web view, built from the client id,
     * redirect URI and scope. REQUEST_CODE 121 routes the result to getAccessTokenFromLinkedInWeb,
     * provided the web view returns that extra.
     */
    private void loginUsingLinkedInWebAPI() {
        if (Utility.isNetworkAvailable(getActivity())) {
            Intent i = new Intent(mMplBaseActivity, MplWebViewActivity.class);
            i.putExtra("LINKED_IN_LOGIN_FLOW", true);
            i.putExtra("URL", UrlUtility.getLinkedInAuthCodeURl(FirstFuelApplication.getInstance().getMplLinkedInClientId()
                    , $InternalALPlugin.getStringNoDefaultValue(this, R.string.linked_in_redirect_uri), $InternalALPlugin.getStringNoDefaultValue(this, R.string.LINKED_IN_SCOPE)));
            i.putExtra("REQUEST_CODE", 121);
            nonLoggedInDashboardFragmentActivityResultLauncher.launch(i);
        } else {
            Utility.showAlertMessage(mMplBaseActivity, $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
        }
    }

    /**
     * Reads the access token that the web view returned. A non-empty token starts the profile
     * fetch. The expiry time, when present, is only logged.
     */
    private void getAccessTokenFromLinkedInWeb(Intent data) {
        String liAccessToken;
        long liExpiryTime;
        if (data != null) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                if (extras.containsKey("LINKED_IN_ACCESS_TOKEN")) {
                    liAccessToken = extras.getString("LINKED_IN_ACCESS_TOKEN");
                    if (!TextUtils.isEmpty(liAccessToken))
                        getUserDataUsingLinkedinAPI(liAccessToken);
                }

                if (extras.containsKey("LINKED_IN_EXPIRY_TIME")) {
                    liExpiryTime = extras.getLong("LINKED_IN_EXPIRY_TIME");
                    AppLog.printLog("liExpiryTime", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), String.valueOf(liExpiryTime));
                }

            }
        }

    }


    /**
     * First LinkedIn call: it fetches the basic profile. The progress dialog opened here stays up
     * through the profile and email steps until extractLinkedInEmailAddressFromJson or an error
     * path hides it.
     */
    private void getUserDataUsingLinkedinAPI(String liAccessToken) {
        if (Utility.isNetworkAvailable(getActivity())) {
            Call<JsonObject> call = UrlUtility.getServiceInstance(getActivity(), AppConstants.getLinkedInCommonRequestHeader()).
                    getLinkedInUserData(UrlUtility.getLinkedInUserDataURl(liAccessToken));
            Utility.showProgressDialog(getActivity());
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(@NonNull Call<JsonObject> call, @NonNull retrofit2.Response<JsonObject> response) {
                    // An HTTP error or an empty body counts as failure and shows the generic
                    // social failure dialog.
                    if (response.isSuccessful() && response.body() != null) {
                        getLinkedInUserLiteProfile(response, liAccessToken);
                    } else {
                        Utility.hideProgressDialog();
                        showErrorDialog();
                        AppLog.printLog(TAG, AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), "response null");
                    }
                }

                @Override
                public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                    Utility.hideProgressDialog();
                    showErrorDialog();
                    AppLog.printLog(TAG, AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), "onFailure");
                }
            });
        } else {
            Utility.showAlertMessage(mMplBaseActivity, $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
        }

    }

    /**
     * Reads the firstName and lastName objects, which CommonUtils reduces to plain strings. A
     * missing object stays null and is passed to CommonUtils unchanged. The LinkedIn id, when
     * present, is stored as LINKED_IN_URN.
     */
    private void getLinkedInUserLiteProfile(retrofit2.Response<JsonObject> response, String liAccessToken) {
        JSONObject firstNameObj = null;
        JSONObject lastNameObj = null;
        SocialUserInfo userInfo = new SocialUserInfo();
        try {
            if (response.body() != null) {
                JSONObject jsonObject = new JSONObject(response.body().toString());
                if (jsonObject.has("firstName"))
                    firstNameObj = jsonObject.getJSONObject("firstName");
                if (jsonObject.has("lastName"))
                    lastNameObj = jsonObject.getJSONObject("lastName");
                if (jsonObject.has("id")) {
                    String linkedInURN = jsonObject.getString("id");
                    PreferenceUtil.getInstance(getActivity()).saveStringParam("LINKED_IN_URN", linkedInURN);
                }

                String firstName = CommonUtils.extractDataFromJsonResponse(firstNameObj);
                String lastName = CommonUtils.extractDataFromJsonResponse(lastNameObj);
                userInfo.setmFirstName(firstName);
                userInfo.setmLastName(lastName);
                userInfo.setAccessToken(liAccessToken);
                // The email comes from a second request, so the names and token ride along in
                // userInfo until that reply arrives.
                getEmailAddress(liAccessToken, userInfo);
            }
        } catch (JSONException error) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), error);
        }
    }

    /**
     * Second LinkedIn call: it fetches the email and hands the parsed JSON to
     * extractLinkedInEmailAddressFromJson, which decides whether to log in.
     */
    private void getEmailAddress(String token, SocialUserInfo userInfo) {

        Call<JsonObject> emailResponse;
        if (Utility.isNetworkAvailable(getActivity())) {
            emailResponse = UrlUtility.getServiceInstance(getActivity(), AppConstants.getLinkedInCommonRequestHeader()).getLinkedInUserEmailAddress(UrlUtility.getLinkedInEmailIdURl(token));
            emailResponse.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(@NonNull Call<JsonObject> call, @NonNull retrofit2.Response<JsonObject> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            extractLinkedInEmailAddressFromJson(jsonObject, userInfo);
                        } catch (JSONException error) {
                            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), error);
                        }
                        // Logs the raw email reply after parsing, whatever the parsing outcome.
                        AppLog.printLog(TAG, AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), response.body().toString());
                    } else {
                        Utility.hideProgressDialog();
                        showErrorDialog();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                    AppLog.printLog(TAG, AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), "onFailure");
                    showErrorDialog();
                }
            });
        } else {
            if (mMplBaseActivity != null && isAdded()) {
                Utility.showAlertMessage(mMplBaseActivity, $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
            }
        }


    }

    private void extractLinkedInEmailAddressFromJson(JSONObject jsonObject, SocialUserInfo userInfo) {
        if (jsonObject != null && jsonObject.has("elements")) {
            try {
                JSONArray elementJsonArray = jsonObject.getJSONArray("elements");
                if (elementJsonArray.length() > 0) {
                    JSONObject elementJsonObj = elementJsonArray.getJSONObject(0);
                    if (elementJsonObj != null && elementJsonObj.has("handle~")) {
                        JSONObject handleJsonObj = elementJsonObj.getJSONObject("handle~");
                        if (handleJsonObj.has("emailAddress")) {
                            String emailAddress = handleJsonObj.getString("emailAddress");
                            if (!TextUtils.isEmpty(emailAddress)) {
                                userInfo.setmEmail(emailAddress);
                                Utility.hideProgressDialog();
                                // The SSO type is set again just before login, so the server
                                // request is labelled LinkedIn.
                                FirstFuelApplication.getInstance().setSsoType("LinkedIn");
                                socialLoginApiCal(userInfo);
                                AppLog.printLog("emailAddress", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), emailAddress);
                            } else {
                                showLinkedInNoEmailError();
                            }
                        } else {
                            showLinkedInNoEmailError();
                        }
                    } else {
                        showLinkedInNoEmailError();
                    }
                } else {
                    showLinkedInNoEmailError();
                }
            } catch (JSONException error) {
                Utility.hideProgressDialog();
                showErrorDialog();
                AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), error);
            }

        } else {
            Utility.hideProgressDialog();
            showErrorDialog();
        }
    }

    /**
     * The isAdded check stops a late network callback from showing a dialog through a fragment
     * that has been detached.
     */
    private void showErrorDialog() {
        if (isAdded())
            Utility.showAlertMessage(mMplBaseActivity, $InternalALPlugin.getStringNoDefaultValue(this, R.string.social_failure_message), $InternalALPlugin.getStringNoDefaultValue(this, R.string.social_failure_title));


    }

    /**
     * Closes the progress dialog, clears stored cookies and erases any stored LinkedIn access
     * token. A retry must therefore go through the web authorisation again.
     */
    private void showLinkedInNoEmailError() {
        Utility.hideProgressDialog();
        Utility.clearTwitterCookies();
        PreferenceUtil.getInstance(getActivity()).saveStringParam("LINKED_IN_ACCESS_TOKEN", null);
        if (!FirstFuelApplication.getInstance().ismForceUpgradeUiShown())
            Utility.showAlertMessage(mMplBaseActivity, $InternalALPlugin.getStringNoDefaultValue(this, R.string.linkedin_email_not_found_err_msg), "");
    }

    /**
     * REQUEST_CODE 138 routes the result to handleAppleLoginIntentData, provided
     * MplAppleSignInActivity returns that extra with RESULT_OK.
     */
    private void loginViaAppleAPI() {
        if (Utility.isNetworkAvailable(mMplBaseActivity)) {
            Intent i = new Intent(mMplBaseActivity, MplAppleSignInActivity.class);
            i.putExtra("REQUEST_CODE", 138);
            nonLoggedInDashboardFragmentActivityResultLauncher.launch(i);
        } else {
            Utility.showAlertMessage(mMplBaseActivity, $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
        }
    }


    /**
     * First Twitter step: it fetches a request token with a client that has no user token. The
     * reply is form-encoded; for example "a=1&b=2&c=3" gives three parts, and the values after "="
     * in the first two become the token and secret.
     */
    private void loginViaTwitterAPI() {
        Utility.showProgressDialog(getActivity());
        TwitterApi apiService = ServiceGenerator.getTwitterAPIInstance("", "", "", false, false,
                FirstFuelApplication.getInstance().getMplTwitterKey(), FirstFuelApplication.getInstance().getMplTwitterSecretKey(), $InternalALPlugin.getStringNoDefaultValue(FirstFuelApplication.getInstance(), R.string.twitter_callback_url));
        // With no client it returns without hiding the progress dialog opened just above.
        if (apiService == null) return;
        Call<String> response = apiService.getRequestToken("");

        if (Utility.isNetworkAvailable(getActivity())) {
            if (response != null) {
                response.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(@NonNull Call<String> call, @NonNull retrofit2.Response<String> response) {
                        Utility.hideProgressDialog();
                        if (response.body() != null) {
                            String parts[] = response.body().split("&");
                            // Any reply that does not have exactly three parts is ignored after
                            // the dialog is hidden, so the user stays on this screen.
                            if (parts.length == 3) {
                                String oauthToken = (parts[0].split("="))[1];
                                String oauthSecretToken = (parts[1].split("="))[1];
                                goToTwitterWP(oauthToken, oauthSecretToken);
                            }
                        } else {
                            showErrorDialog();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                        if (!isAdded()) Utility.hideProgressDialog();
                        Utility.showNetworkFailureAlertMessage(mMplBaseActivity, t.getMessage(), MplNonLoggedInDashboardFragment.class.getName());
                    }
                });

            }
        } else {
            if (!isAdded())
                Utility.hideProgressDialog();
            Utility.showAlertMessage(mMplBaseActivity, $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
        }


    }

    /**
     * Hands the request token pair to the Twitter web view. REQUEST_CODE 127 routes the result to
     * getAccessTokenFromTwitterWeb.
     */
    private void goToTwitterWP(String oauthToken, String oauthSecretToken) {
        Intent intent = new Intent(mMplBaseActivity, MplTwitterWebViewActivity.class);
        intent.putExtra("OAUTH_TOKEN", oauthToken);
        intent.putExtra("OAUTH_TOKEN_SECRET", oauthSecretToken);

        intent.putExtra("REQUEST_CODE", 127);
        nonLoggedInDashboardFragmentActivityResultLauncher.launch(intent);
    }

    /**
     * When the web view returns a token, the token and verifier go on to the access-token
     * exchange. Data without a token restarts the whole flow from a new request token. Null data
     * leaves the dialog shown here open.
     */
    private void getAccessTokenFromTwitterWeb(Intent data) {
        Utility.showProgressDialog(getActivity());
        String oauthTwitterC2AuthTokenC1 = null;
        String oauthTwitterC2AuthTokenVerifier = null;
        if (data != null) {
            Bundle extras = data.getExtras();

            if (extras != null && extras.containsKey("TWITTER_OAUTH_TOKEN")) {
                oauthTwitterC2AuthTokenC1 = extras.getString("TWITTER_OAUTH_TOKEN");
                oauthTwitterC2AuthTokenVerifier = extras.getString("TWITTER_OAUTH_VERIFIER");
                getAccessTokenUsingAuthCode(oauthTwitterC2AuthTokenC1, oauthTwitterC2AuthTokenVerifier);
            } else {
                loginViaTwitterAPI();
            }
        }
    }


    /**
     * Third Twitter step: it fetches the account's email with a client signed by the user token. A
     * 200 reply with an email and a name logs in. Any other status invalidates the token, which
     * may restart the flow.
     */
    private void getEmailIdFromTwitter(String oauth_token, final String oauth_secret_token) {
        TwitterApi apiService = ServiceGenerator.getTwitterAPIInstance(oauth_token, oauth_secret_token, "", true, false, FirstFuelApplication.getInstance().getMplTwitterKey(), FirstFuelApplication.getInstance().getMplTwitterSecretKey(),
                $InternalALPlugin.getStringNoDefaultValue(FirstFuelApplication.getInstance(), R.string.twitter_callback_url));
        if (apiService == null) return ;
        Call<String> response = apiService.getEmailIDFromTwitter();

        if (Utility.isNetworkAvailable(getActivity())) {
            if (response != null) {
                response.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(@NonNull Call<String> call, @NonNull retrofit2.Response<String> response) {
                        Utility.hideProgressDialog();
                        if (response.code() == 200 && response.body() != null) {

                            JSONObject jsonObject;
                            try {
                                jsonObject = new JSONObject(response.body());
                                PreferenceUtil.getInstance(getActivity()).saveStringParam("TWITTER_OAUTH_TOKEN", oauthToken);
                                PreferenceUtil.getInstance(getActivity()).saveStringParam("TWITTER_OAUTH_TOKEN_SECRET", oauthSecretToken);
                                SocialUserInfo userInfo = new SocialUserInfo();
                                String emailAddress = jsonObject.getString("email");
                                userInfo.setmEmail(emailAddress);
                                userInfo.setmFirstName(jsonObject.getString("name"));
                                // Twitter supplies a single name, so it becomes the first name and
                                // the last name is a single space. TextUtils.isEmpty treats a
                                // space as non-empty.
                                userInfo.setmLastName(" ");

                                // Twitter requests also carry the app's consumer key and secret
                                // along with the user token and secret.
                                userInfo.setConsumerKey(FirstFuelApplication.getInstance().getMplTwitterKey());
                                userInfo.setConsumerSecret(FirstFuelApplication.getInstance().getMplTwitterSecretKey());
                                userInfo.setAccessToken(oauth_token);
                                userInfo.setTokenSecret(oauth_secret_token);

                                if (!TextUtils.isEmpty(emailAddress)) {
                                    if (!TextUtils.isEmpty(userInfo.getmFirstName())) {
                                        socialLoginApiCal(userInfo);
                                    } else {
                                        showErrorDialog();
                                    }
                                } else {
                                    Utility.clearTwitterCookies();
                                    if (isAdded() && !FirstFuelApplication.getInstance().ismForceUpgradeUiShown())
                                        Utility.showAlertMessage(mMplBaseActivity, $InternalALPlugin.getStringNoDefaultValue(MplNonLoggedInDashboardFragment.this, R.string.twitter_email_not_found_err_msg), "");
                                }
                            } catch (JSONException e1) {
                                Utility.hideProgressDialog();
                                e1.printStackTrace();
                            }
                        } else {
                            //invalidate Token
                            invalidateTwitterAccessToken(oauth_token, oauth_secret_token);
                            Utility.hideProgressDialog();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                        Utility.hideProgressDialog();
                        Utility.showNetworkFailureAlertMessage(mMplBaseActivity, t.getMessage(), MplNonLoggedInDashboardFragment.class.getName());
                    }
                });

            }
        } else {
            Utility.hideProgressDialog();
            Utility.showAlertMessage(mMplBaseActivity, $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
        }
    }


    /**
     * Second Twitter step: it swaps the request token and verifier for an access token. The first
     * two "k=v" pairs of the reply fill the shared fields, which are saved to preferences before
     * the email request.
     */
    private void getAccessTokenUsingAuthCode(String oauthTwitterC2AuthTokenC1, String oauthTwitterC2AuthTokenVerifier) {
        Utility.showProgressDialog(getActivity());
        TwitterApi apiService = ServiceGenerator.getTwitterAPIInstance(oauthTwitterC2AuthTokenC1, "", oauthTwitterC2AuthTokenVerifier, false, false, FirstFuelApplication.getInstance().getMplTwitterKey(), FirstFuelApplication.getInstance().getMplTwitterSecretKey(),
                $InternalALPlugin.getStringNoDefaultValue(FirstFuelApplication.getInstance(), R.string.twitter_callback_url));
        if (apiService == null) return;
        Call<String> response = apiService.getAccessToken("");

        if (Utility.isNetworkAvailable(getActivity())) {
            if (response != null) {
                response.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(@NonNull Call<String> call, @NonNull retrofit2.Response<String> response) {
                        // A null body does nothing, so the progress dialog shown at the top of
                        // this method stays open.
                        if (response.body() != null) {
                            String parts[] = response.body().split("&");
                            oauthToken = parts[0].split("=")[1];
                            oauthSecretToken = parts[1].split("=")[1];
                            PreferenceUtil.getInstance(getActivity()).saveStringParam("TWITTER_OAUTH_TOKEN", oauthToken);
                            PreferenceUtil.getInstance(getActivity()).saveStringParam("TWITTER_OAUTH_TOKEN_SECRET", oauthSecretToken);
                            getEmailIdFromTwitter(oauthToken, oauthSecretToken);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                        Utility.hideProgressDialog();
                        Utility.showNetworkFailureAlertMessage(mMplBaseActivity, t.getMessage(), MplNonLoggedInDashboardFragment.class.getName());
                    }
                });

            }
        } else {
            Utility.hideProgressDialog();
            Utility.showAlertMessage(mMplBaseActivity, $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
        }

    }

    /**
     * Called when the email request fails. If the invalidation reply contains an access_token key,
     * the whole Twitter flow restarts from a new request token; otherwise nothing further happens.
     */
    private void invalidateTwitterAccessToken(String oauthToken, String oauthSecretToken) {
        TwitterApi apiService = ServiceGenerator.getTwitterAPIInstance(oauthToken, oauthSecretToken, "", true, false,
                FirstFuelApplication.getInstance().getMplTwitterKey(), FirstFuelApplication.getInstance().getMplTwitterSecretKey(), $InternalALPlugin.getStringNoDefaultValue(FirstFuelApplication.getInstance(), R.string.twitter_callback_url));
        if (apiService == null) return ;
        // The endpoint path is passed as an argument rather than fixed in the client.
        Call<JsonObject> tokenInvalidateResponse = apiService.invalidateToken("1.1/oauth/invalidate_token");

        if (Utility.isNetworkAvailable(getActivity())) {
            Utility.showProgressDialog(getActivity());
            if (tokenInvalidateResponse != null) {
                tokenInvalidateResponse.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NonNull Call<JsonObject> call, @NonNull retrofit2.Response<JsonObject> response) {
                        if (response.body() != null) {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(response.body().toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (null != jsonObject && jsonObject.has("access_token"))
                                loginViaTwitterAPI();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                        Utility.hideProgressDialog();
                    }
                });

            }
        }
    }

    @Override
    public void onSocialLoginResponse(Response<CommonResponse> responseObject) {
        Utility.hideProgressDialog();
        FirstFuelApplication.getInstance().setSessionExpired(false);
        handleSocialLoginSuccessResponse(responseObject.body());
    }

    /**
     * On a 201 status, stores the consumer id in both preference stores, the session token and the
     * logged-in flags. It then starts profile completion and calls callPreferenceApi. Any other
     * status, or a null body, leaves the user on this screen with no message.
     */
    private void handleSocialLoginSuccessResponse(CommonResponse response) {
        if (response != null && !TextUtils.isEmpty(response.getStatusCode()) && response.getStatusCode().equalsIgnoreCase("201")) {
            PreferenceUtil.getInstance(mMplBaseActivity).saveBooleanParam("LOG_OUT", false);
            PreferenceUtil.getInstance(getContext()).saveBooleanParam("IS_SOCIAL_LOGGED_IN", true);
            PreferenceUtil.getInstance(getActivity()).saveStringParam("USER_ID", response.getResponseData().getConsumerId());
            SharedPreferenceManager.setStringValue(mMplBaseActivity, "USER_ID", response.getResponseData().getConsumerId());
            PreferenceUtil.getInstance(getActivity()).saveStringParam("LOGGED_IN_USER_AUTH_TOKEN", response.getResponseData().getSessionToken());
            PreferenceUtil.getInstance(mMplBaseActivity).saveBooleanParam("LOGGED_IN_SESSION", true);
            PreferenceUtil.getInstance(mMplBaseActivity).saveBooleanParam("MFA_SAVE_NEXT_TIME", false);
            // The default fuel grade is reset to the literal string "null", which the preference
            // helpers here treat as absent.
            PreferenceUtil.getInstance(FirstFuelApplication.getInstance()).saveStringParam("default_fuel_grade", "null");
            FirstFuelApplication.getInstance().setmLoginViaSocialFlow(true);
            FirstFuelApplication.getInstance().setmIsFingerprintPromptShown(false);
            mMplBaseActivity.callProfileCompletionApi();
            // The profile list is seeded from the app configuration only when none is stored, that
            // is when the stored value is the string "null".
            if ("null".equalsIgnoreCase(PreferenceUtil.getInstance(getActivity()).getStringParam("PROFILE_LIST"))) {
                ArrayList<ProfileCompletionModel> profCompletionData = FirstFuelApplication.getInstance().getmConfigurations().getProfileCompletionConfigDetailsList();
                PreferenceUtil.getInstance(getActivity()).saveStringParam("PROFILE_LIST", GsonUtil.toJson(profCompletionData));
            }
            callPreferenceApi();

        }
    }

    /**
     * Skipped entirely when the splash config flag is true. Otherwise it needs both the stored
     * consumer id and the auth token to be something other than "null", and it shows a progress
     * dialog before the network check.
     */
    private void callPreferenceApi() {
        boolean isSplashRendered = ConfigManager.getBoolean("splashAndForceUpgrade", "isSplashed", false);

        if (!isSplashRendered) {
            String consumerId = PreferenceUtil.getInstance(mMplBaseActivity).getStringParam("USER_ID");
            String authToken = PreferenceUtil.getInstance(mMplBaseActivity).getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
            // Both values were just saved in handleSocialLoginSuccessResponse, so this check fails
            // only when the server reply lacked them.
            if (!"null".equals(consumerId) && !"null".equals(authToken)) {
                Utility.showProgressDialog(mMplBaseActivity);
                if (Utility.isNetworkAvailable(mMplBaseActivity)) {
                    PreferenceNetworkManager.fetchUserPreferenceDetails(mMplBaseActivity, consumerId, authToken, this);
                } else {
                    Utility.showAlertMessage(mMplBaseActivity, $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
                }
            }
        }
    }

    @Override
    public void onSocialLoginErrorResponse(Response<CommonResponse> error) {
        // A server-side rejection resets the pre-auth screen flag and leaves the error text to the
        // shared handler.
        PreferenceUtil.getInstance(getActivity()).saveBooleanParam("IS_PRE_AUTH_SCREEN_SHOWN", false);
        Utility.hideProgressDialog();
        Utility.handleErrorForBaseResponseType(mMplBaseActivity, error);
    }

    @Override
    public void onSocialLoginFailure(Throwable t) {
        // A transport failure also clears the chosen SSO type, which a server error above does
        // not.
        FirstFuelApplication.getInstance().setSsoType(null);
        PreferenceUtil.getInstance(getActivity()).saveBooleanParam("IS_PRE_AUTH_SCREEN_SHOWN", false);
        Utility.hideProgressDialog();
        Utility.showNetworkFailureAlertMessage(mMplBaseActivity, t.getMessage(), MplNonLoggedInDashboardFragment.class.getName());

    }

    @Override
    public void onFailure(Throwable t) {
        Utility.hideProgressDialog();
        Utility.showNetworkFailureAlertMessage(mMplBaseActivity, t.getMessage(), MplNonLoggedInDashboardFragment.class.getName());
    }

    /**
     * Reads the terms acceptance from the first entry of the acceptances list only. When the list
     * is missing, empty or has no version, the version and type become empty strings, which later
     * sends the user to the first-time terms screen.
     */
    @Override
    public void onResponseSuccess(Response responseObject) {//TNC
        Utility.hideProgressDialog();
        if (responseObject != null) {
            CommonResponse commonResponse = (CommonResponse) responseObject.body();
            if (commonResponse != null && commonResponse.getResponseData() != null) {
                String currentTncVersion = $InternalALPlugin.getStringNoDefaultValue(this, R.string.tnc_version_key);
                String acceptanceVersion;
                String acceptanceVersionKey;
                if (commonResponse.getResponseData().getAcceptances() != null &&
                        !commonResponse.getResponseData().getAcceptances().isEmpty() &&
                        ((Acceptances) commonResponse.getResponseData().getAcceptances().get(0)).getAcceptanceVersion() != null) {
                    acceptanceVersion = ((Acceptances) commonResponse.getResponseData().getAcceptances().get(0)).getAcceptanceVersion();
                    acceptanceVersionKey = ((Acceptances) commonResponse.getResponseData().getAcceptances().get(0)).getAcceptanceType();
                } else {
                    acceptanceVersion = "";
                    acceptanceVersionKey = "";
                }
                // Versions are compared only after setCurrentTncVersion strips their first
                // character.
                setCurrentTncVersion(currentTncVersion, acceptanceVersion, acceptanceVersionKey);
            }
        }
    }

    @Override
    public void onResponse(Response response) {
        Utility.hideProgressDialog();
        if (response != null) {
            CommonResponse commonResponse = (CommonResponse) response.body();
            if (commonResponse != null && commonResponse.getResponseData() != null) {
                PreferenceUtil.getInstance(mMplBaseActivity).saveStringParam("LOGGED_IN_USER_AUTH_TOKEN",
                        commonResponse.getResponseData().getSessionToken() != null ? commonResponse.getResponseData().getSessionToken() : "");
                FirstFuelApplication.getInstance().setDashboardRefresh(true);
                PreferenceUtil.getInstance(mMplBaseActivity).saveBooleanParam("LOG_OUT", false);
                PreferenceUtil.getInstance(mMplBaseActivity).saveBooleanParam("IS_PRE_AUTH_SCREEN_SHOWN", true);
                PreferenceUtil.getInstance(mMplBaseActivity).saveBooleanParam("LOGGED_IN_SESSION", true);
                if ("null".equalsIgnoreCase(PreferenceUtil.getInstance(getActivity()).getStringParam("PROFILE_LIST"))) {
                    ArrayList<ProfileCompletionModel> profCompletionData = FirstFuelApplication.getInstance().getmConfigurations().getProfileCompletionConfigDetailsList();
                    PreferenceUtil.getInstance(getActivity()).saveStringParam("PROFILE_LIST", GsonUtil.toJson(profCompletionData));
                }
                FirstFuelApplication.getInstance().setmIsFingerprintPromptShown(false);
                mMplBaseActivity.callProfileCompletionApi();
                navigateToDashBoardScreen();

            }
        }
    }

    @Override
    public void onErrorResponse(Response response) {
        Utility.hideProgressDialog();
        Utility.handleErrorResponse(mMplBaseActivity, response);
    }

    @Override
    public void onPause() {
        // The broadcast banner is hidden whenever the screen pauses, so it cannot stay over the
        // next screen.
        Utility.hideBannerPopUp();
        super.onPause();
    }

    /**
     * Replaces the content frame with a new dashboard fragment. When the app's social-flow flag is
     * set, the fragment receives from_menu=loadDashboard. commitAllowingStateLoss lets the swap go
     * ahead even when a network callback arrives after the activity has saved its state.
     */
    private void navigateToDashBoardScreen() {
        Fragment fragment = new MplDashboardFragment();
        mMplBaseActivity.setCurrentFrament(fragment);

        if (FirstFuelApplication.getInstance().ismLoginViaSocialFlow()) { // navigating from social login
            Bundle bundle = new Bundle();
            bundle.putString("from_menu", "loadDashboard");
            fragment.setArguments(bundle);
        }
        FragmentManager fm = mMplBaseActivity.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.content_frame, fragment, MplDashboardFragment.class.getSimpleName());
        transaction.commitAllowingStateLoss();
    }

    /**
     * Drops the first character of each version string before the numeric comparison; for example
     * "V3" becomes "3". An empty acceptance version becomes "0", so any current version above zero
     * counts as newer.
     */
    private void setCurrentTncVersion(String currentTncVersion, String acceptanceVersion, String acceptanceType) {
        if (currentTncVersion != null && !TextUtils.isEmpty(currentTncVersion)) {
            currentTncVersion = currentTncVersion.substring(1);
        }
        if (acceptanceVersion != null && !TextUtils.isEmpty(acceptanceVersion)) {
            acceptanceVersion = acceptanceVersion.substring(1);
        }
        handleCurrentTncVersionNavigation(currentTncVersion, acceptanceVersion != null && !TextUtils.isEmpty(acceptanceVersion) ? acceptanceVersion : "0", acceptanceType);
    }

    /**
     * Worked case: current "3", accepted "2", type "TNC" gives 3 > 2 and opens the re-consent
     * screen. An empty type opens the first-time terms screen. Any other result opens the
     * dashboard. A version that does not parse as a float is logged and nothing opens.
     */
    private void handleCurrentTncVersionNavigation(String currentTncVersion, String acceptanceVersion, String acceptedType) {
        try {
            if (currentTncVersion == null || TextUtils.isEmpty(currentTncVersion))
                currentTncVersion = "0";
            if (acceptedType.equals("TNC") && Float.parseFloat(currentTncVersion) > Float.parseFloat(acceptanceVersion)) {
                //newer version then navigate to MplReConsentTermsAndConditionActivity
                PreferenceUtil.getInstance(mMplBaseActivity).saveBooleanParam("reconsent_screen", true);
                Intent tncAndConditionIntent = new Intent(mMplBaseActivity, MplReConsentTermsAndConditionActivity.class);
                tncAndConditionIntent.putExtra("IS_TNC_VERSION_UPDATED", true);
                tncAndConditionIntent.putExtra("from_login_screen", true);
                startActivity(tncAndConditionIntent);
            } else if (acceptedType.equals("")) {
                PreferenceUtil.getInstance(mMplBaseActivity).saveBooleanParam("reconsent_screen", true);
                Intent intent = new Intent(getActivity(), MplTermsAndConditionActivity.class);
                intent.putExtra("isFromNLID", true);
                startActivity(intent);
            } else {
                navigateToDashBoardScreen();
            }
        } catch (NumberFormatException e) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }
    }

    @Override
    public void onResponseFailure(Response response) {
        Utility.hideProgressDialog();
    }

    /**
     * The site message shows once: while the stored flag is false, the activity is live and the
     * popup is enabled in Config. The flag is then set to true, and every later visit takes the
     * maintenance-popup branch instead.
     */
    private void showInAppMessageIfAny() {
        if (Utility.isActivityNotFinishing(mMplBaseActivity) && !PreferenceUtil.getInstance(mMplBaseActivity).getBooleanParam("IS_FIRST_TIME_APP_LAUNCH") && Config.isSiteAvailablePopupEnabled()) {
            PreferenceUtil.getInstance(mMplBaseActivity).saveBooleanParam("IS_FIRST_TIME_APP_LAUNCH", true);
            Utility.showAlertMessage(mMplBaseActivity, $InternalALPlugin.getStringNoDefaultValue(this, R.string.in_app_msg_for_first_time_launch_r3));
        } else {
            CommonUtils.showMaintenancePopup(mMplBaseActivity);
        }
    }

    /**
     * Requests a new session token for the stored consumer id. The id must not be "null", while
     * the stored token is passed unchecked. The reply reaches this fragment's listener callbacks.
     */
    private void generateSessionToken() {
        String customerId = PreferenceUtil.getInstance(mMplBaseActivity).getStringParam("USER_ID");
        String tokenId = PreferenceUtil.getInstance(mMplBaseActivity).getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
        if (!"null".equals(customerId)) {
            if (Utility.isNetworkAvailable(mMplBaseActivity)) {
                Utility.showProgressDialog(getActivity());
                SessionTokenNetworkManager.invokeSession(getActivity(), customerId, tokenId, this);
            } else {
                Utility.showAlertMessage(mMplBaseActivity, $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
            }
        }
    }

}
