/*
 * Shows a sorry screen whose header is the station name and whose description depends on whether
 * the launch came from the guest checkout flow. The back key is ignored, so the Close header
 * button is the only way out; it opens MplGCOThankYouActivity for guest checkout and
 * MplBaseActivity otherwise, then finishes.
 */
package com.obrelia.mplframework.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mpl.analytics.AnalyticsTracker;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.utils.Utility;

/**
 * This activity shows the sorry screen with a close button.
 */
public class MplSorryScreenActivity extends MplCoreActivity implements View.OnClickListener {

    /**
     * False unless the launching intent carries the "From Guest Checkout Flow" extra set to true.
     */
    private boolean mIsFromGCOFlow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mpl_sorry_screen);
        final Bundle bundle = getIntent().getExtras();
        // The flag must be read before initUI, because initUI picks the description text from it.
        if (null != bundle && bundle.containsKey("From Guest Checkout Flow")) {
            mIsFromGCOFlow = bundle.getBoolean(("From Guest Checkout Flow"), false);
        }
        initUI();
        AnalyticsTracker.get().sorryScreen();
    }

    private void initUI() {
        Utility.darkenStatusBar(this, R.color.notification_status_bar);
        TextView mHeaderText = findViewById(R.id.header_text);
        final Bundle bundle = getIntent().getExtras();
        if (null != bundle && bundle.containsKey("station_name")) {
            String stationName = bundle.getString("station_name");
            // A null or empty station name is shown as a single space; without the extra the
            // header keeps the layout's text.
            mHeaderText.setText(TextUtils.isEmpty(stationName) ? " " : stationName);
        }

        TextView removeRightTxt = findViewById(R.id.header_right_txt);
        removeRightTxt.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.global_close_btn_txt));
        removeRightTxt.setVisibility(View.VISIBLE);
        removeRightTxt.setOnClickListener(this);

        TextView mSorryScreenDescTxt = findViewById(R.id.sorry_screen_desc_text_view);

        // The guest checkout flag selects between the two description strings.
        mSorryScreenDescTxt.setText(mIsFromGCOFlow ? $InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.sorry_screen_gco_desc) : $InternalALPlugin.getStringNoDefaultValue(this, R.string.sorry_screen_desc));
    }


    /**
     * Back does nothing here, so the user can leave only through Close.
     */
    @Override
    public void onBackPressed() {
        // Disable the back button
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext($InternalALPlugin.wrap(base));
    }

    /**
     * Close is the only view given this listener, so any click means close. The target depends on
     * the flag read in onCreate, and finish removes this screen from the back stack.
     */
    @Override
    public void onClick(View v) {
        // for close button
        Intent intent = null;
        if (mIsFromGCOFlow) {
            intent = new Intent(this, MplGCOThankYouActivity.class);
        } else {
            intent = new Intent(this, MplBaseActivity.class);
        }
        startActivity(intent);
        finish();
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }
}
