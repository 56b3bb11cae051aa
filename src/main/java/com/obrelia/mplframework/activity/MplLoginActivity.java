package com.obrelia.mplframework.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.sydalio.android.$InternalALPlugin;

/**
 * The login screen that the app starts. All login logic (e-mail and password, Smart Lock,
 * fingerprint, forgot password, sign up, T&C re-consent) lives in MplCommonLoginActivity; this
 * class adds only the Sydalio context wrapping, like the other thin screens.
 */
public class MplLoginActivity extends MplCommonLoginActivity {

    /**
     * As on every screen here, the base context is wrapped before the call reaches the activity.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // The view name is passed to the plugin before the normal inflation.
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }
}
