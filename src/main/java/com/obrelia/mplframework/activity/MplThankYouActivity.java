package com.obrelia.mplframework.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.sydalio.android.$InternalALPlugin;

/**
 * The thank-you page after a fuelling; all of it (the page from the station's offer, the social
 * share, the close leading to the dashboard) lives in MplCommonThankYouActivity. This class adds
 * only the Sydalio context wrapping, like the other thin screens.
 */
public class MplThankYouActivity extends MplCommonThankYouActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped by $InternalALPlugin before the superclass attaches it, so
        // everything this activity reads from its context goes through the wrapped one.
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // $InternalALPlugin sees each inflated view first; the view itself still comes from the
        // superclass.
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }
}
