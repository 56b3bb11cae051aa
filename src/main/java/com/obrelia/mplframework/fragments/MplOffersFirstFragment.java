/*
 * Shows an offers web page in a WebView, taking the URL from the fragment's arguments.
 * onCreateView inflates the layout only once and reuses it, reads the URL through
 * CommonUtils.getDataFromBundle, and calls initView. initView configures and loads the WebView
 * only the first time, because mWebView is kept. The attached clients hide the shared progress
 * dialog and pass main-frame load errors to Utility.handleWebViewOnError.
 */
package com.obrelia.mplframework.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.utils.CommonUtils;
import com.obrelia.mplframework.utils.Utility;

public class MplOffersFirstFragment extends Fragment {

    private WebView mWebView;
    private View mView;
    private String mOffersUrl;

    public static MplOffersFirstFragment newInstance() {
        return new MplOffersFirstFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is kept and returned again, so the WebView keeps its loaded page when
        // the view is recreated.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_mpl_offers_first, container, false);
        }
        mOffersUrl = CommonUtils.getDataFromBundle(getArguments());
        initView(mView, savedInstanceState);
        return mView;
    }

    private void initView(View view, Bundle savedInstanceState ) {
        // Later calls skip this block, so the URL reread in onCreateView does not trigger a
        // reload.
        if (mWebView == null) {
            mWebView = view.findViewById(R.id.offers1_webview);
            mWebView = CommonUtils.setOfferWebView(mWebView, savedInstanceState);
            loadOffersInWebView(mOffersUrl);
        }
    }

    private void loadOffersInWebView(String offersUrl) {
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The dialog is hidden once loading reaches half, for example at progress 50,
                // before the page finishes.
                if (newProgress >= 50) {
                    Utility.hideProgressDialog();
                }
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Utility.hideProgressDialog();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap bitmap) {
                super.onPageStarted(view, url, bitmap);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false keeps every navigation inside this WebView instead of handing it
                // to another app.
                return false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Errors for any resource on the page, not just the main page, reach this handler;
                // only main page errors are handled.
                if (request.isForMainFrame()) {
                    Utility.handleWebViewOnError(view, getActivity(), true);
                }
            }
        });
        mWebView.loadUrl(offersUrl);
    }
}
