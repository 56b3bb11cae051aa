package com.obrelia.mplframework.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.sydalio.android.$InternalALPlugin;

/**
 * Adds only the Sydalio context wrapping and view hook on top of the common full-name edit
 * screen.
 */
public class MplEditFullNameActivity extends MplCommonEditFullNameActivity {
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
