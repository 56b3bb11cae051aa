/*
 * Runs the account sign-up screen: it binds the name, email, password, confirm-password and, for
 * the Bene product type, mobile fields. It checks those fields as the user types and again when
 * Continue is pressed, then builds a RegistrationRequest from them. The Continue path runs
 * validateEachEntryBeforeRegistration, then saveDataToSmartLock. Its SmartLockUtils callbacks call
 * registerUser, which may first fetch a reCAPTCHA token and then calls
 * RegisterUserNetworkManager.registerUser. A successful response stores session values in
 * PreferenceUtil and FirstFuelApplication and starts registerDeviceIdentifier, whose success
 * callback opens the next screen; error and failure callbacks show alerts and delete the saved
 * credential. Utility product-type checks decide which fields, consents, request fields and
 * follow-up screen apply.
 */
package com.obrelia.mplframework.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mpl.analytics.AnalyticsTracker;
import com.obrelia.mpl.common.SharedPreferenceManager;
import com.obrelia.mpl.common.config.ConfigManager;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.enums.PreferenceType;
import com.obrelia.mplframework.fragments.AccountPickerDialogFragment;
import com.obrelia.mplframework.listeners.AddTextChangeListener;
import com.obrelia.mplframework.listeners.IShowHideErrorView;
import com.obrelia.mplframework.listeners.OnSingleClickListener;
import com.obrelia.mplframework.model.customerdetails.CommonResponse;
import com.obrelia.mplframework.model.customerdetails.requests.Acceptances;
import com.obrelia.mplframework.model.customerdetails.requests.RegistrationRequest;
import com.obrelia.mplframework.model.profileCompletionModel.ProfileCompletionModel;
import com.obrelia.mplframework.model.userdata.RegisterDeviceIdentifier;
import com.obrelia.mplframework.network.manager.error.IMSErrorCodeManager;
import com.obrelia.mplframework.network.manager.register.RegisterDeviceIdentifierResponseListener;
import com.obrelia.mplframework.network.manager.register.RegisterUserNetworkManager;
import com.obrelia.mplframework.network.manager.register.RegisterUserResponseListener;
import com.obrelia.mplframework.utils.ApiUtility;
import com.obrelia.mplframework.utils.CommonUtils;
import com.obrelia.mplframework.utils.CustomTypefaceSpan;
import com.obrelia.mplframework.utils.DialogUtils;
import com.obrelia.mplframework.utils.GsonUtil;
import com.obrelia.mplframework.utils.HyperlinksUtils;
import com.obrelia.mplframework.utils.PreferenceStorageUtil;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.SmartLockUtils;
import com.obrelia.mplframework.utils.URLSpanNoUnderline;
import com.obrelia.mplframework.utils.Utility;
import com.obrelia.mplframework.views.MplEditText;
import com.obrelia.mplframework.views.MplTextView;
import com.pridalia.sdk.android.mwiseevents.models.EventPostRequest;
import com.pridalia.sdk.android.mwiseevents.service.transaction.MWiseTask;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.recaptcha.Recaptcha;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * The activity is its own listener for clicks, focus changes, edit callbacks, SmartLockUtils
 * results, the country-code picker and both network managers, so all those callbacks run on this
 * instance and share its fields and flags.
 */
