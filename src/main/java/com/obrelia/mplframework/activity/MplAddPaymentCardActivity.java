/*
 * The form state lives in the fields, plus five launch flags read once in onCreate.
 * mWithBillingAddress, decided by product type, switches the visible section, what is validated
 * and what is sent. MplAddPaymentCardController runs the network steps and calls back through the
 * listener methods here (getNounce, handleAddCardFinalServiceCallResponse, clearAllField,
 * disableDoneButton and the flag getters). mVaultSession and mTransaction carry state between the
 * asynchronous steps, so getNounce must run before onNounceResponse, and a challenge answer needs
 * the 3-D Secure transaction stored earlier. The failure branches here re-enable the Done button
 * or clear the card fields so the card can be entered again.
 */
package com.obrelia.mplframework.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.authorization.model.AdditionalInfo;
import com.obrelia.mplframework.authorization.utils.Quavavio3DSecureService;
import com.obrelia.mplframework.authorization.utils.QuavavioDataCallback;
import com.obrelia.mplframework.controller.MplAddPaymentCardController;
import com.obrelia.mplframework.listeners.AddTextChangeListener;
import com.obrelia.mplframework.listeners.OnMplAddPaymentCardActivityListener;
import com.obrelia.mplframework.listeners.OnSingleClickListener;
import com.obrelia.mplframework.model.card.getnounce.Account;
import com.obrelia.mplframework.model.card.getnounce.Credit;
import com.obrelia.mplframework.model.card.getnounce.GetNounceRequest;
import com.obrelia.mplframework.model.card.getnounce.GetNounceResponse;
import com.obrelia.mplframework.model.customerdetails.BillingAddress;
import com.obrelia.mplframework.model.customerdetails.CommonResponse;
import com.obrelia.mplframework.model.customerdetails.CustomerDetailsResponseData;
import com.obrelia.mplframework.model.customerdetails.requests.DeviceDetails;
import com.obrelia.mplframework.model.giftcard.ExpiryDate;
import com.obrelia.mplframework.network.manager.card.CardPaymentNetworkManager;
import com.obrelia.mplframework.network.manager.card.NounceResponseListener;
import com.obrelia.mplframework.utils.CommonUtils;
import com.obrelia.mplframework.utils.GsonUtil;
import com.obrelia.mplframework.utils.Utility;
import com.quavavio.threedsv2.core.AuthenticationRequestParameters;
import com.quavavio.threedsv2.core.Transaction;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import retrofit2.Response;

/**
 * Adds a credit or debit card. "Done" checks the form, asks for a card vault session
 * (controller.getSecretToken), sends the card to the tokeniser named by the session (getNounce
 * and onNounceResponse), prepares the 3-D Secure device data and sends the token to the backend
 * (controller.handleGetNounceResponse). A challenge answer runs the 3-D Secure challenge
 * (controller.challengeFlow); the final answer ends on the success screen, or back at a caller
 * that asked to skip it ("skip_paypal_inter_screen"). A guest (guest checkout) does not keep the
 * card: its token goes straight to the payment authorisation (handleGCONounceResponse).
 */
