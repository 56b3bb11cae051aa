/*
 * Loads a page into a WebView with JavaScript and DOM storage enabled. The layout, title and
 * address come from three protected hooks that a subclass can override to show a different page.
 * The page is loaded only when a network is available; otherwise an alert is shown and the WebView
 * stays empty. The header back button finishes the activity with a slide animation.
 */
package com.obrelia.mplframework.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.utils.Utility;

/**
 * Shows the terms and conditions page (string url_terms_condition) inside the app, for the link
 * of the payment confirmation screen. The header back button closes it.
 */
public class MplTermsAndConditionsActivity extends MplCoreActivity implements View.OnClickListener {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        Utility.darkenStatusBar(this, R.color.notification_status_bar);
        TextView headerText = findViewById(R.id.header_text);
        $InternalALPlugin.setText(headerText, getTitleId());
        ImageButton backBtn = findViewById(R.id.header_back_btn);
        backBtn.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(this);
        WebView webView = findViewById(R.id.terms_condition_webview);
        // The settings are applied before loadUrl, so the first load already runs with them.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only a failed page (not a failed image or script) is reported to the user.
                if (request.isForMainFrame()) {
                    Utility.handleWebViewOnError(view, MplTermsAndConditionsActivity.this, false);
                }
            }
        });
        // The network is checked only once, here; a connection lost later shows up through
        // onReceivedError for the main frame.
        if (Utility.isNetworkAvailable(this)) {
            // getUrlId names a string resource, and the text of that resource is the address that
            // gets loaded.
            webView.loadUrl($InternalALPlugin.getStringNoDefaultValue(this, getUrlId()));
        } else {
            Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
        }
    }

    protected int getLayoutId() {
        return R.layout.activity_terms_and_conditions;
    }

    /**
     * The title and URL hooks are each read once in onCreate, so a subclass that overrides both
     * changes the header and the page together.
     */
    protected int getTitleId() {
        return R.string.terms_and_conditions;
    }

    protected int getUrlId() {
        return R.string.url_terms_condition;
    }

    @Override
    public void onClick(View view) {
        // The header back button is the only view registered with this listener, so this branch
        // handles every click it gets.
        if (view.getId() == R.id.header_back_btn) {
            finish();
            // Called after finish so the close uses the slide animation instead of the default
            // one.
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // Each inflated view is first passed to $InternalALPlugin.onCreateView, then created as
        // usual by the superclass.
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }
}
