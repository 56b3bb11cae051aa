/*
 * Replaces the PIN check with a check of the account password. onCreate wires the field, the show
 * and hide icons, the forgot link and the back button to onClick, while submit is handed to an
 * OnSingleClickListener; the submit branch of onClick calls authorise. authorise checks the input
 * locally, shows a progress dialog and sends the password through
 * ProfileNetworkManager.authoriseUser, with this activity as the listener whose three
 * onAuthoriseUser callbacks each hide that dialog first. Only the success callback closes the
 * screen; the error and failure callbacks leave it open for another try. mFromFuellingFlow, read
 * once in onCreate, decides where success leads.
 */
package com.obrelia.mplframework.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.authorization.view.MplAuthorizationActivity;
import com.obrelia.mplframework.listeners.AddTextChangeListener;
import com.obrelia.mplframework.listeners.OnSingleClickListener;
import com.obrelia.mplframework.model.customerdetails.CommonResponse;
import com.obrelia.mplframework.model.customerdetails.requests.AuthoriseUserRequest;
import com.obrelia.mplframework.network.manager.profile.AuthoriseUserResponseListener;
import com.obrelia.mplframework.network.manager.profile.ProfileNetworkManager;
import com.obrelia.mplframework.utils.AppFlagHolder;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.Utility;

import retrofit2.Response;

/**
 * The account password in place of the PIN, after the PIN was entered wrongly three times or
 * forgotten (PIN entry, "from_pin_entry"). The password is checked by the authorise call
 * (POST consumers/{id}/authorize), which also unlocks the PIN. In the fuelling flow
 * ("FROM_FUELLING_FLOW") the payment then goes on as after a correct PIN; otherwise the user
 * returns to where the PIN was asked.
 */
public class MplEnterPasswordActivity extends MplCoreActivity implements View.OnClickListener, AuthoriseUserResponseListener {

