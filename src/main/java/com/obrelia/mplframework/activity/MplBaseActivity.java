/*
 * Adds to MplCommonBaseActivity the two hooks the other activities here repeat: the base context
 * is wrapped by $InternalALPlugin.wrap, and each created view is reported to
 * $InternalALPlugin.onCreateView before default inflation.
 */
package com.obrelia.mplframework.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.sydalio.android.$InternalALPlugin;

public class MplBaseActivity extends MplCommonBaseActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }
}
