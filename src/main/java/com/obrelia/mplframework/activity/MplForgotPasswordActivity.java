/*
 * Drives the password-reset request screen. The email comes from the application-wide stored email
 * or, when that is empty, from the text field; it is validated, converted, and sent through
 * ProfileNetworkManager with this activity as the listener. Validation feedback runs when the
 * continue button is tapped, on the keyboard's Done or Enter action, and when the field loses
 * focus, while a TextWatcher hides the error once the text becomes a valid email. Each network
 * callback first hides the progress dialog shown before the request. Parsed responses then go to
 * handleSuccessFailureResponse, which picks the dialog, and the "from_pin_entry" extra changes
 * both the dialog strings and where OK navigates.
 */
package com.obrelia.mplframework.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.enums.ApiResponseStatus;
import com.obrelia.mplframework.listeners.OnSingleClickListener;
import com.obrelia.mplframework.fuelfinder.model.fuelstationdetails.BaseResponse;
import com.obrelia.mplframework.model.customerdetails.requests.ForgotPasswordReq;
import com.obrelia.mplframework.network.manager.profile.ForgotPasswordResponseListener;
import com.obrelia.mplframework.network.manager.profile.ProfileNetworkManager;
import com.obrelia.mplframework.utils.CommonUtils;
import com.obrelia.mplframework.utils.DialogUtils;
import com.obrelia.mplframework.utils.GsonUtil;
import com.obrelia.mplframework.utils.Utility;

import java.io.IOException;

import retrofit2.Response;

public class MplForgotPasswordActivity extends MplCoreActivity implements View.OnClickListener, TextView.OnEditorActionListener, View.OnFocusChangeListener, ForgotPasswordResponseListener {

    private ImageButton mHeaderBackBtn;
    private EditText forgotPasswordEmailEdit;
    private TextView errorTv;
    /**
     * Set only from the "from_pin_entry" intent extra in onCreate and false otherwise; it later
     * selects the _pin dialog strings and decides whether OK restarts MplBaseActivity.
     */
    private boolean fromPinEntry;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext($InternalALPlugin.wrap(base));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Called after finish() so the exit uses the left/right slide animations instead of the
        // default transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onClick(View v) {
        // Continue clicks reach this method through the OnSingleClickListener wrapper registered
        // in onCreate, not directly from the button.
        if (v.getId() == R.id.forgot_password_continue_btn) {
            performForgotPasswordButtonClick();
        } else if (v.getId() == R.id.header_back_btn) {
            Utility.applyBtnAnimation(this, mHeaderBackBtn);
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password_lyt);
        Utility.darkenStatusBar(this, R.color.service_facility_status_bar_color);

        TextView headerTextView = findViewById(R.id.header_text);
        Button continueBtn = findViewById(R.id.forgot_password_continue_btn);
        TextView forgotPasswordTitle = findViewById(R.id.forgot_password_header_tv);
        forgotPasswordEmailEdit = findViewById(R.id.forgot_password_email_edit);
        // The watcher carries the field's id so that showHideEmailErrorView can ignore any other
        // id; it only ever clears the error and never sets one.
        forgotPasswordEmailEdit.addTextChangedListener(new AddOnTextChangeListener(R.id.forgot_password_email_edit));

        mHeaderBackBtn = findViewById(R.id.header_back_btn);
        mHeaderBackBtn.setVisibility(View.VISIBLE);
        mHeaderBackBtn.setOnClickListener(this);

        // Wrapped with this activity as the delegate, so the actual work still runs in onClick
        // above.
        continueBtn.setOnClickListener(new OnSingleClickListener(this, 3000));
        forgotPasswordEmailEdit.setOnEditorActionListener(this);

        errorTv = findViewById(R.id.forgot_password_email_error_tv);

