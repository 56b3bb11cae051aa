/*
 * Drives the email-and-password login screen and its fingerprint alternative, ending on the main
 * screen or a terms re-consent screen. A password login validates the fields, offers the
 * credentials to Smart Lock, gets a Firebase App Check token, posts the login, registers the
 * device identifier and then stores the session; the fields commonResponse and resendEmail carry
 * state between these callbacks. A fingerprint or device-credential success validates the session,
 * fetches and signs a challenge and authorizes it through MplPinEntryViewModel, whose results
 * arrive through LiveData observers. Shared state lives in PreferenceUtil keys, where the literal
 * string "null" means unset.
 */
package com.obrelia.mplframework.activity;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mpl.analytics.AnalyticsTracker;
import com.obrelia.mpl.common.SharedPreferenceManager;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.enums.ApiResponseStatus;
import com.obrelia.mplframework.exception.DataEncryptionException;
import com.obrelia.mplframework.features.pinauth.model.AuthorizeSessionResponse;
import com.obrelia.mplframework.features.pinauth.model.EnrollmentType;
import com.obrelia.mplframework.features.pinauth.model.GetChallengeResponse;
import com.obrelia.mplframework.features.pinauth.model.SessionTimeoutResponse;
import com.obrelia.mplframework.features.pinauth.viewmodel.MplPinEntryViewModel;
import com.obrelia.mplframework.listeners.AddTextChangeListener;
import com.obrelia.mplframework.listeners.IShowHideErrorView;
import com.obrelia.mplframework.listeners.OnSingleClickListener;
import com.obrelia.mplframework.model.customerdetails.CommonResponse;
import com.obrelia.mplframework.model.customerdetails.requests.LoginRequest;
import com.obrelia.mplframework.model.profileCompletionModel.ProfileCompletionModel;
import com.obrelia.mplframework.model.userdata.RegisterDeviceIdentifier;
import com.obrelia.mplframework.network.manager.email.EmailVerificationNetworkManager;
import com.obrelia.mplframework.network.manager.email.EmailVerifyResponseListener;
import com.obrelia.mplframework.network.manager.error.IMSErrorCodeManager;
import com.obrelia.mplframework.network.manager.login.LoginNetworkManager;
import com.obrelia.mplframework.network.manager.login.LoginResponseListener;
import com.obrelia.mplframework.network.manager.preference.PreferenceNetworkManager;
import com.obrelia.mplframework.network.manager.preference.UserPreferenceDetailsResponseListener;
import com.obrelia.mplframework.network.manager.register.RegisterDeviceIdentifierResponseListener;
import com.obrelia.mplframework.network.manager.register.RegisterUserNetworkManager;
import com.obrelia.mplframework.network.manager.session.SessionTokenResponseListener;
import com.obrelia.mplframework.utils.ApiUtility;
import com.obrelia.mplframework.utils.AppFlagHolder;
import com.obrelia.mplframework.utils.CommonUtils;
import com.obrelia.mplframework.utils.DialogUtils;
import com.obrelia.mplframework.utils.FingerPrintUtil;
import com.obrelia.mplframework.utils.GsonUtil;
import com.obrelia.mplframework.utils.PreferenceStorageUtil;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.SmartLockUtils;
import com.obrelia.mplframework.utils.Utility;
import com.pridalia.sdk.android.mwiseevents.service.transaction.MWiseTask;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.appcheck.AppCheckToken;
import com.google.firebase.appcheck.FirebaseAppCheck;
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Response;

/**
 * The type Mpl login activity.
 */
