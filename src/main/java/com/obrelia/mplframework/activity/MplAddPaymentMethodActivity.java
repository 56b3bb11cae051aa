/*
 * Two lists fill the screen: the kinds to add, built once in initUI, and the saved methods, which
 * arrive later when MplAddPaymentMethodController calls cardPaymentList and sets
 * mCardLimitReached. Taps reach onPaymentTypeClick, which blocks every kind at the limit and
 * otherwise opens a screen or starts a chain of calls: PayPal goes eligibility, vault callback,
 * add call; Google Pay goes readiness check, add call. Every way forward goes through
 * startNextScreen, which copies this activity's extras, forwards the result and finishes the
 * chooser. Each network response, error and failure callback hides the progress dialog its call
 * showed.
 */
package com.obrelia.mplframework.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braintreepayments.api.paypal.PayPalAccountNonce;
import com.braintreepayments.api.paypal.PayPalClient;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mpl.analytics.AnalyticsTracker;
import com.obrelia.mpl.common.config.ConfigManager;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.adapter.ExistingPaymentAdapter;
import com.obrelia.mplframework.adapter.PaymentMethodAdapter;
import com.obrelia.mplframework.config.Config;
import com.obrelia.mplframework.controller.MplAddPaymentMethodController;
import com.obrelia.mplframework.features.pinauth.view.MplPinEntryActivity;
import com.obrelia.mplframework.fuelfinder.model.fuelstationdetails.BaseResponse;
import com.obrelia.mplframework.giropay.view.MplSetupGiroPayPaymentActivity;
import com.obrelia.mplframework.listeners.AddPaymentMethodListener;
import com.obrelia.mplframework.model.add3dscard.Add3DsCardRequest;
import com.obrelia.mplframework.model.customerdetails.CommonResponse;
import com.obrelia.mplframework.model.customerdetails.accounts.Cards;
import com.obrelia.mplframework.model.payment.PaymentMethodsModel;
import com.obrelia.mplframework.network.manager.googlepay.GooglePayNetworkManager;
import com.obrelia.mplframework.network.manager.googlepay.GooglePayPaymentResponseListener;
import com.obrelia.mplframework.network.manager.paypal.AddPaypalResponseListener;
import com.obrelia.mplframework.network.manager.paypal.PaypalNetworkManager;
import com.obrelia.mplframework.network.manager.paypal.ValidatePaypalEligibilityResponseListener;
import com.obrelia.mplframework.utils.CommonUtils;
import com.obrelia.mplframework.utils.GoogleWalletPaymentUtils;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.Utility;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * The add-payment-method chooser. It lists the saved payment methods (loaded by
 * MplAddPaymentMethodController) and the kinds that can be added, as the feature flags allow:
 * card, PayPal, Google Pay, giropay. A card goes to MplAddPaymentCardActivity, giropay to its set-up
 * screen, PayPal (once the backend allows it) through Braintree's PayPal client to the backend,
 * Google Pay (once Google Wallet says it is ready) to the backend; when a secure PIN is required
 * and none is set yet, the PIN entry comes first and continues to those screens ("source_screen" =
 * this class). The caller's flags (dashboard, profile, account, guest checkout with its pump) are
 * handed on, and so is the result.
 */