        headerTextView.setText($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.forgotpwd_screen_title));

        // Extras can be null when the screen starts without any; the key check keeps fromPinEntry
        // false unless the caller set it.
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("from_pin_entry")) {
            fromPinEntry = extras.getBoolean("from_pin_entry");
            if (fromPinEntry) {
                // In PIN mode the field is hidden because performForgotPasswordButtonClick takes
                // the application's stored email first; the title shows that email on a new line.
                forgotPasswordEmailEdit.setVisibility(View.GONE);
                String emailIdPIN = FirstFuelApplication.getInstance().getmEmailId();
                forgotPasswordTitle.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.enhance_forgot_pass_word_header) + "\n " + emailIdPIN);
            }
        }
        forgotPasswordEmailEdit.setOnFocusChangeListener(this);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // Fires on an Enter key event or on the IME Done action; returning false leaves the
        // framework's default handling of the action in place.
        if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
            performForgotPasswordButtonClick();
        }
        return false;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v.getId() == R.id.forgot_password_email_edit) {
            // Runs only when focus leaves the field, with three outcomes: "abc" gives
            // reg_form_email_error1, "" gives reg_form_email_error, and a valid address hides the
            // error.
            if (!hasFocus) {
                if (!TextUtils.isEmpty(forgotPasswordEmailEdit.getText().toString()) && !Utility.isValidEmail(forgotPasswordEmailEdit.getText().toString())) {
                    Utility.changeEditTextBgWithValidations(this, forgotPasswordEmailEdit, errorTv, $InternalALPlugin.getStringNoDefaultValue(this, R.string.reg_form_email_error1));
                } else {
                    if (TextUtils.isEmpty(forgotPasswordEmailEdit.getText().toString())) {
                        Utility.changeEditTextBgWithValidations(this, forgotPasswordEmailEdit, errorTv, $InternalALPlugin.getStringNoDefaultValue(this, R.string.reg_form_email_error));
                    } else {
                        if (Utility.isValidEmail(forgotPasswordEmailEdit.getText().toString())) {
                            Utility.hideErrorValidationText(this, forgotPasswordEmailEdit, errorTv);
                        }
                    }
                }
            }
        }
    }

    /**
     * Non-success HTTP responses carry their details in the error body, which
     * handleSSOEmailErrorIfExists parses.
     */
    @Override
    public void onForgotPasswordErrorResponse(Response<BaseResponse> errorResponse) {
        Utility.hideProgressDialog();
        handleSSOEmailErrorIfExists(errorResponse);

    }

    @Override
    public void onForgotPasswordFailure(Throwable t) {
        Utility.hideProgressDialog();
        Utility.showNetworkFailureAlertMessage(this);
    }

    @Override
    public void onForgotPasswordResponse(Response<BaseResponse> response) {
        Utility.hideProgressDialog();
        // A response with no body shows nothing, but the progress dialog is still hidden first.
        if (response.body() != null) {
            BaseResponse mBaseResponse = response.body();
            handleSuccessFailureResponse(mBaseResponse);
        }
    }

    /**
     * Marks the field invalid with a red border, error-colored text and a visible message;
     * hideErrorValidationText reverses each of these.
     */
    private void changeEditTextBgWithValidations(EditText edittext, TextView errorTv, String errorText) {
        edittext.setBackground(ContextCompat.getDrawable(this, R.drawable.edittext_redborder));
        edittext.setTextColor(ContextCompat.getColor(this, R.color.error));
        errorTv.setVisibility(View.VISIBLE);
        errorTv.setText(errorText);
    }

    /**
     * The request carries the already converted email. The progress dialog appears only when a
     * request is actually sent, and each callback above hides it.
     */
    private void forgotPasswordApiCall(String emailId) {
        ForgotPasswordReq emailReq = new ForgotPasswordReq();
        emailReq.setEmail(emailId);
        if (Utility.isNetworkAvailable(this)) {
            Utility.showProgressDialog(this);
            ProfileNetworkManager.forgotPassword(this, emailReq,this);
        } else {
            Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
        }
    }

    private void handleSSOEmailErrorIfExists(Response<BaseResponse> errorResponse) {
        try {
            // Reading errorBody() can throw IOException; that case is only logged, so the user
            // sees no alert.
            BaseResponse mBaseResponse = GsonUtil.fromJson(errorResponse.errorBody().string(), BaseResponse.class);

            // Checks run in order. A message matching social_error (ignoring case) gets an alert
            // whose OK clears the field. Otherwise status code "400" gets the same handling as a
            // normal response. Anything else, including an unparsable body, goes to the generic
            // handler with email_not_registered.
            if (mBaseResponse != null && !TextUtils.isEmpty(mBaseResponse.getMessage()) && mBaseResponse.getMessage().equalsIgnoreCase($InternalALPlugin.getStringNoDefaultValue(this, R.string.social_error))) {
                Utility.showAlertMessage(this, mBaseResponse.getMessage(), $InternalALPlugin.getStringNoDefaultValue(this, R.string.empty_string), (dialog, which) -> {
                    dialog.dismiss();
                    forgotPasswordEmailEdit.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.empty_string));
                });
            } else if (mBaseResponse != null && !TextUtils.isEmpty(mBaseResponse.getStatusCode()) && mBaseResponse.getStatusCode().equals("400")) {
                handleSuccessFailureResponse(mBaseResponse);
            } else {
                Utility.handleErrorForBaseResponseType(this, errorResponse, $InternalALPlugin.getStringNoDefaultValue(this, R.string.email_not_registered));
            }

        } catch (IOException e) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }
    }

    private void handleSuccessFailureResponse(BaseResponse mBaseResponse) {
        // Runs before any dialog in every branch, so the login status is reset whatever the server
        // answered.
        CommonUtils.resetToLoginInStatus(this);
        // Success needs status SUCCESS (ignoring case), code "201" and a non-empty message. For
        // example, "success"/"201"/"Sent" shows forgot_pass_title and forgot_pass_message, or
        // their _pin variants in PIN mode. Status FAILURE with code "400" shows the server message
        // under reset_password_alert_title. Anything else, such as SUCCESS with "200", shows
        // email_not_registered.
        if (mBaseResponse.getMessage() != null && mBaseResponse.getStatus().equalsIgnoreCase(ApiResponseStatus.SUCCESS.name()) && !TextUtils.isEmpty(mBaseResponse.getStatusCode()) && mBaseResponse.getStatusCode().equals("201") && !TextUtils.isEmpty(mBaseResponse.getMessage())) {
            String strDescription = fromPinEntry ? $InternalALPlugin.getStringNoDefaultValue(this, R.string.forgot_pass_message_pin) : $InternalALPlugin.getStringNoDefaultValue(this, R.string.forgot_pass_message);
            showAlertMessageWithTitle(fromPinEntry ? $InternalALPlugin.getStringNoDefaultValue(this, R.string.forgot_pass_title_pin) : $InternalALPlugin.getStringNoDefaultValue(this, R.string.forgot_pass_title), strDescription);
        } else if (mBaseResponse.getMessage() != null &&
                mBaseResponse.getStatus().equalsIgnoreCase(ApiResponseStatus.FAILURE.name())
                && !TextUtils.isEmpty(mBaseResponse.getStatusCode()) && mBaseResponse.getStatusCode().equals("400")
                && !TextUtils.isEmpty(mBaseResponse.getMessage())) {
            showAlertMessageWithTitle($InternalALPlugin.getStringNoDefaultValue(this, R.string.reset_password_alert_title), mBaseResponse.getMessage());
        } else {
            showAlertMessageWithTitle($InternalALPlugin.getStringNoDefaultValue(this, R.string.email_not_registered), $InternalALPlugin.getStringNoDefaultValue(this, R.string.forgotpwd_prompt1_subtitle));
        }
    }

    private void hideErrorValidationText(EditText editText, TextView errorTv) {
        errorTv.setVisibility(View.GONE);
        editText.setBackground(ContextCompat.getDrawable(this, R.drawable.edittext_background));
        editText.setTextColor(ContextCompat.getColor(this, R.color.black));
    }


    private void performForgotPasswordButtonClick() {
        Utility.hideSoftKeyboard(this);
        // The stored application email wins whenever it is non-empty; the field text is used only
        // when no stored email exists.
        String emailId = FirstFuelApplication.getInstance().getmEmailId();
        if (TextUtils.isEmpty(emailId))
            emailId = forgotPasswordEmailEdit.getText().toString();
        if (validateEmail(emailId)) {
            // Validation runs on the raw text, while the escaped and converted form is what gets
            // sent.
            String converted = Utility.getUnicodeString(Utility.escapeUnicodeText(emailId));
            if (Utility.isNetworkAvailable(this))
                forgotPasswordApiCall(converted);
            else {
                Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
            }
        } else {
            // The error is drawn on the field even when the failing value was the stored email
            // rather than the typed one.
            if (emailId.length() == 0) {
                changeEditTextBgWithValidations(forgotPasswordEmailEdit, errorTv, $InternalALPlugin.getStringNoDefaultValue(this, R.string.reg_form_email_error));
            } else {
                changeEditTextBgWithValidations(forgotPasswordEmailEdit, errorTv, $InternalALPlugin.getStringNoDefaultValue(this, R.string.reg_form_email_error1));
            }
        }
    }

    private void showAlertMessageWithTitle(String title, String strDescription) {
        // In PIN mode OK starts MplBaseActivity with NEW_TASK|CLEAR_TASK, clearing the existing
        // task's activities; in every mode it then finishes this screen.
        DialogInterface.OnClickListener okListener = (dialog, which) -> {
            if (fromPinEntry) {
                Intent intent = new Intent(this, MplBaseActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
            finish();
        };
        DialogUtils.showAlert(this, title, strDescription,
                $InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.global_ok_btn_txt), okListener, null, null, R.style.alertDialogThemeCustom);
    }

    private void showHideEmailErrorView(int id, Editable s) {
        if (id == R.id.forgot_password_email_edit) {
            // Clears the error only when the text is non-empty and a valid email, so typing never
            // shows a new error.
            if (s.length() != 0) {
                if (Utility.isValidEmail(s.toString())) {
                    hideErrorValidationText(forgotPasswordEmailEdit, errorTv);
                }
            }
        }
    }

    private boolean validateEmail(String emailId) {
        return Utility.isValidEmail(emailId);
    }

    /**
     * Forwards only afterTextChanged, passing along the id it was built with.
     */
    private class AddOnTextChangeListener implements TextWatcher {
        private final int id;

        public AddOnTextChangeListener(int id) {
            this.id = id;
        }

        @Override
        public void afterTextChanged(Editable s) {
            notifyEmailTextChanged(id, s);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            //Do Nothing
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //Do Nothing
        }
    }

    private void notifyEmailTextChanged(int id, Editable s) {
        showHideEmailErrorView(id, s);
    }
}
