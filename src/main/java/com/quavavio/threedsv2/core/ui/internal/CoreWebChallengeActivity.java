/*
 * Shows an HTML challenge supplied by the response. acsHTML is passed through
 * Util.convertBase64URLtoBase64String, decoded from Base64 and loaded into a ChallengeWebView. A
 * WebViewClient sees each request. When a URL starts with the challenge-completion prefix, in any
 * letter case, the part after the prefix is handed to challengeHtmlDataEntered. Every request
 * other than data:text/html gets an empty page instead of a network load. On resume a non-empty
 * acsHTMLRefresh replaces the page, and updateView reloads acsHTML for each new response.
 */
package com.quavavio.threedsv2.core.ui.internal;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.quavavio.threedsv2.R;
import com.quavavio.threedsv2.common.Logger;
import com.quavavio.threedsv2.core.util.Util;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class CoreWebChallengeActivity extends BaseChallengeActivity {

    private static final Logger log = Logger.getLogger(CoreWebChallengeActivity.class);

    /**
     * Created and attached in onCreate; getWebView exposes it as a plain Object.
     */
    private ChallengeWebView webView;

    /**
     * Any exception during conversion, decoding or loading is logged and leaves the current page
     * unchanged.
     */
    private void loadChallengeHtml() {
        try {
            String acsHTML = Util.convertBase64URLtoBase64String(getFromRes("acsHTML"));
            byte[] acsHTMLBytes = Base64.decode(acsHTML, Base64.DEFAULT);
            // new String uses the platform default charset, which on Android is UTF-8, matching
            // the encoding passed to loadHtmlData.
            this.webView.loadHtmlData(new String(acsHTMLBytes), "text/html", "UTF-8");
        } catch (Exception e) {
            log.debug("acsHTML loading failed", e);
        }
    }

    @Override
    public int getUIType() {
        return 5;
    }

    protected Object getWebView() {
        return webView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.misdk_activity_web_challenge);

        setupToolbar();


        webView = new ChallengeWebView(this);
        // Makes the web view fill the layout in both directions.
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(lp2);

        final CoreWebChallengeActivity activity = this;

        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
                Uri uri = request.getUrl();
                String url = uri.toString();
                // Compares lower-cased forms, so any letter case of the prefix counts as a
                // completion.
                boolean isChallengeCompleteUri = url.toLowerCase().startsWith("HTTPS://EMV3DS/challenge".toLowerCase());
                log.debug("WebView shouldInterceptRequest uri: " + isChallengeCompleteUri);
                if (isChallengeCompleteUri) {
                    String submit;
                    // Strips the prefix and its "?" to leave the query. For example, the
                    // upper-case prefix followed by "?a=1" gives "a=1".
                    if (url.startsWith("HTTPS://EMV3DS/challenge")) {
                        submit = url.replace("HTTPS://EMV3DS/challenge?", "");
                    } else {
                        submit = url.replace("HTTPS://EMV3DS/challenge".toLowerCase() + "?", "");
                    }
                    activity.challengeHtmlDataEntered(submit);
                }

                // Returning null lets the WebView load the data:text/html content itself. Every
                // other URL, including the completion URL, gets an empty HTML response and no
                // network load.
                if (url.startsWith("data:text/html")) {
                    return null;
                }
                InputStream emptyStream = new ByteArrayInputStream(new byte[0]);
                return new WebResourceResponse("text/html", "UTF-8", emptyStream);
            }

            // Android 4.x runs this callback method
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, String urlString) {
                log.debug("WebView shouldInterceptRequest Android 4.x url");
                Uri uri = Uri.parse(urlString);
                String url = uri.toString();
                boolean isChallengeCompleteUri = url.toLowerCase().startsWith("HTTPS://EMV3DS/challenge".toLowerCase());
                log.debug("WebView shouldInterceptRequest uri: " + isChallengeCompleteUri);
                if (isChallengeCompleteUri) {
                    String submit;
                    if (url.startsWith("HTTPS://EMV3DS/challenge")) {
                        submit = url.replace("HTTPS://EMV3DS/challenge?", "");
                    } else {
                        submit = url.replace("HTTPS://EMV3DS/challenge".toLowerCase() + "?", "");
                    }

                    activity.challengeHtmlDataEntered(submit);
                }

                if (url.startsWith("data:text/html")) {
                    return null;
                }
                InputStream emptyStream = new ByteArrayInputStream(new byte[0]);
                return new WebResourceResponse("text/html", "UTF-8", emptyStream);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                boolean noChallengeUri = !url.toLowerCase().startsWith("HTTPS://EMV3DS/challenge".toLowerCase());
                log.debug("shouldOverrideUrlLoading " + noChallengeUri);
                return noChallengeUri;
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(webView, request, error);
                log.debug("onReceiveError: " + error);
            }
        };
        webView.applyWebViewClient(webViewClient);


        LinearLayout layout = findViewById(R.id.weblayout);
        // Index 0 places the web view ahead of the layout's other children.
        layout.addView(webView, 0);

        // Loaded only after the client is applied, so the page's first requests already pass
        // through the interception.
        loadChallengeHtml();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // All three conditions must hold; if any fails, the current page is kept.
        if (!this.showProgress && !this.orientationChanged && this.refreshUI) {
            String acsHTMLRefresh = this.getFromRes("acsHTMLRefresh");

            // Only a non-empty refresh value replaces the page. Conversion and decoding match
            // loadChallengeHtml, and failures are only logged.
            if (!TextUtils.isEmpty(acsHTMLRefresh)) {
                log.debug("Refresh UI of HTML challenge");
                try {
                    acsHTMLRefresh = Util.convertBase64URLtoBase64String(acsHTMLRefresh);
                    byte[] acsHTMLRefreshBytes = Base64.decode(acsHTMLRefresh, Base64.DEFAULT);
                    this.webView.loadHtmlData(new String(acsHTMLRefreshBytes), "text/html", "UTF-8");
                } catch (Exception e) {
                    log.debug("acsHTMLRefresh loading failed", e);
                }
            }
        }
    }

    @Override
    public void updateView() {
        final CoreWebChallengeActivity activity = this;

        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.loadChallengeHtml();
            }
        });

        this.enableUIInteraction();
    }
}
