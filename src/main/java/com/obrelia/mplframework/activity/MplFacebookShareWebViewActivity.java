package com.obrelia.mplframework.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.Utility;

/**
 * Shows the Facebook share dialog given as "URL" (its redirect_uri is fbconnect://success).
 * The redirect ends the screen with RESULT_OK, or RESULT_CANCELED when Facebook reports an error.
 * When Facebook first asks for a login, the screen ends with RESULT_CANCELED and a result
 * Intent, which makes the callers open the login (MplFBWebViewActivity) and share again.
 */
public class MplFacebookShareWebViewActivity extends MplCoreActivity implements View.OnClickListener {

    /**
     * Must equal the redirect_uri of the share dialog URL and of the login URL, or the redirect is
     * never caught.
     */
    protected static final String FACEBOOK_REDIRECT_URI = "fbconnect://success";

    protected WebView mWebView;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.in_app_web_view_lyt);
        Utility.darkenStatusBar(this, R.color.notification_status_bar);
        TextView headerText = findViewById(R.id.header_text);
        $InternalALPlugin.setText(headerText, R.string.facebook_header_txt);
        ImageButton backBtn = findViewById(R.id.header_back_btn);
        backBtn.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(this);
        mWebView = findViewById(R.id.terms_condition_webview);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // Every navigation inside the web view goes through onPageRequested. Returning true stops
        // that page from loading.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return onPageRequested(request.getUrl());
            }
        });
        String url = getPageUrl();
        // Without a URL the screen ends cancelled at once and shows no page.
        if (TextUtils.isEmpty(url)) {
            finishWithResult(RESULT_CANCELED, null);
        } else if (Utility.isNetworkAvailable(this)) {
            mWebView.loadUrl(url);
        } else {
            // Offline, the web view stays empty and the screen stays open until back is pressed.
            Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
        }
    }

    protected String getPageUrl() {
        return getIntent().getStringExtra("URL");
    }

    /**
     * Returns true when the request ends the screen; other pages load in the web view.
     */
    protected boolean onPageRequested(Uri uri) {
        String url = uri.toString();
        if (url.startsWith(FACEBOOK_REDIRECT_URI)) {
            // error or error_code in the query means cancelled. Any redirect without either counts
            // as success.
            boolean failed = !TextUtils.isEmpty(uri.getQueryParameter("error_code"))
                    || !TextUtils.isEmpty(uri.getQueryParameter("error"));
            finishWithResult(failed ? RESULT_CANCELED : RESULT_OK, null);
            return true;
        }
        // Applies only while the stored flag is false, and matches "/login" anywhere in the URL.
        // Once logged in, login pages load. The non-null Intent is what tells the caller this
        // apart from a plain cancel.
        if (url.contains("/login") && !PreferenceUtil.instance().getBooleanParam("IS_FACEBOOK_LOGGED_IN")) {
            // Not logged in to Facebook yet: the caller logs in first and shares again.
            finishWithResult(RESULT_CANCELED, new Intent());
            return true;
        }
        return false;
    }

    /**
     * Every exit path of this screen and of MplFBWebViewActivity goes through here.
     */
    protected void finishWithResult(int resultCode, Intent data) {
        setResult(resultCode, data);
        finish();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.header_back_btn) {
            finishWithResult(RESULT_CANCELED, null);
            // The push-down animation is set after finish, so it applies to this screen's exit.
            overridePendingTransition(R.anim.no_anim, R.anim.push_down);
        }
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }
}
