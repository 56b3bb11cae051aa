/*
 * Collects a guest's e-mail address, checks it locally, and posts a receipt request for the
 * transaction id passed in by the launching intent. onCreate reads that id and calls initUI.
 * initUI wires the header skip text to a two-button popup and the send layout to
 * onSendReceiptBtnClick. A send runs allLocalValidationComplete first, then sendReceipt builds a
 * SendReceipt body from the shared fields (transaction id, checkbox state, typed address) and
 * enqueues it. After a successful reply and the dismissed alert, the thank-you screen opens.
 * Validation and focus loss show error text, and the text-change callback hides it again.
 */
package com.obrelia.mplframework.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.framework.network.ServiceGenerator;
import com.obrelia.mpl.analytics.AnalyticsTracker;
import com.obrelia.mpl.common.config.ConfigManager;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.listeners.AddTextChangeListener;
import com.obrelia.mplframework.listeners.IShowHideErrorView;
import com.obrelia.mplframework.model.GCOReceipt.SendReceipt;
import com.obrelia.mplframework.network.IServiceAPI;
import com.obrelia.mplframework.utils.AppConstants;
import com.obrelia.mplframework.utils.UrlUtility;
import com.obrelia.mplframework.utils.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receipt screen of the Guest Checkout flow; sends the receipt to the entered e-mail address.
 */
