/*
 * Shows a thank-you screen whose content depends on product type: either a web page from a URL
 * delivered by a sticky BwUrlEvent, or static views with a fuel icon, plus an optional share
 * dialog for Facebook, Twitter and LinkedIn. Closing from the header, pressing back, choosing
 * Share later, and the Uk path with nothing to show all go through navigateToDashBoardScreen,
 * which opens MplBaseActivity and finishes this activity. Each login or share screen is started
 * through an ActivityResultLauncher registered in onCreate with a fixed numeric code.
 * activityResultLauncherHandler routes the result to onResultOk or onResultCancel, which switch on
 * that code. Twitter token requests and the Twitter share itself go through the view model, and
 * their results arrive via LiveData observers attached per call. The enableCloseButton flag and
 * the single reused shareDialog are shared by all these callbacks.
 */
package com.obrelia.mplframework.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.events.BwUrlEvent;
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

import org.greenrobot.eventbus.EventBus;

/**
 * The activity is its own click listener, so one onClick tells header, share-dialog and
 * marketing-link taps apart by view id.
 */
public class MplCommonThankYouActivity extends MplCoreActivity implements View.OnClickListener {

    private static final String TAG = "MplCommonThankYouActivity";

    private static final String THANK_YOU_SCREEN = "ThankYouScreen";

    /**
     * Gates the header close taps in onClick. initView sets it true on every path except a
     * non-Bene screen with a usable bwUrl, where it stays false until the page finishes loading or
     * reports an error.
     */
    public boolean enableCloseButton;

    /**
     * Read from the SOCIAL_SHARE_AVAILABLE extra and false when that extra is absent; it decides
     * whether the share dialog is shown, either right away or after the web page finishes.
     */
    public boolean isSocialShareAvailable;

    /**
     * Taken from a sticky BwUrlEvent in initView; an empty value, null, or the literal text "null"
     * all count as having no URL.
     */
    public String bwUrl;

    /**
     * Created lazily by showSocialShareUI and reused afterwards; it is null until the first call,
     * which is why the hide helpers check for null.
     */
    private Dialog shareDialog;

    /**
     * Obtained in onCreate before initView, so it is ready for any share action started from the
     * dialog that initView may show.
     */
    private MplNonLoggedInViewModel nonLoggedInViewModel = null;

    /**
     * Extra key added to the dashboard intent, and only for the Bene product type.
     */
    public static final String IS_FROM_THANK_YOU_SCREEN = "from Thank you screen";

    //region UI Components
    public WebView thankYouWebView;

    /**
     * Header text that acts as the close or skip control; its label depends on product type.
     */
    MplTextView headerRightTxt;
    //endregion

    private ActivityResultLauncher<Intent> linkedinLoginActivityResultLauncher;
    /**
     * These launchers, together with the LinkedIn login one above, each tag their result with a
     * fixed code that onResultOk and onResultCancel switch on: LinkedIn login 121, Facebook login
     * 128, Facebook share 129, LinkedIn share 112, Twitter login 127.
     */
    private ActivityResultLauncher<Intent> facebookLoginActivityResultLauncher;
    private ActivityResultLauncher<Intent> facebookShareActivityResultLauncher;
    private ActivityResultLauncher<Intent> linkedinShareActivityResultLauncher;
    private ActivityResultLauncher<Intent> twitterLoginActivityResultLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is chosen by product type, and initView looks up the same view ids
        // afterwards, so both layouts need the ids it uses.
        setContentView(Utility.isProductTypeBene() ? R.layout.activity_bene_thank_you_screen : R.layout.activity_thank_you);

        nonLoggedInViewModel = new ViewModelProvider(this).get(MplNonLoggedInViewModel.class);

        getDataFromIntent();

        initView();

