package com.quavavio.threedsv2.core.ui.internal;

import android.app.Activity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The web view of the HTML challenge screen. The ACS's HTML runs without JavaScript and without
 * file or content access; its form posts are caught by the screen's WebViewClient.
 */
public class ChallengeWebView extends WebView {

    public ChallengeWebView(Activity activity) {
        super(activity);
        WebSettings settings = getSettings();
        // The ACS page gets no scripts, no file or content URIs and no DOM storage; these are set
        // before any HTML is loaded.
        settings.setJavaScriptEnabled(false);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        settings.setDomStorageEnabled(false);
    }

    public void loadHtmlData(String html, String mimeType, String encoding) {
        // A null base URL gives the page about:blank as its origin, and a null history URL adds no
        // history entry for it.
        loadDataWithBaseURL(null, html, mimeType, encoding, null);
    }

    public void applyWebViewClient(WebViewClient client) {
        setWebViewClient(client);
    }
}