public class MplGCOSendReceiptActivity extends MplCoreActivity implements IShowHideErrorView,
        View.OnFocusChangeListener {
    private EditText mGuestEmailIdEditText;
    private TextView mEmailValidationErrorText;

    /**
     * Set only when the launching intent's extras contain the "globalTransactionId" key; otherwise
     * it stays null and that null goes into the request body.
     */
    private String mGlobalTxnId;
    /**
     * Its checked state is sent as the marketing-email flag and also reported to analytics.
     */
    private CheckBox mCbOptMktOffers;

    @Override
    protected void attachBaseContext(Context baseContext) {
        // The base context is replaced by the result of $InternalALPlugin.wrap before the
        // superclass attaches it.
        super.attachBaseContext($InternalALPlugin.wrap(baseContext));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mpl_gco_send_receipt);
        //tracking screen info for analytics
        AnalyticsTracker.get().guestReceiptScreen();


        // getExtras returns null when the intent carries no extras, hence the null check before
        // containsKey.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("globalTransactionId")) {
            mGlobalTxnId = bundle.getString("globalTransactionId");
        }

        // initUI must run after setContentView because every findViewById in it depends on the
        // inflated layout.
        initUI();
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // $InternalALPlugin.onCreateView is called for each inflated view name and its return
        // value is ignored; the view itself still comes from the superclass.
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }

    private void initUI() {
        mGuestEmailIdEditText = findViewById(R.id.gco_email_editText);
        mEmailValidationErrorText = findViewById(R.id.email_validation_txt);
        LinearLayout sendReceiptBtnParentLayout = findViewById(R.id.send_receipt_btn_layout);
        TextView mHeaderTextView = findViewById(R.id.header_text);
        mHeaderTextView.setText($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.send_receipt_txt));
        TextView mSkipBtn = findViewById(R.id.header_right_txt);
        mSkipBtn.setVisibility(View.VISIBLE);
        mSkipBtn.setText($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.dc_skip_button));
        mSkipBtn.setOnClickListener(this::onCancelBtnClick);
        sendReceiptBtnParentLayout.setOnClickListener(this::onSendReceiptBtnClick);
        // This activity is passed as the IShowHideErrorView, which gives the listener access to
        // showHideErrorViewAfterTextChanged below together with this field and its error text
        // view.
        mGuestEmailIdEditText.addTextChangedListener((new AddTextChangeListener(this, mGuestEmailIdEditText,
                mEmailValidationErrorText)));
        // Losing focus on the e-mail field runs the validation in onFocusChange.
        mGuestEmailIdEditText.setOnFocusChangeListener(this);
        mCbOptMktOffers = findViewById(R.id.news_letter_checkBox);
    }

    /**
     * Method is used to show the popup confirming that no digital receipt is wanted
     *
     * @param view view
     */
    private void onCancelBtnClick(View view) {
        //log event for skip action on marketing email screen
        AnalyticsTracker.get().guestSkipMarketingScreen();
        // The popup message and both button labels come from string resources; the second argument
        // is an empty string.
        Utility.showCustomPopupWithTwoButtons(this,$InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.no_opt_for_digital_receipt),
                "", $InternalALPlugin.getStringNoDefaultValue(getResources(),R.string.gco_receipt_alert_positive_button),
                $InternalALPlugin.getStringNoDefaultValue(getResources(),
                R.string.gco_receipt_alert_negative_button), false);
    }

    /**
     * Method is used to validate the entered e-mail and send the receipt
     *
     * @param view view
     */
    private void onSendReceiptBtnClick(View view) {
        // The request is sent only on true; on false the error is already shown and focus is back
        // on the field.
        if (allLocalValidationComplete()) {
            sendReceipt();
        }
    }

    /**
     * Method is used to do all local edit text validations
     *
     * @return true if no error else false
     */
    private boolean allLocalValidationComplete() {
        // Empty input is checked first so it gets its own message (reg_form_email_error) instead
        // of the format message (reg_form_email_error1); for example "" stops here, while a
        // non-empty string that isValidEmail rejects stops in the next branch.
        if (TextUtils.isEmpty(mGuestEmailIdEditText.getText())) {
            Utility.changeEditTextBgWithValidations(this, mGuestEmailIdEditText,
                    mEmailValidationErrorText,$InternalALPlugin.getStringNoDefaultValue(getResources(),
                    R.string.reg_form_email_error));
            mGuestEmailIdEditText.requestFocus();
            return false;
        }else if (!Utility.isValidEmail(mGuestEmailIdEditText.getText().toString())) {
            Utility.changeEditTextBgWithValidations(this, mGuestEmailIdEditText, mEmailValidationErrorText,
                    $InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.reg_form_email_error1));
            mGuestEmailIdEditText.requestFocus();
            return false;
        }
        // Reached only for a non-empty address that just passed isValidEmail, so this returns the
        // same true result.
        return Utility.isValidEmail(mGuestEmailIdEditText.getText().toString());
    }

    /**
     * Method is used to send receipt to server
     */
    private void sendReceipt() {
        // Without a connection no request is built and only the network alert is shown.
        if (Utility.isNetworkAvailable(this)) {
            // The dialog is hidden in both onResponse and onFailure, so every enqueued call ends
            // by dismissing it.
            Utility.showProgressDialog(this);
            // A new service instance is built on every send from the configured base URL, the
            // timeout and the common request headers.
            IServiceAPI sendReceiptService = ServiceGenerator.createService(IServiceAPI.class, ConfigManager.get(
                    "network", "appBaseUrl"),
                    ConfigManager.getInteger("network", "timeout"),
                    AppConstants.getCommonRequestHeaders());
            SendReceipt sendReceipt = new SendReceipt();
            sendReceipt.setGlobalTransactionId(mGlobalTxnId);
            sendReceipt.setMarketingEmail(mCbOptMktOffers.isChecked());
            //log event for mailing offers status
            AnalyticsTracker.get().guestOptOffers(mCbOptMktOffers.isChecked());
            sendReceipt.setEmail(mGuestEmailIdEditText.getText().toString());
            // The endpoint path comes from UrlUtility.sendReceiptGCO and is passed next to the
            // body.
            Call<SendReceipt> sendReceiptResponseCall = sendReceiptService.sendReceiptViaEmail(sendReceipt,
                    UrlUtility.sendReceiptGCO());
            // Retrofit runs the call in the background and delivers these callbacks on the main
            // thread, so the UI calls inside them are allowed.
            sendReceiptResponseCall.enqueue(new Callback<SendReceipt>() {
                @Override
                public void onResponse(@NonNull Call<SendReceipt> call, @NonNull Response<SendReceipt> response) {
                    Utility.hideProgressDialog();
                    // A non-successful HTTP status only dismisses the progress dialog: no alert
                    // appears and the screen stays open for another attempt.
                    if (response.isSuccessful()) {
                        Utility.showAlertMessage(MplGCOSendReceiptActivity.this,
                                $InternalALPlugin.getStringNoDefaultValue(getResources(),
                                R.string.gco_send_receipt_success), "", (dialog, which) -> {
                                    // The thank-you screen opens only after the success alert's
                                    // button is pressed, and finish removes this screen so back
                                    // does not return to it.
                                    Intent intent = new Intent(MplGCOSendReceiptActivity.this, MplGCOThankYouActivity.class);
                                    startActivity(intent);
                                    finish();
                        });
                    }
                }

                @Override
                public void onFailure(@NonNull Call<SendReceipt> call, @NonNull Throwable throwable) {
                    Utility.hideProgressDialog();
                    // Reached on transport or conversion failure, not on HTTP error codes.
                    Utility.showNetworkFailureAlertMessage(MplGCOSendReceiptActivity.this);
                }
            });
        } else {
            Utility.showAlertMessage(this,$InternalALPlugin.getStringNoDefaultValue(this,
                    R.string.network_error_prompt2));
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Only the e-mail field registers this listener, but the id check keeps other views from
        // triggering validation.
        if (view.getId() == R.id.gco_email_editText) {
            // hide error message once return to proper format
            if (!hasFocus) {
                // On focus loss the three branches cover every case: non-empty but rejected by
                // isValidEmail shows reg_form_email_error1, empty shows reg_form_email_error, and
                // a valid address hides the error.
                if (!TextUtils.isEmpty(mGuestEmailIdEditText.getText().toString())
                        && !Utility.isValidEmail(mGuestEmailIdEditText.getText().toString())) {
                    Utility.changeEditTextBgWithValidations(this, mGuestEmailIdEditText, mEmailValidationErrorText,
                            $InternalALPlugin.getStringNoDefaultValue(this, R.string.reg_form_email_error1));
                } else if (TextUtils.isEmpty(mGuestEmailIdEditText.getText().toString())) {
                    Utility.changeEditTextBgWithValidations(this, mGuestEmailIdEditText, mEmailValidationErrorText,
                            $InternalALPlugin.getStringNoDefaultValue(this, R.string.reg_form_email_error));
                }else if (Utility.isValidEmail(mGuestEmailIdEditText.getText().toString())) {
                    Utility.hideErrorValidationText(this, mGuestEmailIdEditText, mEmailValidationErrorText);
                }
            }
        }
    }

    @Override
    public void showHideErrorViewAfterTextChanged(EditText editText, Editable editable, TextView textView) {
        // Hides the error only when the field holds at least one character; clearing the field
        // leaves any shown error in place, and a new one appears only on focus loss or send.
        if (!(editable.length() == 0)) {
            Utility.hideErrorValidationText(this, editText, textView);
        }
    }
}
