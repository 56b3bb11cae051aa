/*
 * Shows product information for the mobile payment service by loading a market-specific HTML page
 * from the configured product-info base URL into a WebView. The host activity is stored in
 * onAttach, so it is available when onCreateView sets the title and header and calls initUI.
 * initUI wires the "learn more" links, shows or hides the loyalty section, and finishes with
 * loadWebView, which hides the static layout, shows a progress dialog, configures the WebView and
 * starts the load. The WebViewClient hides the dialog when a page finishes, reports failed pages
 * and sends every in-page link to an external browser through openLinkInBrowser, as onClick does
 * with its resource URLs.
 */
package com.obrelia.mplframework.fragments;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mpl.common.config.ConfigManager;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.activity.MplBaseActivity;
import com.obrelia.mplframework.config.Config;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.Utility;

/**
 * This class is responsible for informing the user about Mobile payment services
 */

public class MplProductInformationFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Shows the remote product page; it is configured in setWebViewConfiguration before its first
     * load.
     */
    private WebView mWebView;

    /**
     * Host activity, set in onAttach and cleared in onDetach; the progress dialog, toast, title
     * and header all go through it.
     */
    private MplBaseActivity mMplBaseActivity;

    /**
     * Static product layout, hidden as soon as the web content is loaded.
     */
    private RelativeLayout mStaticViewLyt;

    /**
     * Set to true in onPageStarted and back to false in onPageFinished and in each configuration
     * pass.
     */
    private boolean called;

    /**
     * Finds the views in the inflated layout and registers this fragment as the click handler for
     * the four "learn more" texts.
     */
    private void initUI(View rootView) {
        mStaticViewLyt = rootView.findViewById(R.id.product_information);
        mWebView = rootView.findViewById(R.id.about_product);
        TextView mAboutTxt = rootView.findViewById(R.id.About_learn);
        TextView mLearnTxt = rootView.findViewById(R.id.product_learnMore);
        TextView mEvnLearnTxt = rootView.findViewById(R.id.product_environment_learn);
        ImageView mEvnImg = rootView.findViewById(R.id.product_image);
        TextView mLoyalityProgramHeaderTxt = rootView.findViewById(R.id.loyalty_program_header);
        TextView mLoyalityProgramDescIV = rootView.findViewById(R.id.loyalty_program_desc);
        TextView mLoyalityProgramLearnMoreIVg = rootView.findViewById(R.id.loyalty_program_learn);
        mLoyalityProgramLearnMoreIVg.setOnClickListener(this);
        View mLoyaltyProgramDivider = rootView.findViewById(R.id.loyalty_program_divider);

        // The loyalty header, description, link and divider are always toggled together, so the
        // section is either complete or absent.
        if (Config.isClubCardSupported()) {
            mLoyalityProgramHeaderTxt.setVisibility(View.VISIBLE);
            mLoyalityProgramDescIV.setVisibility(View.VISIBLE);
            mLoyalityProgramLearnMoreIVg.setVisibility(View.VISIBLE);
            mLoyaltyProgramDivider.setVisibility(View.VISIBLE);
        } else {
            mLoyalityProgramHeaderTxt.setVisibility(View.GONE);
            mLoyalityProgramDescIV.setVisibility(View.GONE);
            mLoyalityProgramLearnMoreIVg.setVisibility(View.GONE);
            mLoyaltyProgramDivider.setVisibility(View.GONE);

        }

        mEvnImg.setImageResource(R.drawable.app_logo_bottom_view_menu);
        mAboutTxt.setOnClickListener(this);
        mLearnTxt.setOnClickListener(this);
        mEvnLearnTxt.setOnClickListener(this);

        // Runs last, so the web page replaces the static layout as soon as the views are set up.
        loadWebView();
    }

    /**
     * Loading web content in webview
     */
    private void loadWebView() {

        // The WebView is made visible here because the static layout and the web content are never
        // shown together.
        mStaticViewLyt.setVisibility(View.GONE);
        mWebView.setVisibility(View.VISIBLE);
        // The dialog shown here is hidden in onPageFinished.
        Utility.showProgressDialog(mMplBaseActivity);
        // Must come before loadUrl so the WebViewClient is in place for the first page's
        // callbacks.
        setWebViewConfiguration();
        // UK and Germany take the page name from a string resource; other markets choose one of
        // three fixed file names from stored preferences.
        if (Utility.isProductTypeUk() || Utility.isProductTypeGermany()) {
            String mUrl = ConfigManager.get("network", "productInfoUrl") + $InternalALPlugin.getStringNoDefaultValue(this, R.string.product_info_html_name);
            mWebView.loadUrl(mUrl);
        } else {
            //----for NLD----
            if (PreferenceUtil.instance().getStringParam("COUNTRY_NAME").equalsIgnoreCase("NLD")) {
                // The country check runs before the language check, so a user with country "NLD"
                // and language "FR" still gets the nl-nl_nld page.
                mWebView.loadUrl(ConfigManager.get("network", "productInfoUrl") + "products_and_information_nl-nl_nld.html");

            } else if (PreferenceUtil.instance().getStringParam("CONSUMER_LANGUAGE").equalsIgnoreCase("FR")) {
                //to load french for EU-french
                mWebView.loadUrl(ConfigManager.get("network", "productInfoUrl") + "products_and_information_fr_bel.html");
            } else {
                // Fallback when the country is not NLD and the language is not FR.
                mWebView.loadUrl(ConfigManager.get("network", "productInfoUrl") + "products_and_information_nl-nl_bel.html");
            }
        }
    }

    /**
     * Takes no arguments; all content is chosen from configuration and preferences at view
     * creation.
     */
    public static MplProductInformationFragment newInstance() {
        return new MplProductInformationFragment();
    }


    /**
     * Opens the URI with an ACTION_VIEW intent. If no app can handle it, a toast is shown only
     * while the activity is not finishing, and the error is logged; any other exception is only
     * logged.
     */
    private void openLinkInBrowser(String uri) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(uri));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (Utility.isActivityNotFinishing(mMplBaseActivity)) {
                Toast.makeText(mMplBaseActivity, "No web browser application to handle this request. Please install a web browser", Toast.LENGTH_LONG).show();
            }
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        } catch (Exception e) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }
    }

    /**
     * Setting configuration for webview
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setWebViewConfiguration() {
        // JavaScript is needed for the javascript: margin injection in onPageFinished.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // LOAD_NO_CACHE makes every load fetch the page from the network instead of a cached copy.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setDomStorageEnabled(true);
        // to disable long click on webview
        mWebView.setOnLongClickListener(view -> true);

        // Together with the listener that consumes long clicks, this stops long presses from
        // acting on the page.
        mWebView.setLongClickable(false);
        called = false;
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A javascript: URL runs in the loaded page; "void 0" stops the result from
                // replacing the page. The 8% body margin is applied after every finished page.
                mWebView.loadUrl("javascript:document.body.style.margin=\"8%\"; void 0");
                // Closes the dialog opened in loadWebView.
                Utility.hideProgressDialog();
                called = false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (!called) {
                    called = true;
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failed page (not a failed image or script) is reported to the user.
                if (request.isForMainFrame()) {
                    Utility.handleWebViewOnError(view, getActivity(), true);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true stops the WebView from following the link, so every navigation
                // from inside the page opens in an external browser instead.
                openLinkInBrowser(request.getUrl().toString());
                return true;
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host to be an MplBaseActivity; any other host throws
        // ClassCastException here.
        mMplBaseActivity = (MplBaseActivity) context;
    }

    @Override
    public void onClick(View view) {
        // Each link id maps to a URL string resource; an empty URL makes the click do nothing.
        int id = view.getId();
        if (id == R.id.About_learn) {
            if (!TextUtils.isEmpty($InternalALPlugin.getStringNoDefaultValue(this, R.string.PI_ABOUT_URL_R2))) {
                openLinkInBrowser($InternalALPlugin.getStringNoDefaultValue(this, R.string.PI_ABOUT_URL_R2));
            }
        } else if (id == R.id.product_learnMore) {
            if (!TextUtils.isEmpty($InternalALPlugin.getStringNoDefaultValue(this, R.string.PI_Loyality_FUELS_URL))) {
                openLinkInBrowser($InternalALPlugin.getStringNoDefaultValue(this, R.string.PI_Loyality_FUELS_URL));
            }
        } else if (id == R.id.product_environment_learn) {
            if (!TextUtils.isEmpty($InternalALPlugin.getStringNoDefaultValue(this, R.string.PI_ENV_PERFORMANCE_URL_R2))) {
                openLinkInBrowser($InternalALPlugin.getStringNoDefaultValue(this, R.string.PI_ENV_PERFORMANCE_URL_R2));
            }
        } else if (id == R.id.loyalty_program_learn) {
            if (!TextUtils.isEmpty($InternalALPlugin.getStringNoDefaultValue(this, R.string.PI_LOYALTY_PROGRAM))) {
                openLinkInBrowser($InternalALPlugin.getStringNoDefaultValue(this, R.string.PI_LOYALTY_PROGRAM));
            }
        }
    }

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with a null parent, so the root view's layout parameters are not taken from the
        // container.
        View rootView = inflater.inflate(R.layout.activity_product_information_lyt, null, false);
        // Only UK and Germany builds darken the status bar on this screen.
        if (Utility.isProductTypeGermany() || Utility.isProductTypeUk()) {
            Utility.darkenStatusBar(mMplBaseActivity, R.color.notification_status_bar);
        }
        initUI(rootView);
        mMplBaseActivity.setTitle($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.menu_products_information));
        mMplBaseActivity.setHeaderViewVisibility(true);
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared here so the activity is not referenced after detaching.
        mMplBaseActivity = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