public class MplAddPaymentMethodActivity extends MplCoreActivity implements View.OnClickListener,
        PaymentMethodAdapter.onItemClick, AddPaymentMethodListener, ValidatePaypalEligibilityResponseListener,
        PayPalClient.PayPalVaultCallback, AddPaypalResponseListener, GooglePayPaymentResponseListener {

    /**
     * Type keys stored in each PaymentMethodsModel and handed back to onPaymentTypeClick; PAYPAL
     * and GOOGLE_PAY also serve as the row titles, and GOOGLE_PAY is the payment type sent in the
     * add request.
     */
    private static final String CARD = "CARD";
    private static final String PAYPAL = "PAYPAL";
    private static final String GOOGLE_PAY = "GOOGLE_PAY";
    private static final String GIROPAY = "GIROPAY";

    /**
     * Read once in onCreate; when true the saved-methods call is skipped, only the card row is
     * offered and needsPinFirst never asks for a PIN.
     */
    private boolean mFromGCOFlow;
    /**
     * Stays false until cardPaymentList runs, so taps made before the saved list arrives, and
     * every tap in the guest flow, are not blocked by the limit.
     */
    private boolean mCardLimitReached;
    private RecyclerView mExistingRecyclerView;
    private View mExistingTitleLayout;
    private TextView mPaymentExceedText;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_payment_redesign);
        // Must be read before initUI, since getPaymentMethods picks the rows from it.
        mFromGCOFlow = getIntent().getBooleanExtra("From Guest Checkout Flow", false);
        initUI();
        // A guest has no saved payment methods to show.
        if (!mFromGCOFlow) {
            // The controller answers through cardPaymentList, as this activity is its
            // AddPaymentMethodListener.
            new MplAddPaymentMethodController(this, this).callCardDetailsApi();
        }
    }

    private void initUI() {
        Utility.darkenStatusBar(this, R.color.notification_status_bar);
        $InternalALPlugin.setText(findViewById(R.id.header_text), R.string.dashboard_add_pay_txt);
        TextView cancelBtn = findViewById(R.id.cancel_btn);
        $InternalALPlugin.setText(cancelBtn, R.string.global_cancel_btn_txt);
        cancelBtn.setOnClickListener(this);
        mExistingTitleLayout = findViewById(R.id.existing_payment_method_title_lyt);
        mExistingRecyclerView = findViewById(R.id.payment_method_recyclerview1);
        mExistingRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mPaymentExceedText = findViewById(R.id.payment_exceed_txt);
        $InternalALPlugin.setText(mPaymentExceedText, R.string.card_limit_dialog_msg);
        // Both the limit notice and the saved-methods title stay hidden until cardPaymentList
        // decides; in the guest flow nothing shows them.
        mPaymentExceedText.setVisibility(View.GONE);
        mExistingTitleLayout.setVisibility(View.GONE);

        RecyclerView methodsRecyclerView = findViewById(R.id.payment_method_recyclerview);
        methodsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        methodsRecyclerView.setAdapter(new PaymentMethodAdapter(this, getPaymentMethods(), this));
    }

    /**
     * Rows come in the order card, PayPal, Google Pay, giropay. The guest flow gets the card row
     * even when credit cards are switched off and never the other three; outside it, with every
     * flag off, the list is empty.
     */
    private List<PaymentMethodsModel> getPaymentMethods() {
        List<PaymentMethodsModel> methods = new ArrayList<>();
        if (Config.isCreditCardSupported() || mFromGCOFlow) {
            methods.add(new PaymentMethodsModel(R.drawable.ic_card, $InternalALPlugin.getStringNoDefaultValue(this, R.string.add_payment_card_txt),
                    $InternalALPlugin.getStringNoDefaultValue(this, R.string.add_payment_card_desc), CARD));
        }
        if (!mFromGCOFlow) {
            if (Config.isPaypalSupported()) {
                methods.add(new PaymentMethodsModel(R.drawable.paypal_logo, PAYPAL,
                        $InternalALPlugin.getStringNoDefaultValue(this, R.string.add_payment_paypal_desc), PAYPAL));
            }
            if (Config.isGooglePaySupported()) {
                methods.add(new PaymentMethodsModel(R.drawable.google_pay_logo, GOOGLE_PAY,
                        $InternalALPlugin.getStringNoDefaultValue(this, R.string.google_pay_desc_text), GOOGLE_PAY));
            }
            if (Config.isGiroPaySupported()) {
                methods.add(new PaymentMethodsModel(R.drawable.giropay_logo, $InternalALPlugin.getStringNoDefaultValue(this, R.string.giro_pay_text),
                        $InternalALPlugin.getStringNoDefaultValue(this, R.string.giro_pay_description), GIROPAY));
            }
        }
        return methods;
    }

    /**
     * Saved methods from the card list call; the number of non-loyalty methods is checked
     * against framework.cardLimit.
     */
    @Override
    public void cardPaymentList(List<Cards> cards) {
        List<Cards> paymentMethods = new ArrayList<>();
        if (cards != null) {
            for (Cards card : cards) {
                // Loyalty accounts are left out both of the list shown and of the count checked
                // against the limit.
                if (!"LOYALTY".equalsIgnoreCase(card.getAccountType())) {
                    paymentMethods.add(card);
                }
            }
        }
        // Records in the application whether any payment method exists; startNextScreen falls back
        // to this value for First_card.
        FirstFuelApplication.getInstance().setmIsCardAdded(!paymentMethods.isEmpty());
        mExistingTitleLayout.setVisibility(paymentMethods.isEmpty() ? View.GONE : View.VISIBLE);
        mExistingRecyclerView.setAdapter(new ExistingPaymentAdapter(paymentMethods, this));
        // With the default limit of 5: four saved cards leave every kind open, a fifth sets the
        // flag and shows the notice; six entries of which one is loyalty count as five and also
        // reach it.
        mCardLimitReached = paymentMethods.size() >= ConfigManager.getInteger("framework", "cardLimit", 5);
        mPaymentExceedText.setVisibility(mCardLimitReached ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPaymentTypeClick(String type) {
        // Checked before the type, so at the limit nothing can be added, PayPal and Google Pay
        // included.
        if (mCardLimitReached) {
            Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.card_limit_dialog_msg));
            return;
        }
        switch (type) {
            case CARD:
                // The PIN entry opens in place of the card screen; addCard true and girocard false
                // mark which screen comes next.
                if (needsPinFirst()) {
                    startPinEntry(false);
                } else {
                    startNextScreen(new Intent(this, MplAddPaymentCardActivity.class));
                }
                break;
            case GIROPAY:
                // Same as for a card, but with girocard true and addCard false.
                if (needsPinFirst()) {
                    startPinEntry(true);
                } else {
                    startNextScreen(new Intent(this, MplSetupGiroPayPaymentActivity.class));
                }
                break;
            case PAYPAL:
                validatePaypalEligibility();
                break;
            case GOOGLE_PAY:
                checkGooglePayReady();
                break;
            default:
                break;
        }
    }

    private boolean needsPinFirst() {
        // Only outside the guest flow, when the configuration asks for a secure PIN and the
        // application has none recorded.
        return !mFromGCOFlow && Config.isSecurePinRequired() && !FirstFuelApplication.getInstance().ismIsPinAdded();
    }

    private void startPinEntry(boolean giroPay) {
        Intent intent = new Intent(this, MplPinEntryActivity.class);
        intent.putExtra("source_screen", MplAddPaymentMethodActivity.class.getSimpleName());
        intent.putExtra("addCard", !giroPay);
        intent.putExtra("girocard", giroPay);
        intent.putExtra("FROM_ADD_PAYMENT_PAGE", true);
        startNextScreen(intent);
    }

    /**
     * Hands the caller's flags on; the next screen answers the caller in place of this one.
     */
    private void startNextScreen(Intent intent) {
        // Without extras no First_card is put on the next intent at all.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // "First_card" is sometimes put as the text of PAYMENT_ADDED; only a boolean counts.
            Object firstCard = extras.get("First_card");
            // Removed before the copy so only the checked value below reaches the next screen. A
            // missing or non-boolean value becomes true when no payment method is recorded: no
            // extra and an empty saved list give First_card = true.
            extras.remove("First_card");
            intent.putExtras(extras);
            intent.putExtra("First_card", firstCard instanceof Boolean ? (Boolean) firstCard : !FirstFuelApplication.getInstance().ismIsCardAdded());
        }
        // Put after the caller's extras are copied, so a caller's value cannot override it.
        intent.putExtra("FROM_ADD_PAYMENT_PAGE", true);
        // Finishing right after the start keeps this chooser off the back stack, so back from the
        // next screen returns to the caller.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        finish();
    }

    private void validatePaypalEligibility() {
        // Checked before the dialog is shown, so an offline tap only brings the alert.
        if (!Utility.isNetworkAvailable(this)) {
            Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
            return;
        }
        Utility.showProgressDialog(this);
        PaypalNetworkManager.validatePaypalEligibility(this, PreferenceUtil.instance().getStringParam("USER_ID"),
                PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN"), this);
    }

    /**
     * The account may link PayPal: Braintree's PayPal client vaults the account (the user approves
     * it in the browser); its nonce is then added through the backend.
     */
    @Override
    public void onPaypalEligibilityResponse(Response<BaseResponse> response) {
        Utility.hideProgressDialog();
        // Reaching this success callback is what starts the vault; the client uses the PayPal
        // authorization stored in the application, and the result comes back in
        // onPayPalVaultResult.
        new PayPalClient(this, FirstFuelApplication.getInstance().getMplPaypalAuthToken()).vault(this, this);
    }

    /** No nonce: the user cancelled in PayPal, and the chooser stays open. */
    @Override
    public void onPayPalVaultResult(PayPalAccountNonce nonce) {
        // Also stops when the activity is closing, so no dialog or call starts on a finishing
        // screen.
        if (nonce == null || isFinishing()) {
            return;
        }
        Utility.showProgressDialog(this);
        // CommonUtils turns the vaulted nonce into the add request body.
        PaypalNetworkManager.addPaypal(this, PreferenceUtil.instance().getStringParam("USER_ID"),
                PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN"), CommonUtils.getAddpayPalRequest(this, nonce), this);
    }

    @Override
    public void onAddPaypalResponse(Response<CommonResponse> response) {
        Utility.hideProgressDialog();
        AnalyticsTracker.get().addPaypal();
        // Marked before startNextScreen, so a missing First_card extra now resolves to false.
        FirstFuelApplication.getInstance().setmIsCardAdded(true);
        startNextScreen(new Intent(this, MplPayPalSuccessfullyActivity.class)
                .putExtra("source_screen", MplAddPaymentMethodActivity.class.getSimpleName()));
    }

    @Override
    public void onAddPaypalErrorResponse(Response<CommonResponse> response) {
        Utility.hideProgressDialog();
        Utility.handleErrorResponse(this, response);
    }

    @Override
    public void onAddPaypalFailure(Throwable throwable) {
        Utility.hideProgressDialog();
        Utility.showNetworkFailureAlertMessage(this);
    }

    @Override
    public void onPaypalEligibilityErrorResponse(Response<BaseResponse> response) {
        Utility.hideProgressDialog();
        Utility.handleErrorResponse(this, response);
    }

    @Override
    public void onPaypalEligibilityFailure(Throwable throwable) {
        Utility.hideProgressDialog();
        Utility.showNetworkFailureAlertMessage(this);
    }

    /**
     * Google Pay is added once Google Wallet says the user can pay with it (a card in the wallet);
     * the card itself stays in the wallet and each payment carries its own token. Otherwise the
     * chooser stays open.
     */
    private void checkGooglePayReady() {
        // Without a readiness request nothing is checked and the tap ends here.
        JSONObject request = GoogleWalletPaymentUtils.getIsReadyToPayRequest();
        if (request == null) {
            return;
        }
        GoogleWalletPaymentUtils.createPaymentsClient(this).isReadyToPay(IsReadyToPayRequest.fromJson(request.toString()))
                .addOnCompleteListener(this, task -> {
                    if (task.isSuccessful() && Boolean.TRUE.equals(task.getResult()) && !isFinishing()) {
                        addGooglePay();
                    }
                });
    }

    private void addGooglePay() {
        if (!Utility.isNetworkAvailable(this)) {
            Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
            return;
        }
        // Only the payment type is set on the request.
        Add3DsCardRequest request = new Add3DsCardRequest();
        request.setPaymentType(GOOGLE_PAY);
        Utility.showProgressDialog(this);
        GooglePayNetworkManager.addGooglePay(this, PreferenceUtil.instance().getStringParam("USER_ID"),
                PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN"), request, this,
                PreferenceUtil.instance().getStringParam("card_masking_key"));
    }

    @Override
    public void onGooglePayPaymentResponse(Response<CommonResponse> response) {
        Utility.hideProgressDialog();
        // As for PayPal, set before startNextScreen so First_card falls back to false.
        FirstFuelApplication.getInstance().setmIsCardAdded(true);
        startNextScreen(new Intent(this, MplPayPalSuccessfullyActivity.class)
                .putExtra("source_screen", MplAddPaymentMethodActivity.class.getSimpleName()));
    }

    @Override
    public void onGooglePayPaymentErrorResponse(Response<CommonResponse> response) {
        Utility.hideProgressDialog();
        Utility.handleErrorResponse(this, response);
    }

    @Override
    public void onGooglePayPaymentFailure(Throwable throwable) {
        Utility.hideProgressDialog();
        Utility.showNetworkFailureAlertMessage(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.cancel_btn) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super has closed the screen, sliding the other way from the transition
        // startNextScreen uses.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }
}