        // registerForActivityResult must be called before the activity is started, which is why
        // registration happens here; the launches themselves only come later, from user actions.
        linkedinLoginActivityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> activityResultLauncherHandler(result, 121));

        facebookLoginActivityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> activityResultLauncherHandler(result, 128));

        facebookShareActivityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> activityResultLauncherHandler(result, 129));

        linkedinShareActivityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> activityResultLauncherHandler(result, 112));

        twitterLoginActivityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> activityResultLauncherHandler(result, 127));
    }

    /**
     * Hides any progress dialog first, because several flows show one before launching. RESULT_OK
     * then goes to onResultOk and RESULT_CANCELED to onResultCancel, both with the launcher's
     * code; any other result code stops after the dialog is hidden. For example, a cancelled
     * Facebook share arrives as RESULT_CANCELED with 129 and ends up in
     * activityCancelLinkedInOrFaceBook.
     */
    private void activityResultLauncherHandler(ActivityResult result, int callback) {
        Utility.hideProgressDialog();
        int resultCode = result.getResultCode();
        if (resultCode == RESULT_OK) {
            onResultOk(result.getData(), callback);
        } else if (resultCode == RESULT_CANCELED) {
            onResultCancel(result.getData(), callback);
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Hands the superclass a context wrapped by $InternalALPlugin instead of the raw base
        // context.
        super.attachBaseContext($InternalALPlugin.wrap(base));
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {

        // Passes each inflated view's name and attributes to $InternalALPlugin; its return value
        // is ignored and the normal inflation result is returned.
        $InternalALPlugin.onCreateView(name,context,attrs);
        return super.onCreateView(name, context, attrs);
    }

    /**
     * Only SOCIAL_SHARE_AVAILABLE is read. A missing bundle or key leaves isSocialShareAvailable
     * at its default of false.
     */
    private void getDataFromIntent() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            if (bundle.containsKey("SOCIAL_SHARE_AVAILABLE")) {
                isSocialShareAvailable = bundle.getBoolean("SOCIAL_SHARE_AVAILABLE");
            }
        }
    }

    /**
     * Sets up the header, the web view and the static thank-you views for the current product type.
     */
    public void initView() {

        // Status bar darkening applies only to the Uk, Germany and Bene product types.
        if (Utility.isProductTypeUk() || Utility.isProductTypeGermany() || Utility.isProductTypeBene()) {
            Utility.darkenStatusBar(this, R.color.notification_status_bar);
        }
        thankYouWebView =  findViewById(R.id.thankyou_webView);
        headerRightTxt = findViewById(R.id.header_right_txt);
        RelativeLayout thankYouStaticLayout =  findViewById(R.id.thank_you_static_lyt);
        ImageView dummyImage =  findViewById(R.id.thankyou_imageViewDummy);
        ImageView fuelIconImage =  findViewById(R.id.firstfuel_icon);

        // getDimension returns pixels, so the size is applied with COMPLEX_UNIT_PX to avoid
        // scaling it a second time.
        headerRightTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_20sp));
        headerRightTxt.setTextColor(getResources().getColor(R.color.cancel_text_button_blue, null));
        headerRightTxt.setVisibility(View.VISIBLE);
        headerRightTxt.setOnClickListener(this);

        // The URL arrives as a sticky event posted before this screen opened. Removing it after
        // reading stops a later thank-you screen from picking up the same URL.
        BwUrlEvent bwUrlEvent = (BwUrlEvent) EventBus.getDefault().getStickyEvent(BwUrlEvent.class);
        if (null != bwUrlEvent) {
            bwUrl = bwUrlEvent.getBwUrl();
            EventBus.getDefault().removeStickyEvent(bwUrlEvent);
        }

        // A URL that is empty or the literal text "null" leaves the web view at its layout's
        // default visibility.
        if (!TextUtils.isEmpty(bwUrl) && !bwUrl.equals("null")) {
            thankYouWebView.setVisibility(View.VISIBLE);
        }

        //For bene case thankYou Url is dynamic ,
        //for rest use cases it is from local thankYou screen
        if (Utility.isProductTypeBene()) {

            // Bene always shows Close and enables it at once, so the user can leave while the page
            // loads. The share dialog is shown immediately and may be shown again from
            // onPageFinished, which reuses the same dialog instance.
            headerRightTxt.setText($InternalALPlugin.getStringNoDefaultValue(this,R.string.global_close_btn_txt));
            headerRightTxt.setOnClickListener(this);
            enableCloseButton = true;
            if (isSocialShareAvailable) {
                showSocialShareUI();
            }

            if (!TextUtils.isEmpty(bwUrl) && !bwUrl.equals("null")) {
                // With a URL the fuel icon gives way to the web page; without one the icon is the
                // content.
                fuelIconImage.setVisibility(View.GONE);
                setWebViewConfiguration();
            } else {
                fuelIconImage.setVisibility(View.VISIBLE);
            }

        } else {
            // Uk labels the header as skip; all other non-Bene types label it as close.
            headerRightTxt.setText($InternalALPlugin.getStringNoDefaultValue(this,Utility.isProductTypeUk() ? R.string.paypal_header_skip_text : R.string.global_close_btn_txt));
            MplTextView marketingLinkTxt = findViewById(R.id.marketing_link_txt);
            marketingLinkTxt.setOnClickListener(this);

            // Germany hides the marketing link and makes the fuel icon INVISIBLE, which unlike
            // GONE keeps its space in the layout.
            if (Utility.isProductTypeGermany()) {
                marketingLinkTxt.setVisibility(View.GONE);
                fuelIconImage.setVisibility(View.INVISIBLE);
            }

            // On this path enableCloseButton stays false until the WebViewClient reports a
            // finished page or an error, so header taps do nothing while the page loads.
            if (!TextUtils.isEmpty(bwUrl) && !bwUrl.equals("null")) {
                setWebViewConfiguration();
            } else {
                enableCloseButton = true;
                thankYouWebView.setVisibility(View.GONE);
                // Norway with no URL hides both the static layout and the dummy image, and offers
                // no share dialog.
                if (Utility.isProductTypeNorway()) {
                    thankYouStaticLayout.setVisibility(View.GONE);
                    dummyImage.setVisibility(View.GONE);
                } else if (Utility.isProductTypeUk()) {
                    thankYouStaticLayout.setVisibility(View.GONE);
                    dummyImage.setVisibility(View.GONE);
                    if (isSocialShareAvailable) {
                        showSocialShareUI();
                    } else {
                        navigateToDashBoardScreen();
                    }
                } else {
                    // Any other product type without a URL shows the static thank-you layout.
                    thankYouStaticLayout.setVisibility(View.VISIBLE);
                    dummyImage.setVisibility(View.VISIBLE);
                    enableCloseButton = true;
                    if (isSocialShareAvailable) {
                        showSocialShareUI();
                    }
                }
            }
        }

    }

    @Override
    public void onClick(View view) {
        // Header ids are honoured only once enableCloseButton is true. A tap before that falls
        // through the later id checks, matches none of them and does nothing.
        if (view.getId() == R.id.header_right_txt && enableCloseButton) {
            navigateToDashBoardScreen();

        } else if (view.getId() == R.id.header_right_btn && enableCloseButton) {
            navigateToDashBoardScreen();

        } else if (view.getId() == R.id.header_right_btn_cross && enableCloseButton) {
            navigateToDashBoardScreen();

        } else if (view.getId() == R.id.facebook_share_btn) {
            // Each share button dismisses the dialog before starting its flow.
            hideShareOverlay();
            shareViaFacebookAPI();

        } else if (view.getId() == R.id.twitter_share_btn) {
            hideShareOverlay();
            // Stored Twitter credentials let the share go straight to the view model. A missing
            // value, or the literal text "null", sends the user through login first; both must be
            // usable, so a stored token without its secret still forces login.
            String oAuthToken = PreferenceUtil.instance().getStringParam("TWITTER_OAUTH_TOKEN");
            String oAuthTokenSecret = PreferenceUtil.instance().getStringParam("TWITTER_OAUTH_TOKEN_SECRET");
            if (!TextUtils.isEmpty(oAuthToken) && !TextUtils.isEmpty(oAuthTokenSecret)
                    && !oAuthToken.equalsIgnoreCase("null")
                    && !oAuthTokenSecret.equalsIgnoreCase("null")) {
                // shareViaTwitter shows no progress dialog itself, so it is shown here; the share
                // result observers hide it.
                Utility.showProgressDialog(this);
                shareViaTwitter(oAuthToken, oAuthTokenSecret);
            } else {
                loginViaTwitterAPI();
            }

        } else if (view.getId() == R.id.linkedin_share_btn) {
            hideShareOverlay();
            shareViaLinkedIn();

        } else if (view.getId() == R.id.marketing_link_txt) {
            openMarketingLinkInBrowser($InternalALPlugin.getStringNoDefaultValue(this,R.string.marketing_link_url));
        }
    }

    /**
     * Enables JavaScript and overview/wide-viewport scaling so the page fits the screen width. It
     * then loads bwUrl and installs a client that drives the progress dialog, the close button and
     * the share dialog.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void setWebViewConfiguration() {

        thankYouWebView.getSettings().setJavaScriptEnabled(true);
        thankYouWebView.getSettings().setLoadWithOverviewMode(true);
        thankYouWebView.getSettings().setUseWideViewPort(true);
        thankYouWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // A null or empty bwUrl leaves the web view configured but loads nothing and installs no
        // client.
        if (!TextUtils.isEmpty(bwUrl)) {
            thankYouWebView.loadUrl(bwUrl);
            thankYouWebView.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    // Runs for every finished page load, so showSocialShareUI can be reached more
                    // than once; each time it reuses the same dialog.
                    super.onPageFinished(view, url);
                    enableCloseButton = true;
                    Utility.hideProgressDialog();
                    if (isSocialShareAvailable) {
                        showSocialShareUI();
                    }
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    // Shown at every page start and hidden again in onPageFinished.
                    Utility.showProgressDialog(MplCommonThankYouActivity.this);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    // Only the close button is enabled here; this callback does not hide the
                    // progress dialog itself.
                    enableCloseButton = true;
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    if (request != null && request.getUrl() != null) {
                        String url = request.getUrl().toString();
                        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                            openMarketingLinkInBrowser(url);
                            return true;
                        }
                    }
                    return false;
                }
            });
        }
    }

    /**
     * First step of Twitter login: asks the view model for a request token, then attaches
     * observers for the success and failure LiveData. Without a network it hides the progress
     * dialog and shows an alert instead.
     */
    public void loginViaTwitterAPI() {
        Utility.showProgressDialog(this);
        if (Utility.isNetworkAvailable(this)) {
            nonLoggedInViewModel.getRequestToken();
            getRequestTokenResponse();
        } else {
            Utility.hideProgressDialog();
            Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this,R.string.network_error_prompt2));
        }
    }

    private void getRequestTokenResponse() {
        // The body is split on "&" and only a three-part answer is used: the value after "=" in
        // the first part becomes the token and in the second the secret. For example,
        // "k1=A&k2=B&k3=C" passes A and B to goToTwitterWP. Any other part count leaves the user
        // on this screen with the progress dialog already hidden.
        nonLoggedInViewModel.getRequestTokenResponseLiveData().observe(this, new Observer<Response<String>>() {
            @Override
            public void onChanged(Response<String> response) {
                Utility.hideProgressDialog();
                String responseStr = response.body();
                String requestTokens[] = responseStr.split("&");
                if (requestTokens.length == 3) {
                    String oAuthToken[] = requestTokens[0].split("=");
                    String oAuthTokenSecret[] = requestTokens[1].split("=");
                    goToTwitterWP(oAuthToken[1], oAuthTokenSecret[1]);
                }
            }
        });

        // A failure shows the network alert and hides the progress dialog.
        nonLoggedInViewModel.getRequestTokenFailureResponseLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String error) {
                Utility.showNetworkFailureAlertMessage(MplCommonThankYouActivity.this);
                Utility.hideProgressDialog();
            }
        });
    }

    /**
     * Passes the request token pair to MplTwitterWebViewActivity. Its result returns with code
     * 127, which onResultOk sends to getAccessTokenFromTwitterWeb.
     */
    private void goToTwitterWP(String oAuthToken, String oAuthTokenSecret) {
        Intent twitterWebViewIntent = new Intent(this, MplTwitterWebViewActivity.class);
        twitterWebViewIntent.putExtra("OAUTH_TOKEN", oAuthToken);
        twitterWebViewIntent.putExtra("OAUTH_TOKEN_SECRET", oAuthTokenSecret);
        twitterLoginActivityResultLauncher.launch(twitterWebViewIntent);
    }

    /**
     * Restarts the login flow when shareViaTwitter is given an unusable token.
     */
    private void promptUserForTwitterLogin() {
        loginViaTwitterAPI();
    }

    /**
     * Needs TWITTER_OAUTH_TOKEN in the result extras, and reads the verifier alongside it. A null
     * intent or bundle, or a missing token key, ends the flow with no message.
     */
    private void getAccessTokenFromTwitterWeb(Intent data) {
        if (data != null) {
            Bundle oAuthTokenBundle = data.getExtras();
            if (oAuthTokenBundle != null) {
                if (oAuthTokenBundle.containsKey("TWITTER_OAUTH_TOKEN")) {
                    String oAuthTwitterToken = oAuthTokenBundle.getString("TWITTER_OAUTH_TOKEN");
                    String oAuthTwitterVerifier = oAuthTokenBundle.getString("TWITTER_OAUTH_VERIFIER");
                    getAccessTokenUsingAuthCode(oAuthTwitterToken, oAuthTwitterVerifier);
                }
            }
        }
    }

    /**
     * Exchanges the token and verifier through the view model, passing an empty string as the
     * middle argument, and then attaches the response observers.
     */
    private void getAccessTokenUsingAuthCode(String authToken, String verifier) {
        Utility.showProgressDialog(MplCommonThankYouActivity.this);
        if (Utility.isNetworkAvailable(this)) {
            nonLoggedInViewModel.getAccessTokenUsingAuthCode(authToken, "", verifier);
            getAccessTokenUsingAuthCodeResponse();
        } else {
            Utility.hideProgressDialog();
            Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this,R.string.network_error_prompt2));
        }
    }

    private void getAccessTokenUsingAuthCodeResponse() {
        // On a 200 with a body, the body is split on "&" and the first two parts give the access
        // token and the secret, each taken after "="; for example "k1=T&k2=S" shares with T and S.
        // The keyboard is hidden and shareViaTwitter continues while the progress dialog shown by
        // getAccessTokenUsingAuthCode stays up.
        nonLoggedInViewModel.getAccessTokenResponseLiveData().observe(this, new Observer<Response<String>>() {
            @Override
            public void onChanged(Response<String> response) {
                Response<String> getAccessTokenResponse = response;
                if (getAccessTokenResponse.body() != null) {
                    if (getAccessTokenResponse.code() == 200) {
                        String responseStr = getAccessTokenResponse.body();
                        String strings[] = responseStr.split("&");
                        String strToken[] = strings[0].split("=");
                        String strSecret[] = strings[1].split("=");
                        Utility.hideSoftKeyboard(MplCommonThankYouActivity.this);
                        shareViaTwitter(strToken[1], strSecret[1]);
                    }
                }
            }
        });

        // A failure only hides the progress dialog.
        nonLoggedInViewModel.getAccessTokenFailureResponseLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String error) {
                Utility.hideProgressDialog();
            }
        });
    }

    /**
     * The dialog has no title and cannot be closed by back or an outside touch, so its only exits
     * are a share button or Share later. setOnClickListener replaces any earlier listener, so
     * repeated calls do not stack handlers.
     */
    public void showSocialShareUI() {
        if (null == shareDialog) {
            shareDialog = new Dialog(this);
            shareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            shareDialog.setContentView(R.layout.social_share_lyt);
            shareDialog.setCancelable(false);
            shareDialog.setCanceledOnTouchOutside(false);
        }

        initSocialShareButtonUI(shareDialog);
        //share later
        Button btnShareLater = shareDialog.findViewById(R.id.share_later_btn);
        // Share later closes the dialog and leaves for the dashboard.
        btnShareLater.setOnClickListener(view -> {
            shareDialog.dismiss();
            navigateToDashBoardScreen();
        });

        shareDialog.show();
    }

    /**
     * All three share icons route to this activity's onClick, which tells them apart by id.
     */
    private void initSocialShareButtonUI(Dialog shareDialog) {
        ImageView fbSharebtn = shareDialog.findViewById(R.id.facebook_share_btn);
        ImageView twitterSharebtn = shareDialog.findViewById(R.id.twitter_share_btn);
        ImageView linkedInSharebtn = shareDialog.findViewById(R.id.linkedin_share_btn);

        fbSharebtn.setOnClickListener(this);
        linkedInSharebtn.setOnClickListener(this);
        twitterSharebtn.setOnClickListener(this);

    }

    public void shareViaFacebookAPI() {
        Intent facebookShareIntent = new Intent(this, MplFacebookShareWebViewActivity.class);
        facebookShareIntent.putExtra("URL", "https://www.facebook.com/dialog/share?app_id=" + $InternalALPlugin.getStringNoDefaultValue(this,R.string.fb_client_id) + "&quote=" + $InternalALPlugin.getStringNoDefaultValue(this,R.string.share_content_desc) + "&href="+ $InternalALPlugin.getStringNoDefaultValue(this,R.string.app_play_store_url) +"&redirect_uri=fbconnect://success&display=popup");
        facebookShareActivityResultLauncher.launch(facebookShareIntent);
    }

    /**
     * Reached only from a cancelled Facebook share when IS_FACEBOOK_LOGGED_IN is false. A
     * successful login returns code 128, which retries shareViaFacebookAPI.
     */
    private void loginViaFBAPI() {
        if (Utility.isNetworkAvailable(this)) {
            Intent receiptIntent = new Intent(this, MplFBWebViewActivity.class);
            facebookLoginActivityResultLauncher.launch(receiptIntent);
        } else {
            Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this,R.string.network_error_prompt2));
        }
    }

    /**
     * Handles a successful LinkedIn login (code 121). With a non-empty access token, a stored
     * LINKED_IN_URN means the user id is already known, so sharing starts directly; otherwise the
     * profile is fetched first to obtain it. The token is not stored here, and only its receipt
     * and the expiry value are logged.
     */
    private void getAccessTokenFromLinkedInWeb(Intent data) {
        Bundle bundleLin = data.getExtras();
        if (bundleLin != null) {
            if (bundleLin.containsKey("LINKED_IN_ACCESS_TOKEN")) {
                String liAccessToKen = bundleLin.getString("LINKED_IN_ACCESS_TOKEN");
                if (!TextUtils.isEmpty(liAccessToKen)) {
                    boolean isUserAlreadyLoggedInLinkedIn = !TextUtils.isEmpty(PreferenceUtil.instance().getStringParam("LINKED_IN_URN", null));
                    if (isUserAlreadyLoggedInLinkedIn) {
                        //perform linkedin share
                        Intent linkedInShareIntent = new Intent(this, MplLinkedInShareActivity.class);
                        linkedinShareActivityResultLauncher.launch(linkedInShareIntent);
                    } else {
                        getUserDataUsingLinkedinAPI(liAccessToKen);
                    }
                }
                AppLog.printLog("liAccessToken", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), "received");
            }
            if (bundleLin.containsKey("LINKED_IN_EXPIRY_TIME")) {
                long expireTime = bundleLin.getLong("LINKED_IN_EXPIRY_TIME");
                AppLog.printLog("liExpiryTime", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), String.valueOf(expireTime));
            }
        }
    }

    /**
     * Calls the profile endpoint with the access token built into the URL by UrlUtility. A success
     * with a body goes to getURN; an unsuccessful response, an empty body or a transport failure
     * hides both the progress and share dialogs and is only logged.
     */
    private void getUserDataUsingLinkedinAPI(String accessToken) {
        Call<JsonObject> getUserDataCall = UrlUtility.getServiceInstance(MplCommonThankYouActivity.this, AppConstants.getLinkedInCommonRequestHeader())
                .getLinkedInUserData(UrlUtility.getLinkedInUserDataURl(accessToken));
        Utility.showProgressDialog(MplCommonThankYouActivity.this);
        getUserDataCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (response.isSuccessful() && response.body() != null) {
                    JsonObject linkedInUserDetailsResponse = response.body();
                    getURN(linkedInUserDetailsResponse);
                    Utility.hideProgressDialog();
                } else {
                    Utility.hideProgressDialog();
                    hideShareOverlay();
                    AppLog.printLog(TAG, AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), "response null");
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                Utility.hideProgressDialog();
                hideShareOverlay();
                AppLog.printLog(TAG, AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), "onFailure");
            }
        });
    }

    private void getURN(JsonObject linkedInUserDetailsResponse) {
        try {
            // Converts the Gson object to text and parses it with org.json to read the top-level
            // id. The id is stored as LINKED_IN_URN for later shares before the share screen opens
            // with code 112. A response without an id goes no further, and a parse error closes
            // the share dialog.
            JSONObject linkedInUserDetailsJson = new JSONObject(linkedInUserDetailsResponse.toString());
            if (linkedInUserDetailsJson.has("id")) {
                String urn = linkedInUserDetailsJson.getString("id");
                PreferenceUtil.instance().saveStringParam("LINKED_IN_URN", urn);
                //Perform LinkedIn Share
                Intent linkedInShareIntent = new Intent(this, MplLinkedInShareActivity.class);
                linkedinShareActivityResultLauncher.launch(linkedInShareIntent);
            }
        } catch (JSONException e) {
            hideShareOverlay();
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }
    }

    /**
     * Starts LinkedIn authorization in MplWebViewActivity with the LINKED_IN_LOGIN_FLOW flag and
     * an auth-code URL built from the client id, redirect URI and scope; the outcome returns with
     * code 121.
     */
    public void shareViaLinkedIn() {
        Intent linkedinIntent = new Intent(this, MplWebViewActivity.class);
        linkedinIntent.putExtra("LINKED_IN_LOGIN_FLOW", true);
        linkedinIntent.putExtra("URL", UrlUtility.getLinkedInAuthCodeURl(FirstFuelApplication.getInstance().getMplLinkedInClientId(), $InternalALPlugin.getStringNoDefaultValue(this,R.string.linked_in_redirect_uri), $InternalALPlugin.getStringNoDefaultValue(this,R.string.LINKED_IN_SCOPE)));
        linkedinLoginActivityResultLauncher.launch(linkedinIntent);
    }

    /**
     * Dismisses the share dialog only if it exists and is showing; it starts no other screen.
     */
    private void dismissVisibleDialogNgoToNextScreen() {
        if (null != shareDialog) {
            if (shareDialog.isShowing()) {
                shareDialog.dismiss();
            }
        }
    }

    /**
     * Does nothing before the dialog has been created or when it is already hidden.
     */
    public void hideShareOverlay() {
        if (null != shareDialog) {
            if (shareDialog.isShowing()) {
                shareDialog.dismiss();
            }
        }
    }

    /**
     * Sets the app-wide dashboard refresh flag, starts MplBaseActivity and finishes this screen.
     * overridePendingTransition comes after startActivity and finish so the fade applies to this
     * transition.
     */
    public void navigateToDashBoardScreen() {
        FirstFuelApplication.getInstance().setDashboardRefresh(true);
        Intent mNavigateToDashBoardScreen = new Intent(this, MplBaseActivity.class);
        if (Utility.isProductTypeBene()) {
            mNavigateToDashBoardScreen.putExtra(IS_FROM_THANK_YOU_SCREEN, true);
        }
        startActivity(mNavigateToDashBoardScreen);
        finish();
        overridePendingTransition(R.anim.fade_in_main, R.anim.fade_out_main);
    }

    @Override
    public void onBackPressed() {
        // Back always goes to the dashboard, whatever enableCloseButton says, so the user can
        // leave while the page is still loading.
        navigateToDashBoardScreen();
    }

    /**
     * Any exception from starting the view intent, such as no app able to handle the URI, is
     * logged and not rethrown.
     */
    public void openMarketingLinkInBrowser(String destUrl) {
        try {
            Intent viewIntent = new Intent(Intent.ACTION_VIEW);
            viewIntent.setData(Uri.parse(destUrl));

            startActivity(viewIntent);
        } catch (Exception e) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }
    }

    /**
     * A cancelled Facebook share that carries result data starts Facebook login if the user is not
     * logged in yet. With no data, or when already logged in, the dialog is simply hidden.
     */
    private void activityCancelLinkedInOrFaceBook(Intent data, int callback) {
        if (data != null) {
            boolean fbAccessToken = PreferenceUtil.instance().getBooleanParam("IS_FACEBOOK_LOGGED_IN");
            if (!fbAccessToken) {
                loginViaFBAPI();
            } else {
                hideShareOverlay();
            }
        } else {
            hideShareOverlay();
        }
    }

    /**
     * Cancelling the LinkedIn login (121) and any code other than 129 just dismiss the share
     * dialog; only a cancelled Facebook share (129) can lead to Facebook login. Cancelled Twitter
     * login (127) or LinkedIn share (112) take the default path.
     */
    private void onResultCancel(Intent data, int callback) {
        switch (callback) {
            case 121:
                dismissVisibleDialogNgoToNextScreen();
                break;
            case 129:
                activityCancelLinkedInOrFaceBook(data, callback);
                break;
            default:
                hideShareOverlay();
                break;
        }
    }

    /**
     * Twitter login (127) and LinkedIn login (121) go on to a token step, a Facebook login (128)
     * retries the share, and finished shares (129, 112) close the dialog.
     */
    private void onResultOk(Intent data, int callback) {
        switch (callback) {
            case 121:
                getAccessTokenFromLinkedInWeb(data);
                break;
            case 128:
                shareViaFacebookAPI();
                break;
            case 111:
            case 129:
                hideShareOverlay();
                break;
            case 112:
                hideShareOverlay();
                break;
            case 127:
                // The handler has already hidden the progress dialog; the token exchange called
                // below shows it again.
                Utility.hideProgressDialog();
                getAccessTokenFromTwitterWeb(data);
                break;
            default:
                break;
        }
    }

    /**
     * Posts the share through the view model and attaches the result observers; an unusable token
     * restarts login instead. Without a network it hides the progress dialog shown by the caller
     * and alerts the user.
     */
    public void shareViaTwitter(String oAuthToken, String oAuthTokenSecret) {
        if (isOAuthTokenValid(oAuthToken)) {
            if (Utility.isNetworkAvailable(MplCommonThankYouActivity.this)) {
                nonLoggedInViewModel.shareViaTwitter(oAuthToken, oAuthTokenSecret);
                validateTwitterEmailResponse();
            } else {
                Utility.hideProgressDialog();
                Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this,R.string.network_error_prompt2));
            }
        } else {
            promptUserForTwitterLogin();
        }
    }

    private boolean isOAuthTokenValid(String oAuthToken) {
        // Rejects null, the empty string, and the literal text "null" in any letter case, so
        // "NULL" is rejected too; the secret is not checked here.
        return !(oAuthToken == null || oAuthToken.equals("") || oAuthToken.equalsIgnoreCase("null"));
    }

    private void validateTwitterEmailResponse() {
        // A response with code 403 shows the Twitter error alert, whose OK button dismisses the
        // share dialog; any other response code only hides the progress dialog.
        nonLoggedInViewModel.validateTwitterEmailResponseLiveData().observe(MplCommonThankYouActivity.this,
                new Observer<Response<JsonObject>>() {

                    @Override
                    public void onChanged(Response<JsonObject> response) {
                        Utility.hideProgressDialog();
                        if (response.code() == 403) {
                            showAlertMessage(MplCommonThankYouActivity.this, $InternalALPlugin.getStringNoDefaultValue(MplCommonThankYouActivity.this,R.string.twitter_error));
                        }
                    }
                });

        // The failure and error outcomes both dismiss the share dialog, and the error outcome also
        // shows the network alert.
        nonLoggedInViewModel.validateTwitterEmailFailureResponseLiveData().observe(this,
                new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        Utility.hideProgressDialog();
                        dismissVisibleDialogNgoToNextScreen();
                    }
                });

        nonLoggedInViewModel.validateTwitterEmailErrorResponseLiveData().observe(this,
                new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        Utility.hideProgressDialog();
                        Utility.showNetworkFailureAlertMessage(MplCommonThankYouActivity.this);
                        dismissVisibleDialogNgoToNextScreen();
                    }
                });
    }

    /**
     * Casts the context to Activity for DialogUtils, so callers must pass an activity; any
     * exception, including a failed cast, is logged instead of thrown. Pressing OK dismisses the
     * share dialog.
     */
    public void showAlertMessage(Context context, String message) {
        try {
            DialogInterface.OnClickListener onPositiveClickListener = (dialog, which) -> dismissVisibleDialogNgoToNextScreen();

            DialogUtils.showAlert((Activity) context, null, message, $InternalALPlugin.getStringNoDefaultValue(context,R.string.global_ok_btn_txt),
                    onPositiveClickListener, null, null, R.style.alertDialogThemeCustom);

        } catch (Exception e) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides any leftover progress dialog whenever the activity returns to the foreground, for
        // example after coming back from a login or share screen.
        Utility.hideProgressDialog();
    }
}