public class MplRegistrationActivity extends MplCoreActivity implements View.OnClickListener, IShowHideErrorView,
        View.OnFocusChangeListener, SmartLockUtils.SmartLockCallbacks,
        AccountPickerDialogFragment.IDefaultPaymentListener, RegisterUserResponseListener, RegisterDeviceIdentifierResponseListener {

    private ImageButton mHeaderBackBtn;

    private MplTextView mHeaderText;

    /**
     * mobileBeneEditText is bound only for the Bene product type and stays null otherwise;
     * isEditing checks for that null, and most other readers sit behind a
     * Utility.isProductTypeBene check.
     */
    private MplEditText mobileBeneEditText, mPassWordEditText = null;
    private MplEditText mConfirmPasswordEditText;
    private MplEditText mFirstNameEditText;
    private MplEditText mLastNameEditText;

    private MplEditText mEmailEditText;

    private MplTextView mPasswordErrorTv;
    private MplTextView mFirstNameErrorTv;
    private MplTextView mEmailErrorTv;


    private MplTextView mLastNameErrorTv;
    private MplTextView mMobileBeneErrorTv;
    private MplTextView mConfirmPasswordErrorTv;
    private MplTextView mTermsConditionsTv;

    private CheckBox mNewsletterCheckBox;


    private RelativeLayout mValidationsLayout;
    private RelativeLayout mMobileFieldLyt;

    private CheckBox mTermsConditionsCheckBox;


    private ImageView mFirstTickImage;

    private ImageView mSecondTickImage;
    private ImageView mThirdTickImage;

    private MplTextView mPrivacyPolicyTv;

    private ImageView mShowPassword;
    private ImageView mHidePassword;

    private ImageView mShowConfirmPassword;
    private ImageView mHideConfirmPassword;


    /**
     * Created in initializeVariables and used only by onRegisterUserErrorResponse, for error
     * bodies that carry an IMS error code.
     */
    private IMSErrorCodeManager imsErrorCodeManager;


    private NestedScrollView mScrollView;

    /**
     * These track whether each field is currently shown as plain text. The configure methods set
     * them, and CommonUtils.checkPasswordStatus and checkConfirmPasswordStatus read them after
     * each edit.
     */
    private boolean isPasswordShowing;
    private boolean isConfirmPasswordShowing;


    /**
     * The password checks set this to true when they find the password empty or failing
     * Utility.isValidPassword, and to false once it passes or only mismatches. The password
     * focus-loss lambda uses it to decide whether mPasswordErrorTv stays visible.
     */
    private boolean passwordFieldEmpty;
    /**
     * True while a resolution started by onResolvaleAPIException is pending, which stops a second
     * one from starting. It is cleared in onActivityResult for the save request code, or when
     * starting the resolution throws.
     */
    private boolean mIsResolving;
    /**
     * The Continue click resets this to true before validation.
     * validateEachEntryBeforeRegistration sets it to false only when every check passed and the
     * terms box is checked, and only then does the click go on to saveDataToSmartLock.
     */
    private boolean allEntriesInValid = true;
    /**
     * Written by validateConfirmPasswordEntry and the password checks. It must be true, together
     * with the local isValidEntry, before the terms checkbox is even looked at.
     */
    private boolean confirmPasswordValid;


    /**
     * Set to this activity in the Bene branch so the anonymous mobile-number watcher can report
     * edits through the IShowHideErrorView interface.
     */
    private IShowHideErrorView mShowHideListener;

    private TextView mCountryCodeTv;

    /**
     * Holds the COUNTRY_NAME preference text, read once in getBundleData. "NLD" selects the +31
     * default prefix and the nl-NL language; any other value, or null, falls back to the Belgian
     * settings.
     */
    private String consumerCountry;
    /**
     * Holds the default prefix chosen at start-up, +31 or +32. isEditing compares the shown prefix
     * against it, and the picker passes it as the fallback argument when reading
     * MOBILE_COUNTRY_CODE.
     */
    private String mSelectedMobileCountryCode;


    /**
     * Filled asynchronously by initializeRecaptchaClient when the recaptchaEnabled flag is on.
     * While it is null, registerUser sends the request with an empty assessment token.
     */
    @Nullable
    private RecaptchaTasksClient recaptchaTasksClient = null;


    /**
     * Registers global layout listeners that stay attached for the activity's life. On each layout
     * pass, if the password or confirm field holds focus, the listener scrolls mScrollView to a
     * fixed offset for that field.
     */
    private void adjustViewOnKeyBoardAppears() {
        mPassWordEditText.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (mPassWordEditText.hasFocus()) {
                mScrollView.smoothScrollTo(0, 500);
            }

        });
        mConfirmPasswordEditText.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (mConfirmPasswordEditText.hasFocus()) {
                mScrollView.smoothScrollTo(0, 150);
            }

        });

    }

    /**
     * Reads the consumer id and session token that saveUserDetailsAndProceed has just stored, so
     * it must run after those preference writes. The request is flagged as part of registration
     * and asks for the email to be resent. The result comes back through the device-identifier
     * callbacks on this activity.
     */
    private void callEmailVerificationService() {
        String consumerId = PreferenceUtil.instance().getStringParam("USER_ID");
        String ssoAuthToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");

        final RegisterDeviceIdentifier registerDeviceIdentifier = new RegisterDeviceIdentifier();
        registerDeviceIdentifier.setConsumerId(consumerId);
        registerDeviceIdentifier.setDeviceId(Utility.getDeviceId(getApplicationContext()));
        registerDeviceIdentifier.setRegistrationFlow(true);
        registerDeviceIdentifier.setResendEmailRequired(true);

        // check n/w availability and make call to server
        if (!Utility.isNetworkAvailable(this)) {
            showAlertMessage($InternalALPlugin.getStringNoDefaultValue(this, R.string.message_txt), $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
        } else {

            // The progress dialog is shown only when the call actually goes out; the
            // device-identifier success and failure callbacks hide it. Without a network the user
            // stays here with an alert.
            Utility.showProgressDialog(this);
            RegisterUserNetworkManager.registerDeviceIdentifier(this, consumerId, ssoAuthToken, registerDeviceIdentifier, this, true);
        }

    }

    /**
     * Handles the two status codes that onRegisterUserErrorResponse routes here. For 409, a server
     * message is shown under the email field, which is focused and reported to AnalyticsTracker.
     * For 500, the message is shown in an alert. The caller has already checked that the status
     * code is non-null, which a switch on a String requires.
     */
    private void captureRegistrationStatus(CommonResponse commonResponse) {
        if (commonResponse != null) {
            switch (commonResponse.getStatusCode()) {
                case "409":
                    if (commonResponse.getMessage() != null) {
                        Utility.changeEditTextBgWithValidations(MplRegistrationActivity.this, mEmailEditText, mEmailErrorTv, commonResponse.getMessage());
                        mEmailEditText.requestFocus();
                        AnalyticsTracker.get().alreadyRegisterd(commonResponse.getuComstatusCode(), commonResponse.getStatusCode(), commonResponse.getMessage());

                    }
                    break;

                case "500":
                    Utility.showAlertMessage(MplRegistrationActivity.this, commonResponse.getMessage());

                    break;
            }

        }

    }

    /**
     * The four configure methods work in pairs. Hide masks the text with
     * PasswordTransformationMethod and shows the show icon; show applies
     * HideReturnsTransformationMethod and shows the hide icon. Each one sets the matching flag
     * read by CommonUtils after edits and then puts the cursor at the end of the text.
     */
    private void configureHideConfirmPassword() {
        isConfirmPasswordShowing = false;
        mShowConfirmPassword.setVisibility(View.VISIBLE);
        mHideConfirmPassword.setVisibility(View.GONE);
        mShowConfirmPassword.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.pwd_show_icon));
        mConfirmPasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mConfirmPasswordEditText.setSelection(mConfirmPasswordEditText.getText().length());

    }

    /**
     * Masks the password field and sets isPasswordShowing to false, mirroring
     * configureHideConfirmPassword for the password field.
     */
    private void configureHidePassword() {
        isPasswordShowing = false;
        mShowPassword.setVisibility(View.VISIBLE);
        mHidePassword.setVisibility(View.GONE);
        mShowPassword.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.pwd_show_icon));
        mPassWordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mPassWordEditText.setSelection(mPassWordEditText.getText().length());

    }

    /**
     * Unmasks the confirm field and sets isConfirmPasswordShowing to true, so later edits keep the
     * hide icon visible.
     */
    private void configureShowConfirmPassword() {
        isConfirmPasswordShowing = true;
        mHideConfirmPassword.setVisibility(View.VISIBLE);
        mShowConfirmPassword.setVisibility(View.GONE);
        mHideConfirmPassword.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.pwd_hide_icon));
        mConfirmPasswordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        mConfirmPasswordEditText.setSelection(mConfirmPasswordEditText.getText().length());

    }

    /**
     * Unmasks the password field and sets isPasswordShowing to true, mirroring
     * configureShowConfirmPassword.
     */
    private void configureShowPassword() {
        isPasswordShowing = true;
        mHidePassword.setVisibility(View.VISIBLE);
        mShowPassword.setVisibility(View.GONE);
        mHidePassword.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.pwd_hide_icon));
        mPassWordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        mPassWordEditText.setSelection(mPassWordEditText.getText().length());

    }

    /**
     * Rebuilds the same email and password Credential that saveDataToSmartLock saved and asks
     * SmartLockUtils to delete it with the delete request code. It is called from the registration
     * error and failure callbacks. An empty password field, as left by saveUserDetailsAndProceed,
     * skips the delete.
     */
    private void deleteSmartLockCredentials() {
        if (!TextUtils.isEmpty(mPassWordEditText.getText().toString())) {
            Credential credential = new Credential.Builder(mEmailEditText.getText().toString().trim()).setPassword(mPassWordEditText.getText().toString()).build();
            SmartLockUtils.getInstance(this).deleteCredentials(credential, SmartLockUtils.REQ_CODE_CREDENTIALS_DELETE);
        }
    }


    /**
     * Shows the timeout message with a single OK button. It is used for an IOException failure, a
     * body message of "Endpoint request timed out", and a 504 status code.
     */
    private void displayErrorMessageAlertPopup() {
        DialogUtils.showAlert(MplRegistrationActivity.this, "", $InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.socket_timeout_error_message), $InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.global_ok_btn_txt), null, "", null, R.style.alertDialogThemeCustom);
    }

    /**
     * Reads the COUNTRY_NAME preference, not the intent. The literal text "null", in any case,
     * counts as unset and leaves consumerCountry null. It must run before initializeVariables,
     * which picks the default mobile prefix from consumerCountry.
     */
    private void getBundleData() {
        if (!PreferenceUtil.instance().getStringParam("COUNTRY_NAME").equalsIgnoreCase("null")) {
            consumerCountry = PreferenceUtil.instance().getStringParam("COUNTRY_NAME");

        }
    }

    /**
     * Builds the body from the field values at the moment of the call, which in registerUser can
     * be after the reCAPTCHA task finishes. The assessment token is attached only when the
     * recaptchaEnabled flag is on and the token is non-empty, so the empty-string calls send none.
     */
    private RegistrationRequest getRegistrationRequest(String assessmentToken) {
        RegistrationRequest registrationRequest = new RegistrationRequest();
        registrationRequest.setEmail(Utility.getUnicodeString(Utility.escapeUnicodeText(mEmailEditText.getText().toString().trim())));
        String password = mPassWordEditText.getText().toString();
        // Bene encrypts the password with the application's enrollment key and also sends a phone
        // number. Other product types send the Utility.hashingPassword result and no phone number.
        if (Utility.isProductTypeBene()) {
            registrationRequest.setPassword(Utility.encrypt(FirstFuelApplication.getInstance().getMplEnrollmentKey(), password));
            // The shown prefix loses its "+" and is joined to the field text after
            // Utility.replaceSpace. For example, with "+32" shown, the phone number starts with
            // "32".
            registrationRequest.setPhoneNumber(mCountryCodeTv.getText().toString().replace("+", "") + Utility.replaceSpace(mobileBeneEditText.getText().toString()));
        } else {
            registrationRequest.setPassword(Utility.hashingPassword(password));
        }
        registrationRequest.setFirstName(mFirstNameEditText.getText().toString().trim());
        registrationRequest.setLastName(mLastNameEditText.getText().toString().trim());
        registrationRequest.setDeviceIdentifier(Utility.getDeviceId(this));
        // The newsletter box becomes 1 or 0 in marketingEmailEnabled, and the same choice is
        // reported to AnalyticsTracker for every product type.
        if (mNewsletterCheckBox.isChecked()) {
            registrationRequest.setMarketingEmailEnabled(1);
        } else {
            registrationRequest.setMarketingEmailEnabled(0);
        }
        AnalyticsTracker.get().optMktgOnRegistration(mNewsletterCheckBox.isChecked());
        if (ConfigManager.getBoolean("featureFlags", "recaptchaEnabled", false) && !TextUtils.isEmpty(assessmentToken)) {
            registrationRequest.setAssessmentToken(assessmentToken);
        }
        if (Utility.isProductTypeBene()) {
            registrationRequest.setConsumerCountry(consumerCountry);
            // "NLD" in any case gives nl-NL. Otherwise a CONSUMER_LANGUAGE value of "FR" in any
            // case gives fr-BE, and anything else, including null, gives nl-BE. Example:
            // consumerCountry "BEL" with language "fr" yields fr-BE.
            if (consumerCountry != null && consumerCountry.equalsIgnoreCase("NLD"))
                registrationRequest.setLanguage("nl-NL");
            else {
                if (PreferenceUtil.instance().getStringParam("CONSUMER_LANGUAGE") != null && PreferenceUtil.instance().getStringParam("CONSUMER_LANGUAGE").equalsIgnoreCase("FR"))
                    registrationRequest.setLanguage("fr-BE");
                else
                    registrationRequest.setLanguage("nl-BE");
            }
            // Consent values come from stored preferences, plus whether the app can post
            // notifications right now, checked through NotificationManagerCompat when the request
            // is built.
            registrationRequest.setLocationPermission(PreferenceUtil.instance().getBooleanParam("IS_GEO_LOCATION_SET"));
            registrationRequest.setAnalyticsUse(PreferenceUtil.instance().getBooleanParam("ANALYTICS_PERFORMANCE"));
            registrationRequest.setCommunicationUse(NotificationManagerCompat.from(this).areNotificationsEnabled());

            registrationRequest.setTncAcceptanceStatus(mTermsConditionsCheckBox.isChecked());
        }
        // UK and Germany send a one-element acceptance list with the TNC type and the version
        // string from resources. Bene instead sends the terms checkbox state through
        // setTncAcceptanceStatus above.
        if (Utility.isProductTypeGermany() || Utility.isProductTypeUk()) {
            List<Acceptances> acceptainceList = new ArrayList<>();
            Acceptances acceptances = new Acceptances();
            acceptances.setAcceptanceType(String.valueOf(PreferenceType.TNC));
            acceptances.setAcceptanceVersion($InternalALPlugin.getStringNoDefaultValue(this, R.string.tnc_version_key));
            acceptainceList.add(acceptances);
            registrationRequest.setAcceptances(acceptainceList);
        }

        return registrationRequest;
    }

    /**
     * Only a body with status "201" moves on. Other status codes in a successful HTTP response do
     * nothing, and a null body shows an alert with the HTTP message. The new consumer id is stored
     * and then read back; that value, with PreferenceStorageUtil as fallback, decides between
     * saveUserDetailsAndProceed and a forced logout alert.
     */
    private void handleSuccessResponse(CommonResponse commonResponse, String responseBodyErrorMessage, String xAmznTraceId) {
        if (commonResponse != null) {
            if ("201".equalsIgnoreCase(commonResponse.getStatusCode())) {
                // clearKeyFlags receives both the new consumer id and the previously stored
                // USER_ID, so it has to run before USER_ID is overwritten two lines below.
                Utility.clearKeyFlags(commonResponse.getResponseData().getConsumerId(), PreferenceUtil.instance().getStringParam("USER_ID"));
                PreferenceUtil.instance().saveBooleanParam("LOG_OUT", false);
                PreferenceUtil.instance().saveStringParam("USER_ID", commonResponse.getResponseData().getConsumerId());
                String consumerId = PreferenceUtil.instance().getStringParam("USER_ID");
                // Both a real null and the text "null" count as missing. Only when both stores
                // lack an id is the invalid-id event sent with the trace id and the logout alert
                // shown.
                if (consumerId == null || "null".equals(consumerId)) {
                    consumerId = PreferenceStorageUtil.INSTANCE.getConsumerId();
                    if (consumerId == null || "null".equals(consumerId)) {
                        AnalyticsTracker.get().eventInvalidConsumerId(xAmznTraceId);
                        Utility.logOutAlert(this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.logout_message_alert));
                    } else {
                        saveUserDetailsAndProceed(commonResponse, responseBodyErrorMessage);
                    }
                } else {
                    saveUserDetailsAndProceed(commonResponse, responseBodyErrorMessage);
                }
            }

        } else {
            showAlertMessage($InternalALPlugin.getStringNoDefaultValue(this, R.string.message_txt), responseBodyErrorMessage);
        }

    }

    /**
     * Reverses an error display: the message view is hidden and the field gets back its normal
     * background and black text. Edit callbacks, the picker and passing checks use it.
     */
    private void hideErrorValidationText(MplEditText mplEditText, MplTextView mplTextView) {
        mplTextView.setVisibility(View.GONE);
        mplEditText.setBackground(ContextCompat.getDrawable(this, R.drawable.edittext_background));
        mplEditText.setTextColor(ContextCompat.getColor(this, R.color.black));
    }

    private void hideValidationsLayout() {
        mValidationsLayout.setVisibility(View.GONE);
    }

    /**
     * Registers this activity for SmartLockUtils callbacks at start-up; saveDataToSmartLock
     * registers it again right before each save.
     */
    private void initSmartLock() {
        SmartLockUtils.getInstance(this).setSmartLockCallbacks(this);
    }

    /**
     * Requests a reCAPTCHA client for the application's site id with a 30000 ms timeout. Both
     * listeners are bound to this activity, so they are dropped if the activity stops first. On
     * failure the error is only logged and recaptchaTasksClient stays null.
     */
    private void initializeRecaptchaClient() {
        Recaptcha.getTasksClient(this.getApplication(), FirstFuelApplication.getInstance().getRecaptchaID(), 30000L).addOnSuccessListener(this, client -> recaptchaTasksClient = client).addOnFailureListener(this, e -> AppLog.printLog("TAG", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), "Error: " + e.getMessage()));
    }


    /**
     * Binds the views and attaches their listeners. It depends on consumerCountry already being
     * set by getBundleData for the prefix, and on mValidationsLayout existing before the one-shot
     * layout listener is added.
     */
    private void initializeVariables() {

        imsErrorCodeManager = new IMSErrorCodeManager();

        mHeaderText = findViewById(R.id.header_text);
        mHeaderBackBtn = findViewById(R.id.header_back_image_btn);

        mValidationsLayout = findViewById(R.id.validationsLayout);

        mFirstTickImage = findViewById(R.id.validations_tick1_iv);
        mSecondTickImage = findViewById(R.id.validations_tick2_iv);
        mThirdTickImage = findViewById(R.id.validations_tick3_iv);

        mShowPassword = findViewById(R.id.password_show_img);
        mHidePassword = findViewById(R.id.password_hide_img);

        mShowConfirmPassword = findViewById(R.id.confirm_password_show_img);
        mHideConfirmPassword = findViewById(R.id.confirm_password_hide_img);

        mConfirmPasswordEditText = findViewById(R.id.confirm_password_EditText);
        mPassWordEditText = findViewById(R.id.password_EditText);
        mFirstNameEditText = findViewById(R.id.firstName_EditText);
        mLastNameEditText = findViewById(R.id.lastName_EditText);
        mEmailEditText = findViewById(R.id.email_EditText);

        mTermsConditionsTv = findViewById(R.id.terms_conditions_tv);
        mPrivacyPolicyTv = findViewById(R.id.privacy_policy_tv);

        mFirstNameErrorTv = findViewById(R.id.firstname_validation_txt);
        mLastNameErrorTv = findViewById(R.id.lastName_validation_txt);
        mEmailErrorTv = findViewById(R.id.email_validation_txt);
        mPasswordErrorTv = findViewById(R.id.password_validation_txt);
        mConfirmPasswordErrorTv = findViewById(R.id.confirm_password_validation_txt);
        mScrollView = findViewById(R.id.mScrollView);

        Button mContinueButton = findViewById(R.id.continue_btn);

        mTermsConditionsCheckBox = findViewById(R.id.terms_conditions_checkBox);
        mNewsletterCheckBox = findViewById(R.id.newsletter_checkBox);
        // Only Continue goes through OnSingleClickListener; the other controls below register this
        // activity directly and reach onClick as is.
        mContinueButton.setOnClickListener(new OnSingleClickListener(this, 3000));
        mHeaderBackBtn.setOnClickListener(this);
        mTermsConditionsCheckBox.setOnClickListener(this);
        mNewsletterCheckBox.setOnClickListener(this);
        mShowPassword.setOnClickListener(this);
        mHidePassword.setOnClickListener(this);
        mShowConfirmPassword.setOnClickListener(this);
        mHideConfirmPassword.setOnClickListener(this);

        // Each field's watcher is given this activity together with the field and its error view.
        // The per-field reaction to edits lives in showHideErrorViewAfterTextChanged, which
        // switches on the field id.
        mFirstNameEditText.addTextChangedListener(new AddTextChangeListener(this, mFirstNameEditText, mFirstNameErrorTv));
        mLastNameEditText.addTextChangedListener(new AddTextChangeListener(this, mLastNameEditText, mLastNameErrorTv));
        mEmailEditText.addTextChangedListener(new AddTextChangeListener(this, mEmailEditText, mEmailErrorTv));
        mPassWordEditText.addTextChangedListener(new AddTextChangeListener(this, mPassWordEditText, mPasswordErrorTv));
        mConfirmPasswordEditText.addTextChangedListener(new AddTextChangeListener(this, mConfirmPasswordEditText, mConfirmPasswordErrorTv));
        // Bene shows the mobile row and caps names at 40 and email at 75 characters, with
        // Utility.EMOJI_FILTERS also on the email. setFilters replaces any filters declared in the
        // layout.
        if (Utility.isProductTypeBene()) {
            findViewById(R.id.bene_mobile_layout).setVisibility(View.VISIBLE);
            mFirstNameEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(40)});
            mLastNameEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(40)});
            mEmailEditText.setFilters(new InputFilter[]{Utility.EMOJI_FILTERS, new InputFilter.LengthFilter(75)});
        }

        // A view keeps only one OnFocusChangeListener, so the lambdas set further down replace
        // this activity as listener for the password and confirm fields. onFocusChange ends up
        // handling only email and mobile.
        mEmailEditText.setOnFocusChangeListener(this);
        mPassWordEditText.setOnFocusChangeListener(this);
        mPassWordEditText.setLongClickable(false);
        mConfirmPasswordEditText.setLongClickable(false);
        mConfirmPasswordEditText.setOnFocusChangeListener(this);
        Utility.preventPaste(mPassWordEditText);
        Utility.preventPaste(mConfirmPasswordEditText);
        if (Utility.isProductTypeBene()) {
            ImageView mobileCountryCodeDropDown = (ImageView) findViewById(R.id.mobile_country_code_drop_down);

            mobileCountryCodeDropDown.setOnClickListener(this);
            View mobileInfoIcon = findViewById(R.id.bene_mobile_info_icon);
            mobileInfoIcon.setOnClickListener(this);
            mTermsConditionsTv.setOnClickListener(this);
            mPrivacyPolicyTv.setOnClickListener(this);

            mCountryCodeTv = findViewById(R.id.mobile_country_code);
            // The default prefix is +31 for "NLD" in any case, and +32 for anything else,
            // including a null country. It is shown and also stored as MOBILE_COUNTRY_CODE, which
            // phone validation and the picker read later.
            if (consumerCountry != null && consumerCountry.equalsIgnoreCase("NLD"))
                mSelectedMobileCountryCode = "+31";

            else
                mSelectedMobileCountryCode = "+32";

            mCountryCodeTv.setText(mSelectedMobileCountryCode);
            mCountryCodeTv.setOnClickListener(this);
            PreferenceUtil.instance().saveStringParam("MOBILE_COUNTRY_CODE", mSelectedMobileCountryCode);
            mobileBeneEditText = findViewById(R.id.mobile_number_EditText);
            mMobileBeneErrorTv = findViewById(R.id.bene_mobile_validation_txt);
            mMobileFieldLyt = findViewById(R.id.mobile_field_layout);

            mobileBeneEditText.setOnFocusChangeListener(this);


            mobileBeneEditText.setLongClickable(false);
            mShowHideListener = this;
            // Formats the mobile number as it is typed. None of the three overrides call super, so
            // PhoneNumberFormattingTextWatcher's own formatting does not run;
            // CommonUtils.formatNumber does the formatting instead.
            mobileBeneEditText.addTextChangedListener(new PhoneNumberFormattingTextWatcher() {

                // backspacingFlag records whether the last edit removed characters. editedFlag
                // marks this watcher's own setText, so the callback it triggers does not reformat
                // again. cursorComplement is the number of characters after the cursor before the
                // edit.
                private boolean backspacingFlag = false;
                private boolean editedFlag = false;
                private int cursorComplement;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Both values are recorded only for non-empty text; count > after means more
                    // characters were removed than inserted. Example: "470 12" with the cursor
                    // after "470" gives cursorComplement 6 - 3 = 3.
                    if (s.length() > 0) {
                        cursorComplement = s.length() - mobileBeneEditText.getSelectionStart();
                        backspacingFlag = count > after;
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // nothing to do here..
                }


                @Override
                public void afterTextChanged(Editable s) {
                    String string = s.toString();
                    // Only digits count toward the length. For example, "+32 470-12" becomes
                    // "3247012", which is seven digits.
                    String enteredPhone = string.replaceAll("[^\\d]", "");
                    // The setText below fires this watcher again. On that nested call editedFlag
                    // is true, so the else branch only resets it and the text is not formatted
                    // twice.
                    if (!editedFlag) {
                        // All the length branches do the same work, so any input of three or more
                        // digits is reformatted unless the edit was a deletion. With fewer than
                        // three digits, or while deleting, the typed text is left as it is.
                        if (enteredPhone.length() >= 15) {
                            if (!backspacingFlag) {
                                editedFlag = true;
                                mobileBeneEditText.setText(CommonUtils.formatNumber(enteredPhone));
                                // The cursor keeps the same number of characters to its right as
                                // before the edit. If the formatted text is 10 long and
                                // cursorComplement is 3, the cursor lands at 7.
                                mobileBeneEditText.setSelection(mobileBeneEditText.getText().length() - cursorComplement);

                            }
                        } else if (enteredPhone.length() >= 13) {
                            if (!backspacingFlag) {
                                editedFlag = true;
                                mobileBeneEditText.setText(CommonUtils.formatNumber(enteredPhone));
                                mobileBeneEditText.setSelection(mobileBeneEditText.getText().length() - cursorComplement);

                            }

                        } else if (enteredPhone.length() >= 11) {
                            if (!backspacingFlag) {
                                editedFlag = true;
                                mobileBeneEditText.setText(CommonUtils.formatNumber(enteredPhone));
                                mobileBeneEditText.setSelection(mobileBeneEditText.getText().length() - cursorComplement);

                            }

                        } else if (enteredPhone.length() >= 9) {
                            if (!backspacingFlag) {
                                editedFlag = true;
                                mobileBeneEditText.setText(CommonUtils.formatNumber(enteredPhone));
                                mobileBeneEditText.setSelection(mobileBeneEditText.getText().length() - cursorComplement);

                            }

                        } else if (enteredPhone.length() >= 7) {
                            if (!backspacingFlag) {
                                editedFlag = true;
                                mobileBeneEditText.setText(CommonUtils.formatNumber(enteredPhone));
                                mobileBeneEditText.setSelection(mobileBeneEditText.getText().length() - cursorComplement);

                            }

                        } else if (enteredPhone.length() >= 5) {
                            if (!backspacingFlag) {
                                editedFlag = true;
                                mobileBeneEditText.setText(CommonUtils.formatNumber(enteredPhone));
                                mobileBeneEditText.setSelection(mobileBeneEditText.getText().length() - cursorComplement);

                            }

                        } else if (enteredPhone.length() >= 3) {
                            if (!backspacingFlag) {
                                editedFlag = true;
                                mobileBeneEditText.setText(CommonUtils.formatNumber(enteredPhone));
                                mobileBeneEditText.setSelection(mobileBeneEditText.getText().length() - cursorComplement);

                            }

                        }

                    } else {
                        editedFlag = false;
                    }
                    // Runs on every pass, including the nested one after reformatting, so the
                    // mobile error view reflects each change.
                    mShowHideListener.showHideErrorViewAfterTextChanged(mobileBeneEditText, s, mMobileBeneErrorTv);

                }


            });
        }
        // A one-shot listener: it removes itself on the first layout pass and then hides the
        // password rules panel, so the panel is laid out once before it disappears.
        mValidationsLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                mValidationsLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                hideValidationsLayout();
            }
        });

        // Touching a password field makes it focusable again. Returning false lets the touch
        // continue to the normal EditText handling, so the cursor and keyboard still respond.
        mPassWordEditText.setOnTouchListener((arg0, arg1) -> {
            mPassWordEditText.setFocusable(true);
            mPassWordEditText.setFocusableInTouchMode(true);
            return false;
        });

        mConfirmPasswordEditText.setOnTouchListener((arg0, arg1) -> {
            mConfirmPasswordEditText.setFocusable(true);
            mConfirmPasswordEditText.setFocusableInTouchMode(true);
            return false;
        });


        // On focus, the rules panel is shown only when the password meets none of the five checks,
        // as with an empty field. On focus loss, the text is masked again with the show icon, the
        // rules panel is hidden, and the error text reappears if passwordFieldEmpty is set.
        mPassWordEditText.setOnFocusChangeListener((View v, boolean hasFocus) -> {

            if (hasFocus) {

                String pwdEnteredValue = mPassWordEditText.getText().toString();

                // validation at each character entry
                boolean isLowerCaseAvail = Utility.hasLowerCase(pwdEnteredValue);
                boolean isUpperCaseAvail = Utility.hasUpperCase(pwdEnteredValue);
                boolean isSpecialCharAvail = Utility.hasSpecialChar(pwdEnteredValue);
                boolean isAtLeast8CharAvailable = Utility.hasAtLeastEightChar(pwdEnteredValue);
                boolean isAtLeastNumberAvailable = Utility.hasNumber(pwdEnteredValue);

                if (!isUpperCaseAvail && !isLowerCaseAvail && !isSpecialCharAvail && !isAtLeastNumberAvailable && !isAtLeast8CharAvailable) {
                    showValidationsLayout();
                    mPasswordErrorTv.setVisibility(View.GONE);
                }


            } else {
                mShowPassword.setVisibility(View.VISIBLE);
                mHidePassword.setVisibility(View.GONE);
                mShowPassword.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.pwd_show_icon));
                mPassWordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                mPassWordEditText.setSelection(mPassWordEditText.getText().length());
                hideValidationsLayout();
                mPasswordErrorTv.setVisibility(passwordFieldEmpty ? View.VISIBLE : View.GONE);

            }


        });

        // Each time the field gains focus, its error is hidden and another global layout listener
        // is added that scrolls while this field holds focus. On focus loss the text is masked
        // again and the show icon restored.
        mConfirmPasswordEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {

                mConfirmPasswordErrorTv.setVisibility(View.GONE);
                mConfirmPasswordErrorTv.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.error));

                mConfirmPasswordEditText.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                    if (mConfirmPasswordEditText.hasFocus()) {
                        mScrollView.smoothScrollTo(0, 150);
                    }

                });


            } else {

                mShowConfirmPassword.setVisibility(View.VISIBLE);
                mHideConfirmPassword.setVisibility(View.GONE);
                mShowConfirmPassword.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.pwd_show_icon));
                mConfirmPasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                mConfirmPasswordEditText.setSelection(mConfirmPasswordEditText.getText().length());

            }


        });
        // Bene fills the heading format string with the Netherlands or Belgium name; this check
        // compares COUNTRY_NAME to "NLD" case-sensitively. Other types get link-enabled text:
        // Germany through Utility.setHeaderText, the rest through HTML from resources, with the
        // underlines then removed.
        MplTextView mHeaderDescText = findViewById(R.id.header_desc_text);
        if (Utility.isProductTypeBene()) {
            String formatString = $InternalALPlugin.getStringNoDefaultValue(this, R.string.txt_reg_heading);
            mHeaderDescText.setText(String.format(formatString, $InternalALPlugin.getStringNoDefaultValue(this, PreferenceUtil.instance().getStringParam("COUNTRY_NAME").equals("NLD") ? R.string.txt_netherlands : R.string.txt_belgium)));
        } else {
            mHeaderDescText.setMovementMethod(LinkMovementMethod.getInstance());
            if (Utility.isProductTypeGermany())
                Utility.setHeaderText(mHeaderDescText, this, $InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.reg_form_subtitle_privacy_policy));
            else
                mHeaderDescText.setText(Html.fromHtml($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.reg_form_subtitle), 1));
            CommonUtils.removeUnderlineOfHyperlink(mHeaderDescText);
        }


        // The hyperlink helper runs first, then UK replaces the whole text with its own copy
        // string.
        MplTextView newsletterText = findViewById(R.id.newsletter_tv1);
        HyperlinksUtils.marketingTextHyperlink(this, newsletterText);
        if (Utility.isProductTypeUk()) {
            newsletterText.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.nectar_card_newsletter_copy_txt));
        }
        // Bene turns the privacy text into a combined terms-and-privacy sentence with clickable
        // spans. Other types hide the separate terms text and let HyperlinksUtils link the privacy
        // text.
        if (Utility.isProductTypeBene()) {
            spannableStringStyleAndAction();
        } else {
            mTermsConditionsTv.setVisibility(View.GONE);
            HyperlinksUtils.termsConditionsHyperlink(this, mPrivacyPolicyTv);
        }

    }

    /**
     * Returns false only when every text field is empty, both consent boxes are unchecked and the
     * shown prefix still equals the default. A null mobile field or prefix view counts as
     * unchanged, which covers non-Bene types. onBackPressed uses this to choose between the exit
     * prompt and closing at once.
     */
    private boolean isEditing() {
        return !(TextUtils.isEmpty(mFirstNameEditText.getText().toString()) && TextUtils.isEmpty(mLastNameEditText.getText().toString()) && TextUtils.isEmpty(mEmailEditText.getText().toString()) && TextUtils.isEmpty(mPassWordEditText.getText().toString()) && TextUtils.isEmpty(mConfirmPasswordEditText.getText().toString()) && (mobileBeneEditText == null || TextUtils.isEmpty(mobileBeneEditText.getText().toString())) && !mTermsConditionsCheckBox.isChecked() && !mNewsletterCheckBox.isChecked() && (mCountryCodeTv == null || mCountryCodeTv.getText().toString().equals(mSelectedMobileCountryCode)));

    }

    /**
     * UK, Germany and Bene open the email verification screen, passing the email stored by
     * saveUserDetailsAndProceed, and reset from_registration_flow to false. Other types open the
     * add-payment-method screen as the first card. This activity finishes, so back does not return
     * to the form.
     */
    private void navigateToNextScreen() {
        Intent emailIntent;
        if (Utility.isProductTypeUk() || Utility.isProductTypeGermany() || Utility.isProductTypeBene()) {
            PreferenceUtil.instance().saveBooleanParam("from_registration_flow", false);
            emailIntent = new Intent(this, MplEmailVerificationScreen.class);
            emailIntent.putExtra("source_screen", MplRegistrationActivity.class.getSimpleName());
            emailIntent.putExtra("email", FirstFuelApplication.getInstance().getmEmailId());
        } else {
            emailIntent = new Intent(this, MplAddPaymentMethodActivity.class);
            emailIntent.putExtra("FROM_DASHBOARD", false);
            emailIntent.putExtra("First_card", true);
            emailIntent.putExtra("source_screen", MplRegistrationActivity.class.getSimpleName());
        }
        startActivity(emailIntent);
        finish();
        overridePendingTransition(R.anim.fade_in_main, R.anim.fade_out_main);
    }

    /**
     * Reached from the SmartLockUtils callbacks for the save request code. Bene first posts a
     * newsletter subscription event for the current USER_ID as a guest. With a network, the
     * progress dialog is shown before any async work, and the registration callbacks hide it.
     */
    private void registerUser() {
        if (Utility.isProductTypeBene()) {
            MWiseTask.updateEvents("RegistrationNewsletterSubscription", new EventPostRequest(PreferenceUtil.instance().getStringParam("USER_ID"), "Guest", CommonUtils.getEventList()));
        }
        if (!Utility.isNetworkAvailable(MplRegistrationActivity.this)) {
            showAlertMessage($InternalALPlugin.getStringNoDefaultValue(this, R.string.message_txt), $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));

        } else {
            Utility.showProgressDialog(this);
            // With the flag on and a client ready, a token is fetched for the custom
            // "registration" action with a 30000 ms timeout. A failed fetch still registers, with
            // an empty token, and logs the error. With no client, or the flag off, the request
            // goes out without a token.
            if (ConfigManager.getBoolean("featureFlags", "recaptchaEnabled", false)) {
                if (recaptchaTasksClient != null) {
                    recaptchaTasksClient.executeTask(RecaptchaAction.custom("registration"), 30000L).addOnSuccessListener(this, token -> {
                        RegisterUserNetworkManager.registerUser(this, getRegistrationRequest(token), this);
                    }).addOnFailureListener(this, e -> {
                        RegisterUserNetworkManager.registerUser(this, getRegistrationRequest(""), this);
                        AppLog.printLog("TAG", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), "Error: " + e.getMessage());
                    });
                } else {
                    RegisterUserNetworkManager.registerUser(this, getRegistrationRequest(""), this);
                }
            } else {
                RegisterUserNetworkManager.registerUser(this, getRegistrationRequest(""), this);
            }

        }
    }

    /**
     * Saves the entered email and password before registering. Registration then starts from the
     * SmartLockUtils callbacks: onCredentialSuccess, onApiException, onResolvaleAPIException, or
     * onActivityResult after a resolution.
     */
    private void saveDataToSmartLock() {
        Credential credential = new Credential.Builder(mEmailEditText.getText().toString().trim()).setPassword(mPassWordEditText.getText().toString()).build();
        if (credential != null) {
            SmartLockUtils.getInstance(this).setSmartLockCallbacks(this);
            SmartLockUtils.getInstance(this).saveCredential(credential, SmartLockUtils.REQ_CODE_CREDENTIALS_SAVE);
        } else {
            registerUser();
        }
    }

    /**
     * Writes the new session into PreferenceUtil, SharedPreferenceManager and
     * FirstFuelApplication, then starts the device-identifier call, which reads USER_ID and the
     * auth token back from preferences. PROFILE_LIST is seeded from the app configuration only
     * while it still holds the text "null". The password fields are cleared after the call starts,
     * since the request already holds its data.
     */
    private void saveUserDetailsAndProceed(CommonResponse commonResponse, String responseBodyErrorMessage) {
        SharedPreferenceManager.setStringValue(MplRegistrationActivity.this, "USER_ID", commonResponse.getResponseData().getConsumerId());
        PreferenceUtil.instance().saveStringParam("LOGGED_IN_USER_AUTH_TOKEN", commonResponse.getResponseData().getSessionToken());
        PreferenceUtil.instance().saveBooleanParam("IS_WELCOME_MESSAGE", true);
        PreferenceUtil.instance().saveBooleanParam("from_registration_flow", true);
        PreferenceUtil.instance().saveBooleanParam("how_to_fuel_shown", false);
        PreferenceUtil.instance().saveBooleanParam("IS_PRE_AUTH_SCREEN_SHOWN", false);
        PreferenceUtil.instance().saveStringParam("PREAUTH", null);
        PreferenceUtil.instance().saveBooleanParam("MFA_SAVE_NEXT_TIME", false);
        PreferenceUtil.instance().saveBooleanParam("LOGGED_IN_SESSION", true);
        PreferenceUtil.instance().saveBooleanParam("whats_new", true);
        PreferenceUtil.instance().saveBooleanParam("STATION_SAVED", false);
        PreferenceUtil.instance().saveStringParam("default_fuel_grade", "null");
        FirstFuelApplication.getInstance().setmLoyaltyCardAdded(false);
        FirstFuelApplication.getInstance().setmEmailId(mEmailEditText.getText().toString().trim());
        FirstFuelApplication.getInstance().setSessionExpired(false);
        FirstFuelApplication.getInstance().setmLoyaltyNumReplaceMap(commonResponse.getResponseData().getLoyaltyNumReplaceMap());
        if (FirstFuelApplication.getInstance().getmConfigurations() != null) {
            if ("null".equalsIgnoreCase((PreferenceUtil.instance().getStringParam("PROFILE_LIST")))) {
                ArrayList<ProfileCompletionModel> profileCompletionModels = FirstFuelApplication.getInstance().getmConfigurations().getProfileCompletionConfigDetailsList();
                PreferenceUtil.instance().saveStringParam("PROFILE_LIST", GsonUtil.toJson(profileCompletionModels));
            }
        }
        PreferenceUtil.instance().saveBooleanParam("how_to_fuel_shown", false);
        PreferenceUtil.instance().saveBooleanParam("PROFILE_CONSUMER", commonResponse.getResponseData().isProfileCompletion());
        PreferenceUtil.instance().saveBooleanParam("AUTHORIZE_GCO_WEBSOCKET", false);
        PreferenceUtil.instance().saveBooleanParam("IS_SOCIAL_LOGGED_IN", false);

        callEmailVerificationService();
        mPassWordEditText.setText("");
        mConfirmPasswordEditText.setText("");
    }


    /**
     * Builds a dialog that cannot be cancelled and has OK as its only button; an empty title means
     * no custom title view. The title is a bold black TextView at 18sp with fixed pixel padding.
     */
    private void showAlertMessage(String title, String message) {
        TextView titleTv = new TextView(this);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.alertDialogThemeCustom);
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
            titleTv.setPadding(60, 60, 10, 10);
            titleTv.setTypeface(null, Typeface.BOLD);
            titleTv.setTextSize(18);
            titleTv.setTextColor(Color.BLACK);
            alertDialogBuilder.setCustomTitle(titleTv);
        }
        alertDialogBuilder.setMessage(message).setCancelable(false);
        alertDialogBuilder.setPositiveButton($InternalALPlugin.getStringNoDefaultValue(this, R.string.global_ok_btn_txt), (dialog, which) -> dialog.cancel());
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Asks before a partly filled form is abandoned. The only listener passed to
     * DialogUtils.showAlert finishes this activity with the slide transition; the close label is
     * paired with null.
     */
    private void showExitPopup() {
        DialogInterface.OnClickListener mOnClickListener = (dialog, which) -> {
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        };
        DialogUtils.showAlert(this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.title_are_you_sure), $InternalALPlugin.getStringNoDefaultValue(this, R.string.txt_reg_exit_text), $InternalALPlugin.getStringNoDefaultValue(this, R.string.global_close_btn_txt).toUpperCase(), null, $InternalALPlugin.getStringNoDefaultValue(this, R.string.btn_cancel_reg).toUpperCase(), mOnClickListener, R.style.alertDialogThemeCustom);
    }

    /**
     * Clears the given field's error once it has text. The digit check reads the last-name field
     * for both the first- and last-name calls, so the first-name error clears only while the last
     * name has no digit.
     */
    private void showHideFirstLastNameErrorView(Editable s, MplEditText editText, MplTextView textView) {
        if (s.length() != 0 && !Utility.hasNumber(mLastNameEditText.getText().toString())) {
            hideErrorValidationText(editText, textView);
        }

    }

    private void showValidationsLayout() {
        mValidationsLayout.setVisibility(View.VISIBLE);

    }

    /**
     * Used for Bene only. CommonUtils.setSpannableString builds the checkbox sentence with the
     * privacy-policy span. The terms substring then gets its own clickable, bold and no-underline
     * URL spans at the indices from Utility.findStartIndex and findLastIndex.
     */
    private void spannableStringStyleAndAction() {
        boolean underline = false;
        mTermsConditionsTv.setVisibility(View.GONE);
        // Both spans animate mPrivacyPolicyTv because both live in that view; they differ only in
        // the argument each passes to CommonUtils.launchBrowser.
        ClickableSpan privacyPolicyClickable = new ClickableSpan() {

            @Override
            public void onClick(@NonNull View widget) {
                Utility.applyBtnAnimation(mPrivacyPolicyTv);
                CommonUtils.launchBrowser(2, MplRegistrationActivity.this);
            }

        };
        ClickableSpan tcClickable = new ClickableSpan() {

            @Override
            public void onClick(@NonNull View widget) {
                Utility.applyBtnAnimation(mPrivacyPolicyTv);
                CommonUtils.launchBrowser(1, MplRegistrationActivity.this);

            }

        };

        Spannable spannableString = CommonUtils.setSpannableString(privacyPolicyClickable, mTermsConditionsTv, $InternalALPlugin.getStringNoDefaultValue(this, R.string.reg_form_CheckBox1), $InternalALPlugin.getStringNoDefaultValue(this, R.string.privacy_policy_ct), R.color.white, underline, this);

        int fromIndexTandC = Utility.findStartIndex($InternalALPlugin.getStringNoDefaultValue(this, R.string.reg_form_CheckBox1), $InternalALPlugin.getStringNoDefaultValue(this, R.string.terms_and_conditions));
        int toIndexTandC = Utility.findLastIndex($InternalALPlugin.getStringNoDefaultValue(this, R.string.reg_form_CheckBox1), $InternalALPlugin.getStringNoDefaultValue(this, R.string.terms_and_conditions));
        spannableString.setSpan(tcClickable, fromIndexTandC, toIndexTandC, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        Typeface font = Typeface.createFromAsset(getAssets(), $InternalALPlugin.getStringNoDefaultValue(this, R.string.FONT_BOLD));

        spannableString.setSpan(new CustomTypefaceSpan(mTermsConditionsTv.getText().toString().trim(), font), fromIndexTandC, toIndexTandC, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new URLSpanNoUnderline(mTermsConditionsTv.getText().toString().trim()), fromIndexTandC, toIndexTandC, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Removes the click listener set on this view in initializeVariables, so taps reach only
        // the spans. LinkMovementMethod is needed for a TextView to deliver ClickableSpan.onClick.
        mPrivacyPolicyTv.setOnClickListener(null);

        mPrivacyPolicyTv.setText(spannableString);
        mPrivacyPolicyTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Sets confirmPasswordValid from both password fields. A mismatch flags both fields, the
     * password one with an empty message, and focuses confirm. Both empty focuses the password
     * field, and a password with an empty confirm asks for confirmation. The final branch also
     * accepts an empty password with a filled confirm; the caller's empty-password check still
     * blocks that through isValidEntry.
     */
    private void validateConfirmPasswordEntry() {
        if (!TextUtils.isEmpty(mPassWordEditText.getText()) && !TextUtils.isEmpty(mConfirmPasswordEditText.getText()) && !mPassWordEditText.getText().toString().equals(mConfirmPasswordEditText.getText().toString())) {
            Utility.changeEditTextBgWithValidations(this, mPassWordEditText, mPasswordErrorTv, "");
            passwordFieldEmpty = false;
            Utility.changeEditTextBgWithValidations(this, mConfirmPasswordEditText, mConfirmPasswordErrorTv, $InternalALPlugin.getStringNoDefaultValue(this, R.string.pwd_mismatch_error_msg));
            confirmPasswordValid = false;
            mConfirmPasswordEditText.requestFocus();
        } else if (TextUtils.isEmpty(mPassWordEditText.getText()) && TextUtils.isEmpty(mConfirmPasswordEditText.getText())) {
            confirmPasswordValid = false;
            passwordFieldEmpty = false;
            mPassWordEditText.requestFocus();
        } else if (!TextUtils.isEmpty(mPassWordEditText.getText()) && TextUtils.isEmpty(mConfirmPasswordEditText.getText())) {
            Utility.changeEditTextBgWithValidations(this, mConfirmPasswordEditText, mConfirmPasswordErrorTv, $InternalALPlugin.getStringNoDefaultValue(this, R.string.reg_enter_confirm_pwd_alert_msg));
            confirmPasswordValid = false;
            mConfirmPasswordEditText.requestFocus();
        } else {
            hideErrorValidationText(mConfirmPasswordEditText, mConfirmPasswordErrorTv);
            confirmPasswordValid = true;
        }
    }

    /**
     * Runs every check so all errors show at once. Several checks call requestFocus, and the last
     * call wins. Example: with everything empty, focus moves through email, last name, first name
     * and password, and ends on first name from the final check; nothing is submitted. Submission
     * is allowed only by setting allEntriesInValid to false at the end.
     */
    private void validateEachEntryBeforeRegistration() {

        boolean isValidEntry = true;


        // Only the first failure in this chain is flagged: empty email, invalid email,
        // non-printable first name, non-printable last name, then, outside Bene, a non-empty
        // non-printable password.
        if (TextUtils.isEmpty(mEmailEditText.getText())) {
            isValidEntry = false;
            Utility.changeEditTextBgWithValidations(MplRegistrationActivity.this, mEmailEditText, mEmailErrorTv, $InternalALPlugin.getStringNoDefaultValue(this, R.string.reg_form_email_error));
            mEmailEditText.requestFocus();
        } else if (!Utility.isValidEmail(mEmailEditText.getText().toString().trim())) {
            isValidEntry = false;
            Utility.changeEditTextBgWithValidations(MplRegistrationActivity.this, mEmailEditText, mEmailErrorTv, $InternalALPlugin.getStringNoDefaultValue(this, R.string.reg_form_email_error1));
            mEmailEditText.requestFocus();
        } else if (!Utility.isAsciiPrintable(mFirstNameEditText.getText().toString())) {
            isValidEntry = false;
            Utility.changeEditTextBgWithValidations(MplRegistrationActivity.this, mFirstNameEditText, mFirstNameErrorTv, $InternalALPlugin.getStringNoDefaultValue(this, R.string.invalid_characters_txt));
            mFirstNameEditText.requestFocus();
        } else if (!Utility.isAsciiPrintable(mLastNameEditText.getText().toString())) {
            isValidEntry = false;
            Utility.changeEditTextBgWithValidations(MplRegistrationActivity.this, mLastNameEditText, mLastNameErrorTv, $InternalALPlugin.getStringNoDefaultValue(this, R.string.invalid_characters_txt));
            mLastNameEditText.requestFocus();
        } else if (!TextUtils.isEmpty(mPassWordEditText.getText()) && !Utility.isAsciiPrintable(mPassWordEditText.getText().toString()) && !Utility.isProductTypeBene()) {
            isValidEntry = false;
            Utility.changeEditTextBgWithValidations(MplRegistrationActivity.this, mPassWordEditText, mPasswordErrorTv, $InternalALPlugin.getStringNoDefaultValue(this, R.string.invalid_characters_txt));
            mPassWordEditText.requestFocus();
        }
        // Empty names are checked apart from the chain above and after trimming, so a name of only
        // spaces counts as empty.
        if (TextUtils.isEmpty(mLastNameEditText.getText().toString().trim())) {
            isValidEntry = false;
            Utility.changeEditTextBgWithValidations(MplRegistrationActivity.this, mLastNameEditText, mLastNameErrorTv, $InternalALPlugin.getStringNoDefaultValue(this, R.string.reg_form_lastname_error));
            mLastNameEditText.requestFocus();

        }

        if (TextUtils.isEmpty(mFirstNameEditText.getText().toString().trim())) {
            isValidEntry = false;
            Utility.changeEditTextBgWithValidations(MplRegistrationActivity.this, mFirstNameEditText, mFirstNameErrorTv, $InternalALPlugin.getStringNoDefaultValue(this, R.string.reg_form_firstname_error));
            mFirstNameEditText.requestFocus();
        }


        // The confirm check and the password block run here, and again after the mobile check
        // below. The second pass makes the password focus requests come after the mobile field's,
        // and also clears the confirm error when the password fails and confirm is empty.
        validateConfirmPasswordEntry();

        // A mismatch does not clear isValidEntry; it blocks submission through
        // confirmPasswordValid instead. UK gets its own message when the password fails
        // Utility.isValidPassword.
        if (TextUtils.isEmpty(mPassWordEditText.getText())) {
            isValidEntry = false;
            Utility.changeEditTextBgWithValidations(MplRegistrationActivity.this, mPassWordEditText, mPasswordErrorTv, $InternalALPlugin.getStringNoDefaultValue(this, R.string.reg_invalid_password));
            passwordFieldEmpty = true;

        } else if (!Utility.isValidPassword(mPassWordEditText.getText().toString())) {
            isValidEntry = false;
            if (Utility.isProductTypeUk())

                Utility.changeEditTextBgWithValidations(MplRegistrationActivity.this, mPassWordEditText, mPasswordErrorTv, $InternalALPlugin.getStringNoDefaultValue(this, R.string.password_error));
            else
                Utility.changeEditTextBgWithValidations(MplRegistrationActivity.this, mPassWordEditText, mPasswordErrorTv, $InternalALPlugin.getStringNoDefaultValue(this, R.string.incorrect_password_error_text));
            passwordFieldEmpty = true;
            if (TextUtils.isEmpty(mConfirmPasswordEditText.getText()))
                mPassWordEditText.requestFocus();

        } else if (!TextUtils.isEmpty(mPassWordEditText.getText()) && !TextUtils.isEmpty(mConfirmPasswordEditText.getText()) && !mPassWordEditText.getText().toString().equals(mConfirmPasswordEditText.getText().toString())) {
            Utility.changeEditTextBgWithValidations(MplRegistrationActivity.this, mPassWordEditText, mPasswordErrorTv, "");
            passwordFieldEmpty = false;
            Utility.changeEditTextBgWithValidations(this, mConfirmPasswordEditText, mConfirmPasswordErrorTv, $InternalALPlugin.getStringNoDefaultValue(this, R.string.pwd_mismatch_error_msg));
            confirmPasswordValid = false;
            mConfirmPasswordEditText.requestFocus();
        } else if (!TextUtils.isEmpty(mPassWordEditText.getText()) && TextUtils.isEmpty(mConfirmPasswordEditText.getText())) {
            Utility.changeEditTextBgWithValidations(this, mConfirmPasswordEditText, mConfirmPasswordErrorTv, $InternalALPlugin.getStringNoDefaultValue(this, R.string.reg_enter_confirm_pwd_alert_msg));
            confirmPasswordValid = false;
            mConfirmPasswordEditText.requestFocus();

        } else if (Utility.isValidPassword(mPassWordEditText.getText().toString())) {

            passwordFieldEmpty = false;
        }

        // When first name and both passwords are empty, the first-name error is set again after
        // the password checks, so focus returns to first name.
        if (TextUtils.isEmpty(mFirstNameEditText.getText().toString().trim()) && TextUtils.isEmpty(mPassWordEditText.getText()) && TextUtils.isEmpty(mConfirmPasswordEditText.getText())) {
            isValidEntry = false;
            Utility.changeEditTextBgWithValidations(MplRegistrationActivity.this, mFirstNameEditText, mFirstNameErrorTv, $InternalALPlugin.getStringNoDefaultValue(this, R.string.reg_form_firstname_error));
            mFirstNameEditText.requestFocus();

        }
        // For Bene, the mobile text without spaces must have at least 9 characters and pass
        // Utility.isValidPhoneNumber for the stored MOBILE_COUNTRY_CODE. Example: "470 123 45" has
        // 8 characters without spaces and is rejected before the phone check runs.
        if (Utility.isProductTypeBene()) {

            if (TextUtils.isEmpty(mobileBeneEditText.getText()) || (mobileBeneEditText.getText().toString().replace(" ", "").trim().length() < 9 || !Utility.isValidPhoneNumber(PreferenceUtil.instance().getStringParam("MOBILE_COUNTRY_CODE"), Utility.replaceSpace(mobileBeneEditText.getText().toString())))) {
                isValidEntry = false;
                Utility.changeEditTextBgWithValidations(MplRegistrationActivity.this, mobileBeneEditText, mMobileBeneErrorTv, $InternalALPlugin.getStringNoDefaultValue(this, R.string.reg_invalid_mobile));
                mMobileFieldLyt.requestFocus();
            }
        }
        validateConfirmPasswordEntry();

        if (TextUtils.isEmpty(mPassWordEditText.getText())) {
            isValidEntry = false;
            Utility.changeEditTextBgWithValidations(MplRegistrationActivity.this, mPassWordEditText, mPasswordErrorTv, $InternalALPlugin.getStringNoDefaultValue(this, R.string.reg_invalid_password));
            passwordFieldEmpty = true;

        } else if (!Utility.isValidPassword(mPassWordEditText.getText().toString())) {
            isValidEntry = false;
            if (Utility.isProductTypeUk())
                Utility.changeEditTextBgWithValidations(MplRegistrationActivity.this, mPassWordEditText, mPasswordErrorTv, $InternalALPlugin.getStringNoDefaultValue(this, R.string.password_error));

            else
                Utility.changeEditTextBgWithValidations(MplRegistrationActivity.this, mPassWordEditText, mPasswordErrorTv, $InternalALPlugin.getStringNoDefaultValue(this, R.string.incorrect_password_error_text));
            passwordFieldEmpty = true;
            if (TextUtils.isEmpty(mConfirmPasswordEditText.getText())) {
                mPassWordEditText.requestFocus();
                hideErrorValidationText(mConfirmPasswordEditText, mConfirmPasswordErrorTv);

            }


        } else if (!TextUtils.isEmpty(mPassWordEditText.getText()) && !TextUtils.isEmpty(mConfirmPasswordEditText.getText()) && !mPassWordEditText.getText().toString().equals(mConfirmPasswordEditText.getText().toString())) {
            Utility.changeEditTextBgWithValidations(MplRegistrationActivity.this, mPassWordEditText, mPasswordErrorTv, "");
            passwordFieldEmpty = false;
            Utility.changeEditTextBgWithValidations(this, mConfirmPasswordEditText, mConfirmPasswordErrorTv, $InternalALPlugin.getStringNoDefaultValue(this, R.string.pwd_mismatch_error_msg));
            confirmPasswordValid = false;
            mConfirmPasswordEditText.requestFocus();
        } else if (!TextUtils.isEmpty(mPassWordEditText.getText()) && TextUtils.isEmpty(mConfirmPasswordEditText.getText())) {
            Utility.changeEditTextBgWithValidations(this, mConfirmPasswordEditText, mConfirmPasswordErrorTv, $InternalALPlugin.getStringNoDefaultValue(this, R.string.reg_enter_confirm_pwd_alert_msg));
            confirmPasswordValid = false;
            mConfirmPasswordEditText.requestFocus();

        } else if (Utility.isValidPassword(mPassWordEditText.getText().toString())) {

            passwordFieldEmpty = false;
        }

        // The same all-empty case again blocks submission here. Otherwise both isValidEntry and
        // confirmPasswordValid must hold, and the terms box is checked last, so its alert appears
        // only when every field passed.
        if (TextUtils.isEmpty(mFirstNameEditText.getText().toString().trim()) && TextUtils.isEmpty(mPassWordEditText.getText()) && TextUtils.isEmpty(mConfirmPasswordEditText.getText())) {
            Utility.changeEditTextBgWithValidations(MplRegistrationActivity.this, mFirstNameEditText, mFirstNameErrorTv, $InternalALPlugin.getStringNoDefaultValue(this, R.string.reg_form_firstname_error));
            mFirstNameEditText.requestFocus();

        } else if (isValidEntry && confirmPasswordValid) {
            if (!mTermsConditionsCheckBox.isChecked()) {
                showAlertMessage($InternalALPlugin.getStringNoDefaultValue(this, R.string.reg_form_TC_PP_prompt_title), $InternalALPlugin.getStringNoDefaultValue(this, R.string.reg_form_TC_PP_prompt_subtitle));

            } else {
                allEntriesInValid = false;

            }
        }


    }

    /**
     * Clears the email error as soon as there is any text. The format is checked again on focus
     * loss in onFocusChange and at Continue.
     */
    private void validateEmailField(Editable s) {
        if (s.length() != 0) {
            hideErrorValidationText(mEmailEditText, mEmailErrorTv);
        }
    }

    /**
     * On mobile focus loss for Bene, this reports a valid-number analytics event when the field
     * text, spaces included, is 9 to 14 characters long. It shows no error.
     */
    private void validateMobileNumberLength() {
        if (Utility.isProductTypeBene()) {

            if (mobileBeneEditText.getText().toString().length() >= 9 && mobileBeneEditText.getText().toString().length() <= 14)
                AnalyticsTracker.get().validMobileNumber();
        }

    }

    /**
     * Updates three tick images from five checks: length alone, lower plus upper case, and special
     * character plus digit. Empty text hides all ticks. With all five met, the field's error
     * styling is removed and passwordFieldEmpty cleared; otherwise the rules panel is shown while
     * the field has focus.
     */
    private void validatePasswordField(Editable s) {
        if (s.toString().length() == 0) {
            if (mPassWordEditText.hasFocus()) {
                showValidationsLayout();
            }
            mFirstTickImage.setVisibility(View.GONE);
            mSecondTickImage.setVisibility(View.GONE);
            mThirdTickImage.setVisibility(View.GONE);

        } else {
            mPasswordErrorTv.setVisibility(View.GONE);
            String pwdEnteredValue = s.toString();
            // validation at each character entry
            boolean isLowerCaseAvail = Utility.hasLowerCase(pwdEnteredValue);
            boolean isUpperCaseAvail = Utility.hasUpperCase(pwdEnteredValue);
            boolean isSpecialCharAvail = Utility.hasSpecialChar(pwdEnteredValue);
            boolean isAtLeast8CharAvailable = Utility.hasAtLeastEightChar(pwdEnteredValue);
            boolean isAtLeastNumberAvailable = Utility.hasNumber(pwdEnteredValue);


            CommonUtils.setSecondImage(isLowerCaseAvail, isUpperCaseAvail, mSecondTickImage);
            CommonUtils.setThirdImage(isSpecialCharAvail, isAtLeastNumberAvailable, mThirdTickImage);
            CommonUtils.setFirstImage(isAtLeast8CharAvailable, mFirstTickImage);


            if (isUpperCaseAvail && isLowerCaseAvail && isSpecialCharAvail && isAtLeastNumberAvailable && isAtLeast8CharAvailable) {

                mPassWordEditText.setTextColor(ContextCompat.getColor(this, R.color.black));
                mPassWordEditText.setBackground(ContextCompat.getDrawable(this, R.drawable.edittext_background));
                passwordFieldEmpty = false;
            } else {
                if (mPassWordEditText.hasFocus()) {
                    showValidationsLayout();

                }
            }
        }

    }

    /**
     * The base context passes through $InternalALPlugin.wrap before the framework attaches it;
     * string lookups in this activity also go through $InternalALPlugin.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    /**
     * Handles the return from a resolution started in onResolvaleAPIException. For the save
     * request code, registration continues whatever resultCode says, and mIsResolving is cleared
     * so a later resolution can start.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SmartLockUtils.REQ_CODE_CREDENTIALS_SAVE) {

            mIsResolving = false;
            registerUser();

        }
    }

    /**
     * A save error that cannot be resolved still goes on to registration; other request codes are
     * ignored.
     */
    @Override
    public void onApiException(int requestCode) {
        if (requestCode == SmartLockUtils.REQ_CODE_CREDENTIALS_SAVE) {
            registerUser();
        }
    }

    /**
     * An untouched form closes at once with the slide transition; otherwise showExitPopup asks
     * first.
     */
    @Override
    public void onBackPressed() {

        if (isEditing()) {
            showExitPopup();
        } else {
            super.onBackPressed();
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }


    /**
     * Dispatches on the clicked view's id; the fingerprint ids are handled here though this
     * activity binds no such views itself.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.password_show_img) {
            configureShowPassword();
        } else if (v.getId() == R.id.password_hide_img) {
            configureHidePassword();
        } else if (v.getId() == R.id.confirm_password_show_img) {
            configureShowConfirmPassword();
        } else if (v.getId() == R.id.confirm_password_hide_img) {
            configureHideConfirmPassword();
        } else if (v.getId() == R.id.header_back_image_btn) {
            Utility.applyBtnAnimation(mHeaderBackBtn);
            Utility.hideSoftKeyboard(this);
            // Goes through onBackPressed, so an edited form still shows the exit prompt from the
            // header button.
            onBackPressed();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        } else if (v.getId() == R.id.continue_btn) {
            Utility.hideSoftKeyboard(this);
            hideValidationsLayout();
            // The reset is needed because validateEachEntryBeforeRegistration only ever sets this
            // flag to false; without it, false left over from an earlier pass would let an invalid
            // form through.
            allEntriesInValid = true;
            validateEachEntryBeforeRegistration();
            // if all entries are valid then proceed with registration

            if (!allEntriesInValid) {
                saveDataToSmartLock();
            }


        } else if (v.getId() == R.id.terms_conditions_checkBox || v.getId() == R.id.newsletter_checkBox || v.getId() == R.id.fingerprint_checkbox) {
            // Clearing focus from the password field fires its focus-loss lambda, which masks the
            // text and hides the rules panel.
            if (mPassWordEditText.hasFocus()) {
                mPassWordEditText.clearFocus();
            }
            Utility.hideSoftKeyboard(this);

        } else if (v.getId() == R.id.fingerprint_info_icon) {
            Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.reg_form_fingerprint_info_subtitle), $InternalALPlugin.getStringNoDefaultValue(this, R.string.reg_form_fingerprint_info_title));
        } else if (v.getId() == R.id.bene_mobile_info_icon) {
            Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.reg_form_mobile_pop_up));
        } else if (v.getId() == R.id.mobile_country_code_drop_down || v.getId() == R.id.mobile_country_code) {

            // Opens the picker keyed by MOBILE_COUNTRY_CODE with the stored prefix, falling back
            // to the default; the choice comes back through onDefaultMethodChange.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            String selectedMobileCode = PreferenceUtil.instance().getStringParam("MOBILE_COUNTRY_CODE", mSelectedMobileCountryCode);
            AccountPickerDialogFragment accountFragment = new AccountPickerDialogFragment("MOBILE_COUNTRY_CODE", selectedMobileCode);
            accountFragment.setListener(this);
            accountFragment.show(transaction, "njnkj");
        }
    }

    /**
     * getBundleData must set consumerCountry before initializeVariables picks the prefix. The
     * views must be bound before the underline removal and adjustViewOnKeyBoardAppears use them.
     * The reCAPTCHA client is requested only when the recaptchaEnabled flag is on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_lyt);
        if (Utility.isProductTypeBene() || Utility.isProductTypeUk() || Utility.isProductTypeGermany()) {
            Utility.darkenStatusBar(this, R.color.notification_status_bar);
        }
        getBundleData();
        initializeVariables();
        CommonUtils.removeUnderlineOfHyperlink(mTermsConditionsTv);
        CommonUtils.removeUnderlineOfHyperlink(mPrivacyPolicyTv);
        adjustViewOnKeyBoardAppears();
        initSmartLock();
        if (ConfigManager.getBoolean("featureFlags", "recaptchaEnabled", false)) {
            initializeRecaptchaClient();
        }

    }

    /**
     * Each inflated view name is passed to $InternalALPlugin before the normal inflation runs.
     */
    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }

    /**
     * A completed credential save goes straight on to registration; the returned credential is not
     * used.
     */
    @Override
    public void onCredentialSuccess(Credential credential, int requestCode) {
        registerUser();
    }

    /**
     * Applies a picked prefix. When the label contains " (", only the text before the first space
     * is kept and shown, so "+31 (NL)" becomes "+31"; otherwise the value is stored as is and the
     * shown prefix stays unchanged. Phone validation reads the stored value, the request uses the
     * shown prefix, and any mobile error is cleared.
     */
    @Override
    public void onDefaultMethodChange(int position, String methodType, String title) {
        if (title.equalsIgnoreCase("MOBILE_COUNTRY_CODE")) {
            if (!TextUtils.isEmpty(methodType) && methodType.contains(" (")) {
                String[] files = methodType.split(" ");
                mCountryCodeTv.setText(files[0]);
                methodType = files[0];
            }
            PreferenceUtil.instance().saveStringParam("MOBILE_COUNTRY_CODE", methodType);
            hideErrorValidationText(mobileBeneEditText, mMobileBeneErrorTv);
        }
    }

    @Override
    public void onDeleteCredentialSuccess() {
        AppLog.printLog("onDeleteSuccess", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), "called");
    }

    /**
     * Only email and mobile reach this, since the password fields' focus listeners were replaced.
     * On email focus loss, invalid text shows the format error, empty text the required error, and
     * a valid address clears the error.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v.getId() == R.id.email_EditText && !hasFocus) {
            if (!TextUtils.isEmpty(mEmailEditText.getText().toString().trim()) && !Utility.isValidEmail(mEmailEditText.getText().toString().trim())) {
                Utility.changeEditTextBgWithValidations(MplRegistrationActivity.this, mEmailEditText, mEmailErrorTv, $InternalALPlugin.getStringNoDefaultValue(this, R.string.reg_form_email_error1));
            } else if (TextUtils.isEmpty(mEmailEditText.getText().toString().trim())) {


                Utility.changeEditTextBgWithValidations(MplRegistrationActivity.this, mEmailEditText, mEmailErrorTv, $InternalALPlugin.getStringNoDefaultValue(this, R.string.reg_form_email_error));
            } else if (Utility.isValidEmail(mEmailEditText.getText().toString().trim())) {
                Utility.hideErrorValidationText(MplRegistrationActivity.this, mEmailEditText, mEmailErrorTv);
            }

        } else if (v.getId() == R.id.mobile_number_EditText && !hasFocus) {
            validateMobileNumberLength();
        }
    }

    @Override
    public void onRegisterDeviceIdentifierErrorResponse(Response<CommonResponse> response) {

    }

    /**
     * On failure the account has already been created and the session values stored; the user
     * stays on this screen with a failure alert.
     */
    @Override
    public void onRegisterDeviceIdentifierFailure(Throwable t) {
        // hide progress bar and display error message.
        Utility.hideProgressDialog();
        Utility.showNetworkFailureAlertMessage(MplRegistrationActivity.this);
    }


    /**
     * Bene marks the session as logged out and expired before moving on; other types keep the
     * stored session.
     */
    @Override
    public void onRegisterDeviceIdentifierResponse() {
        Utility.hideProgressDialog();
        if (Utility.isProductTypeBene()) {
            PreferenceUtil.instance().saveBooleanParam("LOG_OUT", true);
            FirstFuelApplication.getInstance().setSessionExpired(true);
        }
        navigateToNextScreen();
    }

    /**
     * Parses the error body as CommonResponse. If reading it throws, the CommonResponse created
     * above is kept, and each branch below checks for null before comparing. Whatever branch ran,
     * the session is then marked expired and the saved credential deleted.
     */
    @Override
    public void onRegisterUserErrorResponse(Response<CommonResponse> response) {
        Utility.hideProgressDialog();
        CommonResponse commonResponse = new CommonResponse();
        try {
            commonResponse = GsonUtil.fromJson(response.errorBody().string(), CommonResponse.class);
            // A 403 is also logged with the request URL before the body-based branches run.
            if (response.code() == 403) {
                Utility.logEventOnForbidden(MplRegistrationActivity.this, commonResponse, response.raw().request().url().toString());

            }
        } catch (IOException e) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }
        // Branches are tried in order: 409 or 500, the timeout message text, 504, 861403 with the
        // reCAPTCHA error message, a non-empty IMS error code, then the generic
        // Utility.handleErrorResponse.
        if ((commonResponse != null && commonResponse.getStatusCode() != null) && (commonResponse.getStatusCode().equals("409") || commonResponse.getStatusCode().equals("500"))) {
            captureRegistrationStatus(commonResponse);
        } else if ((commonResponse != null && commonResponse.getMessage() != null) && (commonResponse.getMessage().equals("Endpoint request timed out"))) {
            displayErrorMessageAlertPopup();
        } else if ((commonResponse != null && commonResponse.getStatusCode() != null) && (commonResponse.getStatusCode().equals("504"))) {
            displayErrorMessageAlertPopup();
        } else if ((commonResponse != null && commonResponse.getStatusCode() != null) && (commonResponse.getStatusCode().equals("861403"))) {
            DialogUtils.showAlert(MplRegistrationActivity.this, "", $InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.recaptcha_error_meesage), $InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.global_ok_btn_txt), null, "", null, R.style.alertDialogThemeCustom);
        } else if (commonResponse != null && !TextUtils.isEmpty(commonResponse.getImsErrorCode())) {

            imsErrorCodeManager.showIMSErrorAlertMessage("", commonResponse.getMessage(), this, commonResponse.getImsErrorCode(), false);

        } else {
            Utility.handleErrorResponse(MplRegistrationActivity.this, response);
        }
        FirstFuelApplication.getInstance().setSessionExpired(true);
        deleteSmartLockCredentials();

    }

    /**
     * An IOException gets the timeout popup and any other throwable the network failure alert. As
     * with error responses, the saved credential is deleted and the session marked expired.
     */
    @Override
    public void onRegisterUserFailure(Throwable t) {
        deleteSmartLockCredentials();
        FirstFuelApplication.getInstance().setSessionExpired(true);
        Utility.hideProgressDialog();
        if (t instanceof IOException)
            displayErrorMessageAlertPopup();
        else
            Utility.showNetworkFailureAlertMessage(MplRegistrationActivity.this);

    }

    /**
     * Only successful HTTP responses are handled here. The trace id from ApiUtility is passed down
     * for the invalid-consumer-id event.
     */
    @Override
    public void onRegisterUserResponse(Response<CommonResponse> response) {
        Utility.hideProgressDialog();
        if (response != null) {
            CommonResponse commonResponse = response.body();
            if (response.isSuccessful()) {

                ApiUtility apiUtility = new ApiUtility();
                String xAmznTraceIdRegistrationScreen = apiUtility.checkAndReturnXAmznTraceId(response);
                handleSuccessResponse(commonResponse, response.message(), xAmznTraceIdRegistrationScreen);
            }

        }
    }


    /**
     * A status of 16 on the save request skips the resolution and goes straight to registration.
     * Any other case starts the resolution UI and sets mIsResolving, so later callbacks are
     * ignored until onActivityResult. If starting it throws, the flag is reset and registration is
     * not started from here.
     */
    @Override
    public void onResolvaleAPIException(ResolvableApiException e, int requestCode, int status) {
        if (!mIsResolving) {
            try {
                if (status == 16 && requestCode == SmartLockUtils.REQ_CODE_CREDENTIALS_SAVE) {
                    registerUser();
                } else {
                    e.startResolutionForResult(this, requestCode);
                    mIsResolving = true;
                }
            } catch (IntentSender.SendIntentException ex) {
                AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), ex);
                mIsResolving = false;
            }
        }
    }

    /**
     * The header button and title are set again on each resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mHeaderBackBtn.setVisibility(View.VISIBLE);
        mHeaderText.setText($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.reg_nlid_default_registerbtn));
    }

    /**
     * On each start, the biometric popup is shown when isFingerprintPromptShown returns true.
     */
    @Override
    protected void onStart() {
        super.onStart();

        if (isFingerprintPromptShown()) {
            showBiometricPopupForActivity();
        }
    }

    /**
     * Reacts to an edit in the field whose id matches. For the password, the panel is hidden when
     * the text is empty and shown otherwise, then validatePasswordField runs; for an empty but
     * focused field, that call shows the panel again.
     */
    @Override
    public void showHideErrorViewAfterTextChanged(EditText mEditText, Editable editable, TextView
            mTextView) {
        int iD = mEditText.getId();
        if (iD == R.id.password_EditText) {
            if (editable.length() == 0)
                hideValidationsLayout();
            else
                showValidationsLayout();

            if (editable.length() == 0) {
                validatePasswordField(editable);
            } else {
                validatePasswordField(editable);


                hideErrorValidationText(mPassWordEditText, mPasswordErrorTv);


            }
            CommonUtils.checkPasswordStatus(isPasswordShowing, mShowPassword, mHidePassword, mPassWordEditText);
        }
        // Emptying the confirm field hides the rules panel except for Norway and Germany; typing
        // in it clears its error.
        if (iD == R.id.confirm_password_EditText) {
            if (!Utility.isProductTypeNorway() && !Utility.isProductTypeGermany()) {
                if (editable.length() == 0)
                    hideValidationsLayout();
            }
            if (editable.length() != 0) {
                hideErrorValidationText(mConfirmPasswordEditText, mConfirmPasswordErrorTv);
            }
            CommonUtils.checkConfirmPasswordStatus(isConfirmPasswordShowing, mShowConfirmPassword, mHideConfirmPassword, mConfirmPasswordEditText);
        }
        if (iD == R.id.email_EditText)
            validateEmailField(editable);
        if (iD == R.id.firstName_EditText)
            showHideFirstLastNameErrorView(editable, mFirstNameEditText, mFirstNameErrorTv);
        if (iD == R.id.lastName_EditText)
            showHideFirstLastNameErrorView(editable, mLastNameEditText, mLastNameErrorTv);

        // Any text in the mobile field clears its error; length and validity are checked on focus
        // loss and at Continue.
        if (iD == R.id.mobile_number_EditText)
            if (editable.length() != 0) {
                hideErrorValidationText(mobileBeneEditText, mMobileBeneErrorTv);
            }

    }
}
