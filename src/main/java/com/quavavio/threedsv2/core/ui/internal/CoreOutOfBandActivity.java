/*
 * Shows an out-of-band challenge, where the user confirms elsewhere and then taps Continue, which
 * calls challengeOobContinue. The Continue label comes from the current response through
 * getFromRes, and the resend button is always hidden. When the activity resumes with refreshUI
 * set, and with showProgress and orientationChanged both false, onResume takes one of two paths.
 * It replaces the information text with the response's refresh text, or, when there is none and
 * the response flags automatic submission with "Y", it continues the challenge without a tap.
 */
package com.quavavio.threedsv2.core.ui.internal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavavio.threedsv2.R;
import com.quavavio.threedsv2.common.Logger;
import com.quavavio.threedsv2.core.util.Util;

public class CoreOutOfBandActivity extends BaseChallengeActivity {
    private static final Logger log = Logger.getLogger(CoreOutOfBandActivity.class);


    /**
     * Falls back to the bundled continue label when the response gives none.
     */
    private void updateContinueButton() {
        updateCommonChallengeViews();

        Button resendButton = findViewById(R.id.resendCodeButton);
        resendButton.setVisibility(View.GONE);

        String continueButtonLabel = getFromRes("oobContinueLabel");

        Button continueButton = findViewById(R.id.continueButton);
        if (TextUtils.isEmpty(continueButtonLabel)) {
            continueButton.setText(R.string.misdk_continue_button);
        } else {
            continueButton.setText(continueButtonLabel);
        }
    }

    /**
     * Fires the continue listener programmatically, with the same effect as a tap.
     */
    protected void clickContinueButton() {
        Button continueButton = findViewById(R.id.continueButton);
        continueButton.callOnClick();
    }

    @Override
    public int getUIType() {
        return 4;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.misdk_activity_challenge);

        setupToolbar();

        applyUiCustomization();

        Button continueButton = findViewById(R.id.continueButton);
        continueButton.setVisibility(View.VISIBLE);

        final CoreOutOfBandActivity activity = this;
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.challengeOobContinue();
            }
        });

        updateContinueButton();
    }


    @Override
    protected void onResume() {
        super.onResume();

        // All three conditions must hold; if any fails, resuming changes nothing on this screen.
        if (!this.showProgress && !this.orientationChanged && this.refreshUI) {
            String refresh = getFromRes("challengeOobRefresh");
            String challengeOOBAutoCReq = getFromRes("challengeOOBAutoCReq");
            // Only the exact value "Y" enables this. TextUtils.equals also accepts a null value
            // and gives false for it.
            boolean autoSubmit = TextUtils.equals("Y", challengeOOBAutoCReq);

            // Refresh text takes priority: when it is present, automatic submission is skipped
            // even if challengeOOBAutoCReq is "Y".
            if (!TextUtils.isEmpty(refresh)) {// allow refresh for not auto submitting
                log.debug("Refresh UI of OOB challenge");
                TextView textView = findViewById(R.id.challengeAdditionalInformationTextView);
                textView.setVisibility(View.VISIBLE);
                // The refresh text goes into the additional-information view, while the main
                // information text and its indicator are hidden.
                textView.setText(Util.replaceNewline(refresh));
                TextView challengeInfoTextView = findViewById(R.id.challengeInformationTextView);
                challengeInfoTextView.setVisibility(View.GONE);
                ImageView challengeInfoTextIndicator = findViewById(R.id.challengeInfoTextIndicator);
                challengeInfoTextIndicator.setVisibility(View.GONE);
            } else if (autoSubmit) {
                log.debug("Auto submit OOB challenge");
                this.challengeOobContinue();
            }
        }
    }

    @Override
    public void updateView() {
        final CoreOutOfBandActivity activity = this;

        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.updateContinueButton();
            }
        });

        this.enableUIInteraction();
    }
}
