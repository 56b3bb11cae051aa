package com.obrelia.mplframework.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.R;

/**
 * The FAQ of the Bene product is a web page (string faq_url), shown inside the app from the help
 * section; it works like the in-app terms page.
 */
public class MplFaqWebViewActivity extends MplTermsAndConditionsActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    /**
     * Only the layout, title and URL differ from the terms page.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.in_app_web_view_lyt;
    }

    @Override
    protected int getTitleId() {
        return R.string.faq_txt;
    }

    @Override
    protected int getUrlId() {
        // The page address comes from the string resource faq_url.
        return R.string.faq_url;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }
}
