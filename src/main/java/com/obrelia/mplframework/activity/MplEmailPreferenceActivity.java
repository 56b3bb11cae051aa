/*
 * Lets a signed-in user choose between marketing offers by email and no email, then saves that
 * choice through two server calls. The two check boxes are kept mutually exclusive by
 * onCheckedChanged, and the offers box starts from the stored MARKETING_ENABLED flag. Continue
 * first fetches a session token using the stored user id and auth token. A body with status "200"
 * then triggers the update call carrying that token, and an accepted update opens
 * MplPayPalSuccessfullyActivity. A progress dialog is shown before each call and hidden in each of
 * its callbacks.
 */
package com.obrelia.mplframework.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mpl.analytics.AnalyticsTracker;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.model.customerdetails.CommonResponse;
import com.obrelia.mplframework.model.customerdetails.requests.UserNameUpdateRequest;
import com.obrelia.mplframework.network.manager.preference.PreferenceNetworkManager;
import com.obrelia.mplframework.network.manager.preference.PreferenceTokenResponseListener;
import com.obrelia.mplframework.network.manager.preference.UpdateUserPreferenceResponseListener;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.Utility;
import com.obrelia.mplframework.views.MplTextView;

import retrofit2.Response;

/**
 * This activity is use for providing email preferences functionality
 */
public class MplEmailPreferenceActivity extends MplCoreActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, PreferenceTokenResponseListener, UpdateUserPreferenceResponseListener {

