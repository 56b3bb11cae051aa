/*
 * Shows the survey feedback layout and fills the header's right-hand text with the survey close
 * string, handing the framework a context from $InternalALPlugin.wrap and letting
 * $InternalALPlugin see each inflated view before the framework handles it.
 */
package com.obrelia.mplframework.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;

public class MplSurveyFeedBackActivity extends MplCoreActivity {

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext($InternalALPlugin.wrap(base));
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_survey_feedback_lyt);
		initView();
	}

	@Override
	public View onCreateView(String name, Context context, AttributeSet attrs) {
		// The plugin is called with each view's name and attributes first; the view returned is
		// still the one the framework creates.
		$InternalALPlugin.onCreateView(name, context, attrs);
		return super.onCreateView(name, context, attrs);
	}

	private void initView() {

		final MplTextView rightTxt = (MplTextView) findViewById(R.id.header_right_txt);
		rightTxt.setVisibility(View.VISIBLE);
		rightTxt.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.survey_close));
	}
}
