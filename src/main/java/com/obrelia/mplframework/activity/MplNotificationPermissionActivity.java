/*
 * Shows a notification-permission screen whose icons appear one after another, and, when the
 * launching intent asks for it, a share dialog for Facebook, Twitter and LinkedIn. Each share path
 * starts a web-view activity with its own request code. onActivityResult then sends each result
 * either to a follow-up step or to dismissVisibleDialogAndGoToNextScreen. Twitter tokens come
 * through MplNonLoggedInViewModel LiveData observers, and LinkedIn user data through a Retrofit
 * call. The flags isSocialShown and isSocialShareSuccess are shared with onResume, which leaves
 * the screen when a share was started but no result handler took it over. The next screen depends
 * on the transaction count in the intent and on the product type.
 */
package com.obrelia.mplframework.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.nonloggedindashboard.viewmodel.MplNonLoggedInViewModel;
import com.obrelia.mplframework.utils.AppConstants;
import com.obrelia.mplframework.utils.DialogUtils;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.UrlUtility;
import com.obrelia.mplframework.utils.Utility;
import com.obrelia.mplframework.views.MplTextView;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MplNotificationPermissionActivity extends MplCoreActivity implements View.OnClickListener,
        Animation.AnimationListener {

    private static String TAG = "MplNotificationPermissionActivity";
    private String oauthToken, oauthSecretToken;
    private Animation mFadeIn1 = null;
    private Animation mFadeIn2 = null;
    private Animation mFadeIn3 = null;
    private ImageView mNotificationImage2 = null;
    private ImageView mNotificationImage3 = null;
    private ImageView mNotificationImage4 = null;
    private MplTextView mHeaderText = null;
    /**
     * Step counter for the icon animation chain in onAnimationEnd. It starts at 1 and ends at 0,
     * after which further animation ends do nothing.
     */
    private int count = 1;
    /**
     * Read from the TRANSACTION_COUNT extra. It stays null when the extra is absent, which
     * navigateToBWScreenBasedOnTxnCount treats as empty and answers with the dashboard.
     */
    private String mTransactionCount;
    private Dialog shareDialog;
    /**
     * isSocialShown is set once any share button in the dialog is tapped. isSocialShareSuccess is
     * set by the share paths that hand control to a result handler, so that onResume does not
     * navigate a second time.
     */
    private boolean isSocialShown = false, isSocialShareSuccess = false;
    private MplNonLoggedInViewModel nonLoggedInViewModel = null;

    @Override
    protected void attachBaseContext(Context base) {
        // The base context is passed through $InternalALPlugin.wrap before the superclass stores
        // it, so every lookup through this activity's context uses the wrapped one.
        super.attachBaseContext($InternalALPlugin.wrap(base));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Utility.hideProgressDialog();
        if (resultCode == RESULT_OK) {
            if (requestCode == 121) {
                getAccessTokenFromLinkedInWeb(data);
            } else if (requestCode == 112) {
                dismissVisibleDialogAndGoToNextScreen();
            } else if (requestCode == 127) {
                Utility.hideProgressDialog();
                getAccessTokenFromTwitterWeb(data);
            } else if (requestCode == 129) {
                dismissVisibleDialogAndGoToNextScreen();
            } else if (requestCode == 111) {
                dismissVisibleDialogAndGoToNextScreen();
            } else if (requestCode == 128) {
                // After a successful Facebook login the share page is opened again under 129.
                shareViaFacebookApi();
            }

        } else if (resultCode == RESULT_CANCELED) {
            if (requestCode == 112) {
                dismissVisibleDialogAndGoToNextScreen();
            } else if (requestCode == 121) {
                dismissVisibleDialogAndGoToNextScreen();
            } else if (requestCode == 129) {
                // A cancelled Facebook share with returned data, while the IS_FACEBOOK_LOGGED_IN
                // preference is false, leads to the Facebook login (128) instead of leaving the
                // screen. A null intent, or an already logged-in user, moves straight to the next
                // screen.
                if (data == null || PreferenceUtil.instance().getBooleanParam("IS_FACEBOOK_LOGGED_IN")) {
                    dismissVisibleDialogAndGoToNextScreen();
                } else {
                    loginViaFBAPI();
                }
            } else if (requestCode == 128) {
                dismissVisibleDialogAndGoToNextScreen();
            } else if (requestCode == 111) {
                dismissVisibleDialogAndGoToNextScreen();
            }

        }
    }

    /**
     * Reads the LinkedIn token returned under request code 121. If a URN was stored by an earlier
     * getURN, the share screen opens directly. Otherwise the user data is fetched first to learn
     * the URN. An empty token launches nothing.
     */
    private void getAccessTokenFromLinkedInWeb(Intent data) {
        Bundle bundle = data.getExtras();
        String liAccessToken;
        if (bundle != null) {
            if (bundle.containsKey("LINKED_IN_ACCESS_TOKEN")) {
                liAccessToken = bundle.getString("LINKED_IN_ACCESS_TOKEN");
                if (!TextUtils.isEmpty(liAccessToken)) {
                    if (!TextUtils.isEmpty(PreferenceUtil.instance().getStringParam(
                            "LINKED_IN_URN", null))) {
                        startActivityForResult(new Intent(MplNotificationPermissionActivity.this,
                                MplLinkedInShareActivity.class), 112);
                    } else {
                        getUserDataUsingLinkedinAPI(liAccessToken);
                    }
                }
                // The token itself is never written to the log
                AppLog.printLog("liAccessToken", AppLog.getClassName(),
                        AppLog.getMethodName(), AppLog.getLineNumber(),
                        TextUtils.isEmpty(liAccessToken) ? "empty" : "received");
            }

            // The expiry time is only logged and is not used anywhere else here.
            if (bundle.containsKey("LINKED_IN_EXPIRY_TIME")) {
                long liExpiryTime = bundle.getLong("LINKED_IN_EXPIRY_TIME");
                AppLog.printLog("liExpiryTime", AppLog.getClassName(),
                        AppLog.getMethodName(), AppLog.getLineNumber(), String.valueOf(liExpiryTime));
            }

        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (count == 1) {
            count = 2;
            startAnimation(mNotificationImage2, mFadeIn1);
        } else if (count == 2) {
            count = 3;
            startAnimation(mNotificationImage3, mFadeIn2);
        } else if (count == 3) {
            count = 0;
            startAnimation(mNotificationImage4, mFadeIn3);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.notification_permission_continue_btn) {
            showPopup();
        } else if (id == R.id.facebook_share_btn) {
            hideShareOverlay();
            shareViaFacebookApi();
            isSocialShown = true;
        } else if (id == R.id.twitter_share_btn) {
            hideShareOverlay();
            shareViaTwitter(PreferenceUtil.instance().getStringParam(
                    "TWITTER_OAUTH_TOKEN"),
                    PreferenceUtil.instance().getStringParam(
                            "TWITTER_OAUTH_TOKEN_SECRET"));
            isSocialShown = true;
        } else if (id == R.id.linkedin_share_btn) {
            hideShareOverlay();
            shareViaLinkedIn();
            isSocialShown = true;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_permision_lyt);
        nonLoggedInViewModel = new ViewModelProvider(this).
                get(MplNonLoggedInViewModel.class);
        initView();
        // Runs after initView, so the share dialog appears over a screen whose views and
        // animations are already set up.
        getDataFromIntent();
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // Each view name, context and attribute set is passed to $InternalALPlugin.onCreateView
        // before the default inflation; its return value is ignored.
        $InternalALPlugin.onCreateView(name,context,attrs);
        return super.onCreateView(name, context, attrs);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The header text is set again on every resume, not only once in onCreate.
        mHeaderText.setText($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.social_screen_title));
        // Catches a return from a share screen that did not mark success, e.g. a Twitter login
        // that came back without a token. shareDialog is non-null here, because isSocialShown is
        // only set by buttons inside that dialog.
        if (isSocialShown && !isSocialShareSuccess) {
            shareDialog.dismiss();
            navigateToBWScreenBasedOnTxnCount(mTransactionCount);
        }
    }

    private void dismissVisibleDialogAndGoToNextScreen() {
        // Safe to call when the dialog was never created or is already closed; navigation happens
        // in every case.
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
        navigateToBWScreenBasedOnTxnCount(mTransactionCount);
    }

    private void getDataFromIntent() {
        Bundle data = getIntent().getExtras();
        // The share dialog is shown only when SOCIAL_SHARE_AVAILABLE is present and true. A false
        // value or a missing extra leaves only the permission screen.
        if (data != null && data.containsKey("SOCIAL_SHARE_AVAILABLE")) {
            if (data.getBoolean("SOCIAL_SHARE_AVAILABLE")) {
                showSocialShareUI();
            }
        }

        if (data != null && data.containsKey("TRANSACTION_COUNT")) {
            // Read after the dialog is shown, but its buttons read mTransactionCount only when
            // tapped, so they see this value.
            mTransactionCount = data.getString("TRANSACTION_COUNT");
        }
    }

    /**
     * Gson's JsonObject is turned into org.json through its string form. When the response has an
     * "id" it is saved as LINKED_IN_URN and the LinkedIn share screen opens under 112. Without
     * "id", nothing is launched.
     */
    private void getURN(JsonObject response) {
        try {
            JSONObject jsonObject = new JSONObject(response.toString());
            if (jsonObject.has("id")) {
                String userURN = jsonObject.getString("id");
                PreferenceUtil.instance().saveStringParam("LINKED_IN_URN", userURN);
                startActivityForResult(new Intent(MplNotificationPermissionActivity.this,
                        MplLinkedInShareActivity.class), 112);
            }
        } catch (JSONException jsonException) {
            hideShareOverlay();
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(),
                    AppLog.getLineNumber(), jsonException);
        }
    }

    private void getUserDataUsingLinkedinAPI(String accessToken) {
        // The access token goes into the request URL built by UrlUtility, and common LinkedIn
        // headers are added. The callback runs on this activity's dialog and navigation methods.
        Call<JsonObject> result = UrlUtility.getServiceInstance(MplNotificationPermissionActivity.this,
                AppConstants.getLinkedInCommonRequestHeader()).getLinkedInUserData(
                UrlUtility.getLinkedInUserDataURl(accessToken));
        Utility.showProgressDialog(MplNotificationPermissionActivity.this);
        result.enqueue(new Callback<JsonObject>() {
            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                Utility.hideProgressDialog();
                hideShareOverlay();
                AppLog.printLog(TAG, AppLog.getClassName(), AppLog.getMethodName(),
                        AppLog.getLineNumber(), "onFailure");
                // A network failure leaves the screen, whereas the unsuccessful-response branches
                // below only close the dialog and stay.
                dismissVisibleDialogAndGoToNextScreen();
            }

            @Override
            public void onResponse(@NonNull Call<JsonObject> call,
                                   @NonNull Response<JsonObject> response) {

                if (response != null) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            // getURN runs before the progress dialog is hidden, so the share
                            // screen is already requested when the spinner goes away.
                            getURN(response.body());

                            Utility.hideProgressDialog();
                        } else {
                            Utility.hideProgressDialog();
                            hideShareOverlay();
                            AppLog.printLog(TAG, AppLog.getClassName(), AppLog.getMethodName(),
                                    AppLog.getLineNumber(), "response null");
                        }
                    } else {
                        Utility.hideProgressDialog();
                        hideShareOverlay();
                        AppLog.printLog(TAG, AppLog.getClassName(), AppLog.getMethodName(),
                                AppLog.getLineNumber(), "response null");
                    }
                } else {
                    Utility.hideProgressDialog();
                    hideShareOverlay();
                    AppLog.printLog(TAG, AppLog.getClassName(), AppLog.getMethodName(),
                            AppLog.getLineNumber(), "response null");
                }
            }
        });
    }

    /**
     * The second argument is stored under the OAUTH_TOKEN_SECRET extra. The web view's result
     * comes back under request code 127.
     */
    private void goToTwitterWP(String oauthToken, String authorizeURL) {
        Intent intent = new Intent(MplNotificationPermissionActivity.this,
                MplTwitterWebViewActivity.class);
        intent.putExtra("OAUTH_TOKEN", oauthToken);
        intent.putExtra("OAUTH_TOKEN_SECRET", authorizeURL);
        startActivityForResult(intent, 127);

    }

    /**
     * Unlike dismissVisibleDialogAndGoToNextScreen, this only closes the dialog and stays on this
     * screen.
     */
    private void hideShareOverlay() {
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
    }

    /**
     * All three share buttons route to onClick, which tells them apart by view id.
     */
    private void initSocialShareButtonUI(Dialog bottomSheetDialog) {
        ImageView facebookBtn = bottomSheetDialog.findViewById(R.id.facebook_share_btn);
        ImageView twitterBtn = bottomSheetDialog.findViewById(R.id.twitter_share_btn);
        ImageView linkedInBtn = bottomSheetDialog.findViewById(R.id.linkedin_share_btn);
        facebookBtn.setOnClickListener(this);
        linkedInBtn.setOnClickListener(this);
        twitterBtn.setOnClickListener(this);
    }

    private void initView() {

        // The status bar is darkened only for the Norway, Germany and UK product types.
        if (Utility.isProductTypeNorway() || Utility.isProductTypeGermany() || Utility.isProductTypeUk()) {
            Utility.darkenStatusBar(this, R.color.notification_status_bar);
        }

        mHeaderText = findViewById(R.id.header_text);
        Button notifyPermissionContinue = findViewById(
                R.id.notification_permission_continue_btn);

        mNotificationImage2 = findViewById(R.id.notification_permission_icon2);

        mNotificationImage3 = findViewById(R.id.notification_permission_icon3);

        mNotificationImage4 = findViewById(R.id.notification_permission_icon4);

        Animation mFadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);

        // Each later icon has its own fade_in Animation object, so starting one does not affect
        // another.
        mFadeIn1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);

        mFadeIn2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        mFadeIn3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        mFadeIn.setAnimationListener(this);
        mFadeIn1.setAnimationListener(this);
        mFadeIn2.setAnimationListener(this);
        mFadeIn3.setAnimationListener(this);
        // The first icon's zoom starts the chain.
        startAnimation(findViewById(R.id.notification_permission_icon1), mFadeIn);

        notifyPermissionContinue.setOnClickListener(this);
    }

    /**
     * Opens the Facebook login web view under request code 128. When offline it only shows an
     * alert, and the share dialog, already closed, stays closed.
     */
    private void loginViaFBAPI() {
        if (Utility.isNetworkAvailable(this)) {
            Intent facebookWebView =
                    new Intent(MplNotificationPermissionActivity.this,
                            MplFBWebViewActivity.class);
            startActivityForResult(facebookWebView, 128);
        } else {
            Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this,
                    R.string.network_error_prompt2));
        }
    }

    /**
     * The progress dialog is shown before the network check and hidden again on the offline
     * branch. Otherwise the request-token observers hide it.
     */
    private void loginViaTwitterAPI() {
        Utility.showProgressDialog(MplNotificationPermissionActivity.this);
        if (Utility.isNetworkAvailable(MplNotificationPermissionActivity.this)) {
            nonLoggedInViewModel.getRequestToken();
            getRequestTokenResponse();
        } else {
            Utility.hideProgressDialog();
            Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this,
                    R.string.network_error_prompt2));

        }

    }

    private void getRequestTokenResponse() {
        // A body such as "a=x&b=y&c=z" splits into three parts, and goToTwitterWP receives "x" and
        // "y". A body with any other part count launches nothing.
        nonLoggedInViewModel.getRequestTokenResponseLiveData().observe(this,
                new Observer<Response<String>>() {
                    @Override
                    public void onChanged(Response<String> response) {
                        Utility.hideProgressDialog();

                        if (null != response && null != response.body()) {
                            String[] strings = response.body().split("&");
                            if (strings.length == 3) {
                                String oauthToken = strings[0].split("=")[1];
                                String authorizeURL = strings[1].split("=")[1];
                                goToTwitterWP(oauthToken, authorizeURL);
                            } else {
                                Utility.hideProgressDialog();
                            }
                        }
                    }
                });

        // On failure the spinner is hidden and no screen is launched.
        nonLoggedInViewModel.getRequestTokenFailureResponseLiveData().observe(this,
                new Observer<String>() {
                    @Override
                    public void onChanged(String errorMsg) {
                        Utility.hideProgressDialog();
                    }
                });
    }

    private void navigateToBWScreen() {
        // Leads to the thank-you screen and finishes this one, so back navigation does not return
        // here.
        Intent homeIntent = new Intent(MplNotificationPermissionActivity.this,
                MplThankYouActivity.class);
        startActivity(homeIntent);
        finish();
    }

    /**
     * Example: on Germany, "3" matches neither the R.string.one nor the R.string.five value, so no
     * branch navigates and the activity stays. On Norway or UK any non-empty count opens the
     * thank-you screen. Other products, or an empty count, open the dashboard.
     */
    private void navigateToBWScreenBasedOnTxnCount(String txnCount) {
        if (!TextUtils.isEmpty(txnCount)) {
            if (Utility.isProductTypeGermany()) {
                if (txnCount.equalsIgnoreCase($InternalALPlugin.getStringNoDefaultValue(this,
                        R.string.one) ) || txnCount.equalsIgnoreCase(
                        $InternalALPlugin.getStringNoDefaultValue(this, R.string.five))
                ) {
                    navigateToBWScreen();
                }
            } else if (Utility.isProductTypeNorway() || Utility.isProductTypeUk()) {
                navigateToBWScreen();
            } else {
                navigateToDashBoardScreen();
            }
        } else {
            navigateToDashBoardScreen();
        }
    }

    private void navigateToDashBoardScreen() {
        // The refresh flag is set on the application before MplBaseActivity starts, and this
        // activity finishes afterwards.
        FirstFuelApplication.getInstance().setDashboardRefresh(true);
        Intent homeIntent = new Intent(MplNotificationPermissionActivity.this,
                MplBaseActivity.class);
        startActivity(homeIntent);
        finish();
    }

    private void promptUserForTwitterLogin() {
        loginViaTwitterAPI();

    }

    /**
     * isSocialShareSuccess is set before the launch so that the onResume check stays false when
     * the user returns. The share URL carries the app id, the quote text, the store link and an
     * fbconnect redirect, with popup display.
     */
    private void shareViaFacebookApi() {
        isSocialShareSuccess = true;
        Intent displayFacebookWebPage =
                new Intent(MplNotificationPermissionActivity.this,
                        MplFacebookShareWebViewActivity.class);
        displayFacebookWebPage.putExtra("URL", "https://www.facebook.com/dialog/share?" + "app_id=" +
                $InternalALPlugin.getStringNoDefaultValue(this, R.string.fb_client_id) + "&quote=" +
                $InternalALPlugin.getStringNoDefaultValue(this, R.string.share_content_desc)
                + "&href=" +
                $InternalALPlugin.getStringNoDefaultValue(this, R.string.app_play_store_url) +
                "&redirect_uri=fbconnect://success" + "&display=popup");
        // The result arrives under 129. There, a cancel can lead to the Facebook login before
        // sharing is tried again.
        startActivityForResult(displayFacebookWebPage, 129);
    }

    private void shareViaLinkedIn() {
        // Set before launching so that the return is handled by onActivityResult under 121 and not
        // by onResume.
        isSocialShareSuccess = true;
        Intent displayLinkedInWebPage
                = new Intent(MplNotificationPermissionActivity.this,
                MplWebViewActivity.class);
        displayLinkedInWebPage.putExtra("LINKED_IN_LOGIN_FLOW", true);
        // The auth-code URL is built from the client id kept on the application and from the
        // redirect URI and scope string resources.
        String urlStringLinkedIn = UrlUtility.getLinkedInAuthCodeURl(
                FirstFuelApplication.getInstance().getMplLinkedInClientId(), $InternalALPlugin.getStringNoDefaultValue
                        (this, R.string.linked_in_redirect_uri), $InternalALPlugin.getStringNoDefaultValue(this,
                        R.string.LINKED_IN_SCOPE));
        displayLinkedInWebPage.putExtra("URL", urlStringLinkedIn);
        startActivityForResult(displayLinkedInWebPage, 121);
    }

    private void shareViaTwitter(String oauthToken, String oauthSecretToken) {
        // A null token, an empty one, or the literal text "null" in any case counts as not logged
        // in and starts the Twitter login flow.
        if (oauthToken == null || oauthToken.equals("") || oauthToken.equalsIgnoreCase("null")) {
            promptUserForTwitterLogin();
        } else {
            if (Utility.isNetworkAvailable(MplNotificationPermissionActivity.this)) {
                // With a token present, the share request goes through the view model, and
                // validateTwitterEmailResponse observes its outcome.
                nonLoggedInViewModel.shareViaTwitter(oauthToken,
                        oauthSecretToken);

                validateTwitterEmailResponse();
            } else {
                // When offline, the success flag is set before this method navigates itself, so
                // onResume does not act on the same attempt.
                isSocialShareSuccess = true;
                Utility.hideProgressDialog();
                Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this,
                        R.string.network_error_prompt2));
                dismissVisibleDialogAndGoToNextScreen();
            }
        }
    }

    /**
     * Handles the Twitter web view result under 127. Only a returned TWITTER_OAUTH_TOKEN marks
     * success and starts the exchange. Without it, onResume later closes the dialog and navigates.
     */
    private void getAccessTokenFromTwitterWeb(Intent data) {
        if (data != null) {
            Bundle extras = data.getExtras();
            if (extras != null && extras.containsKey("TWITTER_OAUTH_TOKEN")) {
                isSocialShareSuccess = true;
                // The secret is passed empty, because this exchange sends only the token and the
                // verifier returned by the web view.
                getAccessTokenUsingAuthCode(extras.getString("TWITTER_OAUTH_TOKEN"), "",
                        extras.getString("TWITTER_OAUTH_VERIFIER"));
            }
        }
    }

    private void getAccessTokenUsingAuthCode(String oauthToken, String oauthSecretToken,
                                             String oauthVerifier) {
        Utility.showProgressDialog(MplNotificationPermissionActivity.this);
        if (Utility.isNetworkAvailable(MplNotificationPermissionActivity.this)) {
            nonLoggedInViewModel.getAccessTokenUsingAuthCode(oauthToken,
                    oauthSecretToken,
                    oauthVerifier);

            getAccessTokenUsingAuthCodeResponse();
        } else {
            Utility.hideProgressDialog();
            Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this,
                    R.string.network_error_prompt2));
        }
    }

    /**
     * On a 200 response with a body, the first two values become the token and secret;
     * "a=t1&b=s1&c=z" gives "t1" and "s1". shareViaTwitter then takes its share branch because the
     * token is no longer empty.
     */
    private void getAccessTokenUsingAuthCodeResponse() {
        nonLoggedInViewModel.getAccessTokenResponseLiveData().observe(this,
                new Observer<Response<String>>() {
                    @Override
                    public void onChanged(Response<String> response) {
                        if (null != response.body()) {
                            if (response.code() == 200) {
                                // Body is "key=value&key=value..."; first two values are token and secret
                                String[] strings = response.body().split("&");
                                oauthToken = strings[0].split("=")[1];
                                oauthSecretToken = strings[1].split("=")[1];
                                shareViaTwitter(oauthToken,
                                        oauthSecretToken);
                            }
                        }
                    }
                });

        // On failure the spinner is hidden; no navigation or alert follows.
        nonLoggedInViewModel.getAccessTokenFailureResponseLiveData().observe(this,
                new Observer<String>() {
                    @Override
                    public void onChanged(String errorMsg) {
                        Utility.hideProgressDialog();
                    }
                });
    }

    /**
     * The first button stores permission as allowed and goes to the dashboard, finishing this
     * screen. The second stores it as not allowed and starts MplBaseActivity without finishing and
     * without setting the refresh flag.
     */
    private void showPopup() {
        DialogInterface.OnClickListener listener1 = (dialog, which) -> {
            PreferenceUtil.instance().saveBooleanParam("IS_NOTIFY_ALLLOWED", true);
            navigateToDashBoardScreen();
        };
        DialogInterface.OnClickListener listener2 = (dialog, which) -> {
            PreferenceUtil.instance().saveBooleanParam("IS_NOTIFY_ALLLOWED", false);
            startActivity(new Intent(MplNotificationPermissionActivity.this,
                    MplBaseActivity.class));
        };
        DialogUtils.showAlert(this, $InternalALPlugin.getStringNoDefaultValue(getResources(),
                R.string.notify_popup_title),
                $InternalALPlugin.getStringNoDefaultValue(getResources(),
                        R.string.notify_permission_popup_msg), $InternalALPlugin.getStringNoDefaultValue(getResources(),
                        R.string.loc_prompt_btn2),
                listener1, $InternalALPlugin.getStringNoDefaultValue(getResources(),
                        R.string.loc_prompt_btn3),
                listener2, R.style.alertDialogThemeCustom
        );
    }

    /**
     * The dialog is built once and reused. It cannot be cancelled by the back key or an outside
     * touch, so the user must choose a share button or "share later".
     */
    private void showSocialShareUI() {
        if (null == shareDialog) {
            shareDialog = new Dialog(MplNotificationPermissionActivity.this);
            shareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            shareDialog.setContentView(R.layout.social_share_lyt);
            shareDialog.setCancelable(false);
            shareDialog.setCanceledOnTouchOutside(false);

        }

        // Listeners are attached again on every call, even when the dialog already existed.
        initSocialShareButtonUI(shareDialog);
        Button shareLater = shareDialog.findViewById(R.id.share_later_btn);
        // Share later closes the dialog and navigates with the count read at tap time.
        shareLater.setOnClickListener((View v) -> {
                    shareDialog.dismiss();
                    navigateToBWScreenBasedOnTxnCount(mTransactionCount);
                }
        );

        shareDialog.show();

    }

    /**
     * The icons become visible when their animation starts, not in initView.
     */
    private void startAnimation(ImageView image, Animation fade) {
        image.setVisibility(View.VISIBLE);
        image.startAnimation(fade);

    }

    /**
     * Every share response, successful or not, marks success, closes the dialog and navigates. A
     * 403 additionally shows the Twitter error alert, whose OK button calls the same navigation.
     */
    private void validateTwitterEmailResponse() {
        nonLoggedInViewModel.validateTwitterEmailResponseLiveData().observe(MplNotificationPermissionActivity.this,
                new Observer<Response<JsonObject>>() {
                    @Override
                    public void onChanged(Response<JsonObject> response) {
                        isSocialShareSuccess = true;
                        dismissVisibleDialogAndGoToNextScreen();
                        Utility.hideProgressDialog();
                        if (response.code() == 403) {
                            showAlertMessage(MplNotificationPermissionActivity.this,
                                    $InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.twitter_error));
                        }

                    }
                });

        nonLoggedInViewModel.validateTwitterEmailFailureResponseLiveData().observe(MplNotificationPermissionActivity.this,
                new Observer<String>() {
                    @Override
                    public void onChanged(String errorMsg) {
                        Utility.hideProgressDialog();
                    }
                });

        // An error callback shows the network failure alert and navigates too, whereas the failure
        // callback above only hides the spinner.
        nonLoggedInViewModel.validateTwitterEmailErrorResponseLiveData().observe(MplNotificationPermissionActivity.this,
                new Observer<String>() {
                    @Override
                    public void onChanged(String errorMsg) {
                        isSocialShareSuccess = true;
                        Utility.hideProgressDialog();
                        Utility.showNetworkFailureAlertMessage(MplNotificationPermissionActivity.this);
                        dismissVisibleDialogAndGoToNextScreen();

                    }
                });
    }

    /**
     * The context must be an Activity because of the cast. Any exception while building the alert
     * is logged and not rethrown.
     */
    public void showAlertMessage(Context mContext, String message) {
        try {

            DialogInterface.OnClickListener btnPositivie = (dialog, which) -> dismissVisibleDialogAndGoToNextScreen();

            DialogUtils.showAlert((Activity) mContext, null,
                    message, $InternalALPlugin.getStringNoDefaultValue(mContext,
                    R.string.global_ok_btn_txt), btnPositivie, null, null,
                    R.style.alertDialogThemeCustom).dismiss();
        } catch (Exception exception) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(),
                    AppLog.getLineNumber(), exception);
        }
    }

}
