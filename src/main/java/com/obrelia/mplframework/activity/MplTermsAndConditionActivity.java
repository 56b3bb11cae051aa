/*
 * Shows a terms-acceptance screen and, once the box is ticked and a network is available, sends
 * the consent through the sendConsent hook. The re-consent subclass replaces that hook and the
 * getLayoutId hook. onCreate sets the layout from getLayoutId and then wires the views in initUI.
 * The network manager calls back into the three PreferenceAPIResponseListener methods on this
 * activity, and each one first hides the progress dialog that was shown before the request.
 * Success clears the stored re-consent and logout flags and the session-expired state, then
 * restarts at the dashboard; the log-out link and back both reset the login status and restart
 * there too.
 */
package com.obrelia.mplframework.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.listeners.OnSingleClickListener;
import com.obrelia.mplframework.network.manager.preference.PreferenceAPIResponseListener;
import com.obrelia.mplframework.network.manager.preference.PreferenceNetworkManager;
import com.obrelia.mplframework.utils.CommonUtils;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.Utility;

import retrofit2.Response;

/**
 * Asks a user who signed in without having accepted the terms (social login, "isFromNLID") to
 * accept the terms and conditions. Accepting sends the T&C consent (PUT preferences with
 * tncAcceptanceStatus) and opens the dashboard; "log out" drops the session instead.
 */
public class MplTermsAndConditionActivity extends MplCoreActivity implements View.OnClickListener,
        PreferenceAPIResponseListener {

    /**
     * Set in initUI and read by onClick when accept is tapped, so it is only usable after onCreate
     * has run.
     */
    private CheckBox mTermsCheckBox;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // initUI looks its views up with findViewById, so the layout must be set before it runs.
        initUI();
    }

    /**
     * A subclass's layout must contain every view id initUI uses, because only the newsletter
     * block is checked for null.
     */
    protected int getLayoutId() {
        return R.layout.activity_termscondition_lyt;
    }

    protected void initUI() {
        Utility.darkenStatusBar(this, R.color.notification_status_bar);
        $InternalALPlugin.setText(findViewById(R.id.header_text), R.string.terms_and_conditions);
        $InternalALPlugin.setText(findViewById(R.id.tnc_subtitle), R.string.tnc_acceptance_alert);
        TextView termsText = findViewById(R.id.terms_conditions_tv);
        TextView privacyText = findViewById(R.id.privacy_policy_tv);
        TextView logoutText = findViewById(R.id.log_out_text);
        TextView acceptButton = findViewById(R.id.btn_accept);
        $InternalALPlugin.setText(termsText, R.string.tnc_screen_accept_terms_txt);
        $InternalALPlugin.setText(privacyText, R.string.tnc_screen_privacy_txt);
        $InternalALPlugin.setText(logoutText, R.string.tnc_screen_logout_txt);
        $InternalALPlugin.setText(acceptButton, R.string.tnc_screen_accept_btn);
        View newsletter = findViewById(R.id.news_letter_layout);
        if (newsletter != null) {
            // Marketing e-mails are chosen in the e-mail preferences, not on this screen.
            newsletter.setVisibility(View.GONE);
        }
        mTermsCheckBox = findViewById(R.id.terms_conditions_checkBox);
        termsText.setOnClickListener(this);
        privacyText.setOnClickListener(this);
        logoutText.setOnClickListener(this);
        // Repeated taps within 3000 ms are ignored, so the consent is sent once.
        acceptButton.setOnClickListener(new OnSingleClickListener(this, 3000));
    }

    @Override
    public void onClick(View view) {
        // Routes taps by view id; the accept button arrives here through the single-click wrapper,
        // the other three links directly.
        int id = view.getId();
        if (id == R.id.terms_conditions_tv) {
            CommonUtils.launchBrowser(1, this);
        } else if (id == R.id.privacy_policy_tv) {
            CommonUtils.launchBrowser(2, this);
        } else if (id == R.id.log_out_text) {
            logout();
        } else if (id == R.id.btn_accept) {
            // The checks run in order: first the unticked box, then no network. Only when both
            // pass is the progress dialog shown and the request sent, so neither alert leaves a
            // dialog open.
            if (!mTermsCheckBox.isChecked()) {
                Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.tnc_acceptance_alert));
            } else if (!Utility.isNetworkAvailable(this)) {
                Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
            } else {
                Utility.showProgressDialog(this);
                // Both values are read from stored preferences and passed to sendConsent as they
                // are, without a check.
                String userId = PreferenceUtil.instance().getStringParam("USER_ID");
                String authToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
                sendConsent(userId, authToken);
            }
        }
    }

    /**
     * The session token of the logged-in user is both the header and the token in the body.
     */
    protected void sendConsent(String userId, String authToken) {
        PreferenceNetworkManager.invokeTermsConditionConsentApi(this, userId, authToken, authToken, this);
    }

    @Override
    public void onPreferenceApiSuccessResponse(Response response) {
        Utility.hideProgressDialog();
        // The re-consent and logout flags and the application's session-expired flag are reset
        // before leaving, so they are already cleared when the dashboard starts.
        PreferenceUtil.instance().saveBooleanParam("reconsent_screen", false);
        PreferenceUtil.instance().saveBooleanParam("LOG_OUT", false);
        FirstFuelApplication.getInstance().setSessionExpired(false);
        openDashboard();
    }

    @Override
    public void onPreferenceApiErrorResponse(Response response) {
        Utility.hideProgressDialog();
        // On an error response the user stays on this screen and can tap accept again.
        Utility.handleErrorResponse(this, response);
    }

    @Override
    public void onPreferenceApiFailure(Throwable throwable) {
        Utility.hideProgressDialog();
        // A failure with no response at all gets the generic network alert, and the screen stays
        // open for a retry.
        Utility.showNetworkFailureAlertMessage(this);
    }

    /**
     * Without the consent the user cannot use the session: it is dropped and the non-logged-in
     * dashboard is shown.
     */
    private void logout() {
        // The login status is reset before the dashboard starts, so the new task opens without the
        // session.
        CommonUtils.resetToLoginInStatus(this);
        openDashboard();
    }

    private void openDashboard() {
        Intent intent = new Intent(this, MplBaseActivity.class);
        // NEW_TASK with CLEAR_TASK removes this screen and everything beneath it, so back from the
        // dashboard cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        // Called after finish so the slide animation replaces the default close transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onBackPressed() {
        // The terms must be answered: back does the same as "log out".
        logout();
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // Each inflated view is first passed to $InternalALPlugin.onCreateView, then created as
        // usual by the superclass.
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }
}