    /**
     * When a box is checked it disables and unchecks the other, so at most one is ever checked;
     * the text of whichever box is off dims to 0.5 alpha.
     */
    private CheckBox cbNoEssoEmail, cbOffers;
    private TextView txtEmailText, txtOffers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mpl_email_preference);

        Utility.darkenStatusBar(this, R.color.notification_status_bar);

        initUI();
    }

    /**
     * Initialize UI components and set initial data
     */
    private void initUI() {

        MplTextView txtHeaderLeft = findViewById(R.id.header_left_txt);
        MplTextView txtHeader = findViewById(R.id.header_text);
        txtHeader.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.profile_completion_subtitle_text10));
        txtHeaderLeft.setVisibility(View.VISIBLE);
        txtHeaderLeft.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.global_cancel_btn_txt));
        txtHeaderLeft.setTextColor(ContextCompat.getColor(this, R.color.cancel_text_button_blue));
        txtHeaderLeft.setOnClickListener(this);

        cbOffers = findViewById(R.id.offers_checkBox);
        cbOffers.setOnCheckedChangeListener(this);

        cbNoEssoEmail = findViewById(R.id.no_esso_email_checkBox);
        cbNoEssoEmail.setOnCheckedChangeListener(this);

        txtEmailText = findViewById(R.id.no_esso_email_msg);
        txtOffers = findViewById(R.id.offers_msg);

        // For the Germany product the header image is replaced by a Germany drawable; other
        // products keep the layout's image.
        if (Utility.isProductTypeGermany()) {
            ImageView imageView = findViewById(R.id.email_pref_image);
            imageView.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.max_pre_auth_germany));
        }

        findViewById(R.id.preference_continue_btn).setOnClickListener(this);

        // The listener is attached before this runs, so starting with offers checked also fires
        // onCheckedChanged, which disables and dims the no-email box. setChecked(false) on a box
        // that is already unchecked fires nothing.
        if (PreferenceUtil.instance().getBooleanParam("MARKETING_ENABLED")) {
            cbOffers.setChecked(true);
        } else {
            cbOffers.setChecked(false);
        }

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the Sydalio plugin so strings fetched through it resolve to
        // its localized values.
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // Lets the Sydalio plugin see each inflated view before the normal inflation runs.
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public void onClick(View v) {
        /*
         * Handle all click operations
         */
        if (v.getId() == R.id.header_left_txt) {
            // Cancel closes the screen without saving anything and flags the dashboard for
            // refresh; the transition is set after finish so the screen slides down as it closes.
            finish();
            FirstFuelApplication.getInstance().setDashboardRefresh(true);
            overridePendingTransition(R.anim.no_anim, R.anim.push_down);
        } else if (v.getId() == R.id.preference_continue_btn) {

            // Because the boxes exclude each other, passing this check means exactly one is
            // checked; the alert covers the case where the user unchecked the one that was on.
            if (!cbOffers.isChecked() && !cbNoEssoEmail.isChecked()) {
                Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.error_pop_up_tell_us));
            } else {
                // Analytics gets the offers choice (true means opted in) before any network call
                // is made.
                AnalyticsTracker.get().optEmailPref(cbOffers.isChecked());
                callPreferenceTokenApi();
            }
        }
    }


    /**
     * This method calls preference token API
     */
    private void callPreferenceTokenApi() {
        // Both values come from stored preferences and go with the token request;
        // updatePreferenceServiceCall reads the same pair again for the second call.
        String id = PreferenceUtil.instance().getStringParam("USER_ID");
        String authToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
        // With no network only an alert is shown; no progress dialog opens and no call is made.
        if (!Utility.isNetworkAvailable(this)) {
            Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
        } else {
            Utility.showProgressDialog(this);
            PreferenceNetworkManager.preferenceToken(this, id, authToken, this);
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        /*
         *
         * Set the state of the switch once you have detected a click.
         */
        int id = compoundButton.getId();
        // Unchecking the other box fires this method again for that box, so the order of steps
        // matters. Example: offers is checked while no-email is on. No-email is disabled first,
        // then setChecked(false) fires the no-email branch with b=false, which re-enables offers
        // (already enabled) and resets the offers text alpha. No-email stays disabled because
        // nothing in that nested call re-enables it.
        if (id == R.id.offers_checkBox) {
            if (b) {
                cbNoEssoEmail.setEnabled(false);
                cbNoEssoEmail.setChecked(false);
                txtEmailText.setAlpha((float) 0.5);
                txtOffers.setAlpha((float) 1.0);
            } else {
                cbNoEssoEmail.setEnabled(true);
                txtEmailText.setAlpha((float) 1.0);
            }
        } else if (id == R.id.no_esso_email_checkBox) {
            // Here offers is unchecked before it is disabled. The nested offers callback with
            // b=false re-enables no-email, which is already enabled, and only after that is offers
            // disabled.
            if (b) {
                cbOffers.setChecked(false);
                cbOffers.setEnabled(false);
                txtEmailText.setAlpha((float) 1.0);
                txtOffers.setAlpha((float) 0.5);
            } else {
                cbOffers.setEnabled(true);
                txtOffers.setAlpha((float) 1.0);
            }
        }
    }


    /**
     * This method prepare UpdateUserPreference request object with request data
     *
     * @param sessionToken The session token for the request
     * @return the prepared request
     */
    private UserNameUpdateRequest getUpdatePreferenceRequest(String sessionToken) {
        UserNameUpdateRequest updatePreferenceRequest = new UserNameUpdateRequest();
        updatePreferenceRequest.setSessionToken(sessionToken);
        // Sent as a string flag: "1" when offers is checked, "0" otherwise.
        updatePreferenceRequest.setMarketingEmailEnabled(String.valueOf(cbOffers.isChecked() ? 1 : 0));
        // The choice is stored locally while the request is being built, so the flag changes
        // before the update call is sent, even if that call then fails or no network is found.
        PreferenceUtil.instance().saveBooleanParam("MARKETING_ENABLED", cbOffers.isChecked());
        updatePreferenceRequest.setProfileCompletion(true);
        return updatePreferenceRequest;
    }

    @Override
    public void onPreferenceTokenResponse(Response<CommonResponse> response) {
        Utility.hideProgressDialog();
        // A null body only hides the dialog; nothing else is shown.
        CommonResponse commonResponse = response.body();
        if (commonResponse != null) {
            handleSessionTokenSuccessResponse(commonResponse);

        }
    }

    @Override
    public void onPreferenceTokenErrorResponse(Response<CommonResponse> response) {
        Utility.hideProgressDialog();
        Utility.handleErrorResponse(this, response);
    }

    @Override
    public void onPreferenceTokenFailure(Throwable t) {
        Utility.hideProgressDialog();
        Utility.showNetworkFailureAlertMessage(this);
    }


    /**
     * This method  handles session token successful  response
     *
     * @param commonResponse Object of {@link CommonResponse}
     */
    private void handleSessionTokenSuccessResponse(CommonResponse commonResponse) {
        // Only a statusCode of exactly "200" continues to the update call; a null code or any
        // other string shows the server's message instead.
        if (commonResponse.getStatusCode() != null && commonResponse.getStatusCode().equals("200")) {
            updatePreferenceServiceCall(commonResponse);
        } else {
            Utility.hideProgressDialog();
            Utility.showAlertMessage(this, commonResponse.getMessage());
        }
    }


    @Override
    public void onUpdateUserPreferenceResponse(Response<CommonResponse> response) {
        Utility.hideProgressDialog();
        CommonResponse commonResponse = response.body();
        // A null body, or one with status "200", goes on to the success screen; only a body with
        // some other status stops here and shows its message.
        if (commonResponse != null && !"200".equals(commonResponse.getStatusCode())) {
            Utility.showAlertMessage(this, commonResponse.getMessage());
            return;
        }
        Intent intent = new Intent(this, MplPayPalSuccessfullyActivity.class);
        // source_screen tells the next screen, by simple class name, which screen opened it.
        intent.putExtra("source_screen", MplEmailPreferenceActivity.class.getSimpleName());
        startActivity(intent);
    }

    @Override
    public void onUpdateUserPreferenceFailure(Throwable t) {
        Utility.hideProgressDialog();
        Utility.showNetworkFailureAlertMessage(this);
    }

    @Override
    public void onUpdateUserPreferenceErrorResponse(Response<CommonResponse> response) {
        Utility.hideProgressDialog();
        Utility.handleErrorResponse(this, response);
    }


    /**
     * This method set UpdateUserPreference request parameters and calls UpdateUserPreference network call
     *
     * @param commonResponse Object of {@link CommonResponse}
     */
    private void updatePreferenceServiceCall(CommonResponse commonResponse) {
        String id = PreferenceUtil.instance().getStringParam("USER_ID");
        String authToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
        // The request is built from the token in the response data, and MARKETING_ENABLED is
        // saved, before the network check below.
        UserNameUpdateRequest updatePreferenceRequest = getUpdatePreferenceRequest(commonResponse.getResponseData().getSessionToken());

        if (!Utility.isNetworkAvailable(this)) {
            Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
        } else {
            Utility.showProgressDialog(this);
            PreferenceNetworkManager.updateUserPreference(this, id, authToken, updatePreferenceRequest, this);
        }
    }

}