public class MplAddPaymentCardActivity extends MplCoreActivity implements View.OnClickListener,
        OnMplAddPaymentCardActivityListener, NounceResponseListener {

    /**
     * Built in onCreate with this activity as both context and listener; onClick and onBackPressed
     * depend on it.
     */
    private MplAddPaymentCardController mController;
    private EditText mCardNumberEt, mNameEt, mExpiryDateEt, mSecurityCodeEt, mStreetEt, mCityEt, mPostCodeEt;
    private TextView mCardNumberErrorTv, mNameErrorTv, mExpiryDateErrorTv, mSecurityCodeErrorTv, mStreetErrorTv,
            mCityErrorTv, mPostCodeErrorTv;
    private CheckBox mConsentCheckBox;
    private View mDoneBtn;
    /**
     * Read once in onCreate; all stay false when the intent has no extras.
     */
    private boolean mFromGCOFlow, mFromAccountScreen, mFromDashBoard, mIsFirstCard, mSkipSuccessScreen;
    /**
     * True outside Germany; it selects the billing fields over the consent checkbox in initUI,
     * isFormValid, onClick and getNounce.
     */
    private boolean mWithBillingAddress;
    /**
     * Saved by getNounce, because onNounceResponse and the controller calls after it need the same
     * session.
     */
    private CustomerDetailsResponseData mVaultSession;
    /**
     * The 3-D Secure transaction from the SDK; null when the SDK failed, and then a challenge
     * answer cannot be run.
     */
    private Transaction mTransaction;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addpayment_lyt);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mFromGCOFlow = extras.getBoolean("From Guest Checkout Flow", false);
            mFromAccountScreen = extras.getBoolean("from_account_screen", false);
            mFromDashBoard = extras.getBoolean("FROM_DASHBOARD", false);
            mIsFirstCard = extras.getBoolean("First_card", false);
            mSkipSuccessScreen = extras.getBoolean("skip_paypal_inter_screen", false);
        }
        // Created before initUI, whose click handlers use it.
        mController = new MplAddPaymentCardController(this, this);
        initUI();
    }

    private void initUI() {
        Utility.darkenStatusBar(this, R.color.notification_status_bar);
        $InternalALPlugin.setText(findViewById(R.id.header_text), R.string.add_payment_card_txt);
        TextView cancelText = findViewById(R.id.header_left_txt);
        $InternalALPlugin.setText(cancelText, R.string.global_cancel_btn_txt);
        cancelText.setVisibility(View.VISIBLE);
        cancelText.setOnClickListener(this);

        mCardNumberEt = findViewById(R.id.payment_cardno_et);
        mNameEt = findViewById(R.id.payment_name_et);
        mExpiryDateEt = findViewById(R.id.payment_expdate_et);
        mSecurityCodeEt = findViewById(R.id.payment_security_code_et);
        mStreetEt = findViewById(R.id.payment_bill_address_street);
        mCityEt = findViewById(R.id.payment_bill_address_city);
        mPostCodeEt = findViewById(R.id.payment_bill_address_postcode);
        mCardNumberErrorTv = findViewById(R.id.payment_cardno_validation_txt);
        mNameErrorTv = findViewById(R.id.payment_name_validation_txt);
        mExpiryDateErrorTv = findViewById(R.id.payment_expdt_validation_txt);
        mSecurityCodeErrorTv = findViewById(R.id.payment_secCode_validation_txt);
        mStreetErrorTv = findViewById(R.id.payment_streetAdr_validation_txt);
        mCityErrorTv = findViewById(R.id.payment_city_validation_txt);
        mPostCodeErrorTv = findViewById(R.id.payment_posCode_validation_txt);
        addErrorWatcher(mCardNumberEt, mCardNumberErrorTv);
        addErrorWatcher(mNameEt, mNameErrorTv);
        addErrorWatcher(mExpiryDateEt, mExpiryDateErrorTv);
        addErrorWatcher(mSecurityCodeEt, mSecurityCodeErrorTv);
        // Pasting is blocked only for the security code.
        Utility.preventPaste(mSecurityCodeEt);

        // Scanning a card needs the camera card reader, which this screen does not offer.
        findViewById(R.id.payment_scan_lyt).setVisibility(View.GONE);
        findViewById(R.id.add_payment_scan_lyt).setVisibility(View.GONE);
        mConsentCheckBox = findViewById(R.id.card_consent_checkBox);
        // Germany keeps no billing address but asks for the consent to store the card; other
        // products ask for the billing address.
        mWithBillingAddress = !Utility.isProductTypeGermany();
        if (mWithBillingAddress) {
            findViewById(R.id.card_consent_view_lyt).setVisibility(View.GONE);
            findViewById(R.id.payment_billing_info_icon).setOnClickListener(this);
            // The billing fields get watchers only here, since they are validated only when shown.
            addErrorWatcher(mStreetEt, mStreetErrorTv);
            addErrorWatcher(mCityEt, mCityErrorTv);
            addErrorWatcher(mPostCodeEt, mPostCodeErrorTv);
        } else {
            findViewById(R.id.billing_details_info_lyt).setVisibility(View.GONE);
            // In Germany the consent text is filled in and the checkbox is required by onClick.
            CommonUtils.updateConsentData(this, findViewById(R.id.card_consent_text_view));
        }
        findViewById(R.id.consent_info_icon).setVisibility(View.GONE);
        findViewById(R.id.payment_cvv_info_icon).setOnClickListener(this);
        mDoneBtn = findViewById(R.id.payment_done_btn);
        $InternalALPlugin.setText((TextView) mDoneBtn, R.string.payment_done_btn);
        // Repeated taps within 3000 ms are ignored, so one card is sent once.
        mDoneBtn.setOnClickListener(new OnSingleClickListener(this, 3000));
    }

    private void addErrorWatcher(EditText editText, TextView errorText) {
        editText.addTextChangedListener(new AddTextChangeListener(this, editText, errorText));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.payment_done_btn) {
            Utility.hideSoftKeyboard(this);
            if (!isFormValid()) {
                return;
            }
            // The consent is checked after the fields, so field errors show first; this check does
            // not apply when billing fields are shown.
            if (!mWithBillingAddress && !mConsentCheckBox.isChecked()) {
                Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.card_consent_checkbox_alert_txt));
                return;
            }
            // The guest flag goes to the controller; the vault session comes back in getNounce.
            mController.getSecretToken(mFromGCOFlow);
        } else if (id == R.id.header_left_txt) {
            onBackPressed();
        } else if (id == R.id.payment_cvv_info_icon) {
            CommonUtils.showCvvInfoPopUp(this);
        } else if (id == R.id.payment_billing_info_icon) {
            mController.showBillingInfoPopUp();
        }
    }

    // ---- form ----

    private boolean isFormValid() {
        // The checks are joined with &= rather than &&, so every field is checked and all errors
        // are shown at once, not only the first.
        boolean valid = check(mCardNumberEt, mCardNumberErrorTv, isValidCardNumber(digits(mCardNumberEt)), R.string.payment_invalid_card_local_validation_error);
        valid &= check(mNameEt, mNameErrorTv, !TextUtils.isEmpty(text(mNameEt)), R.string.payment_card_name_error);
        valid &= check(mExpiryDateEt, mExpiryDateErrorTv, getExpiryDate() != null, R.string.payment_exp_date_error_msg);
        // After removing spaces and hyphens the code must be 3 or 4 digits: "12 3" passes, "12"
        // and "12a" fail.
        valid &= check(mSecurityCodeEt, mSecurityCodeErrorTv, digits(mSecurityCodeEt).matches("\\d{3,4}"), R.string.payment_invalid_security_code_error);
        if (mWithBillingAddress) {
            valid &= check(mStreetEt, mStreetErrorTv, !TextUtils.isEmpty(text(mStreetEt)), R.string.payment_street_address_error);
            valid &= check(mCityEt, mCityErrorTv, !TextUtils.isEmpty(text(mCityEt)), R.string.payment_city_error);
            valid &= check(mPostCodeEt, mPostCodeErrorTv, !TextUtils.isEmpty(text(mPostCodeEt)), R.string.enter_postcode_txt);
        }
        return valid;
    }

    /**
     * Shows the message on the field when the value is invalid, and returns the validity
     * unchanged.
     */
    private boolean check(EditText editText, TextView errorText, boolean valid, int messageId) {
        if (!valid) {
            Utility.changeEditTextBgWithValidations(this, editText, errorText, $InternalALPlugin.getStringNoDefaultValue(this, messageId));
        }
        return valid;
    }

    private static String text(EditText editText) {
        // Null text counts as empty, and surrounding spaces are ignored.
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }

    private static String digits(EditText editText) {
        // Spaces and hyphens are dropped, so "4111 1111-1111 1111" becomes 16 digits.
        return text(editText).replaceAll("[ -]", "");
    }

    /**
     * 12 to 19 digits with a valid Luhn check digit.
     */
    static boolean isValidCardNumber(String number) {
        // Fewer than 12 or more than 19 digits, or any non-digit, fails before the sum.
        if (!number.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            // Digits are counted from the right; every second one is doubled, and a doubled value
            // above 9 loses 9, so 7 gives 14 - 9 = 5.
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        // For "4111111111111111" the sum is 8 from the undoubled ones, 14 from seven doubled ones
        // and 8 from the doubled 4, so 30, which passes.
        return sum % 10 == 0;
    }

    /**
     * Reads "MM/YY" (or "MM/YYYY"); null when malformed or in the past.
     */
    private ExpiryDate getExpiryDate() {
        String[] parts = text(mExpiryDateEt).split("/");
        // Exactly one slash with 1-2 month digits and a 2 or 4 digit year; "12/" splits into a
        // single part and fails.
        if (parts.length != 2 || !parts[0].trim().matches("\\d{1,2}") || !parts[1].trim().matches("\\d{2}|\\d{4}")) {
            return null;
        }
        int month = Integer.parseInt(parts[0].trim());
        int year = Integer.parseInt(parts[1].trim());
        // Two-digit years get 2000 added, while four-digit years are kept as they are.
        year = year < 100 ? 2000 + year : year;
        Calendar now = Calendar.getInstance();
        // Both dates become month counts (year * 12 + month); Calendar.MONTH is zero-based, hence
        // the + 1, and the test is strictly less, so a card that expires in the current month is
        // still accepted.
        if (month < 1 || month > 12 || year * 12 + month < now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1) {
            return null;
        }
        ExpiryDate expiryDate = new ExpiryDate();
        // Single-digit months are zero-padded, so 3 becomes "03".
        expiryDate.setMonth(String.format("%02d", month));
        expiryDate.setYear(String.valueOf(year));
        return expiryDate;
    }

    // ---- OnMplAddPaymentCardActivityListener ----

    /**
     * The card vault session arrived: the card goes to the tokeniser it names.
     */
    @Override
    public void getNounce(CustomerDetailsResponseData responseObject) {
        // Without a session or its add-card URL there is nowhere to send the card, so the progress
        // ends and Done works again.
        if (responseObject == null || TextUtils.isEmpty(responseObject.getAddCardUrl())) {
            Utility.hideProgressDialog();
            enableDoneButton();
            Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
            return;
        }
        mVaultSession = responseObject;
        Credit credit = new Credit();
        // The card values are read from the fields now, when the session arrives, not at the
        // moment Done was tapped.
        credit.setCardNumber(digits(mCardNumberEt));
        credit.setNameOnCard(text(mNameEt));
        credit.setSecurityCode(digits(mSecurityCodeEt));
        credit.setExpiryDate(getExpiryDate());
        // The billing address is sent only when the billing fields were shown and validated.
        if (mWithBillingAddress) {
            BillingAddress billingAddress = new BillingAddress();
            billingAddress.setStreetAddress1(text(mStreetEt));
            billingAddress.setLocality(text(mCityEt));
            billingAddress.setPostalCode(text(mPostCodeEt));
            credit.setBillingAddress(billingAddress);
        }
        Account account = new Account();
        account.setType("CREDIT");
        account.setCredit(credit);
        DeviceDetails deviceDetails = new DeviceDetails();
        deviceDetails.setId(Utility.getDeviceId(this));
        deviceDetails.setKind($InternalALPlugin.getStringNoDefaultValue(this, R.string.reg_form_mobile));
        GetNounceRequest request = new GetNounceRequest();
        request.setAccount(account);
        request.setDeviceInfo(deviceDetails);
        request.setFdCustomerId(responseObject.getFdCustomerId());
        // This activity is the NounceResponseListener, so the result comes back in
        // onNounceResponse, onNounceErrorResponse or onNounceFailure.
        CardPaymentNetworkManager.nounceDetails(this, request, responseObject, this);
    }

    @Override
    public void onNounceResponse(Response<GetNounceResponse> response) {
        final GetNounceResponse nounceResponse = response.body();
        // The card type from the tokeniser goes to both the guest path and the 3-D Secure path.
        String cardType = nounceResponse.getType();
        if (mFromGCOFlow) {
            Utility.hideProgressDialog();
            // The guest path skips 3-D Secure device data and hands the token to the controller
            // with the same vault session.
            mController.handleGCONounceResponse(nounceResponse, mVaultSession, cardType, true);
            return;
        }
        // The 3-D Secure SDK uses the card type as its directory server.
        FirstFuelApplication.getInstance().setmSelectedCardTypeForFueling(cardType);
        new Quavavio3DSecureService(this).getQuavavioRawData(new QuavavioDataCallback() {
            @Override
            public void onSuccess(String deviceData, ArrayList<AdditionalInfo> additionalInfo, Transaction transaction,
                                  AuthenticationRequestParameters requestParameters) {
                // Kept so a later challenge answer can run on this transaction.
                mTransaction = transaction;
                try {
                    mController.handleGetNounceResponse(nounceResponse, mVaultSession, deviceData, requestParameters,
                            mController.getAdditionalInfo(requestParameters));
                } catch (Exception e) {
                    // An exception while sending goes to onError below, which sends the token
                    // again without device data and drops the transaction.
                    onError(e);
                }
            }

            @Override
            public void onError(Throwable t) {
                // Without the SDK's device data the card is sent without it; a challenge then
                // cannot be shown (handleAddCardFinalServiceCallResponse).
                AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), t.getMessage());
                mTransaction = null;
                // With a null transaction, a "Y" challenge answer later ends in clearAllField.
                mController.handleGetNounceResponse(nounceResponse, mVaultSession, null, null, Collections.emptyList());
            }
        });
    }

    @Override
    public void onNounceErrorResponse(Response<GetNounceResponse> response) {
        Utility.hideProgressDialog();
        enableDoneButton();
        CommonResponse error = null;
        try {
            // The error body is parsed as CommonResponse; a missing or unreadable body leaves
            // error null and is logged.
            error = response != null && response.errorBody() != null ? GsonUtil.fromJson(response.errorBody().string(), CommonResponse.class) : null;
        } catch (Exception e) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }
        // The server's message is preferred, otherwise the invalid-card text.
        showAlertMessage(error != null && !TextUtils.isEmpty(error.getMessage()) ? error.getMessage()
                : $InternalALPlugin.getStringNoDefaultValue(this, R.string.payment_invalid_card_local_validation_error), false, "");
    }

    @Override
    public void onNounceFailure(Throwable throwable) {
        Utility.hideProgressDialog();
        enableDoneButton();
        Utility.showNetworkFailureAlertMessage(this);
    }

    @Override
    public boolean isFromAccountScreen() {
        // The controller reads these flags through the listener interface.
        return mFromAccountScreen;
    }

    @Override
    public boolean isFromDashBoard() {
        return mFromDashBoard;
    }

    /**
     * Answer of adding the card or of the challenge: "Y" starts the challenge, a card id means the
     * card is kept.
     */
    @Override
    public void handleAddCardFinalServiceCallResponse(CommonResponse responseObject) {
        // A null response and a response without data are both handled as a failure.
        CustomerDetailsResponseData data = responseObject != null ? responseObject.getResponseData() : null;
        if (data == null) {
            enableDoneButton();
            Utility.showAlertMessage(this, responseObject != null && !TextUtils.isEmpty(responseObject.getMessage())
                    ? responseObject.getMessage() : $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
        } else if ("Y".equalsIgnoreCase(data.getChallengeIndicator())) {
            // A challenge needs the SDK transaction; without it the card fields are cleared and
            // the generic prompt is shown.
            if (mTransaction == null) {
                clearAllField();
                Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
            } else {
                Utility.showProgressDialog(this);
                // The controller runs the challenge on the saved transaction; its outcome comes
                // back through this same method.
                mController.challengeFlow(mTransaction, data);
            }
        } else {
            // Any answer with data and no "Y" indicator counts as a kept card.
            FirstFuelApplication.getInstance().setmIsCardAdded(true);
            mController.updatePaymentCardAddedInProfile();
            // The caller (its request code travels in the extras) learns that a card was added.
            setResult(RESULT_OK, getIntent());
            // A caller that asked to skip the success screen gets the result directly.
            if (mSkipSuccessScreen) {
                finish();
            } else {
                // The success screen is told whether this was the first card.
                mController.navigateToSuccessScreen(true, mIsFirstCard);
            }
        }
    }

    @Override
    public void showAlertMessage(String errorMessage, boolean isLogout, String action) {
        Utility.showAlertMessage(this, errorMessage);
    }

    /**
     * The entered card is dropped after a failed challenge; the user enters it again.
     */
    @Override
    public void clearAllField() {
        // Posted to the UI thread so the controller can call it from any thread.
        runOnUiThread(() -> {
            Utility.hideProgressDialog();
            // Only the card fields are cleared; the billing fields and the consent keep their
            // values.
            for (EditText editText : new EditText[]{mCardNumberEt, mNameEt, mExpiryDateEt, mSecurityCodeEt}) {
                editText.setText("");
            }
            enableDoneButton();
        });
    }

    @Override
    public void disableDoneButton() {
        mDoneBtn.setEnabled(false);
    }

    /**
     * The counterpart of disableDoneButton, used by the failure branches here.
     */
    private void enableDoneButton() {
        mDoneBtn.setEnabled(true);
    }

    @Override
    public void onBackPressed() {
        // The controller handles back with the guest flag, then the screen closes with the same
        // push-down animation as the intro screen's skip.
        mController.backPressed(mFromGCOFlow, false, false);
        finish();
        overridePendingTransition(R.anim.no_anim, R.anim.push_down);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }
}