    /**
     * Found in onCreate and shared by authorise and onAuthoriseUserErrorResponse, which both mark
     * this field and the error text below it.
     */
    private EditText mPasswordEditText;
    private TextView mErrorText;
    /**
     * showPassword keeps exactly one of these icons visible: the show icon while the text is
     * masked, the hide icon while it is plain.
     */
    private View mShowPassword, mHidePassword;
    /**
     * False when the extra is absent, which makes success return RESULT_OK to the caller instead
     * of starting a payment screen.
     */
    private boolean mFromFuellingFlow;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_password_lyt);
        mFromFuellingFlow = getIntent().getBooleanExtra("FROM_FUELLING_FLOW", false);
        Utility.darkenStatusBar(this, R.color.notification_status_bar);
        $InternalALPlugin.setText(findViewById(R.id.header_text), R.string.enter_password_header_txt);
        $InternalALPlugin.setText(findViewById(R.id.security_pin_password), R.string.enter_password_title_txt);
        View backBtn = findViewById(R.id.header_back_btn);
        backBtn.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(this);
        mPasswordEditText = findViewById(R.id.enter_password_text);
        mErrorText = findViewById(R.id.enter_pwd_error_msg);
        // INVISIBLE rather than GONE keeps the error line's space, so showing a message later does
        // not shift the layout.
        mErrorText.setVisibility(View.INVISIBLE);
        mPasswordEditText.addTextChangedListener(new AddTextChangeListener(this, mPasswordEditText, mErrorText));
        // Without long-click there is no text-selection menu on the field, so its copy and paste
        // actions are not offered.
        mPasswordEditText.setLongClickable(false);
        Utility.preventPaste(mPasswordEditText);
        mShowPassword = findViewById(R.id.password_show_img);
        mHidePassword = findViewById(R.id.password_hide_img);
        mShowPassword.setOnClickListener(this);
        mHidePassword.setOnClickListener(this);
        // Starts masked; this must run after both icons are found, because showPassword changes
        // their visibility.
        showPassword(false);
        TextView forgotLink = findViewById(R.id.forgot_password_link);
        $InternalALPlugin.setText(forgotLink, R.string.forgot_pin);
        forgotLink.setOnClickListener(this);
        TextView submitBtn = findViewById(R.id.submit_btn);
        $InternalALPlugin.setText(submitBtn, R.string.continue_btn);
        submitBtn.setOnClickListener(new OnSingleClickListener(this, 3000));
    }

    private void showPassword(boolean show) {
        // HideReturnsTransformationMethod shows the characters as typed, while
        // PasswordTransformationMethod replaces them with dots.
        mPasswordEditText.setTransformationMethod(show ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        mShowPassword.setVisibility(show ? View.GONE : View.VISIBLE);
        mHidePassword.setVisibility(show ? View.VISIBLE : View.GONE);
        // Changing the transformation can move the cursor, so it is put back after the last
        // character; for "abc" that is position 3.
        mPasswordEditText.setSelection(mPasswordEditText.getText().length());
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.submit_btn) {
            authorise();
        } else if (id == R.id.password_show_img || id == R.id.password_hide_img) {
            // The show icon passes true and turns the text plain; the hide icon passes false and
            // masks it again.
            showPassword(id == R.id.password_show_img);
        } else if (id == R.id.forgot_password_link) {
            Intent intent = new Intent(this, MplForgotPinActivity.class);
            intent.putExtra("from_pin_entry", true);
            startActivity(intent);
            // Finishing means that back from the forgot-PIN screen does not return to this
            // password screen.
            finish();
        } else if (id == R.id.header_back_btn) {
            onBackPressed();
        }
    }

    private void authorise() {
        // The keyboard is closed before any inline error or alert appears, so it does not cover
        // them.
        Utility.hideSoftKeyboard(this);
        String password = mPasswordEditText.getText().toString();
        // An empty field only marks the field with a message; no request is sent and no progress
        // dialog is shown.
        if (TextUtils.isEmpty(password)) {
            Utility.changeEditTextBgWithValidations(this, mPasswordEditText, mErrorText, $InternalALPlugin.getStringNoDefaultValue(this, R.string.enter_password_error));
            return;
        }
        // Offline, an alert is shown before the progress dialog, so there is nothing to hide
        // afterwards.
        if (!Utility.isNetworkAvailable(this)) {
            Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
            return;
        }
        AuthoriseUserRequest request = new AuthoriseUserRequest();
        // The same form of the password as the login sends.
        request.setPassword(Utility.isProductTypeBene() ? password : Utility.hashingPassword(password));
        Utility.showProgressDialog(this);
        // The user ID and session token are read from preferences at the moment of the call.
        ProfileNetworkManager.authoriseUser(this, PreferenceUtil.instance().getStringParam("USER_ID"),
                PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN"), request, this);
    }

    @Override
    public void onAuthoriseUserResponse(Response<CommonResponse> response) {
        Utility.hideProgressDialog();
        CommonResponse body = response.body();
        // The stored token is replaced only when the body, its data and a non-empty token are all
        // present; otherwise the old token stays, and success goes on anyway.
        if (body != null && body.getResponseData() != null && !TextUtils.isEmpty(body.getResponseData().getSessionToken())) {
            PreferenceUtil.instance().saveStringParam("LOGGED_IN_USER_AUTH_TOKEN", body.getResponseData().getSessionToken());
        }
        if (mFromFuellingFlow) {
            // With pay-inside enabled, the QR code screen follows; otherwise the authorisation
            // screen does.
            Intent intent = new Intent(this, AppFlagHolder.getInstance().isPayInsideEnabled()
                    ? MplPayInsideQRCodeActivity.class : MplAuthorizationActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in_main, R.anim.fade_out_main);
        } else {
            // No data Intent goes with the result; the caller only learns that the password was
            // accepted.
            setResult(RESULT_OK);
        }
        // Both branches end here, so neither the fuelling screen nor the caller finds this screen
        // again on back.
        finish();
    }

    @Override
    public void onAuthoriseUserErrorResponse(Response<CommonResponse> response) {
        Utility.hideProgressDialog();
        // A rejected password marks the field with the incorrect-password text, and the user can
        // try again.
        Utility.changeEditTextBgWithValidations(this, mPasswordEditText, mErrorText,
                $InternalALPlugin.getStringNoDefaultValue(this, R.string.incorrect_password_error_text));
    }

    @Override
    public void onAuthoriseUserFailure(Throwable t) {
        Utility.hideProgressDialog();
        // A transport failure shows a general network alert; the field is left unmarked.
        Utility.showNetworkFailureAlertMessage(this);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }
}
