/*
 * Shows a cookie consent screen with accept-all, reject-all and manage-options controls. Accepting
 * or rejecting goes through updateOptionStatus, which stores the choice in preferences, posts two
 * SettingsOptionEvent codes and then hands navigation to CommonUtils.screenNavigation.
 * Manage-options opens MplManageCookieActivity instead. For the Germany and Bene product types the
 * consent text is rebuilt as a spannable with a clickable, underlined, bolded privacy-notice
 * phrase. All string lookups go through $InternalALPlugin.
 */
package com.obrelia.mplframework.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mpl.analytics.AnalyticsTracker;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.events.SettingsOptionEvent;
import com.obrelia.mplframework.utils.CommonUtils;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.Utility;

import org.greenrobot.eventbus.EventBus;

public class MplCookieSettingActivity extends MplCoreActivity implements View.OnClickListener {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cookie_setting);
        // The Germany/Bene branch below calls darkenStatusBar again with status_bar, so that
        // colour replaces this one for those product types.
        Utility.darkenStatusBar(this, R.color.notification_status_bar);
        // Must run after setContentView, because initViews looks the buttons up with findViewById.
        initViews();

        //Updating privacy consent text for Germany and Bene product types
        if (Utility.isProductTypeGermany() || Utility.isProductTypeBene()) {
            Utility.darkenStatusBar(this, R.color.status_bar);

            TextView txtUserConsent = findViewById(R.id.text_user_consent);
            setTextUserConsent(this,txtUserConsent);
        }
    }

    private void initViews() {
        TextView manageOptions = findViewById(R.id.text_manage_options);
        Button btnAcceptAll = findViewById(R.id.button_accept_all);
        Button btnRejectAll = findViewById(R.id.button_reject_all);
        manageOptions.setOnClickListener(this);
        btnAcceptAll.setOnClickListener(this);
        btnRejectAll.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Accept saves the choice first and then sends two analytics calls. Reject sends its
        // analytics call before saving.
        if (id == R.id.button_accept_all) {
            updateOptionStatus(true);
            AnalyticsTracker.get().gdprAcceptAll();
            AnalyticsTracker.get().gdprFunctionEnable();
        } else if (id == R.id.text_manage_options) {
            // This screen is not finished here, so back from the manage screen returns to it.
            Intent intent = new Intent(this, MplManageCookieActivity.class);
            startActivity(intent);
        } else if (id == R.id.button_reject_all) {
            AnalyticsTracker.get().gdprRejectAll();
            updateOptionStatus(false);
        }
    }

    /**
     * Builds the consent text in two passes. CommonUtils.setSpannableString attaches the clickable
     * span for the privacy-notice phrase, and then a bold span is laid over the range that
     * Utility.findStartIndex and findLastIndex return for the same two strings.
     */
    private void setTextUserConsent(Context context, TextView txtUserPrivacy) {
        final int text_user_data_privacy = R.string.text_user_data_privacy;
        final int action_privacy_notice = R.string.action_privacy_notice;


        // Draws the link white and underlined. A tap animates the text view and opens the browser
        // through CommonUtils.launchBrowser with the code 2.
        ClickableSpan disclaimerSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(context, R.color.white));
                ds.setUnderlineText(true); // set to false to remove underline
            }

            @Override
            public void onClick(@NonNull View widget) {
                Utility.applyBtnAnimation(txtUserPrivacy);
                CommonUtils.launchBrowser(2, context);
            }
        };
        Spannable mySpannable = CommonUtils.setSpannableString(disclaimerSpan, txtUserPrivacy, $InternalALPlugin.getStringNoDefaultValue(this,text_user_data_privacy), $InternalALPlugin.getStringNoDefaultValue(this,action_privacy_notice), R.color.white, true, MplCookieSettingActivity.this);

        int startIndex = Utility.findStartIndex($InternalALPlugin.getStringNoDefaultValue(this,text_user_data_privacy), $InternalALPlugin.getStringNoDefaultValue(this,action_privacy_notice));
        int lastIndex = Utility.findLastIndex($InternalALPlugin.getStringNoDefaultValue(this,text_user_data_privacy), $InternalALPlugin.getStringNoDefaultValue(this,action_privacy_notice));
        // A start index of -1 is treated as "phrase not found", and bolding is skipped. Without
        // this guard, setSpan would reject the negative start.
        if (startIndex != -1) {
            mySpannable.setSpan(new StyleSpan(Typeface.BOLD), startIndex, lastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Drops any plain click listener so that taps reach only the span. LinkMovementMethod, set
        // below, is what routes a touch to a ClickableSpan.
        txtUserPrivacy.setOnClickListener(null);
        txtUserPrivacy.setText(mySpannable, TextView.BufferType.SPANNABLE);
        txtUserPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * OPT_IN_OUT_FLAG is set to OPTED for both accept and reject, so either choice counts as
     * answered. FUNCTIONAL and ANALYTICS_PERFORMANCE both take isAccept. Each save comes before
     * its event (100, then 101), so subscribers read the new value.
     */
    private void updateOptionStatus(boolean isAccept) {
        PreferenceUtil.instance().saveStringParam("OPT_IN_OUT_FLAG", "OPTED");
        PreferenceUtil.instance().saveBooleanParam("FUNCTIONAL",isAccept);
        EventBus.getDefault().post(new SettingsOptionEvent(100));
        PreferenceUtil.instance().saveBooleanParam("ANALYTICS_PERFORMANCE",isAccept);
        EventBus.getDefault().post(new SettingsOptionEvent(101));
        // The first-run flag lets screenNavigation pick the next screen. This activity only
        // supplies it.
        boolean isFirstTime = PreferenceUtil.instance().getBooleanParam("IS_FIRST_TIME");
        CommonUtils.screenNavigation(this, isFirstTime);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context with the Sydalio plugin so that string lookups in this activity
        // go through it.
        super.attachBaseContext($InternalALPlugin.wrap(base));
    }

    /**
     * Passes each inflated view's name to the plugin before normal inflation.
     */
    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }

}
