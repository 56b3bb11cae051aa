/*
 * Sends a PIN-reset request for the logged-in user. The user id and auth token are read from
 * PreferenceUtil and passed to ProfileNetworkManager.forgotPin, with this activity as the
 * listener. onCreate builds the views through initUI and then shows the subtitle followed by the
 * application's stored email. Each response callback hides the progress dialog shown before the
 * request, then shows a confirmation, a parsed error, or a network-failure alert.
 */
package com.obrelia.mplframework.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.listeners.OnSingleClickListener;
import com.obrelia.mplframework.fuelfinder.model.fuelstationdetails.BaseResponse;
import com.obrelia.mplframework.network.manager.profile.ForgotPinResponseListener;
import com.obrelia.mplframework.network.manager.profile.ProfileNetworkManager;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.Utility;

import retrofit2.Response;

public class MplForgotPinActivity extends MplCoreActivity implements View.OnClickListener, ForgotPinResponseListener {

    private ImageView mCancelBtn;
    private TextView emailTxt;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext($InternalALPlugin.wrap(base));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.no_anim, R.anim.push_down_out);
    }

    @Override
    public void onClick(View v) {

        // These are two independent checks rather than an else chain; since the ids differ, at
        // most one matches.
        if (v.getId() == R.id.header_back_btn) {
            Utility.applyBtnAnimation(this, mCancelBtn);
            finish();
            overridePendingTransition(R.anim.no_anim, R.anim.push_down_out);
        }

        // Send clicks arrive here through the OnSingleClickListener wrapper set in initUI.
        if (v.getId() == R.id.send_btn) {
            forgetPin();
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mpl_forgot_pin);

        // Must run before the next lines because it assigns emailTxt, which is used below.
        initUI();

        String desc = $InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.forgot_pin_subtitle);

        String email = FirstFuelApplication.getInstance().getmEmailId();

        // The subtitle and email are joined directly, with no separator added here.
        emailTxt.setText(desc + email);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public void onForgotPinErrorResponse(Response<BaseResponse> errorResponse) {
        Utility.hideProgressDialog();
        Utility.handleErrorForBaseResponseType(this, errorResponse);
    }

    @Override
    public void onForgotPinFailure(Throwable t) {
        Utility.hideProgressDialog();
        Utility.showNetworkFailureAlertMessage(this);
    }

    @Override
    public void onForgotPinResponse(Response<BaseResponse> response) {
        Utility.hideProgressDialog();
        BaseResponse baseResponse = response.body();
        // A success response with a null body shows no confirmation; the progress dialog is still
        // hidden.
        if (baseResponse != null) {
            Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.confirmation_forgot_pin), getPinResetTitle());
        }

    }

    private void forgetPin() {


        String userId = PreferenceUtil.instance().getStringParam("USER_ID");
        String authToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");

        // The progress dialog appears only when the request is sent; without a network only an
        // alert is shown.
        if (Utility.isNetworkAvailable(this)) {
            Utility.showProgressDialog(this);
            ProfileNetworkManager.forgotPin(this, userId, authToken, this);
        } else
            Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));

    }

    private String getPinResetTitle() {
        // The Bene product type gets an empty title; every other type gets pin_reset_email_sent.
        return Utility.isProductTypeBene() ? "" : $InternalALPlugin.getStringNoDefaultValue(this, R.string.pin_reset_email_sent);
    }

    private void initUI() {

        Utility.darkenStatusBar(this, R.color.notification_status_bar);

        emailTxt = (TextView) findViewById(R.id.mobile_header_desc_text);

        TextView mHeaderTxt = (TextView) findViewById(R.id.header_text);
        mCancelBtn = (ImageView) findViewById(R.id.header_back_btn);

        Button mSendBtn = (Button) findViewById(R.id.send_btn);


        mHeaderTxt.setVisibility(View.VISIBLE);

        mCancelBtn.setVisibility(View.VISIBLE);

        mHeaderTxt.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.forgot_pin));

        mCancelBtn.setOnClickListener(this);
        // Send goes through OnSingleClickListener with 3000 and this activity as delegate, so the
        // work still runs in onClick.
        mSendBtn.setOnClickListener(new OnSingleClickListener(this, 3000));
    }
}
