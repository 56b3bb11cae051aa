/*
 * Loads the given URL in a JavaScript-enabled web view and checks every navigation in
 * handleRedirect, where a URL that starts with the redirect URI ends the page flow. A code without
 * an error starts one Retrofit token request. That request's callbacks, the close button, an empty
 * URL and an error parameter all end in finishWithResult, which adds "REQUEST_CODE" to the result
 * before finishing. mTokenRequested keeps repeated redirects from starting a second request while
 * the first is still pending.
 */
package com.obrelia.mplframework.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.model.linkedin.AccessTokenObject;
import com.obrelia.mplframework.utils.AppConstants;
import com.obrelia.mplframework.utils.UrlUtility;
import com.obrelia.mplframework.utils.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the LinkedIn sign-in page ("LINKED_IN_LOGIN_FLOW" with its "URL") for the LinkedIn login
 * of the dashboard and the LinkedIn share of the thank-you screens. When LinkedIn redirects to
 * the app's redirect URI, the authorization code is exchanged for an access token, which goes
 * back to the caller as "LINKED_IN_ACCESS_TOKEN" and "LINKED_IN_EXPIRY_TIME" with request code
 * 121 (or the caller's "REQUEST_CODE"). A refused or cancelled sign-in returns RESULT_CANCELED.
 */
public class MplWebViewActivity extends MplCoreActivity implements View.OnClickListener {

    /**
     * Put as the "REQUEST_CODE" extra of the result when the caller's intent carries none.
     */
    private static final int LINKED_IN_REQUEST_CODE = 121;

    private WebView mWebView;
    private ImageView mHeaderCloseBtn;
    /**
     * Loaded from a string resource in initUI; if it is empty, handleRedirect lets every page
     * load.
     */
    private String mRedirectUri;
    /**
     * Set before the token request starts; a later redirect with a code is still consumed but
     * starts nothing.
     */
    private boolean mTokenRequested;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utility.darkenStatusBar(this, R.color.notification_status_bar);
        setContentView(R.layout.activity_mpl_web_view);
        initUI();
    }

    private void initUI() {
        TextView headerText = findViewById(R.id.webView_header_txt);
        mHeaderCloseBtn = findViewById(R.id.webView_close_btn);
        mHeaderCloseBtn.setVisibility(View.VISIBLE);
        mHeaderCloseBtn.setOnClickListener(this);
        mWebView = findViewById(R.id.in_app_webview);
        // Read before loadUrl below, because the client's handleRedirect compares each navigation
        // against it.
        mRedirectUri = $InternalALPlugin.getStringNoDefaultValue(this, R.string.linked_in_redirect_uri);
        setWebViewConfigurations();
        Bundle extras = getIntent().getExtras();
        String url = extras != null ? extras.getString("URL") : null;
        if (extras != null && extras.containsKey("HEADER_TEXT")) {
            headerText.setText(extras.getString("HEADER_TEXT"));
        }
        // A missing or empty "URL" extra finishes at once with RESULT_CANCELED; with no network an
        // alert shows and the screen stays open with nothing loaded.
        if (TextUtils.isEmpty(url)) {
            finishWithResult(RESULT_CANCELED, null);
        } else if (Utility.isNetworkAvailable(this)) {
            mWebView.loadUrl(url);
        } else {
            Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setWebViewConfigurations() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);
        // No cache and no history, so an earlier LinkedIn session's pages are not reused.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The false argument clears only the in-memory cache, not the files on disk.
        mWebView.clearCache(false);
        mWebView.clearHistory();
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true stops the web view from loading the URL; false lets it load as
                // usual.
                return handleRedirect(request.getUrl());
            }
        });
    }

    /**
     * Catches the redirect to the app's redirect URI; every other page loads in the web view.
     */
    private boolean handleRedirect(Uri uri) {
        // A plain prefix test on the whole URL text, so any URL that begins with the redirect URI,
        // query included, is caught.
        if (uri == null || TextUtils.isEmpty(mRedirectUri) || !uri.toString().startsWith(mRedirectUri)) {
            return false;
        }
        String code = uri.getQueryParameter("code");
        // A redirect that carries an error parameter is refused even when it also has a code.
        if (TextUtils.isEmpty(code) || !TextUtils.isEmpty(uri.getQueryParameter("error"))) {
            // user_cancelled_login, user_cancelled_authorize, access_denied, ...
            finishWithResult(RESULT_CANCELED, null);
        } else if (!mTokenRequested) {
            mTokenRequested = true;
            // The web view is hidden while the request runs; true is still returned, so the
            // redirect page never loads.
            mWebView.setVisibility(View.INVISIBLE);
            requestAccessToken(code);
        }
        return true;
    }

    private void requestAccessToken(String code) {
        // Hidden again in both callbacks before the result is set.
        Utility.showProgressDialog(this);
        // The token URL carries the code, client id, redirect URI and client secret, so the call
        // itself only adds the common LinkedIn headers.
        String tokenUrl = UrlUtility.getLinkedInAccessTokenURl(code, FirstFuelApplication.getInstance().getMplLinkedInClientId(),
                mRedirectUri, FirstFuelApplication.getInstance().getMplLinkedInClientSecret());
        UrlUtility.getServiceInstance(this, AppConstants.getLinkedInCommonRequestHeader()).getLinkedInAccessToken(tokenUrl)
                .enqueue(new Callback<AccessTokenObject>() {
                    @Override
                    public void onResponse(Call<AccessTokenObject> call, Response<AccessTokenObject> response) {
                        Utility.hideProgressDialog();
                        AccessTokenObject token = response.body();
                        // Success needs an HTTP 2xx status, a parsed body and a non-empty access
                        // token; anything else reports RESULT_CANCELED without details.
                        if (response.isSuccessful() && token != null && !TextUtils.isEmpty(token.getAccessToken())) {
                            Intent data = new Intent();
                            data.putExtra("LINKED_IN_ACCESS_TOKEN", token.getAccessToken());
                            data.putExtra("LINKED_IN_EXPIRY_TIME", token.getExpiresIn());
                            finishWithResult(RESULT_OK, data);
                        } else {
                            finishWithResult(RESULT_CANCELED, null);
                        }
                    }

                    @Override
                    public void onFailure(Call<AccessTokenObject> call, Throwable t) {
                        Utility.hideProgressDialog();
                        // Only the failure message is logged; the caller just sees
                        // RESULT_CANCELED.
                        AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), t.getMessage());
                        finishWithResult(RESULT_CANCELED, null);
                    }
                });
    }

    private void finishWithResult(int resultCode, Intent data) {
        // A null data gets a fresh intent, so even a cancel result carries the request code extra.
        Intent result = data != null ? data : new Intent();
        // Echoes back the caller's own "REQUEST_CODE" extra, or 121 when there is none.
        result.putExtra("REQUEST_CODE", getIntent().getIntExtra("REQUEST_CODE", LINKED_IN_REQUEST_CODE));
        setResult(resultCode, result);
        finish();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.webView_close_btn) {
            Utility.applyBtnAnimation(this, mHeaderCloseBtn);
            finishWithResult(RESULT_CANCELED, null);
            // Set after finish so that closing slides down instead of using the default exit
            // animation.
            overridePendingTransition(R.anim.no_anim, R.anim.push_down);
        }
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }
}
