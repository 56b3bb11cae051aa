/*
 * Runs the Twitter OAuth sign-in page in a WebView and returns the outcome to the calling
 * activity. onCreate inflates the layout. initUI then wires the close button, configures the
 * WebView and its client, reads the request token from the intent extras and loads the
 * authenticate page for that token. The WebViewClient inspects each navigation. A URL carrying
 * oauth_verifier ends the activity with RESULT_OK and the token and verifier as extras. A URL
 * containing "denied", a cancel marker on a failed redirect, or the close button ends it without a
 * successful result.
 */
package com.obrelia.mplframework.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.utils.Utility;

/**
 This activity is responsible to display twitter login screen
 **/
public class MplTwitterWebViewActivity extends MplCoreActivity implements View.OnClickListener {

    /**
     * Shared by the setup code and the client callbacks. It is assigned in initUI before
     * setWebViewConfigurations and getDataFromIntent use it, so neither may run earlier.
     */
    private WebView mWebView;

    private TextView mHeaderText;
    private ImageView mHeaderCloseBtn;

    /**
     * Catch the share details from previous activity
     */
    private void getDataFromIntent() {
        // With no extras, or no OAUTH_TOKEN extra, nothing is loaded and only the header text may
        // still be applied.
        Bundle shareBundle = getIntent().getExtras();
        if (shareBundle != null) {
            if (shareBundle.containsKey("OAUTH_TOKEN")) {
                if (Utility.isNetworkAvailable(this) && !TextUtils.isEmpty("https://api.twitter.com/")) {
                    mWebView.setVisibility(View.VISIBLE);
                    mWebView.loadUrl("https://api.twitter.com/" + "oauth/authenticate?" + "oauth_token="
                            + shareBundle.getString("OAUTH_TOKEN"));
                } else {
                    // Without a network the page is not loaded and only an alert is shown; the
                    // activity stays open until the user closes it.
                    Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this,R.string.network_error_prompt2));
                }
            }
            if (shareBundle.containsKey("HEADER_TEXT")) {
                String headerText = shareBundle.getString("HEADER_TEXT");
                if (!TextUtils.isEmpty(headerText)) {
                    mHeaderText.setText(headerText);
                }
            }
        }
    }

    /**
     * Perform respective operation on redirect error url failed
     *
     * @param view web view
     * @param url  redirect failed url.
     */
    private void handleRedirectErrorFlow(WebView view, String url) {
        // Only main-frame load failures reach here. A failing URL that begins with the configured
        // redirect prefix is treated as the callback: a cancellation marker ends the activity with
        // RESULT_CANCELED. Any other failing URL, including an empty one, goes to the shared
        // WebView error handler.
        if (!url.isEmpty() && url.startsWith($InternalALPlugin.getStringNoDefaultValue(this,R.string.twitter_redirect_url))) {
            if (!TextUtils.isEmpty(url) && (url.contains("login-cancel")
                    || url.contains("user_cancelled_login")
                    || url.contains("user_cancelled_authorize")
                    || url.contains("invalid_request"))) {
                view.setVisibility(View.INVISIBLE);
                setResult(RESULT_CANCELED);
                finish();
            } else if (!url.startsWith($InternalALPlugin.getStringNoDefaultValue(this,R.string.twitter_redirect_url))) {
                setResult(RESULT_CANCELED);
                finish();
            } else {
                // A callback URL with no cancel marker only hides the page and keeps the activity
                // open, so the user leaves through the close button or back.
                view.setVisibility(View.INVISIBLE);
            }
        } else {
            Utility.handleWebViewOnError(view, this, false);
        }
    }

    /**
     * Hide web view and dismiss the activity.
     */
    private void hideTwitterWebViewAndDismissUI() {
        // Called when a navigated URL contains "denied". The keyboard is hidden before finishing
        // so it does not stay on screen over the caller.
        Utility.hideSoftKeyboard(this);
        mWebView.setVisibility(View.INVISIBLE);
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Initialize xml ui elements.
     */
    private void initUI() {
        RelativeLayout headerLytView = findViewById(R.id.web_view_custom_header_lyt);

        mHeaderText = findViewById(R.id.webView_header_txt);
        mHeaderCloseBtn = findViewById(R.id.webView_close_btn);
        mHeaderCloseBtn.setVisibility(View.VISIBLE);
        mHeaderCloseBtn.setOnClickListener(this);

        mWebView = findViewById(R.id.in_app_webview);
        // Configuration runs before getDataFromIntent because that call issues the first loadUrl,
        // and the WebViewClient set here must already be attached to see the redirects.
        setWebViewConfigurations();
        getDataFromIntent();
        headerLytView.setVisibility(View.GONE);
    }

    /**
     * <p>configure web view to get twitter api calls and response for authorization.</p>
     *
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setWebViewConfigurations() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        // The initial scale is a percentage derived from the screen width against a 420-pixel page
        // width; see getScale for a worked value.
        mWebView.setInitialScale(getScale(420.0));
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebView.setScrollbarFadingEnabled(false);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // No cache is used, and the in-memory cache is cleared (false keeps disk files), along
        // with history, so each sign-in starts from a freshly fetched page.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Long presses are consumed, so no text selection or context menu appears on the login
        // page.
        mWebView.setOnLongClickListener(view -> true);
        mWebView.setLongClickable(false);
        mWebView.clearCache(false);
        mWebView.clearHistory();
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                //Public function for web chrome client progress listener
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request,
                                        WebResourceError error) {
                // Only failures of the page itself are handled, and failed subresources are
                // ignored. After the redirect check the WebView is blanked and hidden, even when
                // the activity stays open.
                if (request.isForMainFrame() && error.getDescription() != null && request.getUrl() != null) {
                    String failingUrl = request.getUrl().toString();
                    handleRedirectErrorFlow(view, failingUrl);
                    mWebView.loadUrl("about:blank");
                    mWebView.setVisibility(View.INVISIBLE);
                    view.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // This method only inspects URLs for the OAuth outcome. Returning false at the end
                // lets the WebView load every URL itself.
                String url = request.getUrl().toString();
                if (url != null && url.contains("oauth_verifier")) {
                    // Expects oauth_token to come before oauth_verifier. For
                    // ...?oauth_token=abc&oauth_verifier=xyz, splitting at the first '=' with
                    // limit 2 leaves abc&oauth_verifier=xyz as the last part, which the loop keeps
                    // as token.
                    String[] split = url.split("=", 2);
                    String token = null;
                    if (split != null) {
                        for (String aSplit : split) {
                            token = aSplit;
                        }
                    }

                    if (!TextUtils.isEmpty(token) && token != null) {
                        mWebView.loadUrl("about:blank");
                        mWebView.setVisibility(View.INVISIBLE);
                        view.setVisibility(View.INVISIBLE);
                        // From abc&oauth_verifier=xyz, the part before '&' gives abc as the OAuth
                        // token, and the part after the first '=' gives xyz as the verifier.
                        String[] oauthToken = token.split("&");
                        String[] segmentedToken = token.split("=", 2);
                        Intent data = new Intent();
                        data.putExtra("TWITTER_OAUTH_TOKEN", oauthToken[0]);
                        data.putExtra("TWITTER_OAUTH_VERIFIER", segmentedToken[1]);
                        // The caller receives these three extras together with RESULT_OK, and 127
                        // is sent as a fixed value.
                        data.putExtra("REQUEST_CODE", 127);
                        setResult(RESULT_OK, data);
                        finish();
                    }
                } else if (url != null && url.contains("denied")) {
                    hideTwitterWebViewAndDismissUI();
                }
                return false;
            }
        });
    }

    /**
     * Wrap the base context for Sydalio localization.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    /**
     * Get the scale value for display metrics.
     *
     * @param scaleValue width the display width is scaled against
     * @return scaled value
     */
    protected int getScale(Double scaleValue) {
        // For a 1080-pixel-wide display and scaleValue 420: 1080 / 420 = 2.571..., times 100 gives
        // 257.14, which is truncated to 257, the percent passed to setInitialScale.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        double displayWidth = displayMetrics.widthPixels;
        double scale = displayWidth / scaleValue;
        scale *= 100;
        return (int) scale;
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.webView_close_btn) {
            // Finishes without setResult, so the caller receives the default RESULT_CANCELED. The
            // slide-down transition is applied after finish.
            Utility.applyBtnAnimation(this, mHeaderCloseBtn);
            finish();
            overridePendingTransition(R.anim.no_anim, R.anim.push_down);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utility.darkenStatusBar(this, R.color.notification_status_bar);
        setContentView(R.layout.activity_mpl_web_view);
        initUI();
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }
}