public class MplCommonLoginActivity extends MplCoreActivity
        implements View.OnClickListener, View.OnKeyListener,
        IShowHideErrorView, View.OnFocusChangeListener, FingerPrintUtil.BiometricCallback,
        SmartLockUtils.SmartLockCallbacks,
        SessionTokenResponseListener,
        UserPreferenceDetailsResponseListener,
        EmailVerifyResponseListener, LoginResponseListener, RegisterDeviceIdentifierResponseListener {

    private static final String TAG = MplCommonLoginActivity.class.getSimpleName();
    EditText mEmailEditText;
    EditText mPasswordEditText;
    private TextView mSignUpBtn;
    private TextView mEmailErrorTextView;
    private TextView mPasswordErrorTextView;
    private TextView mForgotPwdTextView;
    private ImageButton mHeaderBackBtn;
    private TextView mHeaderText;
    private ImageView mShowPassword;
    private ImageView mHidePassword;
    /**
     * True while a Smart Lock resolution dialog is open. While it is set, requestSmartLock and
     * onResolvaleAPIException do nothing, so two dialogs are never stacked. onActivityResult
     * clears it for both read and save results.
     */
    private boolean mIsResolving;
    /**
     * Set by the first requestSmartLock call. Focusing an empty email field therefore asks Smart
     * Lock for saved credentials only once per activity instance, not on every later focus.
     */
    private boolean mInitialTapOnEmailField;
    private MplPinEntryViewModel pinEntryViewModel;
    /**
     * USER_ID as it was stored before this login, read once in initUI. The success handlers pass
     * it, together with the new consumer id, to Utility.clearKeyFlags. It must be captured before
     * handleLoginSuccessResponse overwrites USER_ID in preferences.
     */
    private String userId;
    /**
     * Body of the latest login reply. onLoginResponse sets it and executeEmailVerificationService
     * sets it again. onRegisterDeviceIdentifierResponse completes the login from it and does
     * nothing while it is still null.
     */
    private CommonResponse commonResponse;

    /**
     * Whether the latest device-identifier registration asked for the verification email to be
     * resent. On a 401, onLoginErrorResponse reads it: false shows the resend prompt, true shows
     * the plain email notice. Example: first 401 gives the prompt; tapping resend sets this to
     * true; the next 401 gives the notice.
     */
    private boolean resendEmail = false;

    /**
     * Created in initUI. It shows the alert for login errors whose body carries an IMS error code.
     */
    IMSErrorCodeManager iMSErrorCodeManager;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Every context this activity works with passes through $InternalALPlugin.wrap before the
        // base class receives it.
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }


    /**
     * Adjust the views depends on the condition
     */
    public void initUI() {
        // Looks up views, picks the layout variant by product type, wires listeners and prepares
        // the fingerprint ViewModel. onCreate calls this right after setContentView, and every
        // findViewById here depends on activity_login_lyt already being set.
        Utility.darkenStatusBar(this, R.color.notification_status_bar);
        mHeaderBackBtn = findViewById(R.id.header_back_btn);
        mHeaderText = findViewById(R.id.header_text);
        mEmailEditText = findViewById(R.id.login_email_editText);
        mPasswordEditText = findViewById(R.id.login_passWord_editText);
        mEmailErrorTextView = findViewById(R.id.login_email_error_tv);
        mPasswordErrorTextView = findViewById(R.id.login_pwd_error_tv);
        ImageView mFingerprintImg = findViewById(R.id.finger_print_image);
        Button mLoginBtn = findViewById(R.id.login_Btn);
        mSignUpBtn = findViewById(R.id.sign_up_btn);
        ConstraintLayout textLinearLayout = findViewById(R.id.text_linear_layout);
        ConstraintLayout forgotPwdMailLayout = findViewById(R.id.forgot_pwd_mail_layout);
        TextView dontHaveAccountTv = findViewById(R.id.dont_have_account);
        TextView forgotYourPwdTV = findViewById(R.id.forgot_your_pwd_tv);
        TextView forgotEmailTV = findViewById(R.id.forgot_email_tv);
        iMSErrorCodeManager = new IMSErrorCodeManager();
        // Bene builds show the forgot-password/email row and the no-account link and hide the
        // other text row. All other builds do the reverse, so which click ids can occur in onClick
        // depends on the product type.
        if (Utility.isProductTypeBene()) {
            textLinearLayout.setVisibility(View.GONE);
            forgotPwdMailLayout.setVisibility(View.VISIBLE);
            dontHaveAccountTv.setVisibility(View.VISIBLE);
        } else {
            textLinearLayout.setVisibility(View.VISIBLE);
            forgotPwdMailLayout.setVisibility(View.GONE);
            dontHaveAccountTv.setVisibility(View.GONE);
        }
        forgotYourPwdTV.setOnClickListener(this);
        forgotEmailTV.setOnClickListener(this);
        dontHaveAccountTv.setOnClickListener(this);
        mSignUpBtn.setOnClickListener(this);
        mForgotPwdTextView = findViewById(R.id.forgot_pwd_tv);
        mForgotPwdTextView.setOnClickListener(this);
        mShowPassword = findViewById(R.id.login_password_show_img);
        mHidePassword = findViewById(R.id.login_password_hide_img);
        mShowPassword.setOnClickListener(this);
        mHidePassword.setOnClickListener(this);
        // The login button is the only view wrapped in OnSingleClickListener, with 3000 as its
        // second argument. Every other view here registers this activity directly.
        mLoginBtn.setOnClickListener(new OnSingleClickListener(this, 3000));
        mEmailEditText.addTextChangedListener(new AddTextChangeListener(this, mEmailEditText, mEmailErrorTextView));
        mPasswordEditText.addTextChangedListener(new AddTextChangeListener(this, mPasswordEditText, mPasswordErrorTextView));
        // Enter on the password field submits the form through onKey, on the same path as the
        // login button.
        mPasswordEditText.setOnKeyListener(this);
        mPasswordEditText.setLongClickable(false);
        mHeaderBackBtn.setOnClickListener(this);
        mEmailEditText.setOnFocusChangeListener(this);
        mFingerprintImg.setOnClickListener(this);
        // Runs after the listeners are set. It can only turn the fingerprint entry on, so the
        // layout decides its default visibility.
        updateFingerPrintUIVisibility();
        if (Utility.isProductTypeBene()) {
            // For Bene builds the email field rejects input caught by Utility.EMOJI_FILTERS and is
            // capped at 75 characters. Other builds keep whatever filters the layout defines.
            mEmailEditText.setFilters(new InputFilter[]{Utility.EMOJI_FILTERS, new InputFilter.LengthFilter(75)});
        }
        Utility.preventPaste(mPasswordEditText);
        // The ViewModel must exist before observeApiCallResponse registers its observers. Both
        // happen during onCreate, so the fingerprint chain already has listeners before any tap
        // can start it.
        pinEntryViewModel = new ViewModelProvider(this).get(MplPinEntryViewModel.class);
        observeApiCallResponse();
        // Captured before any login happens, so the previous value is still available to
        // Utility.clearKeyFlags after a successful login replaces USER_ID.
        userId = PreferenceUtil.instance().getStringParam("USER_ID");
        // Opening this screen marks the app as logged out and not timed out. Only the success
        // paths set LOG_OUT back to false.
        PreferenceUtil.instance().saveBooleanParam("IS_APP_TIMEDOUT", false);
        PreferenceUtil.instance().saveBooleanParam("LOG_OUT", true);
    }

    /**
     * Handles the result of the device credential, smart lock read and smart lock save screens
     *
     * @param requestCode the request code
     * @param resultCode  the result code
     * @param data        the result data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 122 belongs to the device-credential screen started by
        // onPasswordAuthentication. A RESULT_OK there continues with the same session validation
        // as a fingerprint success; any other result is ignored.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 122) {
            invalidateSession();
        }
        // Both Smart Lock results clear mIsResolving, so a later read or save may open a new
        // resolution dialog.
        if (requestCode == SmartLockUtils.REQ_CODE_CREDENTIALS_READ) {
            mIsResolving = false;
            if (resultCode == RESULT_OK) {
                // The chosen credential arrives as a parcelable extra and fills the email and
                // password fields. A cancelled read leaves the fields as they were.
                Credential credential = data.getParcelableExtra("com.google.android.gms.credentials.Credential");
                handleCredential(credential);
            }
        } else if (requestCode == SmartLockUtils.REQ_CODE_CREDENTIALS_SAVE) {
            mIsResolving = false;
            // Login continues after the save dialog whatever its result code, so declining to save
            // the password never stops the sign-in attempt.
            fetchAppCheckToken();
        }
    }

    /**
     * Smart lock credential read or save succeeded
     *
     * @param credential the credetial data
     * @param reqCode    the request code
     */
    @Override
    public void onCredentialSuccess(Credential credential, int reqCode) {
        // A save result means the credential step is over, so the flow moves on to the App Check
        // token and then the login request. Any other request code is a read, and its credential
        // fills the form.
        if (reqCode == SmartLockUtils.REQ_CODE_CREDENTIALS_SAVE) {
            fetchAppCheckToken();
        } else {
            handleCredential(credential);
        }
    }

    /**
     * Success response from api
     *
     * @param response the response data
     */
    @Override
    public void onResponseSuccess(Response response) {
        Utility.hideProgressDialog();
        if (null != response) {
            CommonResponse commonResponse = (CommonResponse) response.body();
            if (null != commonResponse && commonResponse.getResponseData() != null) {
                // Takes the version of the first acceptance in the reply. It uses an empty string
                // when the list is null, empty or its first entry has no version.
                // setCurrentTncVersion then compares this with the tnc_version_key resource to
                // choose between re-consent and the main screen.
                setCurrentTncVersion($InternalALPlugin.getStringNoDefaultValue(this, R.string.tnc_version_key), (commonResponse.getResponseData().getAcceptances() != null && !commonResponse.getResponseData().getAcceptances().isEmpty() && commonResponse.getResponseData().getAcceptances().get(0).getAcceptanceVersion() != null) ? commonResponse.getResponseData().getAcceptances().get(0).getAcceptanceVersion() : "");
            }
        }
    }

    /**
     * Failure response from api
     *
     * @param response the response data
     */
    @Override
    public void onResponseFailure(Response response) {
        // Every failure callback hides the progress dialog first, because the requests started in
        // this activity show one before they are sent.
        Utility.hideProgressDialog();
        Utility.handleErrorResponse(this, response);
    }

    @Override
    public void onErrorResponse(Response response) {
        Utility.hideProgressDialog();
        Utility.handleErrorResponse(this, response);
    }

    @Override
    public void onFailure(Throwable throwable) {
        Utility.hideProgressDialog();
        Utility.showNetworkFailureAlertMessage(this);
    }

    @Override
    public void onBackPressed() {
        // Bene builds that came from MplEmailVerificationScreen, as named in the source_screen
        // extra, go to MplBaseActivity; other Bene arrivals use the default back behaviour. Every
        // non-Bene build goes to MplBaseActivity.
        if (Utility.isProductTypeBene()) {
            if (MplEmailVerificationScreen.class.getSimpleName().equals(getIntent().getStringExtra("source_screen"))) {
                startActivity(new Intent(this, MplBaseActivity.class));
            } else {
                super.onBackPressed();
            }
        } else {
            startActivity(new Intent(this, MplBaseActivity.class));
        }
        // The activity finishes on every branch, and the password text is cleared after the slide
        // transition is set.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        mPasswordEditText.setText(null);
    }

    /**
     * Handles clicks on the views of the login screen
     *
     * @param view the clicked view
     */
    @Override
    public void onClick(View view) {
        // Each id check is a separate if rather than an else-if, but each branch tests a different
        // view id, so one click runs at most one branch.
        if (view.getId() == R.id.login_password_show_img) {
            configureShowPassword();
        }
        if (view.getId() == R.id.login_password_hide_img) {
            configureHidePassword();
        }
        if (view.getId() == R.id.header_back_btn) {
            Utility.applyBtnAnimation(this, mHeaderBackBtn);
            Utility.hideSoftKeyboard(this);
            onBackPressed();
        }
        if (view.getId() == R.id.login_Btn) {
            // Same entry point as pressing Enter in the password field: validation first, then the
            // Smart Lock save, then the login.
            performLoginButtonClick();
        }
        if (view.getId() == R.id.sign_up_btn) {
            Utility.applyBtnAnimation(mSignUpBtn);
            Intent signUp = new Intent(this, MplRegistrationActivity.class);
            startActivity(signUp);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            mPasswordEditText.setText("");
        }
        if (view.getId() == R.id.forgot_pwd_tv) {
            Utility.applyBtnAnimation(mForgotPwdTextView);
            Intent forgotPass = new Intent(this, MplForgotPasswordActivity.class);
            startActivity(forgotPass);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            mPasswordEditText.setText("");
        }
        if (view.getId() == R.id.fingerprint_info_icon) {
            Utility.showAlertMessage(MplCommonLoginActivity.this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.reg_form_fingerprint_info_subtitle), $InternalALPlugin.getStringNoDefaultValue(this, R.string.reg_form_fingerprint_info_title));
        }

        if (view.getId() == R.id.finger_print_image) {
            // Passes this activity, which implements FingerPrintUtil.BiometricCallback, with false
            // as the second argument. The outcome comes back through onFingerPrintSuccess,
            // onFingerPrintFailed, onFingerPrintError or onPasswordAuthentication.
            FingerPrintUtil.Companion.getInstance().biometricAuthentication(MplCommonLoginActivity.this, false);
        }

        if(view.getId() == R.id.dont_have_account){
            startActivity(new Intent(this, MplRegistrationActivity.class));
            overridePendingTransition(R.anim.slide_in_right ,R.anim.slide_out_left);

        }
    }

    /**
     * On create method
     *
     * @param savedInstanceState the bundle data
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.obrelia.mplframework.R.layout.activity_login_lyt);
        initUI();
    }

    /**
     * Lets the localization plugin process the inflated view
     *
     * @param viewName the viewname
     * @param context  the context in which the view is running
     * @param attrs    the attributes of the XMLtag that is inflating the view.
     * @return the view value
     */
    @Override
    public View onCreateView(String viewName, Context context, AttributeSet attrs) {
        $InternalALPlugin.onCreateView(viewName, context, attrs);
        return super.onCreateView(viewName, context, attrs);

    }

    /**
     * Wrong credentials were deleted from smart lock
     */
    @Override
    public void onDeleteCredentialSuccess() {
        AppLog.printLog("onDeleteSuccess", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), "Wrong credential deleted successfully");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Email verification success response
     *
     * @param response
     */
    @Override
    public void onEmailVerifyUserResponse(Response<CommonResponse> response) {
        // Reply to the verifyEmail request made by the no-argument callEmailVerificationService. A
        // body is passed to handleVerifyEmailSuccessResponse, which shows its message; a null body
        // shows nothing.
        Utility.hideProgressDialog();
        handleVerifyEmailSuccessResponse(response);
    }


    /**
     * Failure of email verification
     *
     * @param throwable
     */
    @Override
    public void onEmailVerifyUserFailure(Throwable throwable) {
        Utility.hideProgressDialog();
        Utility.showNetworkFailureAlertMessage(getApplicationContext());
    }

    /**
     * Email verification error responses
     *
     * @param response
     */
    @Override
    public void onEmailVerifyErrorResponse(Response<CommonResponse> response) {
        Utility.hideProgressDialog();
        Utility.handleErrorResponse(getApplicationContext(), response);
    }

    /**
     * Login success response
     *
     * @param response
     */
    @Override
    public void onLoginResponse(Response<CommonResponse> response) {
        // The body is stored in the commonResponse field before any branching, because the
        // device-identifier callback later finishes the login from that field.
        ApiUtility apiUtility = new ApiUtility();
        Utility.hideProgressDialog();
        commonResponse = response.body();
        // A message other than SUCCESS (case ignored) is shown first, and email verification
        // starts only when the user dismisses the alert. A null message or SUCCESS goes straight
        // on. Example: message "Check your inbox" shows the alert, and a tap calls
        // callEmailVerification.
        if (commonResponse.getMessage() != null && !commonResponse.getMessage().equalsIgnoreCase(ApiResponseStatus.SUCCESS.name())) {
            Utility.showAlertMessage(MplCommonLoginActivity.this, commonResponse.getMessage(), $InternalALPlugin.getStringNoDefaultValue(this, R.string.login_notification_email_alert), (dialog, which) -> {
                dialog.dismiss();
                // The trace id taken by ApiUtility is passed along only so that a missing consumer
                // id can be reported to analytics with it.
                callEmailVerification(commonResponse, apiUtility.checkAndReturnXAmznTraceId(response));
            });
        } else {
            callEmailVerification(commonResponse, apiUtility.checkAndReturnXAmznTraceId(response));
        }
    }

    /**
     * Login error responses
     *
     * @param response
     */
    @Override
    public void onLoginErrorResponse(Response<CommonResponse> response) {
        // Parses the error body with Gson into a CommonResponse. An IOException while reading the
        // body is only logged, and the progress dialog and Smart Lock cleanup at the end still
        // run.
        try {
            CommonResponse commonResponse = GsonUtil.fromJson(response.errorBody().string(), CommonResponse.class);

            // Analytics are sent only when both the status code and the message are non-empty.
            // Bene builds also send an event through CommonUtils.uComErrorMwise, named by
            // MWiseTask from the uCom status code.
            if (commonResponse != null && !TextUtils.isEmpty(commonResponse.getStatusCode()) && !TextUtils.isEmpty(commonResponse.getMessage())) {
                AnalyticsTracker.get().logUCOMErrorEvents(commonResponse.getuComstatusCode(), commonResponse.getStatusCode(), commonResponse.getMessage());
                if (Utility.isProductTypeBene()) {
                    CommonUtils.uComErrorMwise(this, MWiseTask.getUCOMErrorEventName(commonResponse.getuComstatusCode()), commonResponse.getuComstatusCode(), commonResponse.getStatusCode(), commonResponse.getMessage());
                }
            }
            if (commonResponse != null) {
                // Checks run in this order: an IMS error code comes first, then status code "401"
                // starts the email resend dialogs, and anything else shows the generic error under
                // the login prompt title.
                if (!TextUtils.isEmpty(commonResponse.getImsErrorCode())) {
                    iMSErrorCodeManager.showIMSErrorAlertMessage("", commonResponse.getMessage(), MplCommonLoginActivity.this, commonResponse.getImsErrorCode(), false);
                } else if (!TextUtils.isEmpty(commonResponse.getStatusCode()) && commonResponse.getStatusCode().equalsIgnoreCase("401")) {
                    if (!resendEmail) {
                        showResendEmailAlert(this.commonResponse, new ApiUtility().checkAndReturnXAmznTraceId(response));
                    } else {
                        showEmailAlert();
                    }
                } else {
                    Utility.handleErrorResponse(this, commonResponse, $InternalALPlugin.getStringNoDefaultValue(this, R.string.login_Prompt1_title));
                }
                // A 403 also logs a forbidden event with the request URL. This happens in addition
                // to whichever alert was chosen above.
                if (response.code() == 403) {
                    Utility.logEventOnForbidden(this, commonResponse, response.raw().request().url().toString());
                }
            }
        } catch (IOException e) {
            AppLog.printLog("MplCommonLoginActivity", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }
        Utility.hideProgressDialog();
        // The credential was offered to Smart Lock before the request was sent, so a rejected
        // login removes it again. deleteSmartLockCredentials does nothing when the password field
        // is empty.
        deleteSmartLockCredentials();
    }

    /**
     * Failure of login api
     *
     * @param throwable
     */
    @Override
    public void onLoginFailure(Throwable throwable) {
        Utility.hideProgressDialog();
        Utility.showNetworkFailureAlertMessage(this);
    }

    /**
     * Fingerprint success response
     */
    @Override
    public void onFingerPrintSuccess() {
        // Marks the login as fingerprint-based and then starts the chain validateSession, get
        // challenge, signed authorization. The chain ends in handleAuthorizeSessionResponse.
        FirstFuelApplication.getInstance().setLoginfromFingerprint(true);
        FirstFuelApplication.getInstance().setIsshowAuthenticationScreenCalled(false);
        invalidateSession();
    }

    /**
     * Fingerprint authentication failed
     */
    @Override
    public void onFingerPrintFailed() {
        FirstFuelApplication.getInstance().setmIsFingerprintPromptShown(false);
    }

    /**
     * Fingerprint Error response
     */
    @Override
    public void onFingerPrintError() {
        // Not Used
    }

    /**
     * Password authentication
     */
    @Override
    public void onPasswordAuthentication() {
        FirstFuelApplication.getInstance().setmIsFingerprintPromptShown(false);
        // Falls back to the system device-credential screen; the null title and description leave
        // the system's own text. Request code 122 is the value onActivityResult checks before it
        // continues with invalidateSession.
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        Intent i = keyguardManager.createConfirmDeviceCredentialIntent(null, null);
        FirstFuelApplication.getInstance().setIsshowAuthenticationScreenCalled(true);
        startActivityForResult(i, 122);
    }

    /**
     * Validates the email field when it loses focus and requests smart lock credentials on the first focus
     *
     * @param v        the editText focused
     * @param hasFocus the state of focus
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        // When the email field loses focus, the trimmed text picks the message: non-empty and
        // invalid shows reg_form_email_error1, empty or spaces-only shows reg_form_email_error,
        // and valid clears the error.
        if (v.getId() == R.id.login_email_editText && !hasFocus) {
            if (!TextUtils.isEmpty(mEmailEditText.getText().toString().trim()) && !Utility.isValidEmail(mEmailEditText.getText().toString().trim())) {
                Utility.changeEditTextBgWithValidations(this, mEmailEditText, mEmailErrorTextView, $InternalALPlugin.getStringNoDefaultValue(this, R.string.reg_form_email_error1));
            } else if (TextUtils.isEmpty(mEmailEditText.getText().toString().trim())) {
                Utility.changeEditTextBgWithValidations(this, mEmailEditText, mEmailErrorTextView, $InternalALPlugin.getStringNoDefaultValue(this, R.string.reg_form_email_error));
            } else if (Utility.isValidEmail(mEmailEditText.getText().toString().trim())) {
                Utility.hideErrorValidationText(this, mEmailEditText, mEmailErrorTextView);
            }
        }

        else if (v.getId() == R.id.login_email_editText && hasFocus && TextUtils.isEmpty(mEmailEditText.getText().toString().trim()) && !mInitialTapOnEmailField) {
            // Reached only when the email field gains focus while empty and no earlier request was
            // made. A resolution still in progress also blocks it inside requestSmartLock.
            requestSmartLock();
        }
    }

    /**
     * Key events for password field
     *
     * @param view     the view
     * @param keyCode  the key code
     * @param keyEvent the key event data
     * @return the boolean value for state of key
     */
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only the ACTION_DOWN of Enter submits, so one key press does not log in twice. Returning
        // false leaves the event to the field's default handling.
        if (keyEvent != null) {
            if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                performLoginButtonClick();
            }
        }

        return false;
    }

    /**
     * Register device identifier success response
     */
    @Override
    public void onRegisterDeviceIdentifierResponse() {
        // Last step of the password login. Once the device identifier is registered, the login
        // reply stored earlier completes the session and the navigation.
        Utility.hideProgressDialog();
        if (commonResponse != null) {
            handleLoginSuccessResponse(commonResponse);
        }
    }

    /**
     * Register device identifier error response
     *
     * @param response
     */
    @Override
    public void onRegisterDeviceIdentifierErrorResponse(Response<CommonResponse> response) {
        Utility.hideProgressDialog();
        try {
            // NullPointerException is caught as well, which covers a missing error body. Either
            // exception is only logged, so the user sees no alert in that case.
            CommonResponse commonResponse = GsonUtil.fromJson(response.errorBody().string(), CommonResponse.class);
            Utility.handleErrorResponse(this, commonResponse, $InternalALPlugin.getStringNoDefaultValue(this, R.string.login_Prompt1_title));

        } catch (IOException | NullPointerException e) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }
    }

    /**
     * Failure response
     *
     * @param throwable
     */
    @Override
    public void onRegisterDeviceIdentifierFailure(Throwable throwable) {
        Utility.hideProgressDialog();
        Utility.showNetworkFailureAlertMessage(this);
    }

    /**
     * Continues with the login when saving to smart lock raised an API exception
     *
     * @param requestCode the request code
     */
    @Override
    public void onApiException(int requestCode) {
        // A save failure still goes on to the App Check token and the login. A failed read is
        // ignored, and the fields stay as they are for manual entry.
        if (requestCode == SmartLockUtils.REQ_CODE_CREDENTIALS_SAVE) {
            fetchAppCheckToken();
        }
    }

    /**
     * This method use to resolevable API exception
     *
     * @param resolvableApiException the http exception data
     * @param requestCode            the request code
     * @param statusCode             the status code
     */
    @Override
    public void onResolvaleAPIException(ResolvableApiException resolvableApiException, int requestCode, int statusCode) {
        // While a resolution dialog is open, further resolvable exceptions are dropped without any
        // action.
        if (!mIsResolving) {
            try {
                // For a save request with status code 16 or 4 no dialog is opened, and the login
                // goes on at once. A read request, or any other code, opens the resolution.
                if ((statusCode == 16 || statusCode == 4) && requestCode == SmartLockUtils.REQ_CODE_CREDENTIALS_SAVE) {
                    fetchAppCheckToken();
                } else {
                    resolvableApiException.startResolutionForResult(this, requestCode);
                    // The flag is set only when a dialog was started. It stays set until
                    // onActivityResult or the catch below clears it.
                    mIsResolving = true;
                }
            } catch (IntentSender.SendIntentException ex) {
                AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), ex);
                mIsResolving = false;
            }
        }
    }

    /**
     * Each version string loses its first character, an empty or null value becomes "0", and the
     * results are compared as floats in handleCurrentTncVersionNavigation. Example: "x3.1" against
     * "x2.0" gives 3.1 > 2.0, so re-consent opens. An empty acceptance becomes "0", so any current
     * version above 0 also opens re-consent. A NumberFormatException is logged and no navigation
     * happens.
     */
    private void setCurrentTncVersion(String currentTncVersion, String savedNewTncVersion) {
        try {
            if (currentTncVersion != null && !TextUtils.isEmpty(currentTncVersion)) {
                currentTncVersion = currentTncVersion.substring(1, currentTncVersion.length());
            }
            if (savedNewTncVersion != null && !TextUtils.isEmpty(savedNewTncVersion)) {
                savedNewTncVersion = savedNewTncVersion.substring(1, savedNewTncVersion.length());
            }
            if (savedNewTncVersion == null || TextUtils.isEmpty(savedNewTncVersion)) {
                savedNewTncVersion = "0";
            }
            if (currentTncVersion == null || TextUtils.isEmpty(currentTncVersion)) {
                currentTncVersion = "0";
            }
            handleCurrentTncVersionNavigation(currentTncVersion, savedNewTncVersion);
        } catch (NumberFormatException e) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }
    }

    @Override
    public void onResponse(Response response) {
        Utility.hideProgressDialog();
        if (null != response) {
            CommonResponse commonResponse = (CommonResponse) response.body();
            if (null != commonResponse && commonResponse.getResponseData() != null) {
                Utility.clearKeyFlags(commonResponse.getResponseData().getConsumerId(), userId);
                PreferenceUtil.instance().saveStringParam("LOGGED_IN_USER_AUTH_TOKEN", commonResponse.getResponseData().getSessionToken() != null ? commonResponse.getResponseData().getSessionToken() : "");
                FirstFuelApplication.getInstance().setDashboardRefresh(true);
                PreferenceUtil.instance().saveBooleanParam("LOG_OUT", false);
                PreferenceUtil.instance().saveBooleanParam("IS_PRE_AUTH_SCREEN_SHOWN", true);
                PreferenceUtil.instance().saveBooleanParam("LOGGED_IN_SESSION", true);
                if ("null".equalsIgnoreCase(PreferenceUtil.instance().getStringParam("PROFILE_LIST"))) {
                    ArrayList<ProfileCompletionModel> profileCompletionConfigDetailsList = FirstFuelApplication.getInstance().getmConfigurations().getProfileCompletionConfigDetailsList();
                    String profileCompletionList = GsonUtil.toJson(profileCompletionConfigDetailsList);
                    PreferenceUtil.instance().saveStringParam("PROFILE_LIST", profileCompletionList);
                }
                // Profile completion counts as done only at exactly 100 percent. For example, 99
                // stores false and 100 stores true.
                PreferenceUtil.instance().saveBooleanParam("PROFILE_COMPLETION_COMPLETED", !(Utility.getTaskCompletedPercentage() != 100));
                FirstFuelApplication.getInstance().setmIsFingerprintPromptShown(false);
                startActivity(new Intent(this, MplBaseActivity.class));
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The header is reset on every resume, so returning from registration or forgot-password
        // shows the login title again.
        mHeaderBackBtn.setVisibility(View.VISIBLE);
        mHeaderText.setText($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.reg_nlid_default_loginbtn));
    }

    private void handleCredential(Credential creds) {
        // A null credential leaves the form untouched. A missing id or password becomes empty
        // text, and the cursor is placed after the last character of the email.
        if (creds != null) {
            String email = creds.getId();
            mEmailEditText.setText(!TextUtils.isEmpty(email) ? email : "");
            mPasswordEditText.setText(!TextUtils.isEmpty(creds.getPassword()) ? creds.getPassword() : "");
            mEmailEditText.setSelection(!TextUtils.isEmpty(email) ? email.length() : 0);
        }
    }

    private void handleCurrentTncVersionNavigation(String currentTncVersion, String savedNewTncVersion) {
        // Only a current version strictly greater than the accepted one opens re-consent, with
        // extras marking that the version changed and that login was the source. Equal versions,
        // such as 2.0 against 2.0, go to MplBaseActivity.
        if (Float.parseFloat(currentTncVersion) > Float.parseFloat(savedNewTncVersion)) {
            PreferenceUtil.instance().saveBooleanParam("reconsent_screen", true);
            Intent intent = new Intent(MplCommonLoginActivity.this, MplReConsentTermsAndConditionActivity.class);
            intent.putExtra("IS_TNC_VERSION_UPDATED", true);
            intent.putExtra("from_login_screen", true);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(MplCommonLoginActivity.this, MplBaseActivity.class);
            // Only the main-screen branch clears LOG_OUT and the session-expired flag; the
            // re-consent branch leaves both as they are.
            PreferenceUtil.instance().saveBooleanParam("LOG_OUT", false);
            FirstFuelApplication.getInstance().setSessionExpired(false);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    private void callEmailVerification(CommonResponse commonResponse, String xAmznTraceId) {
        // Stores the consumer id and session token from the login reply before the
        // device-identifier request, because callEmailVerificationService reads the token back
        // from preferences. default_fuel_grade is reset to the "null" marker.
        PreferenceUtil.instance().saveConsumerID(commonResponse.getResponseData().getConsumerId());
        PreferenceUtil.instance().saveStringParam("LOGGED_IN_USER_AUTH_TOKEN", commonResponse.getResponseData().getSessionToken());
        PreferenceUtil.instance().saveStringParam("default_fuel_grade", "null");
        callEmailVerificationService(commonResponse, false, false, xAmznTraceId);
    }

    private void callEmailVerificationService(CommonResponse commonResponse, boolean isRegistration, boolean resendEmail, String xAmznTraceId) {
        // Picks the consumer id in this order: USER_ID from PreferenceUtil, then
        // PreferenceStorageUtil's consumer id, then USER_ID again if the email field has text. If
        // none applies, it reports an invalid consumer id with the trace id and shows the logout
        // alert. The literal "null" counts as missing.
        String consumerId = PreferenceUtil.instance().getStringParam("USER_ID");
        String authToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
        String consumerID = PreferenceStorageUtil.INSTANCE.getConsumerId();
        if(consumerId != null && !"null".equals(consumerId))
            executeEmailVerificationService(commonResponse, isRegistration, resendEmail, consumerId, authToken);
        else if(consumerID != null && !"null".equals(consumerID))
            executeEmailVerificationService(commonResponse, isRegistration, resendEmail, consumerID, authToken);
        else if(!mEmailEditText.getText().toString().trim().isEmpty())
            executeEmailVerificationService(commonResponse, isRegistration, resendEmail, consumerId, authToken);
        else {
            AnalyticsTracker.get().eventInvalidConsumerId(xAmznTraceId);
            Utility.logOutAlert(this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.logout_message_alert));
        }
    }

    private void executeEmailVerificationService(CommonResponse commonResponse, boolean isRegistration, boolean resendEmail, String consumerId, String authToken) {
        // Builds the registration from the chosen consumer id, this device's id, the trimmed email
        // and the two flags. It is sent only when a network is available, and the reply arrives in
        // the onRegisterDeviceIdentifier callbacks.
        RegisterDeviceIdentifier registerDeviceIdentifier = new RegisterDeviceIdentifier();
        registerDeviceIdentifier.setConsumerId(consumerId);
        registerDeviceIdentifier.setDeviceId(Utility.getDeviceId(getApplicationContext()));
        registerDeviceIdentifier.setRegistrationFlow(isRegistration);
        registerDeviceIdentifier.setResendEmailRequired(resendEmail);
        registerDeviceIdentifier.setEmail(mEmailEditText.getText().toString().trim());
        if (!Utility.isNetworkAvailable(MplCommonLoginActivity.this)) {
            Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
        } else {
            Utility.showProgressDialog(this);
            RegisterUserNetworkManager.registerDeviceIdentifier(this, consumerId, authToken, registerDeviceIdentifier, this, true);
        }
        // Both fields are assigned after the request is handed off, and also when offline. The
        // success callback reads commonResponse, and a later 401 in onLoginErrorResponse reads
        // resendEmail.
        this.commonResponse = commonResponse;
        this.resendEmail = resendEmail;
    }

    /**
     * This method used to display email alert messages
     */
    public void showEmailAlert() {
        // Shown on a 401 once a resend has already been requested, in place of the resend prompt.
        DialogUtils.showAlert(this, null, $InternalALPlugin.getStringNoDefaultValue(this, R.string.we_have), $InternalALPlugin.getStringNoDefaultValue(this, R.string.global_ok_btn_txt), null, null, null, R.style.alertDialogThemeCustom);
    }

    /**
     * This method used to request saved credentials from smart lock
     */
    private void requestSmartLock() {
        // The first-tap flag is set as soon as the request is made, before any result arrives, so
        // later focus changes never ask again, even if this request fails.
        if (!mIsResolving) {
            SmartLockUtils.getInstance(this).setSmartLockCallbacks(this);
            SmartLockUtils.getInstance(this).requestCredentials(SmartLockUtils.REQ_CODE_CREDENTIALS_READ);
            mInitialTapOnEmailField = true;
        }
    }

    /**
     * Use to configure hide password functionality
     */
    private void configureHidePassword() {
        mShowPassword.setVisibility(View.VISIBLE);
        mHidePassword.setVisibility(View.GONE);
        mShowPassword.setImageDrawable(AppCompatResources.getDrawable(this, com.obrelia.mplframework.R.drawable.pwd_show_icon));
        mPasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // Moving the selection to the end keeps the cursor after the last character once the
        // transformation method changes; configureShowPassword does the same.
        mPasswordEditText.setSelection(mPasswordEditText.getText().length());
    }

    /**
     * Use to configure show password functionality
     */
    private void configureShowPassword() {
        mHidePassword.setVisibility(View.VISIBLE);
        mShowPassword.setVisibility(View.GONE);
        mHidePassword.setImageDrawable(AppCompatResources.getDrawable(this, com.obrelia.mplframework.R.drawable.pwd_hide_icon));
        mPasswordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        mPasswordEditText.setSelection(mPasswordEditText.getText().length());
    }

    /**
     * Perform click action on Log in button
     */
    private void performLoginButtonClick() {
        // Invalid input stops here with the field errors already shown. Valid input hides the
        // keyboard and starts the Smart Lock save, and the login request itself is sent from the
        // save callbacks: onCredentialSuccess, onApiException, onResolvaleAPIException or
        // onActivityResult.
        boolean isValid = validateEachEntry();
        if (!isValid) {
            return;
        }
        Utility.hideSoftKeyboard(this);
        saveDataToSmartLock();
    }

    /**
     * Use to save data to smart lock
     */
    private void saveDataToSmartLock() {
        // The email is trimmed and the password is left as typed, matching what loginServiceCall
        // later sends to the server.
        Credential credential = new Credential.Builder(mEmailEditText.getText().toString().trim())
                .setPassword(mPasswordEditText.getText().toString())
                .build();

        SmartLockUtils.getInstance(this).setSmartLockCallbacks(this);
        SmartLockUtils.getInstance(this).saveCredential(credential, SmartLockUtils.REQ_CODE_CREDENTIALS_SAVE);
    }

    /**
     * Use to delete credentials from smart lock
     */
    private void deleteSmartLockCredentials() {
        if (!TextUtils.isEmpty(mPasswordEditText.getText().toString())) {
            // The credential is rebuilt from the current fields in the same way
            // saveDataToSmartLock built it before the login.
            Credential credential = new Credential.Builder(mEmailEditText.getText().toString().trim())
                    .setPassword(mPasswordEditText.getText().toString()).build();
            SmartLockUtils.getInstance(this).deleteCredentials(credential, SmartLockUtils.REQ_CODE_CREDENTIALS_DELETE);
        }
    }

    private void observeApiCallResponse() {
        // Registers six observers tied to this activity's lifecycle, a success stream and an error
        // stream for each fingerprint step: validate session, get challenge and authorize
        // biometric.
        pinEntryViewModel.getGetChallengeResponse().observe(this, genericResponse -> {
            if (genericResponse.body() != null) {
                Utility.hideProgressDialog();
                handleChallengeResponse(genericResponse.body());
            }
        });
        pinEntryViewModel.getGetchallengeErrorResponse().observe(this, genericResponse -> {
            Utility.hideProgressDialog();
            Utility.handleErrorForBaseResponseType(this, genericResponse);
        });
        pinEntryViewModel.getSessionTimeoutResponse().observe(this, genericResponse -> {
            Utility.hideProgressDialog();
            if (genericResponse.body() != null) {
                handleValidateSessionResponse(genericResponse.body());
            }
        });
        pinEntryViewModel.getSessionTimeoutErrorResponse().observe(this, genericResponse -> {
            Utility.hideProgressDialog();
            // Errors from session validation and from authorization reset the stored token to the
            // "null" marker before the error is shown. The challenge error path keeps the token.
            PreferenceUtil.instance().saveStringParam("LOGGED_IN_USER_AUTH_TOKEN", "null");
            Utility.handleErrorForBaseResponseType(this, genericResponse);
        });
        pinEntryViewModel.getAuthorizeBiometricResponse().observe(this, genericResponse -> {
            Utility.hideProgressDialog();
            if (genericResponse.body() != null)
                handleAuthorizeSessionResponse(genericResponse.body());
        });
        pinEntryViewModel.getAuthorizeBiometricErrorResponse().observe(this, genericResponse -> {
            Utility.hideProgressDialog();
            PreferenceUtil.instance().saveStringParam("LOGGED_IN_USER_AUTH_TOKEN", "null");
            Utility.handleErrorForBaseResponseType(this, genericResponse);
        });
    }

    private void handleAuthorizeSessionResponse(AuthorizeSessionResponse authorizeSessionResponse) {
        // Status "201" completes the fingerprint login with the same session flags and
        // PROFILE_LIST seeding as onResponse, then opens the main screen. Any other status shows
        // the server message and stays on login.
        if ("201".equals(authorizeSessionResponse.getStatusCode())) {
            PreferenceUtil.instance().saveStringParam("LOGGED_IN_USER_AUTH_TOKEN", authorizeSessionResponse.getResponseData().getSessionToken());
            FirstFuelApplication.getInstance().setDashboardRefresh(true);
            PreferenceUtil.instance().saveBooleanParam("LOG_OUT", false);
            PreferenceUtil.instance().saveBooleanParam("IS_PRE_AUTH_SCREEN_SHOWN", true);
            PreferenceUtil.instance().saveBooleanParam("LOGGED_IN_SESSION", true);
            if ("null".equalsIgnoreCase(PreferenceUtil.instance().getStringParam("PROFILE_LIST"))) {
                ArrayList<ProfileCompletionModel> profileCompletionConfigDetailsList = FirstFuelApplication.getInstance().getmConfigurations().getProfileCompletionConfigDetailsList();
                String profileCompletionList = GsonUtil.toJson(profileCompletionConfigDetailsList);
                PreferenceUtil.instance().saveStringParam("PROFILE_LIST", profileCompletionList);
            }
            PreferenceUtil.instance().saveBooleanParam("PROFILE_COMPLETION_COMPLETED", !(Utility.getTaskCompletedPercentage() != 100));
            FirstFuelApplication.getInstance().setmIsFingerprintPromptShown(false);
            startActivity(new Intent(this, MplBaseActivity.class));
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        } else {
            Utility.showAlertMessage(this, authorizeSessionResponse.getMessage());
        }
    }

    /**
     * Middle step of fingerprint login. The challenge pin is decrypted and signed with the stored
     * key, and the signature is sent back. A decryption failure is logged, the login stops, and
     * nothing is shown to the user.
     */
    private void handleChallengeResponse(GetChallengeResponse getChallengeResponse) {
        if ("200".equals(getChallengeResponse.getStatusCode())) {
            String pin = getChallengeResponse.getResponseData().getPin();
            String decryptedChallenge = null;
            try {
                decryptedChallenge = pinEntryViewModel.decryptChallenge(pin);
            } catch (DataEncryptionException e) {
                AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
                return;
            }
            byte[] signature = pinEntryViewModel.signChallenge(decryptedChallenge);
            // NO_WRAP keeps the Base64 signature on one line with no line breaks before it is sent
            // for authorization.
            String signedChallenge = Base64.encodeToString(signature, Base64.NO_WRAP);
            authorizeBiometricApiCall(signedChallenge);

        } else {
            Utility.showAlertMessage(this, getChallengeResponse.getMessage());
        }

    }

    private void handleValidateSessionResponse(SessionTimeoutResponse sessionTimeoutResponse) {
        // Status "201" yields a temporary token. It is stored as TEMP_TOKEN because both the
        // challenge request and the authorize request read it back from preferences.
        if ("201".equals(sessionTimeoutResponse.getStatusCode())) {
            String tempToken = sessionTimeoutResponse.getResponseData().getTempToken().toString();
            PreferenceUtil.instance().saveStringParam("TEMP_TOKEN", tempToken);
            getChallengeApi();
        } else {
            Utility.showAlertMessage(this, sessionTimeoutResponse.getMessage());
        }
    }

    private void getChallengeApi() {
        // USER_ID and TEMP_TOKEN are read fresh from preferences, so handleValidateSessionResponse
        // must have stored TEMP_TOKEN before this runs.
        String userId = PreferenceUtil.instance().getStringParam("USER_ID");
        String tempToken = PreferenceUtil.instance().getStringParam("TEMP_TOKEN");
        if (Utility.isNetworkAvailable(MplCommonLoginActivity.this)) {
            pinEntryViewModel.getChallenge(userId, tempToken);
            Utility.showProgressDialog(MplCommonLoginActivity.this);
        } else {
            Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
        }
    }

    private void authorizeBiometricApiCall(String signedChallenge) {
        String userId = PreferenceUtil.instance().getStringParam("USER_ID");
        String tempToken = PreferenceUtil.instance().getStringParam("TEMP_TOKEN");
        if (Utility.isNetworkAvailable(MplCommonLoginActivity.this)) {
            // Sends the Base64 signature labelled "SHA512withRSA/PSS" with the BIOMETRIC
            // enrollment type, using the same USER_ID and TEMP_TOKEN as the challenge request.
            pinEntryViewModel.authorizeBiometric(userId, tempToken, signedChallenge, "SHA512withRSA/PSS", EnrollmentType.BIOMETRIC.toString());
            Utility.showProgressDialog(MplCommonLoginActivity.this);
        } else {
            Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
        }
    }

    private void invalidateSession() {
        // First step of the fingerprint chain, used after a fingerprint success or a
        // device-credential success. The stored user id and token go to validateSession, whose
        // result reaches handleValidateSessionResponse; offline, only an alert is shown.
        String consumerId = PreferenceUtil.instance().getStringParam("USER_ID");
        String authToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
        if (Utility.isNetworkAvailable(this)) {

            Utility.showProgressDialog(this);
            pinEntryViewModel.validateSession(consumerId, authToken);
        } else {
            Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));

        }
    }

    /**
     * Use to validate each entry
     *
     * @return true if all entered details are valid else false
     */
    private boolean validateEachEntry() {
        // Both fields are checked even if the first one fails, so both errors appear at once.
        // Email is checked last, so it keeps focus when both fail. Password emptiness is tested on
        // the raw text, email validity on the trimmed text.
        boolean isPasswordValid = true;
        boolean isEmailValid = true;
        if (TextUtils.isEmpty(mPasswordEditText.getText().toString())) {
            Utility.changeEditTextBgWithValidations(this, mPasswordEditText,
                    mPasswordErrorTextView, $InternalALPlugin.getStringNoDefaultValue(this, R.string.reg_invalid_password));
            mPasswordEditText.requestFocus();
            isPasswordValid = false;
        }
        if (TextUtils.isEmpty(mEmailEditText.getText().toString())) {
            Utility.changeEditTextBgWithValidations(this, mEmailEditText,
                    mEmailErrorTextView, $InternalALPlugin.getStringNoDefaultValue(this, R.string.reg_form_email_error));
            mEmailEditText.requestFocus();
            isEmailValid = false;
        } else if (!Utility.isValidEmail(mEmailEditText.getText().toString().trim())) {
            Utility.changeEditTextBgWithValidations(this, mEmailEditText,
                    mEmailErrorTextView, $InternalALPlugin.getStringNoDefaultValue(this, R.string.reg_form_email_error1));
            mEmailEditText.requestFocus();
            isEmailValid = false;
        }

        return (isPasswordValid && isEmailValid);
    }

    /**
     * This method used to hide the error view
     *
     * @param editText  used for getting View
     * @param editable  used for getting the editable text
     * @param textError used for hide error message
     */
    @Override
    public void showHideErrorViewAfterTextChanged(EditText editText, Editable editable,
                                                  TextView textError) {
        // Clears the error as soon as either field holds at least one character. It does not
        // validate again, so an invalid email's error returns only on the next focus loss or
        // submit.
        if ((editText.getId() == R.id.login_email_editText || editText.getId() == R.id.login_passWord_editText)
                && editable.length() != 0) {
            Utility.hideErrorValidationText(this, editText, textError);
        }
    }

    public void handleLoginSuccessResponse(CommonResponse commonResponse) {
        // Order matters here: clearKeyFlags runs with the new consumer id and the USER_ID captured
        // in initUI, before USER_ID is overwritten below.
        Utility.clearKeyFlags(commonResponse.getResponseData().getConsumerId(), userId);
        PreferenceUtil.instance().saveBooleanParam("IS_SOCIAL_LOGGED_IN", false);
        PreferenceUtil.instance().saveBooleanParam("LOG_OUT", false);
        PreferenceUtil.instance().saveStringParam("USER_ID", commonResponse.getResponseData().getConsumerId());
        // USER_ID is written both to PreferenceUtil and to SharedPreferenceManager, so both stores
        // hold the new consumer id after login.
        SharedPreferenceManager.setStringValue(MplCommonLoginActivity.this, "USER_ID", commonResponse.getResponseData().getConsumerId());
        PreferenceUtil.instance().saveStringParam("LOGGED_IN_USER_AUTH_TOKEN", commonResponse.getResponseData().getSessionToken());
        FirstFuelApplication.getInstance().setmEmailId(mEmailEditText.getText().toString().trim());
        FirstFuelApplication.getInstance().setSessionValidationResponse(commonResponse);
        FirstFuelApplication.getInstance().setFullName(commonResponse.getResponseData().getFullName());
        FirstFuelApplication.getInstance().setmLoginViaSocialFlow(false);
        FirstFuelApplication.getInstance().setmShowBiometricToBeShown(false);
        FirstFuelApplication.getInstance().setLocationServicesUpdated(true);
        FirstFuelApplication.getInstance().setmLoyaltyCardAdded(false);
        PreferenceUtil.instance().saveBooleanParam("LOGGED_IN_SESSION", true);
        AppFlagHolder.getInstance().setAppStateForFingerprint(false);
        PreferenceUtil.instance().saveBooleanParam("IS_PRE_AUTH_SCREEN_SHOWN", true);
        PreferenceUtil.instance().saveStringParam("PREAUTH", null);
        PreferenceUtil.instance().saveBooleanParam("MFA_SAVE_NEXT_TIME", false);
        PreferenceUtil.instance().saveBooleanParam("review_accepted", false);
        // PROFILE_LIST is seeded only when configurations are loaded and the stored value is still
        // the "null" marker, so an existing list survives a new login.
        if (FirstFuelApplication.getInstance().getmConfigurations() != null) {
            if ("null".equalsIgnoreCase(PreferenceUtil.instance().getStringParam("PROFILE_LIST"))) {
                ArrayList<ProfileCompletionModel> profileCompletionConfigDetailsList = FirstFuelApplication.getInstance().getmConfigurations().getProfileCompletionConfigDetailsList();
                String profileCompletionList = GsonUtil.toJson(profileCompletionConfigDetailsList);
                PreferenceUtil.instance().saveStringParam("PROFILE_LIST", profileCompletionList);
            }
        }
        FirstFuelApplication.getInstance().setmLoyaltyNumReplaceMap(commonResponse.getResponseData().getLoyaltyNumReplaceMap());
        // The whole reply is kept twice in the application object, once as the object and once
        // serialized to JSON.
        String str = new Gson().toJson(commonResponse);
        FirstFuelApplication.getInstance().setSessionValidationResponseString(str);
        FirstFuelApplication.getInstance().setmIsFingerprintPromptShown(false);
        PreferenceUtil.instance().saveBooleanParam("PROFILE_CONSUMER", commonResponse.getResponseData().isProfileCompletion());
        PreferenceUtil.instance().saveBooleanParam("AUTHORIZE_GCO_WEBSOCKET", false);
        FirstFuelApplication.getInstance().setSessionExpired(false);
        // Navigation comes last, after every session value above is in place.
        handleProductTypeNavigation();
    }

    /**
     * Copies the session values into the application object like handleLoginSuccessResponse does,
     * and also sets initial launch to false. It writes no preferences and does not navigate.
     */
    public void handleSuccessResponse(CommonResponse commonResponse) {
        FirstFuelApplication.getInstance().setmEmailId(mEmailEditText.getText().toString().trim());
        FirstFuelApplication.getInstance().setSessionValidationResponse(commonResponse);
        FirstFuelApplication.getInstance().setFullName(commonResponse.getResponseData().getFullName());
        FirstFuelApplication.getInstance().setmLoginViaSocialFlow(false);
        FirstFuelApplication.getInstance().setmShowBiometricToBeShown(false);
        FirstFuelApplication.getInstance().setInitialLaunch(false);
        FirstFuelApplication.getInstance().setSessionValidationResponseString(GsonUtil.toJson(commonResponse));
    }

    /**
     * For Germany builds with a stored USER_ID, fetches user preference details with this activity
     * as listener, so the reply returns to its response callbacks. If USER_ID is "null", nothing
     * further happens after the dialog is hidden.
     */
    private void handleScreenNavigation() {
        Utility.hideProgressDialog();
        String userId = PreferenceUtil.instance().getStringParam("USER_ID");
        String authToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
        if (Utility.isProductTypeGermany()) {
            if (!"null".equals(userId)) {
                if (!Utility.isNetworkAvailable(MplCommonLoginActivity.this)) {
                    Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
                } else {
                    Utility.showProgressDialog(this);
                    PreferenceNetworkManager.fetchUserPreferenceDetails(this, userId, authToken, this);
                }
            }
        }
    }

    public void handleProductTypeNavigation() {
        // Germany builds wait for the preference fetch before leaving this screen. All other
        // builds open MplBaseActivity at once, finish, and clear the password text.
        if (Utility.isProductTypeGermany()) {
            handleScreenNavigation();
        } else {
            startActivity(new Intent(this, MplBaseActivity.class));
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            mPasswordEditText.getText().clear();
        }
    }

    private void updateFingerPrintUIVisibility() {
        // The fingerprint entry appears only when TOUCH_ID_ENABLED is true, the build is Uk or
        // Germany, a USER_ID is stored and the fingerprint key IV preference exists. This method
        // never hides the views.
        String userId = PreferenceUtil.instance().getStringParam("USER_ID");
        if (PreferenceUtil.instance().getBooleanParam("TOUCH_ID_ENABLED") &&
                (Utility.isProductTypeUk() || Utility.isProductTypeGermany()) && !"null".equalsIgnoreCase(userId)) {
            String iv = PreferenceUtil.instance().getStringParam("fingerprint_encrypted_private_key_iv", null);
            if (iv != null) {
                findViewById(R.id.or_text).setVisibility(View.VISIBLE);
                findViewById(R.id.finger_print_image_layout).setVisibility(View.VISIBLE);
                findViewById(R.id.tap_here_to_login_view).setVisibility(View.VISIBLE);
            }
        }
    }

    private void fetchAppCheckToken() {
        // Installs the Play Integrity provider and asks App Check for a token without forcing a
        // refresh. Success passes the token to loginServiceCall, and failure passes an empty
        // string, so a failed token request still leads to a login attempt.
        Utility.showProgressDialog(this);
        FirebaseAppCheck firebaseAppCheck = FirebaseAppCheck.getInstance();
        firebaseAppCheck.installAppCheckProviderFactory(
                PlayIntegrityAppCheckProviderFactory.getInstance());
        Task<AppCheckToken> task = firebaseAppCheck.getAppCheckToken(false);
        task.addOnSuccessListener(
                new OnSuccessListener<AppCheckToken>() {
                    @SuppressLint("LogNotTimber")
                    @Override
                    public void onSuccess(AppCheckToken tokenResponse) {
                        AppLog.printLog("X-Firebase-AppCheck", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), "X-Firebase-AppCheck: token received");
                        loginServiceCall(tokenResponse.getToken());
                    }
                });
        task.addOnFailureListener(e -> {
            loginServiceCall("");
            AppLog.printLog("TAG", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), "Error: " + e.getMessage());
        });
    }

    private void loginServiceCall(String appCheckToken) {
        // Bene builds encrypt the typed password with the enrollment key from FirstFuelApplication
        // and send that value unhashed. Other builds pass the typed password, which
        // getLoginRequest hashes. The request is built before the network check, so offline only
        // shows an alert.
        String passWord = mPasswordEditText.getText().toString();
        LoginRequest loginRequest;
        if (Utility.isProductTypeBene()) {
            String mplEnrollmentKey = FirstFuelApplication.getInstance().getMplEnrollmentKey();
            String new_password = Utility.encrypt(mplEnrollmentKey,
                    mPasswordEditText.getText().toString());
            loginRequest = getLoginRequest(mEmailEditText.getText().toString().trim(), new_password);
        } else {
            loginRequest = getLoginRequest(mEmailEditText.getText().toString().trim(), passWord);
        }
        if (!Utility.isNetworkAvailable(MplCommonLoginActivity.this)) {
            Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
        } else {
            Utility.showProgressDialog(this);
            LoginNetworkManager.loginUser(this, loginRequest, this, appCheckToken, true);
        }
    }

    private LoginRequest getLoginRequest(String emailAddress, String passWord) {
        // The trimmed email passes through Utility.escapeUnicodeText and then
        // Utility.getUnicodeString before it is set. The device token comes from the FCM_TOKEN
        // preference.
        String deviceId = Utility.getDeviceId(this);
        LoginRequest loginRequest = new LoginRequest();
        emailAddress = Utility.escapeUnicodeText(emailAddress);
        emailAddress = Utility.getUnicodeString(emailAddress);
        loginRequest.setEmail(emailAddress);
        // No need to hash password for bene
        if (Utility.isProductTypeBene())
            loginRequest.setPassword(passWord);
        else
            loginRequest.setPassword(Utility.hashingPassword(passWord));
        loginRequest.setDeviceIdentifier(deviceId);
        loginRequest.setDeviceToken(PreferenceUtil.instance().getStringParam("FCM_TOKEN"));

        return loginRequest;
    }

    private void handleVerifyEmailSuccessResponse(Response<CommonResponse> response) {
        if (response.body() != null) {
            showloginVerificationResendPopUp(response.body().getMessage());
        }
    }

    /**
     * Show the bene resend email verification popup
     *
     * @param message
     */
    private void showloginVerificationResendPopUp(String message) {
        DialogInterface.OnClickListener done = null;
        DialogUtils.showAlert(this, "", message, $InternalALPlugin.getStringNoDefaultValue(this, R.string.got_it_btn), done, null, null, R.style.alertDialogThemeCustom);
    }

    public void showResendEmailAlert(CommonResponse commonResponse, String xAmznTraceId) {
        // Resend repeats the device-identifier registration with resendEmail true. That also sets
        // the field, so a later 401 shows showEmailAlert instead of this prompt. The OK button
        // only closes the dialog.
        DialogInterface.OnClickListener resend = (dialog, which) -> callEmailVerificationService(commonResponse, false, true, xAmznTraceId);
        DialogUtils.showAlert(this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.login_notification_email_alert),
                $InternalALPlugin.getStringNoDefaultValue(this, R.string.before_logging), $InternalALPlugin.getStringNoDefaultValue(this, R.string.resend_btn), resend,
                $InternalALPlugin.getStringNoDefaultValue(this, R.string.global_ok_btn_txt), null,
                R.style.alertDialogThemeCustom);
    }

    public void showResendEmailVerificationDialog(String message, String title) {
        // Resend here uses the verifyEmail request, not the device-identifier registration. Its
        // reply shows the server message through showloginVerificationResendPopUp.
        DialogInterface.OnClickListener resend = (dialog, which) -> callEmailVerificationService();
        DialogUtils.showAlert(this, title, message, $InternalALPlugin.getStringNoDefaultValue(this, R.string.resend_btn_caps),
                resend, $InternalALPlugin.getStringNoDefaultValue(this, R.string.global_ok_btn_txt), null,
                R.style.alertDialogThemeCustom);
    }

    private void callEmailVerificationService() {
        // Uses the stored USER_ID and token without the fallbacks of the four-argument overload,
        // and shows no progress dialog of its own.
        String consumerId = PreferenceUtil.instance().getStringParam("USER_ID");
        String authToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
        if (!Utility.isNetworkAvailable(this)) {
            Utility.hideProgressDialog();
            Utility.showAlertMessage(MplCommonLoginActivity.this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
        } else {
            EmailVerificationNetworkManager.verifyEmail(this, consumerId, authToken, this);
        }
    }


}
