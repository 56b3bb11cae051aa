/*
 * Settings screen that takes all its behaviour from MplCommonSettingActivity and only adds the
 * $InternalALPlugin context wrapping and view-creation hook.
 */
package com.obrelia.mplframework.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.sydalio.android.$InternalALPlugin;

/**
 * The only members declared here are the two overrides; all other settings behaviour is inherited.
 */
public class MplSettingActivity extends MplCommonSettingActivity {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext($InternalALPlugin.wrap(base));
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }

}
