package com.obrelia.mplframework.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mpl.analytics.AnalyticsTracker;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.utils.PreferenceUtil;

/**
 * This activity will be used in thank you screen after Guest Checkout send receipt is completed.
 */
public class MplGCOThankYouActivity extends MplCoreActivity implements View.OnClickListener {
    @Override
    protected void attachBaseContext(Context baseContext) {
        super.attachBaseContext($InternalALPlugin.wrap(baseContext));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mpl_gco_thank_you);
        //tracking screen info for analytics
        AnalyticsTracker.get().guestThankYouScreen();

        initUI();
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }

    private void initUI() {
        Button mRegisterBtn = findViewById(R.id.register_now_btn);
        TextView mLaterBtn = findViewById(R.id.remind_later_text_view);

        TextView mCloseBtn = findViewById(R.id.header_right_txt);
        mCloseBtn.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.thankyou_screen_close_btn_txt));
        mCloseBtn.setVisibility(View.VISIBLE);
        mCloseBtn.setOnClickListener(this);

        mLaterBtn.setOnClickListener(this);
        mRegisterBtn.setOnClickListener(this);
        //guest checkout flow is complete, so the websocket is no longer authorized
        PreferenceUtil.instance().saveBooleanParam("AUTHORIZE_GCO_WEBSOCKET", false);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.register_now_btn || view.getId() == R.id.header_right_txt || view.getId() == R
                .id.remind_later_text_view) {
            if (view.getId() == R.id.register_now_btn) {
                //log event for register tap on thank you screen
                AnalyticsTracker.get().guestThankYouRegister();
            }else if (view.getId() == R.id.header_right_txt) {
                // Close, register and later all end in the same restart below; they differ only in
                // the analytics event logged.
                AnalyticsTracker.get().guestThankYouScreenClose();
            }else {
                AnalyticsTracker.get().guestThankYouLater();
            }
            // start over from the base activity and close this task's activities
            Intent intent = new Intent(MplGCOThankYouActivity.this, MplBaseActivity.class);
            startActivity(intent);
            // Clears every activity in this task below this one, so Back cannot return to the
            // finished guest checkout screens.
            finishAffinity();
        }
    }
}
