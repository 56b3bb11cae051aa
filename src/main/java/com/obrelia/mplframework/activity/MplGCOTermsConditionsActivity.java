/*
 * Shows the guest-checkout terms screen, where a checkbox must be ticked before the flow continues
 * into location or QR-code scanning. initUI finds the views and wires the continue layout and the
 * header cancel text. It also builds one text with two clickable regions, for privacy policy and
 * terms. onContinueButtonClick checks connectivity, then the checkbox, then chooses the next
 * activity from two stored preference flags and the location service state. It marks the intent as
 * coming from guest checkout and stores AUTHORIZE_GCO_WEBSOCKET as true before starting it.
 */
package com.obrelia.mplframework.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.utils.CommonUtils;
import com.obrelia.mplframework.utils.CustomTypefaceSpan;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.URLSpanNoUnderline;
import com.obrelia.mplframework.utils.Utility;

/**
 * This is Guest Checkout terms and conditions activity.
 */
public class MplGCOTermsConditionsActivity extends MplCoreActivity {
    /**
     * Its checked state is the only gate between this screen and the next one.
     */
    private CheckBox mTermsConditionCheckBox;
    private TextView mTermsConditionTextView;
    private TextView mPrivacyPolicyTextView;

    @Override
    protected void attachBaseContext(Context baseContext) {
        // The base context is replaced by the result of $InternalALPlugin.wrap before the
        // superclass attaches it.
        super.attachBaseContext($InternalALPlugin.wrap(baseContext));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mpl_gco_terms_conditions);
        // initUI must follow setContentView since all its view lookups need the inflated layout.
        initUI();
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }

    private void initUI() {
        mTermsConditionCheckBox = findViewById(R.id.terms_conditions_checkBox);
        mTermsConditionTextView = findViewById(R.id.terms_conditions_text_view);
        mPrivacyPolicyTextView = findViewById(R.id.privacy_policy_text_view);
        LinearLayout mGCOContinueButton = findViewById(R.id.gco_tc_continue_lyt) ;
        mGCOContinueButton.setOnClickListener(this::onContinueButtonClick);
        TextView mTitle = findViewById(R.id.header_text);
        mTitle.setText($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.terms_and_conditions));

        TextView mGCOCancelButton = findViewById(R.id.header_right_txt);
        mGCOCancelButton.setText($InternalALPlugin.getStringNoDefaultValue(getResources(),
                R.string.global_cancel_btn_txt));
        mGCOCancelButton.setVisibility(View.VISIBLE);
        mGCOCancelButton.setOnClickListener(this::onCancelBtnClick);
        spannableStringStyleAndAction();
    }

    /**
     * Cancel behaves like the back key, so this screen closes through onBackPressed.
     */
    private void onCancelBtnClick(View view) {
        onBackPressed();
    }


    /**
     * Method is used to continue to the location or QR code scan screen once the terms are accepted
     *
     * @param view view
     */
    private void onContinueButtonClick(View view) {
        // Connectivity is checked before the checkbox, so with no network the connectivity alert
        // appears even if the terms are unticked.
        if (Utility.isNetworkAvailable(this)) {
            if (mTermsConditionCheckBox.isChecked()) {
                Intent termsConditionIntent;
                // If neither IS_LOCATION_SHOWN nor IS_GEO_LOCATION_SET is true, the location
                // screen opens; otherwise location identification opens only when location
                // services are on and IS_GEO_LOCATION_SET is true, and every other case goes to
                // QR-code scanning; for example IS_LOCATION_SHOWN true with IS_GEO_LOCATION_SET
                // false leads to MplQRCodeScanActivity.
                if (!PreferenceUtil.instance().getBooleanParam("IS_LOCATION_SHOWN") && !PreferenceUtil
                        .instance().getBooleanParam("IS_GEO_LOCATION_SET")) {
                    termsConditionIntent = new Intent(this, MplLocationActivity.class);
                } else {
                    if (isLocationEnabled(this)&& PreferenceUtil
                            .instance().getBooleanParam("IS_GEO_LOCATION_SET")){
                        termsConditionIntent = new Intent(this, MplLocationIdentifyActivity.class);
                    }else {
                        termsConditionIntent = new Intent(this, MplQRCodeScanActivity.class);
                    }
                }
                // Receiving activities must read this exact key, spaces included.
                termsConditionIntent.putExtra("From Guest Checkout Flow", true);
                // Saved before the next screen starts; MplGCOThankYouActivity sets it back to
                // false when its UI is built.
                PreferenceUtil.instance().saveBooleanParam("AUTHORIZE_GCO_WEBSOCKET", true);
                // This activity is not finished, so back from the next screen returns here.
                startActivity(termsConditionIntent);
            } else {
                Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(getResources(),
                        R.string.reg_form_TC_PP_prompt_subtitle),
                        $InternalALPlugin.getStringNoDefaultValue(getResources(),R.string.reg_form_TC_PP_prompt_title));
            }
        } else {
            Utility.showAlertMessage(this,$InternalALPlugin.getStringNoDefaultValue(this,
                    R.string.connectivity_issue_txt));
        }
    }


    /**
     * Method is used to create spannable string for TC and PP
     */
    private void spannableStringStyleAndAction() {
        //hide terms and condition text view as it is handled as a part of privacy policy
        mTermsConditionTextView.setVisibility(View.GONE);
        // Both spans live in the single mPrivacyPolicyTextView; the privacy-policy span passes 2
        // to CommonUtils.launchBrowser and the terms span passes 1.
        ClickableSpan privacyPolicyClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //Applying animation on click of privacy policy text
                Utility.applyBtnAnimation(mPrivacyPolicyTextView);
                CommonUtils.launchBrowser(2, MplGCOTermsConditionsActivity.this);
            }
        };
        ClickableSpan termsAndConditionClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //Applying animation on click of terms and condition text
                Utility.applyBtnAnimation(mPrivacyPolicyTextView);
                CommonUtils.launchBrowser(1, MplGCOTermsConditionsActivity.this);
            }
        };

        // CommonUtils.setSpannableString builds the text from reg_form_CheckBox1 and
        // privacy_policy_ct with the privacy span attached; the terms region is added to the same
        // Spannable afterwards.
        Spannable spanText = CommonUtils.setSpannableString(privacyPolicyClickableSpan, mPrivacyPolicyTextView,
                $InternalALPlugin.getStringNoDefaultValue(this, R.string.reg_form_CheckBox1),
                $InternalALPlugin.getStringNoDefaultValue(this, R.string.privacy_policy_ct),
                R.color.white, false, this);

        // The same start and end offsets of terms_and_conditions inside reg_form_CheckBox1 are
        // used for the clickable, bold and no-underline spans, so all three cover one range.
        int startingTermsIndex = Utility.findStartIndex($InternalALPlugin.getStringNoDefaultValue(this,
                R.string.reg_form_CheckBox1), $InternalALPlugin.getStringNoDefaultValue(this,
                R.string.terms_and_conditions));
        int endingTermsIndex = Utility.findLastIndex($InternalALPlugin.getStringNoDefaultValue(this,
                R.string.reg_form_CheckBox1), $InternalALPlugin.getStringNoDefaultValue(this,
                R.string.terms_and_conditions));
        // SPAN_EXCLUSIVE_INCLUSIVE means text inserted at the range end would join the span while
        // text inserted at its start would not.
        spanText.setSpan(termsAndConditionClickableSpan, startingTermsIndex, endingTermsIndex, Spanned
                .SPAN_EXCLUSIVE_INCLUSIVE);
        // The font is loaded from the asset path held in the FONT_BOLD string;
        // Typeface.createFromAsset throws if that asset cannot be found.
        Typeface font = Typeface.createFromAsset(getAssets(), $InternalALPlugin.getStringNoDefaultValue(this,
                R.string.FONT_BOLD));
        CustomTypefaceSpan customTypefaceSpan = new CustomTypefaceSpan(mPrivacyPolicyTextView.getText().toString()
                .trim(), font);
        spanText.setSpan(customTypefaceSpan, startingTermsIndex, endingTermsIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        URLSpanNoUnderline urlSpanNoUnderline = new URLSpanNoUnderline(mPrivacyPolicyTextView.getText().toString()
                .trim());
        spanText.setSpan(urlSpanNoUnderline, startingTermsIndex, endingTermsIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // The view-level click listener is cleared so taps reach only the spans through the
        // movement method.
        mPrivacyPolicyTextView.setOnClickListener(null);
        mPrivacyPolicyTextView.setText(spanText);
        // LinkMovementMethod is what routes taps on the text to each ClickableSpan's onClick.
        mPrivacyPolicyTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public boolean isLocationEnabled(Context context) {
        // Returns the device-wide location setting read through LocationManager.isLocationEnabled.
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager.isLocationEnabled();
    }

}
