/*
 * Shows a text-entry challenge. onCreate inflates the shared challenge layout, inserts a custom
 * text box and wires the submit button to pass the box's text to challengeCodeEntered. It also
 * labels the buttons from the current challenge response through getFromRes. Typed text survives
 * recreation under the "challenge_text" bundle key, which onSaveInstanceState writes and onCreate
 * reads back. For each new response, updateView relabels the buttons and clears the box on the UI
 * thread, then re-enables interaction.
 */
package com.quavavio.threedsv2.core.ui.internal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.quavavio.threedsv2.R;
import com.quavavio.threedsv2.common.Logger;
import com.quavavio.threedsv2.core.UiCustomization;

public class CoreChallengeActivity extends BaseChallengeActivity {
    private static final Logger log = Logger.getLogger(CoreChallengeActivity.class);

    /**
     * Created in onCreate, so every other method that touches it needs onCreate to have run first;
     * it is the only source of the submitted code.
     */
    private CornerRadiusTextBox challengeTextBox;


    /**
     * Reapplies the response-driven parts of the screen. The submit label falls back to a bundled
     * string when the response has none. The resend button is shown only when the response
     * supplies a resend label, so an empty or missing label hides it entirely.
     */
    private void updateButtons() {
        updateCommonChallengeViews();

        String submitButtonLabel = getFromRes("submitAuthenticationLabel");

        Button submitButton = findViewById(R.id.submitButton);
        if (TextUtils.isEmpty(submitButtonLabel)) {
            submitButton.setText(R.string.misdk_submit_button);
        } else {
            submitButton.setText(submitButtonLabel);
        }


        String resendButtonLabel = getFromRes("resendInformationLabel");
        Button resendButton = findViewById(R.id.resendCodeButton);
        if (TextUtils.isEmpty(resendButtonLabel)) {
            resendButton.setVisibility(View.GONE);
        } else {
            resendButton.setVisibility(View.VISIBLE);
            resendButton.setText(resendButtonLabel);

            final CoreChallengeActivity activity = this;
            // setOnClickListener replaces any earlier listener rather than adding another, so
            // repeated updates never make one tap resend twice.
            resendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.challengeResendCode();
                }
            });
        }
    }

    /**
     * Fires the same listener a user tap would, so the entered text goes through
     * challengeCodeEntered exactly as in normal use.
     */
    protected void clickSubmitButton() {
        Button submitButton = findViewById(R.id.submitButton);
        submitButton.callOnClick();
    }

    @Override
    public int getUIType() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.misdk_activity_challenge);

        setupToolbar();

        applyUiCustomization();

        final CoreChallengeActivity activity = this;

        challengeTextBox = new CornerRadiusTextBox(this);

        // The bundle is non-null only after recreation. A restore failure is logged and leaves the
        // box empty rather than aborting onCreate.
        if (null != savedInstanceState) {
            try {
                String text = savedInstanceState.getString("challenge_text");
                challengeTextBox.setText(text);
            } catch (Exception e) {
                log.debug("Restore text failed", e);
            }
        }

        UiCustomization customization = this.challengeSession.getUiCustomization();
        customize(challengeTextBox, customization.getTextBoxCustomization());

        LinearLayout layout = findViewById(R.id.challengeLayout);
        // The box is inserted at child index 7. addView throws unless the layout already has at
        // least seven children, so the layout must keep that many views ahead of it.
        layout.addView(challengeTextBox, 7);

        Button submitButton = findViewById(R.id.submitButton);
        submitButton.setVisibility(View.VISIBLE);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read at tap time, so it reflects whatever is in the box at that
                // moment.
                String text = challengeTextBox.getText().toString();
                activity.challengeCodeEntered(text);
            }
        });

        updateButtons();

        hideKeyboard();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A failure here is logged and the key is simply absent, which onCreate then reads back as
        // null text.
        try {
            String text = challengeTextBox.getText().toString();
            outState.putString("challenge_text", text);
        } catch (Exception e) {
            log.debug("Save text failed", e);
        }
    }

    protected void setChallengeText(String text) {
        challengeTextBox.setText(text);
    }

    @Override
    public void updateView() {
        final CoreChallengeActivity activity = this;

        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.updateButtons();
                // Clears the previous entry so each new challenge round starts with an empty box.
                activity.challengeTextBox.setText(null);
            }
        });
        this.enableUIInteraction();
    }
}
