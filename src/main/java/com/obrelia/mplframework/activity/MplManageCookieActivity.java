/*
 * Lets the user choose functional and analytics cookie consent separately, then stores that
 * choice. onCreate fills the texts and sets each checkbox from its stored flag. onClick handles
 * three things: the confirm button, the consent link and the back arrow. Confirm writes the opt-in
 * flag and both choices, posts one SettingsOptionEvent per choice and hands over to
 * screenNavigation.
 */
package com.obrelia.mplframework.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mpl.analytics.AnalyticsTracker;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.events.SettingsOptionEvent;
import com.obrelia.mplframework.listeners.OnSingleClickListener;
import com.obrelia.mplframework.utils.CommonUtils;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.Utility;

import org.greenrobot.eventbus.EventBus;

/**
 * "Manage options" of the cookie consent: functional and analytics cookies chosen one by one
 * instead of all or none. "Confirm" stores the choice the way the consent screen does (OPTED,
 * FUNCTIONAL with event 100, ANALYTICS_PERFORMANCE with event 101) and goes on to the tutorial or
 * the main screen.
 */
public class MplManageCookieActivity extends MplCoreActivity implements View.OnClickListener {

    private CheckBox mFunctionalCheckBox;
    private CheckBox mAnalyticsCheckBox;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_cookie);
        Utility.darkenStatusBar(this, R.color.status_bar);
        $InternalALPlugin.setText(findViewById(R.id.title_manage_your_cookie), R.string.manage_cookie_title_txt);
        $InternalALPlugin.setText(findViewById(R.id.text_user_consent), R.string.text_user_data_privacy);
        $InternalALPlugin.setText(findViewById(R.id.text_functional), R.string.manage_cookie_functional_txt);
        $InternalALPlugin.setText(findViewById(R.id.text_functional_details), R.string.title_functional_details_more);
        $InternalALPlugin.setText(findViewById(R.id.text_analytics_title), R.string.manage_cookie_analytics_txt);
        $InternalALPlugin.setText(findViewById(R.id.text_analytics_details), R.string.title_analytics_details_more);
        findViewById(R.id.text_user_consent).setOnClickListener(this);
        findViewById(R.id.image_back_btn).setOnClickListener(this);
        mFunctionalCheckBox = findViewById(R.id.checkBox_functional);
        mAnalyticsCheckBox = findViewById(R.id.checkbox_analytics);
        // Both boxes start from the stored flags, so reopening the screen shows the choice last
        // confirmed rather than a fixed default.
        mFunctionalCheckBox.setChecked(PreferenceUtil.instance().getBooleanParam("FUNCTIONAL"));
        mAnalyticsCheckBox.setChecked(PreferenceUtil.instance().getBooleanParam("ANALYTICS_PERFORMANCE"));
        TextView confirmBtn = findViewById(R.id.button_confirm);
        $InternalALPlugin.setText(confirmBtn, R.string.manage_cookie_confirm_btn);
        // Only confirm is wrapped in OnSingleClickListener; the consent link and the back arrow
        // reach onClick directly.
        confirmBtn.setOnClickListener(new OnSingleClickListener(this, 1000));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.button_confirm) {
            // Both boxes are read before anything is stored, so every save and event below uses
            // the same pair of values.
            boolean functional = mFunctionalCheckBox.isChecked();
            boolean analytics = mAnalyticsCheckBox.isChecked();
            PreferenceUtil.instance().saveStringParam("OPT_IN_OUT_FLAG", "OPTED");
            // Each flag is saved before its event is posted, so a subscriber that reads the stored
            // flag when event 100 or 101 arrives sees the new value.
            PreferenceUtil.instance().saveBooleanParam("FUNCTIONAL", functional);
            EventBus.getDefault().post(new SettingsOptionEvent(100));
            PreferenceUtil.instance().saveBooleanParam("ANALYTICS_PERFORMANCE", analytics);
            EventBus.getDefault().post(new SettingsOptionEvent(101));
            // Turning functional off still stores false but makes no tracker call; only the on
            // case reaches gdprFunctionEnable.
            if (functional) {
                AnalyticsTracker.get().gdprFunctionEnable();
            }
            // The stored IS_FIRST_TIME flag is passed to screenNavigation, which picks the next
            // screen from it.
            CommonUtils.screenNavigation(this, PreferenceUtil.instance().getBooleanParam("IS_FIRST_TIME"));
        } else if (id == R.id.text_user_consent) {
            CommonUtils.launchBrowser(2, this);
        } else if (id == R.id.image_back_btn) {
            // Back closes this screen without storing anything, so the earlier consent stays as it
            // was.
            finish();
        }
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }
}
